/*
 * Fetches a key from the native library "native-keygen", which the static block loads when the
 * class is first initialised, and turns the library's error code into a typed exception. getKey
 * returns a process-wide cached array when one is present and otherwise calls the native
 * generator. resetAndGetNewKey always calls the native generator for a fresh key. Both methods
 * call the native producer first and only then read getError, using getErrorString on failure, so
 * the code and message belong to that same call. Every exception type here extends the unchecked
 * KeyGenerationException, so callers can catch that single base type.
 */
package com.vallazo.nativencrkeyption;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KeyGenerator {
    public static final Companion Companion = new Companion(null);

    private static byte[] cachedKey;

    private final native byte[] generate(Context context);

    private final native byte[] generateNew(Context context);

    private final native int getError();

    private final native String getErrorString();

    public static class KeyGenerationException extends RuntimeException {
        public KeyGenerationException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class KeyRetrievalException extends KeyGenerationException {
        public KeyRetrievalException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class GeneralKeyException extends KeyGenerationException {
        public GeneralKeyException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class KeyFormatException extends KeyGenerationException {
        public KeyFormatException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class KeyStorageException extends KeyGenerationException {
        public KeyStorageException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class KeyAccessDeniedException extends KeyGenerationException {
        public KeyAccessDeniedException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class KeyUnsupportedException extends KeyGenerationException {
        public KeyUnsupportedException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class KeyIntegrityException extends KeyGenerationException {
        public KeyIntegrityException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class KeyLibraryException extends KeyGenerationException {
        public KeyLibraryException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    public static final class EncryptionInvalidInput extends KeyGenerationException {
        public EncryptionInvalidInput(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
        }
    }

    /**
     * With a cached array present, returns it without calling native code or checking errors.
     * Otherwise the error mapping is: 15 gives KeyLibraryException, 8 KeyFormatException, 9 and 10
     * KeyStorageException, 11 KeyAccessDeniedException, 12 KeyUnsupportedException, 13
     * KeyIntegrityException, 14 the base KeyGenerationException, and 1 to 7 GeneralKeyException.
     * Any other value, such as 0 or 16, returns the key. For example, error 10 throws
     * KeyStorageException carrying the getErrorString() text.
     */
    public final byte[] getKey(Context context, boolean storeInCache) throws KeyGenerationException {
        Intrinsics.checkParameterIsNotNull(context, "context");
        byte[] key = cachedKey;
        if (key == null) {
            key = generate(context);
            // Reached only when the cache is empty, so false leaves it empty and every later
            // getKey call goes back to native code.
            cachedKey = storeInCache ? key : null;
            // The native side reports failures through an error code
            int error = getError();
            if (error != 15) {
                if (error == 8) {
                    throw new KeyFormatException(getErrorString());
                }
                if (error == 9 || error == 10) {
                    throw new KeyStorageException(getErrorString());
                }
                if (error == 11) {
                    throw new KeyAccessDeniedException(getErrorString());
                }
                if (error == 12) {
                    throw new KeyUnsupportedException(getErrorString());
                }
                if (error == 13) {
                    throw new KeyIntegrityException(getErrorString());
                }
                if (error == 14) {
                    throw new KeyGenerationException(getErrorString());
                }
                // Codes 1 to 7 share one type; the default branch is the success path for every
                // code not matched above.
                switch (error) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        throw new GeneralKeyException(getErrorString());
                    default:
                        // A success code paired with a null array from native code ends in a
                        // NullPointerException rather than a null return.
                        if (key == null) {
                            Intrinsics.throwNpe();
                        }
                        return key;
                }
            }
            throw new KeyLibraryException(getErrorString());
        }
        if (key == null) {
            Intrinsics.throwNpe();
        }
        return key;
    }

    /**
     * Skips the cache lookup because key starts as null, so native generateNew always runs. Its
     * result replaces whatever getKey had cached, or clears the cache when storeInCache is false.
     * Error codes map to the same exceptions as in getKey.
     */
    public final byte[] resetAndGetNewKey(Context context, boolean storeInCache) throws KeyGenerationException {
        Intrinsics.checkParameterIsNotNull(context, "context");
        byte[] key = null;
        if (key == null) {
            key = generateNew(context);
            cachedKey = storeInCache ? key : null;
            // The native side reports failures through an error code
            int error = getError();
            if (error != 15) {
                if (error == 8) {
                    throw new KeyFormatException(getErrorString());
                }
                if (error == 9 || error == 10) {
                    throw new KeyStorageException(getErrorString());
                }
                if (error == 11) {
                    throw new KeyAccessDeniedException(getErrorString());
                }
                if (error == 12) {
                    throw new KeyUnsupportedException(getErrorString());
                }
                if (error == 13) {
                    throw new KeyIntegrityException(getErrorString());
                }
                if (error == 14) {
                    throw new KeyGenerationException(getErrorString());
                }
                switch (error) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        throw new GeneralKeyException(getErrorString());
                    default:
                        if (key == null) {
                            Intrinsics.throwNpe();
                        }
                        return key;
                }
            }
            throw new KeyLibraryException(getErrorString());
        }
        if (key == null) {
            Intrinsics.throwNpe();
        }
        return key;
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // Runs on first use of the class, before any native method can be called; a library that
        // can't be loaded fails here with UnsatisfiedLinkError.
        System.loadLibrary("native-keygen");
    }
}
