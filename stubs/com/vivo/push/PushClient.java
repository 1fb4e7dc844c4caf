// Stand-in for vivo push SDK: the vivo push service isn't on this device, so every action reports a failure state.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.listener.IPushQueryActionListener;

public class PushClient {
    /** A non-zero state: the push service isn't supported here. */
    private static final int STATE_NOT_SUPPORTED = 101;
    private static PushClient instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    /**
     * The config is ignored here and nothing is set up; the SDK reads it when it starts the
     * client.
     */
    public void initialize(PushConfig config) {
    }

    public void turnOnPush(IPushActionListener listener) {
        fail(listener);
    }

    public void turnOffPush(IPushActionListener listener) {
        fail(listener);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        fail(listener);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        fail(listener);
    }

    public void getRegId(final IPushQueryActionListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(STATE_NOT_SUPPORTED);
            }
        });
    }

    private void fail(final IPushActionListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(STATE_NOT_SUPPORTED);
            }
        });
    }
}
