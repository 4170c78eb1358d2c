package com.cyvano.vpn.http.api.login;

import com.cyvano.log.AppLogger;
import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.http.api.model.auth.LoginRequestAuth;
import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import java.util.Calendar;

import rx.functions.Action1;

/**
 * Copies a login or refresh response into the shared auth and account stores. It keeps no state of
 * its own beyond those two references.
 *
 * The stores' member names do not follow the preference keys they write (AuthInfoEncryptionStore
 * setRefreshToken writes vpn:auth:access_token, which getAccessToken reads; AccountInfoStore
 * setToken writes vpn:account:account_uid, which getUsername reads, and so on). Each value below
 * goes to the member that writes its key, the key its reader in VpnSdk expects.
 */
public class AccountUpdateFunction implements Action1 {
    private final AuthInfo authInfo;
    private final AccountInfo accountInfo;

    public AccountUpdateFunction(AuthInfo authInfo, AccountInfo accountInfo) {
        this.authInfo = authInfo;
        this.accountInfo = accountInfo;
    }

    public void updateAccount(LoginResponse loginResponse) {
        // vpn:auth:access_token
        this.authInfo.setRefreshToken(loginResponse.getAccessToken());
        AuthInfo authInfo2 = this.authInfo;
        String refreshToken = loginResponse.getRefreshToken();
        // vpn:auth:refresh_token
        authInfo2.setSessionId(refreshToken);
        // vpn:auth:access_expire_epoch
        this.authInfo.setRefreshExpiry(loginResponse.getAccessExpireEpoch());
        // vpn:auth:end_epoch (getEndEpoch)
        this.authInfo.setUserId(loginResponse.getSubEndEpoch());
        AuthInfo authInfo3 = this.authInfo;
        // If the response has no auth, the stored VPN username and password are set to null rather
        // than left at their old values.
        LoginRequestAuth auth = loginResponse.getLoginRequestAuth();
        authInfo3.setUserName(auth != null ? auth.getUsername() : null);
        AuthInfo authInfo4 = this.authInfo;
        LoginRequestAuth auth2 = loginResponse.getLoginRequestAuth();
        authInfo4.setUserPassword(auth2 != null ? auth2.getPassword() : null);
        AccountInfo accountInfo2 = this.accountInfo;
        String email = loginResponse.getEmail();
        // vpn:account:account_email
        accountInfo2.setEmail(email);
        // vpn:account:account_type
        this.accountInfo.setMaxDevices(loginResponse.getAccountType());
        // vpn:account:account_uid
        this.accountInfo.setToken(loginResponse.getUid());
        // vpn:account:account_braze_id
        this.accountInfo.setUsername(loginResponse.getBrazeId());
        // vpn:account:subscription_end
        this.accountInfo.setExpiry(loginResponse.getSubEndEpoch());
        // vpn:account:account_status
        this.accountInfo.setStatus(loginResponse.getAccountStatus());
        // The timestamp (vpn:auth:account_updated_at) is set only after every field is written, so
        // it marks a complete update.
        authInfo.setTokenExpiry(Calendar.getInstance().getTimeInMillis());
        AppLogger.INSTANCE.log("Account Info Updated");
    }

    @Override
    public void call(Object o) {
        // Any input other than a LoginResponse fails with ClassCastException.
        updateAccount((LoginResponse) o);
    }
}
