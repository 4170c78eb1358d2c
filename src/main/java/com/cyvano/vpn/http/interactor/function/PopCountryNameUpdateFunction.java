/*
 * Updates pop country names for the locale fixed at construction, but only when the argument is a
 * SqliteDatabaseWrapper. In that case it emits TRUE; otherwise it emits FALSE without touching the
 * database.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.db.sqlite.dao.PopDao;

import data.sqlite.SqliteDatabaseWrapper;
import data.sqlite.SupportDatabase;

import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

/**
 * Updates the country names of the Pops in the database for the given locale.
 */
public final class PopCountryNameUpdateFunction implements Func1<Object, Observable<?>> {
    private final Locale locale;

    public PopCountryNameUpdateFunction(Locale locale) {
        this.locale = locale;
    }

    @Override
    public Observable<?> call(Object sqlDatabase) {
        if (sqlDatabase instanceof SqliteDatabaseWrapper) {
            // The update runs synchronously inside call, before anything subscribes to the
            // returned Observable.
            new PopDao().updateCountryNames((SupportDatabase) sqlDatabase, this.locale);
            return Observable.just(Boolean.TRUE);
        }

        return Observable.just(Boolean.FALSE);
    }
}
