// Stand-in for the Youzan mall SDK: keeps the app-wide shop login; logging out drops it and the web cookies.
package com.youzan.androidsdk;

import android.content.Context;
import android.webkit.CookieManager;

public class YouzanSDK {
    private static YouzanToken token;

    public static void sync(Context context, YouzanToken t) {
        token = t;
    }

    public static YouzanToken getToken() {
        return token;
    }

    public static void userLogout(Context context) {
        token = null;
        CookieManager.getInstance().removeAllCookies(null);
    }
}
