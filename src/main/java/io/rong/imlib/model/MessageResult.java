/*
 * Carries the outcome for one message (an error code, the message unique id and the message
 * itself) and moves it across a Parcel. Fields are written as the code's int value, then the id,
 * then the message, all through ParcelUtils. The Parcel constructor reads them in that order and
 * turns the int back into a constant with CoreErrorCode.valueOf.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.IRongCoreEnum;

public class MessageResult implements Parcelable {
    public IRongCoreEnum.CoreErrorCode code;
    public String messageUId;
    public Message message;

    public MessageResult(IRongCoreEnum.CoreErrorCode code, String messageUId, Message message) {
        this.code = code;
        this.messageUId = messageUId;
        this.message = message;
    }

    public IRongCoreEnum.CoreErrorCode getCode() {
        return code;
    }

    public Message getMessage() {
        return message;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public static final Creator<MessageResult> CREATOR = new Creator<MessageResult>() {
        @Override
        public MessageResult createFromParcel(Parcel in) {
            return new MessageResult(in);
        }

        @Override
        public MessageResult[] newArray(int size) {
            return new MessageResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Requires a non-null code, because getValue is called on it directly; the code is stored
        // as its int value, not as the enum.
        ParcelUtils.writeToParcel(dest, this.code.getValue());
        ParcelUtils.writeToParcel(dest, this.messageUId);
        ParcelUtils.writeToParcel(dest, this.getMessage());
    }

    public MessageResult(Parcel in) {
        // Reads the int written as code.getValue() and maps it back to its constant.
        this.code = IRongCoreEnum.CoreErrorCode.valueOf(ParcelUtils.readIntFromParcel(in));
        this.messageUId = ParcelUtils.readFromParcel(in);
        this.message = ParcelUtils.readFromParcel(in, Message.class);
    }
}
