/*
 * Static factory methods that build operator objects for SQL statements: ALTER TABLE actions,
 * CREATE and DROP for indexes, tables and views, and INSERT, DELETE, UPDATE, SELECT, joins and
 * RENAME. Most builders come as a String form, which wraps each name with name(), and a
 * SqlIdentifier form that does the real work. Shorter overloads fill in default values and
 * delegate step by step to the fullest overload, which calls the operator constructor. On the way,
 * list arguments are copied into Guava immutable lists. Helpers such as into, on, where, having
 * and the flags that return true only make a call site read like SQL.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.DbObjectType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.TableSource;
import com._1c.dmf.sql.operators.AlterTableOperator.AddColumn;
import com._1c.dmf.sql.operators.AlterTableOperator.AlterTableAction;
import com._1c.dmf.sql.operators.AlterTableOperator.ClusterOn;
import com._1c.dmf.sql.operators.AlterTableOperator.DropColumn;
import com._1c.dmf.sql.operators.AlterTableOperator.DropColumnDefault;
import com._1c.dmf.sql.operators.AlterTableOperator.DropConstraint;
import com._1c.dmf.sql.operators.AlterTableOperator.SetColumnDefault;
import com._1c.dmf.sql.operators.AlterTableOperator.SetColumnType;
import com._1c.dmf.sql.operators.JoinedTable.JoinType;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedSet;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import static com._1c.dmf.sql.SqlIdentifier.name;
import static com._1c.dmf.sql.expressions.SqlExpressions.constant;
import static com.google.common.collect.ImmutableList.copyOf;
import static java.util.UUID.randomUUID;

public final class SqlOperators {

    /**
     * The String form converts the table name and delegates. The actions list is copied here and
     * again in the identifier form, so later changes to the caller's list do not reach the
     * operator.
     */
    public static AlterTableOperator alterTable(String tableName, List<AlterTableAction> actions) {
        return alterTable(name(tableName), copyOf(actions));
    }

    public static AlterTableOperator alterTable(SqlIdentifier tableName, List<AlterTableAction> actions) {
        return new AlterTableOperator(tableName, copyOf(actions));
    }

    /**
     * The varargs forms copy the array into an ImmutableList. A null action therefore fails with
     * an exception here, not later when the operator is used.
     */
    public static AlterTableOperator alterTable(String tableName, AlterTableAction... actions) {
        return alterTable(tableName, copyOf(actions));
    }

    public static AlterTableOperator alterTable(SqlIdentifier tableName, AlterTableAction... actions) {
        return alterTable(tableName, copyOf(actions));
    }

    /**
     * Each column action has two forms: a String form that wraps the name with name(), and an
     * identifier form that constructs the action. An action becomes part of a statement only when
     * it is passed to alterTable.
     */
    public static AddColumn addColumn(String columnName, ColumnDefinition definition) {
        return addColumn(name(columnName), definition);
    }

    public static AddColumn addColumn(SqlIdentifier columnName, ColumnDefinition definition) {
        return new AddColumn(columnName, definition);
    }

    public static DropColumn dropColumn(String columnName) {
        return dropColumn(name(columnName));
    }

    public static DropColumn dropColumn(SqlIdentifier columnName) {
        return new DropColumn(columnName);
    }

    public static DropColumnDefault dropColumnDefault(String columnName) {
        return dropColumnDefault(name(columnName));
    }

    public static DropColumnDefault dropColumnDefault(SqlIdentifier columnName) {
        return new DropColumnDefault(columnName);
    }

    public static DropConstraint dropConstraint(String constraintName) {
        return dropConstraint(name(constraintName));
    }

    public static DropConstraint dropConstraint(SqlIdentifier constraintName) {
        return new DropConstraint(constraintName);
    }

    public static SetColumnDefault setColumnDefault(String columnName, SqlExpression defaultExpression) {
        return setColumnDefault(name(columnName), defaultExpression);
    }

    public static SetColumnDefault setColumnDefault(SqlIdentifier columnName, SqlExpression defaultExpression) {
        return new SetColumnDefault(columnName, defaultExpression);
    }

    public static SetColumnType setColumnType(String columnName, SqlType type) {
        return setColumnType(name(columnName), type);
    }

    public static SetColumnType setColumnType(SqlIdentifier columnName, SqlType type) {
        return new SetColumnType(columnName, type);
    }
    
    /**
     * Unlike the other actions, this one accepts only an identifier and has no String form.
     */
    public static ClusterOn clusterOn(SqlIdentifier indexName){
        return new ClusterOn(indexName);
    }

    /**
     * Maps every string through name(). The result comes from Collectors.toList rather than a
     * Guava copy, while the identifier overload below returns an immutable list.
     */
    public static List<SqlIdentifier> columns(String... columnNames) {
        return Stream.of(columnNames).map(SqlIdentifier::name).collect(Collectors.toList());
    }
    
    public static List<SqlIdentifier> columns(SqlIdentifier... columnNames) {
        return copyOf(columnNames);
    }
    
    /**
     * An alias of columns, meant for the nonKeyColumns argument of createIndex, so a call reads as
     * include("a", "b").
     */
    public static List<SqlIdentifier> include(String... columnNames){
        return columns(columnNames);
    }
    
    
    public static List<SqlIdentifier> include(SqlIdentifier... columnNames) {
        return copyOf(columnNames);
    }

    /**
     * Arrays.asList wraps the array without copying it, so writes to the array show through the
     * list until select copies the list with copyOf.
     */
    public static List<ColumnAssignment> columns(ColumnAssignment... columns) {
        return Arrays.asList(columns);
    }

    /**
     * Each of these flags returns true, so that a positional boolean at a call site names the
     * option it turns on, e.g. createIndex(idx, tbl, unique(), clustered(), cols).
     */
    public static boolean unique() {
        return true;
    }

    public static boolean clustered() {
        return true;
    }

    public static boolean dropExisting() {
        return true;
    }

    /**
     * Default chain: an empty nonKeyColumns list, then unique and clustered set to false, then
     * name conversion, then an empty tablespace string and dropExisting set to false at the
     * fullest overload.
     */
    public static CreateIndexOperator createIndex(String indexName, String tableName,
            List<SqlIdentifier> columns) {
        return createIndex(indexName, tableName, columns, Collections.emptyList());
    }

    public static CreateIndexOperator createIndex(String indexName, String tableName,
            List<SqlIdentifier> columns, Collection<SqlIdentifier> nonKeyColumns) {
        return createIndex(indexName, tableName, false, false, columns, nonKeyColumns);
    }

    /**
     * Converts both names and copies both collections before delegating. The six-argument
     * identifier call resolves to the overload that takes nonKeyColumns and then adds the
     * tablespace.
     */
    public static CreateIndexOperator createIndex(String indexName, String tableName, boolean unique,
            boolean clustered, List<SqlIdentifier> columns, Collection<SqlIdentifier> nonKeyColumns) {
        return createIndex(name(indexName), name(tableName), unique, clustered, copyOf(columns), copyOf(nonKeyColumns));
    }

    public static CreateIndexOperator createIndex(String indexName, String tableName, boolean unique,
            boolean clustered, List<SqlIdentifier> columns) {
        return createIndex(name(indexName), name(tableName), unique, clustered, copyOf(columns));
    }

    /**
     * Adds an empty nonKeyColumns list so that the call reaches the overload that supplies the
     * tablespace.
     */
    public static CreateIndexOperator createIndex(SqlIdentifier indexName, SqlIdentifier tableName,
            boolean unique, boolean clustered, List<SqlIdentifier> columns) {
        return createIndex(indexName, tableName, unique, clustered, columns, Collections.emptyList());
    }

    public static CreateIndexOperator createIndex(SqlIdentifier indexName, SqlIdentifier tableName,
            boolean unique, boolean clustered, List<SqlIdentifier> columns,
            Collection<SqlIdentifier> nonKeyColumns) {
        return createIndex(indexName, tableName, unique, clustered, columns, nonKeyColumns, "");
    }

    /**
     * The false passed on is dropExisting. Because the sixth parameter is a boolean, the call
     * resolves to the overload that takes (columns, dropExisting, indexTableSpace), not the one
     * that takes nonKeyColumns.
     */
    public static CreateIndexOperator createIndex(SqlIdentifier indexName, SqlIdentifier tableName,
            boolean unique, boolean clustered, List<SqlIdentifier> columns, String indexTableSpace) {
        return createIndex(indexName, tableName, unique, clustered, columns, false, indexTableSpace);
    }

    public static CreateIndexOperator createIndex(SqlIdentifier indexName, SqlIdentifier tableName,
            boolean unique, boolean clustered, List<SqlIdentifier> columns,
            Collection<SqlIdentifier> nonKeyColumns, String indexTableSpace) {
        return createIndex(indexName,
                tableName,
                unique,
                clustered,
                columns,
                nonKeyColumns,
                false,
                indexTableSpace);
    }

    /**
     * Supplies an empty nonKeyColumns list and keeps the caller's dropExisting flag.
     */
    public static CreateIndexOperator createIndex(SqlIdentifier indexName, SqlIdentifier tableName,
            boolean unique, boolean clustered, List<SqlIdentifier> columns, boolean dropExisting,
            String indexTableSpace) {
        return createIndex(indexName,
                tableName,
                unique,
                clustered,
                copyOf(columns),
                Collections.emptyList(),
                dropExisting,
                indexTableSpace);
    }

    /**
     * Fullest form. The key columns keep the caller's order as an immutable list. The non-key
     * columns go through ImmutableSortedSet.copyOf, which sorts by natural ordering and drops
     * elements that compare equal, so for non-key columns neither the caller's order nor any
     * duplicates survive.
     */
    public static CreateIndexOperator createIndex(SqlIdentifier indexName, SqlIdentifier tableName,
            boolean unique, boolean clustered, List<SqlIdentifier> columns,
            Collection<SqlIdentifier> nonKeyColumns, boolean dropExisting, String indexTableSpace) {
        return new CreateIndexOperator(indexName,
                tableName,
                unique,
                clustered,
                copyOf(columns),
                ImmutableSortedSet.copyOf(nonKeyColumns),
                dropExisting,
                indexTableSpace);
    }

    /**
     * Takes the table name first and the index name second, which is the same order the
     * DropIndexOperator constructor receives.
     */
    public static DropIndexOperator dropIndex(String tableName, String indexName) {
        return dropIndex(name(tableName), name(indexName));
    }

    public static DropIndexOperator dropIndex(SqlIdentifier tableName, SqlIdentifier indexName) {
        return new DropIndexOperator(tableName, indexName);
    }

    /**
     * The String varargs form converts the name and delegates to the identifier varargs form. That
     * form copies the array, and the list form then copies the list again before constructing the
     * operator.
     */
    public static CreateTableOperator createTable(String tableName, String dataTableSpace,
            List<Column> columns) {
        return createTable(name(tableName), dataTableSpace, columns);
    }

    public static CreateTableOperator createTable(SqlIdentifier tableName, String dataTableSpace,
            List<Column> columns) {
        return new CreateTableOperator(tableName, dataTableSpace, copyOf(columns));
    }

    public static CreateTableOperator createTable(SqlIdentifier tableName, String dataTableSpace,
            Column... columns) {
        return createTable(tableName, dataTableSpace, copyOf(columns));
    }

    public static CreateTableOperator createTable(String tableName, String dataTableSpace,
            Column... columns) {
        return createTable(name(tableName), dataTableSpace, columns);
    }

    /**
     * Pairs a column name with its definition. The result is meant for the columns of createTable,
     * while addColumn builds the ALTER TABLE form.
     */
    public static Column column(String name, ColumnDefinition definition) {
        return column(name(name), definition);
    }

    public static Column column(SqlIdentifier name, ColumnDefinition definition) {
        return new Column(name, definition);
    }

    /**
     * The column list is copied into an immutable list, and the SELECT operator is stored as
     * given.
     */
    public static CreateViewOperator createView(String name, List<SqlIdentifier> columns,
            SelectOperator selectStatement) {
        return createView(name(name), columns, selectStatement);
    }

    public static CreateViewOperator createView(SqlIdentifier name, List<SqlIdentifier> columns,
            SelectOperator selectStatement) {
        return new CreateViewOperator(name, copyOf(columns), selectStatement);
    }

    public static DropViewOperator dropView(String viewName) {
        return dropView(name(viewName));
    }

    public static DropViewOperator dropView(SqlIdentifier viewName) {
        return new DropViewOperator(viewName);
    }

    public static DropTableOperator dropTable(String tableName) {
        return dropTable(name(tableName));
    }

    public static DropTableOperator dropTable(SqlIdentifier tableName) {
        return new DropTableOperator(tableName);
    }

    /**
     * Readable true flags for the define overloads, e.g. define(type, nullable(), primaryKey()).
     */
    public static boolean nullable() {
        return true;
    }

    public static boolean primaryKey() {
        return true;
    }

    /**
     * Wraps a raw default value with constant(sqlType, value) and sets nullable to false. With a
     * SqlExpression argument, Java picks the more specific SqlExpression overload instead of this
     * one, and a bare null also goes to that overload. define(type, true) matches the boolean
     * overload, because it needs no boxing.
     */
    public static ColumnDefinition define(SqlType sqlType, Object defaultValue) {
        return define(sqlType, false, constant(sqlType, defaultValue));
    }

    public static ColumnDefinition define(SqlType sqlType, @Nullable SqlExpression defaultExpression) {
        return define(sqlType, false, defaultExpression);
    }

    /**
     * Default chain: nullable false, then primaryKey false, then no default expression, then no
     * computed expression, ending at the five-argument constructor call.
     */
    public static ColumnDefinition define(SqlType sqlType) {
        return define(sqlType, false);
    }

    public static ColumnDefinition define(SqlType sqlType, boolean nullable) {
        return define(sqlType, nullable, false);
    }

    public static ColumnDefinition define(SqlType sqlType, boolean nullable,
            @Nullable SqlExpression defaultExpression) {
        return define(sqlType, nullable, false, defaultExpression);
    }

    public static ColumnDefinition define(SqlType sqlType, boolean nullable, boolean primaryKey) {
        return define(sqlType, nullable, primaryKey, null);
    }

    public static ColumnDefinition define(SqlType sqlType, boolean nullable, boolean primaryKey,
            @Nullable SqlExpression defaultExpression) {
        return define(sqlType, nullable, primaryKey, defaultExpression, null);
    }

    /**
     * Fullest form: both the default and the computed expression may be null, and they are passed
     * to ColumnDefinition as they are.
     */
    public static ColumnDefinition define(SqlType sqlType, boolean nullable, boolean primaryKey,
            @Nullable SqlExpression defaultExpression, @Nullable SqlExpression computedExpression) {
        return new ColumnDefinition(sqlType, nullable, primaryKey, defaultExpression, computedExpression);
    }

    /**
     * Returns the table name for the first argument of insert, so a call reads insert(into("t"),
     * ...).
     */
    public static SqlIdentifier into(String tableName) {
        return name(tableName);
    }

    public static SqlIdentifier into(SqlIdentifier tableName) {
        return tableName;
    }

    public static List<SqlExpression> values(SqlExpression... values) {
        return copyOf(values);
    }

    /**
     * Two INSERT forms: one takes its rows from a SELECT operator, the other from a list of value
     * expressions. In both, the column list is copied into an immutable list.
     */
    public static InsertOperator insert(SqlIdentifier intoTable, List<SqlIdentifier> columns,
            SelectOperator dmlTableSource) {
        return new InsertOperator(intoTable, copyOf(columns), dmlTableSource);
    }

    public static InsertOperator insert(SqlIdentifier intoTable, List<SqlIdentifier> columns,
            List<SqlExpression> values) {
        return new InsertOperator(intoTable, copyOf(columns), copyOf(values));
    }

    /**
     * A null where is accepted and passed to DeleteOperator as it is.
     */
    public static DeleteOperator delete(SqlIdentifier table, @Nullable SqlExpression where) {
        return new DeleteOperator(table, where);
    }

    /**
     * Every chain of table overloads ends in a call that draws a fresh random UUID. So two calls
     * of table("t") give references with different ids, unless the id is passed through the UUID
     * overload.
     */
    public static TableReference table(String tableName) {
        return table(name(tableName));
    }

    /**
     * Passes a null schema, so the reference carries only the table name.
     */
    public static TableReference table(SqlIdentifier tableName) {
        return table(null, tableName);
    }

    public static TableReference table(String schemaName, String tableName) {
        return table(name(schemaName), name(tableName));
    }

    public static TableReference table(@Nullable SqlIdentifier schemaName, String tableName) {
        return table(schemaName, name(tableName));
    }

    public static TableReference table(@Nullable SqlIdentifier schemaName, SqlIdentifier tableName) {
        return table(randomUUID(), schemaName, tableName);
    }

    /**
     * The only overload that lets the caller choose the id, for example to point at a reference
     * made earlier.
     */
    public static TableReference table(UUID id, @Nullable SqlIdentifier schemaName, SqlIdentifier tableName) {
        return new TableReference(id, schemaName, tableName);
    }

    /**
     * Returns the condition unchanged, so that join calls read join(a, b, on(cond)).
     */
    public static SqlExpression on(SqlExpression condition) {
        return condition;
    }

    public static JoinedTable join(TableSource left, JoinType joinType, TableSource right,
            SqlExpression condition) {
        return new JoinedTable(left, joinType, right, condition);
    }

    /**
     * The join type defaults to INNER. leftJoin, rightJoin and fullJoin differ only in the
     * JoinType enum constant they pass.
     */
    public static JoinedTable join(TableSource left, TableSource right, SqlExpression condition) {
        return join(left, JoinType.INNER, right, condition);
    }

    public static JoinedTable leftJoin(TableSource left, TableSource right, SqlExpression condition) {
        return join(left, JoinType.LEFT, right, condition);
    }

    public static JoinedTable rightJoin(TableSource left, TableSource right, SqlExpression condition) {
        return join(left, JoinType.RIGHT, right, condition);
    }

    public static JoinedTable fullJoin(TableSource left, TableSource right, SqlExpression condition) {
        return join(left, JoinType.FULL, right, condition);
    }

    /**
     * Passes no parent name (null). Only the four-argument forms set one.
     */
    public static RenameOperator rename(DbObjectType objectType, String oldName, String newName) {
        return rename(objectType, name(oldName), name(newName));
    }

    public static RenameOperator rename(DbObjectType objectType, SqlIdentifier oldName, SqlIdentifier newName) {
        return rename(objectType, null, oldName, newName);
    }

    public static RenameOperator rename(DbObjectType objectType, String parentName, String oldName,
            String newName) {
        return rename(objectType, name(parentName), name(oldName), name(newName));
    }

    public static RenameOperator rename(DbObjectType objectType, @Nullable SqlIdentifier parentName,
            SqlIdentifier oldName, SqlIdentifier newName) {
        return new RenameOperator(objectType, parentName, oldName, newName);
    }

    /**
     * Forms with a GROUP BY but no WHERE: each passes a null where, and those without a having or
     * orderBy pass null or an empty list for it.
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from,
            GroupByExpressions groupBy, @Nullable SqlExpression having) {
        return select(columns, from, null, groupBy, having, ImmutableList.of());
    }

    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from,
            GroupByExpressions groupBy, @Nullable SqlExpression having, List<OrderItem> orderBy) {
        return select(columns, from, null, groupBy, having, orderBy);
    }

    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from,
            GroupByExpressions groupBy) {
        return select(columns, from, groupBy, null, ImmutableList.of());
    }

    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from,
            GroupByExpressions groupBy, List<OrderItem> orderBy) {
        return select(columns, from, groupBy, null, orderBy);
    }

    /**
     * Fills in an empty GroupByExpressions. A bare null as the third argument matches this
     * overload, the GroupByExpressions one and the List<OrderItem> one alike, so Java rejects it
     * as ambiguous unless it is cast.
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from,
            @Nullable SqlExpression where) {
        return select(columns, from, where, new GroupByExpressions());
    }

    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from,
            @Nullable SqlExpression where, List<OrderItem> orderBy) {
        return select(columns, from, where, new GroupByExpressions(), null, orderBy);
    }

    /**
     * Trace: passes a null where, an empty group by and a null having to the five-argument form,
     * which adds an empty orderBy list and then reaches the constructor with distinct false and no
     * limit or skip.
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from) {
        return select(columns, from, null, new GroupByExpressions(), null);
    }

    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from, List<OrderItem> orderBy) {
        return select(columns, from, null, new GroupByExpressions(), null, orderBy);
    }

    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from,
            @Nullable SqlExpression where, GroupByExpressions groupBy) {
        return select(columns, from, where, groupBy, null);
    }

    /**
     * With exactly one TableSource argument, Java picks the non-varargs from(TableSource), which
     * returns the source unchanged rather than wrapping it in a MultiTableSource.
     */
    public static MultiTableSource from(TableSource... sources) {
        return from(copyOf(sources));
    }

    public static MultiTableSource from(List<TableSource> sources) {
        return new MultiTableSource(copyOf(sources));
    }

    /**
     * Gives the subquery source a fresh random id, just as table() does for tables.
     */
    public static SelectTableSource from(SelectOperator select) {
        return from(randomUUID(), select);
    }

    public static SelectTableSource from(UUID tableSourceId, SelectOperator select) {
        return new SelectTableSource(tableSourceId, select);
    }

    public static TableSource from(TableSource tableSource) {
        return tableSource;
    }

    /**
     * Returns an identifier, not a table source. It wraps the name the same way into(String) does.
     */
    public static SqlIdentifier from(String tableName) {
        return name(tableName);
    }

    /**
     * Builds a new Dual object on each call.
     */
    public static TableSource dual() {
        return new Dual();
    }

    /**
     * Both forms copy the expressions into an immutable list, which the private constructor stores
     * directly.
     */
    public static GroupByExpressions groupBy(SqlExpression... groupingExpressions) {
        return new GroupByExpressions(copyOf(groupingExpressions));
    }

    public static GroupByExpressions groupBy(List<SqlExpression> groupingExpressions) {
        return new GroupByExpressions(copyOf(groupingExpressions));
    }

    public static SqlExpression having(SqlExpression havingCondition) {
        return havingCondition;
    }

    public static OrderItem order(SqlExpression orderExpression, SortOrder sortOrder) {
        return new OrderItem(orderExpression, sortOrder);
    }

    public static OrderItem asc(SqlExpression orderExpression) {
        return order(orderExpression, SortOrder.ASC);
    }

    public static OrderItem desc(SqlExpression orderExpression) {
        return order(orderExpression, SortOrder.DESC);
    }

    /**
     * Wraps each expression with asc, so orderBy(a, b) sorts both ascending. Use the OrderItem
     * form to mix in desc.
     */
    public static List<OrderItem> orderBy(SqlExpression... orderByExpressions) {
        return orderBy(Stream.of(orderByExpressions).map(SqlOperators::asc).collect(Collectors.toList()));
    }

    public static List<OrderItem> orderBy(OrderItem... orderByExpressions) {
        return copyOf(orderByExpressions);
    }

    public static List<OrderItem> orderBy(List<OrderItem> orderByExpressions) {
        return copyOf(orderByExpressions);
    }

    public static SqlExpression where(SqlExpression condition) {
        return condition;
    }

    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from,
            @Nullable SqlExpression where, GroupByExpressions groupBy, @Nullable SqlExpression having) {
        return select(columns, from, where, groupBy, having, ImmutableList.of());
    }

    /**
     * Reads the private expressions field of groupBy, which the enclosing class can access. It
     * passes distinct as false and no limit or skip.
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from,
            @Nullable SqlExpression where, GroupByExpressions groupBy, @Nullable SqlExpression having,
            List<OrderItem> orderBy) {
        return new SelectOperator(copyOf(columns), from, where, groupBy.expressions, having, copyOf(orderBy),
                false, null, null);
    }

    /**
     * The only select form that sets distinct, limit and skip. Both limit and skip may be null.
     */
    public static SelectOperator select(List<ColumnAssignment> columns, TableSource from,
            @Nullable SqlExpression where, GroupByExpressions groupBy, @Nullable SqlExpression having,
            List<OrderItem> orderBy, boolean distinct, @Nullable Integer limit, @Nullable Integer skip) {
        return new SelectOperator(copyOf(columns), from, where, groupBy.expressions, having, copyOf(orderBy),
                distinct, limit, skip);
    }

    /**
     * Same as assign(String, SqlExpression). It exists so that UPDATE column lists read as
     * set(...).
     */
    public static ColumnAssignment set(String columnName, SqlExpression sqlExpression) {
        return assign(columnName, sqlExpression);
    }

    /**
     * table() gives the updated table a fresh random id on each call.
     */
    public static UpdateOperator update(SqlIdentifier tableName, List<ColumnAssignment> columnAssignments) {
        // No extra table source and no where condition.
        return update(table(tableName), columnAssignments, null);
    }

    /**
     * Passes a null extra table source together with the given where condition.
     */
    public static UpdateOperator update(SqlIdentifier tableName, List<ColumnAssignment> columnAssignments,
            SqlExpression where) {
        return update(table(tableName), columnAssignments, null, where);
    }

    public static UpdateOperator update(TableReference updateTableReference,
            List<ColumnAssignment> columnAssignments, @Nullable TableSource tableSource) {
        return update(updateTableReference, columnAssignments, tableSource, null);
    }

    public static UpdateOperator update(TableReference updateTableReference,
            List<ColumnAssignment> columnAssignments, @Nullable TableSource tableSource,
            @Nullable SqlExpression where) {
        return new UpdateOperator(updateTableReference, copyOf(columnAssignments), tableSource, where);
    }

    public static ColumnAssignment assign(String columnName, SqlExpression expression) {
        return assign(name(columnName), expression);
    }

    public static ColumnAssignment assign(SqlIdentifier columnName, SqlExpression expression) {
        return new ColumnAssignment(columnName, expression);
    }

    /**
     * Holds the GROUP BY expressions for select. Both constructors are private, so only the
     * enclosing class creates instances, through groupBy(...) or as the empty default.
     */
    public static class GroupByExpressions {

        private final ImmutableList<SqlExpression> expressions;

        /**
         * An empty list stands for no GROUP BY clause. Every select overload that has no groupBy
         * parameter uses it.
         */
        private GroupByExpressions() {
            this(ImmutableList.of());
        }

        private GroupByExpressions(ImmutableList<SqlExpression> expressions) {
            this.expressions = expressions;
        }
    }

}
