package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlType;

/**
 * Static factory methods for the library's own expressions.
 */
public final class SqlExpressions {

    public static ConstantExpression constant(SqlType type, Object value) {
        return new ConstantExpression(type, value);
    }
}
