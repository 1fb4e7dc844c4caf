// Stand-in for RongCloud IM kit: notification settings.
package io.rong.imkit.notification;

public class NotificationConfig {
    private ForegroundOtherPageAction foregroundOtherPageAction = ForegroundOtherPageAction.Notification;
    private String categoryNotification;

    public void setForegroundOtherPageAction(ForegroundOtherPageAction action) {
        foregroundOtherPageAction = action;
    }

    public void setCategoryNotification(String category) {
        categoryNotification = category;
    }

    public enum ForegroundOtherPageAction {
        Silent, Sound, Notification
    }
}
