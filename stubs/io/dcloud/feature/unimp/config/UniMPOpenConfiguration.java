// Stand-in for the uni-app mini-program runtime (DCloud): how a mini program is opened.
package io.dcloud.feature.unimp.config;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class UniMPOpenConfiguration {
    public Class<? extends IDCUniMPAppSplashView> splashClass;
}
