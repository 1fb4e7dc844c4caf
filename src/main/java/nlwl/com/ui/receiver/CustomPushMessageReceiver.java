/*
 * Handles taps on push notifications delivered through the Rong push library and decides, per
 * vendor channel, whether to open the welcome screen. For Xiaomi, vivo, OPPO and Huawei taps, it
 * starts WelcomeActivity in a new task unless ActivityControl reports that activity already on
 * top. Meizu, FCM and Rong taps are consumed without opening anything. Arrivals go straight to the
 * library's default handling.
 */
package nlwl.com.ui.receiver;

import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import nlwl.com.ui.activity.WelcomeActivity;
import nlwl.com.ui.utils.ActivityControl;

public class CustomPushMessageReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType,
                                                PushNotificationMessage pushNotificationMessage) {
        // Nothing is added on arrival; the method returns whatever the superclass's default
        // handling returns.
        return super.onNotificationMessageArrived(context, pushType, pushNotificationMessage);
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType,
                                                PushNotificationMessage pushNotificationMessage) {
        // Every listed push type returns true, meaning the click was dealt with here. The final
        // false is reached only for a push type that matches none of the branches.
        if(pushType == PushType.XIAOMI){
            // The instanceof check stops a second WelcomeActivity from being stacked when one is
            // already showing. FLAG_ACTIVITY_NEW_TASK is required because the given context need
            // not be an Activity.
            if(!(ActivityControl.getTopActivity() instanceof WelcomeActivity)){
                Intent intent = new Intent(context,WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        }else if(pushType == PushType.MEIZU){
            // Meizu taps, like FCM and Rong taps below, return true with no navigation.
            return true;
        }else if(pushType == PushType.VIVO){

            if(!(ActivityControl.getTopActivity() instanceof WelcomeActivity)){
                Intent intent = new Intent(context,WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;

        }else if(pushType == PushType.GOOGLE_FCM){
            return true;
        }else if(pushType == PushType.RONG){
            return true;
        }else if (pushType == PushType.OPPO){
            if(!(ActivityControl.getTopActivity() instanceof WelcomeActivity)){
                Intent intent = new Intent(context,WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        }else if(pushType == PushType.HUAWEI){
            if(!(ActivityControl.getTopActivity() instanceof WelcomeActivity)){
                Intent intent = new Intent(context,WelcomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        }
        return false;
    }
}
