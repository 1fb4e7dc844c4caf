/*
 * Forwards each new non-empty Honor push token to GTRegisterTokenService with the prefix "HO_",
 * and ignores any failure to start it. Data messages go only to the base HonorMessageService.
 */
package nlwl.com.ui.service;

import android.content.Intent;
import android.text.TextUtils;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

public class MyHonorMsgService extends HonorMessageService {

    @Override
    public void onMessageReceived(HonorPushDataMsg msg) {
        super.onMessageReceived(msg);
    }

    @Override
    public void onNewToken(String token) {

        try {
            if (!TextUtils.isEmpty(token)) {
                Intent intent = new Intent(this, GTRegisterTokenService.class);
                intent.putExtra("token", "HO_" + token);
                startService(intent);
            }
        } catch (Throwable throwable) {
        }
    }
}
