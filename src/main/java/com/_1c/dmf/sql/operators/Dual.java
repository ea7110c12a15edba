package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.TableSource;

/**
 * The one-row table source of a select that reads no table.
 */
public final class Dual implements TableSource {

    Dual() {
    }
}
