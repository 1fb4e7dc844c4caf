/*
 * Refresh head that shows a circular progress spinner. initView inflates widget_material_head,
 * adds a CircleImageView to its rl_root LinearLayout and gives it a MaterialProgressDrawable with
 * an arrow and the stored color scheme. The spinner starts when the finger is released and is
 * stopped again in onStart. The pull, reach and stop callbacks do nothing, and the trigger height
 * is dpToPx of 100.
 */
package com.peltatra.refreshlayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.peltatra.refreshlayout.R;

import widget.CircleImageView;
import widget.MaterialProgressDrawable;

import callback.IRefreshHead;

import util.RequestBuilderHelper;

public class MaterialHeadView extends FrameLayout implements IRefreshHead {

    /**
     * Assigned near the end of initView and null before that, which is why setColorSchemeColors
     * checks it.
     */
    public MaterialProgressDrawable progressDrawable;
    public CircleImageView circleView;
    /**
     * Holds the last colors given to setColorSchemeColors; initView hands them to the drawable
     * once it exists.
     */
    public int[] colorSchemes;

    public MaterialHeadView(Context context) {
        this(context, null);
    }

    public MaterialHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    public final void initView() {
        LayoutInflater inflater =  LayoutInflater.from(getContext());
        // Inflating with this view as the root attaches the layout and returns this view, so the
        // findViewById below searches the whole head.
        View view = inflater.inflate(R.layout.widget_material_head, this);

        LinearLayout llRoot = view.findViewById(R.id.rl_root);
        circleView = new CircleImageView(getContext(), 0xFFFAFAFA);

        // Runs before the drawable exists, so it only stores the colors;
        // drawable.setColorSchemeColors below applies them.
        setColorSchemeColors(0xffff0000, 0xff00ff00, 0xff00ffff);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llRoot.addView(circleView, params);

        MaterialProgressDrawable drawable = new MaterialProgressDrawable(getContext(), this);
        circleView.setImageDrawable(drawable);
        progressDrawable = drawable;
        drawable.setBackgroundColor(0xFFFAFAFA);
        drawable.setColorSchemeColors(colorSchemes);
        drawable.setAlpha(255);
        drawable.showArrow(true);
        drawable.updateSizes(1);
    }

    @Override
    public int getTriggerHeight() {
        return (int) RequestBuilderHelper.dpToPx(getContext(), 100);
    }

    @Override
    public void onPull(int offset) {

    }

    @Override
    public void onReachTriggerHeight() {

    }

    @Override
    public void onFingerUp(int offset) {
        // The spinner keeps animating from release until onStart stops it.
        progressDrawable.start();
        String log = "onFingerUp: " + offset;
    }

    /**
     * 刷新开始时进行处理
     */
    @Override
    public void onStart() {
        // Stops the spinner and sets the same drawable on the circle view again.
        progressDrawable.stop();
        circleView.setImageDrawable(progressDrawable);
    }

    @Override
    public void onStop() {

    }

    /**
     * Sets the colors used by the progress animation.
     *
     * @param colors the colors to be used in the animation
     */
    public void setColorSchemeColors(int... colors) {
        colorSchemes = colors;
        if (progressDrawable != null) {
            progressDrawable.setColorSchemeColors(colors);
        }
    }
}
