/*
 * Static helpers convert byte counts to bits and format counts with SI prefixes, and a nested
 * mutable holder keeps a server sort mode limited at compile time to four constants.
 */
package com.evroria.vpn.consumer;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * Holds different utils to manipulate bits and bytes.
 */
public final class Bits {
  private static final long BITS_PER_BYTE = 8;
  private static final String SI_UNITS = "kMGTPE";
  private static final double LOG_1000 = Math.log(1000);

  public static long bytesToBits(long bytes) {
    return bytes * BITS_PER_BYTE;
  }

  public static String toSI(long bytes) {
    if (bytes < 1000L) {
      return bytes + " b";
    }

    // exp is the power of 1000 in the value: 1500 gives log(1500)/log(1000) ≈ 1.06, so exp 1,
    // prefix 'k' and "1.5 kb"; values below 1000 returned earlier, so exp is at least 1.
    int exp = (int) (Math.log(bytes) / LOG_1000);
    char pre = SI_UNITS.charAt(exp - 1);

    return String.format(Locale.ENGLISH,"%.1f %sb", bytes / Math.pow(1000, exp), pre);
  }

  private Bits() {
    // not instantiatable
  }

  public static class SortPref {
    public static final int SORT_RESPONSE_TIME = 1;
    public static final int SORT_CITY = 2;
    public static final int SORT_COUNTRY = 3;
    public static final int SORT_SERVER = 4;

    // What sorting mode to use
    private int sortMode;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SORT_RESPONSE_TIME, SORT_CITY, SORT_COUNTRY, SORT_SERVER})
    public @interface ServerSort { }

    public SortPref(int sortMode) {
      this.sortMode = sortMode;
    }

    public int getSortMode() {
      return sortMode;
    }

    public void setSortMode(int sortMode) {
      this.sortMode = sortMode;
    }
  }
}
