/*
 * Loads a fixed agreement page into an AgentWeb view placed inside the container layout, but only
 * when a login key is stored; without one it calls DataError.exitApp and loads nothing. Once the
 * page reports full progress, a JavaScript function is called three seconds later, and a flag
 * keeps more than one such call from being queued. The web settings turn off saved passwords, file
 * access and mixed content, and SSL errors cancel loading. When opened with the advertistype
 * extra, pressing back first calls goHome.
 */
package nlwl.com.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ShareActivityReponse;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import callback.DelayedCallback;

/**
 * 隐私协议
 */
public class PrivacyAgreementTwoActivity extends BaseActivity implements View.OnClickListener {

    public LinearLayout layout;
    public String url = "";
    public Activity activity;
    public AgentWeb agentWeb;
    public WebChromeClient chromeClient;
    private String imageUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * True from the moment the delayed JavaScript call is scheduled until it runs.
     */
    public boolean delayPending = false;

    /**
     * Set in onCreate when the advertistype extra is present, whatever its value; it only changes
     * back-press handling.
     */
    public boolean isAdvertisement = false;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agreement_two);
        activity = PrivacyAgreementTwoActivity.this;


        url = "https://www.truckservice.example/agreement/PurchaseAgreement.html";
        if (getIntent().getStringExtra("page_name") != null) {
            String page_url = getIntent().getStringExtra("page_name");
        }
        initView();
        // The light status bar flag needs API 23, so older devices keep the default status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        if (getIntent().getStringExtra("advertistype") != null) {
            isAdvertisement = true;
        }
        ShareActivityReponse.DataDTO sharedata = (ShareActivityReponse.DataDTO) getIntent().getSerializableExtra("sharedata");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void initView() {
        layout = (LinearLayout) findViewById(R.id.container);

        // Without a stored key the page exits here before any web view is created, so agentWeb
        // stays null.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("key"))) {
            DataError.exitApp(activity);
            return;
        }
        chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //当newProgress==100的时候可以调用网页的js方法
                //js方法一般用来获取网页信息
                if (newProgress == 100) {
                    // Progress can report 100 more than once; the flag lets only one delayed call
                    // be queued, and resetting it when the call runs lets a later load schedule
                    // again.
                    if (delayPending == false) {
                        delayPending = true;
                        DelayedUtils.delayed(3000, new DelayedCallback() {
                            @Override
                            public void start() {
                                delayPending = false;
                                //调用网页的JS方法androidJsonNumber
                                agentWeb.getJsAccessEntrace().quickCallJs("androidJsonNumber");
                            }
                        });

                    }
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//参数1是要加入到哪个布局中,参数2是指定布局的参数
                .useDefaultIndicator()
                .setWebChromeClient(chromeClient)
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // 证书无效时不继续加载
                        handler.cancel();
                    }
                })
                .createAgentWeb()//
                .ready()
                .go(url);

        agentWeb.getAgentWebSettings().getWebSettings().setSavePassword(false);
        agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(false);
        agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(false);
        agentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);

        // JavaScript must stay on for the delayed androidJsonNumber call to reach the page.
        agentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
        agentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Clears AgentWeb's cached web data once the view has been set up.
        agentWeb.clearWebCache();
    }

    @Override
    public void onBackPressed() {
        // For the advertisement case goHome runs first, and the normal back handling below runs in
        // both cases.
        if ( isAdvertisement) {
            goHome();
        }

        super.onBackPressed();
    }

}
