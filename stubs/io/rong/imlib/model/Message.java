// Stand-in for RongCloud IM SDK: one message with its fields.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class Message implements Parcelable {
    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private MessageDirection messageDirection;
    private long sentTime;
    private String extra;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.content = content;
        return m;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, targetId);
        dest.writeInt(conversationType != null ? conversationType.ordinal() : -1);
        dest.writeInt(messageDirection != null ? messageDirection.ordinal() : -1);
        dest.writeLong(sentTime);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, content);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            Message m = new Message();
            m.targetId = ParcelUtils.readFromParcel(in);
            int t = in.readInt();
            m.conversationType = t < 0 ? null : Conversation.ConversationType.values()[t];
            int d = in.readInt();
            m.messageDirection = d < 0 ? null : MessageDirection.values()[d];
            m.sentTime = in.readLong();
            m.extra = ParcelUtils.readFromParcel(in);
            m.content = ParcelUtils.readFromParcel(in, MessageContent.class);
            return m;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    public enum MessageDirection {
        SEND, RECEIVE
    }

    /**
     * The SDK's SentStatus has more states, such as RECEIVED and READ; this stub keeps only
     * sending, failed and sent.
     */
    public enum SentStatus {
        SENDING, FAILED, SENT
    }

    /**
     * Empty in this stub, unlike the SDK's ReceivedStatus, which wraps an int flag and reports
     * whether a message was read or listened to.
     */
    public static class ReceivedStatus {
    }
}
