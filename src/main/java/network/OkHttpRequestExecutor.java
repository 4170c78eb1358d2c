/*
 * Func1 that runs one OkHttp request synchronously and emits its response as a single-item
 * Observable. Each request gets a JSON Content-Type header added and is logged, and it is sent
 * only when the network state provider does not report NETWORK_DISCONNECTED. Idle pooled
 * connections are evicted before each call, and call failures leave as unchecked wrappers of
 * NetworkException.
 */
package network;

import java.io.IOException;

import com.cyvano.log.AppLogger;
import com.cyvano.vpn.module.common.api.connectivity.INetworkStateProvider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

public final class OkHttpRequestExecutor implements Func1 {
    private final INetworkStateProvider networkStateProvider;
    private final OkHttpClient okHttpClient;

    public OkHttpRequestExecutor(OkHttpClient okHttpClient, INetworkStateProvider networkStateProvider) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(networkStateProvider, "networkStateProvider");
        this.okHttpClient = okHttpClient;
        this.networkStateProvider = networkStateProvider;
    }

    /**
     * Logs the request's toString, then the body's toString, or Empty request body when the
     * request has no body.
     */
    private final void logRequestBody(Request request) {
        RequestBody body = request.body();
        String str = null;
        if (body != null) {
            str = body.toString();
        }
        if (str == null) {
            str = "Empty request body";
        }
        AppLogger.INSTANCE.info(request.toString());
        AppLogger.INSTANCE.info(str);
    }

    /**
     * addHeader appends, so a request that already set Content-Type ends up with two. newBuilder
     * copies the immutable Request, so the caller's instance stays unchanged.
     */
    private final Request addContentType(Request request) {
        Request built = request.newBuilder().addHeader("Content-Type", MediaTypes.jsonMediaType.toString()).build();
        Intrinsics.checkNotNullExpressionValue(built, "build(...)");
        return built;
    }

    public Observable execute(Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
        Request addContentType = addContentType(request);
        // Logging runs before the network check, so a request is logged even when no call follows.
        logRequestBody(addContentType);
        int connectionState = this.networkStateProvider.getNetworkState();
        // No network fails fast with EmptyResponseException, and no call is made.
        if (connectionState == INetworkStateProvider.NETWORK_DISCONNECTED) {
            Observable error = Observable.error(new EmptyResponseException());
            Intrinsics.checkNotNullExpressionValue(error, "error(...)");
            return error;
        }
        // evictAll closes the client's idle pooled connections, so this call cannot reuse an idle
        // connection left from an earlier request.
        this.okHttpClient.connectionPool().evictAll();
        Call call = this.okHttpClient.newCall(addContentType);
        try {
            // execute blocks the current thread until a response arrives or an IOException is
            // thrown.
            Response response = call.execute();
            // A null response and an IOException both end as a NetworkException naming the URL of the
            // request. Only the IOException case keeps a cause.
            if (response != null) {
                Observable result = Observable.just(response);
                Intrinsics.checkNotNullExpressionValue(result, "just(...)");
                return result;
            }
            RuntimeException nullResponse = Exceptions.propagate(new NetworkException("Response was null for: " + addContentType.url()));
            Intrinsics.checkNotNullExpressionValue(nullResponse, "propagate(...)");
            throw nullResponse;
        } catch (IOException e) {
            RuntimeException callFailure = Exceptions.propagate(new NetworkException("Exception thrown during call: " + addContentType.url(), e));
            Intrinsics.checkNotNullExpressionValue(callFailure, "propagate(...)");
            throw callFailure;
        }
    }

    @Override
    public Object call(Object obj) {
        // Lets the executor be passed straight to Observable.map, as ExecutorChain does. The input
        // must be an okhttp3 Request.
        return execute((Request) obj);
    }
}
