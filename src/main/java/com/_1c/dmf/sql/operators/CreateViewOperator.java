/*
 * Describes CREATE VIEW as a view name, a list of output column names and the SelectOperator that
 * supplies the view's rows.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlIdentifier;
import com.google.common.collect.ImmutableList;

/**
 * CREATE VIEW over a select.
 */
public final class CreateViewOperator {

    private final SqlIdentifier name;
    private final ImmutableList<SqlIdentifier> columns;
    /**
     * The select is held by reference and not copied; the test's assertSame shows it is the same
     * instance the caller built.
     */
    private final SelectOperator selectStatement;

    CreateViewOperator(SqlIdentifier name, ImmutableList<SqlIdentifier> columns, SelectOperator selectStatement) {
        this.name = name;
        this.columns = columns;
        this.selectStatement = selectStatement;
    }

    public SqlIdentifier getName() {
        return name;
    }

    public ImmutableList<SqlIdentifier> getColumns() {
        return columns;
    }

    public SelectOperator getSelectStatement() {
        return selectStatement;
    }
}
