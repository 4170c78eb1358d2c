/*
 * Turns a create-account reply into a BillingAccount that holds the reply's identifier, as one
 * shared Kotlin function object reused by every createAccount call.
 */
package com.cyvano.vpn.sdk.features.create.data.gateway;

import com.cyvano.vpn.sdk.features.create.data.datasource.AccountCreationDataSource;
import com.cyvano.vpn.sdk.features.create.domain.model.BillingAccount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ToBillingAccountMapper extends Lambda<BillingAccount> implements Function1<AccountCreationDataSource.CreateAccountResponse, BillingAccount> {
    public static final ToBillingAccountMapper INSTANCE = new ToBillingAccountMapper();

    ToBillingAccountMapper() {
        super(1);
    }

    /**
     * The identifier is passed to BillingAccount as read, with no check for a missing value.
     */
    public final BillingAccount toBillingAccount(AccountCreationDataSource.CreateAccountResponse createAccountResponse) {
        return new BillingAccount(createAccountResponse.getIdentifier());
    }

    @Override
    public BillingAccount invoke(AccountCreationDataSource.CreateAccountResponse createAccountResponse) {
        return toBillingAccount(createAccountResponse);
    }
}
