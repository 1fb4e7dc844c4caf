/*
 * Shows toasts two ways: static calls for plain text with a given duration, and a chained builder
 * from make() whose setters record style fields that show() applies to a custom TextView. Both
 * paths share one static Toast and cancel it before showing the next, so a new toast of either
 * kind replaces the one on screen instead of queuing behind it. The work runs at once on the main
 * thread, or is posted to it from other threads.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import nlwl.com.ui.App;

/**
 * Toasts. The static methods show plain text; make() gives a styled toast (background, text colour,
 * gravity, duration) used by ToastUtilsHelper. Calls from other threads are posted to the main thread.
 */
public class ToastUtils {

    /**
     * Handler on the main looper; runOnMain posts here when it is called from a background thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The last toast shown by either path; it is touched only inside runOnMain blocks, so only on
     * the main thread.
     */
    private static Toast toast;

    /**
     * -1 means no background, and the TextView keeps its default.
     */
    private int bgResource = -1;
    /**
     * -1 is itself a valid colour (opaque white), so textColorSet, not this value, tells whether
     * setTextColor was called.
     */
    private int textColor = -1;
    private boolean textColorSet;
    /**
     * -1 leaves the toast at its default position; the offsets are used only when a gravity was
     * set.
     */
    private int gravity = -1;
    private int xOffset;
    private int yOffset;
    private boolean durationIsLong;

    public static void showToastLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showToastShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /** After an item went into the cart. */
    public static void showToastSuccessShort(Context context) {
        show(context, "添加成功", Toast.LENGTH_SHORT);
    }

    /** After the daily sign-in. */
    public static void showToastSignShort(Context context) {
        show(context, "签到成功", Toast.LENGTH_SHORT);
    }

    private static void show(Context context, final CharSequence msg, final int duration) {
        // A null context falls back to App.getInstance(); otherwise the application context is
        // kept, so the toast holds no Activity.
        final Context app = context != null ? context.getApplicationContext() : App.getInstance();
        runOnMain(() -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(app, msg, duration);
            toast.show();
        });
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static ToastUtils make() {
        return new ToastUtils();
    }

    public ToastUtils setBgResource(int bgResource) {
        this.bgResource = bgResource;
        return this;
    }

    public ToastUtils setTextColor(int textColor) {
        this.textColor = textColor;
        this.textColorSet = true;
        return this;
    }

    public ToastUtils setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public ToastUtils setDurationIsLong(boolean durationIsLong) {
        this.durationIsLong = durationIsLong;
        return this;
    }

    public void show(int stringId) {
        show(App.getInstance().getString(stringId));
    }

    @SuppressWarnings("deprecation")
    public void show(final CharSequence text) {
        // The style fields are read when the runnable runs, so a posted run sees setters called
        // after show() but before it ran.
        final Context app = App.getInstance();
        runOnMain(() -> {
            if (toast != null) {
                toast.cancel();
            }
            TextView tv = new TextView(app);
            tv.setText(text);
            tv.setGravity(Gravity.CENTER);
            int pad = DensityUtil.dip2px(app, 12);
            tv.setPadding(pad, pad, pad, pad);
            if (bgResource != -1) {
                tv.setBackgroundResource(bgResource);
            }
            if (textColorSet) {
                tv.setTextColor(textColor);
            }
            toast = new Toast(app);
            toast.setView(tv);
            // Only the two platform durations are possible; the default false gives LENGTH_SHORT.
            toast.setDuration(durationIsLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (gravity != -1) {
                toast.setGravity(gravity, xOffset, yOffset);
            }
            toast.show();
        });
    }
}
