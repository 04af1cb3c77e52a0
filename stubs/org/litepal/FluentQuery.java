package org.litepal;

import java.util.Arrays;
import java.util.List;

/**
 * Stands in for LitePal's FluentQuery: where(fragment, args...), order(column), find(class).
 */
public class FluentQuery {
    private final String[] conditions;
    private String orderBy;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    /** Matching rows, never null. */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length), orderBy);
    }
}
