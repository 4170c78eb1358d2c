package com.cyvano.vpn.http.api.login;

import java.util.Calendar;

import network.CalendarUtils;

public final class TokenValidatorKt {
    private static final int HOURS_BEFORE_EXPIRED_TOKEN = 72;

    // Expiration is given in seconds; true when it lies more than HOURS_BEFORE_EXPIRED_TOKEN hours ahead.
    public static final boolean isTokenValid(long expSeconds) {
        Calendar calendar = CalendarUtils.newCalendar(expSeconds * 1000);
        Calendar currentDate = Calendar.getInstance();
        // Moves the comparison point 72 hours past now.
        currentDate.add(Calendar.HOUR_OF_DAY, HOURS_BEFORE_EXPIRED_TOKEN);
        return calendar.after(currentDate);
    }
}
