/*
 * Passes push registration tokens, and FCM action data, that arrive by intent on to MessageManger
 * as MessageBean entries. In this code, MyHMSPushService and MyHonorMsgService start it with
 * tokens that carry a vendor prefix. It cannot be bound and is not restarted after being killed.
 */
package nlwl.com.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.igexin.assist.MessageBean;
import com.igexin.assist.action.MessageManger;

/**
 * 注册Token
 */
public class GTRegisterTokenService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The token extra is checked first, so an intent that carries both extras is handled only
        // as a token.
        if (intent.hasExtra("token")) {
            try {
                String deviceToken = intent.getStringExtra("token");
                if (!TextUtils.isEmpty(deviceToken)) {
                    MessageBean bean = new MessageBean(getApplicationContext(), "token", deviceToken);
                    MessageManger.getInstance().addMessage(bean);
                }
            } catch (final Throwable e) {
                // Any failure while building or queuing the message is swallowed.
                e.getMessage();
            }

        } else if (intent.hasExtra("fcm_payload")) {
            try {

                // The fcm_payload extra only selects this branch; the text forwarded is the
                // separate "actions" extra, tagged with source "FCM_".
                String data = intent.getStringExtra("actions");
                if (!TextUtils.isEmpty(data)) {
                    MessageBean bean = new MessageBean(getApplicationContext(), "actions", data);
                    bean.setMessageSource("FCM_");
                    MessageManger.getInstance().addMessage(bean);
                }

            } catch (final Throwable e) {
                e.getMessage();
            }
        }
        // The service is not recreated with a null intent after the system kills it.
        return START_NOT_STICKY;
    }


}
