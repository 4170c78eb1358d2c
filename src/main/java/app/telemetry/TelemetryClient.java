/*
 * API client that sends TelemetryRequest objects to the client telemetry service. The static block
 * creates clientKey and clientBuilder before the ApiDescriptor that takes them, because static
 * fields are still null until assigned. sendTelemetry gives the builder the telemetry feature,
 * false, and a TelemetryRequestCallback carrying the request, then returns the task from
 * submitCall.
 */
package app.telemetry;

import android.content.Context;

import api.ApiClient;
import api.ApiDescriptor;

import com.google.android.gms.common.api.internal.c_2;

import ipc.TelemetryFeatures;

import service.ClientSettings;
import service.TelemetryApi;
import service.TelemetryRequest;

import tasks.PendingTask;

public final class TelemetryClient extends ApiClient implements TelemetryApi {
    public final static int defaultFlags;
    private final static ApiDescriptor api;
    private static final ApiDescriptor.ClientToken clientKey;
    private static final ApiDescriptor.ClientBuilder clientBuilder;

    public TelemetryClient(Context context, ClientSettings settings) {
        super(context, api, settings, ApiClient.Policy.DEFAULT);
    }

    @Override
    public final PendingTask sendTelemetry(TelemetryRequest request) {
        c_2.a_2 builder = c_2.a();
        builder.d(TelemetryFeatures.CLIENT_TELEMETRY_FEATURE);
        builder.c(false);
        builder.b(new TelemetryRequestCallback(request));
        return submitCall(builder.a());
    }

    static {
        defaultFlags = 0;
        clientKey = new ApiDescriptor.ClientToken();
        clientBuilder = new TelemetryClientBuilder();
        api = new ApiDescriptor("ClientTelemetry.API", clientBuilder, clientKey);
    }
}
