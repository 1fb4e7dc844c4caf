/*
 * Shows the detail page for one merchant of company type "7": it reads the shop id, distance, rank
 * and scene type from the launching Intent, builds a two-adapter list, and then loads the shop
 * with getData. A successful load stores the result in shopData, which every later step reads: the
 * IM button, the appraisal adapters, the bottom bar, the share dialog and the analytics events.
 * The first load also fetches the first page of appraisals through getListData, and it is that
 * request that hides the loading overlay. A phone tap goes through requestCallPhone. The server
 * may answer with an invite-share dialog, and a completed share only sets waitingShare; onRestart
 * then logs the share and opens the call screen. Reloads without the overlay come from onRestart
 * when needRefresh is set, or from an EventBus "ok" string.
 */
package nlwl.com.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melbelor.LoadingLayout;
import com.youth.banner.Banner;
import com.youth.banner.util.LogUtils;

import app.dialog4.AppraiseDialog;

import io.rong.imkit.R;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import nlwl.com.ui.activity.niuDev.activity.CallPhoneActivity;
import nlwl.com.ui.activity.niuDev.adapter.AppraiseItemAdapter;
import nlwl.com.ui.activity.niuDev.adapter.AppraiseItemAdapter_six;
import nlwl.com.ui.base.ResidenceTimeActivity;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.ShopCallPhoneModel;
import nlwl.com.ui.shoppingmall.model.reponse.ShopAppraiseListResponse;
import nlwl.com.ui.utils.AppUtils;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogShopShareUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ShareLogUtils;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 吊车商家详情页面
 */
public class DetailsCraneActivity extends ResidenceTimeActivity implements View.OnClickListener {
    /**
     * Starts true and is set false only when the details request answers with code 1. While false,
     * the phone, share, IM and feedback actions do nothing.
     */
    public boolean enabled = true; //是否可点击
    /**
     * Taken from the "id" Intent extra. It is sent as the id in the details, appraisal-list and
     * share URLs.
     */
    public String shopId;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_shop_describe)
    public TextView tvShopDescribe;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_distance)
    public TextView tvDistance;
    public Dialog inviteDialog;
    /**
     * Starts as the "distance" Intent extra. trackMerchantEvent overwrites it with a freshly
     * computed value, so later call-screen and feedback Intents carry that value, while the
     * adapters keep the one passed at construction.
     */
    public String distance;
    public Dialog shareDialog;
    /**
     * Null until the first successful details response. Methods that dereference it without a
     * check must only run after that response.
     */
    public DriverHomeFindAllDetailsModel.DataBean shopData;
    public List<DelegateAdapter.Adapter> adapters;
    public RecyclerView recyclerView;
    public VirtualLayoutManager layoutManager;
    public DelegateAdapter delegateAdapter;
    /**
     * Read from the "merchant_rank" extra. When it is zero, trackMerchantEvent skips the
     * MerchantClick event.
     */
    public int merchantRank = 0;
    public int sceneType = 0;
    //商家首张图片
    public String image = "";

    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.ll_feedbacl)
    public LinearLayout llFeedbacl;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_im)
    public LinearLayout llIm;
    public AppraiseItemAdapter appraiseAdapter;
    public AppraiseItemAdapter_six appraiseSixAdapter;
    @BindView(R.id.tv_contact)
    public TextView tvContact;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    public AppraiseDialog appraiseDialog;
    @BindView(R.id.sv)
    public ScrollView sv;
    public long startTime;
    @BindView(R.id.llLoading)
    public LoadingLayout llLoading;

    /**
     * Sent as companyType in the details request and passed to the appraisal adapter.
     */
    public String companyType = "7"; //接口类型
    @BindView(R.id.ibGps)
    public ImageButton ibGps;
    /**
     * Set by a completed invite share in requestCallPhone and consumed once in onRestart.
     */
    public boolean waitingShare = false;
    /**
     * Read in onRestart and getData to trigger a silent reload followed by the appraise dialog.
     * showAppraiseDialog clears it.
     */
    public boolean needRefresh = false;
    /********************************************分享*******************************/
    public String shareImageUrl = IP.IP_IMAGE+"/lanaer.png";
    /**
     * Default share title, replaced by the company name on each share click when that name is not
     * empty.
     */
    public String shareTitle = "吊车";
    /**
     * Handles every button of the share dialog built in secondCarShare. Each channel first
     * dismisses the dialog, records a click point with channel "1", "2" or "3", then starts the
     * platform share with the shop's share URL built from shopId.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            // Reads shopData directly, so this listener relies on the dialog only being opened
            // after shopData was loaded.
            if (!TextUtils.isEmpty(shopData.getCompanyName())){
                shareTitle = shopData.getCompanyName();
            }

            switch (v.getId()) {
                case R.id.btn_cancel: //取消
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.microblog:   //微信好友
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }

                    //微信
                    onShareChannel("微信");
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "1");
                    // The Wechat friend channel goes through ShareUtils with the raw first image
                    // and type "7". Only a completed share reports through shareSuccess; cancel
                    // and error just show a toast.
                    ShareUtils.showShare(mActivity, Wechat.NAME, shareTitle, null, image, IP.ip_server_share + "usercompany/share?companyType=7&id=" + shopId, "7", shopId, new ShareUtils.ShowResult() {
                        @Override
                        public void onCancel() {
                            ToastUtils.showToastLong(mActivity, "取消分享");
                        }

                        @Override
                        public void onComplete() {

                            shareSuccess();
                        }

                        @Override
                        public void onError() {
                            ToastUtils.showToastLong(mActivity, "分享失败");
                        }
                    });
                    break;
                case R.id.qq:   //QQ
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel",
                            "3");
                    // QQ uses shareImageUrl, already set by secondCarShare to the shop's first
                    // image or the default picture.
                    showShare(QQ.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=7&id=" + shopId);

                    onShareChannel("QQ");

                    break;
                case R.id.wechat:  //朋友圈
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }

                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel",
                            "2");
                    // Moments builds its image URL from the image field, not from shareImageUrl.
                    showShare(WechatMoments.NAME, shareTitle, IP.IP_IMAGE + image, IP.ip_server_share + "usercompany/share?companyType=7&id=" + shopId);

                    onShareChannel("朋友圈");


                    break;
            }

        }
    };

    //分享成功
    public void shareSuccess() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }

        //统计分享成功
        OkHttpResUtils.post()
                .url(IP.SHARE_SHOP_SELF)
                .addParams_2("key", key)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams_2("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams_2("shopType", "7")
                .addParams_2("entranceFlag", "3")
                .build()
                .execute(new ResultResCallBack<MsgModel>() {

                    @Override
                    public void onResponse(MsgModel response, int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                    }
                });
    }

    /**
     * Builds and shows an OnekeyShare for one platform, using the same URL as the title link,
     * target URL and site URL. A completed share calls shareSuccess; errors and cancels show a
     * toast.
     */
    public final void showShare(String platform, String title, String imageUrl, String url) {

        final OnekeyShare oks = new OnekeyShare();

        // Titles longer than 15 characters are cut to their first 14 characters plus six dots. For
        // example, a 20-character name becomes 14 characters followed by "......", and a
        // 15-character title is kept whole.
        if (!TextUtils.isEmpty(title) && title.length() > 15) {
            title = title.substring(0, 14) + "......";
        }


        // A null platform leaves the platform unset on the share object.
        if (platform != null) {
            oks.setPlatform(platform);
        }

        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title);
        // titleUrl跳转链接
        oks.setTitleUrl(url);
        // text是分享文本
        if (TextUtils.isEmpty(shopData.getWorkDescribe())) {
            // When the shop has no work description, a fixed promotional sentence is used as the
            // share text.
            oks.setText("我在示例平台上发布了我的店铺，进来看看吧~");
        } else {
            oks.setText(shopData.getWorkDescribe());
        }
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        // comment是我对这条分享的评论
        oks.setComment("");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                shareSuccess();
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
        // 启动分享GUI
        oks.show(mActivity);
    }

    //  分享

    public final void secondCarShare() {

        if (shopData == null) {
            return;
        }
        // Uses the first of the comma-separated image paths as the QQ share image. With no images
        // at all, it falls back to the default picture.
        if (shopData.getImages() != null) {
            String[] image = shopData.getImages().split(",");
            shareImageUrl = IP.IP_IMAGE+image[0];

        } else {
            shareImageUrl = (IP.IP_IMAGE+"/lanaer.png");
        }

        // A new Dialog is built on every call and stored in shareDialog, so the listener always
        // dismisses the most recent one.
        shareDialog = new Dialog(mActivity, R.style.DialogTheme1);
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_choose_photo, null);
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        inflate.findViewById(R.id.microblog).setOnClickListener(shareClickListener);
        inflate.findViewById(R.id.wechat).setOnClickListener(shareClickListener);
        inflate.findViewById(R.id.qq).setOnClickListener(shareClickListener);

        shareDialog.setContentView(inflate);
        shareDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogTheme3);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // The window is anchored to the bottom, spans the full screen width and is offset by -100
        // pixels on y.
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels; //宽度
        // The height is 195dp, plus the navigation bar height when the bar is visible, so the
        // buttons are not hidden behind it.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {

            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195); //高度

        }

        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }
    /********************************************分享结束*******************************/


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registers for EventBus before any request is made, so an "ok" event sent while the page
        // is open triggers a reload. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_secondcar_details);
        // The back, share, IM and feedback views go to this activity's onClick. The phone view
        // gets its own listener below.
        for (int id : new int[] {R.id.ib_back, R.id.ibGps, R.id.tv_contact, R.id.ll_feedbacl}) {
            findViewById(id).setOnClickListener(this);
        }


        //4.4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager localStatusBarHelper = new SystemBarTintManager(this);
            localStatusBarHelper.setStatusBarTintEnabled(true);
            localStatusBarHelper.setNavigationBarTintEnabled(true);
            localStatusBarHelper.setStatusBarTintResource(R.color.colorPrimary);
            localStatusBarHelper.setNavigationBarTintResource(R.color.colorPrimary);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();

                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // The bindings must happen before llPhone and the other bound views are used below.
        ButterKnife.bind(this);
        distance = getIntent().getStringExtra("distance");
        shopId = getIntent().getStringExtra("id");
        // The scene type is read from the "shenceType" extra and only forwarded to the
        // six-adapter.
        sceneType = getIntent().getIntExtra("shenceType", 0);
        merchantRank = getIntent().getIntExtra("merchant_rank", 0);

        // initAdapter has to run before addAdapters, because addAdapters fills the adapters list
        // and sets it on the delegateAdapter that initAdapter creates. The Intent extras are read
        // first because the adapters take shopId, distance, sceneType and merchantRank at
        // construction.
        recyclerView = findViewById(R.id.recyclerView);
        initAdapter();
        addAdapters();


        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enabled) {
                    // Type "6" is sent to the call-share check. openCallPhone passes the same "6"
                    // to the call screen.
                    requestCallPhone("6");
                    onContactChannel("电话");
                }
            }
        });

        //获取数据
        getData(true);
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Runs only when waitingShare was set by a completed invite share. The
        // flag is cleared first so a second restart does not log the share or open the call screen
        // again. The share is logged before the call screen opens.
        if (waitingShare && inviteDialog != null) {
            waitingShare = false;   //已处理
            if (inviteDialog.isShowing()) {
                inviteDialog.dismiss();
            }
            shareShopSuccess(); //统计请求
            openCallPhone();
        }

        // A refresh from here runs without the overlay. With needRefresh still set, getData ends
        // by offering the appraise dialog.
        if (needRefresh) {
            getData(false);
        }

    }

    /**
     * Sets contactType before tracking, because the MerchantContactClick event sends it. It then
     * opens the call screen with the shop data, distance, rank, type "6" and shop id.
     */
    public final void openCallPhone() {
        contactType = "电话";
        trackMerchantEvent("MerchantContactClick");
        startActivity(new Intent(this, CallPhoneActivity.class)
                .putExtra("data", shopData)
                .putExtra("distance", distance)
                .putExtra("merchant_rank", merchantRank)
                .putExtra("type", "6")
                .putExtra("shopid", shopId));
    }

    /**
     * 请求拨打电话，需要时先弹出分享弹窗
     */
    public void requestCallPhone(String type) {
        // Offline, it only shows a toast. With a key and user id, the server decides whether a
        // share must come before calling.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络连接失败");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            DataError.exitApp(mActivity);
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_CALL_PHONE_SHARE)
                .addParams_2("key", key)
                .addParams_2("userId", userId)
                .addParams_2("type", type)
                .build()
                .execute(new ResultResCallBack<ShopCallPhoneModel>() {
                    @Override
                    public void onResponse(final ShopCallPhoneModel response, int id) {
                        // Code 0 with enable true shows the server-titled invite dialog. Code 0
                        // with enable false skips straight to the call screen.
                        if (response.getCode() == 0) {
                            if (response.getData().isEnable()) {
                                inviteDialog = DialogShopShareUtils.showAlert(mActivity, response.getData().getDialogTitle(), new DialogShopShareUtils.ShareInterface() {
                                    @Override
                                    public void share() {
                                        // Logs the share attempt with the server's record id
                                        // before the platform share starts.
                                        ShareLogUtils.shareRequest(response.getData().get_id(), "1", "1", null, null,
                                                SharedPreferencesUtils.getInstances(mActivity).getString("key"));
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Hoist", "StoreDetail_Forshare_Click", "Click");
                                        // The server's applet flag chooses between the applet
                                        // share and the plain link share. Both use the same title,
                                        // image, URL and Wechat platform.
                                        if (response.getData().isApplet()) {
                                            ShareUtils.showInviteAppletsShare(mActivity, Wechat.NAME, response.getData().getTitle(),
                                                    "赶紧去注册，咱俩都有钱！", response.getData().getImgUrl(), response.getData().getShareUrl(),
                                                    new ShareUtils.ShowResult() {
                                                        @Override
                                                        public void onCancel() {
                                                            ToastUtils.showToastLong(mActivity, "取消分享");
                                                        }

                                                        @Override
                                                        public void onComplete() {
                                                            // A completed invite share closes the dialog and sets waitingShare.
                                                            // Logging and opening the call screen happen in
                                                            // onRestart.
                                                            waitingShare = true;
                                                            if (inviteDialog != null && inviteDialog.isShowing()) {
                                                                inviteDialog.dismiss();
                                                            }
                                                        }

                                                        @Override
                                                        public void onError() {
                                                            ToastUtils.showToastLong(mActivity, "分享失败");
                                                        }
                                                    });
                                        } else {
                                            ShareUtils.showInviteShare(mActivity, Wechat.NAME, response.getData().getTitle(),
                                                    "赶紧去注册，咱俩都有钱！", response.getData().getImgUrl(), response.getData().getShareUrl(),
                                                    new ShareUtils.ShowResult() {
                                                        @Override
                                                        public void onCancel() {
                                                            ToastUtils.showToastLong(mActivity, "取消分享");
                                                        }

                                                        @Override
                                                        public void onComplete() {
                                                            // Same as the applet branch. The follow-up happens
                                                            // in onRestart once the user returns to this
                                                            // activity.
                                                            waitingShare = true;
                                                            if (inviteDialog != null && inviteDialog.isShowing()) {
                                                                inviteDialog.dismiss();
                                                            }
                                                        }

                                                        @Override
                                                        public void onError() {
                                                            ToastUtils.showToastLong(mActivity, "分享失败");
                                                        }
                                                    });
                                        }
                                    }
                                });
                            } else {
                                openCallPhone();
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastShort(mActivity, "" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages. Other exceptions
                        // show their own message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * 分享统计
     */
    public void shareShopSuccess() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }

        //统计分享成功
        OkHttpResUtils.post()
                .url(IP.SHOP_CALL_PHONE_SHARE_LOG)
                .addParams_2("key", key)
                .addParams_2("platform", "1")
                .build()
                .execute(null);
    }

    /**
     * Reloads the first appraisal page filtered by the chosen star-level type, overriding a
     * callback declared higher in the class hierarchy.
     */
    @Override
    public void clickAppraiseType(String type) {
        getListData(type);
    }

    /**
     * show is true only for the first load from onCreate. Reloads from onRestart and the EventBus
     * handler pass false, so the overlay is not shown again.
     */
    public void getData(final boolean show) {
        if (show) {
            llLoading.showLoading(); //初次加载
        }
        // Hides the loading overlay and returns when offline or without a stored key. Nothing is
        // requested in either case.
        if (!NetUtils.isConnected(mActivity)) {
            llLoading.showContent();
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            llLoading.showContent();
            return;
        }
        OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL_DEATILS_TWO)
                .addParams_2("key", key)
                .addParams_2("id", shopId)
                .addParams_2("companyType", companyType)
                .build()
                .execute(new ResultResCallBack<DriverHomeFindAllDetailsModel>() {
                    @Override
                    public void onResponse(DriverHomeFindAllDetailsModel response, int id) {
                        // On success, the overlay is not hidden here. With show true, the
                        // follow-up getListData hides it; with show false, it was never shown.
                        if (response.getCode() == 0 && response.getData() != null) {
                            shopData = response.getData();
                            initData();
                            // The six-adapter receives the whole response, while the list adapter
                            // is filled later by getListData.
                            appraiseSixAdapter.setModel(response);
                            // The first load fetches all appraisals with type "0". A silent reload
                            // instead offers the appraise dialog when needRefresh is set.
                            if (show) {
                                getListData("0");
                            } else if (needRefresh) {
                                //弹出评分
                                showAppraiseDialog();
                            }
                            updateBottomVisibility();
                            // Every successful load, including reloads, sends a MerchantClick
                            // event, subject to the rank check in trackMerchantEvent.
                            trackMerchantEvent("MerchantClick");
                            if (shopData.getImages() != null) {
                                String[] split = shopData.getImages().split(",");
                                if (split.length > 0) {
                                    image = split[0];
                                }
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                            llLoading.showContent();
                        } else if (response.getCode() == 1) {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, response.getMsg());
                            }
                            // Code 1 disables all contact and share actions for the rest of the
                            // page's life.
                            enabled = false;
                            llLoading.showContent();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only hides the overlay; shopData keeps its previous
                        // value.
                        e.printStackTrace();
                        llLoading.showContent();
                    }
                });

    }

    /**
     * 评价列表
     */
    public void getListData(String starLevelType) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_APPRAISE_SHOP_LIST_V1)
                .addParams_2("key", key)
                .addParams_2("companyId", "" + shopId)
                .addParams_2("pageId", "1")
                .addParams_2("pageSize", "5")
                .addParams_2("starLevelType", "" + starLevelType)
                .build()
                .execute(new ResultResCallBack<ShopAppraiseListResponse>() {
                    @Override
                    public void onResponse(ShopAppraiseListResponse response, int id) {
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                // A non-empty result replaces the list with the header title and
                                // total count. An empty or missing result shows the empty
                                // placeholder.
                                if (response.getCode() == 0 && response.getData() != null
                                        && response.getData().getPageInfo() != null
                                        && response.getData().getPageInfo().getResult() != null
                                        && !response.getData().getPageInfo().getResult().isEmpty()) {
                                    appraiseAdapter.replaceData(response.getData().getPageInfo().getResult(),
                                            response.getData().getHeaderTitle(),
                                            response.getData().getPageInfo().getCount(), shopData);
                                } else {
                                    appraiseAdapter.showEmptyPlaceholder();
                                }
                            }
                        } else {
                            LogUtils.e(response.getMsg());
                        }
                        // Both success and error paths hide the loading overlay, which ends the
                        // first-load spinner started in getData.
                        llLoading.showContent();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        llLoading.showContent();
                    }
                });
    }

    /**
     * 评价弹窗
     */
    public final void showAppraiseDialog() {
        // The dialog is created once and reused on later refreshes.
        if (appraiseDialog == null) {
            appraiseDialog = new AppraiseDialog(this);
        }

        // It is shown only when the loaded shop reports isAppraise. needRefresh is cleared either
        // way, so the dialog is offered at most once per refresh request.
        if (shopData != null && shopData.isAppraise()) {
            appraiseDialog.showAppraiseDialog(shopData);
        }
        needRefresh = false;
    }

    /**
     * Contact channel sent with MerchantContactClick. "电话" is set before the call screen opens and
     * "私信" before the IM screen opens.
     */
    public String contactType = "";

    /*****************************统计 Start**************************************/


    // 咨询渠道统计，目前不上报数据
    public final void onContactChannel(String channel) {
        if (shopData == null) {
        }
    }

    // 分享渠道统计，目前不上报数据
    public final void onShareChannel(String channel) {
        if ((!shopData.isVipCustomer() || !shopData.isPreferred())
                && (!shopData.isVipCustomer() || shopData.isPreferred())
                && !shopData.isVipCustomer()) {
            shopData.isPreferred();
        }
    }

    /*****************************统计 End**************************************/

    public final void initAdapter() {
        // VirtualLayoutManager lets the single RecyclerView lay out the sub-adapters in the order
        // they are placed in the adapters list.
        adapters = new LinkedList<>();

        //页面最外层用VirtualLayoutManager，一个应用视图一般只需要一个VirtualLayoutManager
        layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // A pool shared by the sub-adapters keeps up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);

        //设置适配器
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);

    }

    public final void initData() {

        // The IM entry appears only when the stored imSwitch flag is on, the shop is not banned,
        // and the shop has the private-message button state or is a top VIP.
        if (shopData != null && SharedPreferencesUtils.getInstances(mActivity).getBoolean("imSwitch")) {
            //商户是否封禁了私信功能
            if (shopData.isBanned()) {
                return;
            }
            if (shopData.isPrivateMessageButtonState() || shopData.isTopVip()) {
                llIm.setVisibility(View.VISIBLE);
                // The hint stays visible until isHint is stored, which the IM tap in onClick does.
                if (!SharedPreferencesUtils.getInstances(mActivity).getBoolean("isHint")) {
                    findViewById(R.id.tv_hint).setVisibility(View.VISIBLE);
                }
            }
        }

    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            // The share dialog only opens while actions are enabled. secondCarShare also returns
            // quietly until shopData has loaded.
            case R.id.ibGps:
                if (enabled) {
                    secondCarShare();
                }
                break;
            case R.id.tv_contact:
                if (!enabled) {
                    return;
                }
                //打开IM
                if (shopData == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                // Opens a private conversation with the shop owner's userId, with type "0" in the
                // bundle.
                RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, shopData.getUserId(), bundle);
                onContactChannel("私信");
                // The first IM tap stores isHint and hides the hint, so initData will not show it
                // again.
                SharedPreferencesUtils.getInstances(mActivity).putBoolean("isHint", true);
                findViewById(R.id.tv_hint).setVisibility(View.GONE);
                // contactType is set before trackMerchantEvent because MerchantContactClick sends
                // it. umone then reports result 1 with no failure cause.
                contactType = "私信";
                trackMerchantEvent("MerchantContactClick");
                umone(1, "");
                break;
            case R.id.ll_feedbacl:
                if (!enabled) {
                    return;
                }
                //跳转到反馈页
                Intent intent = new Intent(mActivity, FeedbackActivity.class);
                // The feedback screen receives the shop id, the current distance, the rank and the
                // full shop data.
                intent.putExtra("shopId", shopId);
                intent.putExtra("distance", distance);
                intent.putExtra("merchant_rank", merchantRank);
                intent.putExtra("data", shopData);
                startActivity(intent);
                trackMerchantEvent("MerchantErrorCorrectionClick");
                break;

        }
    }


    /**
     * 详情页统计
     *
     * @param event MerchantClick 列表点击      MerchantDetail     在详情页
     *              MerchantErrorCorrectionClick  详情页改错
     *              MerchantContactClick   详情页联系
     */
    public final void trackMerchantEvent(String event) {
        // Does nothing until shopData has loaded, so events from onDestroy before a successful
        // load are dropped.
        if (shopData == null) {
            return;
        }

        // Level label: preferred gives "优选", otherwise "普通商家". Top VIP overrides it with "置顶", and
        // both flags together give "置顶优选". For example, preferred true and top VIP false gives
        // "优选".
        String level = shopData.isPreferred() ? "优选" : "普通商家";
        if (shopData.isTopVip()) {
            level = "置顶";
        }
        if (shopData.isPreferred() && shopData.isTopVip()) {
            level = "置顶优选";
        }
        // Recomputes the distance from the shop's coordinates and the stored Longitude and
        // Latitude, and stores it back into the distance field before sending.
        this.distance = AppUtils.getDistance(shopData.getLocationX(), shopData.getLocationY(), SharedPreferencesUtils.getInstances(this).getString("Longitude"), SharedPreferencesUtils.getInstances(this).getString("Latitude")) + "";
        // Each known event name maps to its own tracking call with the same shop fields. Only
        // MerchantContactClick also sends contactType, and an unknown name sends nothing.
        if (event.equals("MerchantClick")) {
            if (merchantRank != 0) {
                UmengTrackUtils.MerchantClick(this, shopData.getUserId(), shopData.getUserType(), level, merchantRank, distance, shopData.getAddress(), shopData.getStarLevel(),
                        shopData.getTechnicalRating() + "", shopData.getServiceRating() + "", shopData.getCostRating() + "", shopData.getIsActivation());
            }

        } else if (event.equals("MerchantDetail")) {
            UmengTrackUtils.MerchantDetail(this, shopData.getUserId(), shopData.getUserType(), level, merchantRank, distance, shopData.getAddress(), shopData.getStarLevel(),
                    shopData.getTechnicalRating() + "", shopData.getServiceRating() + "", shopData.getCostRating() + "", shopData.getIsActivation());
        } else if (event.equals("MerchantErrorCorrectionClick")) {
            UmengTrackUtils.MerchantErrorCorrectionClick(this, shopData.getUserId(), shopData.getUserType(), level, merchantRank, distance, shopData.getAddress(), shopData.getStarLevel(),
                    shopData.getTechnicalRating() + "", shopData.getServiceRating() + "", shopData.getCostRating() + "", shopData.getIsActivation());
        } else if (event.equals("MerchantContactClick")) {
            UmengTrackUtils.MerchantContactClick(this, shopData.getUserId(), shopData.getUserType(), level, merchantRank, distance, shopData.getAddress(), shopData.getStarLevel(),
                    shopData.getTechnicalRating() + "", shopData.getServiceRating() + "", shopData.getCostRating() + "", shopData.getIsActivation(), contactType);
        }

    }

    /**
     * Reports the contact result together with the current contactType.
     */
    public final void umone(int contactResult, String failureCause) {
        UmengTrackUtils.MerchantContactResult(this, contactType, contactResult, failureCause);
    }

    /**
     * 更新进店后信息
     */
    public final void updateBottomVisibility() {

        // Hides the contact bar and the hint when the loaded shop's id equals the stored "shopid",
        // so users do not contact their own shop. This dereferences shopData, so it runs only
        // after a successful load.
        if (shopData.get_id().equals(SharedPreferencesUtils.getInstances(this).getString("shopid"))){
            llBottom.setVisibility(View.GONE);
            findViewById(R.id.tv_hint).setVisibility(View.GONE);
        }else{
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String event) {
        if (event.equals("ok")) {
            getData(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Sends the MerchantDetail event when the page is destroyed, as long as shopData was
        // loaded.
        trackMerchantEvent("MerchantDetail");
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Back_Click", "click");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with onStop, which records the time between the two as the page's residence time.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The elapsed milliseconds since the most recent onStart are reported on each stop, so
        // every visible period is recorded separately.
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetailPage_View", "view", (System.currentTimeMillis() - startTime));
    }

    public final void addAdapters() {

        //评分
        appraiseAdapter = new AppraiseItemAdapter(mActivity, new LinearLayoutHelper(), 5, shopId, this, companyType, distance, merchantRank,"商家详情页");
        appraiseSixAdapter = new AppraiseItemAdapter_six(mActivity, new LinearLayoutHelper(), null, distance, sceneType, merchantRank);
        // The six-adapter is added first, so it is laid out above the appraisal list.
        adapters.add(appraiseSixAdapter);
        adapters.add(appraiseAdapter);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();

    }
}
