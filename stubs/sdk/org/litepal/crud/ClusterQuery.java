package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the query LitePal's DataSupport.where returns (LitePal is not served by any
 * registry): the WHERE clause and the values bound to its '?' placeholders.
 */
public class ClusterQuery {

    private final String selection;
    private final String[] args;

    ClusterQuery(String[] conditions) {
        selection = conditions[0];
        args = Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /**
     * Only find exists here; LitePal's query also chains order, limit and offset.
     */
    public <T extends DataSupport> List<T> find(Class<T> modelClass) {
        return DataSupport.findRows(modelClass, selection, args);
    }
}
