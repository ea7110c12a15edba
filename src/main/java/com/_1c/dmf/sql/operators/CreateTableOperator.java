/*
 * Describes CREATE TABLE as a table name, a data tablespace held as a plain String, and an
 * immutable ordered list of Column entries.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlIdentifier;
import com.google.common.collect.ImmutableList;

/**
 * CREATE TABLE in a data tablespace.
 */
public final class CreateTableOperator {

    private final SqlIdentifier tableName;
    private final String dataTableSpace;
    /**
     * Column order is kept as given. The test expects this list to stay unchanged when the caller
     * later modifies its own list, and expects a null element to be rejected.
     */
    private final ImmutableList<Column> columns;

    CreateTableOperator(SqlIdentifier tableName, String dataTableSpace, ImmutableList<Column> columns) {
        this.tableName = tableName;
        this.dataTableSpace = dataTableSpace;
        this.columns = columns;
    }

    public SqlIdentifier getTableName() {
        return tableName;
    }

    public String getDataTableSpace() {
        return dataTableSpace;
    }

    public ImmutableList<Column> getColumns() {
        return columns;
    }
}
