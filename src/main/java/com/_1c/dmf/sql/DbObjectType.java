package com._1c.dmf.sql;

/**
 * What a rename operator renames.
 */
public enum DbObjectType {
    TABLE,
    VIEW,
    INDEX,
    COLUMN
}
