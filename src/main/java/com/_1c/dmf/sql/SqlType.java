/*
 * Lists the column types used by column definitions, type changes and constants.
 */
package com._1c.dmf.sql;

public enum SqlType {
    BOOLEAN,
    INTEGER,
    BIGINT,
    NUMERIC,
    VARCHAR,
    TIMESTAMP,
    BINARY
}
