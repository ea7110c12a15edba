/*
 * Builds each operator kind through the statically imported SqlOperators factory methods and reads
 * it back through its getters. X, Y and COND are shared expression instances, so the assertSame
 * checks show that operators keep the caller's own expression objects. The later tests check
 * behavior the getters alone do not show. Caller lists and arrays must be copied, and null
 * elements must raise NullPointerException. Non-key index columns must come back sorted and
 * without duplicates. Table and select sources must get a fresh UUID unless one is passed in.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.DbObjectType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.expressions.ConstantExpression;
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
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static com._1c.dmf.sql.SqlIdentifier.name;
import static com._1c.dmf.sql.SqlType.BIGINT;
import static com._1c.dmf.sql.SqlType.BOOLEAN;
import static com._1c.dmf.sql.SqlType.INTEGER;
import static com._1c.dmf.sql.SqlType.VARCHAR;
import static com._1c.dmf.sql.expressions.SqlExpressions.constant;
import static com._1c.dmf.sql.operators.SqlOperators.*;
import static org.junit.jupiter.api.Assertions.*;

class SqlOperatorsTest {

    /**
     * Two INTEGER constants and one BOOLEAN constant, created once so that identity checks with
     * assertSame work across operators.
     */
    private static final SqlExpression X = constant(INTEGER, 1);
    private static final SqlExpression Y = constant(INTEGER, 2);
    private static final SqlExpression COND = constant(BOOLEAN, true);

    /**
     * The smallest select the tests need: one column x bound to X, read from dual().
     */
    private static SelectOperator plainSelect() {
        return select(columns(assign("x", X)), dual());
    }

    @Test
    void createTableWithColumnDefinitions() {
        // Shows three ways to define a column. The id column uses the flag helpers nullable() and
        // primaryKey(). The name column gets a String default, which becomes a constant. The note
        // column gets an explicit null default, where the cast picks the SqlExpression overload
        // over the String one used just above.
        CreateTableOperator op = createTable("t", "data",
                column("id", define(INTEGER, nullable(), primaryKey())),
                column("name", define(VARCHAR, "none")),
                column("note", define(VARCHAR, (SqlExpression) null)));

        assertEquals(name("t"), op.getTableName());
        assertEquals("data", op.getDataTableSpace());
        assertEquals(List.of(name("id"), name("name"), name("note")),
                op.getColumns().stream().map(Column::getName).collect(Collectors.toList()));
        ColumnDefinition id = op.getColumns().get(0).getDefinition();
        assertTrue(id.isNullable() && id.isPrimaryKey());
        ColumnDefinition withDefault = op.getColumns().get(1).getDefinition();
        // A define call with no flags gives a column that is neither nullable nor a primary key.
        assertFalse(withDefault.isNullable() || withDefault.isPrimaryKey());
        // The String default "none" is read back as a ConstantExpression whose type matches the
        // column's VARCHAR type.
        ConstantExpression value = (ConstantExpression) withDefault.getDefaultExpression();
        assertEquals(VARCHAR, value.getType());
        assertEquals("none", value.getValue());
        assertNull(op.getColumns().get(2).getDefinition().getDefaultExpression());
    }

    @Test
    void alterTableKeepsActionsInOrder() {
        // One action of each of the seven kinds, in a fixed order. clusterOn takes an
        // SqlIdentifier, while the others take Strings.
        AlterTableOperator op = alterTable("t", addColumn("a", define(INTEGER)), dropColumn("b"),
                dropColumnDefault("c"), dropConstraint("pk"), setColumnDefault("d", X),
                setColumnType("e", BIGINT), clusterOn(name("ix")));

        assertEquals(name("t"), op.getTableName());
        List<AlterTableAction> actions = op.getActions();
        assertEquals(INTEGER, ((AddColumn) actions.get(0)).getDefinition().getSqlType());
        assertEquals(name("b"), ((DropColumn) actions.get(1)).getColumnName());
        assertEquals(name("c"), ((DropColumnDefault) actions.get(2)).getColumnName());
        assertEquals(name("pk"), ((DropConstraint) actions.get(3)).getConstraintName());
        assertSame(X, ((SetColumnDefault) actions.get(4)).getDefaultExpression());
        assertEquals(BIGINT, ((SetColumnType) actions.get(5)).getType());
        assertEquals(name("ix"), ((ClusterOn) actions.get(6)).getIndexName());
    }

    @Test
    void dropTableIndexAndView() {
        assertEquals(name("t"), dropTable("t").getTableName());
        DropIndexOperator index = dropIndex("t", "ix");
        assertEquals(name("t"), index.getTableName());
        assertEquals(name("ix"), index.getIndexName());
        assertEquals(name("v"), dropView("v").getViewName());
    }

    @Test
    void createIndexSortsNonKeyColumnsAndDefaultsShortForms() {
        // Key columns are given as b, a, out of alphabetical order, and non-key columns as z, y,
        // z, with a duplicate. The asserts show that key order is kept, while the included set
        // comes back sorted and deduplicated as y, z.
        CreateIndexOperator op = createIndex(name("ix"), name("t"), unique(), clustered(), columns("b", "a"),
                include("z", "y", "z"), dropExisting(), "indexes");

        assertEquals(name("ix"), op.getIndexName());
        assertEquals(name("t"), op.getTableName());
        assertEquals(List.of(name("b"), name("a")), op.getColumns());
        assertEquals(List.of(name("y"), name("z")), op.getNonKeyColumns().asList());
        assertTrue(op.isUnique() && op.isClustered() && op.isDropExisting());
        assertEquals("indexes", op.getIndexTableSpace());

        // Short form with only index name, table name and key columns. The three flags come back
        // false, the tablespace equals an empty string, and the non-key set is empty.
        CreateIndexOperator shortForm = createIndex("ix", "t", columns("a"));
        assertFalse(shortForm.isUnique() || shortForm.isClustered() || shortForm.isDropExisting());
        assertEquals("", shortForm.getIndexTableSpace());
        assertTrue(shortForm.getNonKeyColumns().isEmpty());
    }

    @Test
    void createViewOverSelect() {
        SelectOperator select = plainSelect();
        // assertSame below checks that the view holds the given select instance, not a copy.
        CreateViewOperator op = createView("v", columns("x"), select);

        assertEquals(name("v"), op.getName());
        assertEquals(List.of(name("x")), op.getColumns());
        assertSame(select, op.getSelectStatement());
    }

    @Test
    void renameTableAndColumn() {
        // The three-argument form leaves the parent null. The four-argument form puts the parent
        // first, before the old and new names.
        RenameOperator table = rename(DbObjectType.TABLE, "old", "new");
        assertEquals(DbObjectType.TABLE, table.getObjectType());
        assertNull(table.getParentName());
        assertEquals(name("old"), table.getOldName());
        assertEquals(name("new"), table.getNewName());

        RenameOperator column = rename(DbObjectType.COLUMN, "t", "a", "b");
        assertEquals(name("t"), column.getParentName());
        assertEquals(name("a"), column.getOldName());
        assertEquals(name("b"), column.getNewName());
    }

    @Test
    void insertValuesOrFromSelect() {
        // Values form: columns and values pair by position, and the select source stays null. The
        // select form below is the mirror case.
        InsertOperator values = insert(into("t"), columns("a", "b"), values(X, Y));
        assertEquals(name("t"), values.getIntoTable());
        assertEquals(List.of(name("a"), name("b")), values.getColumns());
        assertEquals(List.of(X, Y), values.getValues());
        assertNull(values.getDmlTableSource());

        SelectOperator select = plainSelect();
        InsertOperator fromSelect = insert(into("t"), columns("x"), select);
        assertSame(select, fromSelect.getDmlTableSource());
        assertNull(fromSelect.getValues());
    }

    @Test
    void deleteWithWhere() {
        // delete takes an SqlIdentifier directly, while dropTable takes a String.
        DeleteOperator op = delete(name("t"), where(COND));
        assertEquals(name("t"), op.getTable());
        assertSame(COND, op.getWhere());
    }

    @Test
    void selectFromJoinsWithGroupingAndOrder() {
        TableReference a = table("a");
        TableReference b = table("s", "b");
        // join takes its condition wrapped by on(), while the three outer-join helpers take the
        // bare expression. Each helper yields a different JoinType.
        List<JoinedTable> joins = List.of(join(a, b, on(COND)), leftJoin(a, b, COND), rightJoin(a, b, COND),
                fullJoin(a, b, COND));
        assertEquals(List.of(JoinType.INNER, JoinType.LEFT, JoinType.RIGHT, JoinType.FULL),
                joins.stream().map(JoinedTable::getJoinType).collect(Collectors.toList()));
        JoinedTable join = joins.get(0);
        assertSame(a, join.getLeft());
        assertSame(b, join.getRight());
        assertSame(COND, join.getCondition());

        List<ColumnAssignment> columns = columns(assign("x", X));
        // This call sets every clause except distinct, limit and skip. The asserts below show
        // those stay false and null.
        SelectOperator op = select(columns, from(join), where(COND), groupBy(X), having(COND),
                orderBy(desc(X), asc(Y)));
        assertEquals(columns, op.getColumns());
        assertSame(join, op.getFrom());
        assertSame(COND, op.getWhere());
        assertEquals(List.of(X), op.getGroupBy());
        assertSame(COND, op.getHaving());
        assertEquals(List.of(SortOrder.DESC, SortOrder.ASC),
                op.getOrderBy().stream().map(OrderItem::getSortOrder).collect(Collectors.toList()));
        assertFalse(op.isDistinct());
        assertNull(op.getLimit());
        assertNull(op.getSkip());

        // Order items given as bare expressions keep their order and default to ascending.
        List<OrderItem> bare = orderBy(X, Y);
        assertEquals(List.of(X, Y), bare.stream().map(OrderItem::getExpression).collect(Collectors.toList()));
        assertEquals(List.of(SortOrder.ASC, SortOrder.ASC),
                bare.stream().map(OrderItem::getSortOrder).collect(Collectors.toList()));
    }

    @Test
    void selectFromOtherSourcesWithDistinctLimitAndSkip() {
        SelectOperator inner = plainSelect();
        // from is overloaded. On a select it wraps it as a SelectTableSource; on several
        // references it builds a MultiTableSource.
        assertSame(inner, from(inner).getSelect());
        TableReference a = table("a");
        TableReference b = table("b");
        assertEquals(List.of(a, b), from(a, b).getSources());
        assertInstanceOf(Dual.class, inner.getFrom());

        // The nine-argument select mirrors the constructor's parameter order. It accepts null
        // where and having and empty group-by and order-by, and the ints 10 and 5 are autoboxed to
        // Integer.
        SelectOperator op = select(columns(assign("x", X)), dual(), null, groupBy(), null, ImmutableList.of(),
                true, 10, 5);
        assertTrue(op.isDistinct());
        assertEquals(10, op.getLimit());
        assertEquals(5, op.getSkip());
    }

    @Test
    void updateByNameOrWithTableSource() {
        // set and assign both produce a ColumnAssignment. The bare table name is wrapped into a
        // TableReference whose table name is t.
        UpdateOperator byName = update(name("t"), columns(set("a", X), assign("b", Y)), where(COND));
        assertEquals(name("t"), byName.getUpdateTableReference().getTableName());
        assertEquals(List.of(name("a"), name("b")), byName.getColumnAssignments().stream()
                .map(ColumnAssignment::getColumnName).collect(Collectors.toList()));
        assertSame(X, byName.getColumnAssignments().get(0).getExpression());
        assertNull(byName.getTableSource());
        assertSame(COND, byName.getWhere());

        TableReference target = table("t");
        TableReference source = table("s");
        // The TableReference form takes a target and a source reference and leaves where null.
        UpdateOperator withSource = update(target, columns(assign("a", X)), source);
        assertSame(target, withSource.getUpdateTableReference());
        assertSame(source, withSource.getTableSource());
        assertNull(withSource.getWhere());
    }

    @Test
    void callerCollectionsAreCopiedAndNullElementsRejected() {
        // A mutable list is passed in and then grown. The operator must still hold one column, so
        // the test expects the factory to copy the list rather than keep it.
        List<Column> tableColumns = new ArrayList<>(List.of(column("a", define(INTEGER))));
        CreateTableOperator table = createTable("t", "", tableColumns);
        tableColumns.add(column("b", define(INTEGER)));
        assertEquals(1, table.getColumns().size());

        // The same check for varargs: changing the caller's array after the call must not change
        // the select's first column.
        ColumnAssignment[] selected = {assign("a", X)};
        SelectOperator select = select(columns(selected), dual());
        selected[0] = assign("b", X);
        assertEquals(name("a"), select.getColumns().get(0).getColumnName());

        // A null element among the varargs is expected to fail at once with NullPointerException,
        // both for select columns and for table columns.
        assertThrows(NullPointerException.class, () -> select(columns(assign("a", X), null), dual()));
        assertThrows(NullPointerException.class, () -> createTable("t", "", column("a", define(INTEGER)), null));
    }

    @Test
    void tableAndSelectSourcesGetFreshIdsUnlessGiven() {
        UUID id = UUID.randomUUID();
        // Two references to the same table get different random ids, so the id tells apart two
        // uses of one table. Passing an explicit id keeps that id.
        assertNotEquals(table("t").getId(), table("t").getId());
        assertEquals(id, table(id, null, name("t")).getId());

        SelectOperator select = plainSelect();
        // Wrapping the same select twice also gives two distinct ids, unless an id is passed in.
        assertNotEquals(from(select).getId(), from(select).getId());
        assertEquals(id, from(id, select).getId());
    }
}
