/*
 * Reports the translation outcome for one identified item: whether it came from a message or from
 * custom text, an error code, and the TranslateInfo result. It moves across a Parcel in this
 * order: identifier string, source type int, code int, then the TranslateInfo as a nested
 * Parcelable. The Parcel constructor reads in the same order. A null source type is written as
 * MESSAGE and a null code as SUCCESS. A source type int that matches no constant reads back as
 * MESSAGE.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.IRongCoreEnum;

public class TranslateItem implements Parcelable {

    public enum TranslateResultType {
        MESSAGE(0), CUSTOM_TEXT(1);

        public final int value;

        TranslateResultType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * For example, 1 returns CUSTOM_TEXT; any value other than 0 or 1 falls back to MESSAGE.
         */
        public static TranslateResultType fromValue(int value) {
            for (TranslateResultType status : values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            return MESSAGE;
        }
    }

    public String identifier;
    /**
     * Null after the no-arg constructor until setFrom is called; only the parcelled copy replaces
     * null with MESSAGE.
     */
    public TranslateResultType from;
    public IRongCoreEnum.CoreErrorCode code;
    public TranslateInfo translateInfo;

    public TranslateItem() {}

    public IRongCoreEnum.CoreErrorCode getCode() {
        return code;
    }

    public TranslateResultType getFrom() {
        return from;
    }

    public String getIdentifier() {
        return identifier;
    }

    public TranslateInfo getTranslateInfo() {
        return translateInfo;
    }

    public void setCode(IRongCoreEnum.CoreErrorCode code) {
        this.code = code;
    }

    public void setFrom(TranslateResultType from) {
        this.from = from;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setTranslateInfo(TranslateInfo translateInfo) {
        this.translateInfo = translateInfo;
    }

    @Override
    public String toString() {
        return "TranslateItem{" + "identifier='" + identifier + '\'' + ", from=" + from + ", code=" + code + ", translateInfo="
                + translateInfo + '}';
    }

    ///////TranslateItem 序列化区域
    public static final Creator<TranslateItem> CREATOR = new Creator<TranslateItem>() {
        public TranslateItem createFromParcel(Parcel source) {
            return new TranslateItem(source);
        }

        @Override
        public TranslateItem[] newArray(int size) {
            return new TranslateItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        dest.writeInt((this.from != null ? this.from : TranslateResultType.MESSAGE).getValue());
        // Substituting SUCCESS keeps getValue off a null code; the reader maps the int back with
        // CoreErrorCode.valueOf.
        dest.writeInt((this.code != null ? this.code : IRongCoreEnum.CoreErrorCode.SUCCESS).getValue());
        // writeParcelable stores the object's class name with its data and writes a marker for a
        // null translateInfo, which reads back as null.
        dest.writeParcelable(this.translateInfo, flags);
    }

    public TranslateItem(Parcel in) {
        this.identifier = in.readString();
        this.from = TranslateResultType.fromValue(in.readInt());
        this.code = IRongCoreEnum.CoreErrorCode.valueOf(in.readInt());
        // Passes TranslateInfo's class loader so that the class name recorded by writeParcelable
        // can be resolved when the object is rebuilt.
        this.translateInfo = in.readParcelable(TranslateInfo.class.getClassLoader());
    }
}
