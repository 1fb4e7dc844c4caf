/*
 * Head view with no content of its own. It meets IRefreshHead with empty callbacks, so a pull-down
 * shows nothing and the hosting layout uses only the trigger height it reports.
 */
package com.peltatra.refreshlayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import callback.IRefreshHead;

import util.RequestBuilderHelper;

public class EmptyHeadView extends FrameLayout implements IRefreshHead {

    public EmptyHeadView(Context context) {
        super(context);
    }

    public EmptyHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 返回头布局高度，下拉超过该高度松手即触发刷新
     */
    @Override
    public int getTriggerHeight() {
        // Same value as the empty foot view: dpToPx of 300, truncated to an int. The host layout
        // sizes the head child with it and compares the pull offset against it.
        return (int) RequestBuilderHelper.dpToPx(getContext(), 300);
    }

    /**
     * 下拉过程中回调，offset为当前下拉距离
     */
    @Override
    public void onPull(int offset) {

    }

    /**
     * 下拉距离达到头布局高度时回调
     */
    @Override
    public void onReachTriggerHeight() {

    }

    /**
     * 下拉松手回调
     */
    @Override
    public void onFingerUp(int offset) {

    }

    /**
     * 开始下拉时回调
     */
    @Override
    public void onStart() {

    }

    /**
     * 刷新结束时回调
     */
    @Override
    public void onStop() {

    }

}
