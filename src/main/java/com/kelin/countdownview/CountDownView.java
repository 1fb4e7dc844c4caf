/*
 * start() shows the full duration at once, then a CountDownTimer rewrites the text every second;
 * its onFinish sets 0s and calls the listener. Detaching from the window cancels the timer, so the
 * listener does not fire once the view is gone.
 */
package com.kelin.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that counts down whole seconds ("3s", "2s", ...) once started, and tells its
 * listener when the time is up. The start page shows it beside the skip button of the ad.
 */
public class CountDownView extends AppCompatTextView {

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Three seconds by default; the public field is read on every start.
     */
    public long durationMillis = 3000;
    public OnFinishListener finishListener;
    public CountDownTimer timer;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the listener called when the countdown ends. */
    public void setOnFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }

    /** Starts (or restarts) the countdown. */
    public void start() {
        // Cancelling the old timer first stops two timers from writing the text and firing the
        // listener twice.
        if (timer != null) {
            timer.cancel();
        }
        // Shows whole seconds at once, before the first tick arrives; 3000 gives 3s.
        setText((durationMillis / 1000) + "s");
        timer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 2999 ms left shows 3s and 1 ms shows 1s; 0s is shown only by
                // onFinish.
                setText(((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                setText("0s");
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        };
        timer.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}
