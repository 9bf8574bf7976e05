/*
 * Three independent static helpers that all use Calendar.getInstance or SimpleDateFormat with the
 * default time zone, so their results move with the device setting.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Time helpers in the device's time zone.
 */
public class TimeUtils {

    /**
     * True when the current time of day is in [start, end). A start later than the end means the
     * window crosses midnight, e.g. 22:30 to 5:30.
     */
    public static boolean isNowBetween(int startHour, int startMinute, int endHour, int endMinute) {
        Calendar now = Calendar.getInstance();
        // Minutes since midnight, 0 to 1439; for example, 23:10 gives 1390.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int start = startHour * 60 + startMinute;
        int end = endHour * 60 + endMinute;
        // Example 22:30 to 5:30: start is 1350 and end is 330. At 23:10 (1390) the second test
        // matches; at 12:00 (720) neither does. Equal start and end give an empty window.
        if (start <= end) {
            return minutes >= start && minutes < end;
        }
        return minutes >= start || minutes < end;
    }

    /** Milliseconds since the epoch as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTimestamp(long millis) {
        // A new SimpleDateFormat is made on each call, as that class is not thread-safe to share.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Calendar days from the first date to the second; negative when the second is earlier. */
    public static int daysBetween(Date from, Date to) {
        // Both dates are cut to midnight first, so 23:59 and 00:01 the next day count as 1 day
        // apart.
        long diffMillis = startOfDay(to).getTimeInMillis() - startOfDay(from).getTimeInMillis();
        // Rounded, because a day that crosses a daylight-saving change is 23 or 25 hours long.
        return (int) Math.round(diffMillis / (24 * 60 * 60 * 1000.0));
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
