/*
 * Subclasses strongSwan's CharonVpnService to run the VPN tunnel in the foreground. onCreate sets
 * up the certificate store, the native library, logging paths and the profile data source, then
 * binds to VPNModuleStrongSwanVpnStateService, which fills the inherited mService. addNotification
 * relies on that binding to find the notification it shows. onRevoke broadcasts a local message
 * that the state service listens for, and stateChanged is silenced so that the state service
 * drives the state handling.
 */
package com.cyvano.vpn.module.strongswan.api.service;

import static com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanServiceKt.BROADCAST_MESSAGE_VPN_REVOKED;
import static com.cyvano.vpn.module.strongswan.api.service.VPNModuleStrongSwanServiceKt.BROADCAST_VPN_WRAPPER;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cyvano.vpn.module.common.api.configuration.notification.INotificationConfiguration;

import java.io.File;
import java.security.Security;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.logic.CharonVpnService;
import org.strongswan.android.logic.TrustedCertificateManager;
import org.strongswan.android.security.LocalCertificateKeyStoreProvider;
import org.strongswan.android.security.LocalCertificateStore;
import org.strongswan.android.security.LocalCertificateStoreContextProvider;

import com.cyvano.log.AppLogger;

public final class StrongSwanService extends CharonVpnService implements LocalCertificateStoreContextProvider {

    @Override
    protected void addNotification() {
        AppLogger.INSTANCE.log("StrongSwanService(" + this + ") addNotification service: " + mService + ", Thread: " + Thread.currentThread());

        VPNModuleStrongSwanVpnStateService service = null;
        // The notification is shown only when the bound service is this module's subclass. If
        // mService is still null or of another type, nothing is shown.
        if (mService instanceof VPNModuleStrongSwanVpnStateService) {
            service = (VPNModuleStrongSwanVpnStateService) mService;
        }

        if (service != null) {
            INotificationConfiguration notification = service.getServiceNotification();

            if (notification != null) {
                AppLogger.INSTANCE.log("StrongSwanService(" + this + ") addNotification Notification: " + notification + ", Thread: " + Thread.currentThread());
                Handler handler = mHandler;
                if (handler != null) {
                    // startForeground runs on mHandler's thread. That handler is created in
                    // onCreate, so it uses the looper of the thread that created the service.
                    handler.post(() -> showForegroundNotification(StrongSwanService.this, notification));
                }
            }
        }
    }

    @Override
    public void onCreate() {
        // The static context provider is set before the key store provider is registered, so
        // LocalCertificateStore has a context from the start.
        LocalCertificateStore.contextProvider = this;
        Security.addProvider(new LocalCertificateKeyStoreProvider());

        System.loadLibrary("androidbridge");

        ExecutorService certificateExecutor = Executors.newSingleThreadExecutor();
        // Trusted certificates load on a single background thread. shutdown still lets this queued
        // task finish, and afterwards the thread ends, so no executor is left running.
        certificateExecutor.submit(StrongSwanService::loadTrustedCertificates);
        certificateExecutor.shutdown();

        this.mLogFile = getFilesDir().getAbsolutePath() + File.separator + "charon.log";
        this.mAppDir = getFilesDir().getAbsolutePath();
        this.mHandler = new Handler();

        mDataSource = new VpnProfileDataSource(this);
        mDataSource.open();

        // The connection thread is created with this service as its Runnable but is not started
        // here.
        this.mConnectionHandler = new Thread(StrongSwanService.this);
        // BIND_AUTO_CREATE starts the state service if it is not already running.
        bindService(new Intent(this, VPNModuleStrongSwanVpnStateService.class), this.mServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onRevoke() {
        Intent intent = new Intent(BROADCAST_VPN_WRAPPER);
        intent.putExtra(BROADCAST_MESSAGE_VPN_REVOKED, true);
        // The broadcast is sent before super.onRevoke(), so the state service's receiver learns of
        // the revocation through this local message.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        super.onRevoke();
    }

    private static void loadTrustedCertificates() {
        TrustedCertificateManager.getInstance().load();
    }

    private static void showForegroundNotification(StrongSwanService service, INotificationConfiguration configuration) {
        service.mShowNotification = true;
        service.startForeground(configuration.getNotificationId(), configuration.getNotification());
    }

    @Override
    public Context onProvideContext() {
        return this;
    }

    @Override
    public void stateChanged() {
        // Suppresses the state handling of CharonVpnService
    }
}
