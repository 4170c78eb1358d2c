/*
 * Stand-in for strongSwan's org.strongswan.android.logic.VpnStateService: the bound service that holds
 * the IKEv2 connection's state and error and tells its listeners when they change (on the main thread).
 * connect/disconnect start CharonVpnService; the charon stand-in moves the state.
 */
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.strongswan.android.data.VpnProfile;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps only the state and error that the charon stub sets, while strongSwan's service also tracks
 * IMC state, retry timeouts and more kinds of error.
 */
public class VpnStateService extends Service {

    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    public enum ErrorState {
        NO_ERROR,
        LOOKUP_FAILED
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    /** Counts the retries of a failed connection; a new attempt starts the count again. */
    public static class RetryTimeoutProvider {
        /**
         * This stub only ever resets the count and never computes the growing retry timeout that
         * strongSwan's provider gives.
         */
        private int retry;

        public void reset() {
            retry = 0;
        }
    }

    private final IBinder mBinder = new LocalBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Set<VpnStateListener> mListeners = new CopyOnWriteArraySet<>();
    protected final RetryTimeoutProvider mTimeoutProvider = new RetryTimeoutProvider();
    protected volatile VpnProfile mProfile;
    private volatile State mState = State.DISABLED;
    private volatile ErrorState mError = ErrorState.NO_ERROR;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void registerListener(VpnStateListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        mListeners.remove(listener);
    }

    public State getState() {
        return mState;
    }

    public void connect(Bundle profileInfo, boolean fromScratch) {
        startService(new Intent(this, CharonVpnService.class).putExtras(profileInfo));
    }

    public void disconnect() {
        startService(new Intent(this, CharonVpnService.class).setAction(CharonVpnService.DISCONNECT_ACTION));
    }

    public void reconnect() {
        Bundle bundle = new Bundle();
        bundle.putString("_uuid", mProfile.getUUID().toString());
        connect(bundle, false);
    }

    protected void resetRetryTimer() {
        mTimeoutProvider.reset();
    }

    protected void setError(ErrorState error) {
        mError = error;
        notifyListeners();
    }

    /** Called by the charon service when it takes up a profile. */
    void startConnection(VpnProfile profile) {
        mProfile = profile;
        mError = ErrorState.NO_ERROR;
        setState(State.CONNECTING);
    }

    void setState(State state) {
        mState = state;
        notifyListeners();
    }

    private void notifyListeners() {
        mHandler.post(() -> {
            for (VpnStateListener listener : mListeners) {
                listener.stateChanged();
            }
        });
    }
}
