/*
 * Shows a centred toast with a fixed background drawable and a fixed text colour, either long or
 * short, from a CharSequence or from a string resource id. Each of the four methods builds its own
 * ToastUtils with make() and sets background, text colour, centre gravity and duration. It calls
 * show only after that, so the toast is shown with all four settings already in place.
 */
package nlwl.com.ui.utils;

import android.view.Gravity;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import nlwl.com.ui.App;
import nlwl.com.ui.R;

/**
 * 说明：toast展示工具类的帮助类
 *
 */
public final class ToastUtilsHelper {

    /**
     * 自定义吐司  带图片  长时间显示
     */
    public static void showLongCenter(CharSequence text) {
        ToastUtils toastUtils = ToastUtils.make();
        toastUtils.setBgResource(R.drawable.bg_toast_img_center);
        // The colour is resolved against the application instance, so callers need not pass an
        // Activity or any other Context.
        toastUtils.setTextColor(ContextCompat.getColor(App.getInstance(), R.color._141414));
        // Zero x and y offsets keep the toast exactly in the middle of the screen.
        toastUtils.setGravity(Gravity.CENTER, 0, 0);
        toastUtils.setDurationIsLong(true);
        toastUtils.show(text);
    }

    /**
     * 自定义吐司  带图片  短时间显示
     */
    public static void showShortCenter(CharSequence text) {
        ToastUtils toastUtils = ToastUtils.make();
        toastUtils.setBgResource(R.drawable.bg_toast_img_center);
        toastUtils.setTextColor(ContextCompat.getColor(App.getInstance(), R.color._141414));
        toastUtils.setGravity(Gravity.CENTER, 0, 0);
        toastUtils.setDurationIsLong(false);
        toastUtils.show(text);
    }

    /**
     * 自定义吐司  带图片  长时间显示
     */
    public static void showLongCenter(@StringRes int stringId) {
        ToastUtils toastUtils = ToastUtils.make();
        toastUtils.setBgResource(R.drawable.bg_toast_img_center);
        toastUtils.setTextColor(ContextCompat.getColor(App.getInstance(), R.color._141414));
        toastUtils.setGravity(Gravity.CENTER, 0, 0);
        toastUtils.setDurationIsLong(true);
        // This overload passes the resource id on to ToastUtils, which resolves the string, so
        // callers need not load it first.
        toastUtils.show(stringId);
    }

    /**
     * 自定义吐司  带图片  短时间显示
     */
    public static void showShortCenter(@StringRes int stringId) {
        ToastUtils toastUtils = ToastUtils.make();
        toastUtils.setBgResource(R.drawable.bg_toast_img_center);
        toastUtils.setTextColor(ContextCompat.getColor(App.getInstance(), R.color._141414));
        toastUtils.setGravity(Gravity.CENTER, 0, 0);
        toastUtils.setDurationIsLong(false);
        toastUtils.show(stringId);

    }
}
