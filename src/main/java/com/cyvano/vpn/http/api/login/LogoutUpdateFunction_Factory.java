/*
 * Supplies LogoutUpdateFunction instances: get() takes an ExecutorChain and a LogoutErrorFunction
 * from the two held providers and passes them to newInstance. create and the constructor only
 * store the providers, so neither dependency is resolved before get() runs.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.vpn.http.api.error.LogoutErrorFunction;

import javax.inject.Provider;

import network.ExecutorChain;

public final class LogoutUpdateFunction_Factory implements Provider {

    private final Provider<ExecutorChain> apiRequestProvider;

    private final Provider<LogoutErrorFunction> logoutErrorFunctionProvider;

    public LogoutUpdateFunction_Factory(Provider<ExecutorChain> apiRequestProvider, Provider<LogoutErrorFunction> logoutErrorFunctionProvider) {
        this.apiRequestProvider = apiRequestProvider;
        this.logoutErrorFunctionProvider = logoutErrorFunctionProvider;
    }

    public static LogoutUpdateFunction_Factory create(Provider<ExecutorChain> provider, Provider<LogoutErrorFunction> provider2) {
        return new LogoutUpdateFunction_Factory(provider, provider2);
    }

    /**
     * Calls the constructor directly, for use when both dependencies are already built.
     */
    public static LogoutUpdateFunction newInstance(ExecutorChain executorChain, LogoutErrorFunction logoutErrorFunction) {
        return new LogoutUpdateFunction(executorChain, logoutErrorFunction);
    }

    @Override
    public LogoutUpdateFunction get() {
        return newInstance(this.apiRequestProvider.get(), this.logoutErrorFunctionProvider.get());
    }
}
