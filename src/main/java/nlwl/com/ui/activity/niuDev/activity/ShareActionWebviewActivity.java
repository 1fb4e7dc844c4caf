/*
 * Hosts a web page in an AgentWeb view and lets that page open a native share sheet through a
 * JavaScript bridge. onCreate builds the page URL from Intent extras and initView loads it. Page
 * calls to the "android" object store the share fields and post EssayShare to the UI thread. That
 * shows a bottom dialog whose buttons call showShare for one platform. Share results go back to
 * the page through callByShareApp, using the isSucces and isCancel flags shared by the SDK
 * callback and onResume.
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import io.rong.imkit.R;

import java.util.HashMap;

import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.wallet.WalletActivity;
import nlwl.com.ui.model.ShareActivityReponse;
import nlwl.com.ui.model.bean.ShareShowBean;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

import callback.DelayedCallback;

public class ShareActionWebviewActivity extends AppCompatActivity {

    public AgentWeb mAgentWeb;
    public Activity mActivity;
    public String url;
    public LinearLayout ll;
    public WebChromeClient webChromeClient;
    /**
     * Set while a three-second delayed callback is pending, so repeated 100% progress events
     * within that window queue only one androidJsonNumber call.
     */
    public boolean isLoad = false;
    public String path;
    public Dialog mCameraDialog;
    /**
     * Default image; the JS bridge or share() can overwrite it, including with an empty value.
     */
    public String shareImgUrl = IP.IP_IMAGE + "/lanaer.png";
    public String shareTitle = "";
    public String shareContent = "";
    public String shareUrl = "";
    /**
     * Stays empty when the extra is missing, so the built URL still ends with an empty page_name
     * parameter.
     */
    public String page_name="";
    /**
     * True when the Intent carries any "advertistype" extra; it makes Back go through goHome.
     */
    public boolean isAdverFrom=false;
    public ShareActivityReponse.DataDTO sharedata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xy);
        mActivity = this;
        // The path extra is expected to already contain a query string, because initView appends
        // "&page_name=" to it directly.
        path = getIntent().getStringExtra("path");
        if(getIntent().getStringExtra("page_name")!=null){
            page_name = getIntent().getStringExtra("page_name");
        }

        initView();
        // The light status bar flag only exists from API 23, so the white bar and dark icons are
        // set only there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏底色颜色
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        if (getIntent().getStringExtra("advertistype")!=null){
            isAdverFrom=true;
        }
        sharedata=(ShareActivityReponse.DataDTO) getIntent().getSerializableExtra("sharedata");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports success to the page when the user comes back after a share was started but
        // onComplete did not clear isSucces, unless an error or cancel was seen.
        if (isSucces && !isCancel) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("callByShareApp", "1");
            isSucces = false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        ll = (LinearLayout) findViewById(R.id.web_container);
        // Without a stored login key the app exits and the web view is never created.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
            DataError.exitApp(mActivity);
            return;
        }
        // Example: path "a?id=3" with page_name "home" gives "a?id=3&page_name=home".
        url = path+"&page_name="+page_name;
        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can reach 100 more than once, for example on redirects, and isLoad
                // keeps those from scheduling extra calls.
                if (newProgress == 100) {
                    if (isLoad == false) {
                        isLoad = true;
                        // After three seconds the flag is cleared and the page's androidJsonNumber
                        // function is called with no arguments.
                        DelayedUtils.delayed(3000, new DelayedCallback() {
                            @Override
                            public void start() {
                                isLoad = false;
                                mAgentWeb.getJsAccessEntrace().quickCallJs("androidJsonNumber");
                            }
                        });

                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);

            }
        };
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, final SslErrorHandler handler2, SslError error) {

                        // Any certificate error cancels the load instead of proceeding.
                        handler2.cancel();
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
        // These settings are applied after go(url) has already started the load.
        mAgentWeb.getAgentWebSettings().getWebSettings().setSavePassword(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);
        mAgentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);    //允许使用js
        // MIXED_CONTENT_NEVER_ALLOW needs API 21, which is why initView is marked for Lollipop.
        mAgentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mAgentWeb.clearWebCache();
        // Exposes AgentWebInteface to page script as window.android.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AgentWebInteface());
    }

    /**
     * Set when a share sheet opens and cleared once success has been reported, so "1" is sent at
     * most once per share from onComplete or onResume.
     */
    public boolean isSucces = false;
    /**
     * Set by onError or onCancel; once true, onResume no longer reports success.
     */
    public boolean isCancel = false;

    private void showShare(String platform, String shareTitle, String shareContent, String shareImgUrl, String shareUrl) {
        final OnekeyShare oks = new OnekeyShare();

        // Content longer than 15 characters is cut to its first 14 plus "......"; a 20-character
        // text becomes 14 characters plus six dots.
        if (!TextUtils.isEmpty(shareContent) && shareContent.length() > 15) {
            shareContent = shareContent.substring(0, 14) + "......";
        }
        // A null platform leaves the OnekeyShare platform unset.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(shareTitle);
        oks.setTitleUrl(shareUrl);
        // text是分享文本
        oks.setText(shareContent);
        // Only a non-empty image URL is passed to the share; the reassignment changes only the
        // local parameter.
        if (TextUtils.isEmpty(shareImgUrl)) {
            shareImgUrl = IP.IP_IMAGE + "/lanaer.png";
        } else {
            //网络图片
            oks.setImageUrl(shareImgUrl);
        }
        oks.setUrl(shareUrl);
        oks.setComment("");
        oks.setSiteUrl(shareUrl);
        // Raised before show so both onComplete and onResume can tell a share is in progress.
        isSucces = true;
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Reports "1" only if onResume has not already done so for this share.
                if (isSucces) {
                    mAgentWeb.getJsAccessEntrace().quickCallJs("callByShareApp", "1");
                }
                isSucces = false;
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showToastLong(mActivity, "分享失败");
                mAgentWeb.getJsAccessEntrace().quickCallJs("callByShareApp", "0");
                // Marks the share as failed so a later onResume does not report success.
                isCancel = true;
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Same effect as an error: the page gets "0" and onResume skips its success
                // report.
                isCancel = true;
                ToastUtils.showToastLong(mActivity, "取消分享");
                mAgentWeb.getJsAccessEntrace().quickCallJs("callByShareApp", "0");
            }
        });
        oks.show(mActivity);
    }

    private void EssayShare() {
        // The dialog appears only when all four share fields are non-empty; otherwise the call
        // does nothing.
        if (!TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareContent) && !TextUtils.isEmpty(shareImgUrl) && !TextUtils.isEmpty(shareUrl)) {
            mCameraDialog = new Dialog(mActivity, R.style.MyDialog);
            LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(
                    R.layout.dialog_share, null);
            root.findViewById(R.id.btn_cancel).setOnClickListener(btnlistener);
            root.findViewById(R.id.btn_wecaht).setOnClickListener(btnlistener);
            root.findViewById(R.id.btn_pyq).setOnClickListener(btnlistener);
            root.findViewById(R.id.btn_QQ).setOnClickListener(btnlistener);
            mCameraDialog.setContentView(root);
            mCameraDialog.setCanceledOnTouchOutside(true);

            Window dialogWindow = mCameraDialog.getWindow();
            WindowManager.LayoutParams lp;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.photoWindowAnimstyle);
            lp = dialogWindow.getAttributes();
            lp.x = 0;
            // The window sits at the bottom, full screen width, and is shifted by -100 from the
            // bottom edge.
            lp.y = -100;
            DisplayMetrics display = this.getResources().getDisplayMetrics();
            lp.width = display.widthPixels;
            // Example: with a visible navigation bar the height is 195dp in pixels plus the bar
            // height, so the buttons stay above the bar.
            if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
                lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
            } else {
                lp.height = DensityUtil.dip2px(mActivity, 195);
            }
            dialogWindow.setAttributes(lp);
            mCameraDialog.show();
        }
    }

    public View.OnClickListener btnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every share button closes the dialog first and then opens the share for its platform
            // using the current share fields.
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                case R.id.btn_wecaht:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    showShare(Wechat.NAME, shareTitle, shareContent, shareImgUrl, shareUrl);
                    break;
                case R.id.btn_pyq:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    showShare(WechatMoments.NAME, shareTitle, shareContent, shareImgUrl, shareUrl);
                    break;
                case R.id.btn_QQ:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    showShare(QQ.NAME, shareTitle, shareContent, shareImgUrl, shareUrl);
                    break;

            }
        }
    };

    //js调用java的方法
    public class AgentWebInteface {
        /**
         * Bridge calls arrive off the UI thread, so each dialog call is posted with runOnUiThread.
         * Page script chooses an overload by how many arguments it passes.
         */
        @JavascriptInterface
        public void shareShow(String shareJsonStr) {
            if (!TextUtils.isEmpty(shareJsonStr)) {
                // The JSON must map onto ShareShowBean's title, content, image and url fields,
                // which replace all four share fields.
                ShareShowBean shareShowBean = new Gson().fromJson(shareJsonStr, ShareShowBean.class);
                shareTitle = shareShowBean.getTitle();
                shareContent = shareShowBean.getContent();
                shareImgUrl = shareShowBean.getImage();
                shareUrl = shareShowBean.getUrl();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EssayShare();
                    }
                });
            }
        }
        /**
         * The four-argument form sets the same fields directly, with no empty check.
         */
        @JavascriptInterface
        public void shareShow(String title, String content, String shareImgUrl, String url) {
            ShareActionWebviewActivity.this.shareTitle = title;
            ShareActionWebviewActivity.this.shareContent = content;
            ShareActionWebviewActivity.this.shareImgUrl = shareImgUrl;
            ShareActionWebviewActivity.this.shareUrl = url;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EssayShare();
                }
            });
        }
        /**
         * Calling shareShow with no arguments is accepted and does nothing.
         */
        @JavascriptInterface
        public void shareShow() {
        }
        /**
         * Opens the wallet screen on top of this one without finishing it.
         */
        @JavascriptInterface
        public void goAppCashOut(){
            startActivity(new Intent(ShareActionWebviewActivity.this,WalletActivity.class));
        }
        /**
         * Lets the page close this activity.
         */
        @JavascriptInterface
        public void finishPage() {
            finish();
        }
    }

    /**
     * Sets both the status bar and navigation bar to the given color resource on API 21 and up;
     * any exception is printed and ignored.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
                window.setNavigationBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Native equivalent of the four-argument bridge call, but it runs EssayShare on the caller's
     * thread and shows a toast.
     */
    public void share(String shareTitle, String shareContent, String shareImgUrl, String shareUrl) {
        ShareActionWebviewActivity.this.shareTitle = shareTitle;
        ShareActionWebviewActivity.this.shareContent = shareContent;
        ShareActionWebviewActivity.this.shareImgUrl = shareImgUrl;
        ShareActionWebviewActivity.this.shareUrl = shareUrl;
        EssayShare();
        ToastUtils.showToastShort(this, "调用分享弹框");
    }

    public void goHome() {
        // The stored "type" string must parse as an integer; a non-numeric value throws
        // NumberFormatException.
        int type = Integer.valueOf(SharedPreferencesUtils.getInstances(this).getString("type"));
        if (type == 1) {
            Intent intent = new Intent(mActivity, HomeDriverActivity.class);
            // CLEAR_TASK with NEW_TASK removes the existing task, so the chosen home screen starts
            // a fresh task; types 1 to 7 each map to one home activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (type == 2) {
            Intent intent = new Intent(mActivity, HomePairtsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (type == 3) {
            Intent intent = new Intent(mActivity, HomeRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (type == 4) {
            Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (type == 5) {
            Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (type == 6) {
            Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (type == 7) {
            Intent intent = new Intent(mActivity, HomeCraneActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }else{
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Pages opened from an advertisement return to the role-specific home screen.
        if(isAdverFrom){
            goHome();
        }
        // Always runs, so the default Back handling follows the goHome redirect.
        super.onBackPressed();
    }
}
