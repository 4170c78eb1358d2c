package com.cyvano.vpn.sdk.features.create.domain.service;

/**
 * Account creation as the SDK holds it; no caller asks it for anything yet.
 */
public interface AccountCreationService {
}
