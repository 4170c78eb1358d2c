/*
 * Receives the authorization code from the web page together with the action that led to it.
 */
package app.sso;

public interface SsoCallback {
    void onCodeReceived(String code, SsoFragment.AuthAction action);
}
