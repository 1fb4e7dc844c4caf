// Stand-in for the Baidu face liveness SDK: the liveness settings (image output type, secure image type).
package com.baidu.idl.face.platform;

public class FaceConfig {
    private int outputImageType;
    private int secType;

    public int getOutputImageType() {
        return outputImageType;
    }

    public int getSecType() {
        return secType;
    }
}
