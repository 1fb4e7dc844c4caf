// Stand-in for RongCloud push SDK: holds the push settings and the app's event listener.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;
    private static PushEventListener pushEventListener;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    public static void setPushEventListener(PushEventListener listener) {
        pushEventListener = listener;
    }

    public static PushEventListener getPushEventListener() {
        return pushEventListener;
    }
}
