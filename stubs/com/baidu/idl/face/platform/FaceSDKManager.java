// Stand-in for the Baidu face liveness SDK: its licence can't be checked here, so start-up fails.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {
    /** The failure code reported when the licence can't be checked. */
    private static final int ERROR_LICENSE = -1;
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    /**
     * licenseId and licenseFileName are ignored, and initFailure always arrives later on the main
     * thread, unlike the SDK, which calls initSuccess once its licence checks out.
     */
    public void initialize(Context context, String licenseId, String licenseFileName, final IInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.initFailure(ERROR_LICENSE, "the face SDK licence can't be checked here");
            }
        });
    }

    /** The device id the face service issues; none is issued here. */
    public String getZid(Context context, int type) {
        return "";
    }
}
