/*
 * Holds the fields of an HTTP-layer LoginResponse: access and refresh tokens, account type and
 * status as ints, two epoch longs and an email. The second constructor checks the response for
 * null and copies each getter in parameter order. The fields are not final, but the class offers
 * no method that changes them, so values stay as constructed; equality, hashing and the text form
 * cover all seven.
 */
package com.cyvano.vpn.sdk.model;

import com.cyvano.vpn.http.api.model.auth.LoginResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * A wrapper for LoginResponse.
 */
public final class VpnLoginResponse {
    private String accessToken;
    private String refreshToken;
    private int accountType;
    private int accountStatus;
    private long accessExpireEpoch;
    private long subEndEpoch;
    private String email;

    public VpnLoginResponse(String accessToken, String refreshToken, int accountType, int accountStatus, long accessExpireEpoch, long subEndEpoch, String email) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.accountType = accountType;
        this.accountStatus = accountStatus;
        this.accessExpireEpoch = accessExpireEpoch;
        this.subEndEpoch = subEndEpoch;
        this.email = email;
    }

    public VpnLoginResponse(LoginResponse loginResponse) {
        // checkResponse wraps only the first getter call, which suffices because arguments
        // evaluate left to right and the null check therefore runs before any other getter.
        this(checkResponse(loginResponse).getAccessToken(), loginResponse.getRefreshToken(), loginResponse.getAccountType(), loginResponse.getAccountStatus(), loginResponse.getAccessExpireEpoch(), loginResponse.getSubEndEpoch(), loginResponse.getEmail());
    }

    private static LoginResponse checkResponse(LoginResponse loginResponse) {
        Intrinsics.checkNotNullParameter(loginResponse, "loginResponse");
        return loginResponse;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VpnLoginResponse)) return false;

        VpnLoginResponse that = (VpnLoginResponse) other;

        if (!Intrinsics.areEqual(this.accessToken, that.accessToken)) return false;
        if (!Intrinsics.areEqual(this.refreshToken, that.refreshToken)) return false;
        // Ints and longs compare with ==, while the strings use a null-tolerant comparison, so two
        // instances with null tokens can still be equal.
        if (this.accountType != that.accountType) return false;
        if (this.accountStatus != that.accountStatus) return false;
        if (this.accessExpireEpoch != that.accessExpireEpoch) return false;
        if (this.subEndEpoch != that.subEndEpoch) return false;
        return Intrinsics.areEqual(this.email, that.email);
    }

    @Override
    public int hashCode() {
        // Null strings contribute 0 and the ints are added directly; for example with all strings
        // null and both ints and both epochs 0, every step keeps the result at 0.
        int result = this.accessToken == null ? 0 : this.accessToken.hashCode();
        result = 31 * result + (this.refreshToken == null ? 0 : this.refreshToken.hashCode());
        result = 31 * result + this.accountType;
        result = 31 * result + this.accountStatus;
        result = 31 * result + Long.hashCode(this.accessExpireEpoch);
        result = 31 * result + Long.hashCode(this.subEndEpoch);
        result = 31 * result + (this.email == null ? 0 : this.email.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "VpnLoginResponse("
                + "accessToken=" + this.accessToken + ", "
                + "refreshToken=" + this.refreshToken + ", "
                + "accountType=" + this.accountType + ", "
                + "accountStatus=" + this.accountStatus + ", "
                + "accessExpireEpoch=" + this.accessExpireEpoch
                + ", subEndEpoch=" + this.subEndEpoch + ", "
                + "email=" + this.email + ")";
    }
}
