// Stand-in for the uni-app mini-program runtime (DCloud): hears the result of unpacking a mini program (1 is success).
package io.dcloud.feature.sdk.Interface;

public interface IUniMPReleaseCallBack {
    void onCallBack(int code, Object data);
}
