/*
 * Returns fields of android.os.Build: the release version string, the model and the brand, as the
 * system reports them.
 */
package nlwl.com.ui.utils;

import android.os.Build;

/**
 * The device's system version, model and maker.
 */
public class SystemUtil {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
