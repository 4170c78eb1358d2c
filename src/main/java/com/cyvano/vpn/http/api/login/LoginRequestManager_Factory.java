/*
 * Supplies LoginRequestManager instances: get() takes the configuration CachedObservable and the
 * DeviceInfo from the two held providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.vpn.http.api.DeviceInfo;

import javax.inject.Provider;

import network.CachedObservable;

public final class LoginRequestManager_Factory implements Provider {

    private final Provider<CachedObservable> getConfigurationProvider;

    private final Provider<DeviceInfo> deviceInfoProvider;

    public LoginRequestManager_Factory(Provider<CachedObservable> getConfigurationProvider, Provider<DeviceInfo> deviceInfoProvider) {
        this.getConfigurationProvider = getConfigurationProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    public static LoginRequestManager_Factory create(Provider<CachedObservable> provider, Provider<DeviceInfo> provider2) {
        return new LoginRequestManager_Factory(provider, provider2);
    }

    /**
     * Usable without providers when both dependencies are already built; each call returns a new
     * manager.
     */
    public static LoginRequestManager newInstance(CachedObservable cachedObservable, DeviceInfo deviceInfo) {
        return new LoginRequestManager(cachedObservable, deviceInfo);
    }

    @Override
    public LoginRequestManager get() {
        return newInstance(this.getConfigurationProvider.get(), this.deviceInfoProvider.get());
    }
}
