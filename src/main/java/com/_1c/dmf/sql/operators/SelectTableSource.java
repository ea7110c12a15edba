package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.TableSource;

import java.util.UUID;

/**
 * A select used as a table source, told apart by its id.
 */
public final class SelectTableSource implements TableSource {

    private final UUID id;
    private final SelectOperator select;

    SelectTableSource(UUID id, SelectOperator select) {
        this.id = id;
        this.select = select;
    }

    public UUID getId() {
        return id;
    }

    public SelectOperator getSelect() {
        return select;
    }
}
