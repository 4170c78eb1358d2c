/*
 * Abstract EntityDao base that adds a static helper turning FilterPair entries into an SQL ORDER
 * BY clause. The static method forwards to the shared Companion instance.
 */
package com.cyvano.vpn.db.sqlite.dao;

import com.cyvano.vpn.db.sqlite.filter.FilterPair;

import data.sqlite.EntityDao;

public abstract class FilterableBaseDao<T> extends EntityDao<T> {
    public static final class Companion {

        private Companion() {

        }

        /**
         * Joins each column with its sort order, separated by ", ". For example, pairs (name, "
         * ASC") and (ping, " DESC") give " ORDER BY name ASC, ping DESC", and no pairs give "". No
         * space is added between column and order.
         */
        public final String buildOrderClause(FilterPair... filters) {

            StringBuilder orderClauseBuilder = new StringBuilder();

            if (filters.length != 0) {
                orderClauseBuilder.append(" ORDER BY ");
                for (int i = 0, length = filters.length; i < length; i++) {
                    if (i != 0) {
                        orderClauseBuilder.append(", ");
                    }
                    orderClauseBuilder.append(filters[i].getColumn());
                    orderClauseBuilder.append(filters[i].getSortOrder());
                }
            }
            return orderClauseBuilder.toString();
        }
    }

    public static final Companion Companion = new Companion();

    public static final String buildOrderClause(FilterPair... pairs) {
        return Companion.buildOrderClause(pairs);
    }

}
