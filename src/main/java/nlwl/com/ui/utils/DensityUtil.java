package nlwl.com.ui.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp to px and the window height.
 */
public class DensityUtil {

    /**
     * Adding 0.5 before the cast rounds to nearest for positive values, e.g. 10 dp at density 2.75
     * gives 27.5 + 0.5, so 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        // Same result as dip2px.
        return dip2px(context, dpValue);
    }


    public static int getWindowHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

}
