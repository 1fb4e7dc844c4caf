/*
 * Reacts to push-SDK events for the app. The only real logic is in the handling of notification
 * clicks. For the XIAOMI, OPPO, HUAWEI, VIVO and HONOR push types, a click opens WelcomeActivity
 * in a new task unless that activity is already on top. RONG, GOOGLE_FCM and MEIZU clicks are
 * consumed without any action. WhenMappings turns the enum ordinal into the switch case. Token,
 * registration and configuration events either pass to the interface defaults or are dropped.
 */
package app.im;

import android.content.Context;
import android.content.Intent;

import kotlin.Metadata;

import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.TokenBean;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.pushconfig.PushConfig;

import java.util.List;
import java.util.Map;

import nlwl.com.ui.activity.WelcomeActivity;
import nlwl.com.ui.utils.ActivityControl;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PushEventHandler implements PushEventListener {

    /**
     * Maps each PushType ordinal to a case number: for example, VIVO becomes 7 and goes to the
     * seventh case. A type not listed keeps the array default of 0 and falls to the default
     * branch.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] iArr = new int[PushType.values().length];
            iArr[PushType.XIAOMI.ordinal()] = 1;
            iArr[PushType.OPPO.ordinal()] = 2;
            iArr[PushType.HUAWEI.ordinal()] = 3;
            iArr[PushType.RONG.ordinal()] = 4;
            iArr[PushType.GOOGLE_FCM.ordinal()] = 5;
            iArr[PushType.MEIZU.ordinal()] = 6;
            iArr[PushType.VIVO.ordinal()] = 7;
            iArr[PushType.HONOR.ordinal()] = 8;
            $EnumSwitchMapping$0 = iArr;
        }
    }

    /**
     * Arrived notifications need no extra work here.
     */
    public void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
    }

    /**
     * Token errors, token server results, preferred types, config completion and registration
     * start all use the interface's default behaviour.
     */
    public void onGetTokenError(PushType pushType, long errorCode, String errorMessage) {
        PushEventListener.super.onGetTokenError(pushType, errorCode, errorMessage);
    }

    public void onGetTokenServer(boolean success) {
        PushEventListener.super.onGetTokenServer(success);
    }

    public void onPreferPushType(List<PushType> list) {
        PushEventListener.super.onPreferPushType(list);
    }

    public void onPushConfigInitFinish(PushConfig.Builder builder) {
        PushEventListener.super.onPushConfigInitFinish(builder);
    }

    public void onStartRegister(List<PushType> list) {
        PushEventListener.super.onStartRegister(list);
    }

    /**
     * The token list is returned exactly as the default method produces it, so nothing is added or
     * filtered here.
     */
    public List<TokenBean> onStartTokenReport(List<TokenBean> list) {
        return PushEventListener.super.onStartTokenReport(list);
    }

    /**
     * Vendor push state changes, received tokens and the four-argument report result are ignored.
     */
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }

    public void onTokenReceived(PushType pushType, String token) {
    }

    public void onTokenReportResult(PushType reportType, int code, PushType finalType, String finalToken) {
    }

    /**
     * The five- and six-argument report results use the defaults.
     */
    public void onTokenReportResult(PushType lastPushType, int resultCode, PushType pushType, String finalToken, String message) {
        PushEventListener.super.onTokenReportResult(lastPushType, resultCode, pushType, finalToken, message);
    }

    public void onTokenReportResult(PushType lastPushType, int resultCode, PushType pushType, String finalToken, String message, Map<String, String> map) {
        PushEventListener.super.onTokenReportResult(lastPushType, resultCode, pushType, finalToken, message, map);
    }

    /**
     * Returning true marks the click as handled here. Returning false leaves it to the SDK.
     */
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {

        // A null pushType becomes -1, which, like an unmapped type, reaches the default branch and
        // returns false.
        switch (pushType == null ? -1 : WhenMappings.$EnumSwitchMapping$0[pushType.ordinal()]) {
            case 1:
                // If WelcomeActivity is already on top, the click is consumed without starting
                // another instance.
                if (ActivityControl.getTopActivity() instanceof WelcomeActivity) {
                    return true;
                }
                Intent intent = new Intent(context, WelcomeActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the context passed in is not
                // necessarily an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Throws NullPointerException if the SDK passed a null context, before any
                // activity is started.
                Intrinsics.checkNotNull(context);
                context.startActivity(intent);
                return true;
            case 2:
                // The OPPO case follows the same steps as XIAOMI.
                if (ActivityControl.getTopActivity() instanceof WelcomeActivity) {
                    return true;
                }
                Intent intent2 = new Intent(context, WelcomeActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intrinsics.checkNotNull(context);
                context.startActivity(intent2);
                return true;
            case 3:
                // The HUAWEI case follows the same steps.
                if (ActivityControl.getTopActivity() instanceof WelcomeActivity) {
                    return true;
                }
                Intent intent3 = new Intent(context, WelcomeActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intrinsics.checkNotNull(context);
                context.startActivity(intent3);
                return true;
            // RONG and GOOGLE_FCM share this branch; the click is consumed with no activity
            // started.
            case 4:
            case 5:
                return true;
            // A MEIZU click is also consumed without action.
            case 6:
                return true;
            case 7:
                // The VIVO case follows the XIAOMI steps.
                if (ActivityControl.getTopActivity() instanceof WelcomeActivity) {
                    return true;
                }
                Intent intent4 = new Intent(context, WelcomeActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intrinsics.checkNotNull(context);
                context.startActivity(intent4);
                return true;
            case 8:
                // The HONOR case follows the XIAOMI steps.
                if (ActivityControl.getTopActivity() instanceof WelcomeActivity) {
                    return true;
                }
                Intent intent5 = new Intent(context, WelcomeActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intrinsics.checkNotNull(context);
                context.startActivity(intent5);
                return true;
            default:
                return false;
        }
    }

    /**
     * Returning false leaves every arriving notification to the SDK's normal display.
     */
    public boolean preNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
