// Stand-in for RongCloud IM SDK: a conversation and its enums.
package io.rong.imlib.model;

public class Conversation {
    private ConversationType conversationType;
    private String targetId;

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public enum ConversationType {
        /**
         * This stub lists only five conversation types, while the real RongCloud enum has more,
         * such as CHATROOM.
         */
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The lower-case name, as conversation list URIs use it. */
        public String getName() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
