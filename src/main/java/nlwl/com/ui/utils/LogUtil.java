/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into "null", and d
 * always uses TAG.
 */
package nlwl.com.ui.utils;

import android.util.Log;

/**
 * Debug log under the app's tag.
 */
public class LogUtil {

    public static final String TAG = "nlwl";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
