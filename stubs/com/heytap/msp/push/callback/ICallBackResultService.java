// Stand-in for OPPO (HeyTap) push SDK: hears push results.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID, String packageName, String appKey);

    void onUnRegister(int responseCode, String packageName, String appKey);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onSetPushTime(int responseCode, String pushTime);

    void onError(int responseCode, String errMsg, String packageName, String appKey);
}
