// Stand-in for RongCloud IM SDK: the IM client. The IM service can't be reached here: a connect fails with
// RC_NET_UNAVAILABLE and the connection stays down; local state (messages kept in memory, notification settings) is real.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.rong.imlib.common.ExecutorFactory;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static ConnectionStatusListener statusListener;
    private static final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();
    private static final List<io.rong.imlib.listener.OnReceiveMessageWrapperListener> receiveListeners = new ArrayList<>();

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        messageTypes.addAll(types);
    }

    public static void addOnReceiveMessageListener(io.rong.imlib.listener.OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    /** The service can't be reached: the status goes to NETWORK_UNAVAILABLE and the callback hears RC_NET_UNAVAILABLE. */
    public void connect(String token, final ConnectCallback callback) {
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        ExecutorFactory.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                setStatus(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_NET_UNAVAILABLE);
                }
            }
        });
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        if (statusListener != null) {
            statusListener.onChanged(s);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void logout() {
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    /** Keeps the message in the local store, as the SDK does with a message it can't send, then reports the failure. */
    public void sendMessage(final Message message, final IRongCallback.ISendMessageCallback callback) {
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        messages.add(message);
        ExecutorFactory.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                    callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
                }
            }
        });
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            Message m = it.next();
            if (m.getConversationType() == type && targetId != null && targetId.equals(m.getTargetId())) {
                it.remove();
            }
        }
        deliver(callback, Boolean.TRUE);
    }

    /** The conversations of the local store, one per target, newest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        List<Conversation> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            String key = m.getConversationType() + ":" + m.getTargetId();
            if (!seen.contains(key)) {
                seen.add(key);
                Conversation c = new Conversation();
                c.setConversationType(m.getConversationType());
                c.setTargetId(m.getTargetId());
                list.add(c);
            }
        }
        deliver(callback, list);
    }

    /** The stored messages of one conversation, oldest first (the count and anchor are not used here). */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.getConversationType() == type && targetId != null && targetId.equals(m.getTargetId())) {
                list.add(m);
            }
        }
        deliver(callback, list);
    }

    /** No message can arrive here, so nothing in the local store is unread. */
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        deliver(callback, 0);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus s,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        notificationStatus.put(type + ":" + targetId, s);
        deliver(callback, s);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus s = notificationStatus.get(type + ":" + targetId);
        deliver(callback, s != null ? s : Conversation.ConversationNotificationStatus.NOTIFY);
    }

    private static <T> void deliver(final ResultCallback<T> callback, final T value) {
        if (callback == null) {
            return;
        }
        ExecutorFactory.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    public enum ErrorCode {
        RC_NET_UNAVAILABLE(30002), UNKNOWN(-1);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum ConnectionErrorCode {
        RC_NET_UNAVAILABLE(30002), RC_CONN_TOKEN_INCORRECT(31004);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        /** By default hands the failure on in the older form: onTokenIncorrect, or onError(ErrorCode). */
        public void onError(ConnectionErrorCode errorCode) {
            if (errorCode == ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                onTokenIncorrect();
                return;
            }
            ErrorCode code = ErrorCode.UNKNOWN;
            for (ErrorCode c : ErrorCode.values()) {
                if (c.getValue() == errorCode.getValue()) {
                    code = c;
                }
            }
            onError(code);
        }

        public void onDatabaseOpened(DatabaseOpenStatus status) {
        }

        /** Older form of the failure callback, still overridden by some callers. */
        public void onError(ErrorCode errorCode) {
        }

        /** Older form: the token was refused. */
        public void onTokenIncorrect() {
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            /**
             * Nothing in this stub ever sets CONNECTED, because connect always ends in
             * NETWORK_UNAVAILABLE. The SDK also has further statuses, such as
             * KICKED_OFFLINE_BY_OTHER_CLIENT, that do not exist here.
             */
            NETWORK_UNAVAILABLE(-1), CONNECTED(0), CONNECTING(1), UNCONNECTED(2), SIGN_OUT(12);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    /** A listener for received messages, as RongIM takes it. */
    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }
}
