/*
 * Holds one shared OkHttp MediaType for UTF-8 JSON, which OkHttpRequestExecutor uses as its
 * Content-Type header value.
 */
package network;

import okhttp3.MediaType;

public abstract class MediaTypes {
    public static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
}
