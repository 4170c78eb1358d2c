package com.cyvano.vpn.http.api;

import kotlin.jvm.internal.Intrinsics;

import network.OkHttpRequestExecutor;
import network.RequestMapper;

import okhttp3.Request;

/**
 * Used as the request executor function for our VPN related APIs. It applies the bearer
 * authorization header to requests when an access token is available
 *
 */
public class VpnAuthRequestExecutorFunction extends RequestMapper {

    private final AuthInfo authInfo;

    public VpnAuthRequestExecutorFunction(OkHttpRequestExecutor requestExecutorFunction,
                                          AuthInfo authInfo) {
        super(requestExecutorFunction);

        // These checks run after super(), so a null executor has already been handed to
        // RequestMapper.
        Intrinsics.checkNotNullParameter(requestExecutorFunction, "requestExecutorFunction");
        Intrinsics.checkNotNullParameter(authInfo, "authInfo");
        this.authInfo = authInfo;
    }

    @Override
    public Request prepareRequest(Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // With no access token, the request passes through unchanged and carries no Authorization
        // header. An empty token is not null and still produces a header.
        if (authInfo.getAccessToken() == null) return request;
        // The header value is "Bearer " plus the token, so token "abc" gives "Bearer abc".
        Request newRequest = request.newBuilder().addHeader("Authorization", "Bearer " + authInfo.getAccessToken())
                .build();
        Intrinsics.checkNotNullExpressionValue(newRequest, "build(...)");

        return newRequest;

    }
}
