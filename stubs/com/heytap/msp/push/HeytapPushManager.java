// Stand-in for OPPO (HeyTap) push SDK: OPPO push isn't supported on this device, so registration fails.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    private static final int ERROR_NOT_SUPPORTED = -1;

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(final Context context, final String appKey, String appSecret, final ICallBackResultService callback) {
        // onError arrives later on the main thread; onRegister, the SDK's success callback, never
        // comes here.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERROR_NOT_SUPPORTED, "OPPO push is not supported on this device", context.getPackageName(), appKey);
            }
        });
    }

    public static void resumePush() {
    }

    public static void pausePush() {
    }
}
