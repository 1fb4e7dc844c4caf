/*
 * Builds the loading view shown while a mini program starts: a white full-size frame with a
 * spinning icon in its centre. The frame is kept in a field so onCloseSplash can later remove that
 * same view from the parent the SDK passes in.
 */
package uniapp.mall;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

import nlwl.com.ui.R;

/**
 * 小程序启动时显示的加载页
 */
public final class SplashViewProvider implements IDCUniMPAppSplashView {
    public FrameLayout splashLayout;

    @Override
    public View getSplashView(Context context, String appId, String appName, String appIcon) {
        FrameLayout layout = new FrameLayout(context);
        // Only the most recent layout is kept, so if this is called twice, onCloseSplash removes
        // just the last one.
        splashLayout = layout;
        // -1 is 0xFFFFFFFF, which is opaque white.
        layout.setBackgroundColor(-1);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_program_loading);
        // The rotation starts before the view is attached, so the icon spins as soon as it is
        // shown.
        imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_anim));
        TextView textView = new TextView(context);
        textView.setText("\u6b63\u5728\u52a0\u8f7d\u4e2d..");
        textView.setTextSize(16.0F);
        textView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 17 is Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1), which centres the icon
        // in the frame.
        params.gravity = 17;
        imageView.setLayoutParams(params);
        splashLayout.addView(imageView);
        return splashLayout;
    }

    @Override
    public void onCloseSplash(ViewGroup parent) {
        // A null parent is skipped, so closing the splash never fails on it.
        if (parent != null) {
            parent.removeView(splashLayout);
        }
    }
}
