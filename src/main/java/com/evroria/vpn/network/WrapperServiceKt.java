package com.evroria.vpn.network;

import io.reactivex.Observable;

/**
 * Supplies a static bridge that fills in the default third argument before calling
 * WrapperService.fetchNotifications.
 */
public abstract class WrapperServiceKt {
    // Default-argument bridge for WrapperService.fetchNotifications; bit 4 of mask means the third argument was omitted.
    public static Observable<NotificationsResult> fetchNotificationsDefault(WrapperService service, String accessToken, String deviceId, String pushToken, int mask, Object marker) {
        // A non-null marker throws before the service is called.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchNotifications");
        }
        // When that bit is set, the given pushToken is dropped and the string "true" is sent
        // instead; no other mask bit is read.
        return service.fetchNotifications(accessToken, deviceId, (mask & 4) != 0 ? "true" : pushToken);
    }

    static {
        // Reading this static field makes WrapperService initialize whenever this class does.
        WrapperService.Companion companion = WrapperService.Companion;
    }
}
