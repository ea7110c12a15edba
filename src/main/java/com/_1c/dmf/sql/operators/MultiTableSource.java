/*
 * Lists several TableSources for one FROM in the given order. The test's from(a, b) returns [a, b]
 * with the same instances.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.TableSource;
import com.google.common.collect.ImmutableList;

/**
 * Several table sources listed in one FROM.
 */
public final class MultiTableSource implements TableSource {

    private final ImmutableList<TableSource> sources;

    MultiTableSource(ImmutableList<TableSource> sources) {
        this.sources = sources;
    }

    public ImmutableList<TableSource> getSources() {
        return sources;
    }
}
