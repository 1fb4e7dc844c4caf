// Stand-in for Huawei HMS push SDK: HMS Core isn't on this device, so the switches have no effect.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enable) {
    }

    /**
     * Does nothing here; HMS returns a Task that reports whether the switch succeeded.
     */
    public void turnOnPush() {
    }

    public void turnOffPush() {
    }
}
