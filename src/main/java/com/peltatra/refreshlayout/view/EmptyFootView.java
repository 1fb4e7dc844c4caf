/*
 * Foot view with no content of its own. It meets ILoadMoreFoot with empty callbacks, so a pull-up
 * shows nothing and the hosting layout uses only the trigger height it reports.
 */
package com.peltatra.refreshlayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import callback.ILoadMoreFoot;

import util.RequestBuilderHelper;

public class EmptyFootView extends FrameLayout implements ILoadMoreFoot {

    public EmptyFootView(Context context) {
        super(context);
    }

    public EmptyFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 返回脚布局高度，上拉超过该高度松手即触发加载
     */
    @Override
    public int getTriggerHeight() {
        // Passes 300 to RequestBuilderHelper.dpToPx with this view's context and truncates the
        // float result to an int. The host layout uses this value both as the foot's height and as
        // the release threshold.
        return (int) RequestBuilderHelper.dpToPx(getContext(), 300);
    }

    /**
     * 上拉过程中回调，offset为当前上拉距离
     */
    @Override
    public void onPull(int offset) {

    }

    /**
     * 上拉距离达到脚布局高度时回调
     */
    @Override
    public void onReachTriggerHeight() {

    }

    /**
     * 上拉松手回调
     */
    @Override
    public void onFingerUp(int offset) {

    }

    /**
     * 开始上拉时回调
     */
    @Override
    public void onStart() {

    }

    /**
     * 加载结束时回调
     */
    @Override
    public void onStop() {

    }
}
