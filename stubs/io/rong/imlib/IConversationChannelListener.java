// Stand-in for RongCloud IM SDK: channel listeners.
package io.rong.imlib;

public interface IConversationChannelListener {
    interface ConversationChannelSyncConversationReadStatusListener {
    }
}
