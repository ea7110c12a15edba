/*
 * Sort direction of an OrderItem; in the test, bare orderBy expressions default to ASC.
 */
package com._1c.dmf.sql.operators;

public enum SortOrder {
    ASC,
    DESC
}
