package com.cyvano.vpn.http.interactor.get;

import W3.e_2;

import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;

import data.sqlite.DatabaseHolder;
import data.sqlite.SupportDatabase;

/**
 * Every public query asks the holder for its database when called, rather than holding one itself.
 */
public class GetServers {
    private final DatabaseHolder getDatabase;
    private final ServerJoinDao serverJoinDao;
    private final ServerDao serverDao;

    public GetServers(DatabaseHolder getDatabase, ServerJoinDao serverJoinDao, ServerDao serverDao) {
        this.getDatabase = getDatabase;
        this.serverJoinDao = serverJoinDao;
        this.serverDao = serverDao;
    }

    private e_2 queryByPair(String country, String city, SupportDatabase supportDatabase) {
        return this.serverJoinDao.getServersByCountryAndCity(supportDatabase, country, city);
    }

    private e_2 queryByTriple(String country, String city, String protocol, SupportDatabase supportDatabase) {
        return this.serverJoinDao.getServersByCountryCityProtocol(supportDatabase, country, city, protocol);
    }

    private e_2 queryByCode(String name, SupportDatabase supportDatabase) {
        return this.serverJoinDao.getServerByName(supportDatabase, name);
    }

    private e_2 queryByFilters(String popName, FilterPair[] filterPairs, SupportDatabase supportDatabase) {
        return this.serverJoinDao.getServersByPopName(supportDatabase, popName, filterPairs);
    }

    /**
     * The argument goes to getServerByName. ServerToServerJoinFunction passes a country here.
     */
    public e_2 getFirstServer(String name) {
        return getDatabase.observeDatabase()
                .r(sqlDatabaseImpl -> queryByCode(name, (SupportDatabase) sqlDatabaseImpl))
                .A(1);
    }

    public e_2 getServersByPair(String country, String city) {
        return this.getDatabase.observeDatabase()
                .r(sqlDatabaseImpl -> queryByPair(country, city, (SupportDatabase) sqlDatabaseImpl));
    }

    public e_2 getServersByTriple(String country, String city, String protocol) {
        // Lowercases eagerly, at call time, using the default locale. For example, "OpenVPN"
        // becomes "openvpn" before the query. A null protocol throws NullPointerException here.
        String lowerCase = protocol.toLowerCase();
        return this.getDatabase.observeDatabase()
                .r(sqlDatabaseImpl -> queryByTriple(country, city, lowerCase, (SupportDatabase) sqlDatabaseImpl));
    }

    /**
     * The filter array is captured by reference, so later changes to an explicit array show up in
     * the query. popName is passed through unchanged.
     */
    public e_2 getServersFiltered(String popName, FilterPair... filterPairs) {
        return this.getDatabase.observeDatabase()
                .r(sqlDatabaseImpl -> queryByFilters(popName, filterPairs, (SupportDatabase) sqlDatabaseImpl));
    }
}
