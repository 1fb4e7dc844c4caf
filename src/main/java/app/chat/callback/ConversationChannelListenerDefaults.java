/*
 * Supplies a no-op fallback for the read-time sync notification of
 * ConversationChannelSyncConversationReadStatusListener. The conversation type, target id, channel
 * id and the trailing long are all accepted and ignored, so a listener that doesn't override it
 * gets no effect.
 */
package app.chat.callback;

import io.rong.imlib.IConversationChannelListener;
import io.rong.imlib.model.Conversation;

public final class ConversationChannelListenerDefaults {
  public static void $default$onSyncConversationReadTime(IConversationChannelListener.ConversationChannelSyncConversationReadStatusListener listener,
                                                         final Conversation.ConversationType type, final String targetId,
                                                         final String channelId, final long l) {
  }
}
