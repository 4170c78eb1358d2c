package network;

import y3.x_2;

public abstract class MediaTypes {
    /**
     * Parsed once. OkHttpRequestExecutor sends its string form as the Content-Type.
     */
    public static final x_2 jsonMediaType = x_2.g("application/json; charset=utf-8");
}
