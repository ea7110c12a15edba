/*
 * Describes one CREATE INDEX statement and returns every value exactly as its constructor received
 * it. Key columns keep their order, while the included columns sit in a sorted set. The tablespace
 * is a plain String, not an SqlIdentifier.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlIdentifier;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedSet;

/**
 * CREATE INDEX: key columns in the caller's order, non-key (included) columns sorted by name.
 */
public final class CreateIndexOperator {

    private final SqlIdentifier indexName;
    private final SqlIdentifier tableName;
    private final boolean unique;
    private final boolean clustered;
    /**
     * Key order is significant and kept as given: in the test, columns("b", "a") comes back as [b,
     * a], not sorted.
     */
    private final ImmutableList<SqlIdentifier> columns;
    /**
     * Because this is a sorted set, duplicates collapse and iteration follows the set's
     * comparator. The test passes include("z", "y", "z") and expects [y, z].
     */
    private final ImmutableSortedSet<SqlIdentifier> nonKeyColumns;
    private final boolean dropExisting;
    /**
     * In the test's short createIndex form, the unique, clustered and drop-existing flags all come
     * back false.
     */
    private final String indexTableSpace;

    CreateIndexOperator(SqlIdentifier indexName, SqlIdentifier tableName, boolean unique, boolean clustered,
            ImmutableList<SqlIdentifier> columns, ImmutableSortedSet<SqlIdentifier> nonKeyColumns,
            boolean dropExisting, String indexTableSpace) {
        this.indexName = indexName;
        this.tableName = tableName;
        this.unique = unique;
        this.clustered = clustered;
        this.columns = columns;
        this.nonKeyColumns = nonKeyColumns;
        this.dropExisting = dropExisting;
        this.indexTableSpace = indexTableSpace;
    }

    public SqlIdentifier getIndexName() {
        return indexName;
    }

    public SqlIdentifier getTableName() {
        return tableName;
    }

    public boolean isUnique() {
        return unique;
    }

    public boolean isClustered() {
        return clustered;
    }

    public ImmutableList<SqlIdentifier> getColumns() {
        return columns;
    }

    public ImmutableSortedSet<SqlIdentifier> getNonKeyColumns() {
        return nonKeyColumns;
    }

    public boolean isDropExisting() {
        return dropExisting;
    }

    public String getIndexTableSpace() {
        return indexTableSpace;
    }
}
