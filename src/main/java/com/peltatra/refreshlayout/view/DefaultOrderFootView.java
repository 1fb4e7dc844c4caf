/*
 * A load-more footer whose 20dp spinner, hidden at first, and grey status text are driven by the
 * ILoadMoreFoot callbacks. onPull and onReachTriggerHeight switch the prompt around a 50dp
 * threshold. onFingerUp shows the spinner only when the footer is released past that threshold,
 * and onStart and onStop hide it again.
 */
package com.peltatra.refreshlayout.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import callback.ILoadMoreFoot;

/**
 * The default foot of the refresh layouts: a spinner and a line of text that follows the pull up.
 */
public class DefaultOrderFootView extends LinearLayout implements ILoadMoreFoot {

    public TextView tvState;
    public ProgressBar progressBar;

    public DefaultOrderFootView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        int size = dp(20);
        addView(progressBar, new LayoutParams(size, size));
        progressBar.setVisibility(GONE);
        tvState = new TextView(context);
        tvState.setTextColor(0xFF999999);
        tvState.setPadding(dp(8), 0, 0, 0);
        tvState.setText("上拉加载更多");
        addView(tvState);
    }

    /**
     * Converts dp to pixels, rounding to the nearest: at density 2.75, dp(20) is 55.0 + 0.5 =
     * 55.5, truncated to 55.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public int getTriggerHeight() {
        return dp(50);
    }

    @Override
    public void onPull(int offset) {
        // The prompt is reset only below the threshold; at or above it, the release text set by
        // onReachTriggerHeight stays.
        if (offset < getTriggerHeight()) {
            tvState.setText("上拉加载更多");
        }
    }

    @Override
    public void onReachTriggerHeight() {
        tvState.setText("释放立即加载");
    }

    @Override
    public void onFingerUp(int offset) {
        // A release short of the trigger height leaves the spinner hidden and the text unchanged.
        if (offset >= getTriggerHeight()) {
            progressBar.setVisibility(VISIBLE);
            tvState.setText("正在加载...");
        }
    }

    @Override
    public void onStart() {
        progressBar.setVisibility(GONE);
        tvState.setText("上拉加载更多");
    }

    @Override
    public void onStop() {
        progressBar.setVisibility(GONE);
        tvState.setText("加载完成");
    }
}
