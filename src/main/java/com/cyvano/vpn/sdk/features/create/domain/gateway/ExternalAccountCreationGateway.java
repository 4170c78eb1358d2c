/*
 * One call turns email, password, os and uuid into a Single of the BillingAccount.
 */
package com.cyvano.vpn.sdk.features.create.domain.gateway;

import com.cyvano.vpn.sdk.features.create.domain.model.BillingAccount;

import io.reactivex.Single;

public interface ExternalAccountCreationGateway {
    Single<BillingAccount> createAccount(String email, String password, String os, String uuid);
}
