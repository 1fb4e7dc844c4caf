/*
 * Offers a dp converter and a camera size chooser. The picture and preview lookups both hand off
 * to closestSize with the same rule, and getInstance returns one shared instance made when the
 * class loads.
 */
package util;

import android.content.Context;
import android.hardware.Camera;
import android.util.TypedValue;

import java.util.List;

/**
 * Size helpers of the refresh heads and the custom camera: dp to pixels, and the camera picture
 * and preview sizes that best fit the screen.
 */
public class RequestBuilderHelper {

    private static final RequestBuilderHelper INSTANCE = new RequestBuilderHelper();

    public static RequestBuilderHelper getInstance() {
        return INSTANCE;
    }

    public static float dpToPx(Context context, float dp) {
        // TypedValue keeps the fraction: 10 dp at density 2.75 is 27.5.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public Camera.Size getPictureSize(List<Camera.Size> sizes, float ratio, int minWidth) {
        return closestSize(sizes, ratio, minWidth);
    }

    public Camera.Size getPreviewSize(List<Camera.Size> sizes, float ratio, int minWidth) {
        return closestSize(sizes, ratio, minWidth);
    }

    /**
     * Among the sizes at least minWidth wide, the one whose width/height is nearest to ratio (the
     * smaller one on a tie); with none that wide, the widest size.
     */
    public final Camera.Size closestSize(List<Camera.Size> sizes, float ratio, int minWidth) {
        Camera.Size best = null;
        Camera.Size widest = null;
        for (Camera.Size size : sizes) {
            // The widest size is tracked over every entry, including those below minWidth, as the
            // fallback.
            if (widest == null || size.width > widest.width) {
                widest = size;
            }
            if (size.width < minWidth) {
                continue;
            }
            if (best == null) {
                best = size;
                continue;
            }
            // Ratios are width over height, so a long-over-short ratio such as getScreenRatio's
            // matches sizes whose width is the long side. Example: ratio 1.78, minWidth 1000,
            // sizes 1920x1080, 1280x720 and 640x480. 1920 becomes best first, 1280 ties on the
            // difference and is narrower so it wins, and 640 is skipped, giving 1280x720.
            float diff = Math.abs((float) size.width / size.height - ratio);
            float bestDiff = Math.abs((float) best.width / best.height - ratio);
            if (diff < bestDiff || (diff == bestDiff && size.width < best.width)) {
                best = size;
            }
        }
        // An empty list returns null.
        return best != null ? best : widest;
    }
}
