/*
 * Holds one edit of a message (when it was made, the edited content and its status) and moves it
 * across a Parcel. writeToParcel writes four things in order: the content's class name, the
 * timestamp, the content and the status as an int. The Parcel constructor reads them back in that
 * same order and uses the class name to choose the class the content is rebuilt as. If the name is
 * null or names no loadable class, the content is rebuilt as UnknownMessage. A null status is
 * written as SUCCESS, and any status int that matches no constant also reads back as SUCCESS.
 */
package io.rong.imlib;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;
import io.rong.push.common.RLog;

public class MessageModifyInfo implements Parcelable {

    // 消息编辑状态的枚举
    public enum MessageModifyStatus {
        SUCCESS(0), UPDATING(1), FAILED(2);
        public final int value;

        MessageModifyStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * 消息编辑状态，默认为 SUCCESS
         *
         * @param intValue 输入 MessageModifyStatus 的 value 值
         * @return MessageModifyStatus 如果非法，则为 SUCCESS
         */
        public static MessageModifyStatus setValue(int intValue) {
            // Scans the three constants in turn. For example, 1 returns UPDATING, while 7 or -1
            // match nothing and fall through to SUCCESS on the last line.
            MessageModifyStatus[] arrays = MessageModifyStatus.values();
            for (MessageModifyStatus status : arrays) {
                if (intValue == status.getValue()) {
                    return status;
                }
            }
            return SUCCESS;
        }
    }

    public long timestamp;
    public MessageContent content;
    public MessageModifyStatus status;

    /**
     * 消息编辑构造方法
     *
     * @param timestamp 编辑时间戳( 毫秒)
     * @param content 编辑的消息内容
     * @param status 修改消息的编辑状态
     */
    public MessageModifyInfo(long timestamp, MessageContent content, MessageModifyStatus status) {
        this.timestamp = timestamp;
        this.content = content;
        this.status = status;
    }

    /**
     * 获取消息编辑成功/新增的时间戳(毫秒)
     *
     * @return
     */
    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * 获取消息最后一次编辑的消息内容
     *
     * @return
     */
    public MessageContent getContent() {
        return this.content;
    }

    /**
     * 获取消息最后一次编辑的状态
     *
     * @return {@link MessageModifyStatus}
     */
    public MessageModifyStatus getStatus() {
        // Reports a null status as SUCCESS, so writeToParcel can call getValue on the result
        // without a null check.
        return this.status == null ? MessageModifyStatus.SUCCESS : this.status;
    }

    /**
     * 设置消息编辑状态
     *
     * @param status
     */
    public void setStatus(MessageModifyStatus status) {
        this.status = status;
    }

    ///////MessageModifyInfo 序列化区域
    public static final Creator<MessageModifyInfo> CREATOR = new Creator<MessageModifyInfo>() {
        public MessageModifyInfo createFromParcel(Parcel source) {
            return new MessageModifyInfo(source);
        }

        @Override
        public MessageModifyInfo[] newArray(int size) {
            return new MessageModifyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name goes first because the reader needs it to pick a class before it can read
        // the content. Null content writes a null name here.
        String className = this.getContent() != null ? this.getContent().getClass().getName() : null;
        ParcelUtils.writeToParcel(dest, className);
        dest.writeLong(this.timestamp);
        ParcelUtils.writeToParcel(dest, this.getContent());
        // Status is written last, as an int, and the Parcel constructor reads it last; these two
        // methods must keep the same field order.
        dest.writeInt(this.getStatus().getValue());
    }

    public static final String TAG = "MessageModifyInfo";

    public MessageModifyInfo(Parcel in) {
        Class className;
        // Reads the class name written first by writeToParcel, which may be null when the content
        // was null.
        String name = ParcelUtils.readFromParcel(in);
        if (name != null) {
            try {
                className = Class.forName(name);
            } catch (ClassNotFoundException e) {
                className = UnknownMessage.class;
                RLog.e(TAG, "Message class catch exception :" + e);
            }
        } else {
            className = UnknownMessage.class;
            RLog.e(TAG, "ClassName is null! Illegal messageContent");
        }
        this.timestamp = in.readLong();
        // The cast is to MessageContent; whenever the name was null or failed to load, className
        // is UnknownMessage at this point and the content is read as that class.
        this.content = (MessageContent) ParcelUtils.readFromParcel(in, className);
        this.status = MessageModifyStatus.setValue(in.readInt());
    }
}
