package com._1c.dmf.sql;

/**
 * A name in SQL: of a table, column, index, view, constraint or schema. Identifiers compare,
 * and are equal, by name.
 */
public final class SqlIdentifier implements Comparable<SqlIdentifier> {

    private final String name;

    private SqlIdentifier(String name) {
        this.name = name;
    }

    public static SqlIdentifier name(String name) {
        return new SqlIdentifier(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(SqlIdentifier other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SqlIdentifier && name.equals(((SqlIdentifier) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
