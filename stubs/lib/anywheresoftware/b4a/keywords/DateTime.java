// Stand-in for the B4A runtime's DateTime keyword.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates always use MM/dd/yyyy with US symbols; B4A lets DateTime.DateFormat change the pattern.
 */
public class DateTime {
    public static final long MsPerSecond = 1000;
    public static final long MsPerMinute = 60 * MsPerSecond;
    public static final long MsPerHour = 60 * MsPerMinute;
    public static final long MsPerDay = 24 * MsPerHour;
    private static String dateFormat = "MM/dd/yyyy";

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static String Date(long ticks) {
        return new SimpleDateFormat(dateFormat, Locale.US).format(new Date(ticks));
    }

}
