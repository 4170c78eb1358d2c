/*
 * Builds AccountUpdateFunction instances: get() takes one AuthInfo and one AccountInfo from the
 * two held providers and passes them to newInstance, which calls the constructor directly.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.http.api.AuthInfo;

import javax.inject.Provider;

public final class AccountUpdateFunction_Factory implements Provider {

    private final Provider<AuthInfo> authInfoProvider;

    private final Provider<AccountInfo> accountInfoProvider;

    public AccountUpdateFunction_Factory(Provider<AuthInfo> authInfoProvider, Provider<AccountInfo> accountInfoProvider) {
        this.authInfoProvider = authInfoProvider;
        this.accountInfoProvider = accountInfoProvider;
    }

    public static AccountUpdateFunction_Factory create(Provider<AuthInfo> provider, Provider<AccountInfo> provider2) {
        return new AccountUpdateFunction_Factory(provider, provider2);
    }

    public static AccountUpdateFunction newInstance(AuthInfo authInfo, AccountInfo accountInfo) {
        return new AccountUpdateFunction(authInfo, accountInfo);
    }

    @Override
    public AccountUpdateFunction get() {
        // Nothing is cached here, so each call builds a new AccountUpdateFunction from whatever
        // the providers return at that moment.
        return newInstance(this.authInfoProvider.get(), this.accountInfoProvider.get());
    }
}
