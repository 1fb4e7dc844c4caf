// Stand-in for the Youzan mall SDK: the shop's web view; the login token goes with each page as a cookie.
// The shop pages' login request (AbsAuthEvent) comes from the Youzan service, which can't be reached here.
package com.youzan.androidsdk.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;

public class YouzanBrowser extends WebView {
    private YouzanToken token;
    private AbsAuthEvent authEvent;

    public YouzanBrowser(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void sync(YouzanToken token) {
        this.token = token;
        String url = getUrl();
        if (url != null) {
            setTokenCookie(url);
        }
    }

    public void subscribe(AbsAuthEvent event) {
        authEvent = event;
    }

    @Override
    public void loadUrl(String url) {
        setTokenCookie(url);
        super.loadUrl(url);
    }

    private void setTokenCookie(String url) {
        YouzanToken t = token != null ? token : YouzanSDK.getToken();
        if (t != null && t.getCookieKey() != null && !t.getCookieKey().isEmpty()) {
            CookieManager.getInstance().setCookie(url, t.getCookieKey() + "=" + (t.getCookieValue() != null ? t.getCookieValue() : ""));
        }
    }
}
