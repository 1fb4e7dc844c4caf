// Stand-in for the Baidu face liveness SDK: hears whether the SDK started.
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
