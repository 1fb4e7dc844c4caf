/*
 * Each boundary is worked out on a clone, so the given calendar's time zone and date decide the
 * result.
 */
package nlwl.com.ui.utils;

import java.util.Calendar;

/**
 * Day boundaries in milliseconds for the message lists' "today / yesterday" time labels. The
 * calendar passed in is only read.
 */
public class TimeFrameUtils {

    /** 00:00:00.000 of the calendar's day. */
    public static Long getDayBegin(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** 00:00:00.000 of the day before the calendar's day. */
    public static Long getBeginDayOfYesterday(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        // DAY_OF_MONTH arithmetic rolls across months and years, e.g. 1 March becomes the last day
        // of February.
        day.add(Calendar.DAY_OF_MONTH, -1);
        return getDayBegin(day);
    }

    /** 23:59:59.999 of the day before the calendar's day. */
    public static Long getEndDayOfYesterDay(Calendar calendar) {
        // One millisecond before this day's midnight is yesterday's last instant, e.g. a day
        // beginning at 1000000 gives 999999.
        return getDayBegin(calendar) - 1;
    }
}
