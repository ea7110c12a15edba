package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;

/**
 * A column paired with an expression: a column set by an update, or a named column of a select.
 */
public final class ColumnAssignment {

    private final SqlIdentifier columnName;
    private final SqlExpression expression;

    ColumnAssignment(SqlIdentifier columnName, SqlExpression expression) {
        this.columnName = columnName;
        this.expression = expression;
    }

    public SqlIdentifier getColumnName() {
        return columnName;
    }

    public SqlExpression getExpression() {
        return expression;
    }
}
