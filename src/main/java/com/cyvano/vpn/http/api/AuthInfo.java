package com.cyvano.vpn.http.api;

/**
 * Used to define authentication information. Information is needed for the
 * auth headers with API calls that need authentication.
 */
public interface AuthInfo {

    /**
     * Set the expiry date for the auth token.
     *
     * @param tokenExpiry expiry date
     */
    void setTokenExpiry(long tokenExpiry);

    /**
     * Set the expiry date for the refresh token
     *
     * @param refreshExpiry expiry date
     */
    void setRefreshExpiry(long refreshExpiry);

    /**
     * Set the refresh token
     *
     * @param token token
     */
    void setRefreshToken(String token);

    /**
     * Set the user id for the current user
     *
     * @param userId user id
     */
    void setUserId(long userId);

    /**
     * Set the access token for the current user.
     *
     * @param newToken access token
     */
    void setAccessToken(String newToken);

    /**
     * Set the session id for the current user
     *
     * @param sessionId session id
     */
    void setSessionId(String sessionId);

    /**
     * Set the user's newest password for the current user
     *
     * @param newPassword user's password
     */
    void setPassword(String newPassword);

    /**
     * Get the current access token for the current user
     *
     * @return access token
     */
    String getAccessToken();

    /**
     * Set the VPN user name, stored encrypted
     *
     * @param value user name
     */
    void setUserName(String value);

    /**
     * Set the VPN password, stored encrypted
     *
     * @param value password
     */
    void setUserPassword(String value);
}
