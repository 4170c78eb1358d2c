/*
 * Formats a byte count with 1000-based units: below 1000 it prints plain "b", while 1500 gives
 * exponent 1 and "1.5 kb".
 */
package com.evroria.vpn.consumer;

import java.util.Locale;

public abstract class ByteCountFormatter {
    private static final double LN_1000 = Math.log(1000);

    public static String formatBytes(long bytes) {
        if (bytes < 1000) return bytes + " b";
        int exp = (int) (Math.log(bytes) / LN_1000);
        String pre = "kMGTPE".charAt(exp - 1) + "";
        return String.format(Locale.ENGLISH, "%.1f %sb", bytes / Math.pow(1000, exp), pre);
    }
}
