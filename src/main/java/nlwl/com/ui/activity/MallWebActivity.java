/*
 * Shows a shop page inside a YouzanBrowser, with a progress bar and back navigation. onCreate
 * inflates the layout and binds the views, and then initWebView wires progress and link handling.
 * It builds a login token from three values stored in SharedPreferences, syncs that token into the
 * SDK and the browser, and loads mallUrl. When the browser reports an expired token, a POST to
 * IP.GET_YOUZAN_TOKEN that sends the stored "key" fetches fresh values, which are saved under the
 * same keys and synced again. Both the ib_back button and the hardware back key step back through
 * page history before leaving.
 */
package nlwl.com.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.YouZanTokenModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import okhttp3.Call;

public class MallWebActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Typed as YouzanBrowser rather than a plain WebView so that sync and subscribe can be called
     * on it; MallWebActivity_ViewBinding assigns it.
     */
    @BindView(R.id.web_view)
    YouzanBrowser webView;

    /**
     * Loaded once at the end of initWebView; later navigation happens inside the browser.
     */
    private String mallUrl = "https://mall.example/shop";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mall_web);
        // Must come after setContentView, because the binding looks the views up in the inflated
        // layout; initWebView then needs webView and progressBar to be non-null.
        ButterKnife.bind(this);
        initWebView();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, so a value of 40 moves the bar and 100 hides it;
                // shouldOverrideUrlLoading makes the bar visible again on the next link.
                if (newProgress < 100) {
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView arg0, String arg1) {
                // Returning false lets the WebView load the link itself; this only reshows the
                // bar, and onProgressChanged sets its value.
                progressBar.setVisibility(View.VISIBLE);
                return false;
            }
        });

        // 用本地保存的登录信息设置Token
        YouzanToken token = new YouzanToken();
        // The expiry handler below rewrites these same three keys, so a refreshed token is reused
        // on the next launch. The token is synced into both the SDK and the browser before
        // loadUrl, so the first page opens already logged in.
        token.setAccessToken(SharedPreferencesUtils.getInstances(mActivity).getString("youZanToken"));
        token.setCookieKey(SharedPreferencesUtils.getInstances(mActivity).getString("cookieKey"));
        token.setCookieValue(SharedPreferencesUtils.getInstances(mActivity).getString("cookieValue"));

        // 同步登录信息
        YouzanSDK.sync(mActivity.getApplicationContext(), token);

        // 同步H5容器的登录信息
        webView.sync(token);
        // 打开H5容器
        webView.loadUrl(mallUrl);


        // 添加Token过期的事件监听器
        webView.subscribe(new AbsAuthEvent() {
            /**
             * 事件被调用的方法
             *
             * @param context 触发这个事件的上下文
             * @param expire  token是否过期。expire=true时，重新获取token并同步登录信息。
             */
            @Override
            public void call(Context context, boolean expire) {
                // A refresh happens only when expire is true; a false flag does nothing. The reply
                // is handled asynchronously in onResponse.
                if (expire) {
                    // token过期，重新获取token后用新的token信息调用sync方法
                    com.zhy.http.okhttp.OkHttpUtils.post()
                            .url(IP.GET_YOUZAN_TOKEN)
                            .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                            .build()
                            .execute(new ResultCallBack<YouZanTokenModel>() {
                                @Override
                                public void onResponse(YouZanTokenModel response, int id) {
                                    YouZanTokenModel model = response;
                                    // Success needs code 0 and a data object. The new values are
                                    // saved first and then synced into the SDK and the browser in
                                    // the same way as at startup.
                                    if (model.getCode() == 0 && model.getData() != null) {
                                        SharedPreferencesUtils.getInstances(mActivity).putString("cookieKey",
                                                model.getData().getCookie_key());
                                        SharedPreferencesUtils.getInstances(mActivity).putString("cookieValue",
                                                model.getData().getCookie_value());
                                        SharedPreferencesUtils.getInstances(mActivity).putString("youZanToken",
                                                model.getData().getAccess_token());
                                        YouzanToken token = new YouzanToken();
                                        token.setAccessToken(model.getData().getAccess_token());
                                        token.setCookieKey(model.getData().getCookie_key());
                                        token.setCookieValue(model.getData().getCookie_value());
                                        YouzanSDK.sync(MallWebActivity.this.getApplicationContext(), token);
                                        webView.sync(token);
                                    }else{
                                        // When a failed reply carries exactly this message,
                                        // control goes to DataError.exitApp. Any other failure
                                        // syncs a token of empty strings into the browser only,
                                        // not into YouzanSDK.
                                        if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                            DataError.exitApp(mActivity);
                                        }else{
                                            YouzanToken token = new YouzanToken();
                                            token.setAccessToken("");
                                            token.setCookieKey("");
                                            token.setCookieValue("");

                                            webView.sync(token);
                                        }

                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }
                            });
                }

            }
        });

    }

    @Override
    public void onClick(View v) {

        // The binding class registers this listener only on ib_back. It goes back one page, or
        // closes the activity when there is no history.
        if (v.getId()==R.id.ib_back){
            if (webView.canGoBack()){
                webView.goBack();
            }else {
                mActivity.finish();
            }
        }
    }

    /**
     * 重写返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the activity stays open. On the first page, the event
        // falls through to the default handling instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
