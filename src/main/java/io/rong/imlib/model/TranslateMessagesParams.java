/*
 * Bundles a list of message translation requests with a force flag and a translation mode, and
 * moves them across a Parcel. Each list entry is written through TranslateMessageParam's own
 * writeToParcel and rebuilt through its CREATOR. After the list come the force flag as a byte and
 * the mode as an int. Force defaults to false and mode to MECHANICAL, and a null mode is written
 * as MECHANICAL.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.IRongCoreEnum;

import java.util.List;

public class TranslateMessagesParams implements Parcelable {
    public List<TranslateMessageParam> list;
    public boolean force = false;
    /**
     * A default; setMode can still set it to null, which only the parcelled form replaces with
     * MECHANICAL.
     */
    public IRongCoreEnum.TranslateMode mode = IRongCoreEnum.TranslateMode.MECHANICAL;

    public TranslateMessagesParams(List<TranslateMessageParam> list) {
        this.list = list;
    }

    public TranslateMessagesParams() {}

    public List<TranslateMessageParam> getList() {
        return list;
    }

    public IRongCoreEnum.TranslateMode getMode() {
        return mode;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setList(List<TranslateMessageParam> list) {
        this.list = list;
    }

    public void setMode(IRongCoreEnum.TranslateMode mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "TranslateMessagesParams{" + "list=" + list + ", force=" + force + ", mode=" + mode + '}';
    }

    ///////TranslateMessagesParams 序列化区域
    public static final Creator<TranslateMessagesParams> CREATOR = new Creator<TranslateMessagesParams>() {
        public TranslateMessagesParams createFromParcel(Parcel source) {
            return new TranslateMessagesParams(source);
        }

        @Override
        public TranslateMessagesParams[] newArray(int size) {
            return new TranslateMessagesParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element. A null list is written as
        // count -1, and createTypedArrayList returns null for it.
        dest.writeTypedList(this.list);
        // Force is stored as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.force ? (byte) 1 : (byte) 0);
        dest.writeInt((this.mode != null ? this.mode : IRongCoreEnum.TranslateMode.MECHANICAL).getValue());
    }

    public TranslateMessagesParams(Parcel in) {
        // Rebuilds each entry with TranslateMessageParam.CREATOR, so the list must have been
        // written with writeTypedList as above.
        this.list = in.createTypedArrayList(TranslateMessageParam.CREATOR);
        this.force = in.readByte() != 0;
        this.mode = IRongCoreEnum.TranslateMode.fromValue(in.readInt());
    }
}
