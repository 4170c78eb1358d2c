/*
 * Func1 that parses a response body stream into an instance of one fixed class with LoganSquare
 * and emits it as a single-item Observable. A parse failure becomes a ResponseParseException that
 * names the class's simple name, and the stream is closed on both success and failure.
 */
package network;

import java.io.IOException;
import java.io.InputStream;

import com.bluelinelabs.logansquare.LoganSquare;

import com.cyvano.log.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

public final class JsonParser implements Func1 {
    private final Class targetClass;

    public JsonParser(Class targetClass) {
        Intrinsics.checkNotNullParameter(targetClass, "targetClass");
        this.targetClass = targetClass;
    }

    public Observable parse(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        try {
            try {
                Observable result = Observable.just(LoganSquare.parse(inputStream, this.targetClass));
                Intrinsics.checkNotNullExpressionValue(result, "just(...)");
                return result;
            } catch (Exception e) {
                // The parse error e becomes the cause of ResponseParseException, and
                // Exceptions.propagate rethrows it as unchecked so it can leave a Func1.
                RuntimeException propagated = Exceptions.propagate(new ResponseParseException("Error parsing " + this.targetClass.getSimpleName(), e));
                Intrinsics.checkNotNullExpressionValue(propagated, "propagate(...)");
                throw propagated;
            }
        } finally {
            try {
                // Because this sits in finally, an IOException from close is only logged and never
                // replaces the parsed result or the parse error.
                inputStream.close();
            } catch (IOException e2) {
                AppLogger.INSTANCE.error(e2, "Failed to close input stream");
            }
        }
    }

    @Override
    public Object call(Object input) {
        return parse((InputStream) input);
    }
}
