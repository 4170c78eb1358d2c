package com.cyvano.vpn.http.api;

import kotlin.jvm.internal.Intrinsics;

import network.RequestMapper;
import network.RequestExecutorFunction;

import y3.B_2;

/**
 * Used as the request executor function for our VPN related APIs. It applies the bearer
 * authorization header to requests when an access token is available
 *
 */
public class VpnAuthRequestExecutorFunction extends RequestMapper {

    private final AuthInfo authInfo;

    public VpnAuthRequestExecutorFunction(RequestExecutorFunction requestExecutorFunction,
                                          AuthInfo authInfo) {
        super(requestExecutorFunction);

        // These checks run after super(), so a null executor has already been handed to
        // RequestMapper.
        Intrinsics.checkNotNullParameter(requestExecutorFunction, "requestExecutorFunction");
        Intrinsics.checkNotNullParameter(authInfo, "authInfo");
        this.authInfo = authInfo;
    }

    @Override
    public B_2 prepareRequest(B_2 request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // With no access token, the request passes through unchanged and carries no Authorization
        // header. An empty token is not null and still produces a header.
        if (authInfo.getAccessToken() == null) return request;
        // The header value is "Bearer " plus the token, so token "abc" gives "Bearer abc".
        B_2 newRequest = request.h().a("Authorization", "Bearer " + authInfo.getAccessToken())
                .b();
        Intrinsics.checkNotNullExpressionValue(newRequest, "build(...)");

        return newRequest;

    }
}
