/*
 * Subclasses the Getui PushService with an onRebind that does nothing.
 */
package nlwl.com.ui.receiver;

import android.content.Intent;

import com.igexin.sdk.PushService;

public class PushMsgReceiver extends PushService {

    @Override
    public void onRebind(Intent intent) {
    }
}
