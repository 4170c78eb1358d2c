package network;

import java.io.IOException;
import java.io.InputStream;

import com.bluelinelabs.logansquare.LoganSquare;

import e3.m_2;
import com.cyvano.log.AppLogger;

public final class JsonParser implements a4.e_2 {
    private final Class targetClass;

    public JsonParser(Class targetClass) {
        m_2.g(targetClass, "targetClass");
        this.targetClass = targetClass;
    }

    public W3.e_2 parse(InputStream inputStream) {
        m_2.g(inputStream, "inputStream");
        try {
            // The inner try converts parse failures. The outer finally closes the stream after
            // both success and failure.
            try {
                W3.e_2 result = W3.e_2.x(LoganSquare.parse(inputStream, this.targetClass));
                m_2.f(result, "just(...)");
                return result;
            } catch (Exception e) {
                // Any parse exception is wrapped with the target class name, e.g. "Error parsing
                // User".
                RuntimeException propagated = Z3.b_2.c(new ResponseParseException("Error parsing " + this.targetClass.getSimpleName(), e));
                m_2.f(propagated, "propagate(...)");
                throw propagated;
            }
        } finally {
            // Close failures are logged, not thrown, so they never replace the parse result or
            // error.
            try {
                inputStream.close();
            } catch (IOException e2) {
                AppLogger.INSTANCE.error(e2, "Failed to close input stream");
            }
        }
    }

    @Override
    public Object d(Object input) {
        return parse((InputStream) input);
    }
}
