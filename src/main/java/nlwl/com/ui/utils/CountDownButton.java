/*
 * Drives a TextView through a fixed 60 second countdown with one second ticks. init must come
 * before start, since start reads the stored button; calling start again or cancel stops the
 * running timer first.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60 second wait of a "send code" button: after start() the button is disabled and shows the
 * seconds left, then turns back into "重新获取" and can be tapped again.
 */
public class CountDownButton {

    public Context context;
    public TextView button;
    /**
     * The running timer, or null when none has started or after cancel.
     */
    public CountDownTimer timer;

    public void init(Context context, TextView button) {
        this.context = context;
        this.button = button;
    }

    public void start() {
        // Stops any earlier countdown so two timers never write to the same button.
        cancel();
        final TextView target = button;
        target.setEnabled(false);
        timer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, truncated: 59400 ms left shows "59s".
                target.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                target.setEnabled(true);
                target.setText("重新获取");
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            // CountDownTimer.cancel skips onFinish, so the button stays disabled with its last
            // count.
            timer.cancel();
            timer = null;
        }
    }
}
