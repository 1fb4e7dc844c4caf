/*
 * The content is whatever children the layout already holds; the three state views are added as
 * extra children the first time each one is needed and then reused. Every public show method ends
 * in show(View), which leaves a single state visible, or with null shows the content and hides
 * every state.
 */
package com.melbelor;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import nlwl.com.ui.R;

/**
 * Wraps a screen's content and switches it with a loading, an empty or an error view. The state
 * views are inflated on first use from loading_layout, loadingempty_layout and loadimgfail_layout.
 */
public class LoadingLayout extends FrameLayout {

    /** Called when the user taps retry on the error view or the empty view. */
    public interface OnReloadListener {
        void onClick();
    }

    public interface OnRetryListener extends OnReloadListener {
    }

    public interface OnRetryClickListener extends OnReloadListener {
    }

    /**
     * Read only when a state view is first inflated; changing an id afterwards does not affect the
     * view already created.
     */
    public int loadingLayoutId = R.layout.loading_layout;
    public int emptyLayoutId = R.layout.loadingempty_layout;
    public int errorLayoutId = R.layout.loadimgfail_layout;
    /**
     * Null until first shown; show(View) tells states from content by comparing each child with
     * these three references.
     */
    public View loadingView;
    public View emptyView;
    public View errorView;
    /**
     * Read by the error view's retry at tap time; set by setOnRetryListener or by a non-null
     * listener passed to showError, and kept until replaced.
     */
    public OnReloadListener retryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        // Passing null hides every state view and reveals the content children; hideLoading does
        // the same, so it also hides an empty or error view.
        show(null);
    }

    public void hideLoading() {
        show(null);
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String text) {
        if (loadingView == null) {
            loadingView = inflateState(loadingLayoutId);
        }
        TextView tvLoad = loadingView.findViewById(R.id.tv_load);
        // Empty or null text keeps the label the view already has, from the layout or an earlier
        // call.
        if (tvLoad != null && !TextUtils.isEmpty(text)) {
            tvLoad.setText(text);
        }
        show(loadingView);
    }

    public void showEmpty(String text) {
        showEmpty(text, 0, null);
    }

    public void showEmpty(String text, int imageRes) {
        showEmpty(text, imageRes, null);
    }

    public void showEmpty(String text, OnReloadListener listener) {
        showEmpty(text, 0, listener);
    }

    /** The empty view; a listener makes a tap on it reload. */
    public void showEmpty(String text, int imageRes, final OnReloadListener listener) {
        if (emptyView == null) {
            emptyView = inflateState(emptyLayoutId);
        }
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        // Null text keeps the previous label, but an empty string clears it, unlike showLoading,
        // which ignores both.
        if (tvEmpty != null && text != null) {
            tvEmpty.setText(text);
        }
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        if (ivEmpty != null && imageRes != 0) {
            ivEmpty.setImageResource(imageRes);
        }
        // Set on every call, so showing the empty view without a listener removes a reload wired
        // by an earlier call.
        emptyView.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
        // setOnClickListener makes the view clickable even when given null, so clickability is
        // turned off again when no listener is passed.
        emptyView.setClickable(listener != null);
        show(emptyView);
    }

    public void showStatus(String text) {
        showEmpty(text);
    }

    public void showStatus(String text, int imageRes) {
        showEmpty(text, imageRes);
    }

    public void showError(OnReloadListener listener) {
        showError(null, listener);
    }

    public void showError(final View.OnClickListener listener) {
        // The wrapper reads errorView at tap time, after showError has inflated it, so the view
        // handed on is the error view.
        showError(null, new OnReloadListener() {
            @Override
            public void onClick() {
                listener.onClick(errorView);
            }
        });
    }

    /** The error view; its retry button calls the given listener, else the one set last. */
    public void showError(String text, OnReloadListener listener) {
        // A null listener keeps the one set earlier, so showError without a listener after
        // setOnRetryListener still retries.
        if (listener != null) {
            retryListener = listener;
        }
        // Retry wiring happens once, at inflation; later calls only update the text and
        // retryListener.
        if (errorView == null) {
            errorView = inflateState(errorLayoutId);
            OnClickListener retry = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onClick();
                    }
                }
            };
            // A tap on the retry button or anywhere on the error view reloads.
            errorView.setOnClickListener(retry);
            View retryButton = errorView.findViewById(R.id.btn_failed);
            if (retryButton != null) {
                retryButton.setOnClickListener(retry);
            }
        }
        TextView tvFailed = errorView.findViewById(R.id.tv_failed);
        if (tvFailed != null && text != null) {
            tvFailed.setText(text);
        }
        show(errorView);
    }

    public void setOnRetryListener(OnReloadListener listener) {
        retryListener = listener;
    }

    public final View inflateState(int layoutId) {
        // Inflated with this as parent for layout params but attached by addView, so it becomes
        // the last child and draws over the content.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    /** Shows the given state view alone, or with null the content children alone. */
    public final void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == emptyView || child == errorView;
            // With content A and states L and E added, show(E) leaves only E visible; show(null)
            // shows A and hides L and E, whatever they showed before.
            child.setVisibility((state == null ? !isState : child == state) ? VISIBLE : GONE);
        }
    }
}
