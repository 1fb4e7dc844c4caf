/*
 * Thin wrappers over SimpleDateFormat and the system clock.
 */
package time;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats a date or a millisecond time in a pattern; the current time for double-tap checks.
 */
public final class DateFormatUtils {

    private DateFormatUtils() {
    }

    /**
     * A new formatter is made on every call, in the default locale and time zone; an invalid
     * pattern throws IllegalArgumentException.
     */
    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
