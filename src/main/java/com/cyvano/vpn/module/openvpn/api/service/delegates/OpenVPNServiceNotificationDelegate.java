package com.cyvano.vpn.module.openvpn.api.service.delegates;

import android.app.Notification;
import android.app.Service;

/**
 * Shows the notification the app handed to VPNModuleOpenVPNService and keeps the service in the
 * foreground with it.
 */
public final class OpenVPNServiceNotificationDelegate implements NotificationDelegate {

    @Override
    public void startForegroundNotification(int id, Notification notification, Service service) {
        service.startForeground(id, notification);
    }
}
