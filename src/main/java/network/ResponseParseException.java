package network;

/**
 * Checked, so JsonParser passes it through Exceptions.propagate before throwing.
 */
public class ResponseParseException extends Exception {
    public ResponseParseException(String str, Throwable th) {
        super(str, th);
    }
}
