/*
 * Computes a screen aspect ratio from the display metrics that is the same in either orientation.
 */
package util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen shape of the custom camera: the long side over the short side.
 */
public class PermissionRequest {

    public static float getScreenRatio(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // A 1080 by 2340 screen gives 2340 / 1080 ≈ 2.17 whichever way it is held; a zero short
        // side returns 0 instead of dividing.
        return shortSide == 0 ? 0 : (float) longSide / shortSide;
    }
}
