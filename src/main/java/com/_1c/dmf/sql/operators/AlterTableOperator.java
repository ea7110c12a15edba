/*
 * Models one ALTER TABLE statement as a table name plus an immutable list of actions. Each action
 * is a small immutable class that implements the empty AlterTableAction interface. A reader walks
 * getActions and tells the actions apart by their concrete class, as the test does with casts.
 * Every constructor here is package-private, so instances come only from code in this package.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlType;
import com.google.common.collect.ImmutableList;

/**
 * ALTER TABLE with its actions in the order given.
 */
public final class AlterTableOperator {

    private final SqlIdentifier tableName;
    /**
     * ImmutableList keeps the caller's order and cannot be changed through this reference, so
     * getActions can return it directly. The test passes seven mixed actions and expects them back
     * at indexes 0 to 6 in that same order.
     */
    private final ImmutableList<AlterTableAction> actions;

    AlterTableOperator(SqlIdentifier tableName, ImmutableList<AlterTableAction> actions) {
        this.tableName = tableName;
        this.actions = actions;
    }

    public SqlIdentifier getTableName() {
        return tableName;
    }

    public ImmutableList<AlterTableAction> getActions() {
        return actions;
    }

    /**
     * A marker with no methods. To read an action, a consumer has to check or cast to one of the
     * concrete classes below. A new kind of action means a new implementing class here.
     */
    public interface AlterTableAction {
    }

    /**
     * Carries a whole ColumnDefinition: type, nullability, primary-key flag and the optional
     * default and computed expressions.
     */
    public static final class AddColumn implements AlterTableAction {

        private final SqlIdentifier columnName;
        private final ColumnDefinition definition;

        AddColumn(SqlIdentifier columnName, ColumnDefinition definition) {
            this.columnName = columnName;
            this.definition = definition;
        }

        public SqlIdentifier getColumnName() {
            return columnName;
        }

        public ColumnDefinition getDefinition() {
            return definition;
        }
    }

    public static final class DropColumn implements AlterTableAction {

        private final SqlIdentifier columnName;

        DropColumn(SqlIdentifier columnName) {
            this.columnName = columnName;
        }

        public SqlIdentifier getColumnName() {
            return columnName;
        }
    }

    public static final class DropColumnDefault implements AlterTableAction {

        private final SqlIdentifier columnName;

        DropColumnDefault(SqlIdentifier columnName) {
            this.columnName = columnName;
        }

        public SqlIdentifier getColumnName() {
            return columnName;
        }
    }

    public static final class DropConstraint implements AlterTableAction {

        private final SqlIdentifier constraintName;

        DropConstraint(SqlIdentifier constraintName) {
            this.constraintName = constraintName;
        }

        public SqlIdentifier getConstraintName() {
            return constraintName;
        }
    }

    /**
     * Stores the caller's expression as given; the test checks that the same instance comes back
     * from getDefaultExpression.
     */
    public static final class SetColumnDefault implements AlterTableAction {

        private final SqlIdentifier columnName;
        private final SqlExpression defaultExpression;

        SetColumnDefault(SqlIdentifier columnName, SqlExpression defaultExpression) {
            this.columnName = columnName;
            this.defaultExpression = defaultExpression;
        }

        public SqlIdentifier getColumnName() {
            return columnName;
        }

        public SqlExpression getDefaultExpression() {
            return defaultExpression;
        }
    }

    /**
     * Carries only the new SqlType. Unlike AddColumn's full ColumnDefinition, it holds no
     * nullability, key flag or default.
     */
    public static final class SetColumnType implements AlterTableAction {

        private final SqlIdentifier columnName;
        private final SqlType type;

        SetColumnType(SqlIdentifier columnName, SqlType type) {
            this.columnName = columnName;
            this.type = type;
        }

        public SqlIdentifier getColumnName() {
            return columnName;
        }

        public SqlType getType() {
            return type;
        }
    }

    /**
     * Holds an index name rather than a column name. In the test it is the one action built from
     * an SqlIdentifier instead of a String.
     */
    public static final class ClusterOn implements AlterTableAction {

        private final SqlIdentifier indexName;

        ClusterOn(SqlIdentifier indexName) {
            this.indexName = indexName;
        }

        public SqlIdentifier getIndexName() {
            return indexName;
        }
    }
}
