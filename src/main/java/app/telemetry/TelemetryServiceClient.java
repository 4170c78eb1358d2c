/*
 * Binder client for the client telemetry service. It supplies ServiceClient with the interface
 * name, start action, a minimum APK version, the feature list and extra arguments built from
 * ClientSettings. asInterface turns the service binder into the TelemetryServiceStub that
 * TelemetryRequestCallback casts getService() to.
 */
package app.telemetry;

import remote.ConnectionFailedListener;
import remote.ConnectionListener;

import service.ClientOptions;
import service.ClientSettings;
import service.ServiceClient;

import features.ApiFeature;

import ipc.TelemetryFeatures;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryServiceClient extends ServiceClient {
    private final ClientSettings settings;

    public TelemetryServiceClient(Context context, Looper looper, ClientOptions clientOptions, ClientSettings settings, ConnectionListener connectionListener, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, clientOptions, connectionListener, connectionFailedListener);
        this.settings = settings;
    }

    @Override
    protected final String getServiceInterfaceName() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    protected final String getStartAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final boolean requiresLocalService() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    /**
     * Returns null for a null binder. When the binder holds a local TelemetryServiceStub under the
     * same descriptor that getServiceInterfaceName returns, that stub is reused; otherwise a new
     * stub wraps the binder.
     */
    @Override
    protected final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        String descriptor = "com.google.android.gms.common.internal.service.IClientTelemetryService";
        IInterface queryLocalInterface = iBinder.queryLocalInterface(descriptor);
        if (queryLocalInterface instanceof TelemetryServiceStub) {
            return (TelemetryServiceStub) queryLocalInterface;
        }
        return new TelemetryServiceStub(iBinder);
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return TelemetryFeatures.FEATURES;
    }

    @Override
    protected final Bundle getExtraArgs() {
        return settings.toBundle();
    }
}
