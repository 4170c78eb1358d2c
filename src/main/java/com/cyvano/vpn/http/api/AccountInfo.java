package com.cyvano.vpn.http.api;

/**
 * Used to define phone/user account information
 *
 */
public interface AccountInfo {

    /**
     * Get the user id for the account information
     *
     * @return user id
     */
    int getId();

    /**
     * Get the username for the user
     *
     * @return username
     */
    String getUsername();

    /**
     * Get the max number of devices the user can have attached to their account
     *
     * @return max number of devices
     */
    int getMaxDevices();

    /**
     * Sanitize and remove all information
     */
    void clear();

    /**
     * Set the max number of devices they can use on their account
     *
     * @param maxDevices max number of devices
     */
    void setMaxDevices(int maxDevices);

    /**
     * Get the email associated with their account
     * @return email
     */
    String getEmail();

    /**
     * Set the email for the account
     *
     * @param email email
     */
    void setEmail(String email);

    /**
     * Set the username for the account
     *
     * @param username username
     */
    void setUsername(String username);

    /**
     * Set the expiry date for the account
     *
     * @param expiry expiry date
     */
    void setExpiry(long expiry);

    /**
     * Set the token for the account
     * @param token token
     */
    void setToken(String token);

    /**
     * Expiry date when the users subscription expires
     *
     * @return date the subscription expires
     */
    long getExpiry();

    /**
     * Get the token for the account
     *
     * @return token
     */
    String getToken();

    /**
     * Whether the account is active
     *
     * @return if the users subscription is still active
     */
    boolean isActive();

    /**
     * Set the account status
     *
     * @param active account status
     */
    void setStatus(int active);

}
