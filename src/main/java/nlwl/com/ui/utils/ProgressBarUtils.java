/*
 * Applies a drawable as a ProgressBar's tiled progress drawable. From Lollipop on it uses
 * setProgressDrawableTiled; below that it calls a declared tileify method found by reflection.
 */
package nlwl.com.ui.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.lang.reflect.Method;

/**
 * ProgressBar工具
 */

public class ProgressBarUtils {
    /**
     * 通过反射调用 ProgressBar 中参数为 (Drawable, boolean) 的方法
     *
     * @return 方法返回的 Drawable，失败时为 null
     */
    public static Drawable getMethod(String name, Object progressBar, Object[] args) {
        Drawable drawable = null;
        try {
            // Only a declared method taking exactly (Drawable, boolean) is matched, so args must
            // supply values of those types in that order.
            Class[] valueTypes = new Class[2];
            valueTypes[0] = Drawable.class;
            valueTypes[1] = boolean.class;
            //得到 类对象
            Class<ProgressBar> progressBarClass = ProgressBar.class;
            Method mGetMethod = progressBarClass.getDeclaredMethod(name, valueTypes);
            mGetMethod.setAccessible(true);
            drawable = (Drawable) mGetMethod.invoke(progressBar, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }


    /**
     * NewApi is suppressed because setProgressDrawableTiled is reached only on Lollipop or later.
     */
    @SuppressLint("NewApi")
    public static void setProgressDrawable(@NonNull ProgressBar progressBar, @DrawableRes int resId) {
        Drawable drawable = progressBar.getResources().getDrawable(resId);
        // Below Lollipop the drawable goes through tileify with false as its boolean argument. If
        // the reflection call fails, null is passed to setProgressDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //调用 反射
            progressBar.setProgressDrawable(ProgressBarUtils.getMethod("tileify", progressBar, new Object[]{drawable, false}));
        } else {
            progressBar.setProgressDrawableTiled(drawable);
        }
    }

}
