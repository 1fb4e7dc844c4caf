// Stand-in for RongCloud IM kit: decides how conversations are listed.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

public interface DataProcessor {
    boolean isGathered(Conversation.ConversationType type);
}
