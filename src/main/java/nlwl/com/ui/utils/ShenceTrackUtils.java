/*
 * Reads the user type, city and province from SharedPreferencesUtils as non-null strings, holds
 * two refresh intervals, and checks whether the stored user type is 1.
 */
package nlwl.com.ui.utils;

import android.content.Intent;
import android.text.TextUtils;

import nlwl.com.ui.App;
import nlwl.com.ui.activity.HomeDriverActivity;

//神策打点 工具类
public class ShenceTrackUtils {

    public static String getUserType() {
        String typeMsg = SharedPreferencesUtils.getInstances(App.getInstance()).getString("typeMsg");
        return TextUtils.isEmpty(typeMsg) ? "" : typeMsg;
    }

    public static String getCity() {
        return TextUtils.isEmpty(SharedPreferencesUtils.getInstances(App.getInstance()).getString("city")) ? "" : SharedPreferencesUtils.getInstances(App.getInstance()).getString("city");
    }

    public static String getProvince() {
        return TextUtils.isEmpty(SharedPreferencesUtils.getInstances(App.getInstance()).getString("province")) ? "" : SharedPreferencesUtils.getInstances(App.getInstance()).getString("province");
    }

    /**
     * 10 × 60 × 1000 = 600000 ms; updateTime_5 is 300000 ms. Both are public and not final.
     */
    public static long updateTime_10 = 10 * 60 * 1000;
    public static long updateTime_5 = 5 * 60 * 1000;

    /**
     * 是否是车主 判断是否是车主
     */
    public static boolean isDriver() {
        boolean isDriver = false;
        //用户种类：1车主版本
        String type = SharedPreferencesUtils.getInstances(App.getInstance()).getString("type");
        // The stored type must be a decimal integer string, since Integer.valueOf throws
        // NumberFormatException for null or other text. Only 1 returns true.
        int userType = Integer.valueOf(type);

        if (userType == 1) {
            Intent intent = new Intent(App.getInstance(), HomeDriverActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            isDriver = true;
        }
        return isDriver;
    }

}
