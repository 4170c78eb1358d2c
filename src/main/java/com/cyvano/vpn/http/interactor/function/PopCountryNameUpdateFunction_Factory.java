/*
 * Provides PopCountryNameUpdateFunction for dependency injection. get reads the Locale provider
 * and passes the value to newInstance, which calls the constructor directly.
 */
package com.cyvano.vpn.http.interactor.function;

import java.util.Locale;

import javax.inject.Provider;

public final class PopCountryNameUpdateFunction_Factory implements Provider<PopCountryNameUpdateFunction> {
    private Provider<Locale> localeProvider;

    public PopCountryNameUpdateFunction_Factory(Provider<Locale> localeProvider) {
        this.localeProvider = localeProvider;
    }

    public static PopCountryNameUpdateFunction newInstance(Locale locale) {
        return new PopCountryNameUpdateFunction(locale);
    }

    @Override // javax.inject.Provider
    public PopCountryNameUpdateFunction get() {
        return newInstance(this.localeProvider.get());
    }
}
