/*
 * Describes a piece of free text to translate, with its source and target language, and moves them
 * across a Parcel in the order text, source, target. getIdentifier derives an id from the current
 * text through MD5.encrypt rather than storing one. The source language defaults to "auto" only in
 * the no-arg and one-arg constructors. The three-arg and Parcel constructors take whatever they
 * are given.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MD5;

public class TranslateTextParam implements Parcelable {
    public String text;
    public String sourceLanguage = "auto";
    public String targetLanguage;

    public TranslateTextParam(String text) {
        this.text = text;
    }

    public TranslateTextParam() {}

    /**
     * Assigns sourceLanguage as passed, so a null here replaces the auto default.
     */
    public TranslateTextParam(String text, String sourceLanguage, String targetLanguage) {
        this.text = text;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public final String getIdentifier() {
        // Computed on each call rather than stored, so it follows later setText calls. A null text
        // yields an empty string without calling MD5.encrypt.
        return (text != null) ? MD5.encrypt(text) : "";
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public String getText() {
        return text;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "TranslateTextParam{" + "text='" + text + '\'' + ", sourceLanguage='" + sourceLanguage + '\'' + ", targetLanguage='"
                + targetLanguage + '\'' + '}';
    }

    ///////TranslateTextParam 序列化区域
    public static final Creator<TranslateTextParam> CREATOR = new Creator<TranslateTextParam>() {
        public TranslateTextParam createFromParcel(Parcel source) {
            return new TranslateTextParam(source);
        }

        @Override
        public TranslateTextParam[] newArray(int size) {
            return new TranslateTextParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.sourceLanguage);
        dest.writeString(this.targetLanguage);
    }

    /**
     * Must read in the order writeToParcel writes: text, source, target.
     */
    public TranslateTextParam(Parcel in) {
        this.text = in.readString();
        this.sourceLanguage = in.readString();
        this.targetLanguage = in.readString();
    }
}
