/*
 * Describes one message to translate by its unique id, plus a source and a target language, and
 * moves these across a Parcel in that order. The id is final and set only in the constructors, and
 * getIdentifier returns it. The source language starts as "auto" and the target as null unless
 * set.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class TranslateMessageParam implements Parcelable {
    /**
     * Defaults to auto, but the Parcel constructor overwrites it with whatever was written, null
     * included.
     */
    public String sourceLanguage = "auto";
    public String targetLanguage;
    public final String messageUId;

    public TranslateMessageParam(@NonNull String messageUId) {
        this.messageUId = messageUId;
    }

    /**
     * Returns the message unique id itself; unlike TranslateTextParam, nothing is derived here.
     */
    public final String getIdentifier() {
        return messageUId;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    @Override
    public String toString() {
        return "TranslateMessageParam{" + "messageUId='" + messageUId + '\'' + ", sourceLanguage='" + sourceLanguage + '\''
                + ", targetLanguage='" + targetLanguage + '\'' + '}';
    }

    ///////TranslateMessageParam 序列化区域
    public static final Creator<TranslateMessageParam> CREATOR = new Creator<TranslateMessageParam>() {
        public TranslateMessageParam createFromParcel(Parcel source) {
            return new TranslateMessageParam(source);
        }

        @Override
        public TranslateMessageParam[] newArray(int size) {
            return new TranslateMessageParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.messageUId);
        dest.writeString(this.sourceLanguage);
        dest.writeString(this.targetLanguage);
    }

    /**
     * Reads in the order writeToParcel writes: id, source, target. The final messageUId can be
     * assigned here because this is a constructor.
     */
    public TranslateMessageParam(Parcel in) {
        this.messageUId = in.readString();
        this.sourceLanguage = in.readString();
        this.targetLanguage = in.readString();
    }
}
