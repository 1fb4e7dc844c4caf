/*
 * Shows a web page in an embedded AgentWeb view and links it to native sharing and to advertising
 * counters. onCreate reads url, title, type, advertistype and share from the launching intent,
 * builds the web view inside llWeb, and exposes a JsBridge object named "android" to the page. The
 * page answers through that bridge with a JSON string whose code picks an action: 1 and 3 post
 * click and preview counts, and 2 stores the share fields and opens the bottom share dialog. The
 * share dialog's buttons call showShare, and a completed share posts a share count. The share
 * button and a timer after each full load call page functions that prompt these replies, and back
 * handling first steps back in web history before it may open a home screen chosen by type.
 */
package nlwl.com.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

import io.rong.imkit.R;

import java.util.HashMap;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.AndroidWebJsonModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import callback.JsBridge;
import callback.JsResultCallback;
import callback.DelayedCallback;

/**
 * Implements OnClickListener so ibBack and ivShare both route to onClick, which switches on the
 * view id.
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_web)
    public LinearLayout llWeb;
    public String url = null;
    public String title = null;
    /**
     * Read from the "type" extra and compared as the strings "1" to "7" during back navigation;
     * any other value opens no home screen.
     */
    public String type = null; //1 司机  2配件  3维修  4轮胎  5审车  6加油  7吊车
    /**
     * Only the value "1" makes back navigation open a home screen; any other non-empty value just
     * finishes.
     */
    public String advertisType = null;  //advertistype
    public AgentWeb agentWeb;
    public ImageView ivShare;

    /**
     * Default share image; it is replaced by the page's imgUrl when a code 2 message arrives.
     */
    public String shareImgUrl = IP.IP_IMAGE + "/lanaer.png";
    public String shareTitle = "";
    public String shareContent = "";
    public String shareUrl = "";

    public Dialog shareDialog;
    /**
     * Set from the "share" extra; only the exact value "no" hides the share button.
     */
    public String shareFlag = "";

    /**
     * Ensures that repeated 100% progress callbacks during one load schedule the delayed call only
     * once; the delayed task sets it back to false when it fires.
     */
    public boolean pageLoaded = false;
    public WebChromeClient webChromeClient;
    /**
     * The most recently parsed bridge message. The posting methods read its id as targetId, so
     * each post reports whichever message arrived last.
     */
    public AndroidWebJsonModel jsonModel;

    /**
     * Every finish, including those triggered by the back button, plays the bottom_in/bottom_out
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // agentWeb.back() returns true when it could step back in the web history, and the
                // activity is left only when there is nothing to go back to.
                if (!agentWeb.back()) {
                    // With both extras present, advertistype "1" opens the home screen that
                    // matches type before finishing. For example, type "4" starts
                    // HomeTyreRepairActivity, while a type outside 1 to 7 starts nothing but still
                    // finishes mActivity.
                    if (!TextUtils.isEmpty(advertisType) && !TextUtils.isEmpty(type)) {
                        if (advertisType.equals("1")) {
                            if (type.equals("1")) {
                                Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                                startActivity(intent);
                            }
                            if (type.equals("2")) {
                                Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                                startActivity(intent);
                            }
                            if (type.equals("3")) {
                                Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                                startActivity(intent);
                            }
                            if (type.equals("4")) {
                                Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                                startActivity(intent);
                            }
                            if (type.equals("5")) {
                                Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                                startActivity(intent);
                            }
                            if (type.equals("6")) {
                                Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                                startActivity(intent);
                            }
                            if (type.equals("7")) {
                                Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                                startActivity(intent);
                            }
                            mActivity.finish();
                        } else {
                            mActivity.finish();
                        }
                    } else {
                        // Without both extras, only this activity's own finish runs.
                        finish();
                    }
                }
                break;
            case R.id.iv_share:
                // quickCallJs returns nothing. Any reply comes later through the bridge's
                // getString callback, where code 2 opens the share dialog.
                agentWeb.getJsAccessEntrace().quickCallJs("androidJson");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Must follow setContentView so that ibBack, tvTitle and llWeb resolve; ivShare has no
        // @BindView and is looked up by hand below.
        ButterKnife.bind(this);
        // Callers must supply the url extra, because it is dereferenced below by contains and go.
        url = getIntent().getStringExtra("url");  //获取网址
        title = getIntent().getStringExtra("title");//获取标题

        type = getIntent().getStringExtra("type");
        advertisType = getIntent().getStringExtra("advertistype");
        shareFlag = getIntent().getStringExtra("share");
        ivShare = (ImageView) findViewById(R.id.iv_share);
        ibBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        if (!TextUtils.isEmpty(shareFlag) && shareFlag.equals("no")) {
            ivShare.setVisibility(View.GONE);
        }

        if (url.contains("913743323042025472.html")) {
            if (!TextUtils.isEmpty(shareFlag) && shareFlag.equals("no")) {
                ivShare.setVisibility(View.GONE);
            }
        }


        // With no title extra, the header waits for onReceivedTitle to fill it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The first 100% progress callback of a load schedules one delayed call; later
                // ones return early while pageLoaded is still true.
                if (newProgress == 100) {
                    if (pageLoaded) {//防止回调两次
                        return;
                    }
                    pageLoaded = true;
                    // When DelayedUtils fires after 3 * 1000, start clears pageLoaded so a later
                    // load can schedule again, then calls the page's androidJsonNumber. Any reply
                    // returns through the bridge, where code 3 posts a preview count.
                    DelayedUtils.delayed(3 * 1000, new DelayedCallback() {//判断加载完成
                        @Override
                        public void start() {
                            pageLoaded = false;
                            agentWeb.getJsAccessEntrace().quickCallJs("androidJsonNumber");
                        }
                    });

                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A non-null page title replaces the title taken from the intent.
                if (title != null) {
                    tvTitle.setText(title);
                }
            }
        };
        // createAgentWeb builds the view inside llWeb, ready applies WebSettings, and go starts
        // loading url, so the settings changed below are applied after go has been called.
        agentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件,如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(webChromeClient)
                .createAgentWeb()  //创建AgentWeb
                .ready()            //设置 WebSettings.
                .go(url);           //WebView载入该url地址的页面并显示。

        // Disables password saving and every kind of file access for this WebView, so pages cannot
        // read local files through file: URLs.
        agentWeb.getAgentWebSettings().getWebSettings().setSavePassword(false);
        agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(false);
        agentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(false);
        agentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);
        // Page scripts see the bridge as window.android, and the JSON strings they send come back
        // into getString.
        agentWeb.getJsInterfaceHolder().addJavaObject("android",
                new JsBridge(agentWeb, WebActivity.this, new JsResultCallback() {
                    @Override
                    public void getString(String json) {
                        // Empty or null replies are dropped before parsing.
                        if (TextUtils.isEmpty(json)) {
                            return;
                        }
                        jsonModel = new Gson().fromJson(json, AndroidWebJsonModel.class);
                        // The code checks are independent, but a message has only one code, so at
                        // most one branch runs. A code other than 1, 2 or 3 still replaces
                        // jsonModel.
                        if (jsonModel.getCode() == 1) {
                            postAdvertisPhone();
                        }
                        if (jsonModel.getCode() == 2) {  //分享
                            // These fields are reused by the share dialog's buttons. If any of the
                            // four comes back empty, EssayShare returns without showing the
                            // dialog.
                            shareImgUrl = jsonModel.getImgUrl();
                            shareContent = jsonModel.getContent();
                            shareUrl = jsonModel.getUrl();
                            shareTitle = jsonModel.getTitle();
                            EssayShare();
                        }


                        if (jsonModel.getCode() == 3) { //预览数量
                            postAdvertisNumber();
                        }
                    }
                })
        );
    }


    /**
     * Each call builds a new bottom dialog from dialog_share and wires its four buttons to
     * shareClickListener. Its height is 195 dp converted by dip2px, plus the navigation bar height
     * when a bar is shown; for example, if dip2px gives 585 and the bar is 126, the height is 711.
     */
    public final void EssayShare() {
        // shareTitle, shareContent and shareUrl start out empty, so the dialog can only appear
        // after a code 2 message has filled all four fields.
        if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(shareContent) || TextUtils.isEmpty(shareImgUrl) || TextUtils.isEmpty(shareUrl)) {
            return;
        }
        shareDialog = new Dialog(mActivity, R.style.ShareDialogStyle);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity)
                .inflate(R.layout.dialog_share, null);

        //添加按钮监听
        layout.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.iv_wexin).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.iv_wexin_friend).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.iv_qq_friend).setOnClickListener(shareClickListener);
        //设置dialog的布局
        shareDialog.setContentView(layout);
        shareDialog.setCanceledOnTouchOutside(true);
        Window window = shareDialog.getWindow();
        //设置dialog的位置和大小
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ShareDialogAnimStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width spans the display in pixels, and x and y are offsets from the bottom-gravity
        // position set above.
        lp.x = 0;
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        //获取虚拟导航栏高度，有的手机底栏是虚拟按键
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }
        window.setAttributes(lp);
        shareDialog.show();
    }

    /**
     * Each platform button dismisses the dialog first and then calls showShare with the fields
     * stored from the last code 2 message; cancel only dismisses.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                //点击微信好友
                case R.id.iv_wexin:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    showShare(Wechat.NAME, shareTitle, shareContent, shareImgUrl, shareUrl);
                    break;
                case R.id.iv_wexin_friend:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    showShare(WechatMoments.NAME, shareTitle, shareContent, shareImgUrl, shareUrl);
                    break;
                case R.id.iv_qq_friend:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    showShare(QQ.NAME, shareTitle, shareContent, shareImgUrl, shareUrl);
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        // Forwards the activity lifecycle to AgentWeb before the super call, so the WebView pauses
        // and resumes with the screen.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Clears the web cache and destroys the WebView each time the activity is destroyed.
        agentWeb.clearWebCache();
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While AgentWeb can still handle the key, for example by stepping back in web history,
        // the event stops here. The home-screen rules below run only after that, mirroring the
        // ib_back branch in onClick.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        // Unlike onClick, every path returns super.onKeyDown, including the one that has just
        // started a home screen and finished mActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(advertisType) && !TextUtils.isEmpty(type)) {
            if (advertisType.equals("1")) {
                if (type.equals("1")) {
                    Intent intent = new Intent(mActivity, HomeDriverActivity.class);
                    startActivity(intent);
                }
                if (type.equals("2")) {
                    Intent intent = new Intent(mActivity, HomePairtsActivity.class);
                    startActivity(intent);
                }
                if (type.equals("3")) {
                    Intent intent = new Intent(mActivity, HomeRepairActivity.class);
                    startActivity(intent);
                }
                if (type.equals("4")) {
                    Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
                    startActivity(intent);
                }
                if (type.equals("5")) {
                    Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
                    startActivity(intent);
                }
                if (type.equals("6")) {
                    Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
                    startActivity(intent);
                }
                if (type.equals("7")) {
                    Intent intent = new Intent(mActivity, HomeCraneActivity.class);
                    startActivity(intent);
                }
                mActivity.finish();
                return super.onKeyDown(keyCode, event);
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    /**
     * Configures a one-key share for the given platform. A null platform leaves the platform
     * unset, and the title, text, image and url passed in are sent as given.
     */
    public final void showShare(String platform, String titleStr, String textStr, String imgStr, String urlStr) {
        final OnekeyShare oks = new OnekeyShare();
        String text = textStr;
        if (!TextUtils.isEmpty(textStr)) {
            // Text longer than 15 characters keeps its first 14 characters plus "......". For
            // example, a 20-character text becomes 14 characters and six dots, 20 in all, while
            // text of exactly 15 characters is kept whole.
            if (textStr.length() > 15) {
                text = textStr.substring(0, 14) + "......";
            }
        }
        //指定分享的平台，如果为空，还是会调用九宫格的平台列表界面
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用，否则可以不提供
        oks.setTitle(titleStr);
        // titleUrl是标题的网络链接，仅在Linked-in,QQ和QQ空间使用，否则可以不提供
        oks.setTitleUrl(urlStr);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);
        //分享网络图片，新浪微博分享网络图片需要通过审核后申请高级写入接口，否则请注释掉测试新浪微博
        oks.setImageUrl(imgStr);

        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(urlStr);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSiteUrl(urlStr);
        // Only a completed share posts the share count; an error or a cancel just shows a long
        // toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                postAdvertisShare();   //分享数量
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }
        });
        oks.show(mActivity);
    }


    //广告连接点击数量
    public void postAdvertisPhone() {
        // All three posting methods use the same guards: a stored userId, a network connection,
        // and an id in the last parsed jsonModel. If any of these is missing, the count is skipped
        // without notice.
        final String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        if (jsonModel == null) {
            return;
        }
        if (TextUtils.isEmpty(jsonModel.getId())) {
            return;
        }
        // Sends a POST to IP.ADVERTIS_PHONE with userId and targetId. A failure is only printed
        // and the response is ignored, so nothing retries and the user sees nothing.
        OkHttpResUtils.post()
                .url(IP.ADVERTIS_PHONE)
                .addParams("userId", userId)
                .addParams("targetId", jsonModel.getId() + "")  //id
                .build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(MsgModel response, int id) {

            }
        });
    }


    //广告连接分享数量
    public void postAdvertisShare() {
        // Called from the share callback, so targetId is the id of whichever message was parsed
        // last, which can be a newer one than the code 2 message that set the share fields.
        final String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        if (jsonModel == null) {
            return;
        }
        if (TextUtils.isEmpty(jsonModel.getId())) {
            return;
        }

        // Same request shape as postAdvertisPhone, sent to IP.ADVERTIS_SHARE; errors are only
        // printed.
        OkHttpResUtils.post()
                .url(IP.ADVERTIS_SHARE)
                .addParams("userId", userId)
                .addParams("targetId", jsonModel.getId() + "")
                .build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(MsgModel response, int id) {

            }
        });
    }

    //广告连接预览数量
    public void postAdvertisNumber() {
        // Reached from a code 3 bridge reply; the timed androidJsonNumber call after each load
        // gives the page a chance to send one.
        final String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        if (jsonModel == null) {
            return;
        }
        if (TextUtils.isEmpty(jsonModel.getId())) {
            return;
        }
        // Posts userId and targetId to IP.ADVERTIS_NUMBER; the response is ignored and errors are
        // only printed.
        OkHttpResUtils.post()
                .url(IP.ADVERTIS_NUMBER)
                .addParams("userId", userId)
                .addParams("targetId", jsonModel.getId() + "")
                .build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(MsgModel response, int id) {

            }
        });


    }
}
