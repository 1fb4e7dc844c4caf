// Stand-in for RongCloud IM kit: opens the kit's screens, as the app registered them.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public class RouteUtils {
    private static final Map<RongActivityType, Class<? extends Activity>> activities = new HashMap<>();

    public static void registerActivity(RongActivityType type, Class<? extends Activity> cls) {
        activities.put(type, cls);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        routeToConversationActivity(context, type, targetId, null);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Class<? extends Activity> cls = activities.get(RongActivityType.ConversationActivity);
        // If no ConversationActivity was registered, this stub returns without starting anything,
        // unlike RongCloud's RouteUtils, which falls back to the kit's own conversation activity.
        if (context == null || cls == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("ConversationType", type != null ? type.getName() : null);
        intent.putExtra("targetId", targetId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public enum RongActivityType {
        ConversationActivity
    }
}
