/*
 * Describes INSERT INTO a table with a column list and one of two row sources: a SelectOperator or
 * a single row of value expressions. Each constructor stores null for the source it does not take.
 * A consumer can therefore branch on which of getDmlTableSource and getValues is non-null.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * INSERT INTO a table, either from a select or of one row of values; the part not given is null.
 */
public final class InsertOperator {

    private final SqlIdentifier intoTable;
    private final ImmutableList<SqlIdentifier> columns;
    private final SelectOperator dmlTableSource;
    private final ImmutableList<SqlExpression> values;

    /**
     * Select form: values is set to null. The test's insert(into("t"), columns("x"), select) keeps
     * the same select instance.
     */
    InsertOperator(SqlIdentifier intoTable, ImmutableList<SqlIdentifier> columns, SelectOperator dmlTableSource) {
        this.intoTable = intoTable;
        this.columns = columns;
        this.dmlTableSource = dmlTableSource;
        this.values = null;
    }

    /**
     * Values form: the select source is set to null. In the test, columns and values line up by
     * position, so a pairs with X and b with Y.
     */
    InsertOperator(SqlIdentifier intoTable, ImmutableList<SqlIdentifier> columns,
            ImmutableList<SqlExpression> values) {
        this.intoTable = intoTable;
        this.columns = columns;
        this.dmlTableSource = null;
        this.values = values;
    }

    public SqlIdentifier getIntoTable() {
        return intoTable;
    }

    public ImmutableList<SqlIdentifier> getColumns() {
        return columns;
    }

    @Nullable
    public SelectOperator getDmlTableSource() {
        return dmlTableSource;
    }

    @Nullable
    public ImmutableList<SqlExpression> getValues() {
        return values;
    }
}
