/*
 * Helpers for the on-screen navigation bar: its height, taken from display metrics or from a
 * system dimension resource, and checks for whether the device has one or is showing one. The
 * methods share no state; each uses its own Context or Activity. Reflection reaches
 * Display.getRealMetrics and the hidden SystemProperties.get.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 *  虚拟按键有关工具类
 */
public class VirtualKeyUtils {
    // 获取虚拟按键栏高度（屏幕真实高度与可用高度之差）
    public static int getVirtualBarHeigh(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            // Fills dm with the full physical display size, including the area used by system
            // bars.
            method.invoke(display, dm);
            // The real height minus the usable height is the bar height, e.g. 2340 − 2214 = 126
            // px. If any reflective step throws, the method returns 0.
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    // 获取虚拟按键高度
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // Reads the framework dimension for the bar. It gives the configured size whether or not
        // the bar is visible, and 0 when the resource does not exist.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int i = 0;
        if (resourceId > 0) {
            i = resources.getDimensionPixelSize(resourceId);
        }
        return i;
    }

    // 判断手机是否有禀虚拟按键 true 有， false 无。
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The qemu.hw.mainkeys property overrides the resource value: "1" forces false and "0"
            // forces true. Any other value, or a reflection failure, leaves the resource answer in
            // place.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    //判定是否显示navigation bar
    public static boolean isNavigationBarShow(Activity activity){
        // On API 17 and above, a bar is judged visible when the real and usable heights differ.
        // Below that, the bar is assumed present only when the device has neither a permanent menu
        // key nor a back key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point sizePoint = new Point();
            Point realSizePoint = new Point();
            display.getSize(sizePoint);
            display.getRealSize(realSizePoint);
            return realSizePoint.y != sizePoint.y;
        } else {
            boolean menu = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (menu || back) {
                return false;
            } else {
                return true;
            }
        }
    }
}
