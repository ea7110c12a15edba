/*
 * Describes UPDATE of one target table, held as a TableReference. It also carries column
 * assignments, an optional extra TableSource to read from, and an optional where condition. Both
 * optional parts are null when absent.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.TableSource;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * UPDATE of a table, with an optional table source to read from and an optional where condition.
 */
public final class UpdateOperator {

    /**
     * Held as a TableReference rather than a plain name, so the target has its own id and optional
     * schema. The test's update(name("t"), ...) still yields a reference whose table name is t.
     */
    private final TableReference updateTableReference;
    private final ImmutableList<ColumnAssignment> columnAssignments;
    /**
     * In the test, a separate TableReference passed here comes back as the same instance, and
     * where stays null in that form.
     */
    private final TableSource tableSource;
    private final SqlExpression where;

    UpdateOperator(TableReference updateTableReference, ImmutableList<ColumnAssignment> columnAssignments,
            @Nullable TableSource tableSource, @Nullable SqlExpression where) {
        this.updateTableReference = updateTableReference;
        this.columnAssignments = columnAssignments;
        this.tableSource = tableSource;
        this.where = where;
    }

    public TableReference getUpdateTableReference() {
        return updateTableReference;
    }

    public ImmutableList<ColumnAssignment> getColumnAssignments() {
        return columnAssignments;
    }

    @Nullable
    public TableSource getTableSource() {
        return tableSource;
    }

    @Nullable
    public SqlExpression getWhere() {
        return where;
    }
}
