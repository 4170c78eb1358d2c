/*
 * Holds the fields of a login reply: two tokens, account type and status codes, two epoch values,
 * an email, a nested auth object, a uid and a braze id. Each field carries its JSON key for
 * LoganSquare. The generated mapper builds instances with the no-argument constructor and the
 * setters, and serializes them through the getters. The two fuller constructors let code build a
 * response directly.
 */
package com.cyvano.vpn.http.api.model.auth;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class LoginResponse {

    @JsonField(name = "access_token")
    private String accessToken;
    @JsonField(name = "refresh_token")
    private String refreshToken;
    @JsonField(name = "account_type")
    private int accountType;
    @JsonField(name = "account_status")
    private int accountStatus;
    @JsonField(name = "access_expire_epoch")
    private long accessExpireEpoch;
    @JsonField(name = "sub_end_epoch")
    private long subEndEpoch;
    @JsonField(name = "email")
    private String email;
    @JsonField(name = "auth")
    private LoginRequestAuth loginRequestAuth;
    @JsonField(name = "uid")
    private String uid;
    @JsonField(name = "braze_id")
    private String brazeId;

    /**
     * Short form that leaves auth, uid and braze id null, so the mapper omits those keys when this
     * object is serialized.
     */
    public LoginResponse(String accessToken, String refreshToken, int accountType, int accountStatus, long accessExpireEpoch, long subEndEpoch, String email) {
        this(accessToken, refreshToken, accountType, accountStatus, accessExpireEpoch, subEndEpoch, email, null, null, null);
    }

    /**
     * Stores each argument as given, with no checks. Every reference field may be null.
     */
    public LoginResponse(String accessToken, String refreshToken, int accountType, int accountStatus, long accessExpireEpoch, long subEndEpoch, String email, LoginRequestAuth loginRequestAuth, String uid, String brazeId) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accountType = accountType;
        this.accountStatus = accountStatus;
        this.accessExpireEpoch = accessExpireEpoch;
        this.subEndEpoch = subEndEpoch;
        this.email = email;
        this.loginRequestAuth = loginRequestAuth;
        this.uid = uid;
        this.brazeId = brazeId;
    }

    /**
     * Used by the JSON mapper: reference fields start null and numeric fields start at 0 until the
     * setters fill them. Keys missing from the reply keep these defaults.
     */
    public LoginResponse() {
    }

    /**
     * Each getter below returns its field as stored, and each setter overwrites its field without
     * validation.
     */
    public long getAccessExpireEpoch() {
        return accessExpireEpoch;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getBrazeId() {
        return brazeId;
    }

    public String getEmail() {
        return email;
    }

    public LoginRequestAuth getLoginRequestAuth() {
        return loginRequestAuth;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getSubEndEpoch() {
        return subEndEpoch;
    }

    public String getUid() {
        return uid;
    }

    public void setAccessExpireEpoch(long accessExpireEpoch) {
        this.accessExpireEpoch = accessExpireEpoch;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setBrazeId(String brazeId) {
        this.brazeId = brazeId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoginRequestAuth(LoginRequestAuth loginRequestAuth) {
        this.loginRequestAuth = loginRequestAuth;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSubEndEpoch(long subEndEpoch) {
        this.subEndEpoch = subEndEpoch;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
