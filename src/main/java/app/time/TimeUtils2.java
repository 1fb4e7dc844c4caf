/*
 * Formats millisecond durations into countdown strings, and masks phone numbers. Each format
 * method truncates the input to whole seconds and splits it into days, hours within the day,
 * minutes within the hour and seconds. Each part is padded to two digits with DecimalFormat("00").
 * The labelled and colon forms drop leading zero units (days, then hours), while the single-unit
 * methods return one part only. Most methods log the input, the split and the result through the
 * imported Log class.
 */
package app.time;

import com.tencent.mm.opensdk.utils.Log;

import java.text.DecimalFormat;

public class TimeUtils2 {
    /**
     * 隐藏电话号码中间几位
     */
    public static String maskPhone(String phone) {
        // A null phone throws NullPointerException here. Strings shorter than 8 characters are
        // returned unchanged.
        if (phone.length() < 8) {
            return phone;
        }
        StringBuffer sb = new StringBuffer(phone);
        // The span from index 3 up to the last four characters becomes "****". For example,
        // "12345678901" becomes "123****8901".
        sb.replace(3, phone.length() - 4, "****");
        return sb.toString();
    }

    /**
     * 将具体时间格式化成倒计时：天/小时/分钟/秒
     * 格式：02天10小时05分20秒
     */
    public static String formatDuration(long data) {
        Log.d("Time", "--data:" + data);
        StringBuilder sb = new StringBuilder();
        // Example: 93784000 ms is 93784 s, which splits into day 1, hour 7384 / 3600 = 2, minute
        // 184 / 60 = 3 and second 4, giving "01天02小时03分04秒".
        long second = (data / 1000);
        long day = second / (60 * 60 * 24);
        // Taking the remainder of a day before dividing keeps hours inside 0 to 23, so time
        // already counted as days is not counted again.
        long hour = (second % (60 * 60 * 24)) / (60 * 60);
        long min = (second % (60 * 60)) / 60;
        long se = second % 60;
        DecimalFormat numberFormat = new DecimalFormat("00");
        Log.d("Time", "--days:" + day + "--hours:" + hour + "--minutes:" + min + "--seconds:" + se);
        // Units are dropped from the left only while they are zero. Anything under an hour shows
        // minutes and seconds, so 4000 ms gives "00分04秒".
        if (day > 0) {
            sb.append(numberFormat.format(day)).append("天").append(numberFormat.format(hour)).append("小时")
                    .append(numberFormat.format(min)).append("分").append(numberFormat.format(se)).append("秒");
        } else {
            if (hour > 0) {
                sb.append(numberFormat.format(hour)).append("小时").append(numberFormat.format(min))
                        .append("分").append(numberFormat.format(se)).append("秒");
            } else {
                sb.append(numberFormat.format(min)).append("分").append(numberFormat.format(se)).append("秒");
            }
        }
        Log.d("Time", "--data:" + sb.toString());
        return sb.toString();
    }

    //单位小时
    public static String formatHours(long data) {
        Log.d("Time", "--data:" + data);
        StringBuilder sb = new StringBuilder();
        long second = (data / 1000);
        long day = second / (60 * 60 * 24);
        long hour = (second % (60 * 60 * 24)) / (60 * 60);
        long min = (second % (60 * 60)) / 60;
        long se = second % 60;
        DecimalFormat numberFormat = new DecimalFormat("00");
        Log.d("Time", "--days:" + day + "--hours:" + hour + "--minutes:" + min + "--seconds:" + se);
        // Only the hours within the day are returned, not the total hours. For example, 93784000
        // ms gives "02", and the whole day is lost.
        if (hour > 0) {
            sb.append(numberFormat.format(hour));
        } else {
            sb.append("00");
        }

        Log.d("Time", "--data:" + sb.toString());
        return sb.toString();
    }

    //单位分钟
    public static String formatMinutes(long data) {
        Log.d("Time", "--data:" + data);
        StringBuilder sb = new StringBuilder();
        long second = (data / 1000);
        long day = second / (60 * 60 * 24);
        long hour = (second % (60 * 60 * 24)) / (60 * 60);
        long min = (second % (60 * 60)) / 60;
        long se = second % 60;
        DecimalFormat numberFormat = new DecimalFormat("00");
        Log.d("Time", "--days:" + day + "--hours:" + hour + "--minutes:" + min + "--seconds:" + se);
        // Only the minutes within the hour are returned. For example, 93784000 ms gives "03".
        if (min > 0) {
            sb.append(numberFormat.format(min));
        } else {
            sb.append("00");
        }
        Log.d("Time", "--data:" + sb.toString());
        return sb.toString();
    }

    //单位秒
    public static String formatSeconds(long data) {
        Log.d("Time", "--data:" + data);
        StringBuilder sb = new StringBuilder();
        long second = (data / 1000);
        long day = second / (60 * 60 * 24);
        long hour = (second % (60 * 60 * 24)) / (60 * 60);
        long min = (second % (60 * 60)) / 60;
        long se = second % 60;
        DecimalFormat numberFormat = new DecimalFormat("00");
        Log.d("Time", "--days:" + day + "--hours:" + hour + "--minutes:" + min + "--seconds:" + se);
        // Only the seconds within the minute are returned. For example, 93784000 ms gives "04".
        if (se > 0) {
            sb.append(numberFormat.format(se));
        } else {
            sb.append("00");
        }
        Log.d("Time", "--data:" + sb.toString());
        return sb.toString();
    }

    //单位00:00:00
    public static String formatClock(long data) {
        Log.d("Time", "--data:" + data);
        StringBuilder sb = new StringBuilder();
        long second = (data / 1000);
        long day = second / (60 * 60 * 24);
        long hour = (second % (60 * 60 * 24)) / (60 * 60);
        long min = (second % (60 * 60)) / 60;
        long se = second % 60;
        DecimalFormat numberFormat = new DecimalFormat("00");
        Log.d("Time", "--days:" + day + "--hours:" + hour + "--minutes:" + min + "--seconds:" + se);
        // The colon form follows the same drop rule as formatDuration. For example, 93784000 ms
        // gives "01:02:03:04" and 184000 ms gives "03:04".
        if (day > 0) {
            sb.append(numberFormat.format(day)).append(":")
                    .append(numberFormat.format(hour)).append(":")
                    .append(numberFormat.format(min)).append(":")
                    .append(numberFormat.format(se)).append("");
        } else {
            if (hour > 0) {
                sb.append(numberFormat.format(hour)).append(":")
                        .append(numberFormat.format(min)).append(":")
                        .append(numberFormat.format(se)).append("");
            } else {
                sb.append(numberFormat.format(min)).append(":").append(numberFormat.format(se)).append("");
            }
        }
        Log.d("Time", "--data:" + sb.toString());
        return sb.toString();
    }


    /**
     * 将具体时间格式化成倒计时：天/小时/分钟
     *
     * @return 格式：02天10小时05分
     */
    public static String formatDurationNoSeconds(long data) {
        // Seconds are computed but not shown, and they are truncated rather than rounded. So 59999
        // ms gives "00分", and 93784000 ms gives "01天02小时03分".
        StringBuilder sb = new StringBuilder();
        long second = (data / 1000);
        long day = second / (60 * 60 * 24);
        long hour = (second % (60 * 60 * 24)) / (60 * 60);
        long min = (second % (60 * 60)) / 60;
        long se = second % 60;
        DecimalFormat numberFormat = new DecimalFormat("00");
        Log.d("Time", "--days:" + day + "--hours:" + hour + "--minutes:" + min + "--seconds:" + se);
        if (day > 0) {
            sb.append(numberFormat.format(day)).append("天").append(numberFormat.format(hour)).append("小时")
                    .append(numberFormat.format(min)).append("分");
        } else {
            if (hour > 0) {
                sb.append(numberFormat.format(hour)).append("小时").append(numberFormat.format(min))
                        .append("分");
            } else {
                sb.append(numberFormat.format(min)).append("分");
            }
        }
        Log.d("Time", "--data:" + sb.toString());
        return sb.toString();
    }
}
