// Stand-in for RongCloud push SDK: the vivo push receiver; it hands a new vivo id to the push manager.
package io.rong.push.platform.vivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushManager;
import io.rong.push.PushType;

public class VivoPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onReceiveRegId(Context context, String regId) {
        PushManager.getInstance().onReceiveToken(context, PushType.VIVO, regId);
    }
}
