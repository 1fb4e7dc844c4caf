/*
 * Lets the base HMSPushService handle each new token, then forwards any non-empty one to
 * GTRegisterTokenService with the prefix "HW_". A failure to start that service is ignored.
 */
package nlwl.com.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import io.rong.push.platform.hms.HMSPushService;

public class MyHMSPushService extends HMSPushService {

    @Override
    public void onNewToken(String token, Bundle extras) {
        super.onNewToken(token, extras);

        try {
            if (!TextUtils.isEmpty(token)) {
                Intent intent = new Intent(this, GTRegisterTokenService.class);
                intent.putExtra("token", "HW_" + token);
                startService(intent);
            }
        } catch (Throwable throwable) {
        }
    }
}
