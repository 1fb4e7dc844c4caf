// Stand-in for Honor push SDK: Honor push isn't supported on this device, so every call fails.
package com.hihonor.push.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private static final int ERROR_NOT_SUPPORTED = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInit) {
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        fail(callback);
    }

    public void turnOnNotificationCenter(HonorPushCallback<Void> callback) {
        fail(callback);
    }

    public void turnOffNotificationCenter(HonorPushCallback<Void> callback) {
        fail(callback);
    }

    public void addProfileId(String profileId, HonorPushCallback<Integer> callback) {
        fail(callback);
    }

    public void deleteProfileId(String profileId, HonorPushCallback<Integer> callback) {
        fail(callback);
    }

    /**
     * Every call fails later on the main thread; onSuccess, which Honor's SDK calls with the
     * result, is never called here.
     */
    private void fail(final HonorPushCallback<?> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(ERROR_NOT_SUPPORTED, "Honor push is not supported on this device");
            }
        });
    }
}
