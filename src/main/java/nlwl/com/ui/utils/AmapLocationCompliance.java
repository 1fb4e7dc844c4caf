/*
 * Single factory. Both privacy calls run before the client is created, and the constructor's
 * checked exception passes to the caller.
 */
package nlwl.com.ui.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;

/**
 * Creates AMap location clients the compliant way: the SDK is told the privacy notice was shown
 * and agreed to (the app starts location only after consent), then the client is made on the
 * application context.
 */
public final class AmapLocationCompliance {

    private AmapLocationCompliance() {
    }

    public static AMapLocationClient newClient(Context context) throws Exception {
        // The application context keeps the client from holding on to a screen.
        Context app = context.getApplicationContext();
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        return new AMapLocationClient(app);
    }
}
