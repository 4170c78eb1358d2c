/*
 * Translates transport errors before the generic data rules apply: EmptyResponseException becomes
 * NetworkNotAvailableFailure; unknown hosts, timeouts, TLS handshake failures and HTTP/2 stream
 * resets become NetworkErrorFailure; anything else goes on to DataThrowableMapper.
 */
package com.cyvano.vpn.sdk.features.create.data.failure.map;

import com.cyvano.vpn.sdk.features.create.data.failure.NetworkErrorFailure;
import com.cyvano.vpn.sdk.features.create.data.failure.NetworkNotAvailableFailure;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import okhttp3.internal.http2.StreamResetException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import network.EmptyResponseException;

public class NetworkThrowableMapper extends DataThrowableMapper {
    @Override
    public Throwable mapThrowable(Throwable throwable) {
        // The checks use instanceof, so subclasses match too. SocketTimeoutException needs its own
        // test because it is an IOException, not a java.util.concurrent.TimeoutException.
        if (throwable instanceof EmptyResponseException) {
            return new NetworkNotAvailableFailure();
        }
        if (throwable instanceof UnknownHostException) {
            return new NetworkErrorFailure();
        }
        if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {
            return new NetworkErrorFailure();
        }
        if (throwable instanceof SSLHandshakeException) {
            return new NetworkErrorFailure();
        }
        if (throwable instanceof StreamResetException) {
            return new NetworkErrorFailure();
        }
        return super.mapThrowable(throwable);
    }
}
