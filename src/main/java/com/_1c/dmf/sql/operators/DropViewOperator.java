/*
 * Describes DROP VIEW by view name alone, with no table or schema attached.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlIdentifier;

/**
 * DROP VIEW.
 */
public final class DropViewOperator {

    private final SqlIdentifier viewName;

    DropViewOperator(SqlIdentifier viewName) {
        this.viewName = viewName;
    }

    public SqlIdentifier getViewName() {
        return viewName;
    }
}
