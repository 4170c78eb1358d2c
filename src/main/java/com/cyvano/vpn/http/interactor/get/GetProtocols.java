/*
 * Runs protocol queries through ProtocolDao against the database that DatabaseHolder emits. Each
 * public method starts from observeDatabase and flatMaps every emitted database, cast to
 * SupportDatabase, into one DAO query. The private helpers move the database to the front of the
 * argument list, where the DAO methods take it. A database that is not a SupportDatabase fails the
 * stream with ClassCastException.
 */
package com.cyvano.vpn.http.interactor.get;

import rx.Observable;

import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.models.Server;

import data.sqlite.DatabaseHolder;
import data.sqlite.SupportDatabase;

public class GetProtocols {
    private final DatabaseHolder getDatabase;
    private final ProtocolDao protocolDao;

    /**
     * Package-private, so only code in this package, such as GetProtocols_Factory.newInstance, can
     * build one.
     */
    GetProtocols(DatabaseHolder getDatabase, ProtocolDao protocolDao) {
        this.getDatabase = getDatabase;
        this.protocolDao = protocolDao;
    }

    private Observable queryByNameAndFlag(String name, String protocol, boolean flag, SupportDatabase supportDatabase) {
        return this.protocolDao.getProtocolsByNameAndProtocol(supportDatabase, name, protocol, flag);
    }

    /**
     * Takes a protocol and cipher pair and forwards them to getProtocolsWithCipher in the same
     * order, followed by the flag.
     */
    private Observable queryByPairAndFlag(String protocol, String cipher, boolean flag, SupportDatabase supportDatabase) {
        return this.protocolDao.getProtocolsWithCipher(supportDatabase, protocol, cipher, flag);
    }

    private Observable queryByServer(Server server, String protocol, SupportDatabase supportDatabase) {
        return this.protocolDao.getProtocolsForServer(supportDatabase, server, protocol);
    }

    /**
     * Keeps the order server, flag, i, protocol, cipher when forwarding; protocol and cipher are
     * both String, so swapping them would still compile.
     */
    private Observable queryByServerOptions(Server server, boolean flag, int i, String protocol, String cipher, SupportDatabase supportDatabase) {
        return this.protocolDao.getServerProtocolsByOptions(supportDatabase, server, flag, i, protocol, cipher);
    }

    public Observable getProtocolsByNameAndFlag(String name, String protocol, boolean flag) {
        return getDatabase.observeDatabase()
                .flatMap(sqlDatabaseImpl -> queryByNameAndFlag(name, protocol, flag, (SupportDatabase) sqlDatabaseImpl));
    }

    public Observable getProtocolsByPairAndFlag(String protocol, String cipher, boolean flag) {
        return getDatabase.observeDatabase()
                .flatMap(sqlDatabaseImpl -> queryByPairAndFlag(protocol, cipher, flag, (SupportDatabase) sqlDatabaseImpl));
    }

    public Observable getProtocolsForServer(Server server, String protocol) {
        return getDatabase.observeDatabase()
                .flatMap(sqlDatabaseImpl -> queryByServer(server, protocol, (SupportDatabase) sqlDatabaseImpl));
    }

    public Observable getProtocolsForServerOptions(Server server, boolean flag, int i, String protocol, String cipher) {
        return this.getDatabase.observeDatabase()
                .flatMap(sqlDatabaseImpl -> queryByServerOptions(server, flag, i, protocol, cipher, (SupportDatabase) sqlDatabaseImpl));
    }
}
