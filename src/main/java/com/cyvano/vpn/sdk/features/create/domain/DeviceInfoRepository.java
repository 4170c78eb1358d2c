package com.cyvano.vpn.sdk.features.create.domain;

/**
 * Where the device's info for account creation is kept.
 */
public interface DeviceInfoRepository {
}
