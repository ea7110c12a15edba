/*
 * Describes DROP INDEX as a pair of SqlIdentifiers: the index and the table it belongs to. The
 * test builds it from Strings through dropIndex("t", "ix").
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlIdentifier;

/**
 * DROP INDEX of a table.
 */
public final class DropIndexOperator {

    private final SqlIdentifier tableName;
    private final SqlIdentifier indexName;

    DropIndexOperator(SqlIdentifier tableName, SqlIdentifier indexName) {
        this.tableName = tableName;
        this.indexName = indexName;
    }

    public SqlIdentifier getTableName() {
        return tableName;
    }

    public SqlIdentifier getIndexName() {
        return indexName;
    }
}
