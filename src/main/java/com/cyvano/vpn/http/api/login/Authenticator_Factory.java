/*
 * Supplies Authenticator instances: get() asks each of the four held providers for its dependency
 * and passes them, in constructor order, to newInstance. create and the constructor only store the
 * providers, so no dependency is resolved until get() runs.
 */
package com.cyvano.vpn.http.api.login;

import javax.inject.Provider;

public final class Authenticator_Factory implements Provider {

    private final Provider<LoginRequestManager> loginRequestManagerProvider;

    private final Provider<LoginUpdateFunction> loginUpdateFunctionProvider;

    private final Provider<AccountUpdateFunction> accountUpdateFunctionProvider;

    private final Provider<LogoutUpdateFunction> logoutUpdateFunctionProvider;

    public Authenticator_Factory(Provider<LoginRequestManager> loginRequestManagerProvider, Provider<LoginUpdateFunction> loginUpdateFunctionProvider, Provider<AccountUpdateFunction> accountUpdateFunctionProvider, Provider<LogoutUpdateFunction> logoutUpdateFunctionProvider) {
        this.loginRequestManagerProvider = loginRequestManagerProvider;
        this.loginUpdateFunctionProvider = loginUpdateFunctionProvider;
        this.accountUpdateFunctionProvider = accountUpdateFunctionProvider;
        this.logoutUpdateFunctionProvider = logoutUpdateFunctionProvider;
    }

    public static Authenticator_Factory create(Provider<LoginRequestManager> loginRequestManagerProvider, Provider<LoginUpdateFunction> loginUpdateFunctionProvider, Provider<AccountUpdateFunction> accountUpdateFunctionProvider, Provider<LogoutUpdateFunction> logoutUpdateFunctionProvider) {
        return new Authenticator_Factory(loginRequestManagerProvider, loginUpdateFunctionProvider, accountUpdateFunctionProvider, logoutUpdateFunctionProvider);
    }

    /**
     * Calls the constructor directly, for use when the four collaborators are already built.
     */
    public static Authenticator newInstance(LoginRequestManager loginRequestManager, LoginUpdateFunction loginUpdateFunction, AccountUpdateFunction accountUpdateFunction, LogoutUpdateFunction logoutUpdateFunction) {
        return new Authenticator(loginRequestManager, loginUpdateFunction, accountUpdateFunction, logoutUpdateFunction);
    }

    @Override
    public Authenticator get() {
        // The providers are asked in argument order: request manager, login update, account
        // update, then logout update. This method keeps no instance, so each call builds a new
        // Authenticator.
        return newInstance(this.loginRequestManagerProvider.get(), this.loginUpdateFunctionProvider.get(),
                this.accountUpdateFunctionProvider.get(), this.logoutUpdateFunctionProvider.get());
    }
}
