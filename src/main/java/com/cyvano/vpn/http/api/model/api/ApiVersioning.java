/*
 * Holds two string constants, an API version number and a header name, plus a Companion instance
 * that has no members.
 */
package com.cyvano.vpn.http.api.model.api;

public final class ApiVersioning {
    public static final String API_VERSION = "3.1";
    public static final String VERSIONING_HEADER = "X-API-VERSION";
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
