/*
 * Stores authentication values in SharedPreferences, with the name and password fields encrypted
 * and Base64-encoded through Encrypter. The constructor registers two migrations in a fixed order
 * and then runs StoreMigration.migrate(). On a fresh install, migrate() calls onInitialize to
 * encrypt any plaintext name and password. Otherwise it runs the migrations not yet applied.
 * Setters write through putValue, which uses apply(), or through removeKey, which uses commit(). A
 * null argument to a nullable setter removes the key instead of storing a value.
 */
package com.cyvano.vpn.sdk.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvano.vpn.http.api.AuthInfo;
import com.vallazo.nativencrkeyption.Encrypter;
import com.vallazo.nativencrkeyption.KeyGenerator;

import javax.crypto.BadPaddingException;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import com.cyvano.log.AppLogger;

/**
 * Auth values kept in SharedPreferences, some encrypted with Encrypter; schema changes run
 * through StoreMigration under the "auth:store_version" key.
 */
public final class AuthInfoEncryptionStore
        extends StoreMigration
        implements AuthInfo {

    public AuthInfoEncryptionStore(
            Context context,
            SharedPreferences sharedPreferences
    ) {
        // The store version lives under "auth:store_version" in the same preferences as the data
        // it describes.
        super("auth:store_version", sharedPreferences);

        // Both fields must be set before migrate() runs below, because onInitialize reads them
        // during construction.
        this.context = context;
        this.sharedPreferences = sharedPreferences;

        // Registration order defines the version numbers. This migration is index 0, so it runs
        // only when the saved version is 0.
        this.addMigration(new MigrationFromV1toV2FixStoringNullWord(
                sharedPreferences, this
        ));
        // This migration is index 1, so it runs when the saved version is 0 or 1.
        this.addMigration(new MigrationV2toV3NewEncryptionKeyOnDataCorruption(
                context, sharedPreferences, this
        ));

        // Must come after every addMigration call, because migrate() compares the saved count with
        // the list size. Any exception a migration rethrows escapes from this constructor.
        super.migrate();
    }

    private final Context context;
    private final SharedPreferences sharedPreferences;


    @Override
    public void onInitialize() {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();

        final String storePassword = this.sharedPreferences.getString("vpn:auth:password", null);
        if (storePassword != null) {
            editor.putString(
                    "vpn:auth:password",
                    Encrypter.encryptAndBase64Encode(this.context, storePassword, true)
            );
        }

        final String storeName = this.sharedPreferences.getString("vpn:auth:username", null);
        if (storeName != null) {
            editor.putString(
                    "vpn:auth:username",
                    Encrypter.encryptAndBase64Encode(this.context, storeName, true)
            );
        }

        // commit() writes synchronously, so the encrypted values reach disk before migrate() saves
        // the version with apply().
        editor.commit();
    }

    /**
     * Clears each field through its own setter. Numbers become 0, the session value becomes an
     * empty string, and nullable strings are removed. The key-reset migration calls this after a
     * decryption failure.
     */
    public void resetAll() {
        setRefreshExpiry(0L);
        setRefreshToken(null);
        setTokenExpiry(0L);
        setSessionId("");
        setUserId(0L);
        setPassword(null);
        setAccessToken(null);
        setUserName(null);
        setUserPassword(null);
    }

    public long getAccessExpireEpoch() {
        return this.sharedPreferences.getLong("vpn:auth:access_expire_epoch", 0L);
    }

    @Override
    public void setTokenExpiry(long expiry) {
        this.putValue(
                "vpn:auth:account_updated_at",
                expiry
        );
    }

    public String getUserPassword() {
        // Returns null when nothing is stored. Otherwise the stored text is decoded and decrypted,
        // and any decryption exception passes to the caller.
        final String rawValue = this.sharedPreferences.getString(
                "vpn:auth:user_password",
                null
        );

        if (rawValue != null) {
            return Encrypter.decryptBase64Encoded(this.context, rawValue, true);
        }

        return null;
    }


    @Override
    public void setRefreshExpiry(long expiry) {
        this.putValue("vpn:auth:access_expire_epoch", expiry);
    }

    public String getRefreshToken() {
        final String refreshToken = this.sharedPreferences.getString(
                "vpn:auth:refresh_token",
                ""
        );
        // Kotlin's checkNotNull throws NullPointerException if getString returned null, so callers
        // always receive a non-null string.
        Intrinsics.checkNotNull(refreshToken);
        return refreshToken;
    }

    @Override
    public void setRefreshToken(String value) {
        // A non-null value is stored as is through putValue. A null value removes the key
        // synchronously.
        if (value != null) {
            this.putValue("vpn:auth:access_token", value);
        } else {
            this.removeKey("vpn:auth:access_token");
        }
    }

    public long getEndEpoch() {
        return this.sharedPreferences.getLong("vpn:auth:end_epoch", 0L);
    }

    @Override
    public void setUserId(long value) {
        this.putValue(
                "vpn:auth:end_epoch",
                value
        );
    }

    @Override
    public String getAccessToken() {
        return this.sharedPreferences.getString(
                "vpn:auth:access_token",
                null
        );
    }

    @Override
    public void setAccessToken(String value) {
        // The value is encrypted before storing. A null value removes the key instead.
        if (value != null) {
            this.putValue(
                    "vpn:auth:username",
                    Encrypter.encryptAndBase64Encode(this.context, value, true)
            );
        } else {
            this.removeKey("vpn:auth:username");
        }
    }

    public String getUserName() {
        // Same decode-and-decrypt path as getUserPassword, returning null when the key is absent.
        final String rawValue = this.sharedPreferences.getString("vpn:auth:user_name", null);

        if (rawValue != null) {
            return Encrypter.decryptBase64Encoded(this.context, rawValue, true);
        }

        return null;
    }

    @Override
    public void setSessionId(String value) {
        this.putValue(
                "vpn:auth:refresh_token",
                value
        );
    }

    public void setUserPassword(String value) {
        if (value != null) {
            this.putValue(
                    "vpn:auth:user_password",
                    Encrypter.encryptAndBase64Encode(this.context, value, true)
            );
        } else {
            this.removeKey("vpn:auth:user_password");
        }
    }

    public void setUserName(String value) {
        if (value != null) {
            this.putValue(
                    "vpn:auth:user_name",
                    Encrypter.encryptAndBase64Encode(this.context, value, true)
            );
        } else {
            this.removeKey("vpn:auth:user_name");
        }
    }

    @Override
    public void setPassword(String value) {
        if (value != null) {
            this.putValue(
                    "vpn:auth:password",
                    Encrypter.encryptAndBase64Encode(this.context, value, true)
            );
        } else {
            this.removeKey("vpn:auth:password");
        }
    }


    /**
     * Dispatches on the runtime type to the matching typed editor call, then applies
     * asynchronously. For example, putValue(key, 5L) boxes to Long and goes to putLong. A String
     * goes to putString. Null falls through to the third branch, because instanceof is false for
     * null. Any other type throws NotImplementedError.
     */
    private void putValue(
            final String key,
            final Object value
    ) {
        final SharedPreferences.Editor editor = this.sharedPreferences.edit();

        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value == null || value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            throw new NotImplementedError();
        }

        editor.apply();
    }

    private void removeKey(String key) {
        // Uses commit() rather than apply(), so the removal is written synchronously before the
        // method returns.
        this.sharedPreferences.edit().remove(key).commit();
    }

    /**
     * Removes the user name and user password when their raw stored text is exactly "null". It
     * routes through the setters with null, so both keys are deleted with commit().
     */
    public static final class MigrationFromV1toV2FixStoringNullWord implements StoreMigration.MigrationVersion {
        public MigrationFromV1toV2FixStoringNullWord(
                final SharedPreferences sharedPreferences,
                final AuthInfoEncryptionStore authInfo
        ) {
            this.sharedPreferences = sharedPreferences;
            this.authInfo = authInfo;
        }

        private final SharedPreferences sharedPreferences;
        private final AuthInfoEncryptionStore authInfo;

        @Override
        public void run() {
            SharedPreferences.Editor editor = this.sharedPreferences.edit();

            //
            // User Name hit Edge Case of storing "null" word instead of a null char value
            //
            final String userNameString = this.sharedPreferences.getString(
                    "vpn:auth:user_name",
                    null
            );

            // Compares the raw stored text without decrypting it. The null check on the left keeps
            // equals from being called on null.
            if (userNameString != null && userNameString.equals("null")) {
                authInfo.setUserName(null);
            }

            //
            // User Password hit Edge Case of storing "null" word instead of a null char value
            //
            String passwordString = this.sharedPreferences.getString(
                    "vpn:auth:user_password",
                    null
            );

            if (passwordString != null && passwordString.equals("null")) {
                authInfo.setUserPassword(null);
            }
        }
    }

    /**
     * Resets the encryption key and the stored credentials when stored values can't be decrypted
     */
    public static final class MigrationV2toV3NewEncryptionKeyOnDataCorruption implements StoreMigration.MigrationVersion {
        public MigrationV2toV3NewEncryptionKeyOnDataCorruption(
                Context context,
                SharedPreferences sharedPreferences,
                AuthInfoEncryptionStore authInfo
        ) {
            this.context = context;
            this.sharedPreferences = sharedPreferences;
            this.authInfo = authInfo;
        }

        private final Context context;
        private final SharedPreferences sharedPreferences;
        private final AuthInfoEncryptionStore authInfo;

        /**
         * Decrypts the stored user name and password only to see whether decryption throws. The
         * decrypted values are discarded, and nothing is rewritten when both succeed.
         */
        @Override
        public void run() {
            try {
                //
                // User Name
                //
                final String userNameString = this.sharedPreferences.getString(
                        "vpn:auth:user_name",
                        null
                );

                if (userNameString != null) {
                    // The result is unused. The call matters only for whether it throws.
                    Encrypter.decryptBase64Encoded(this.context, userNameString, true);
                }

                //
                // Password
                //
                final String storePassword = this.sharedPreferences.getString("vpn:auth:password", null);

                if (storePassword != null) {
                    Encrypter.decryptBase64Encoded(this.context, storePassword, true);
                }
            } catch (final Exception e) {
                // Decryption may throw BadPaddingException without declaring it
                if (!(e instanceof BadPaddingException)) {
                    // Any other exception is rethrown. That stops runMigrations before
                    // saveVersion, so the version stays unsaved and the constructor throws.
                    throw e;
                }

                KeyGenerator keyGenerator = new KeyGenerator();
                // Creates a new key and then wipes the stored credentials through resetAll. Values
                // encrypted under the old key would not decrypt with the new one.
                keyGenerator.resetAndGetNewKey(this.context, false);
                authInfo.resetAll();

                // Log exception
                AppLogger.INSTANCE.error(e, "KeyGenerator: key is corrupt.");
            }
        }
    }
}
