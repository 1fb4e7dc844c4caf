/*
 * Hosts a web page in an AgentWeb view and lets that page drive sharing through a JavaScript
 * bridge registered as "android". onCreate reads the page url, page name, ad-entry flag and
 * serialized share data from the Intent, and initView builds the web view. The page either sends
 * JSON to shareShow, which fills the share fields and opens a bottom sheet whose buttons hand one
 * platform to showShare, or calls shareShow with no argument, which opens NewShareUtilsDialog with
 * the Intent's share data. Results go back to the page as callByShareApp("1") or
 * callByShareApp("0"), using the isSucces and isCancel flags that the dialog callbacks and
 * onResume both read and write.
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import io.rong.imkit.R;

import java.util.Base64;
import java.util.HashMap;

import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.activity.wallet.WalletActivity;
import nlwl.com.ui.model.SaveShareResponse;
import nlwl.com.ui.model.ShareActivityReponse;
import nlwl.com.ui.model.SharePartnerBean;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.shareNew.NewShareUtilsDialog;

import callback.DelayedCallback;

public class ShareActionWebviewActivity_New extends AppCompatActivity {
    public Activity mActivity;
    public AgentWeb mAgentWeb;
    public WebChromeClient webChromeClient;

    /**
     * Guards the delayed JS call so only one 3000 ms timer is pending at a time, even if progress
     * reports 100 more than once; the timer callback clears it again.
     */
    public boolean isLoad = false;

    //加载的网址
    public String url;

    public String path;

    public LinearLayout ll;
    /**
     * Stays null until the page calls shareShow(String); EssayShare checks for null, and shareNew
     * passes an empty scene id instead.
     */
    public SharePartnerBean bean;

    //分享接口数据
    public ShareActivityReponse.DataDTO sharedata;

    //分享内容
    public String shareImgUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Filled either from the page's JSON in shareShow(String) or by share(), then read by the
     * sheet buttons when they call showShare.
     */
    public String shareTitle = "";
    public String shareContent = "";
    public String shareUrl = "";

    //是否是广告进入的activity，如果是则返回时回到首页
    public boolean isAdverFrom = false;
    //分享入口所在的页面名
    public String page_name = "";

    //临时存储分享用的位图
    public static Bitmap bitmap;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_essay);
        mActivity = this;
        // A missing "url" extra leaves this null, and it is passed as is to AgentWeb's go().
        url = getIntent().getStringExtra("url");
        // When the extra is absent, page_name keeps its empty default; it is forwarded only to
        // NewShareUtilsDialog.
        if (getIntent().getStringExtra("page_name") != null) {
            page_name = getIntent().getStringExtra("page_name");
        }
        // sharedata is assigned only after initView. It is read only in shareNew, which runs from
        // a Runnable posted to the UI thread, so that Runnable cannot run before onCreate returns.
        initView();

        // The light status bar flag needs API 23, so the white background and the dark icons are
        // applied together only from that level up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //状态栏白底
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));

            //状态栏黑字
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Only the presence of the extra counts; its value is never read.
        if (getIntent().getStringExtra("advertistype") != null) {
            isAdverFrom = true;
        }


        UmengTrackUtils.PartnerActivityLandView(ShareActionWebviewActivity_New.this);
        sharedata = (ShareActivityReponse.DataDTO) getIntent().getSerializableExtra("sharedata");

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {

        ll = findViewById(R.id.ll);

        // Without a stored key, the app exits and this method returns before AgentWeb is created,
        // so mAgentWeb is not built in that case.
        String token = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(mActivity);
            return;
        }


        /**
         * 主页面的WebChromeClient
         */
        webChromeClient = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Once the page reports full progress, the page function androidJsonNumber is
                // called with no arguments 3 seconds later.
                if (newProgress == 100 && !isLoad) {
                    isLoad = true;
                    //页面加载完成，延迟后调用js方法
                    DelayedUtils.delayed(3000, new DelayedCallback() {
                        @Override
                        public void start() {
                            isLoad = false;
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
        // The web view fills the ll container, and go(url) starts loading as soon as the instance
        // is ready.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(new WebViewClient() {
                    //证书校验失败时拒绝加载
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        handler.cancel();
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);

        // These four settings turn off password saving and all file access, including access from
        // file URLs.
        mAgentWeb.getAgentWebSettings().getWebSettings().setSavePassword(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccessFromFileURLs(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowUniversalAccessFromFileURLs(false);

        // JavaScript is needed both for the "android" bridge and for the quickCallJs calls back
        // into the page.
        mAgentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);
        // An https page may not load any http subresource.
        mAgentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //缓存
        mAgentWeb.clearWebCache();

        //注册供js调用的接口
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AgentWebInteface());
    }

    /**
     * Web监听事件
     */
    public class AgentWebInteface {
        //这是接收JS传递数据过来的方法
        @JavascriptInterface
        public void finishPage() {
            // Lets the page close this activity.
            ShareActionWebviewActivity_New.this.finish();
        }

        /**
         * Opens the wallet on top of this activity, which stays in the back stack.
         */
        @JavascriptInterface
        public void goAppCashOut() {
            Intent intent = new Intent(ShareActionWebviewActivity_New.this, WalletActivity.class);
            startActivity(intent);
        }


        /**
         * Bridge methods run on a WebView thread rather than the UI thread, so the fields are
         * written here and the sheet is posted to the UI thread. A null or empty string is
         * ignored. shareContent is cleared, but showShare sends fixed text anyway.
         */
        @JavascriptInterface
        public void shareShow(String s) {
            if (!TextUtils.isEmpty(s)) {
                Gson gson = new Gson();
                bean = gson.fromJson(s, SharePartnerBean.class);
                shareTitle = bean.getShare_title();
                shareContent = "";
                shareImgUrl = bean.getThumb_image();
                shareUrl = bean.getShare_weburl();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EssayShare();
                    }
                });
            }
        }

        /**
         * The no-argument form skips the page JSON and shares the sharedata the activity got from
         * its Intent.
         */
        @JavascriptInterface
        public void shareShow() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareNew();
                }
            });
        }


    }


    /**
     * Set when shareNew opens its dialog. Whichever of the dialog's onComplete or onResume sees it
     * first sends "1" and clears it, so the page gets at most one success call per dialog.
     */
    public boolean isSucces = false;

    private void shareNew() {
        isSucces = true;
        NewShareUtilsDialog dialog = new NewShareUtilsDialog(sharedata, ShareActionWebviewActivity_New.this, bean == null ? "" : bean.getScene_id(), new NewShareUtilsDialog.OnShareDialogResultListener() {
            @Override
            public void onCancel() {
                // Marks the share as not done, so onResume will not report success afterwards.
                isCancel = true;
                ToastUtils.showToastLong(mActivity, "取消分享");
                mAgentWeb.getJsAccessEntrace().quickCallJs("callByShareApp", "0");
            }

            @Override
            public void onComplete() {
                if (isSucces) {
                    mAgentWeb.getJsAccessEntrace().quickCallJs("callByShareApp", "1");
                }
                isSucces = false;
            }

            @Override
            public void onError() {
                ToastUtils.showToastLong(mActivity, "分享失败");
                // Reports failure to the page with "0", the same value used for cancel.
                mAgentWeb.getJsAccessEntrace().quickCallJs("callByShareApp", "0");
                isCancel = true;
            }
        }, page_name);
        dialog.show();

    }

    public Dialog mCameraDialog;

    /**
     * Builds a bottom action sheet with a cancel button and three platform buttons, all routed
     * through btnlistener.
     */
    private void EssayShare() {
        mCameraDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(
                R.layout.activity_share_pyr, null);
        root.findViewById(R.id.btn_cancel).setOnClickListener(btnlistener);
        root.findViewById(R.id.wetchat_btn).setOnClickListener(btnlistener);
        root.findViewById(R.id.friendcircle).setOnClickListener(btnlistener);
        root.findViewById(R.id.sina).setOnClickListener(btnlistener);

        LinearLayout friendcircle = root.findViewById(R.id.friendcircle);
        LinearLayout wetchat_btn = root.findViewById(R.id.friendLin);
        // share_platform 1 hides the friendLin container and shows friendcircle, and 2 does the
        // reverse. Any other value, or a null bean, keeps the layout's own visibility.
        if (bean != null) {
            if (bean.getShare_platform() == 1) {
                wetchat_btn.setVisibility(View.GONE);
                friendcircle.setVisibility(View.VISIBLE);
            } else if (bean.getShare_platform() == 2) {
                wetchat_btn.setVisibility(View.VISIBLE);
                friendcircle.setVisibility(View.GONE);
            }
        }


        // 将布局设置给Dialog
        mCameraDialog.setContentView(root);
        mCameraDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mCameraDialog.getWindow();
        // Gravity bottom plus y = -100 sets the sheet's offset from the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);//设置窗口显示位置
        dialogWindow.setWindowAnimations(R.style.DialogStyle);//设置窗口动画：弹出和收回的动画
        // 获得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -100; // 新位置Y坐标
        // The width is the full screen width in pixels.
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // The height is 205 dp, plus the navigation bar height when that bar is shown. For
        // example, at density 3.0 the base is about 615 px.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 205) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 205);
        }

        dialogWindow.setAttributes(lp);

        mCameraDialog.show();

    }


    public View.OnClickListener btnlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Each button dismisses the sheet before sharing. R.id.sina starts a QQ share, as the
            // code stands.
            switch (v.getId()) {
                case R.id.btn_cancel: {
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    break;
                }
                case R.id.friendcircle: {
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    showShare(WechatMoments.NAME, shareTitle, shareContent, shareImgUrl, shareUrl);
                    break;
                }
                case R.id.wetchat_btn: {
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    showShare(Wechat.NAME, shareTitle, shareContent, shareImgUrl, shareUrl);
                    break;
                }
                case R.id.sina: {
                    if (mCameraDialog != null) {
                        mCameraDialog.dismiss();
                    }
                    showShare(QQ.NAME, shareTitle, shareContent, shareImgUrl, shareUrl);
                    break;
                }

            }
        }
    };

    /**
     * Set by cancel or error callbacks in both share paths; onResume reports success only while it
     * is false.
     */
    public boolean isCancel = false;

    /**
     * Needs bean to be set already, because its image, scene id and other fields are read
     * directly. contentText is not used; the text is fixed.
     */
    private void showShare(String name, String contentTitle, String contentText,
                           String imageUrl, String shareUrl) {
        OnekeyShare oks = new OnekeyShare();
        // A platform is set only when a name is given.
        if (name != null) {
            oks.setPlatform(name);
        }

        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        if (!TextUtils.isEmpty(contentTitle)) {
            oks.setTitle(contentTitle);
        }
        // titleUrl是标题的网络链接
        oks.setTitleUrl(shareUrl);
        // text是分享文本
        oks.setText("寻找合伙人");


        // With no base64 image from the page, a link-style share is built, and for Wechat.NAME the
        // parameters are rewritten in the callback below.
        if (bean.getImage() == null || TextUtils.isEmpty(bean.getImage())) {
            //针对微信分享小程序处理
            if (name.equals(Wechat.NAME)) {
                //设置分享子平台自定义分享内容回调
                oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        //微信平台
                        if (platform.getName().equals("Wechat")) {
                            paramsToShare.setShareType(11);
                            paramsToShare.setWxUserName("gh_000000000000"); //小程序原始id
                            paramsToShare.setWxMiniProgramType(0);  //0正式版
                            // Builds the path "pages/share/share?id=&scene=" followed by fields
                            // joined with "@": phone, scene id, type, an empty field, module
                            // source, formatted time and share number. For example, phone p, scene
                            // 5, type 1, source m, time T and number 9 give
                            // "...scene=p@5@1@@m@T@9".
                            paramsToShare.setWxPath("pages/share/share" + "?id=" + "&scene=" + SharedPreferencesUtils.getInstances(mActivity).getString("phone") + "@" + bean.getScene_id() + "@" + SharedPreferencesUtils.getInstances(ShareActionWebviewActivity_New.this.mActivity).getString("type") + "@" + "@" + bean.getModule_source() + "@" + TimeUtils.getTextToDateTwoNew(System.currentTimeMillis() + "") + "@" + bean.getShare_no());
                        }

                    }
                });

            }
        }


        // The same empty-image test picks between a URL image with a link and raw image data with
        // no link.
        if (bean.getImage() == null || TextUtils.isEmpty(bean.getImage())) {
            // imageUrl是分享图片的网络地址
            if (TextUtils.isEmpty(imageUrl)) {
                // Used only when neither the page nor the caller supplied an image URL.
                imageUrl = "https://cdn.example/share-1244591251954470912.png";
            }
            oks.setImageUrl(imageUrl);
            oks.setUrl(shareUrl);
        } else {
            //获取base64
            String base64 = bean.getImage().replace("data:image/png;base64,", "");
            //转成图片
            byte[] decodedString = new byte[0];
            // java.util.Base64 exists only from API 26, so older devices use android.util.Base64.
            // Only a PNG data-URL prefix is stripped; any other prefix stays in the string passed
            // to the decoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decodedString = Base64.getDecoder().decode(base64);
            } else {
                decodedString = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
            }
            // decodeByteArray yields null when the bytes are not a decodable image. The result
            // goes into the static field shared with base64ToBitmap.
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            oks.setImageData(bitmap);

        }
        // comment是我对这条分享的评论
        oks.setComment("");


        //监听回调
        oks.setCallback(new PlatformActionListener() {


            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                //失败的回调，platform:平台对象，action:表示当前的动作，throwable:异常信息
                ToastUtils.showToastLong(mActivity, "分享失败");
                // Sets the flag that stops onResume from reporting success.
                isCancel = true;
            }


            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> result) {

                // Records the completed share on the server with the module, scene id and share
                // number taken from bean.
                saveShare(bean.getScene_id(), bean.getModule(), bean.getScene_id(), bean.getShare_no() + "", bean.getShare_type());
                // Clears isSucces so a later onResume does not also send a success call to the
                // page.
                isSucces = false;
            }

            @Override
            public void onCancel(Platform platform, int action) {
                //分享取消的回调
                isCancel = true;
                ToastUtils.showToastLong(mActivity, "取消分享");

            }
        });
        // 启动分享
        oks.show(mActivity);
    }

    //在子线程中把base64解码到静态bitmap，返回值始终为null
    public static Bitmap base64ToBitmap(String base64String) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bitmapArray;
                    // The decoded bitmap is stored only in the static field, after the thread
                    // finishes.
                    bitmapArray = Base64Utils.decode(base64String, 2);
                    bitmap = BitmapFactory.decodeByteArray(bitmapArray,
                            0, bitmapArray.length);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // 开启这个线程
        Thread thread = new Thread(runnable);
        // The thread is not joined, so the static bitmap may still be unset when the method
        // returns. Decode errors are only printed.
        thread.start();
        return null;
    }

    private void saveShare(String id, String module, String ids, String share_no, int share_type) {
        String url = IP.saveShare;
        // The POST carries the stored login key together with the module, scene id and share
        // number.
        OkHttpResUtils.post()
                .url(url)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("module", module)
                .addParams_2("sceneId", ids)
                .addParams_2("shareNo", share_no)
                .build()
                .execute(new ResultResCallBack<SaveShareResponse>() {
                    @Override
                    public void onResponse(SaveShareResponse response, int id) {
                        // A response code of 0 is treated as success.
                        if (response.getCode() == 0) {
                            response.getData();
                        }

                    }
                });
    }


    @Override
    public void onBackPressed() {
        // goHome already finishes this activity, and super.onBackPressed still runs afterwards.
        if (isAdverFrom) {
            goHome();
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        // Runs when the user comes back from the external share app, which is when a success not
        // yet reported is sent to the page.
        super.onResume();

        //分享后回调
        if (isSucces && !isCancel) {
            //通知js分享成功
            mAgentWeb.getJsAccessEntrace().quickCallJs("callByShareApp", "1");
            isSucces = false;
        }

    }

    public void goHome() {
        // The stored type string is parsed as an int, so a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        int partner_type = Integer.valueOf(SharedPreferencesUtils.getInstances(ShareActionWebviewActivity_New.this).getString("type")).intValue();
        if (partner_type == 1) {
            //司机
            Intent intent = new Intent(mActivity, HomeDriverActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the existing task, so the home screen
            // becomes its only activity. Each branch repeats this for its own home class.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            this.finish();
        } else if (partner_type == 2) {
            //配件
            Intent intent = new Intent(mActivity, HomePairtsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            this.finish();
        } else if (partner_type == 3) {
            //维修
            Intent intent = new Intent(mActivity, HomeRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            this.finish();
        } else if (partner_type == 4) {
            //补胎
            Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            this.finish();
        } else if (partner_type == 5) {
            //审车
            Intent intent = new Intent(mActivity, HomeShenCheActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            this.finish();
        } else if (partner_type == 6) {
            //加油
            Intent intent = new Intent(mActivity, HomeRefuelActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            this.finish();
        } else if (partner_type == 7) {
            //吊车
            Intent intent = new Intent(mActivity, HomeCraneActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            this.finish();
        } else {
            //未知类型直接关闭
            this.finish();
        }
    }

    /**
     * Lets other code fill all four share fields and open the same bottom sheet. bean is not set
     * here, so showShare still relies on an earlier shareShow(String).
     */
    public void share(String title, String content, String image, String url) {


        shareTitle = title;
        shareContent = content;
        shareImgUrl = image;
        shareUrl = url;
        EssayShare();

        ToastUtils.showToastShort(this, "调用分享弹框");
    }


    /**
     * Colors both the status bar and the navigation bar with one resource color. Any exception,
     * such as an unknown resource id, is only printed.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));

                //底部导航栏
                window.setNavigationBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
