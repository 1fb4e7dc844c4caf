/*
 * Bundles a list of text translation requests with a translation mode and moves them across a
 * Parcel. The list is written first as a typed list, each entry through TranslateTextParam's
 * writeToParcel, then the mode as its int value, with null written as MECHANICAL. The Parcel
 * constructor reads in that order and rebuilds the entries with TranslateTextParam.CREATOR.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.IRongCoreEnum;

import java.util.List;

public class TranslateTextsParams implements Parcelable {
    public List<TranslateTextParam> list;
    /**
     * A default; setMode can still set it to null, which only the parcelled form replaces with
     * MECHANICAL.
     */
    public IRongCoreEnum.TranslateMode mode = IRongCoreEnum.TranslateMode.MECHANICAL;

    public TranslateTextsParams(List<TranslateTextParam> list) {
        this.list = list;
    }

    public TranslateTextsParams() {}

    public List<TranslateTextParam> getList() {
        return list;
    }

    public IRongCoreEnum.TranslateMode getMode() {
        return mode;
    }

    public void setList(List<TranslateTextParam> list) {
        this.list = list;
    }

    public void setMode(IRongCoreEnum.TranslateMode mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "TranslateTextsParams{" + "list=" + list + ", mode=" + mode + '}';
    }

    ///////TranslateTextsParams 序列化区域
    public static final Creator<TranslateTextsParams> CREATOR = new Creator<TranslateTextsParams>() {
        public TranslateTextsParams createFromParcel(Parcel source) {
            return new TranslateTextsParams(source);
        }

        @Override
        public TranslateTextsParams[] newArray(int size) {
            return new TranslateTextsParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as count -1 and reads back as null; an empty list reads back as a
        // new empty list.
        dest.writeTypedList(this.list);
        dest.writeInt((this.mode != null ? this.mode : IRongCoreEnum.TranslateMode.MECHANICAL).getValue());
    }

    public TranslateTextsParams(Parcel in) {
        this.list = in.createTypedArrayList(TranslateTextParam.CREATOR);
        this.mode = IRongCoreEnum.TranslateMode.fromValue(in.readInt());
    }
}
