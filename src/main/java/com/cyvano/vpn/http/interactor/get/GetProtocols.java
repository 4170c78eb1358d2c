package com.cyvano.vpn.http.interactor.get;

import W3.e_2;

import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.models.Server;

import data.sqlite.DatabaseHolder;
import data.sqlite.SupportDatabase;

public class GetProtocols {
    private final DatabaseHolder getDatabase;
    private final ProtocolDao protocolDao;

    /**
     * Package-private, so only code in this package, such as GetProtocols_Factory, can construct
     * it.
     */
    GetProtocols(DatabaseHolder getDatabase, ProtocolDao protocolDao) {
        this.getDatabase = getDatabase;
        this.protocolDao = protocolDao;
    }

    private e_2 queryByNameAndFlag(String name, String protocol, boolean flag, SupportDatabase supportDatabase) {
        return this.protocolDao.getProtocolsByNameAndProtocol(supportDatabase, name, protocol, flag);
    }

    private e_2 queryByPairAndFlag(String protocol, String cipher, boolean flag, SupportDatabase supportDatabase) {
        return this.protocolDao.getProtocolsWithCipher(supportDatabase, protocol, cipher, flag);
    }

    private e_2 queryByServer(Server server, String protocol, SupportDatabase supportDatabase) {
        return this.protocolDao.getProtocolsForServer(supportDatabase, server, protocol);
    }

    /**
     * Arguments reach getServerProtocolsByOptions in the same order: server, flag, i, protocol,
     * cipher.
     */
    private e_2 queryByServerOptions(Server server, boolean flag, int i, String protocol, String cipher, SupportDatabase supportDatabase) {
        return this.protocolDao.getServerProtocolsByOptions(supportDatabase, server, flag, i, protocol, cipher);
    }

    public e_2 getProtocolsByNameAndFlag(String name, String protocol, boolean flag) {
        return getDatabase.observeDatabase()
                .r(sqlDatabaseImpl -> queryByNameAndFlag(name, protocol, flag, (SupportDatabase) sqlDatabaseImpl));
    }

    /**
     * Looks up by protocol and cipher through getProtocolsWithCipher. The flag is forwarded
     * unchanged.
     */
    public e_2 getProtocolsByPairAndFlag(String protocol, String cipher, boolean flag) {
        return getDatabase.observeDatabase()
                .r(sqlDatabaseImpl -> queryByPairAndFlag(protocol, cipher, flag, (SupportDatabase) sqlDatabaseImpl));
    }

    /**
     * Unlike the triple server query, the protocol is passed to the DAO without changing its case.
     */
    public e_2 getProtocolsForServer(Server server, String protocol) {
        return getDatabase.observeDatabase()
                .r(sqlDatabaseImpl -> queryByServer(server, protocol, (SupportDatabase) sqlDatabaseImpl));
    }

    public e_2 getProtocolsForServerOptions(Server server, boolean flag, int i, String protocol, String cipher) {
        // The database is cast to SupportDatabase when the lambda runs. Any other type throws
        // ClassCastException.
        return this.getDatabase.observeDatabase()
                .r(sqlDatabaseImpl -> queryByServerOptions(server, flag, i, protocol, cipher, (SupportDatabase) sqlDatabaseImpl));
    }
}
