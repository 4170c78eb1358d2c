/*
 * Runs server join queries through ServerJoinDao against the database that DatabaseHolder emits.
 * Each public method starts from observeDatabase and flatMaps every emitted database, cast to
 * SupportDatabase, into one query. Private helpers only move the database to the front of the DAO
 * arguments.
 */
package com.cyvano.vpn.http.interactor.get;

import java.util.Locale;

import rx.Observable;

import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;

import data.sqlite.DatabaseHolder;
import data.sqlite.SupportDatabase;

public class GetServers {
    private final DatabaseHolder getDatabase;
    private final ServerJoinDao serverJoinDao;
    private final ServerDao serverDao;

    public GetServers(DatabaseHolder getDatabase, ServerJoinDao serverJoinDao, ServerDao serverDao) {
        this.getDatabase = getDatabase;
        this.serverJoinDao = serverJoinDao;
        this.serverDao = serverDao;
    }

    private Observable queryByPair(String country, String city, SupportDatabase supportDatabase) {
        return this.serverJoinDao.getServersByCountryAndCity(supportDatabase, country, city);
    }

    private Observable queryByTriple(String country, String city, String protocol, SupportDatabase supportDatabase) {
        return this.serverJoinDao.getServersByCountryCityProtocol(supportDatabase, country, city, protocol);
    }

    private Observable queryByCode(String name, SupportDatabase supportDatabase) {
        return this.serverJoinDao.getServerByName(supportDatabase, name);
    }

    private Observable queryByFilters(String popName, FilterPair[] filterPairs, SupportDatabase supportDatabase) {
        return this.serverJoinDao.getServersByPopName(supportDatabase, popName, filterPairs);
    }

    /**
     * limit(1) passes only the first record from any emitted database's query, then unsubscribes
     * upstream and completes; with no record it completes empty. ServerToServerJoinFunction
     * returns this Observable.
     */
    public Observable getFirstServer(String name) {
        return getDatabase.observeDatabase()
                .flatMap(sqlDatabaseImpl -> queryByCode(name, (SupportDatabase) sqlDatabaseImpl))
                .limit(1);
    }

    /**
     * Country first, then city, as in the DAO call.
     */
    public Observable getServersByPair(String country, String city) {
        return this.getDatabase.observeDatabase()
                .flatMap(sqlDatabaseImpl -> queryByPair(country, city, (SupportDatabase) sqlDatabaseImpl));
    }

    public Observable getServersByTriple(String country, String city, String protocol) {
        // Lowercases eagerly, at call time, using the root locale. For example, "OpenVPN"
        // becomes "openvpn" before the query. A null protocol throws NullPointerException here.
        String lowerCase = protocol.toLowerCase(Locale.ROOT);
        return this.getDatabase.observeDatabase()
                .flatMap(sqlDatabaseImpl -> queryByTriple(country, city, lowerCase, (SupportDatabase) sqlDatabaseImpl));
    }

    /**
     * popName goes ahead of the filters; the varargs array is captured once and reused for every
     * database emission, and calling with no filters gives an empty array.
     */
    public Observable getServersFiltered(String popName, FilterPair... filterPairs) {
        return this.getDatabase.observeDatabase()
                .flatMap(sqlDatabaseImpl -> queryByFilters(popName, filterPairs, (SupportDatabase) sqlDatabaseImpl));
    }
}
