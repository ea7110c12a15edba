/*
 * Describes one SELECT as a list of named result columns, a FROM TableSource (Dual when no table
 * is read) and further clauses. Where and having may be null, group-by and order-by are lists that
 * may be empty, and there is a distinct flag plus nullable limit and skip counts. A select can be
 * wrapped as a SelectTableSource, used by CreateViewOperator, or fed to InsertOperator. The same
 * instance can therefore sit inside several other operators.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.TableSource;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * SELECT: columns from a table source, with where, grouping, having, order, distinct, limit and
 * skip.
 */
public final class SelectOperator {

    /**
     * Each entry pairs an output column name with its expression; plainSelect in the test binds x
     * to X.
     */
    private final ImmutableList<ColumnAssignment> columns;
    private final TableSource from;
    private final SqlExpression where;
    private final ImmutableList<SqlExpression> groupBy;
    private final SqlExpression having;
    /**
     * Each OrderItem carries its own SortOrder. In the test, a bare orderBy(X, Y) gives ASC for
     * both items, while orderBy(desc(X), asc(Y)) gives DESC then ASC.
     */
    private final ImmutableList<OrderItem> orderBy;
    private final boolean distinct;
    /**
     * Boxed Integer, so null can stand for a missing limit or skip. The test's short select leaves
     * both null, and the nine-argument form with 10 and 5 returns those numbers as given.
     */
    private final Integer limit;
    private final Integer skip;

    SelectOperator(ImmutableList<ColumnAssignment> columns, TableSource from, @Nullable SqlExpression where,
            ImmutableList<SqlExpression> groupBy, @Nullable SqlExpression having, ImmutableList<OrderItem> orderBy,
            boolean distinct, @Nullable Integer limit, @Nullable Integer skip) {
        this.columns = columns;
        this.from = from;
        this.where = where;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
        this.distinct = distinct;
        this.limit = limit;
        this.skip = skip;
    }

    public ImmutableList<ColumnAssignment> getColumns() {
        return columns;
    }

    public TableSource getFrom() {
        return from;
    }

    @Nullable
    public SqlExpression getWhere() {
        return where;
    }

    public ImmutableList<SqlExpression> getGroupBy() {
        return groupBy;
    }

    @Nullable
    public SqlExpression getHaving() {
        return having;
    }

    public ImmutableList<OrderItem> getOrderBy() {
        return orderBy;
    }

    public boolean isDistinct() {
        return distinct;
    }

    @Nullable
    public Integer getLimit() {
        return limit;
    }

    @Nullable
    public Integer getSkip() {
        return skip;
    }
}
