package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;

/**
 * An ORDER BY item: an expression and its sort order.
 */
public final class OrderItem {

    private final SqlExpression expression;
    private final SortOrder sortOrder;

    OrderItem(SqlExpression expression, SortOrder sortOrder) {
        this.expression = expression;
        this.sortOrder = sortOrder;
    }

    public SqlExpression getExpression() {
        return expression;
    }

    public SortOrder getSortOrder() {
        return sortOrder;
    }
}
