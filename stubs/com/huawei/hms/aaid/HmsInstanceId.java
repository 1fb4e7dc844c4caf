// Stand-in for Huawei HMS push SDK: HMS Core isn't on this device, so no token can be had.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) {
        // Always throws here; HMS instead returns a token or throws its checked ApiException.
        throw new IllegalStateException("HMS Core is not available");
    }
}
