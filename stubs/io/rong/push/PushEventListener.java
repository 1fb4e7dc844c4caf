// Stand-in for RongCloud push SDK: hears push events.
package io.rong.push;

import android.content.Context;

import java.util.List;
import java.util.Map;

import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.pushconfig.PushConfig;

public interface PushEventListener {
    boolean preNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    void onThirdPartyPushState(PushType pushType, String action, long resultCode);

    void onTokenReceived(PushType pushType, String token);

    void onTokenReportResult(PushType reportType, int code, PushType finalType, String finalToken);

    default void onGetTokenError(PushType pushType, long errorCode, String errorMessage) {
    }

    default void onGetTokenServer(boolean success) {
    }

    default void onPreferPushType(List<PushType> types) {
    }

    default void onPushConfigInitFinish(PushConfig.Builder builder) {
    }

    default void onStartRegister(List<PushType> types) {
    }

    default List<TokenBean> onStartTokenReport(List<TokenBean> tokens) {
        return tokens;
    }

    default void onTokenReportResult(PushType reportType, int code, PushType finalType, String finalToken, String message) {
    }

    default void onTokenReportResult(PushType reportType, int code, PushType finalType, String finalToken, String message,
                                     Map<String, String> extra) {
    }
}
