// Stand-in for the uni-app mini-program runtime (DCloud): a running mini program.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    boolean isRuning();

    boolean closeUniMP();
}
