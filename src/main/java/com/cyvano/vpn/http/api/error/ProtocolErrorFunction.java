package com.cyvano.vpn.http.api.error;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;

import network.HttpStatusFilter;
import network.JsonParser;

/**
 * Used to determine if there has been an error generated when trying to execute
 * a protocol API
 *
 */
public class ProtocolErrorFunction extends HttpStatusFilter{

	/**
	 * Parses the response body as a ResponseError JSON document. The stream must be non-null.
	 */
	@Override
	public Func1 fallback() {
		return inputStream -> {
			Intrinsics.checkNotNull(inputStream);
			return new JsonParser(ResponseError.class).parse((InputStream) inputStream);
		};
	}

	/**
	 * Expects the ResponseError parsed by fallback(); any other type throws ClassCastException.
	 */
	@Override
	public Throwable toThrowable(Object o) {
		return createThrowable((ResponseError) o);
	}

	/**
	 * Every error code maps to ProtocolErrorThrowable; there is no code-specific subtype.
	 */
	public BaseErrorThrowable createThrowable(ResponseError responseError) {
		Intrinsics.checkNotNullParameter(responseError, "responseError");
		return new ProtocolErrorThrowable(responseError);
	}

	/**
	 * Error thrown when something goes wrong with Protocol API calls
	 *
	 */
	public static final class ProtocolErrorThrowable extends BaseErrorThrowable {

		public ProtocolErrorThrowable(ResponseError responseError){
			super(responseError);
			Intrinsics.checkNotNullParameter(responseError, "responseError");
		}
	}

}
