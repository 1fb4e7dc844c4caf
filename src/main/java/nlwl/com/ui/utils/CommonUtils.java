/*
 * Static helpers for debouncing taps and for once-per-period checks. The three click checks share
 * one lastClickTime and differ only in window length. The date and elapsed-time checks keep their
 * last day or timestamp in SharedPreferencesUtils under separate keys, and several write a new
 * value on every call, so calling them also changes what the next call returns.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;

public class CommonUtils {

    /**
     * Shared by all three click checks, so a click accepted by one also starts the window for the
     * others.
     */
    public static long lastClickTime;

    /**
     * 判断是否快速连续点击按钮
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A fast click does not move the stamp: accepted at 0, a tap at 500 returns true, and a
        // tap at 1200 returns false and stamps 1200. A zero or negative gap counts as not fast.
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 判断是否快速连续点击按钮
     */
    public static boolean isFastDoubleClick2() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 2000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 判断是否快速连续点击按钮
     */
    public static boolean isFastDoubleClick3() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 3000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 判断是否显示指引页，每月1号显示一次
     */
    public static boolean isGuideShow(Context context) {
        Calendar myCale = Calendar.getInstance();
        int day = myCale.get(Calendar.DATE);
        int local_day = SharedPreferencesUtils.getInstances(context).getInt("day", 0);
        SharedPreferencesUtils.getInstances(context).putInt("day", day);
        // True only on the 1st of the month, and only for the first call that day: stored 31 and
        // today 1 gives true; a second call on the 1st sees 1 and gives false.
        return local_day == day ? false : !(day != 1);
    }

    /**
     * 判断是否显示指引页，首次或每周一显示一次
     */
    public static boolean isGuideShowN(Context context) {
        Calendar myCale = Calendar.getInstance();
        // DAY_OF_WEEK is 1 for Sunday, so the check for 2 below means Monday.
        int day = myCale.get(Calendar.DAY_OF_WEEK);
        int local_day = SharedPreferencesUtils.getInstances(context).getInt("week", 0);
        SharedPreferencesUtils.getInstances(context).putInt("week", day);
        // A stored 0 means there was no earlier call, so the first call ever returns true.
        if (local_day == 0) {
            return true;
        }
        return local_day == day ? false : !(day != 2);
    }

    /**
     * 判断今天是否首次调用
     */
    public static boolean isToday(Context context) {
        Calendar myCale = Calendar.getInstance();
        int day = myCale.get(Calendar.DATE);
        int local_day = SharedPreferencesUtils.getInstances(context).getInt("day1", 0);
        SharedPreferencesUtils.getInstances(context).putInt("day1", day);
        // Only the day-of-month number is compared, not the month.
        return local_day != day;
    }

    /**
     * 判断是否已超过24小时
     */
    public static boolean isTimeOld(Context context) {
        boolean isTrue = false;
        String time = SharedPreferencesUtils.getInstances(context).getString("closeTime");
        if (TextUtils.isEmpty(time)) {
            return true;
        }
        // The stored value is a millisecond string; a non-numeric one makes Long.valueOf throw.
        // Nothing is written here.
        Long aLong = Long.valueOf(time);
        // 24 * 60 * 60 * 1000 = 86,400,000 ms.
        if (aLong + 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
            isTrue = true;
        }
        return isTrue;

    }

    /**
     * 判断是否已超过24小时
     */
    public static boolean isTimeOldNew(Context context) {
        boolean isTrue = false;
        String time = SharedPreferencesUtils.getInstances(context).getString("oneDay");
        if (TextUtils.isEmpty(time)) {
            return true;
        }
        Long aLong = Long.valueOf(time);
        if (aLong + 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
            isTrue = true;
        }
        return isTrue;

    }

    /**
     * 判断是否已超过2分钟
     */
    public static boolean isTimeOldNew2(Context context) {
        boolean isTrue = false;
        String time = SharedPreferencesUtils.getInstances(context).getString("one5M");
        if (TextUtils.isEmpty(time)) {
            SharedPreferencesUtils.getInstances(context).put("one5M", "" + System.currentTimeMillis());
            return true;
        }
        Long aLong = Long.valueOf(time);
        // The stamp is rewritten on every call, so this measures the gap since the previous call
        // against 120,000 ms.
        if (aLong + 2 * 60 * 1000 < System.currentTimeMillis()) {
            isTrue = true;
        }
        SharedPreferencesUtils.getInstances(context).put("one5M", "" + System.currentTimeMillis());
        return isTrue;

    }

    /**
     * 判断是否已超过7天
     */
    public static boolean isTimeOldMother(Context context) {
        boolean isTrue = false;
        String time = SharedPreferencesUtils.getInstances(context).getString("motherTime");
        if (TextUtils.isEmpty(time)) {
            SharedPreferencesUtils.getInstances(context).put("motherTime", "" + System.currentTimeMillis());
            return true;
        }
        Long aLong = Long.valueOf(time);
        // 604,800,000 ms still fits in an int. The stamp is refreshed only on true, so this
        // returns true at most once per seven days after the last true.
        if (aLong + 7 * 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
            isTrue = true;
            SharedPreferencesUtils.getInstances(context).put("motherTime", "" + System.currentTimeMillis());
        } else {
            isTrue = false;
        }
        return isTrue;

    }
}
