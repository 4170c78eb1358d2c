package network;

/**
 * Checked, so OkHttpRequestExecutor passes it through Z3.b_2.c before throwing.
 */
public class NetworkException extends Exception {
    public NetworkException(String str) {
        super(str);
    }

    public NetworkException(String str, Throwable th) {
        super(str, th);
    }
}
