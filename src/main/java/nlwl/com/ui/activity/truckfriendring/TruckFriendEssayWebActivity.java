/*
 * Shows a truck-friend article page in a WebView, with an optional video player above it, a
 * comment box and a share sheet. onCreate reads the article id, title and video extras from the
 * intent, sets up the player through initData, then builds the WebView, attaches it to llWeb and
 * loads the article URL; pull-to-refresh and a successful comment reload that same URL. The share
 * icon opens a bottom dialog whose buttons hand the title, image and article share link to
 * OnekeyShare, and a completed share is reported to the server by reportShareSuccess. Comment
 * posts and share reports both send the stored login key and end the session through
 * DataError.exitApp when the key is missing or the server answers "无权限访问!". Back presses leave
 * fullscreen video first, then walk the WebView history, and onDestroy releases the WebView and
 * all videos.
 */
package nlwl.com.ui.activity.truckfriendring;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

/**
 * 卡友文章界面
 */

public class TruckFriendEssayWebActivity extends BaseActivity {

    /**
     * These view fields are assigned by TruckFriendEssayWebActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate and set back to null by its unbind, so they are usable
     * only after that bind call.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_web)
    public LinearLayout llWeb;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.ed_comment)
    public EditText edComment;
    @BindView(R.id.btn_comment)
    public Button btnComment;
    @BindView(R.id.video_player)
    public SampleCoverVideo videoPlayer;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;

    /**
     * Holds the intent's "url" extra, which every request here sends as the articleId: the page
     * URL, the share link, the comment post and the share report all append or pass it.
     */
    public String articleUrl;
    /**
     * Created in code in onCreate rather than bound from the layout; onDestroy destroys it and
     * sets it to null, and the comment response checks it for null before reloading.
     */
    public WebView webView;
    /**
     * Article page address built once in onCreate from IP.TRUCK_ESSAY and articleUrl; loaded at
     * start, on pull-to-refresh and after a successful comment.
     */
    public String essayUrl = null;
    /**
     * Taken from the "title" extra; when it is still null on a share click it becomes "货运助手"
     * before the dialog opens, and showShare may shorten the copy it receives.
     */
    public String shareTitle = null;
    /**
     * Rebuilt on each EssayShare call; the click listener dismisses whichever dialog is current
     * before sharing.
     */
    public Dialog shareDialog;
    /**
     * The same image is sent with every share, whatever the article.
     */
    public String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    public String commentText;//评论
    /**
     * Created on the first comment send and reused for later ones; both comment callbacks dismiss
     * it.
     */
    public DialogLoading loadingDialog;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, since the binding looks the views up in
        // it, and initData below already uses videoPlayer, so it must follow the bind.
        setContentView(R.layout.activity_truck_friend_essay_web);
        ButterKnife.bind(this);

        // For example an extra of "123" gives essayUrl = IP.TRUCK_ESSAY + "?articleId=123"; a
        // missing extra gives "?articleId=null".
        articleUrl = getIntent().getStringExtra("url");
        essayUrl = IP.TRUCK_ESSAY + "?articleId=" + articleUrl;
        shareTitle = getIntent().getStringExtra("title");

        initData();

        // The WebView is made with the application context and only added to llWeb at the end of
        // this method, after all its clients and settings are applied.
        webView = new WebView(getApplicationContext());

        dwRefreshLayout.setLoadMoreEnabled(true);
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //加载网页
                webView.loadUrl(essayUrl);
                progressBar.setVisibility(View.VISIBLE);

                // The refresh indicator is closed at once instead of when loading ends; the
                // progress bar shown above tracks the reload through onProgressChanged.
                dwRefreshLayout.setRefresh(false);//刷新结束
            }

            @Override
            public void onLoadMore() {

            }
        });

        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);

//如果不设置WebViewClient，请求会跳转系统浏览器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前webView中加载新的地址
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        //设置进度条
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 the bar follows the percentage; at 100 it is hidden, and it stays
                // hidden until a refresh, a link click or a successful comment shows it again.
                if (newProgress < 100) {

                    //设置加载进度
                    progressBar.setProgress(newProgress);

                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        /**
         * 点击链接时显示进度条，返回false由webView自己加载
         */
        webView.setWebViewClient(new WebViewClient() {
            // Shows the bar before a link inside the page loads; returning false leaves the
            // navigation to the WebView itself, so the page stays in this activity and can be
            // walked back through onKeyDown.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                progressBar.setVisibility(View.VISIBLE);

                return false;
            }

        });
        //禁止文件访问
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setSavePassword(false);
        // DOM storage is turned on while file and file-URL access stay off and password saving is
        // disabled; the wide-viewport and overview settings make wide pages fit the screen width.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        //允许混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

// 加载一个网页
        webView.loadUrl(essayUrl);

        // Adding the view last means it appears in llWeb already loading essayUrl.
        llWeb.addView(webView);

    }

    /**
     * Configures the video player from the "videoUrl" and "videoImg" extras, or hides it when
     * there is no video URL. With a cover image the URL is used as given and the image is loaded
     * into a thumbnail view by Glide; without one the URL is prefixed with IP.IP_IMAGE, so
     * "/v/a.mp4" becomes IP.IP_IMAGE + "/v/a.mp4". Both branches otherwise set the same builder
     * options and callbacks.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void initData() {

        String videoUrl = getIntent().getStringExtra("videoUrl");
        String videoImg = getIntent().getStringExtra("videoImg");
        if (!TextUtils.isEmpty(videoUrl)) {
            GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
            if (!TextUtils.isEmpty(videoImg)) {
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(mActivity).load(videoImg).into(imageView);
                builder.setIsTouchWiget(false)
                        .setThumbImageView(imageView)
                        .setUrl(videoUrl)
                        .setSetUpLazy(true)
                        .setCacheWithPlay(true)

                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setPlayTag("GS")
                        .setShowFullAnimation(true)
                        .setNeedLockFull(true)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onStartPrepared(String s, Object... objects) {
                                super.onStartPrepared(s, objects);
                            }

                            @Override
                            public void onPrepared(String s, Object... objects) {
                                super.onPrepared(s, objects);
                            }

                            @Override
                            public void onEnterFullscreen(String s, Object... objects) {
                                super.onEnterFullscreen(s, objects);
                                // Sets the fullscreen title from the first callback argument, cast
                                // to String.
                                videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            }

                            @Override
                            public void onQuitFullscreen(String s, Object... objects) {
                                super.onQuitFullscreen(s, objects);
                            }
                        }).build(videoPlayer);
            } else {
                builder.setIsTouchWiget(false)
                        .setUrl(IP.IP_IMAGE + videoUrl)
                        .setSetUpLazy(true)
                        .setCacheWithPlay(true)

                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setPlayTag("GS")
                        .setShowFullAnimation(true)
                        .setNeedLockFull(true)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onStartPrepared(String s, Object... objects) {
                                super.onStartPrepared(s, objects);
                            }

                            @Override
                            public void onPrepared(String s, Object... objects) {
                                super.onPrepared(s, objects);
                            }

                            @Override
                            public void onEnterFullscreen(String s, Object... objects) {
                                super.onEnterFullscreen(s, objects);
                                videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            }

                            @Override
                            public void onQuitFullscreen(String s, Object... objects) {
                                super.onQuitFullscreen(s, objects);
                            }
                        }).build(videoPlayer);
            }

            // These run after build: the inline title and back button are hidden, and the player's
            // own fullscreen button is rerouted to startFullscreenPlayer.
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.setLockLand(false);
            videoPlayer.setAutoFullWithSize(true);
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFullscreenPlayer(videoPlayer);
                }
            });
        } else {
            // With no video URL the player is hidden and none of the builder setup runs.
            videoPlayer.setVisibility(View.GONE);
        }
    }


    /**
     * Opens the given player in a fullscreen window over mActivity; back presses leave it through
     * GSYVideoManager.backFromWindowFull in onKeyDown.
     */
    public final void startFullscreenPlayer(StandardGSYVideoPlayer videoPlayer) {
        videoPlayer.startWindowFullscreen(mActivity, true, true);
    }

    /**
     * Builds and shows a new bottom sheet on each call: the inflated layout's cancel, WeChat
     * friends, WeChat timeline and QQ buttons all go to shareClickListener, and the window spans
     * the full screen width.
     */
    public final void EssayShare() {
        shareDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.view_dialog_share_essay, null);
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(TruckFriendEssayWebActivity.this.shareClickListener);
        inflate.findViewById(R.id.rtv_wechat_friends).setOnClickListener(TruckFriendEssayWebActivity.this.shareClickListener);
        inflate.findViewById(R.id.rtv_wechat_timeline).setOnClickListener(TruckFriendEssayWebActivity.this.shareClickListener);
        inflate.findViewById(R.id.rtv_qq).setOnClickListener(TruckFriendEssayWebActivity.this.shareClickListener);
        shareDialog.setContentView(inflate);
        shareDialog.setCanceledOnTouchOutside(true);

        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ActionSheetAnim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = -100;
        attributes.width = getResources().getDisplayMetrics().widthPixels;

        // The height is 195 converted by DensityUtil.dip2px, plus the navigation bar's height when
        // VirtualKeyUtils reports that bar as shown.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            attributes.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            attributes.height = DensityUtil.dip2px(mActivity, 195);
        }
        window.setAttributes(attributes);
        shareDialog.show();
    }

    /**
     * Each platform button first dismisses the dialog, then shares shareTitle and shareImageUrl
     * with the link IP.ESSAY_SHARE + "?articleId=" + articleUrl to the matching platform; cancel
     * only dismisses.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rtv_wechat_friends:
                    if (TruckFriendEssayWebActivity.this.shareDialog != null) {
                        TruckFriendEssayWebActivity.this.shareDialog.dismiss();
                    }
                    shareViaPlatform(TruckFriendEssayWebActivity.this, Wechat.NAME, shareTitle, shareImageUrl, IP.ESSAY_SHARE + "?articleId=" + articleUrl);
                    break;
                case R.id.rtv_wechat_timeline:
                    if (TruckFriendEssayWebActivity.this.shareDialog != null) {
                        TruckFriendEssayWebActivity.this.shareDialog.dismiss();
                    }
                    shareViaPlatform(TruckFriendEssayWebActivity.this, WechatMoments.NAME, shareTitle, shareImageUrl, IP.ESSAY_SHARE + "?articleId=" + articleUrl);
                    break;

                case R.id.rtv_qq:
                    if (TruckFriendEssayWebActivity.this.shareDialog != null) {
                        TruckFriendEssayWebActivity.this.shareDialog.dismiss();
                    }
                    shareViaPlatform(TruckFriendEssayWebActivity.this, QQ.NAME, shareTitle, shareImageUrl, IP.ESSAY_SHARE + "?articleId=" + articleUrl);
                    break;
                case R.id.btn_cancel:
                    if (TruckFriendEssayWebActivity.this.shareDialog != null) {
                        TruckFriendEssayWebActivity.this.shareDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Static forwarder that calls showShare on the given activity with its arguments unchanged.
     */
    public static void shareViaPlatform(TruckFriendEssayWebActivity activity, String platform, String title, String imageUrl, String url) {
        activity.showShare(platform, title, imageUrl, url);
    }

    /**
     * 分享
     *
     * @param platform
     * @param title     标题，超过15个字时被截断
     * @param imageUrl
     * @param url
     */
    public final void showShare(String platform, String title, String imageUrl, String url) {
        OnekeyShare oks = new OnekeyShare();
        // Titles over 15 characters keep their first 14 and get "......" appended: a 20-character
        // title becomes 14 characters plus six dots, 20 in all, while a 15-character title is left
        // as is.
        if (!TextUtils.isEmpty(title) && title.length() > 15) {
            title = title.substring(0, 14) + "......";
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText("找补胎，找修理，使用【货运助手】APP");
        //分享网络图片
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);
        // Only a completed share reaches the server, via reportShareSuccess; errors and
        // cancellations just show a toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int action, HashMap<String, Object> hashMap) {
                reportShareSuccess();
            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int action) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }
        });
        // 启动分享GUI
        oks.show(mActivity);
    }

    /**
     * Handles the three views the binding class wires to this activity: the comment button, the
     * back button and the share icon.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comment:
                sendComment();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_share:
                if (shareTitle == null) {
                    shareTitle = "货运助手";
                }
                EssayShare();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: network, non-empty text, then the stored key after the loading dialog
     * is shown; when all pass, the form posts key, userId, the stored "type" as userType,
     * articleId and the comment to IP.TRUCK_ESSAY_REPLY.
     */
    public final void sendComment() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }


        commentText = edComment.getText().toString();

        if (TextUtils.isEmpty(commentText)) {
            ToastUtils.showToastLong(mActivity, "评论不能为空");
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // A missing key ends the session through DataError.exitApp before any request is sent.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils
                .post()
                .url(IP.TRUCK_ESSAY_REPLY)
                .addParams_2("key", key)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams_2("articleId", articleUrl)
                .addParams_2("comment", commentText)
                .build()
                .execute(new ResultResCallBack<MsgModel>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // The loading dialog is closed first; timeouts and refused connections get
                        // fixed messages, and anything else shows the exception message, which
                        // reads "null" when the exception has none.
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        loadingDialog.dismiss();
                        // Code 0 clears the input, shows the progress bar and reloads the page.
                        // The "无权限访问!" message ends the session. Code 1 shows the
                        // server message. Any other code is ignored.
                        if (response.getCode() == 0) {
                            //评论成功
                            progressBar.setVisibility(View.VISIBLE);
                            // webView is null once onDestroy has run, so the reload is skipped if
                            // the reply arrives after the activity is gone.
                            if (webView != null) {
                                webView.loadUrl(essayUrl);
                            }
                            // The box is cleared only on code 0, so a rejected comment stays in
                            // place for editing.
                            edComment.setText("");
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the login key, articleId and type "2" to IP.TRUCK_SHARE_SUCCESS after a completed
     * share; "" + articleUrl turns a null id into "null". Code 0 needs no action, the "无权限访问!"
     * message ends the session, any other reply shows its message, and request errors are only
     * printed.
     */
    public final void reportShareSuccess() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils
                .post()
                .url(IP.TRUCK_SHARE_SUCCESS)
                .addParams_2("key", key)
                .addParams_2("articleId", "" + articleUrl)
                .addParams_2("type", "2")
                .build()
                .execute(new ResultResCallBack<ShareModel>() {
                    @Override
                    public void onResponse(ShareModel response, int id) {
                        if (response.getCode() == 0) {
                            //分享成功
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a fullscreen video window if one is open; only then does it step back
        // through WebView history, and with no history left the key falls to the superclass.
        if (GSYVideoManager.backFromWindowFull(mActivity)) {
            return true;
        }

        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {   //表示按返回键
            //时的操作
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // removeAllViews and destroy free the WebView, and the null assignment lets the comment
        // callback see that it is gone; releaseAllVideos then stops every player before the
        // activity itself is destroyed.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
