/*
 * Holds the speech-to-text state of a message (a conversion status, the resulting text and a
 * visibility flag) and moves it across a Parcel. The status is written first as its int value,
 * with null written as NOT_CONVERTED, then the text, then visibility as a single byte. The Parcel
 * constructor reads in the same order. A status int that matches no constant reads back as
 * NOT_CONVERTED, so a parcelled copy never has a null status.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeechToTextInfo implements Parcelable {

    public enum SpeechToTextStatus {
        NOT_CONVERTED(0), CONVERTING(1), SUCCESS(2), FAILED(3);

        public final int value;

        SpeechToTextStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans the four constants in turn. For example, 2 returns SUCCESS, while 9 matches none
         * and falls back to NOT_CONVERTED.
         */
        public static SpeechToTextStatus fromValue(int value) {
            for (SpeechToTextStatus status : values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            return NOT_CONVERTED;
        }
    }

    /**
     * These defaults hold only after the no-arg constructor. The three-arg constructor and the
     * setters assign whatever is passed, null included.
     */
    public SpeechToTextStatus status = SpeechToTextStatus.NOT_CONVERTED;
    public String text = "";
    public boolean isVisible;

    public SpeechToTextInfo(SpeechToTextStatus status, String text, boolean visible) {
        this.status = status;
        this.text = text;
        this.isVisible = visible;
    }

    public SpeechToTextInfo() {}

    public SpeechToTextStatus getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setStatus(SpeechToTextStatus status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    @Override
    public String toString() {
        return "SoundToTextInfo{" + "status=" + status + ", text='" + text + '\'' + ", visible=" + isVisible + '}';
    }

    ///////SpeechToTextInfo 序列化区域
    public static final Creator<SpeechToTextInfo> CREATOR = new Creator<SpeechToTextInfo>() {
        public SpeechToTextInfo createFromParcel(Parcel source) {
            return new SpeechToTextInfo(source);
        }

        @Override
        public SpeechToTextInfo[] newArray(int size) {
            return new SpeechToTextInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null status is written as NOT_CONVERTED's value 0, so it reads back as NOT_CONVERTED,
        // not null.
        dest.writeInt((this.status != null ? this.status : SpeechToTextStatus.NOT_CONVERTED).getValue());
        dest.writeString(this.text);
        // Visibility is stored as one byte, 1 or 0, and the Parcel constructor treats any non-zero
        // byte as true.
        dest.writeByte((byte) (isVisible ? 1 : 0));
    }

    public SpeechToTextInfo(Parcel in) {
        this.status = SpeechToTextStatus.fromValue(in.readInt());
        this.text = in.readString();
        this.isVisible = in.readByte() != 0;
    }
}
