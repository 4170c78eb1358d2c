/*
 * Provides a factory that pairs a field name with the sort keyword ASC, padded with a space on
 * each side.
 */
package com.cyvano.vpn.db.sqlite.filter;

public abstract class Filter
{
    public static FilterPair ascending(String field)
    {
        return new FilterPair(field, " ASC ");
    }
}
