// Stand-in for RongCloud push SDK: reads push payloads. Vendor notification intents carry no RongCloud data here.
package io.rong.push.core;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.push.notification.PushNotificationMessage;

public class PushUtils {
    /** A JSON payload with targetId / objectName (at the top or under "rc"); anything else gives null. */
    public static PushNotificationMessage transformToPushMessage(String payload) {
        if (payload == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(payload);
            JSONObject rc = json.optJSONObject("rc");
            if (rc != null) {
                json = rc;
            }
            PushNotificationMessage m = new PushNotificationMessage();
            m.setTargetId(json.optString("targetId", null));
            m.setObjectName(json.optString("objectName", null));
            return m;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * This and the four vendor methods below always return null here, unlike the RongCloud SDK,
     * which builds the message from the intent's extras.
     */
    public static PushNotificationMessage transformXiaomi(Intent intent) {
        return null;
    }

    public static PushNotificationMessage transformVivo(Intent intent) {
        return null;
    }

    public static PushNotificationMessage transformOppo(Intent intent) {
        return null;
    }

    public static PushNotificationMessage transformHuaWei(Intent intent) {
        return null;
    }

    public static PushNotificationMessage transformHonor(Intent intent) {
        return null;
    }
}
