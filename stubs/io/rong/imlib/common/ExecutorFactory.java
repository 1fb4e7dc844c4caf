// Stand-in for RongCloud IM SDK: runs callbacks on the main thread.
package io.rong.imlib.common;

import android.os.Handler;
import android.os.Looper;

public class ExecutorFactory {
    private static final ExecutorFactory INSTANCE = new ExecutorFactory();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ExecutorFactory getInstance() {
        return INSTANCE;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /** Runs at once on the main thread, else posts there; a throwing callback is caught. */
    public static void runOnMainThreadSafety(final Runnable runnable) {
        Runnable safe = new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            safe.run();
        } else {
            INSTANCE.mainHandler.post(safe);
        }
    }
}
