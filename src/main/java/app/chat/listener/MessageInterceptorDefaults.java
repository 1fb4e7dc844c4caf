/*
 * Bridges the insert-outgoing-message interception hook that takes a callback to the listener's
 * overload without one.
 */
package app.chat.listener;

import io.rong.imkit.MessageInterceptor;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public final class MessageInterceptorDefaults {
    public static boolean $default$interceptOnInsertOutgoingMessage(MessageInterceptor interceptor, Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content,
                                                                    long timestamp, RongIMClient.ResultCallback resultCallback) {
        // The ResultCallback is neither forwarded nor invoked here, so whoever relies on it must
        // handle it in the override. The interceptor's own boolean decision is returned as is.
        return interceptor.interceptOnInsertOutgoingMessage(type, targetId, sentStatus, content, timestamp);
    }
}
