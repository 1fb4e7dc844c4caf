/*
 * A subclass of WyhOrderRefreshLayout that exposes public switches for the superclass's load-more
 * flag and for pull-down refresh. The refresh switch takes effect after each touch event, by
 * resetting the superclass's pull fields when the conditions in dispatchTouchEvent hold.
 */
package com.peltatra.refreshlayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pull-to-refresh and load-more layout of the list screens. It works as WyhOrderRefreshLayout
 * and adds the switches the screens set: load more on or off (setLoadMoreEnabled) and pull-down
 * refresh on or off.
 */
public class WyhRefreshLayout extends WyhOrderRefreshLayout {

    /**
     * Public, but read only in dispatchTouchEvent; all three refresh setters write it.
     */
    public boolean refreshEnabled = true;

    public WyhRefreshLayout(Context context) {
        this(context, null);
    }

    public WyhRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WyhRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Turns pulling up to load more on or off. */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // The superclass field holds the opposite sense, so passing true here stores false there.
        loadMoreDisabled = !loadMoreEnabled;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /**
     * Same as setRefreshEnabled, as is openPullDownRefresh below.
     */
    public void setCanRefresh(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    public void openPullDownRefresh(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The superclass handles the event first, and its pull fields are reset only afterwards,
        // so the check sees the state this event produced.
        boolean handled = super.dispatchTouchEvent(ev);
        // With refresh off, a pull down is dropped before it moves the head.
        if (!refreshEnabled && pullDirection == 2 && refreshState == 0) {
            pullDirection = 0;
            isPulling = false;
        }
        return handled;
    }
}
