/*
 * Reads the display metrics of the given context and stores its pixel width in the static
 * RequestBuilderHelper.screenWidth. It then passes the width and the height to
 * RequestBuilderHelper.convertPixels. A null context returns at once and leaves that shared state
 * as it was.
 */
package app.qrcode;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import helper.RequestBuilderHelper;

public class DisplayUtils {
    /**
     * 初始化屏幕尺寸参数
     */
    public static void initDisplayMetrics(Context context) {
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float density = displayMetrics.density;  // 屏幕密度（1, 1.5, 2.0, 3.0）
        int densityDpi = displayMetrics.densityDpi; // 屏幕密度DPI
        // The chained assignment writes the shared static before anything else uses the local, so
        // later readers of screenWidth see this display's width.
        int screenWidth = RequestBuilderHelper.screenWidth = displayMetrics.widthPixels; // 屏幕宽度
        int heightPixels = displayMetrics.heightPixels; // 屏幕高度
        RequestBuilderHelper.convertPixels(context, screenWidth);
        RequestBuilderHelper.convertPixels(context, displayMetrics.heightPixels);
    }
}
