/*
 * Shows a web page inside the ll_action layout through AgentWeb, with the stored login key added
 * to its address, and lets page scripts start native actions through a JavaScript object named
 * "android". onCreate reads the optional "path" extra before initView, because initView builds the
 * address from it and then creates the web view. The page can open the wallet or hand over share
 * data. The share fields are kept on the activity, EssayShare shows a bottom dialog, and the
 * dialog's click listener passes the stored fields to showShare, which opens the share screen for
 * the chosen platform. When the activity was started with an "advertistype" extra, Back first goes
 * through goHome.
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.util.HashMap;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.wallet.WalletActivity;
import nlwl.com.ui.model.bean.ShareShowBean;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

import callback.DelayedCallback;

public class ActionWebviewActivity extends AppCompatActivity {

    /**
     * Holds this activity and is used as the Context for preferences, dialogs, toasts and the
     * share UI.
     */
    public Activity mActivity;
    public AgentWeb mAgentWeb;
    public Dialog mCameraDialog;
    public WebChromeClient webChromeClient;
    /**
     * The address actually loaded, built once in initView from path or IP.ip_server_h5 plus the
     * key.
     */
    public String url;
    /**
     * Optional base page from the "path" extra; when it is null or empty, initView falls back to
     * IP.ip_server_h5.
     */
    public String path;
    /**
     * Stops more than one delayed JavaScript call being scheduled while one is pending; it is set
     * when progress first reaches 100 and cleared when the delayed call runs.
     */
    public boolean isLoad=false;
    public LinearLayout ll;
    /**
     * The four share fields are overwritten by the page through AgentWebInteface and read by
     * EssayShare and btnlistener; the image field starts with a default image path until the page
     * replaces it.
     */
    public String shareImgUrl = IP.IP_IMAGE + "/lanaer.png";
    public String shareTitle = "";
    public String shareContent = "";
    public String shareUrl = "";
    /**
     * Set when the launching intent carries any non-null "advertistype" extra, whatever its value;
     * onBackPressed checks it.
     */
    public boolean isAdverFrom=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.action_webview);
        mActivity = this;
        // Must run before initView, since url is built from path there.
        String pushUrl = getIntent().getStringExtra("path");
        if(pushUrl!=null){
            path=pushUrl;
        }
        initView();
        setWindowStatusBarColor(this, com.baidu.ocr.ui.R.color.c_000000);

        String push = getIntent().getStringExtra("advertistype");
        if(push!=null){
            isAdverFrom=true;
        }
    }
    /**
     * Gives the status bar and the navigation bar the same color resource, only on API 21 and
     * above where these setters exist; any exception, such as a missing resource, is printed and
     * ignored.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // Without this flag the window does not draw the system bar backgrounds, so the
                // colors set below would not show.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
                // 底部导航栏
                window.setNavigationBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void initView() {
        ll = findViewById(R.id.ll_action);
        // With no stored key the user is sent through DataError.exitApp and the method returns
        // before any web view is built, so mAgentWeb stays null.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }
        if(TextUtils.isEmpty(path)){
            url=IP.ip_server_h5+"key="+key;
        }else{
            url=path+"?key="+key;
        }

        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can report 100 more than once; isLoad lets only the first report
                // schedule a call until the 3000 ms delay has passed, after which the page
                // function androidJsonNumber is called with no arguments.
                if (newProgress == 100&&!isLoad) {
                    isLoad=true;
                    DelayedUtils.delayed(3000, new DelayedCallback() {
                        @Override
                        public void start() {
                            isLoad=false;
                            //加载完成 调js方法
                            mAgentWeb.getJsAccessEntrace().quickCallJs("androidJsonNumber");
                        }
                    });
                }
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };

        // The WebView fills ll; go(url) starts loading, so the settings below are applied after
        // the first load has begun.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(webChromeClient)//设置WebChromeClient
                .setWebViewClient(new WebViewClient() {//  设置WebViewClient
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Any certificate error cancels the request, so a page whose certificate
                        // fails is not shown.
                        handler.cancel();// 证书错误时中止加载
                    }
                })
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(url);

        // Turns off password saving and file access from pages, and blocks plain HTTP content
        // inside HTTPS pages.
        mAgentWeb.getAgentWebSettings().getWebSettings().setSavePassword(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Page scripts reach the methods of AgentWebInteface that carry @JavascriptInterface as
        // window.android.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AgentWebInteface());
    }

    /**
     * Methods called from page scripts run on a WebView background thread, not the main thread,
     * which is why the share methods post EssayShare with runOnUiThread.
     */
    public class AgentWebInteface {

        @JavascriptInterface
        public void goAppCashOut() {
            // Opens the wallet on top of this screen; this activity stays in the back stack.
            startActivity(new Intent(ActionWebviewActivity.this, WalletActivity.class));
        }

        // 用于WebView调用
        @JavascriptInterface
        public void shareShow(String data) {
            // data is JSON mapped onto ShareShowBean, and its title, content, image and url
            // replace all four stored share fields; null or empty data is ignored.
            if (!TextUtils.isEmpty(data)) {
                Gson gson = new Gson();
                ShareShowBean shareShow = gson.fromJson(data, ShareShowBean.class);
                shareTitle = shareShow.getTitle();
                shareContent = shareShow.getContent();
                shareImgUrl = shareShow.getImage();
                shareUrl = shareShow.getUrl();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EssayShare();
                    }
                });
            }
        }

        // 用于WebView调用
        @JavascriptInterface
        public void shareShow(String shareTitle, String shareContent, String shareImg, String shareUrl) {
            // Four-argument form used by pages that pass the fields separately; it assigns them
            // without any check, and EssayShare then decides whether a dialog appears.
            ActionWebviewActivity.this.shareTitle = shareTitle;
            ActionWebviewActivity.this.shareContent = shareContent;
            ActionWebviewActivity.this.shareImgUrl = shareImg;
            ActionWebviewActivity.this.shareUrl = shareUrl;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EssayShare();
                }
            });
            ToastUtils.showToastShort(ActionWebviewActivity.this, "调用分享弹框");
        }

    }


    //底部分享动画框弹框
    private void EssayShare() {
        // The dialog appears only when all four fields are non-empty; if any is blank the share
        // request does nothing and shows nothing.
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareImgUrl) || TextUtils.isEmpty(shareUrl)) {
            return;
        }
        // A new dialog is made on each call; mCameraDialog points only at the latest one, which is
        // the one btnlistener dismisses.
        mCameraDialog = new Dialog(mActivity, R.style.simpledialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(
                R.layout.dialog_share, null);
        // The cancel button uses an id from the io.rong.imkit resource class, and btnlistener
        // matches that same id.
        root.findViewById(io.rong.imkit.R.id.btn_cancel).setOnClickListener(btnlistener);
        root.findViewById(R.id.rl_wx).setOnClickListener(btnlistener);
        root.findViewById(R.id.rl_circle).setOnClickListener(btnlistener);
        root.findViewById(R.id.rl_qq).setOnClickListener(btnlistener);

        mCameraDialog.setContentView(root);
        mCameraDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        // The dialog spans the full screen width at the bottom, with y set to -100; its height is
        // 225 dp, plus the navigation bar height when VirtualKeyUtils reports the bar as shown.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        if(VirtualKeyUtils.isNavigationBarShow(mActivity)){
            lp.height = DensityUtil.dip2px(mActivity, 225) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        }else{
            lp.height = DensityUtil.dip2px(mActivity, 225);
        }
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }
    //底部分享弹框点击事件
    public View.OnClickListener btnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case io.rong.imkit.R.id.btn_cancel:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                case R.id.rl_wx:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    showShare(Wechat.NAME, shareTitle, shareContent, shareImgUrl, shareUrl);
                    break;
                case R.id.rl_circle:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    showShare(WechatMoments.NAME, shareTitle, shareContent, shareImgUrl, shareUrl);
                    break;
                case R.id.rl_qq:
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    showShare(QQ.NAME, shareTitle, shareContent, shareImgUrl, shareUrl);
                    break;
            }
        }
    };
    /**
     * Sets up a one-key share for a single platform name; when myplatform is null, setPlatform is
     * skipped.
     */
    private void showShare(String myplatform, String newtitle,
                           String newdescription, String newimageUrl, String newshareUrl) {
        OnekeyShare oks = new OnekeyShare();
        // Long descriptions are cut. Example: a 20-character text becomes its first 14 characters
        // plus "......", while one of 15 characters or fewer is left as it is.
        if (!TextUtils.isEmpty(newdescription) && newdescription.length() > 15) {
            newdescription = newdescription.substring(0, 14) + "......";
        }
        if (myplatform != null) {
            oks.setPlatform(myplatform);
        }

        oks.disableSSOWhenAuthorize();// 关闭sso授权
        oks.setTitle(newtitle);
        oks.setTitleUrl(newshareUrl);
        oks.setText(newdescription);
        // When the image URL is empty, no image URL is given to the share.
        if (TextUtils.isEmpty(newimageUrl)) {
            String defaultImageUrl = IP.IP_IMAGE + "/lanaer.png";
        } else {
            oks.setImageUrl(newimageUrl);
        }
        // The same share URL is used as the title link, the content URL and the site URL.
        oks.setUrl(newshareUrl);
        oks.setComment("");
        oks.setSiteUrl(newshareUrl);

        // Errors and cancels show a long toast; a completed share shows nothing.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {

            }
            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }
        });
        oks.show(mActivity);
    }



    /**
     * Reads the stored "type" as an integer and maps 1 to 7 to their home activities. Each is
     * started with NEW_TASK and CLEAR_TASK, which replaces the current task, and this activity
     * then finishes; any other value only finishes.
     */
    public void goHome(){
        SharedPreferencesUtils sp=SharedPreferencesUtils.getInstances(this);
        int type = Integer.valueOf(sp.getString("type"));
        if (type == 1){
            Intent intent = new Intent(mActivity, HomeDriverActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        else if (type == 2){
            Intent intent = new Intent(mActivity, HomePairtsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else if (type == 3){
            Intent intent = new Intent(mActivity, HomeRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else if (type == 4){
            Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        else if (type == 5){
            Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        else if (type == 6){
            Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        else if (type == 7){
            Intent intent = new Intent(mActivity, HomeCraneActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        else{
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // An activity opened from an ad routes through goHome first, and super.onBackPressed runs
        // afterward in both cases.
        if (isAdverFrom){
            goHome();
        }
        super.onBackPressed();

    }
}
