/*
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first because setStatusBarColor has no effect without
 * it.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar.
 */
public class StatusBarCompat {

    public static void compat(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }
}
