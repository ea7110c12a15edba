/*
 * Joins two TableSources with a join type and a condition, and is itself a TableSource. Joins can
 * therefore nest: either side may be another JoinedTable, a TableReference, a SelectTableSource, a
 * MultiTableSource or Dual.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.TableSource;

/**
 * Two table sources joined on a condition.
 */
public final class JoinedTable implements TableSource {

    private final TableSource left;
    private final JoinType joinType;
    private final TableSource right;
    private final SqlExpression condition;

    JoinedTable(TableSource left, JoinType joinType, TableSource right, SqlExpression condition) {
        this.left = left;
        this.joinType = joinType;
        this.right = right;
        this.condition = condition;
    }

    public TableSource getLeft() {
        return left;
    }

    public JoinType getJoinType() {
        return joinType;
    }

    public TableSource getRight() {
        return right;
    }

    public SqlExpression getCondition() {
        return condition;
    }

    /**
     * In the test, join, leftJoin, rightJoin and fullJoin produce INNER, LEFT, RIGHT and FULL, in
     * that order.
     */
    public enum JoinType {
        INNER,
        LEFT,
        RIGHT,
        FULL
    }
}
