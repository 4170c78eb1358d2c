/*
 * Runs pop join queries through PopJoinDao against the database that DatabaseHolder emits. Each
 * public method starts from observeDatabase and flatMaps every emitted database, cast to
 * SupportDatabase, into one DAO query. The private helpers only reorder arguments so the database
 * comes first, as the DAO methods take it. Results of all queries are merged into the returned
 * Observable.
 */
package com.cyvano.vpn.http.interactor.get;

import rx.Observable;

import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;

import data.sqlite.DatabaseHolder;
import data.sqlite.SupportDatabase;

public class GetPops {
    private final DatabaseHolder getDatabase;
    private final PopJoinDao popJoinDao;

    public GetPops(DatabaseHolder getDatabase, PopJoinDao popJoinDao) {
        this.getDatabase = getDatabase;
        this.popJoinDao = popJoinDao;
    }

    private Observable queryByCode(String name, SupportDatabase supportDatabase) {
        return this.popJoinDao.getPopJoinsByName(supportDatabase, name);
    }

    private Observable queryByRegion(String country, SupportDatabase supportDatabase) {
        return this.popJoinDao.getPopJoinsByCountry(supportDatabase, country);
    }

    private Observable queryByCodePair(String country, String city, SupportDatabase supportDatabase) {
        return this.popJoinDao.getPopJoinsByCountryAndCity(supportDatabase, country, city);
    }

    public Observable getAllPops() {
        // Unlike the other public methods, this calls the DAO directly with no helper and no
        // filter. A database that is not a SupportDatabase fails the stream with
        // ClassCastException.
        return this.getDatabase.observeDatabase().flatMap(database -> popJoinDao.getPopJoins((SupportDatabase) database));
    }

    private Observable queryWithFilters(FilterPair[] filterPairs, SupportDatabase supportDatabase) {
        return this.popJoinDao.getPopJoinsFiltered(supportDatabase, filterPairs);
    }

    /**
     * The varargs array is captured as is and reused for every database emission; calling with no
     * filters passes an empty array.
     */
    public Observable getPopsFiltered(FilterPair... filterPairs) {
        return this.getDatabase.observeDatabase()
                .flatMap(sqlDatabaseImpl -> queryWithFilters(filterPairs, (SupportDatabase) sqlDatabaseImpl));
    }

    public Observable getPopsByCode(String name) {
        return this.getDatabase.observeDatabase().flatMap(sqlDatabaseImpl -> queryByCode(name, (SupportDatabase) sqlDatabaseImpl));
    }

    public Observable getPopsByRegion(String country) {
        return this.getDatabase.observeDatabase()
                .flatMap(sqlDatabaseImpl -> queryByRegion(country, (SupportDatabase) sqlDatabaseImpl));
    }

    /**
     * Country comes before city, here and in the DAO call.
     */
    public Observable getPopsByCodePair(String country, String city) {
        return this.getDatabase.observeDatabase()
                .flatMap(sqlDatabaseImpl -> queryByCodePair(country, city, (SupportDatabase) sqlDatabaseImpl));
    }
}
