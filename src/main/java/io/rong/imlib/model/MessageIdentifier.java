/*
 * Pairs a conversation identifier with a message unique id so that a single message can be
 * addressed and passed across a Parcel. writeToParcel writes the conversation identifier through
 * ParcelUtils and then the id string, and the Parcel constructor reads them back in that same
 * order. Any change to one side must be matched on the other.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.rong.common.ParcelUtils;

public class MessageIdentifier implements Parcelable {

    public ConversationIdentifier identifier;
    public String messageUId;

    public MessageIdentifier(ConversationIdentifier identifier, String messageUId) {
        this.identifier = identifier;
        this.messageUId = messageUId;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public MessageIdentifier() {}

    public ConversationIdentifier getIdentifier() {
        return identifier;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public void setIdentifier(ConversationIdentifier identifier) {
        this.identifier = identifier;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    @Override
    public String toString() {
        return "MessageIdentifier{" + "identifier=" + identifier + ", messageUId='" + messageUId + '\'' + '}';
    }

    ///////MessageIdentifier序列化区域
    public static final Creator<MessageIdentifier> CREATOR = new Creator<MessageIdentifier>() {
        public MessageIdentifier createFromParcel(Parcel source) {
            return new MessageIdentifier(source);
        }

        @Override
        public MessageIdentifier[] newArray(int size) {
            return new MessageIdentifier[size];
        }
    };

    public MessageIdentifier(Parcel in) {
        // Must mirror writeToParcel: the identifier is read first through ParcelUtils with
        // ConversationIdentifier as the target class, then the id string.
        this.identifier = ParcelUtils.readFromParcel(in, ConversationIdentifier.class);
        this.messageUId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.identifier);
        dest.writeString(this.messageUId);
    }
}
