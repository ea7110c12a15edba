/*
 * Describes DROP TABLE by table name alone; in the test, dropTable("t") yields name("t").
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlIdentifier;

/**
 * DROP TABLE.
 */
public final class DropTableOperator {

    private final SqlIdentifier tableName;

    DropTableOperator(SqlIdentifier tableName) {
        this.tableName = tableName;
    }

    public SqlIdentifier getTableName() {
        return tableName;
    }
}
