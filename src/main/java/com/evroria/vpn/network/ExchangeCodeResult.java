/*
 * Carries the result of a code exchange in 18 mutable fields: token data (auth type, access and
 * refresh tokens, expiry, scope), profile data (subject, names, email) and account data (an id,
 * VPN username and password, subscription id and type). An instance can be built with every value,
 * with none, or through the mask constructor, which swaps each omitted argument for a default and
 * then calls the full constructor. Most fields have getters and setters, so callers can fill in or
 * patch an instance after it is built. equals, hashCode and toString all walk the 18 fields in
 * declaration order.
 */
package com.evroria.vpn.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExchangeCodeResult {
    /**
     * Every field is non-final and nullable, and none is checked, so any of them may be null after
     * the all-argument constructor.
     */
    private String auth_type;
    private String access_token;
    /**
     * expires_in and expires_at are separate values, each with a 0L default in the mask
     * constructor; nothing here derives one from the other.
     */
    private Long expires_in;
    private String token_type;

    private String scope;
    private String refresh_token;
    /**
     * sub and name have neither getter nor setter, so only the constructors set them, yet both
     * still count in equals and hashCode.
     */
    private String sub;
    private String nickname;
    private String name;
    private String given_name;
    private String family_name;
    private String email;
    private Long expires_at;
    /**
     * velvivia_id has a setter but no getter here, so within this class only equals, hashCode and
     * toString read it.
     */
    private Long velvivia_id;
    private String vpn_username;
    private String vpn_password;
    private Long subscription_id;
    private Long subscription_type;

    /**
     * Assigns all 18 arguments as given, so a null argument leaves that field null rather than
     * defaulted; only the mask constructor supplies the 0L defaults.
     */
    public ExchangeCodeResult(
        String auth_type, String access_token, Long expires_in, String token_type,
        String scope, String refresh_token, String sub, String nickname, String name,
        String given_name, String family_name, String email, Long expires_at,
        Long velvivia_id, String vpn_username, String vpn_password, Long subscription_id, Long subscription_type
    ) {
        this.auth_type = auth_type;
        this.access_token = access_token;
        this.expires_in = expires_in;
        this.token_type = token_type;
        this.scope = scope;
        this.refresh_token = refresh_token;
        this.sub = sub;
        this.nickname = nickname;
        this.name = name;
        this.given_name = given_name;
        this.family_name = family_name;
        this.email = email;
        this.expires_at = expires_at;
        this.velvivia_id = velvivia_id;
        this.vpn_username = vpn_username;
        this.vpn_password = vpn_password;
        this.subscription_id = subscription_id;
        this.subscription_type = subscription_type;
    }

    public ExchangeCodeResult() {
        // 0x3FFFF sets all 18 mask bits, so every field takes its default.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0x3FFFF, null);
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default.
    public ExchangeCodeResult(
        String auth_type, String access_token, Long expires_in, String token_type,
        String scope, String refresh_token, String sub, String nickname, String name,
        String given_name, String family_name, String email, Long expires_at,
        Long velvivia_id, String vpn_username, String vpn_password, Long subscription_id,
        Long subscription_type, int mask, DefaultConstructorMarker marker
    ) {
        // Only bits 0x4, 0x1000 and 0x2000 (expires_in, expires_at, velvivia_id) default to 0L. Every
        // other omitted field defaults to null. For example, mask 0x3FFFF (all 18 bits) yields
        // nulls everywhere except those three zeros. The 0x2000 test uses == 0 with swapped
        // branches, which gives the same result as the other tests.
        this(
            (mask & 1) != 0 ? null : auth_type, (mask & 2) != 0 ? null : access_token,
            (mask & 4) != 0 ? Long.valueOf(0L) : expires_in, (mask & 8) != 0 ? null : token_type,
            (mask & 0x10) != 0 ? null : scope, (mask & 0x20) != 0 ? null : refresh_token,
            (mask & 0x40) != 0 ? null : sub, (mask & 0x80) != 0 ? null : nickname,
            (mask & 0x100) != 0 ? null : name, (mask & 0x200) != 0 ? null : given_name,
            (mask & 0x400) != 0 ? null : family_name, (mask & 0x800) != 0 ? null : email,
            (mask & 0x1000) != 0 ? Long.valueOf(0L) : expires_at, (mask & 0x2000) == 0 ? velvivia_id : Long.valueOf(0L),
            (mask & 0x4000) != 0 ? null : vpn_username, (mask & 0x8000) != 0 ? null : vpn_password,
            (mask & 0x10000) != 0 ? null : subscription_id, (mask & 0x20000) != 0 ? null : subscription_type
        );
    }

    /**
     * Each setter replaces one field with no check. Since hashCode reads every field, any set call
     * changes the hash, so an instance must not be changed while it is a HashMap key or in a
     * HashSet.
     */
    public final void setVpnPassword(String vpn_password) {
        this.vpn_password = vpn_password;
    }

    public final void setVpnUsername(String vpn_username) {
        this.vpn_username = vpn_username;
    }

    public final void setVelviviaId(Long velvivia_id) {
        this.velvivia_id = velvivia_id;
    }

    /**
     * Getters return the stored value directly. On an instance from the no-argument constructor,
     * getExpiresIn and getExpiresAt return 0L and the other getters return null.
     */
    public final String getAccessToken() {
        return this.access_token;
    }

    public final String getAuthType() {
        return this.auth_type;
    }

    public final String getEmail() {
        return this.email;
    }

    public final Long getExpiresAt() {
        return this.expires_at;
    }

    public final Long getExpiresIn() {
        return this.expires_in;
    }

    public final String getFamilyName() {
        return this.family_name;
    }

    public final String getGivenName() {
        return this.given_name;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getRefreshToken() {
        return this.refresh_token;
    }

    public final String getScope() {
        return this.scope;
    }

    public final Long getSubscriptionId() {
        return this.subscription_id;
    }

    public final Long getSubscriptionType() {
        return this.subscription_type;
    }

    public final String getTokenType() {
        return this.token_type;
    }

    public final String getVpnPassword() {
        return this.vpn_password;
    }

    public final String getVpnUsername() {
        return this.vpn_username;
    }

    /**
     * Together with setRefreshToken, setExpiresIn and setExpiresAt, this lets a caller replace the
     * token data in place while the profile and subscription fields stay as they were.
     */
    public final void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

    public final void setAuthType(String auth_type) {
        this.auth_type = auth_type;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setExpiresAt(Long expires_at) {
        this.expires_at = expires_at;
    }

    public final void setExpiresIn(Long expires_in) {
        this.expires_in = expires_in;
    }

    public final void setFamilyName(String family_name) {
        this.family_name = family_name;
    }

    public final void setGivenName(String given_name) {
        this.given_name = given_name;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setRefreshToken(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    /**
     * Subscription id and type are set independently, and nothing here keeps them consistent with
     * each other.
     */
    public final void setSubscriptionId(Long subscription_id) {
        this.subscription_id = subscription_id;
    }

    public final void setSubscriptionType(Long subscription_type) {
        this.subscription_type = subscription_type;
    }

    /**
     * Stops with false at the first field that differs, using null-aware equality: two nulls
     * match, but null and 0L do not. So a no-argument instance differs from one built with all
     * nulls in the full constructor, because its two expiry fields and velvivia_id are 0L.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExchangeCodeResult)) {
            return false;
        }
        ExchangeCodeResult result = (ExchangeCodeResult) other;
        if (!Intrinsics.areEqual(this.auth_type, result.auth_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.access_token, result.access_token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expires_in, result.expires_in)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token_type, result.token_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scope, result.scope)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refresh_token, result.refresh_token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sub, result.sub)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, result.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, result.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.given_name, result.given_name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.family_name, result.family_name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, result.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expires_at, result.expires_at)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.velvivia_id, result.velvivia_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vpn_username, result.vpn_username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vpn_password, result.vpn_password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscription_id, result.subscription_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscription_type, result.subscription_type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold, with null counting as 0. For example, if only
        // auth_type is set, with hash h, the result is h times 31 to the 17th power, wrapped to
        // int, because the seventeen later steps each multiply by 31 and add 0. The all-null
        // instance and the default instance both hash to 0, since Long 0 hashes to 0.
        int result = this.auth_type == null ? 0 : this.auth_type.hashCode();
        result = result * 31 + (this.access_token == null ? 0 : this.access_token.hashCode());
        result = result * 31 + (this.expires_in == null ? 0 : this.expires_in.hashCode());
        result = result * 31 + (this.token_type == null ? 0 : this.token_type.hashCode());
        result = result * 31 + (this.scope == null ? 0 : this.scope.hashCode());
        result = result * 31 + (this.refresh_token == null ? 0 : this.refresh_token.hashCode());
        result = result * 31 + (this.sub == null ? 0 : this.sub.hashCode());
        result = result * 31 + (this.nickname == null ? 0 : this.nickname.hashCode());
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.given_name == null ? 0 : this.given_name.hashCode());
        result = result * 31 + (this.family_name == null ? 0 : this.family_name.hashCode());
        result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31 + (this.expires_at == null ? 0 : this.expires_at.hashCode());
        result = result * 31 + (this.velvivia_id == null ? 0 : this.velvivia_id.hashCode());
        result = result * 31 + (this.vpn_username == null ? 0 : this.vpn_username.hashCode());
        result = result * 31 + (this.vpn_password == null ? 0 : this.vpn_password.hashCode());
        result = result * 31 + (this.subscription_id == null ? 0 : this.subscription_id.hashCode());
        return result * 31 + (this.subscription_type == null ? 0 : this.subscription_type.hashCode());
    }

    @Override
    public String toString() {
        // Prints every field as name=value in declaration order, null as the text null, including
        // the token and password fields.
        return "ExchangeCodeResult(auth_type=" + this.auth_type + ", access_token=" + this.access_token
            + ", expires_in=" + this.expires_in + ", token_type=" + this.token_type + ", scope=" + this.scope
            + ", refresh_token=" + this.refresh_token + ", sub=" + this.sub + ", nickname=" + this.nickname
            + ", name=" + this.name + ", given_name=" + this.given_name + ", family_name=" + this.family_name
            + ", email=" + this.email + ", expires_at=" + this.expires_at + ", velvivia_id=" + this.velvivia_id
            + ", vpn_username=" + this.vpn_username + ", vpn_password=" + this.vpn_password
            + ", subscription_id=" + this.subscription_id + ", subscription_type=" + this.subscription_type + ")";
    }
}
