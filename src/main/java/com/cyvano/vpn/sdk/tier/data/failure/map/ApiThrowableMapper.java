/*
 * Turns Retrofit HTTP errors into ApiCallFailure when the error body parses as an
 * ApiErrorResponse, and hands every other case to the network and data mappers it extends. The
 * body is read as text once and parsed with the injected Gson. A missing body or a parse failure
 * falls back to the parent chain, which for an HttpException ends in UnknownErrorException.
 */
package com.cyvano.vpn.sdk.tier.data.failure.map;

import retrofit2.HttpException;

import com.cyvano.vpn.sdk.tier.data.failure.ApiCallFailure;
import com.cyvano.vpn.sdk.tier.data.model.ApiErrorResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class ApiThrowableMapper extends NetworkThrowableMapper {
    private final Gson gson;

    public ApiThrowableMapper(final Gson gson) {
        super();
        this.gson = gson;
    }

    @Override
    public Throwable mapThrowable(Throwable throwable) {
        if (throwable instanceof HttpException) {
            ResponseBody resp = ((HttpException) throwable).response().errorBody();
            String s = null;
            if (resp != null) {
                try {
                    // string() consumes the body, so it is read only once here and the text is
                    // reused below.
                    s = resp.string();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            Throwable err = null;
            if (s != null) {
                try {
                    final ApiErrorResponse response = gson.fromJson(
                            s,
                            ApiErrorResponse.class
                    );
                    // An empty error body parses to null
                    err = response != null
                            ? new ApiCallFailure(response.getCode())
                            : super.mapThrowable(throwable);
                } catch (final JsonSyntaxException ignored) {
                    // Non-JSON bodies, such as an HTML error page, fall back to the parent chain
                    // instead of failing the mapping.
                    err = super.mapThrowable(throwable);
                }
                if (err != null) {
                    return err;
                }
            }
            err = super.mapThrowable(throwable);
            return err;
        }
        return super.mapThrowable(throwable);
    }
}
