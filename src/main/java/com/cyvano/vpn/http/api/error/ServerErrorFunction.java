/*
 * Maps an HTTP error body from a server API call to a typed throwable. fallback() returns a
 * function that parses the response stream as JSON into a ResponseError. toThrowable casts the
 * object it receives to ResponseError and passes it to createThrowable, which selects a subclass
 * by the error code. Anything other than a ResponseError fails the cast with a ClassCastException.
 */
package com.cyvano.vpn.http.api.error;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;

import network.HttpStatusFilter;
import network.JsonParser;

/**
 * Used to determine if there has been an error generated when trying to execute
 * a server API
 *
 */
public class ServerErrorFunction extends HttpStatusFilter {

	@Override
	public Func1 fallback() {
		return inputStream -> {
			// A null stream throws NullPointerException here, before the JSON parser is built.
			Intrinsics.checkNotNull(inputStream);
			return new JsonParser(ResponseError.class).parse((InputStream) inputStream);
		};
	}

	@Override
	public Throwable toThrowable(Object o) {
		return createThrowable((ResponseError) o);
	}

	/**
	 * Code 1001 yields InvalidAuthTokenThrowable, 1105 yields ExpiredAuthTokenThrowable, and any
	 * other code yields ServerErrorThrowable. Both special types extend ServerErrorThrowable, so
	 * one catch on it handles all three, while the declared return type is the wider
	 * BaseErrorThrowable.
	 */
	public BaseErrorThrowable createThrowable(ResponseError responseError) {
		Intrinsics.checkNotNullParameter(responseError, "responseError");
		int code = responseError.getCode();
		if(code == 1001){
			return new InvalidAuthTokenThrowable(responseError);
		}else if(code == 1105){
			return new ExpiredAuthTokenThrowable(responseError);
		}
		return new ServerErrorThrowable(responseError);
	}

	/**
	 * Server error Thrown when something goes wrong with the server
	 *
	 */
	public static class ServerErrorThrowable extends BaseErrorThrowable {

		public ServerErrorThrowable(ResponseError responseError){
			super(responseError);
			Intrinsics.checkNotNullParameter(responseError, "responseError");
		}
	}

	/**
	 * Invalid authentication token
	 *
	 */
	public static final class InvalidAuthTokenThrowable extends ServerErrorThrowable {

		public InvalidAuthTokenThrowable(ResponseError responseError){
			super(responseError);
			Intrinsics.checkNotNullParameter(responseError, "responseError");
		}
	}

	/**
	 * Expired authentication token
	 *
	 */
	public static final class ExpiredAuthTokenThrowable extends ServerErrorThrowable {

		public ExpiredAuthTokenThrowable(ResponseError responseError){
			super(responseError);
			Intrinsics.checkNotNullParameter(responseError, "responseError");
		}
	}

}
