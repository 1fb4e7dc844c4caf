// Stand-in for RongCloud push SDK: the Huawei push service; it hands a new Huawei token to the push manager.
package io.rong.push.platform.hms;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import io.rong.push.PushManager;
import io.rong.push.PushType;

public class HMSPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token, Bundle extras) {
        PushManager.getInstance().onReceiveToken(this, PushType.HUAWEI, token);
    }
}
