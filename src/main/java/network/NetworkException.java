package network;

/**
 * Checked, so OkHttpRequestExecutor passes it through Exceptions.propagate before throwing.
 */
public class NetworkException extends Exception {
    public NetworkException(String str) {
        super(str);
    }

    public NetworkException(String str, Throwable th) {
        super(str, th);
    }
}
