package network;

/**
 * Raised by OkHttpRequestExecutor when no network is available, so no call was made and no
 * response exists.
 */
public class EmptyResponseException extends Exception {
}
