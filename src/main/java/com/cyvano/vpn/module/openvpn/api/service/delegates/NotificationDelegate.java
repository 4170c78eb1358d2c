package com.cyvano.vpn.module.openvpn.api.service.delegates;

import android.app.Notification;
import android.app.Service;

/**
 * Puts a service in the foreground with the given notification.
 */
public interface NotificationDelegate {

    void startForegroundNotification(int id, Notification notification, Service service);
}
