// Stand-in for the uni-app mini-program runtime (DCloud): where the mini-program package is.
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
}
