/*
 * Pairs a column name with its ColumnDefinition as one entry of CreateTableOperator's list. The
 * definition is held by reference, so two columns may share one instance.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlIdentifier;

/**
 * A named column of a created table.
 */
public final class Column {

    private final SqlIdentifier name;
    private final ColumnDefinition definition;

    Column(SqlIdentifier name, ColumnDefinition definition) {
        this.name = name;
        this.definition = definition;
    }

    public SqlIdentifier getName() {
        return name;
    }

    public ColumnDefinition getDefinition() {
        return definition;
    }
}
