// Stand-in for Xiaomi MiPush SDK: the MiPush service isn't on this device, so registration never completes and
// aliases and switches have no effect.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void enablePush(Context context) {
    }

    public static void disablePush(Context context) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }
}
