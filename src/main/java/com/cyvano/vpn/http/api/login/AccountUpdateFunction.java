package com.cyvano.vpn.http.api.login;

import a4.b_2;

import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.http.api.model.auth.LoginRequestAuth;
import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import java.util.Calendar;

import y0.a_2;

/**
 * Copies a login or refresh response into the shared auth and account stores. It keeps no state of
 * its own beyond those two references.
 */
public class AccountUpdateFunction implements b_2 {
    private final AuthInfo authInfo;
    private final AccountInfo accountInfo;

    public AccountUpdateFunction(AuthInfo authInfo, AccountInfo accountInfo) {
        this.authInfo = authInfo;
        this.accountInfo = accountInfo;
    }

    public void updateAccount(LoginResponse loginResponse) {
        this.authInfo.setAccessToken(loginResponse.getAccessToken());
        AuthInfo authInfo2 = this.authInfo;
        String refreshToken = loginResponse.getRefreshToken();
        authInfo2.setRefreshToken(refreshToken);
        this.authInfo.setTokenExpiration(loginResponse.getTokenExpiration());
        this.authInfo.setUsername(loginResponse.getUsername());
        AuthInfo authInfo3 = this.authInfo;
        // If the response has no auth, the stored VPN username and password are set to null rather
        // than left at their old values.
        LoginRequestAuth auth = loginResponse.getAuth();
        authInfo3.setVpnUsername(auth != null ? auth.getUsername() : null);
        AuthInfo authInfo4 = this.authInfo;
        LoginRequestAuth auth2 = loginResponse.getAuth();
        authInfo4.setVpnPassword(auth2 != null ? auth2.getPassword() : null);
        AccountInfo accountInfo2 = this.accountInfo;
        String email = loginResponse.getEmail();
        accountInfo2.setEmail(email);
        this.accountInfo.setAccountType(loginResponse.getAccountType());
        this.accountInfo.setSubscriptionStart(loginResponse.getSubscriptionStart());
        // The response username is written to both authInfo and accountInfo.
        this.accountInfo.setUsername(loginResponse.getUsername());
        this.accountInfo.setSubscriptionEnd(loginResponse.getSubscriptionEnd());
        this.accountInfo.setAccountStatus(loginResponse.getAccountStatus());
        // The timestamp is set only after every field is written, so it marks a complete update.
        authInfo.setLastUpdateTime(Calendar.getInstance().getTimeInMillis());
        a_2.a.b("Account Info Updated");
    }

    @Override
    public void d(Object o) {
        // Any input other than a LoginResponse fails with ClassCastException.
        updateAccount((LoginResponse) o);
    }
}
