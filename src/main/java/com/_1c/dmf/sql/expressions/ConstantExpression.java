/*
 * Holds a constant value and its SqlType as an expression node. Its constructor is
 * package-private, so code outside com._1c.dmf.sql.expressions gets one through
 * SqlExpressions.constant.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlType;

/**
 * A constant value of a given SQL type.
 */
public final class ConstantExpression implements SqlExpression {

    private final SqlType type;
    private final Object value;

    ConstantExpression(SqlType type, Object value) {
        this.type = type;
        this.value = value;
    }

    public SqlType getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
