/*
 * Turns Unix timestamps, given as decimal strings or longs, into display text, and builds lists of
 * consecutive dates. Second-based helpers turn seconds into milliseconds by appending "000" to the
 * string before parsing, so they need a plain integer string, while millisecond helpers parse the
 * value directly. Each call creates its own SimpleDateFormat, so no formatter is shared between
 * threads, and all text uses the default time zone. getTimeDistance picks a relative phrase and
 * falls back to getDateToTextTwo once the start is more than a week old; getDateToTextFive picks a
 * label from day boundaries the caller passes in.
 */
package nlwl.com.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*****************************************************
 * 描     述：时间相关的工具类
 */


public class TimeUtils {

    // 获取当前日期
    public static int getTimeInt() {
        // Calendar.MONTH is zero-based and no part is zero-padded, so the result is the digits of
        // the three parts joined as they stand.
        Calendar calendar = Calendar.getInstance();
        String year = calendar.get(Calendar.YEAR) + "";
        String month = calendar.get(Calendar.MONTH) + "";
        String day = calendar.get(Calendar.DATE) + "";
        return Integer.parseInt(year + month + day);
    }

    // 秒级时间戳 --> 距今的相对时间描述
    public static String getTimeDistance(String beginTimeStr) {

        long endTime = new Date().getTime();  //当前时间
        // Appending "000" multiplies by 1000 as text, so "1500" becomes 1500000 ms; non-numeric
        // input throws NumberFormatException.
        long beginTime = Long.parseLong(beginTimeStr + "000");  //起始时间，java时间格式精确到ms

        // A start later than now also reads as just now instead of giving a negative distance.
        if (endTime < beginTime) {
            return "刚刚";
        }

        long between = endTime - beginTime;
        if (between == 0) {
            return "刚刚";
        }

        // Each unit is taken from the whole span by integer division, so a span of 90,000,000 ms
        // gives day 1, hour 25, min 1500. The checks below use only the largest nonzero unit.
        long day = between / (24 * 60 * 60 * 1000);
        long hour = between / (60 * 60 * 1000);
        long min = between / (60 * 1000);

        // The check is strict, so exactly 7 days still gives "7天前". getDateToTextTwo expects
        // seconds, hence the division back by 1000.
        if (day > 7) {
            return TimeUtils.getDateToTextTwo("" + (beginTime / 1000));
        } else if (day > 0) {
            return day + "天前";
        } else if (hour > 0) {
            return hour + "小时前";
        } else if (min > 0) {
            return min + "分钟前";
        } else {
            return "刚刚";
        }
    }

    // 时间戳 --> 时间
    public static String getDateToText(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String d = time + "000";//java时间格式精确到ms
        long l = new Long(d);
        Date date = new Date(l);

        return sdf.format(date);
    }

    // 时间戳 --> 时间
    public static String getDateToTextTwo(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String d = time + "000";//java时间格式精确到ms
        long l = new Long(d);
        Date date = new Date(l);

        return sdf.format(date);
    }

    // 时间戳 --> 时间
    public static String getDateToTextThree(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d = time + "000";//java时间格式精确到ms
        long l = new Long(d);
        Date date = new Date(l);

        return sdf.format(date);
    }

    // 毫秒时间戳 --> 时间
    public static String getTextToDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Unlike the helpers above, the value is already in milliseconds and gets no "000" suffix.
        long l = new Long(time);
        Date date = new Date(l);

        return sdf.format(date);
    }

    // 秒级时间戳 --> 时间, in the given pattern
    private static String secondsToText(String time, String pattern) {
        // The shared seconds-based path for the pattern helpers below; a negative string such as
        // "-5" becomes -5000 ms.
        return new SimpleDateFormat(pattern).format(new Date(new Long(time + "000")));
    }

    // 时间戳 --> 活动时间
    public static String getDateToShoot(String time) {
        return secondsToText(time, "yyyy年MM月dd日");
    }

    // 时间戳 --> 评价时间
    public static String getDateToShootNew(String time) {
        return secondsToText(time, "yyyy-MM-dd HH:mm");
    }

    // 时间戳 --> 时间
    public static String getDateToTextNew(String time) {
        return secondsToText(time, "yyyy-MM-dd");
    }

    // 时间戳 --> 时间
    public static String getDateToTextFour(String time) {
        return secondsToText(time, "yyyy-MM-dd HH:mm");
    }

    // 时间戳 --> 年月
    public static String getDateToMonth(String time) {
        return secondsToText(time, "yyyy-MM");
    }

    // 毫秒时间戳 --> 日期
    public static String getTextToDateThere(String time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(new Long(time)));
    }

    // 毫秒时间戳 --> yyyyMMdd
    public static String getTextToDateTwoNew(String time) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(new Long(time)));
    }

    // 毫秒时间戳 --> 时间
    public static String getDateToTextTwoNew(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    // 毫秒时间戳 --> pattern
    public static String formatToStr(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    // 今天 yyyy-MM-dd
    public static String getToDay() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    // 招聘分享卡片上的日期: 今天
    public static String getRecruitmentDateToText() {
        return getToDay();
    }

    // yyyy-MM-dd --> 毫秒时间戳 (now when the text is no date)
    public static long getDateToTextLong(String date) {
        try {
            // DateFormat.parse may stop before the end of the text, so anything after the date
            // part is ignored. The result is midnight of that day in the default time zone.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    // yyyy-MM-dd HH:mm:ss --> pattern (the text itself when it is no such time)
    public static String getCustomTime(String time, String pattern) {
        try {
            // Text that does not match the full pattern is returned unchanged, not reformatted.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            return new SimpleDateFormat(pattern).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    // count days from today, in the pattern
    public static List<String> getDates(int count, String pattern) {
        return getDates(new Date(), count, pattern);
    }

    // count days from start, in the pattern
    public static List<String> getDates(Date start, int count, String pattern) {
        // A count of zero or less gives an empty list. calendar.add carries across month and year
        // ends, so a count of 3 gives the start day and the next two days.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            dates.add(sdf.format(calendar.getTime()));
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }

    // 时间戳 (seconds or ms) --> 今天 HH:mm / 昨天 HH:mm / 星期X / yyyy-MM-dd, with the day bounds in ms
    public static String getDateToTextFive(String time, Long dayBegin, Long yesterdayBegin, Long yesterdayEnd,
                                           Long weekBegin, Long weekEnd) {
        long t = new Long(time);
        // Values below this bound are read as seconds. For example, 1500000000 is scaled to
        // milliseconds, while 1500000000000 is kept as it is.
        if (t < 100000000000L) {
            t = t * 1000;
        }
        Date date = new Date(t);
        // The checks run in order, so today wins over the other ranges. The yesterday bounds are
        // inclusive at both ends and weekEnd is exclusive. Any boundary passed as null throws
        // NullPointerException when unboxed.
        if (t >= dayBegin) {
            return new SimpleDateFormat("HH:mm").format(date);
        } else if (t >= yesterdayBegin && t <= yesterdayEnd) {
            return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
        } else if (t >= weekBegin && t < weekEnd) {
            String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
            // array, which starts at Sunday.
            return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

}
