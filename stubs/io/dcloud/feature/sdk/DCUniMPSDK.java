// Stand-in for the uni-app mini-program runtime (DCloud). Setup completes, but the runtime engine isn't here:
// unpacking a mini program fails, so the app's own failure path (delete the package, tell the user) runs.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

/**
 * initialize reports success on the main thread without loading any engine, and openUniMP always
 * throws, unlike the DCloud SDK, which starts the mini program in its own runtime.
 */
public class DCUniMPSDK {
    /** The release result code for "the runtime can't unpack this here". */
    private static final int RELEASE_FAILED = -1;
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialized;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, final IDCUniMPPreInitCallback callback) {
        initialized = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onInitFinished(true);
            }
        });
    }

    public boolean isInitialize() {
        return initialized;
    }

    public void releaseWgtToRunPath(String appId, UniMPReleaseConfiguration configuration, final IUniMPReleaseCallBack callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallBack(RELEASE_FAILED, "the mini-program runtime is not available");
            }
        });
    }

    public IUniMP openUniMP(Context context, String appId, UniMPOpenConfiguration configuration) throws Exception {
        throw new Exception("the mini-program runtime is not available");
    }
}
