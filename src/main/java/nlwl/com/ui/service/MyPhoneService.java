/*
 * Starts listening to the phone's call state as soon as the service is created, and logs hang-up,
 * answer and ringing changes under the "phone" tag. Nothing else is done with the state or the
 * number. onBind returns null, so the service is only started, never bound.
 */
package nlwl.com.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.utils.Log;

public class MyPhoneService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();

        listenPhoneState();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void listenPhoneState() {
        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        // LISTEN_CALL_STATE makes the system call onCallStateChanged on each change of call state;
        // the listener object is not kept in a field.
        manager.listen(new CallStateListener(), PhoneStateListener.LISTEN_CALL_STATE);
    }

    public class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            // IDLE means no call is active, for example after a hang-up; OFFHOOK means a call is
            // in progress; RINGING means a call is coming in. Any other value is ignored.
            switch (state){
                //挂断
                case TelephonyManager.CALL_STATE_IDLE:{
                    Log.d("phone","**********************监测到挂断电话!!!!*******************");
                    break;
                }
                //接听
                case TelephonyManager.CALL_STATE_OFFHOOK:{
                    Log.d("phone","**********************监测到接听电话!!!!************");
                    break;
                }
                //响铃
                case TelephonyManager.CALL_STATE_RINGING:{
                    Log.d("phone","**********************监测到电话呼入!!!!*****");
                    break;
                }
                default:
                    break;
            }
        }
    }
}
