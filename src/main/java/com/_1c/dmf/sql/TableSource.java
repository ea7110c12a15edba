package com._1c.dmf.sql;

/**
 * What a select or an update reads rows from.
 */
public interface TableSource {
}
