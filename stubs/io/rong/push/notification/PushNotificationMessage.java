// Stand-in for RongCloud push SDK: a push notification's target and message type.
package io.rong.push.notification;

public class PushNotificationMessage {
    private String targetId;
    private String objectName;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
}
