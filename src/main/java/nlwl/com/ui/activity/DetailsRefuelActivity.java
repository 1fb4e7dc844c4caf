/*
 * Shows the detail page of one merchant of companyType 6, fetched by the shop id passed in the
 * launching Intent, and lets the user phone or navigate to it, message it, report an error or
 * share it. onCreate reads the extras, builds a two-section vlayout list and calls getData, whose
 * success response fills shopDetail, rewires the bottom bar and loads the first five appraisals
 * through getListData. Phone taps go through requestCallPhone: the server decides whether an
 * invite-share dialog appears first, and after a share onRestart finishes the flow by logging it
 * and opening CallPhoneActivity. An EventBus "ok" string or the needReload flag triggers a quiet
 * refetch, and trackEvent sends analytics built from shopDetail at load, contact, feedback and
 * destroy time.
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
import android.widget.ImageView;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import nlwl.com.ui.activity.niuDev.activity.CallPhoneActivity;
import nlwl.com.ui.activity.niuDev.adapter.AppraiseItemAdapter;
import nlwl.com.ui.activity.niuDev.adapter.AppraiseItemAdapter_there;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.ShopCallPhoneModel;
import nlwl.com.ui.shoppingmall.model.reponse.ShopAppraiseListResponse;
import nlwl.com.ui.utils.AppUtils;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.DialogShopShareUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.MapUtils;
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
 * Serves as its own click listener and dispatches by view id to back, share sheet, feedback and
 * instant-message actions.
 */
public class DetailsRefuelActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both come from Intent extras; shopId keys every request here, and distance is overwritten by
     * trackEvent with a freshly computed value once shopDetail exists.
     */
    public String shopId, distance;

    /**
     * Not bound by ButterKnife; onCreate looks it up and initAdapter gives it the vlayout manager
     * and the delegate adapter.
     */
    public RecyclerView recyclerView;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_distance)
    public TextView tvDistance;
    @BindView(R.id.tv_contact)
    public TextView tvContact;
    @BindView(R.id.tv_shop_describe)
    public TextView tvShopDescribe;
    @BindView(R.id.iv_phone)
    public ImageView ivPhone;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.ll_im)
    public LinearLayout llIm;
    @BindView(R.id.ll_feedbacl)
    public LinearLayout llFeedbacl;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ib_gps)
    public ImageButton ibGps;

    /**
     * Null until the first successful getData response; initData, updateBottomBar, showShare and
     * the share listener read it directly, so they assume a load has already happened.
     */
    public DriverHomeFindAllDetailsModel.DataBean shopDetail;
    public DelegateAdapter delegateAdapter;
    public VirtualLayoutManager layoutManager;
    /**
     * initAdapter replaces this list with a LinkedList before addAdapters fills it; entry order is
     * the order the sections appear on screen.
     */
    public List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    public AppraiseItemAdapter appraiseAdapter;
    public AppraiseItemAdapter_there appraiseThereAdapter;
    public AppraiseDialog appraisePopup;
    /**
     * Created lazily on the first requestCallPhone call and reused for later calls.
     */
    public DialogLoading loadingDialog = null;
    /**
     * shareDialog is rebuilt on every secondCarShare call; inviteDialog holds the server-driven
     * invite dialog that onRestart inspects.
     */
    public Dialog shareDialog;
    public Dialog inviteDialog;
    /**
     * Set in onStart and subtracted in onStop to get the time spent on the page.
     */
    public long startTime;
    /**
     * Both come from the Intent and go to the adapters and analytics; a merchantRank of 0
     * suppresses the MerchantClick event in trackEvent.
     */
    public int shenceType = 0;
    public int merchantRank = 0;// 平台排名
    /**
     * imagePath is the first comma-separated image path from the details, stored without the
     * IP_IMAGE prefix; contactType is the label that MerchantContactClick and umone report.
     */
    public String imagePath = "", contactType = "";
    /**
     * Cleared when the details request returns code 1; after that the phone, share, feedback and
     * message actions do nothing.
     */
    public boolean clickable = true;// 是否可点击
    public String companyType = "6";
    /**
     * Default share image; secondCarShare replaces it with the shop's first image, and the QQ
     * channel shares it.
     */
    public String imageUrl = IP.IP_IMAGE + "/lanaer.png";
    public String companyName = "加油站";
    /**
     * When true, onRestart refetches the details and that response calls showAppraise, which sets
     * it back to false.
     */
    public boolean needReload;
    /**
     * Set only inside the invite dialog's share callback, so inviteDialog is already assigned
     * whenever onRestart sees it true.
     */
    public boolean awaitingShareResult;
    /**
     * Handles the buttons of the bottom share sheet; every channel first dismisses the sheet, then
     * logs a click whose Channel value is 1, 2 or 3 for WeChat, Moments and QQ.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Refreshed on every tap so the share title uses the loaded shop name; an empty name
            // keeps the previous value.
            if (!TextUtils.isEmpty(shopDetail.getCompanyName())) {
                companyName = shopDetail.getCompanyName();
            }
            switch (v.getId()) {
                case R.id.btn_cancel: {
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                }
                break;
                case R.id.tv_wechat: {
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "1");
                    // WeChat goes through ShareUtils with the raw imagePath, while the Moments and
                    // QQ branches use showShare with a full image URL; all three share the same
                    // usercompany link for this shop id.
                    ShareUtils.showShare(mActivity, Wechat.NAME, companyName, null, imagePath, IP.ip_server_share + "usercompany/share?companyType=6&id=" + shopId, "6", shopId, new ShareUtils.ShowResult() {

                        @Override
                        public void onComplete() {
                            // A completed share is reported to the server through shareSuccess.
                            shareSuccess();
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.showToastLong(mActivity, "取消分享");
                        }

                        @Override
                        public void onError() {
                            ToastUtils.showToastLong(mActivity, "分享失败");
                        }
                    });
                }
                break;
                case R.id.tv_friend_circle: {
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "2");
                    reportPage("朋友圈");
                    // The image is built from the IP_IMAGE prefix plus the stored relative
                    // imagePath.
                    showShare(WechatMoments.NAME, companyName, IP.IP_IMAGE + imagePath, IP.ip_server_share + "usercompany/share?companyType=6&id=" + shopId);
                }
                break;
                case R.id.tv_qq: {
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "3");
                    reportPage("QQ");
                    // Uses imageUrl, which secondCarShare set from the first shop image just
                    // before the sheet opened.
                    showShare(QQ.NAME, companyName, imageUrl, IP.ip_server_share + "usercompany/share?companyType=6&id=" + shopId);
                }
                break;
            }
        }
    };

    /**
     * Runs on the main thread for every String posted on the default bus; only "ok" causes a
     * refetch, and it passes false so the loading overlay stays hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String msg) {
        if (msg.equals("ok")) {
            getData(false);
        }
    }

    /**
     * Called through the BaseActivity hook when an appraisal star filter is chosen; reloads page 1
     * of appraisals for that star level.
     */
    @Override
    public void clickAppraiseType(String starLevel) {
        super.clickAppraiseType(starLevel);
        getListData(starLevel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request starts so an early "ok" event is not lost; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_details_refuel);
        // 沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat and later get a tinted translucent status bar; on Lollipop and later the
            // translucent flags are cleared again and the window draws a transparent status bar
            // with layout extending underneath it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager statusBarHelper = new SystemBarTintManager(this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setNavigationBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(R.color.activity_title_bg);
            statusBarHelper.setNavigationBarTintResource(R.color.activity_title_bg);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Must follow setContentView so the annotated views exist, and precede any use of those
        // fields.
        ButterKnife.bind(this);
        // The extras are read before the adapters are built, because addAdapters passes distance,
        // shopId, shenceType and merchantRank into their constructors.
        distance = getIntent().getStringExtra("distance");
        shopId = getIntent().getStringExtra("id");
        shenceType = getIntent().getIntExtra("shenceType", 0);
        merchantRank = getIntent().getIntExtra("merchant_rank", 0);
        recyclerView = findViewById(R.id.recycler_view_details);
        // initAdapter must run first, since addAdapters hands its list to the delegateAdapter
        // created there; getData(true) then shows the loading layout and fills both sections.
        initAdapter();
        addAdapters();
        getData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // trackEvent sends MerchantDetail only when the details were loaded; the back-click event
        // is logged either way.
        trackEvent("MerchantDetail");
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Back_Click", "click");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each start-to-stop span is reported on its own; for example, starting at 10,000 ms and
        // stopping at 25,000 ms reports 15,000 ms.
        long residenceTime = System.currentTimeMillis() - startTime;//时长
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetailPage_View", "view", residenceTime);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start, including returns from the share, call or conversation screens.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On return from the share app while the invite dialog is still open, the share counts as
        // done: the flag is cleared, the dialog closed, the share logged and the call screen
        // opened.
        if (awaitingShareResult && inviteDialog.isShowing()) {
            awaitingShareResult = false;
            inviteDialog.dismiss();
            shareShopSuccess();
            startCallPhoneActivity();
        }
        // Refetches without the loading overlay; the response then calls showAppraise.
        if (needReload) {
            getData(false);
        }
    }

    // 拨打电话前请求是否需要先分享
    public void requestCallPhone(String type) {
        // Without a network the request is not sent, so no dialog appears.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络连接失败");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        // Missing credentials are handed to DataError.exitApp.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            DataError.exitApp(mActivity);
        }
        // The first call creates the dialog; later calls reuse and show the same instance.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpResUtils
                .post()
                .url(IP.SHOP_CALL_PHONE_SHARE)
                .addParams("key", key)
                .addParams("userId", userId)
                .addParams("type", type)
                .build()
                .execute(new ResultResCallBack<ShopCallPhoneModel>() {
                    @Override
                    public void onResponse(final ShopCallPhoneModel model, int id) {
                        // Dismissed before the code is inspected, so every response path clears
                        // it.
                        loadingDialog.dismiss();
                        if (model.getCode() == 0) {
                            // An enabled flag means the server wants an invite share before
                            // calling; otherwise the call screen opens immediately.
                            if (model.getData().isEnable()) {
                                inviteDialog = DialogShopShareUtils.showAlert(mActivity, model.getData().getDialogTitle(), new DialogShopShareUtils.ShareInterface() {

                                    @Override
                                    public void share() {
                                        // Set before the share app opens so that onRestart can
                                        // recognise the return from it.
                                        awaitingShareResult = true;
                                        // Logs the share request against the invite record id
                                        // taken from the response.
                                        ShareLogUtils.shareRequest(model.getData().get_id(), "1", "1", null, null, SharedPreferencesUtils.getInstances(mActivity).getString("key"));
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Put_Oil", "StoreDetail_Forshare_Click", "Click");
                                        // Both branches share to WeChat with the same title, text,
                                        // image and link; only the ShareUtils method differs
                                        // between the applet and the plain web share.
                                        if (model.getData().isApplet()) {
                                            ShareUtils.showInviteAppletsShare(mActivity, Wechat.NAME,
                                                    model.getData().getTitle(), "赶紧去注册，咱俩都有钱！",
                                                    model.getData().getImgUrl(), model.getData().getShareUrl(), new ShareUtils.ShowResult() {

                                                        @Override
                                                        public void onComplete() {
                                                            // A reported completion closes the invite dialog if
                                                            // it is still open.
                                                            if (inviteDialog != null && inviteDialog.isShowing()) {
                                                                inviteDialog.dismiss();
                                                            }
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                            ToastUtils.showToastLong(mActivity, "取消分享");
                                                        }

                                                        @Override
                                                        public void onError() {
                                                            ToastUtils.showToastLong(mActivity, "分享失败");
                                                        }
                                                    });
                                        } else {
                                            ShareUtils.showInviteShare(mActivity, Wechat.NAME,
                                                    model.getData().getTitle(), "赶紧去注册，咱俩都有钱！",
                                                    model.getData().getImgUrl(), model.getData().getShareUrl(), new ShareUtils.ShowResult() {

                                                        @Override
                                                        public void onComplete() {
                                                            if (inviteDialog != null && inviteDialog.isShowing()) {
                                                                inviteDialog.dismiss();
                                                            }
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                            ToastUtils.showToastLong(mActivity, "取消分享");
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
                                startCallPhoneActivity();
                            }
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (model.getCode() == 1) {
                            ToastUtils.showToastShort(mActivity, "" + model.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages, others show the
                        // exception text; the loading dialog is dismissed in every case.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    // 上报分享日志
    public void shareShopSuccess() {
        // Sends a log of the call-gate share with platform "1" and no response handling; without a
        // network or a stored key it returns silently.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.SHOP_CALL_PHONE_SHARE_LOG)
                .addParams("key", key)
                .addParams("platform", "1")
                .build()
                .execute(null);
    }

    // 分享回调
    public void shareSuccess() {
        // Reports a completed shop share with the user id, type and phone read from preferences,
        // shopType "6" and entranceFlag "3"; without a network or key nothing is sent, and errors
        // are only printed.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.SHARE_SHOP_SELF)
                .addParams("key", key)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams("shopType", "6")
                .addParams("entranceFlag", "3")
                .build()
                .execute(new ResultResCallBack<MsgModel>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(final MsgModel msgModel, int id) {
                        int code = msgModel.getCode();
                    }
                });
    }

    /**
     * The second DelegateAdapter argument is vlayout's hasConsistItemType flag, and the shared
     * pool keeps up to 10 recycled views of view type 0.
     */
    public final void initAdapter() {
        // A fresh list is needed because addAdapters appends to it.
        adapters = new LinkedList<>();
        layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * The details section comes first and starts with null data until getData calls setData; the
     * appraisal section below it shows 5 items, matching the pageSize that getListData requests.
     */
    public final void addAdapters() {
        List<String> imgStr = new ArrayList<>();
        appraiseAdapter =
                new AppraiseItemAdapter(mActivity, new LinearLayoutHelper(), 5, shopId, this, companyType, distance, merchantRank, "商家详情页");
        appraiseThereAdapter = new AppraiseItemAdapter_there(mActivity, new LinearLayoutHelper(), null, distance, shenceType, merchantRank);
        adapters.add(appraiseThereAdapter);
        adapters.add(appraiseAdapter);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Builds and shows the bottom share sheet, doing nothing before the details load.
     */
    public final void secondCarShare() {
        if (shopDetail == null) {
            return;
        }
        if (shopDetail.getImages() != null) {
            String[] temp = shopDetail.getImages().split(",");
            // Takes the first entry of the comma list, so "a.jpg,b.jpg" gives the IP_IMAGE prefix
            // plus "a.jpg".
            imageUrl = IP.IP_IMAGE + temp[0];
        } else {
            imageUrl = IP.IP_IMAGE + "/lanaer.png";
        }
        shareDialog = new Dialog(mActivity, R.style.ShareDialog);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(
                mActivity).inflate(R.layout.share_dialog, null);
        layout.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        // 分享给微信，微信朋友圈，QQ
        layout.findViewById(R.id.tv_wechat).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.tv_friend_circle).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.tv_qq).setOnClickListener(shareClickListener);

        // 将布局设置给Dialog
        shareDialog.setContentView(layout);
        shareDialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
        Window dialogWindow = shareDialog.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.mystyle);//设置窗口弹出动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 设置x坐标
        // With bottom gravity, a y of -100 moves the sheet relative to the bottom edge.
        lp.y = -100;// 设置y坐标
        // Full screen width; the height adds the navigation bar when it is showing, so if 195 dp
        // converts to 585 px and the bar is 144 px, the height is 729 px.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }
        dialogWindow.setAttributes(lp);
        // 显示对话框
        shareDialog.show();
    }

    /**
     * Shares through ShareSDK's OnekeyShare; a null platform leaves the platform choice to its UI,
     * and a completed share calls shareSuccess.
     */
    public final void showShare(String platform, String title, String imageUrl,
                                String url) {
        OnekeyShare oks = new OnekeyShare();
        // 标题过长时截断
        if (!TextUtils.isEmpty(title) && title.length() > 15) {
            // Titles over 15 characters keep their first 14 characters plus six dots, so a
            // 20-character name becomes 14 characters and "......".
            title = title.substring(0, 14) + "......";
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // Uses web authorization instead of the platform client's single sign-on.
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        // Falls back to a fixed promotional line when the shop has no description.
        if (TextUtils.isEmpty(shopDetail.getWorkDescribe())) {
            oks.setText("我在车友通上发布了我的店铺，进来看看吧~");
        } else {
            oks.setText(shopDetail.getWorkDescribe());
        }
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);
        // 分享回调
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onComplete(Platform sharePlatform, int action,
                                   HashMap<String, Object> result) {
                shareSuccess();
            }

            @Override
            public void onCancel(Platform sharePlatform, int action) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }

            @Override
            public void onError(Platform sharePlatform, int action, Throwable throwable) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }
        });
        // 启动分享GUI
        oks.show(mActivity);
    }

    public final void startCallPhoneActivity() {
        // contactType is set before trackEvent because the MerchantContactClick event includes it.
        contactType = "电话";
        trackEvent("MerchantContactClick");
        // CallPhoneActivity receives the whole shopDetail as "data", type "5" and the current
        // distance, which trackEvent has recomputed by this point.
        startActivity(new Intent(this, CallPhoneActivity.class).
                putExtra("distance", distance).putExtra("merchant_rank", merchantRank).
                putExtra("data", shopDetail).putExtra("type", "5").putExtra("shopid", shopId));
    }

    public final void initData() {
        // With all three mobile numbers empty, the phone button becomes a navigation button that
        // opens a map at the shop's address and coordinates; otherwise it starts the
        // requestCallPhone gate with type "5".
        if (TextUtils.isEmpty(shopDetail.getMobile()) && TextUtils.isEmpty(shopDetail.getMobile2()) && TextUtils.isEmpty(shopDetail.getMobile3())) {
            ivPhone.setBackgroundResource(R.mipmap.map);
            tvPhone.setText("导航");
            // Listeners are reassigned on every successful load, replacing the earlier ones.
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickable) {
                        MapUtils.openMap(shopDetail.getAddress(), shopDetail.getLocationX(), shopDetail.getLocationY(), mActivity);
                        verifyShopData("电话");
                    }
                }
            });
        } else {
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickable) {
                        requestCallPhone("5");
                        verifyShopData("电话");
                    }
                }
            });
        }
        // The message button is shown only when the imSwitch preference is on, the shop is not
        // banned, and it has either the private-message flag or top-VIP status; the hint dot
        // appears until isHint is stored.
        if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("imSwitch") && !shopDetail.isBanned() &&
                (shopDetail.isPrivateMessageButtonState() || shopDetail.isTopVip())) {
            llIm.setVisibility(View.VISIBLE);
            if (!SharedPreferencesUtils.getInstances(mActivity).getBoolean("isHint")) {
                findViewById(R.id.v_hint1).setVisibility(View.VISIBLE);
            }
        }
    }

    public final void updateBottomBar() {
        // Hides the contact bar and hint when the viewed shop id equals the shop id stored for the
        // current user, so owners cannot contact themselves.
        if (shopDetail.get_id().equals(SharedPreferencesUtils.getInstances(this).getString("shopid"))) {
            llBottom.setVisibility(View.GONE);
            findViewById(R.id.v_hint1).setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isFirstPage true shows the loading overlay and loads the unfiltered appraisal page; false
     * refreshes quietly and may show the appraisal dialog when needReload is set.
     */
    public void getData(final boolean isFirstPage) {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (isFirstPage) {
            llLoading.showLoading();
        }
        OkHttpResUtils.post().url(IP.DRIVER_HOME_FINDE_ALL_DEATILS_TWO)
                .addParams("key", key)
                .addParams("id", shopId)
                .addParams("companyType", "6")
                .build()
                .execute(new ResultResCallBack<DriverHomeFindAllDetailsModel>() {

                    @Override
                    public void onResponse(final DriverHomeFindAllDetailsModel model, int id) {
                        if (model.getCode() == 0 && model.getData() != null) {
                            // shopDetail is assigned first because initData, updateBottomBar,
                            // trackEvent and the later share code all read it.
                            shopDetail = model.getData();
                            initData();
                            updateBottomBar();
                            trackEvent("MerchantClick");
                            appraiseThereAdapter.setData(model);
                            if (isFirstPage) {
                                // On the first page the loading overlay is cleared by
                                // getListData's response rather than here.
                                getListData("0");
                            } else {
                                if (needReload) {
                                    showAppraise();
                                }
                            }
                            // A null images field leaves imagePath unchanged; otherwise its first
                            // comma-separated entry is kept.
                            String[] temp = shopDetail.getImages() != null ? shopDetail.getImages().split(",") : new String[0];
                            if (temp.length > 0) {
                                imagePath = temp[0];
                            }
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (model.getCode() == 1) {
                            if (!TextUtils.isEmpty(model.getMsg())) {
                                ToastUtils.showToastLong(mActivity, model.getMsg());
                            }
                            // A code 1 response disables the page's actions and removes the
                            // overlay so the message is visible.
                            clickable = false;
                            llLoading.showContent();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Failures only remove the overlay; shopDetail keeps any earlier value.
                        llLoading.showContent();
                    }
                });
    }

    /**
     * Fetches page 1 of 5 appraisals for this shop filtered by starLevelType, with "0" used on
     * first load; it does not check connectivity first.
     */
    public void getListData(String starLevel) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_APPRAISE_SHOP_LIST_V1)
                .addParams("key", key)
                .addParams("companyId", shopId + "")
                .addParams("pageId", "1")
                .addParams("pageSize", "5")
                .addParams("starLevelType", starLevel + "")
                .build()
                .execute(new ResultResCallBack<ShopAppraiseListResponse>() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        llLoading.showContent();
                    }

                    @Override
                    public void onResponse(final ShopAppraiseListResponse response, int id) {
                        // The overlay is cleared on every response path, including the error
                        // callback.
                        llLoading.showContent();
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                // Data is replaced only for a non-empty result list; for example,
                                // an empty list shows the adapter's placeholder instead.
                                if (response.getCode() == 0 && response.getData() != null && response.getData().getPageInfo() != null && response.getData().getPageInfo().getResult() != null && !response.getData().getPageInfo().getResult().isEmpty()) {
                                    appraiseAdapter.replaceData(response.getData().getPageInfo().getResult(), response.getData().getHeaderTitle(), response.getData().getPageInfo().getCount(), shopDetail);
                                } else {
                                    appraiseAdapter.showEmptyPlaceholder();
                                }
                            }
                        } else {
                            LogUtils.e(response.getMsg());
                        }
                        llLoading.showContent();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_gps:
                // The ib_gps button opens the share sheet, and only while the page is clickable.
                if (clickable) {
                    secondCarShare();
                }
                break;
            case R.id.ll_feedbacl:
                if (clickable) {
                    // The feedback screen gets the shop id, distance, rank and the loaded details.
                    Intent intent = new Intent(mActivity, FeedbackActivity.class);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("distance", distance);
                    intent.putExtra("merchant_rank", merchantRank);
                    intent.putExtra("data", shopDetail);
                    startActivity(intent);
                    trackEvent("MerchantErrorCorrectionClick");
                }
                break;
            case R.id.ll_im:
                if (clickable) {
                    if (shopDetail == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // Opens a private conversation with the shop owner's user id, stores isHint so
                    // later initData calls keep the hint hidden, and reports a contact result of
                    // 1.
                    RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, shopDetail.getUserId(), bundle);
                    verifyShopData("私信");
                    SharedPreferencesUtils.getInstances(mActivity).putBoolean("isHint", true);
                    contactType = "私信";
                    trackEvent("MerchantContactClick");
                    umone(1, "");
                    findViewById(R.id.v_hint1).setVisibility(View.GONE);
                }
                break;
        }

    }

    public final void reportPage(String key) {
    }

    /**
     * Does nothing before the details load; otherwise it recomputes distance from the shop
     * coordinates and the stored Longitude and Latitude, then sends the named event.
     */
    public final void trackEvent(String eventName) {
        if (shopDetail != null) {
            String merchantType = "普通商家";
            if (shopDetail.isPreferred()) {
                merchantType = "优选";
            }
            if (shopDetail.isTopVip()) {
                // The later checks override the earlier ones, so preferred-only, top-only and
                // both-flags give three different labels, and neither flag keeps the default.
                merchantType = "置顶";
            }
            if (shopDetail.isPreferred() && shopDetail.isTopVip()) {
                merchantType = "置顶优选";
            }
            distance = AppUtils.getDistance(shopDetail.getLocationX(), shopDetail.getLocationY(), SharedPreferencesUtils.getInstances(this).getString("Longitude"), SharedPreferencesUtils.getInstances(this).getString("Latitude")) + "";
            if (eventName.equals("MerchantClick")) {
                // MerchantClick is skipped when no rank came with the Intent; names other than the
                // four handled here send nothing.
                if (merchantRank != 0) {
                    UmengTrackUtils.MerchantClick(this, shopDetail.getUserId(), shopDetail.getUserType(), merchantType, merchantRank, distance, shopDetail.getAddress(),
                            shopDetail.getStarLevel(), "" + shopDetail.getTechnicalRating(), "" + shopDetail.getServiceRating(), "" + shopDetail.getCostRating(),
                            shopDetail.getIsActivation());
                }
            } else if (eventName.equals("MerchantDetail")) {
                UmengTrackUtils.MerchantDetail(this, shopDetail.getUserId(), shopDetail.getUserType(), merchantType, merchantRank, distance, shopDetail.getAddress(),
                        shopDetail.getStarLevel(), "" + shopDetail.getTechnicalRating(), "" + shopDetail.getServiceRating(), "" + shopDetail.getCostRating(), shopDetail.getIsActivation());

            } else if (eventName.equals("MerchantErrorCorrectionClick")) {
                UmengTrackUtils.MerchantErrorCorrectionClick(this, shopDetail.getUserId(), shopDetail.getUserType(), merchantType, merchantRank, distance, shopDetail.getAddress(),
                        shopDetail.getStarLevel(), "" + shopDetail.getTechnicalRating(), "" + shopDetail.getServiceRating(), "" + shopDetail.getCostRating(), shopDetail.getIsActivation());
            } else if (eventName.equals("MerchantContactClick")) {
                UmengTrackUtils.MerchantContactClick(this, shopDetail.getUserId(), shopDetail.getUserType(), merchantType, merchantRank, distance, shopDetail.getAddress(),
                        shopDetail.getStarLevel(), "" + shopDetail.getTechnicalRating(), "" + shopDetail.getServiceRating(), "" + shopDetail.getCostRating(), shopDetail.getIsActivation(), contactType);
            }
        }
    }

    public final void umone(int contactResult, String failureCause) {
        // Reports the contact outcome under the current contactType label.
        UmengTrackUtils.MerchantContactResult(this, contactType, contactResult, failureCause);
    }

    public final void verifyShopData(String contactType) {
        if (shopDetail != null) {
        }
    }

    public final void showAppraise() {
        // Created once and reused; it is shown only when the loaded details report isAppraise, and
        // needReload is cleared either way so the next onRestart does not refetch.
        if (appraisePopup == null) {
            appraisePopup = new AppraiseDialog(this);
        }
        if (shopDetail != null && shopDetail.isAppraise()) {
            appraisePopup.showAppraiseDialog(shopDetail);
        }
        needReload = false;
    }
}
