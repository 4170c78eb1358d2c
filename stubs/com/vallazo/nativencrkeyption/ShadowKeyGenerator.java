/*
 * Stands in for the native library "native-keygen" behind KeyGenerator's native methods, which
 * cannot load on the JVM. Registered with Robolectric in robolectric.properties. Generates a
 * random 256-bit key on first use and keeps it in the app's private SharedPreferences;
 * generateNew replaces it.
 */
package com.vallazo.nativencrkeyption;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(KeyGenerator.class)
public class ShadowKeyGenerator {
    private static final String PREFERENCES = "native-keygen";
    private static final String KEY = "key";

    /** Replaces the class initialiser, whose System.loadLibrary call has no library to find. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected byte[] generate(Context context) {
        String stored = preferences(context).getString(KEY, null);
        return stored != null ? Base64.decode(stored, Base64.NO_WRAP) : generateNew(context);
    }

    @Implementation
    protected byte[] generateNew(Context context) {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        preferences(context).edit().putString(KEY, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        return key;
    }

    /** 0: no error; KeyGenerator maps only 1 to 15 to exceptions. */
    @Implementation
    protected int getError() {
        return 0;
    }

    @Implementation
    protected String getErrorString() {
        return "";
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
