// Stand-in for RongCloud IM kit: holds the kit's settings.
package io.rong.imkit.config;

import io.rong.imkit.notification.NotificationConfig;

public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final FeatureConfig FEATURE = new FeatureConfig();
    private static final NotificationConfig NOTIFICATION = new NotificationConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION;
    }

    public static FeatureConfig featureConfig() {
        return FEATURE;
    }

    public static NotificationConfig notificationConfig() {
        return NOTIFICATION;
    }
}
