/*
 * Supplies LoginUpdateFunction instances: get() takes an ExecutorChain and a LoginErrorFunction
 * from the two held providers and passes them to newInstance. create and the constructor only
 * store the providers, so neither dependency is resolved before get() runs.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.vpn.http.api.error.LoginErrorFunction;

import javax.inject.Provider;

import network.ExecutorChain;

public final class LoginUpdateFunction_Factory implements Provider {

    private final Provider<ExecutorChain> apiRequestProvider;

    private final Provider<LoginErrorFunction> loginErrorFunctionProvider;

    public LoginUpdateFunction_Factory(Provider<ExecutorChain> apiRequestProvider, Provider<LoginErrorFunction> loginErrorFunctionProvider) {
        this.apiRequestProvider = apiRequestProvider;
        this.loginErrorFunctionProvider = loginErrorFunctionProvider;
    }

    public static LoginUpdateFunction_Factory create(Provider<ExecutorChain> provider, Provider<LoginErrorFunction> provider2) {
        return new LoginUpdateFunction_Factory(provider, provider2);
    }

    /**
     * Calls the constructor directly, for use when both dependencies are already built.
     */
    public static LoginUpdateFunction newInstance(ExecutorChain executorChain, LoginErrorFunction loginErrorFunction) {
        return new LoginUpdateFunction(executorChain, loginErrorFunction);
    }

    @Override
    public LoginUpdateFunction get() {
        return newInstance(this.apiRequestProvider.get(), this.loginErrorFunctionProvider.get());
    }
}
