/*
 * Describes DELETE FROM a single table named by an SqlIdentifier, with a where expression that
 * stays null when no condition was given.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;

import javax.annotation.Nullable;

/**
 * DELETE FROM a table, with an optional where condition.
 */
public final class DeleteOperator {

    private final SqlIdentifier table;
    /**
     * The test's where(COND) call returns the very same expression instance from getWhere.
     */
    private final SqlExpression where;

    DeleteOperator(SqlIdentifier table, @Nullable SqlExpression where) {
        this.table = table;
        this.where = where;
    }

    public SqlIdentifier getTable() {
        return table;
    }

    @Nullable
    public SqlExpression getWhere() {
        return where;
    }
}
