/*
 * Maps errors from the account-creation call: an HTTP error becomes an ApiCallFailure with its
 * status code when its error body parses as JSON, and every other case falls back to
 * NetworkThrowableMapper's rules.
 */
package com.cyvano.vpn.sdk.features.create.data.failure.map;

import retrofit2.HttpException;

import com.cyvano.vpn.sdk.features.create.data.failure.ApiCallFailure;
import com.cyvano.vpn.sdk.features.create.data.model.AccountCreationApiErrorResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.cyvano.log.AppLogger;

import okhttp3.ResponseBody;

public final class AccountCreationApiThrowableMapper extends NetworkThrowableMapper {
    private final Gson gson;

    public AccountCreationApiThrowableMapper(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Throwable mapThrowable(Throwable throwable) {
        if (!(throwable instanceof HttpException)) {
            return super.mapThrowable(throwable);
        }
        // The body is read once with string(), which consumes it; an IOException while reading
        // escapes as UncheckedIOException instead of being mapped.
        ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
        String body;
        try {
            body = errorBody != null ? errorBody.string() : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Throwable mapped = null;
        if (body != null) {
            try {
                // The parsed message is only logged, and the failure keeps just the status code: a
                // 400 with a JSON body gives ApiCallFailure(400). A body Gson rejects with
                // JsonSyntaxException, or a missing body, goes to super, which wraps the
                // HttpException in UnknownErrorException.
                AccountCreationApiErrorResponse accountCreationApiErrorResponse = this.gson.fromJson(body, AccountCreationApiErrorResponse.class);
                AppLogger.INSTANCE.error("Error response " + (accountCreationApiErrorResponse != null ? accountCreationApiErrorResponse.getMessage() : null));
                mapped = new ApiCallFailure(((HttpException) throwable).code());
            } catch (JsonSyntaxException unused) {
                mapped = super.mapThrowable(throwable);
            }
        }
        return mapped == null ? super.mapThrowable(throwable) : mapped;
    }
}
