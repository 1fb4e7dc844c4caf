/*
 * Holds one translation result (a target language, the translated text and a status) and moves it
 * across a Parcel. It is written in the order language, text, then status as an int, with a null
 * status written as NONE. The Parcel constructor reads in that same order. Any int that matches no
 * constant becomes NONE, so the status is never null after unparceling even if it was null before
 * writing.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TranslateInfo implements Parcelable {

    public enum TranslateStatus {
        NONE(0), TRANSLATING(1), SUCCESS(2), FAILED(3);

        public final int value;

        TranslateStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans the four constants in turn. For example, 1 returns TRANSLATING, while -1 matches
         * none and falls back to NONE.
         */
        public static TranslateStatus fromValue(int value) {
            for (TranslateStatus status : values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            return NONE;
        }
    }

    public String targetLanguage;
    public String translatedText;
    /**
     * Null after the no-arg constructor until setStatus is called, and getStatus returns it
     * unchanged, unlike the NONE that writeToParcel substitutes.
     */
    public TranslateStatus status;

    public TranslateInfo() {}

    public TranslateStatus getStatus() {
        return status;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setStatus(TranslateStatus status) {
        this.status = status;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    @Override
    public String toString() {
        return "TranslateInfo{" + "language='" + targetLanguage + '\'' + ", translatedText='" + translatedText + '\'' + ", status="
                + status + '}';
    }

    ///////TranslateInfo 序列化区域
    public static final Creator<TranslateInfo> CREATOR = new Creator<TranslateInfo>() {
        public TranslateInfo createFromParcel(Parcel source) {
            return new TranslateInfo(source);
        }

        @Override
        public TranslateInfo[] newArray(int size) {
            return new TranslateInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.targetLanguage);
        dest.writeString(this.translatedText);
        dest.writeInt((this.status != null ? this.status : TranslateStatus.NONE).getValue());
    }

    /**
     * Must read in the order writeToParcel writes: language, text, then status.
     */
    public TranslateInfo(Parcel in) {
        this.targetLanguage = in.readString();
        this.translatedText = in.readString();
        this.status = TranslateStatus.fromValue(in.readInt());
    }
}
