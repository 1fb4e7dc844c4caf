/*
 * Groups static helpers that convert between dp and pixels, read the default display's size, and
 * compute the great-circle distance in kilometres between two coordinates given as strings. The
 * distance uses the haversine formula on a sphere of radius EARTH_RADIUS and is rounded to one
 * decimal.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {
    public static final double EARTH_RADIUS = 6378.137;
    public static final double PI = 3.14159265;

    /**
     * Rounds to the nearest value by adding 0.5 before the cast: 28 px at density 2.75 gives 10.18
     * + 0.5, which truncates to 10. Any exception, such as a null context, returns the input
     * truncated to an int without conversion.
     */
    public static int px2dp(Context context, float pxValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            return (int) pxValue;
        }
    }

    /**
     * Same rounding in the other direction: 10 dp at density 2.75 is 27.5 + 0.5, which gives 28
     * px.
     */
    public static int dp2px(Context context, float dpValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dpValue;
        }
    }

    /**
     * @description 获取手机高度
     */
    public static int getPhoneHeightPixels(Context context) {
        int heightPixels;
        WindowManager wm = (WindowManager) context.getSystemService(Context
                .WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // If no WindowManager is returned, the metrics keep their default of 0 and the method
        // returns 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        heightPixels = outMetrics.heightPixels;
        return heightPixels;
    }

    /**
     * @description 获取手机宽度
     */
    public static int getPhoneWidthPixels(Context context) {
        int widthPixels;
        WindowManager wm = (WindowManager) context.getSystemService(Context
                .WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        widthPixels = outMetrics.widthPixels;
        return widthPixels;
    }

    /**
     * 根据两点间的经纬度坐标（double值），计算两点间的直线距离
     *
     * @param longitude1 经度1
     * @param longitude2 经度2
     * @param latitude1  纬度1
     * @param latitude2  纬度2
     * @return 距离：单位为KM ，不足1km的部分会显示为小数点
     */
    public static double getDistance(String longitude1,
                                     String latitude1,
                                     String longitude2,
                                     String latitude2) {
        // The arguments are read in the order longitude1, latitude1, longitude2, latitude2. Only a
        // null second longitude returns 0 early; any other null or a non-numeric string makes
        // Double.valueOf throw.
        if (longitude2 == null)
            return 0;
        double radLat1 = rad(Double.valueOf(latitude1));
        double radLat2 = rad(Double.valueOf(latitude2));
        double a = radLat1 - radLat2;
        double b = rad(Double.valueOf(longitude1)) - rad(Double.valueOf(longitude2));
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2)
                        * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // The result is rounded twice. It is first rounded to four decimals, then multiplied by 10
        // (s * 1000 / 100), rounded and divided by 10 to leave one decimal, so 12.34567 km becomes
        // 12.3457 and then 12.3.
        s = Math.round(s * 10000) / 10000.0;
        s = Math.round(s * 1000 / 100) / 10.0;
        return s;
    }

    public static double rad(double d) {
        // Converts degrees to radians using the class's own PI constant, not Math.PI.
        return d * PI / 180.0;
    }
}
