/*
 * Describes renaming a table, view, index or column by its DbObjectType, old name and new name,
 * plus a parent name that may be null.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.DbObjectType;
import com._1c.dmf.sql.SqlIdentifier;

import javax.annotation.Nullable;

/**
 * Renames a table, view, index or column; the parent names the table an index or column
 * belongs to.
 */
public final class RenameOperator {

    private final DbObjectType objectType;
    /**
     * The test's three-argument rename for a TABLE leaves this null. The four-argument form fills
     * it: rename(COLUMN, "t", "a", "b") gives parent t, old name a and new name b.
     */
    private final SqlIdentifier parentName;
    private final SqlIdentifier oldName;
    private final SqlIdentifier newName;

    RenameOperator(DbObjectType objectType, @Nullable SqlIdentifier parentName, SqlIdentifier oldName,
            SqlIdentifier newName) {
        this.objectType = objectType;
        this.parentName = parentName;
        this.oldName = oldName;
        this.newName = newName;
    }

    public DbObjectType getObjectType() {
        return objectType;
    }

    @Nullable
    public SqlIdentifier getParentName() {
        return parentName;
    }

    public SqlIdentifier getOldName() {
        return oldName;
    }

    public SqlIdentifier getNewName() {
        return newName;
    }
}
