package com.cyvano.vpn.db.sqlite.filter;

/**
 * A column and the sort order text that FilterableBaseDao appends after it in an ORDER BY clause.
 */
public class FilterPair {
    private final String column;
    private final String sortOrder;

    public FilterPair(String column, String sortOrder) {
        this.column = column;
        this.sortOrder = sortOrder;
    }

    public String getColumn() {
        return this.column;
    }

    public String getSortOrder() {
        return this.sortOrder;
    }
}
