/*
 * Builds a GregorianCalendar in the default time zone and locale, set to the given epoch
 * milliseconds.
 */
package network;

import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class CalendarUtils {
    public static Calendar newCalendar(long timeMillis) {
        Calendar calendarInstance = new GregorianCalendar();
        calendarInstance.setTimeInMillis(timeMillis);
        return calendarInstance;
    }
}
