/*
 * Holds the name of the header that carries the request signature.
 */
package com.cyvano.vpn.sdk.features.create.data.api;

public final class RequestSigningInterceptorKt {
    public static final String SIGNATURE_HEADER = "signature";
}
