package com.cyvano.vpn.sdk.features.create.domain.model;

/**
 * Base URL of the account creation API and the key its requests are signed with.
 */
public final class AccountCreationConfiguration {
    private final String baseUrl;
    private final String apiKey;

    public AccountCreationConfiguration(String baseUrl, String apiKey) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final String getApiKey() {
        return apiKey;
    }
}
