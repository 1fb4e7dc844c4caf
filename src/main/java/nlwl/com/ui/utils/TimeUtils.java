package nlwl.com.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*****************************************************
 * 描     述：时间相关的工具类
 */


public class TimeUtils {

    // 获取当前日期
    public static int getTimeInt() {
        Calendar calendar = Calendar.getInstance();
        String year = calendar.get(Calendar.YEAR) + "";
        String month = calendar.get(Calendar.MONTH) + "";
        String day = calendar.get(Calendar.DATE) + "";
        return Integer.parseInt(year + month + day);
    }

    // 秒级时间戳 --> 距今的相对时间描述
    public static String getTimeDistance(String beginTimeStr) {

        long endTime = new Date().getTime();  //当前时间
        // Appending "000" multiplies by 1000 as text, e.g. "1500" becomes 1500000 ms.
        long beginTime = Long.parseLong(beginTimeStr + "000");  //起始时间，java时间格式精确到ms

        if (endTime < beginTime) {
            return "刚刚";
        }

        long between = endTime - beginTime;
        if (between == 0) {
            return "刚刚";
        }

        // Integer division truncates: 119 minutes gives hour 1. The largest nonzero unit wins
        // below.
        long day = between / (24 * 60 * 60 * 1000);
        long hour = between / (60 * 60 * 1000);
        long min = between / (60 * 1000);

        // Only more than seven whole days shows a yyyy-MM-dd date; exactly seven reads "7天前".
        // beginTime / 1000 removes the appended zeros.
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
        long l = new Long(time);
        Date date = new Date(l);

        return sdf.format(date);
    }

}
