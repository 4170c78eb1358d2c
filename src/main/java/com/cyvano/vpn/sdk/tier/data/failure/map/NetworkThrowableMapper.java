/*
 * Maps connection-level exceptions to network failures before deferring to the data mapper. An
 * EmptyResponseException becomes NetworkNotAvailableFailure. Unknown hosts, timeouts, TLS
 * handshake failures and interrupted I/O become NetworkErrorFailure.
 */
package com.cyvano.vpn.sdk.tier.data.failure.map;

import java.io.InterruptedIOException;

import com.cyvano.vpn.sdk.tier.data.failure.NetworkErrorFailure;
import com.cyvano.vpn.sdk.tier.data.failure.NetworkNotAvailableFailure;

import network.EmptyResponseException;

public class NetworkThrowableMapper extends DataThrowableMapper {
    @Override
    public Throwable mapThrowable(Throwable throwable) {
        if (throwable instanceof EmptyResponseException) {
            return new NetworkNotAvailableFailure();
        } else if (throwable instanceof java.net.UnknownHostException) {
            return new NetworkErrorFailure();
        }  else if (throwable instanceof java.util.concurrent.TimeoutException) {
            return new NetworkErrorFailure();
        }  else if (throwable instanceof javax.net.ssl.SSLHandshakeException) {
            return new NetworkErrorFailure();
        }  else if (throwable instanceof InterruptedIOException) {
            return new NetworkErrorFailure();
        } else {
            return super.mapThrowable(throwable);
        }
    }
}
