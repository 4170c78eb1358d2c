/*
 * Transforms an HTTP response stream so that 200 responses pass through unchanged, while a stream
 * with no 200 response is routed through ResponseFunction, the subclass's error parser and
 * handleError, ending as an error.
 */
package com.cyvano.http.api;

import java.io.InputStream;

import okhttp3.Response;

import rx.Observable;
import rx.functions.Func1;

public abstract class ErrorFunc1<T>
    implements Func1<Observable<Response>, Observable<Response>> {

  public abstract Func1<InputStream, Observable<T>> getParseErrorFunction();

  public abstract Throwable handleError(T error);

  @Override
  public Observable<Response> call(Observable<Response> responseObservable) {

    return responseObservable
        .filter(response -> response.code() == 200)
        .switchIfEmpty(Observable.just(responseObservable)
            .flatMap(new ResponseFunction())
            .flatMap(getParseErrorFunction())
            .flatMap(error -> Observable.error(handleError(error))));
  }
}
