/*
 * Keeps three collaborators in final fields that the constructor sets once. The interface it
 * implements declares no methods, and no method of this class reads the fields yet.
 */
package com.cyvano.vpn.sdk.features.create.domain.service;

import com.cyvano.vpn.sdk.features.create.domain.DeviceInfoRepository;
import com.cyvano.vpn.sdk.features.create.domain.gateway.ExternalAccountCreationGateway;

/**
 * Holds the gateway, the TV flag and the device info store that VpnSdkAccountModule gives it.
 */
public final class DefaultAccountCreationService implements AccountCreationService {
    private final ExternalAccountCreationGateway externalAccountCreationGateway;
    /**
     * The caller supplies this flag; the class does not work out the device kind itself.
     */
    private final boolean isDeviceTv;
    private final DeviceInfoRepository deviceInfoRepository;

    public DefaultAccountCreationService(ExternalAccountCreationGateway externalAccountCreationGateway,
                                         boolean isDeviceTv,
                                         DeviceInfoRepository deviceInfoRepository) {
        this.externalAccountCreationGateway = externalAccountCreationGateway;
        this.isDeviceTv = isDeviceTv;
        this.deviceInfoRepository = deviceInfoRepository;
    }
}
