/*
 * Shows one merchant's detail page: loads the merchant record, a short review list and a review
 * summary, and offers contact, share and correction actions. onCreate reads the intent extras,
 * sets up a RecyclerView with two review adapters, then calls getData. A successful response fills
 * shopData. Most later steps read shopData, and many return early while it is still null: the
 * private-message button, the bottom bar, analytics, sharing and the call page. The phone button
 * goes through requestCallPhone, which either opens CallPhoneActivity or first shows an
 * invite-share dialog; the pendingShare flag and onRestart finish that flow when the user comes
 * back. A code-1 details response clears operable, which blocks every user action.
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
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import nlwl.com.ui.activity.niuDev.adapter.AppraiseItemAdapter_one;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.CustomeTagGroupView;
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

import app.dialog4.AppraiseDialog;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 流动补胎
 */
public class DetailsTyreRepairActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Not bound by ButterKnife; onCreate assigns it with findViewById, and that must happen before
     * initAdapter uses it.
     */
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageButton ibBack;
    @BindView(R.id.ib_gps)
    ImageButton ibGps;
    @BindView(R.id.iv_share)
    ImageButton ibShare;
    @BindView(R.id.tv_tyre_brand)
    TextView tvTyreBrand;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.ll_feedbacl)
    LinearLayout llFeedbacl;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @BindView(R.id.tagView)
    CustomeTagGroupView tagView;

    @BindView(R.id.tv_shop_describe)
    TextView tvShopDescribe;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    @BindView(R.id.ll_im)
    LinearLayout llIm;

    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private Dialog inviteDialog;

    /**
     * Read from the "id" extra and sent as "id" to the details request and as "companyId" to the
     * review request.
     */
    private String shopId;
    /**
     * Starts as the "distance" extra, but trackEvent overwrites it with a distance computed from
     * the shop's coordinates. Intents built after the details load therefore carry the computed
     * value.
     */
    private String distance;
    /**
     * Read from the "shenceType" extra and passed only to AppraiseItemAdapter_one.
     */
    private int sceneType;
    /**
     * Set to false when the details request returns code 1. After that, the phone, share,
     * correction and private-message handlers do nothing.
     */
    private boolean operable = true;
    private View.OnClickListener shareListener;
    private Dialog shareDialog;
    private AppraiseItemAdapter appraiseAdapter;
    private AppraiseItemAdapter_one appraiseAdapterOne;
    /**
     * Reset in secondCarShare to IP_IMAGE plus the first stored image, or back to this default
     * when the shop has no images; the QQ share uses it.
     */
    private String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Passed to AppraiseItemAdapter; the network requests in this class send the literal "4"
     * themselves.
     */
    private String shopType = "4";
    private String shopTypeName = "流动补胎";
    /**
     * Stays empty until a details response with images arrives, then holds the first
     * comma-separated entry, without the IP_IMAGE prefix.
     */
    private String imagePath = "";//分享使用商店第一张图片
    /**
     * Defaults to 0 when the extra is missing; trackEvent skips the MerchantClick event in that
     * case.
     */
    int merchantRank = 0;

    //Adapter有关属性
    protected DelegateAdapter delegateAdapter;
    protected VirtualLayoutManager layoutManager;
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    /**
     * Set inside the invite dialog's share callback and cleared in onRestart once the pending flow
     * completes.
     */
    private boolean pendingShare;// true: invite dialog 未关闭
    /**
     * Reset in every onStart so that onStop reports only the time since the latest start.
     */
    private long startTime;
    /**
     * When true, onRestart reloads the details, and that reload calls refreshAppraise, which sets
     * this back to false.
     */
    private boolean needRefresh = false;
    /**
     * Created lazily the first time refreshAppraise runs, then reused.
     */
    private AppraiseDialog appraiseHelper;
    /**
     * Must be set before trackEvent("MerchantContactClick") and umone, because both report its
     * current value.
     */
    private String contactType = "";

    /**
     * A posted string "ok" triggers a quiet reload: no loading overlay, and the review list is not
     * re-fetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String mag) {
        if (mag.equals("ok")) {
            getData(false);
        }
    }

    /**
     * Must run after recyclerView is assigned and before addAdapters, which needs delegateAdapter.
     * The shared pool keeps up to 10 recycled views of view type 0.
     */
    private void initAdapter() {
        adapters = new LinkedList<>();
        //设置布局管理器
        layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //设置回收复用池大小
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Order in the list is display order, so AppraiseItemAdapter_one renders above
     * AppraiseItemAdapter. The 5 given to AppraiseItemAdapter matches the pageSize that
     * getListData requests. Distance and rank are read here, so the adapters get the intent
     * values, not the ones trackEvent computes later.
     */
    private void addAdapters() {
        appraiseAdapter = new AppraiseItemAdapter(mActivity, new LinearLayoutHelper(), 5, shopId, this, shopType, distance, merchantRank, "商家详情页");
        appraiseAdapterOne = new AppraiseItemAdapter_one(mActivity, new LinearLayoutHelper(), null, distance, sceneType, merchantRank);
        adapters.add(appraiseAdapterOne);
        adapters.add(appraiseAdapter);
        //使用setAdapers()后需要更新刷新delegateAdapter
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the first page of reviews filtered by the given type.
     */
    @Override
    public void clickAppraiseType(String type) {
        getListData(type);
    }

    /**
     * Order matters: ButterKnife.bind comes before llPhone is used, and the adapters exist before
     * getData, whose response calls appraiseAdapterOne.setModel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_tyre_repair);
        // On KITKAT the status and navigation bars get a black tint. On LOLLIPOP and later,
        // translucency is cleared and the layout extends under a transparent status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager statusBarHelper = new SystemBarTintManager(this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setNavigationBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(R.color.Black_test);
            statusBarHelper.setNavigationBarTintResource(R.color.Black_test);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);

        shopId = getIntent().getStringExtra("id");
        distance = getIntent().getStringExtra("distance");
        merchantRank = getIntent().getIntExtra("merchant_rank", 0);
        sceneType = getIntent().getIntExtra("shenceType", 0);
        recyclerView = findViewById(R.id.recyclerView);
        initAdapter();
        addAdapters();
        getData(true);

        // The phone button is wired here and not in onClick; requestCallPhone decides whether to
        // show the invite dialog first.
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operable) {
                    requestCallPhone("3");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports MerchantDetail only if the details were loaded, since trackEvent returns when
        // shopData is null.
        trackEvent("MerchantDetail");
        EventBus.getDefault().unregister(this);
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Back_Click", "click");
        if (shopData != null) {
            if (shopData.isVipCustomer() && shopData.isPreferred()) {//置顶优选

            } else if (shopData.isVipCustomer() && !shopData.isPreferred()) {//置顶非优选

            } else if (shopData.isVipCustomer()) {//置顶

            } else if (shopData.isPreferred()) {//优选

            }
            String tyreType = shopData.getTyreBrandName();
            if (tyreType != null) {
                String[] type = tyreType.split(",");
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // If the user started an invite share and returns while the invite dialog is still up, the
        // dialog closes, the share is logged and the call page opens. All three happen only in
        // that case.
        if (pendingShare) {
            if (inviteDialog.isShowing()) {
                pendingShare = false;
                inviteDialog.dismiss();
                shareShopSuccess();
                openCallPhone();
            }
        }
        if (needRefresh) {
            getData(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dwell time is measured from the last onStart, so each start/stop cycle reports its own
        // duration.
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetailPage_View", "view", System.currentTimeMillis() - startTime);
    }

    /**
     * Created on the first requestCallPhone and reused; both callbacks of that request dismiss it.
     */
    DialogLoading loadingDialog = null;
    /**
     * Null until the first successful details response.
     */
    DriverHomeFindAllDetailsModel.DataBean shopData = null;

    /**
     * isFresh=true shows the loading overlay and loads the first, unfiltered review page; false
     * refreshes quietly. With no network it returns at once, and no overlay appears.
     */
    public void getData(final boolean isFresh) {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        if (isFresh)
            llLoading.showLoading();
        OkHttpResUtils.post().url(IP.DRIVER_HOME_FINDE_ALL_DEATILS_TWO)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("id", shopId)
                .addParams_2("companyType", "4")
                .build()
                .execute(new ResultResCallBack<DriverHomeFindAllDetailsModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        llLoading.showContent();
                    }

                    @Override
                    public void onResponse(DriverHomeFindAllDetailsModel model, int id) {
                        // Success needs code 0 and non-null data; the model then drives the IM
                        // button, the bottom bar, analytics and the review header.
                        if (model.getCode() == 0 && model.getData() != null) {
                            shopData = model.getData();
                            initData();
                            updateBottomVisibility();
                            trackEvent("MerchantClick");
                            appraiseAdapterOne.setModel(model);
                            if (isFresh) {
                                // The initial review list is requested with starLevelType "0".
                                getListData("0");
                            } else if (needRefresh) {
                                refreshAppraise();
                            }
                            String images = shopData.getImages();
                            // For example, images "a.png,b.png" gives imagePath "a.png"; a null
                            // images value gives an empty array, and imagePath keeps its old
                            // value.
                            String image[] = images == null ? new String[0] : images.split(",");
                            if (image.length > 0) {
                                imagePath = image[0];
                            }
                        } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            // The "无权限访问!" message sends the user out through DataError.exitApp.
                            DataError.exitApp(mActivity);
                            llLoading.showContent();
                        } else if (model.getCode() == 1) {
                            if (!TextUtils.isEmpty(model.getMsg())) {
                                ToastUtils.showToastLong(mActivity, model.getMsg());
                            }
                            // Code 1 shows the server message, if any, and disables all actions
                            // through operable.
                            operable = false;
                            llLoading.showContent();
                        }
                    }
                });
    }

    private void updateBottomVisibility() {
        // When the shop's _id equals the "shopid" stored in preferences, the contact bar and the
        // tv_hot hint are hidden.
        if (shopData.get_id().equals(SharedPreferencesUtils.getInstances(this).getString("shopid"))) {
            llBottom.setVisibility(View.GONE);
            findViewById(R.id.tv_hot).setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // 私信按钮
        if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("imSwitch") && !shopData.isBanned() && (shopData.isPrivateMessageButtonState() || shopData.isTopVip())) {
            llIm.setVisibility(View.VISIBLE);
            boolean isHint = SharedPreferencesUtils.getInstances(mActivity).getBoolean("isHint");
            if (!isHint) {
                findViewById(R.id.tv_hot).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With no stored key it calls DataError.exitApp and sends nothing. Otherwise it asks for page
     * 1 with 5 items, filtered by type.
     */
    public void getListData(final String type) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_APPRAISE_SHOP_LIST_V1)
                .addParams_2("key", key)
                .addParams_2("companyId", shopId + "")
                .addParams_2("pageId", "1")
                .addParams_2("pageSize", "5")
                .addParams_2("starLevelType", type + "")
                .build().execute(new ResultResCallBack<ShopAppraiseListResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                llLoading.showContent();
            }

            @Override
            public void onResponse(ShopAppraiseListResponse response, int id) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        // A non-empty result replaces the adapter's rows, header title and total
                        // count; an empty or missing result shows the placeholder instead.
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getPageInfo() != null && response.getData().getPageInfo().getResult() != null && !response.getData().getPageInfo().getResult().isEmpty()) {
                            appraiseAdapter.replaceData(response.getData().getPageInfo().getResult(), response.getData().getHeaderTitle(), response.getData().getPageInfo().getCount(), shopData);
                        } else {
                            appraiseAdapter.showEmptyPlaceholder();
                        }
                    }
                } else {
                    LogUtils.e(response.getMsg());
                }
                // The overlay switches to content after every response, including non-zero codes.
                llLoading.showContent();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Every action except back is ignored while operable is false.
        switch (view.getId()) {
            case R.id.iv_back://返回键
                finish();
                break;
            case R.id.iv_share://分享键
                if (operable)
                    secondCarShare();
                break;
            case R.id.ll_feedbacl://纠错
                if (operable) {
                    Intent intent_feedback = new Intent(mActivity, FeedbackActivity.class);
                    intent_feedback.putExtra("shopId", shopId);
                    intent_feedback.putExtra("distance", distance);
                    intent_feedback.putExtra("merchant_rank", merchantRank);
                    // shopData is passed as is; it is still null if the details have not loaded.
                    intent_feedback.putExtra("data", shopData);
                    startActivity(intent_feedback);
                    trackEvent("MerchantErrorCorrectionClick");
                }
                break;
            case R.id.ll_im:
                if (operable) {
                    if (shopData == null) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "0");
                    // Opens a private conversation with the shop's userId, with bundle "type" set
                    // to "0".
                    RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, shopData.getUserId(), bundle);
                    parseTyreBrandName("私信");
                    // Saving "isHint" as true stops initData from showing the tv_hot hint again.
                    SharedPreferencesUtils.getInstances(mActivity).putBoolean("isHint", true);
                    findViewById(R.id.tv_hot).setVisibility(View.GONE);
                    contactType = "私信";
                    trackEvent("MerchantContactClick");
                    umone(1, "");
                }
                break;
        }
    }

    /**
     * Builds the merchant label, for example: preferred and top VIP gives "置顶优选", top VIP only
     * gives "置顶", preferred only gives "优选", neither gives "普通商家". It then sends the named event.
     * Any other name sends nothing.
     */
    private void trackEvent(String name) {
        if (shopData == null)
            return;
        String preferred;
        if (shopData.isPreferred()) {
            preferred = "优选";
        } else {
            preferred = "普通商家";
        }
        String isVip = "";
        if (shopData.isTopVip()) {
            isVip = "置顶";
        } else {
            isVip = preferred;
        }
        if (shopData.isPreferred() && shopData.isTopVip()) {
            isVip = "置顶优选";
        }
        // Recomputes distance from the shop's coordinates and the stored "Longitude"/"Latitude"
        // preferences, and stores the result back into the distance field.
        distance = "" + AppUtils.getDistance(shopData.getLocationX(), shopData.getLocationY(), SharedPreferencesUtils.getInstances(this).getString("Longitude"), SharedPreferencesUtils.getInstances(this).getString("Latitude"));
        if (name.equals("MerchantClick")) {
            if (merchantRank != 0)
                UmengTrackUtils.MerchantClick(this, shopData.getUserId(), shopData.getUserType(), isVip, merchantRank, distance, shopData.getAddress(), shopData.getStarLevel(), "" + shopData.getTechnicalRating(), "" + shopData.getServiceRating(), "" + shopData.getCostRating(), shopData.getIsActivation());
        } else if (name.equals("MerchantDetail")) {
            UmengTrackUtils.MerchantDetail(this, shopData.getUserId(), shopData.getUserType(), isVip, merchantRank, distance, shopData.getAddress(), shopData.getStarLevel(), "" + shopData.getTechnicalRating(), "" + shopData.getServiceRating(), "" + shopData.getCostRating(), shopData.getIsActivation());
        } else if (name.equals("MerchantErrorCorrectionClick")) {
            UmengTrackUtils.MerchantErrorCorrectionClick(this, shopData.getUserId(), shopData.getUserType(), isVip, merchantRank, distance, shopData.getAddress(), shopData.getStarLevel(), "" + shopData.getTechnicalRating(), "" + shopData.getServiceRating(), "" + shopData.getCostRating(), shopData.getIsActivation());
        } else if (name.equals("MerchantContactClick")) {
            UmengTrackUtils.MerchantContactClick(this, shopData.getUserId(), shopData.getUserType(), isVip, merchantRank, distance, shopData.getAddress(), shopData.getStarLevel(), "" + shopData.getTechnicalRating(), "" + shopData.getServiceRating(), "" + shopData.getCostRating(), shopData.getIsActivation(), contactType);
        }
    }

    /**
     * Returns without a dialog when shopData is null, so shareListener can read shopData without a
     * check.
     */
    private void secondCarShare() {
        if (shopData == null) {
            return;
        }
        if (shopData.getImages() != null) {
            String[] image = shopData.getImages().split(",");
            // For example, images "a.png,b.png" gives IP_IMAGE + "a.png".
            shareImageUrl = IP.IP_IMAGE + image[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
        }

        shareDialog = new Dialog(mActivity, R.style.MyDialogStyle);
        LinearLayout dlView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_share, null);
        dlView.findViewById(R.id.btn_cancel).setOnClickListener(shareListener);
        dlView.findViewById(R.id.ll_wx).setOnClickListener(shareListener);
        dlView.findViewById(R.id.ll_pyq).setOnClickListener(shareListener);
        dlView.findViewById(R.id.ll_qq).setOnClickListener(shareListener);
        shareDialog.setContentView(dlView);
        shareDialog.setCanceledOnTouchOutside(true);
        final Window dlWindow = shareDialog.getWindow();
        dlWindow.setGravity(Gravity.BOTTOM);
        dlWindow.setWindowAnimations(R.style.BottomDialogAnimation);
        WindowManager.LayoutParams lp = dlWindow.getAttributes();

        // The bottom dialog spans the full screen width and is offset by y = -100.
        lp.x = 0;
        lp.y = -100;

        lp.width = getResources().getDisplayMetrics().widthPixels;
        // The height is 195 dp in pixels, plus the navigation bar height when that bar is showing.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity))
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        else
            lp.height = DensityUtil.dip2px(mActivity, 195);
        dlWindow.setAttributes(lp);
        shareDialog.show();
    }

    //分享监听
    {
        // Assigned in an instance initializer, which runs before onCreate, so the listener exists
        // before secondCarShare attaches it.
        shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share title is the company name when it is non-empty; otherwise it is the
                // previous value of shopTypeName.
                if (!TextUtils.isEmpty(shopData.getCompanyName())) {
                    shopTypeName = shopData.getCompanyName();
                }
                switch (v.getId()) {
                    case R.id.ll_wx://分享微信
                        if (shareDialog != null)
                            shareDialog.dismiss();
                        // The buried-point "Channel" values are "1" for WeChat friends, "2" for
                        // Moments and "3" for QQ.
                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "1");
                        parseBrandName("微信");

                        // The WeChat friends share passes imagePath without the IP_IMAGE prefix;
                        // the Moments share adds the prefix itself, and QQ uses shareImageUrl.
                        ShareUtils.showShare(mActivity, Wechat.NAME, shopTypeName, null, imagePath, IP.ip_server_share + "usercompany/share?companyType=4&id=" + shopId, shopType, shopId,
                                new ShareUtils.ShowResult() {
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
                    case R.id.ll_pyq://分享朋友圈
                        if (shareDialog != null)
                            shareDialog.dismiss();
                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "2");
                        showShare(WechatMoments.NAME, shopTypeName, IP.IP_IMAGE + imagePath, IP.ip_server_share + "usercompany/share?companyType=4&id=" + shopId);
                        parseBrandName("朋友圈");
                        break;
                    case R.id.ll_qq://分享QQ
                        if (shareDialog != null)
                            shareDialog.dismiss();
                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "3");
                        showShare(QQ.NAME, shopTypeName, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=4&id=" + shopId);
                        parseBrandName("QQ");
                        break;
                    case R.id.btn_cancel:
                        if (shareDialog != null)
                            shareDialog.dismiss();
                        break;
                }


            }
        };
    }

    private void parseTyreBrandName(String msg) {
        if (shopData == null) return;
        if (shopData.isVipCustomer() && shopData.isPreferred()) {//置顶优选

        } else if (shopData.isVipCustomer() && !shopData.isPreferred()) {//置顶非优选

        } else if (shopData.isVipCustomer()) {//置顶

        } else if (shopData.isPreferred()) {//优选

        }
        String tyreType = shopData.getTyreBrandName();
        if (tyreType != null) {
            String[] type = tyreType.split(",");
        }
    }

    private void parseBrandName(String msg) {

        if (shopData.isVipCustomer() && shopData.isPreferred()) {//置顶优选

        } else if (shopData.isVipCustomer() && !shopData.isPreferred()) {//置顶非优选

        } else if (shopData.isVipCustomer()) {//置顶

        } else if (shopData.isPreferred()) {//优选

        }


        String brand = shopData.getBrandName();
        if (brand != null) {
            String[] brands = brand.split(",");


        }
    }


    /**
     * 分享操作
     */
    private void showShare(String platform, String title, String url, String titleurl) {
        // Builds a ShareSDK OnekeyShare for one platform, or for no fixed platform when platform
        // is null.
        final OnekeyShare oks = new OnekeyShare();
        // A title longer than 15 characters is cut to its first 14 plus "......". For example, a
        // 20-character name becomes 14 + 6 = 20 characters; a title of exactly 15 characters is
        // kept.
        if (!TextUtils.isEmpty(title) && title.length() > 15) {
            title = title.substring(0, 14) + "......";
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title);
        // The same share link is used as title URL, page URL and site URL.
        oks.setTitleUrl(titleurl);
        // text是分享文本，商家未填写描述时使用默认文案
        if (TextUtils.isEmpty(shopData.getWorkDescribe()))
            oks.setText("我在示例平台上发布了我的店铺，进来看看吧~");
        else
            oks.setText(shopData.getWorkDescribe());
        // imageUrl网络图片的url
        oks.setImageUrl(url);
        oks.setUrl(titleurl);
        oks.setComment("");
        oks.setSiteUrl(titleurl);
        // Only a completed share is logged to the server, through shareSuccess; errors and cancels
        // just show a toast.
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

    //分享商家成功记录
    public void shareSuccess() {
        // Offline, the share is not logged.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        // Sends the user's key, userId, type and phone from preferences, with shopType "4" and
        // entranceFlag "3"; the response code leads to no action.
        OkHttpResUtils.post().url(IP.SHARE_SHOP_SELF)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams_2("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams_2("shopType", "4")
                .addParams_2("entranceFlag", "3")
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(MsgModel model, int id) {

                        switch (model.getCode()) {
                            case 0:

                                break;
                            case 1:
                                break;
                        }
                    }
                });
    }

    //邀请分享成功记录
    public void shareShopSuccess() {
        // Called from onRestart after an invite share. The log is sent only when online and a key
        // is stored, with platform "1".
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post().url(IP.SHOP_CALL_PHONE_SHARE_LOG)
                    .addParams_2("key", key)
                    .addParams_2("platform", "1")
                    .build()
                    .execute(null);
        }
    }

    private void umone(int type, String title) {
        // Reports the result for the current contactType.
        UmengTrackUtils.MerchantContactResult(this, contactType, type, title);
    }

    /**
     * Offline, a toast is shown and nothing is requested. A missing key or userId calls
     * DataError.exitApp. The loading dialog is shown before the request and dismissed in both
     * callbacks.
     */
    public void requestCallPhone(final String type) {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络连接失败");
            return;
        }
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userid = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userid)) {
            DataError.exitApp(mActivity);
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_CALL_PHONE_SHARE)
                .addParams_2("key", key)
                .addParams_2("userId", userid)
                .addParams_2("type", type)
                .build()
                .execute(new ResultResCallBack<ShopCallPhoneModel>() {
                    @Override
                    public void onResponse(final ShopCallPhoneModel response, int id) {
                        DetailsTyreRepairActivity.this.loadingDialog.dismiss();
                        if (response.getCode() == 0) {
                            // When the server enables the invite, the invite dialog comes first;
                            // otherwise the call page opens at once.
                            if (response.getData().isEnable()) {
                                inviteDialog = DialogShopShareUtils.showAlert(mActivity, response.getData().getDialogTitle(), new DialogShopShareUtils.ShareInterface() {
                                    @Override
                                    public void share() {
                                        ShareLogUtils.shareRequest(response.getData().get_id(), "1", "1", null, null, SharedPreferencesUtils.getInstances(mActivity).getString("key"));
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Tyre_Repair", "StoreDetail_Forshare_Click", "Click");
                                        // Marks the invite share as started, so that onRestart
                                        // completes the flow when the user returns.
                                        pendingShare = true;
                                        // The applet flag picks between the two invite share
                                        // styles; both dismiss the invite dialog when the share
                                        // completes.
                                        if (response.getData().isApplet()) {
                                            ShareUtils.showInviteAppletsShare(mActivity, Wechat.NAME, response.getData().getTitle(), "赶紧去注册，咱俩都有钱！", response.getData().getImgUrl(), response.getData().getShareUrl(), new ShareUtils.ShowResult() {
                                                @Override
                                                public void onCancel() {
                                                    ToastUtils.showToastLong(mActivity, "取消分享");

                                                }

                                                @Override
                                                public void onComplete() {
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
                                            ShareUtils.showInviteShare(mActivity, Wechat.NAME, response.getData().getTitle(), "赶紧去注册，咱俩都有钱！", response.getData().getImgUrl(), response.getData().getShareUrl(), new ShareUtils.ShowResult() {
                                                @Override
                                                public void onCancel() {
                                                    ToastUtils.showToastLong(mActivity, "取消分享");
                                                }

                                                @Override
                                                public void onComplete() {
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
                        // Timeouts and failed connections get their own toasts; any other error
                        // shows the exception message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        DetailsTyreRepairActivity.this.loadingDialog.dismiss();
                    }
                });

    }

    private void openCallPhone() {
        // contactType is set to "电话" before trackEvent so the contact event carries it. The intent
        // carries shopData, the current distance, the rank, type "3" and the shop id.
        contactType = "电话";
        trackEvent("MerchantContactClick");
        Intent fabu = new Intent(this, CallPhoneActivity.class).putExtra("data", shopData).putExtra("distance", distance).putExtra("merchant_rank", merchantRank).putExtra("type", "3").putExtra("shopid", shopId);
        startActivity(fabu);
    }


    /**
     * Shows the review dialog only when the loaded shop has isAppraise set, then clears
     * needRefresh so that the next onRestart does not reload again.
     */
    private void refreshAppraise() {
        if (appraiseHelper == null)
            appraiseHelper = new AppraiseDialog(this);
        if (shopData != null && shopData.isAppraise()) {
            appraiseHelper.showAppraiseDialog(shopData);
        }
        needRefresh = false;
    }
}
