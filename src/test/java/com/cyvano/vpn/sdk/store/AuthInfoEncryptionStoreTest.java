/*
 * Writes a parsed login response through AccountUpdateFunction into an AuthInfoEncryptionStore and
 * an AccountInfoStore that share one SharedPreferences, then reads it back through a second
 * AuthInfoEncryptionStore built on the same preferences. Because the reading store is a new
 * instance, the values it returns must come from the preferences, not from the first store's
 * fields. The raw preference strings are also read directly to check that the VPN credentials are
 * not held there as plain text.
 */
package com.cyvano.vpn.sdk.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvano.vpn.http.api.login.AccountUpdateFunction;
import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A login response is kept in the stores, encrypted where the store encrypts, across instances. */
@RunWith(RobolectricTestRunner.class)
public class AuthInfoEncryptionStoreTest {

    @Test
    public void loginResponseIsStoredEncryptedAndReadBackByANewStore() throws Exception {
        // The default SharedPreferences of the Robolectric application is the only state the
        // writing and the reading stores have in common.
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The nested "auth" object carries the VPN user name and password, the two values the
        // raw-preference checks below look for.
        LoginResponse response = LoganSquare.parse("{\"access_token\":\"access-1\",\"refresh_token\":\"refresh-1\","
                + "\"access_expire_epoch\":1900000000,\"sub_end_epoch\":1924992000,\"email\":\"user@mail.example\","
                + "\"uid\":\"u-1001\",\"account_type\":1,\"account_status\":1,"
                + "\"auth\":{\"username\":\"vpn-user\",\"password\":\"vpn-secret\"}}", LoginResponse.class);

        // Both stores are built inline and dropped after the call, so nothing but the preferences
        // can carry the data to the reads below.
        new AccountUpdateFunction(new AuthInfoEncryptionStore(context, preferences), new AccountInfoStore(preferences)).call(response);

        AuthInfoEncryptionStore reopened = new AuthInfoEncryptionStore(context, preferences);
        assertEquals("access-1", reopened.getAccessToken());
        assertEquals("refresh-1", reopened.getRefreshToken());
        // The long literal selects assertEquals(long, long), matching the getter's long result
        // rather than boxing to Object.
        assertEquals(1900000000L, reopened.getAccessExpireEpoch());
        assertEquals("vpn-user", reopened.getUserName());
        assertEquals("vpn-secret", reopened.getUserPassword());
        // Reading the key straight from SharedPreferences skips the store's decoding, so this
        // checks what is actually kept, not what the store returns.
        assertFalse(preferences.getString("vpn:auth:user_password", "").contains("vpn-secret"));
        assertFalse(preferences.getString("vpn:auth:user_name", "").contains("vpn-user"));
        // getToken reads the account e-mail key, as VpnSdk.getVpnAccountInfo expects.
        assertEquals("user@mail.example", new AccountInfoStore(preferences).getToken());
    }
}
