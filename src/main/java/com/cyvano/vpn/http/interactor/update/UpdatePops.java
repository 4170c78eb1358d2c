/*
 * Turns a list of JSON server records into Pop models and hands them to StorePops, returning the
 * Observable that StorePops gives back. Each server yields one Pop. Its country name is localized
 * into the device language through a Locale built from that language and the server's country
 * code. The DAO is exposed through a static accessor so PopSaver can upsert single pops.
 */
package com.cyvano.vpn.http.interactor.update;

import rx.Observable;

import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.api.model.json.JsonServer;
import com.cyvano.vpn.http.interactor.store.StorePops;
import com.cyvano.vpn.models.Pop;

import data.sqlite.DatabaseHolder;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Converts servers into pops and stores them.
 */
public final class UpdatePops {

    private final StorePops storePops;
    private final DatabaseHolder getDatabase;
    private final PopDao popDao;
    private final DeviceInfo deviceInfo;

    public UpdatePops(StorePops storePops,
                      DatabaseHolder getDatabase,
                      PopDao popDao,
                      DeviceInfo deviceInfo) {
        if (storePops == null) throw new NullPointerException("storePops");
        this.storePops = storePops;

        if (getDatabase == null) throw new NullPointerException("getDatabase");
        this.getDatabase = getDatabase;

        if (popDao == null) throw new NullPointerException("popDao");
        this.popDao = popDao;

        if (deviceInfo == null) throw new NullPointerException("deviceInfo");
        this.deviceInfo = deviceInfo;
    }

    /**
     * Static accessor that lets PopSaver, in this package, reach the private DAO.
     */
    public static final PopDao getPopDao(UpdatePops updatePops) {
        return updatePops.popDao;
    }

    /**
     * Fails fast on a null list. The conversion runs at call time, before anyone subscribes, and
     * an empty input passes an empty list to StorePops.
     */
    public Observable updatePops(List<JsonServer> serverList) {
        if (serverList == null) {
            throw new NullPointerException("serverList is null");
        }

        return storePops.store(toPops(serverList));
    }

    private List<Pop> toPops(List<JsonServer> serverList) {
        List<Pop> pops = new LinkedList<>();

        // Builds one Pop per server in input order; servers sharing a pop name each still produce
        // their own entry.
        for (final JsonServer server : serverList) {
            String countryCode = server.getCountryCode();

            Locale locale = new Locale(deviceInfo.getLanguage(), countryCode);

            String countryName = getCountryName(locale);

            pops.add(
                    Pop.builder()
                            // The pop key: the server's pop.
                            .setName(server.getPop())
                            .setCity(server.getCity())
                            .setCountry(countryName)
                            .setCountryCode(countryCode)
                            .setLatitude(server.getLatitude())
                            .setLongitude(server.getLongitude())
                            .build()
            );
        }
        return pops;
    }

    /**
     * Names the country in the locale's own language, so language "de" with code "FR" gives
     * "Frankreich". When no localized name exists, Java falls back to English and then to the
     * code.
     */
    private String getCountryName(Locale locale) {
        return locale.getDisplayCountry(locale);
    }
}
