// Stand-in for RongCloud IM kit: conversation events.
package io.rong.imkit;

import io.rong.imlib.model.Conversation;

public interface ConversationEventListener {
    void onSaveDraft(Conversation.ConversationType type, String targetId, String content);

    void onClearedUnreadStatus(Conversation.ConversationType type, String targetId);

    void onClearedMessage(Conversation.ConversationType type, String targetId);
}
