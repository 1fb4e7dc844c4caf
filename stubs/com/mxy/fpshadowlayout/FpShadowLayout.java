// Working replacement for FpShadowLayout: a frame that casts a shadow, on Android's elevation.
package com.mxy.fpshadowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FpShadowLayout extends FrameLayout {
    public FpShadowLayout(Context context) {
        this(context, null);
    }

    public FpShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A fixed 4dp elevation; the library's own shadow attributes are ignored.
        setElevation(4 * context.getResources().getDisplayMetrics().density);
    }
}
