/*
 * Reads one Android raw resource fully into a String in a charset chosen at construction, UTF-8
 * unless one is given. readRawResource opens the resource on each call, decodes it one char at a
 * time through a buffered reader and joins the chars, so every call reads the resource again.
 * Failures such as a missing resource or an unknown charset name are rethrown unchanged, not
 * wrapped.
 */
package com.cyvano.vpn.module.common.api.io;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class RawStringLoader implements ILoader<String> {
    static final String DEFAULT_CHAR_SET = "UTF-8";
    private final Context context;
    private final String charset;
    private final int resId;

    public RawStringLoader(Context context, int resId) {
        this(context, resId, "UTF-8");
    }

    public RawStringLoader(Context context, int resId, String charset) {
        // Keeping the application context avoids holding on to a shorter-lived caller context such
        // as an Activity.
        this.context = context.getApplicationContext();
        this.resId = resId;
        this.charset = charset;
    }
    public String readRawResource() throws IOException {
        try {
            InputStream inputStream = this.context.getResources().openRawResource(getResId());
            Charset charset = Charset.forName(getCharset());
            StringBuilder stringBuilder = new StringBuilder();
            // try-with-resources closes the reader, and with it the resource stream, even when
            // decoding throws.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset))) {
                int value;
                while ((value = reader .read()) != -1) {
                    stringBuilder.append((char) value);
                }
            }
            return stringBuilder.toString();
        } catch (Throwable throwable){
            // sneakyThrow never returns; this throw only tells the compiler that this path ends
            // here.
            throw sneakyThrow(throwable);
        }
    }

    public String getCharset() {
        return this.charset;
    }

    public int getResId() {
        return this.resId;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
