package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.TableSource;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * A table, optionally in a schema, told apart from other references to it by its id.
 */
public final class TableReference implements TableSource {

    private final UUID id;
    private final SqlIdentifier schemaName;
    private final SqlIdentifier tableName;

    TableReference(UUID id, @Nullable SqlIdentifier schemaName, SqlIdentifier tableName) {
        this.id = id;
        this.schemaName = schemaName;
        this.tableName = tableName;
    }

    public UUID getId() {
        return id;
    }

    @Nullable
    public SqlIdentifier getSchemaName() {
        return schemaName;
    }

    public SqlIdentifier getTableName() {
        return tableName;
    }
}
