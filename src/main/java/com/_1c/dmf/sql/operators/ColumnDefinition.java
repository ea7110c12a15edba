/*
 * An immutable set of column properties that serves both Column in CREATE TABLE and AddColumn in
 * ALTER TABLE. Only the two expressions may be null.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlType;

import javax.annotation.Nullable;

/**
 * A column's type, nullability, primary key flag, default and computed expression.
 */
public final class ColumnDefinition {

    private final SqlType sqlType;
    /**
     * The two flags are independent of each other: the test's id column is both nullable and a
     * primary key.
     */
    private final boolean nullable;
    private final boolean primaryKey;
    /**
     * Null when no default was given. In the test, define(VARCHAR, "none") stores a VARCHAR
     * constant here, while an explicit null default leaves the field null.
     */
    private final SqlExpression defaultExpression;
    /**
     * Null when the column is not computed.
     */
    private final SqlExpression computedExpression;

    ColumnDefinition(SqlType sqlType, boolean nullable, boolean primaryKey,
            @Nullable SqlExpression defaultExpression, @Nullable SqlExpression computedExpression) {
        this.sqlType = sqlType;
        this.nullable = nullable;
        this.primaryKey = primaryKey;
        this.defaultExpression = defaultExpression;
        this.computedExpression = computedExpression;
    }

    public SqlType getSqlType() {
        return sqlType;
    }

    public boolean isNullable() {
        return nullable;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    @Nullable
    public SqlExpression getDefaultExpression() {
        return defaultExpression;
    }

    @Nullable
    public SqlExpression getComputedExpression() {
        return computedExpression;
    }
}
