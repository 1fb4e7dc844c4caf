/*
 * Supplies fallbacks for ConversationEventListener events. The three events keyed by
 * ConversationIdentifier are unpacked into the listener's older type-and-target-id overloads, and
 * a null identifier still produces a call. The ultra-group channel events and the received-status
 * change default to doing nothing.
 */
package app.chat.listener;

import io.rong.imkit.ConversationEventListener;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

public final class ConversationListenerDefaults {
    /**
     * The draft text is forwarded unchanged in both branches.
     */
    public static void $default$onSaveDraft(ConversationEventListener listener, ConversationIdentifier identifier, String draft) {
        if (identifier != null) {
            listener.onSaveDraft(identifier.getType(), identifier.getTargetId(), draft);
        } else {
            listener.onSaveDraft(Conversation.ConversationType.NONE, "", draft);
        }
    }

    /**
     * This follows the same unpacking as onSaveDraft: the type and target id come from the
     * identifier, or NONE and an empty id when it is null.
     */
    public static void $default$onClearedUnreadStatus(ConversationEventListener listener, ConversationIdentifier identifier) {
        if (identifier != null) {
            listener.onClearedUnreadStatus(identifier.getType(), identifier.getTargetId());
        } else {
            listener.onClearedUnreadStatus(Conversation.ConversationType.NONE, "");
        }
    }

    /**
     * This is the same unpacking again, for the event where a conversation's messages are cleared.
     */
    public static void $default$onClearedMessage(ConversationEventListener listener, ConversationIdentifier identifier) {
        if (identifier != null) {
            listener.onClearedMessage(identifier.getType(), identifier.getTargetId());
        } else {
            listener.onClearedMessage(Conversation.ConversationType.NONE, "");
        }
    }

    /**
     * This is a no-op: the count, type, target id and received status are all ignored unless the
     * listener overrides it.
     */
    public static void $default$onMessageReceivedStatusChange(ConversationEventListener listener, int count, Conversation.ConversationType type, String targetId, Message.ReceivedStatus receivedStatus) {
    }

    /**
     * Channel deletion is ignored by default.
     */
    public static void $default$onChannelDelete(ConversationEventListener listener, String channelId, String type) {
    }

    /**
     * Channel changes, including the UltraGroupChannelType, are ignored by default.
     */
    public static void $default$onChannelChange(ConversationEventListener listener, String targetId, String channelId, IRongCoreEnum.UltraGroupChannelType channelType) {
    }

    /**
     * A kick from a channel is ignored by default; none of the three ids is read.
     */
    public static void $default$onChannelKicked(ConversationEventListener listener, String channelId, String targetId, String kickId) {
    }
}
