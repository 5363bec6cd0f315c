/*
 * Small time helpers: the current wall-clock time, parsing of 'yyyy-MM-dd HH:mm:ss' strings into
 * epoch milliseconds, and duration formatting.
 */
package app.gzip;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long parseDateTime(String dateTime) {
        Date date;
        // Empty or null input, and text that fails to parse, both give 0 rather than an exception;
        // parsing uses the default time zone.
        if (TextUtils.isEmpty(dateTime)) {
            return 0L;
        }
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        if (date == null) {
            return 0L;
        }
        return date.getTime();
    }

    /**
     * Formats a duration in milliseconds using at most {@code i} units,
     * from days down to milliseconds.
     */
    public static String formatDuration(long millis, int i) {
        if (i <= 0) {
            return null;
        }
        int min = Math.min(i, 5);
        String[] units = {"天", "小时", "分", "秒", "毫秒"};
        if (millis == 0) {
            return "0" + units[min - 1];
        }
        StringBuilder sb = new StringBuilder();
        if (millis < 0) {
            sb.append("-");
            millis = -millis;
        }
        int[] unitMillis = {86400000, 3600000, 60000, 1000, 1};
        // Each unit up to the clamped count takes whole units from what remains, and zero counts
        // are skipped: 90061001 ms with i = 2 gives 1 day and 1 hour, the rest truncated.
        for (int index = 0; index < min; index++) {
            if (millis >= unitMillis[index]) {
                long count = millis / unitMillis[index];
                millis -= unitMillis[index] * count;
                sb.append(count);
                sb.append(units[index]);
            }
        }
        // Reached when the value is smaller than every included unit, e.g. 500 ms with i = 3 gives
        // '0' plus the minute unit, with the minus sign of a negative input dropped.
        if (sb.length() == 0 || sb.toString().equals("-")) {
            return "0" + units[min - 1];
        }
        return sb.toString();
    }
}
