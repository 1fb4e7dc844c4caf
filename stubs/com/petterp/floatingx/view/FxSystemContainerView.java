// Working replacement for FloatingX: the container of a floating window shown over other apps through the WindowManager.
package com.petterp.floatingx.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FxSystemContainerView extends FrameLayout {
    private WindowManager.LayoutParams params;

    /** helper is the app's own float settings object; the container needs nothing from it. */
    public FxSystemContainerView(Object helper, WindowManager windowManager, Context context) {
        // helper and windowManager are both dropped; unlike FloatingX, the container takes no
        // size, position or drag handling from the helper.
        super(context);
    }

    public void initView() {
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
    }

    /** Adds the container to the window manager once. */
    public void registerWM(WindowManager windowManager) {
        if (params == null) {
            initView();
        }
        if (!isAttachedToWindow()) {
            windowManager.addView(this, params);
        }
    }
}
