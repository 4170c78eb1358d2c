/*
 * Dagger module that offers the VpnAuthRequestExecutorFunction it is given as the RequestMapper,
 * returning the same object unchanged.
 */
package com.cyvano.vpn.http.di;

import com.cyvano.vpn.http.api.VpnAuthRequestExecutorFunction;

import network.RequestMapper;

@dagger.Module
public final class VpnApiModule {

    public final RequestMapper provideAuthRequestExecutorFunction(VpnAuthRequestExecutorFunction authRequestExecutorFunction) {
        return authRequestExecutorFunction;
    }
}
