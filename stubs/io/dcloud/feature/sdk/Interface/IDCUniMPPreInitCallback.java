// Stand-in for the uni-app mini-program runtime (DCloud): hears whether setup finished.
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
