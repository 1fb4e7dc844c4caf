// Working replacement for SwipeRevealLayout: the second child slides left to reveal the first (e.g. a delete button) behind it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float startTranslation;
    private boolean dragging;
    private boolean opened;
    private OnStateChange onStateChange;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View secondary = getChildAt(0);
            int w = secondary.getMeasuredWidth();
            secondary.layout(right - left - w, secondary.getTop(), right - left, secondary.getBottom());
            mainView().setTranslationX(opened ? -w : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            startTranslation = mainView() != null ? mainView().getTranslationX() : 0;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (main == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float t = Math.max(-revealWidth(), Math.min(0, startTranslation + ev.getX() - downX));
                main.setTranslationX(t);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setOpened(main.getTranslationX() < -revealWidth() / 2f);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    void setOpened(boolean open) {
        opened = open;
        View main = mainView();
        if (main != null) {
            main.animate().translationX(open ? -revealWidth() : 0).setDuration(150).start();
        }
        if (onStateChange != null) {
            onStateChange.onChange(open);
        }
    }

    void setOnStateChange(OnStateChange listener) {
        onStateChange = listener;
    }

    interface OnStateChange {
        void onChange(boolean open);
    }
}
