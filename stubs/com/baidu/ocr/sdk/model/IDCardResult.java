// Stand-in for the Baidu OCR SDK: what was read off an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String imageStatus;
    private WordSimple idNumber;
    private WordSimple name;

    public String getImageStatus() {
        return imageStatus;
    }

    public WordSimple getIdNumber() {
        return idNumber;
    }

    public WordSimple getName() {
        return name;
    }
}
