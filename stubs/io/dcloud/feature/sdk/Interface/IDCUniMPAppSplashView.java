// Stand-in for the uni-app mini-program runtime (DCloud): the app's splash view for a starting mini program.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appId, String appName, String appIcon);

    void onCloseSplash(ViewGroup parent);
}
