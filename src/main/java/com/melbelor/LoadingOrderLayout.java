/*
 * A LoadingLayout that uses the order screens' loading, empty and failure layouts. Every
 * constructor ends in the three-argument one, which sets the three layout ids once the superclass
 * constructor has returned.
 */
package com.melbelor;

import android.content.Context;
import android.util.AttributeSet;

import nlwl.com.ui.R;

/**
 * The LoadingLayout of the order screens: the same states, drawn from the loading_order_* layouts.
 */
public class LoadingOrderLayout extends LoadingLayout {

    /**
     * Adds nothing to OnReloadListener; it only gives the order screens their own name for it.
     */
    public interface OnReloadClickListener extends OnReloadListener {
    }

    public LoadingOrderLayout(Context context) {
        this(context, null);
    }

    public LoadingOrderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingOrderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingLayoutId = R.layout.loading_order_layout;
        emptyLayoutId = R.layout.loading_order_empty_layout;
        errorLayoutId = R.layout.loading_order_fail_layout;
    }
}
