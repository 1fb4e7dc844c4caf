/*
 * Shows a repair shop's detail page. It loads the shop record and its first page of reviews over
 * HTTP, shows them in a vlayout RecyclerView made of a header adapter and a review adapter, and
 * wires up the share, chat, phone, navigation and correction actions. onCreate reads the intent
 * extras, builds the adapters, then calls getData(true). getData's success path stores shopData,
 * which the click handlers, share and tracking methods read, and on the first load it chains into
 * getListData. The phone flow may first ask for a WeChat invite share, and waitingShareReturn and
 * inviteDialog carry that state until onRestart.
 */
package nlwl.com.ui.activity;

import android.app.Dialog;
import android.content.Intent;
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

import app.dialog4.AppraiseDialog;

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
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import nlwl.com.ui.activity.niuDev.activity.CallPhoneActivity;
import nlwl.com.ui.activity.niuDev.adapter.AppraiseItemAdapter;
import nlwl.com.ui.activity.niuDev.adapter.AppraiseItemAdapter_two;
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
import nlwl.com.ui.utils.DialogHintUtils;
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

import listener.ConfirmDialogListener;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class DetailsRepairActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in each onStart; onStop subtracts it from the current time to report how long the page
     * stayed visible.
     */
    public long startTime;
    /**
     * Created on the first callShopPhone and reused afterwards; both callbacks of that request
     * dismiss it.
     */
    public DialogLoading loadingDialog = null;
    public VirtualLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public DelegateAdapter delegateAdapter;
    /**
     * Order in this list is display order, and addAdapters puts the header adapter before the
     * review list.
     */
    public List<DelegateAdapter.Adapter> adapters;
    //评价5个
    public AppraiseItemAdapter appraiseAdapter;
    /**
     * Starts with a null model and receives the whole details response via setModel on each
     * successful getData.
     */
    public AppraiseItemAdapter_two appraiseAdapterTwo;

    /**
     * Read from the "id" intent extra and sent as the shop id to the details, reviews, share link
     * and follow-up screens.
     */
    public String shopId;
    /**
     * Defaults to 0 when the extra is absent, and trackMerchantEvent then skips the MerchantClick
     * event.
     */
    public int merchantRank = 0;
    /**
     * Starts as the intent extra, but trackMerchantEvent overwrites it with a freshly computed
     * distance, so later intents carry that value.
     */
    public String distance;
    /**
     * Null until the first details response with code 0 and data; replaced on every later
     * successful reload.
     */
    public DriverHomeFindAllDetailsModel.DataBean shopData;
    /**
     * Cleared when the details request returns code 1; after that, share, chat, phone, correction
     * and confirmed navigation do nothing.
     */
    public boolean canOperate = true;
    /**
     * Read from the intent and handed only to the header adapter.
     */
    public int shenceType = 0;
    /**
     * Built lazily in refreshAppraiseData and then reused.
     */
    public AppraiseDialog appraiseHelper;
    /**
     * Holds the invite-share dialog from callShopPhone so the share callbacks and onRestart can
     * check and dismiss it.
     */
    public Dialog inviteDialog;
    public String companyType = "3";            //商家

    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;

    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.sv)
    public NestedScrollView sv;

    @BindView(R.id.ib_share)
    public ImageButton ibShare;

    @BindView(R.id.ib_gps)
    public ImageButton ibGps;

    @BindView(R.id.ll_im)
    public LinearLayout llIm;

    @BindView(R.id.ll_feedbacl)
    public LinearLayout llFeedbacl;

    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;

    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * First entry of the shop's comma-separated image list, set by getData and empty until then;
     * share paths use it either as is or prefixed with IP.IP_IMAGE.
     */
    public String imageUrl = "";

    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;

    @BindView(R.id.tv_address)
    public TextView tvAddress;

    @BindView(R.id.tagViewPairtsType)
    public CustomeTagGroupView tagViewPairtsType;

    @BindView(R.id.tv_pairts_type)
    public TextView tvPairtsType;

    @BindView(R.id.tagViewType)
    public CustomeTagGroupView tagViewType;

    @BindView(R.id.tv_car_type)
    public TextView tvCarType;

    @BindView(R.id.tv_contact)
    public TextView tvContact;

    @BindView(R.id.tv_shop_describe)
    public TextView tvShopDescribe;

    @BindView(R.id.tv_distance)
    public TextView tvDistance;

    @BindView(R.id.banner)
    public Banner banner;

    //分享
    public Dialog shareDialog;
    //分享标题
    public String repairType = "修理";

    /**
     * Only reachable through the dialog built by secondCarShare, which returns early while
     * shopData is null, so shopData is loaded when this runs. The title keeps its initial value
     * unless the company name is non-empty.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!TextUtils.isEmpty(shopData.getCompanyName())){
                repairType = shopData.getCompanyName();
            }
            // Each share target dismisses the dialog first and reports a channel code to buried
            // points: 1 for WeChat friends, 2 for Moments, 3 for QQ.
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    break;
                case R.id.iv_share_wechat_friend:
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    trackShareEvent("微信");
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "1");
                    // With shopId "abc" the link ends in usercompany/share?companyType=3&id=abc.
                    // This branch alone goes through ShareUtils with the stored image path, and a
                    // completed share is recorded via shareSuccess.
                    ShareUtils.showShare(mActivity, Wechat.NAME, repairType, null, imageUrl, "" + IP.ip_server_share + "usercompany/share?companyType=" + companyType + "&id=" + shopId, companyType, shopId, new ShareUtils.ShowResult() {
                        @Override
                        public void onComplete() {
                            shareSuccess();
                        }

                        @Override
                        public void onError() {
                            ToastUtils.showToastLong(mActivity, "分享失败");
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.showToastLong(mActivity, "取消分享");
                        }
                    });
                    break;
                case R.id.iv_share_wechat_circle_friend:
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "2");
                    // Moments goes through showShare with the image path prefixed by IP.IP_IMAGE,
                    // while the QQ branch below passes the stored path without a prefix.
                    showShare(WechatMoments.NAME, repairType, "" + IP.IP_IMAGE + imageUrl, IP.ip_server_share + "usercompany/share?companyType=" + companyType + "&id=" + shopId);
                    trackShareEvent("朋友圈");
                    break;
                case R.id.iv_share_qq:
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "3");
                    showShare(QQ.NAME, repairType, "" + imageUrl, IP.ip_server_share + "usercompany/share?companyType=" + companyType + "&id=" + shopId);
                    trackShareEvent("QQ");
                    break;

            }
        }
    };


    /**
     * Set when the user starts the invite share in callShopPhone; onRestart uses it to finish the
     * call flow after the user returns from WeChat.
     */
    public boolean waitingShareReturn = false;
    /**
     * When true, onRestart reloads silently, and that reload calls refreshAppraiseData, which
     * clears the flag again.
     */
    public boolean needRefresh = false;

    /**
     * Any String "ok" posted on the default EventBus triggers a silent reload on the main thread,
     * and other strings are ignored. The register call in onCreate and the unregister call in
     * onDestroy bound when this can fire.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String message) {
        if (message.equals("ok")) {
            getData(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_details_repair);
        ButterKnife.bind(this);

        // On KitKat the status bar is made translucent. On Lollipop and above, the block below
        // clears those flags again and instead lays the content out full screen under a
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            //透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager helper = new SystemBarTintManager(this);
            helper.setStatusBarTintEnabled(true);
            helper.setNavigationBarTintEnabled(true);
            helper.setStatusBarTintResource(R.color.transparent);
            helper.setNavigationBarTintResource(R.color.transparent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

                // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw behind the status bar
                // with stable insets, and setStatusBarColor(0) makes the bar fully transparent.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

                window.getDecorView().setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0);
            }

        }
        // The extras are read before addAdapters because the adapters are constructed with shopId,
        // distance, merchantRank and shenceType.
        merchantRank = getIntent().getIntExtra("merchant_rank", 0);

        shopId = getIntent().getStringExtra("id");
        distance = getIntent().getStringExtra("distance");
        shenceType = getIntent().getIntExtra("shenceType", 0);
        recyclerView = findViewById(R.id.recyclerView);
        // initAdapter must run first, since it creates the list and the DelegateAdapter that
        // addAdapters fills.
        initAdapter();
        addAdapters();

        // The first load shows the loading overlay, and getListData's callback hides it again.
        getData(true);

    }

    /**
     * When isFirstLoad is true it shows the loading overlay and also loads the appraisal
     * list for type "0". false means a silent refresh. Without a network the method returns
     * without any message, and an empty key logs the user out.
     */
    public void getData(boolean isFirstLoad) {
        // Without a connection nothing is requested and the overlay is not shown.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        // An empty stored key means there is no session, so the user is logged out and no request
        // is sent.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (isFirstLoad)
            llLoading.showLoading();

        // onError only hides the overlay, and any earlier shopData stays in place.
        ResultResCallBack<DriverHomeFindAllDetailsModel> callback = new ResultResCallBack<DriverHomeFindAllDetailsModel>() {

            @Override
            public void onError(Call requestCall, Exception e, int id) {
                e.printStackTrace();
                llLoading.showContent();
            }

            @Override
            public void onResponse(DriverHomeFindAllDetailsModel response, int id) {
                // The success path does not hide the overlay itself: on the first load
                // getListData's callback does it, and silent reloads never showed it.
                if (response.getCode() == 0 && response.getData() != null) {
                    // shopData is assigned before initData, updateBottomVisibility and the
                    // tracking call, all of which read it. updateBottomVisibility runs after
                    // initData so it can hide the hint that initData may have just shown.
                    shopData = response.getData();

                    //商家详情
                    initData();
                    //自己的店铺隐藏底部按钮
                    updateBottomVisibility();
                    //上传日志
                    trackMerchantEvent("MerchantClick");

                    // Only the first load fetches reviews, using filter "0". Silent reloads leave
                    // the review list unchanged and, when needRefresh is set, may show the
                    // appraise dialog instead.
                    appraiseAdapterTwo.setModel(response);
                    if (isFirstLoad) {
                        getListData("0");
                    } else {
                        if (needRefresh) {
                            refreshAppraiseData();
                        }
                    }
                    //图片获取
                    if (shopData.getImages() != null) {
                        // For "a.jpg,b.jpg", imageUrl becomes "a.jpg"; a value without commas is
                        // used whole.
                        String[] imagestring = shopData.getImages().split(",");
                        if (imagestring.length > 0)
                            imageUrl = imagestring[0];
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    // When the message equals the no-permission text, the user is logged out.
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    // Code 1 shows the server message if there is one, disables the actions
                    // through canOperate and reveals the page content.
                    if (!TextUtils.isEmpty(response.getMsg()))
                        ToastUtils.showToastLong(mActivity, response.getMsg());
                    canOperate = false;
                    llLoading.showContent();
                }
            }
        };
        // companyType is sent as the literal "3", the same value the companyType field holds.
        OkHttpResUtils.post().url(IP.DRIVER_HOME_FINDE_ALL_DEATILS_TWO)
                .addParams("key", key)
                .addParams("id", shopId)
                .addParams("companyType", "3").build().execute(callback);
    }

    public final void initAdapter() {
        // Must run after recyclerView has been looked up in onCreate.
        adapters = new LinkedList<>();
        //创建VirtualLayoutManager对象
        layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //设置组件复用回收池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0, 10);

        //设置适配器
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Builds both sub-adapters and installs them. The 5 passed to the review adapter matches the
     * pageSize that getListData requests, and the review adapter also receives this activity,
     * which provides clickAppraiseType.
     */
    public final void addAdapters() {

        //评论适配器
        appraiseAdapter = new AppraiseItemAdapter(mActivity, new LinearLayoutHelper(), 5, shopId, this, companyType, distance, merchantRank, "商家详情页");

        appraiseAdapterTwo = new AppraiseItemAdapter_two(mActivity, new LinearLayoutHelper(), null, distance, shenceType, merchantRank);

        // The header adapter goes first, so the shop section renders above the reviews.
        adapters.add(appraiseAdapterTwo);
        adapters.add(appraiseAdapter);

        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Re-requests page 1 with the chosen star-level filter.
     */
    @Override
    public void clickAppraiseType(String type) {
        getListData(type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the finished activity no longer receives
        // posts.
        EventBus.getDefault().unregister(this);
        // The final MerchantDetail event and the back-click point are sent on every destroy;
        // trackMerchantEvent does nothing while shopData is null.
        trackMerchantEvent("MerchantDetail");
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Back_Click", "click");
        if (shopData != null) {
            if ((!shopData.isVipCustomer() || !shopData.isPreferred()) && (!shopData.isVipCustomer() || shopData.isPreferred()) && !shopData.isVipCustomer()) {
                shopData.isPreferred();
            }
            if (shopData.getRepairTypeName() != null) {
                shopData.getRepairTypeName().split(",");
            }
            if (shopData.getRepairScopeName() != null) {
                shopData.getRepairScopeName().split(",");
            }
        }
    }

    /**
     * Requests page 1 with 5 items for the given star-level filter and, unlike getData, does not
     * check the network first. A non-empty result replaces the adapter's data along with the
     * header title, total count and shopData. If data is present but its result list is missing or
     * empty, the placeholder is shown; null data changes nothing, and a non-zero code is only
     * logged.
     */
    public void getListData(String starLevelType) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        ResultResCallBack<ShopAppraiseListResponse> callback = new ResultResCallBack<ShopAppraiseListResponse>() {
            @Override
            public void onError(Call requestCall, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                llLoading.showContent();
            }

            @Override
            public void onResponse(ShopAppraiseListResponse response, int id) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        if (response.getCode() == 0 && response.getData() != null && response.getData().getPageInfo() != null && response.getData().getPageInfo().getResult() != null && !response.getData().getPageInfo().getResult().isEmpty()) {
                            appraiseAdapter.replaceData(response.getData().getPageInfo().getResult(), response.getData().getHeaderTitle(), response.getData().getPageInfo().getCount(), shopData);
                        } else {
                            appraiseAdapter.showEmptyPlaceholder();
                        }
                    }
                } else {
                    LogUtils.e(response.getMsg());
                }

                // Both callbacks end by revealing the content, and this is how the first-load
                // overlay from getData is cleared.
                llLoading.showContent();
            }
        };

        OkHttpResUtils.post().url(IP.SHOP_APPRAISE_SHOP_LIST_V1).addParams("key", key).addParams("companyId", "" + shopId).addParams("pageId", "1").addParams("pageSize", "5").addParams("starLevelType", starLevelType + "").build().execute(callback);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start so each visible period is measured on its own.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // After an invite share the user returns here. Only if the invite dialog is still open is
        // the share logged and the call screen opened, and the flag is cleared so this happens
        // once.
        if (waitingShareReturn) {
            if (inviteDialog.isShowing()) {
                waitingShareReturn = false;
                inviteDialog.dismiss();
                shareShopSuccess();
                openCallPhoneActivity();
            }
        }
        // Silent reload; getData then calls refreshAppraiseData, which clears needRefresh.
        if (needRefresh) {
            getData(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // For example, a start at 10000 ms and a stop at 25000 ms reports a stay of 15000 ms.
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetailPage_View", "view", System.currentTimeMillis() - startTime);
    }

    /**
     * Every action except back is ignored while canOperate is false, and chat and phone also
     * return early until shopData exists.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.ib_share) {
            if (canOperate)
                secondCarShare();
        } else if (id == R.id.ll_im) {
            if (canOperate) {
                if (shopData == null) {
                    return;
                }
                // contactType must be set before trackMerchantEvent and umone, because both report
                // it.
                contactType = "私信";
                trackMerchantEvent("MerchantContactClick");
                umone(1, "");
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, shopData.getUserId(), bundle);
                logRepairInfo("私信");
                // Marks the chat hint as seen so initData stops showing ll_hint on later loads.
                SharedPreferencesUtils.getInstances(mActivity).putBoolean("isHint", true);
                findViewById(R.id.ll_hint).setVisibility(View.GONE);
            }
        } else if (id == R.id.ll_phone) {
            if (canOperate) {
                if (shopData == null) {
                    return;
                }
                // initData replaces ll_phone's click listener with one that calls callShopPhone,
                // so after a successful load a tap on that view goes there and not to this branch.
                callPhone(shopData.getMobile());
                logRepairInfo("电话");
            }
        } else if (id == R.id.ll_feedbacl) {
            if (canOperate) {
                Intent intent = new Intent(mActivity, FeedbackActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("distance", distance);
                intent.putExtra("merchant_rank", merchantRank);
                // shopData is passed as it is held, which is still null if no load has succeeded.
                intent.putExtra("data", shopData);
                startActivity(intent);
                trackMerchantEvent("MerchantErrorCorrectionClick");
            }
        }
    }

    /**
     * Label of the most recent contact channel, read by the MerchantContactClick event and by
     * umone.
     */
    public String contactType = "";

    /**
     * Runs after each successful details load and re-attaches the phone and navigation listeners.
     * The chat button appears only when the imSwitch preference is on, the shop is not banned, and
     * the shop either allows private messages or is a top VIP. The hint stays visible until isHint
     * has been stored.
     */
    public final void initData() {
        if (shopData != null) {
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canOperate) {
                        callShopPhone("2");
                    }
                }
            });
            ibGps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation asks for confirmation first, and canOperate is checked only once
                    // the user confirms.
                    DialogHintUtils.showAlert(mActivity, "提示", "该商家的店铺位置可能存在偏差，您可以先打电话联系商家！", "导航", "取消", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            if (canOperate)
                                MapUtils.openMap(shopData.getAddress(), shopData.getLocationX(), shopData.getLocationY(), mActivity);
                        }

                        @Override
                        public void No() {
                        }
                    });
                }
            });

            if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("imSwitch") && !shopData.isBanned() && (shopData.isPrivateMessageButtonState() || shopData.isTopVip())) {
                llIm.setVisibility(View.VISIBLE);
                if (!SharedPreferencesUtils.getInstances(mActivity).getBoolean("isHint")) {
                    findViewById(R.id.ll_hint).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Asks the server whether calling this shop first requires an invite share. If the response
     * enables it, a dialog offers a WeChat share, and starting that share sets waitingShareReturn
     * so onRestart can finish the call flow; otherwise CallPhoneActivity opens directly. Code 1
     * shows the server message, and errors turn timeouts and failed connections into fixed toasts.
     */
    public void callShopPhone(String type) {
        logRepairInfo("电话");
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络连接失败");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            DataError.exitApp(mActivity);
        }

        // The loading dialog is created once and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else
            loadingDialog.show();
        ResultResCallBack<ShopCallPhoneModel> callback = new ResultResCallBack<ShopCallPhoneModel>() {

            @Override
            public void onError(Call requestCall, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(ShopCallPhoneModel response, int id) {
                // Dismissed before any branch, so every response clears the loading state.
                loadingDialog.dismiss();
                if (response.getCode() == 0) {
                    if (response.getData().isEnable()) {
                        inviteDialog = DialogShopShareUtils.showAlert(mActivity, response.getData().getDialogTitle(), new DialogShopShareUtils.ShareInterface() {
                            @Override
                            public void share() {
                                //更新分享状态
                                ShareLogUtils.shareRequest(response.getData().get_id(), "1", "1", null, null, SharedPreferencesUtils.getInstances(mActivity).getString("key"));
                                // The share request is reported with the record id from the
                                // response before the share UI opens.
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Repair", "StoreDetail_Forshare_Click", "Click");
                                waitingShareReturn = true;
                                // isApplet chooses the mini-program style invite over the plain
                                // link invite; both target WeChat friends with the same title,
                                // text, image and URL.
                                if (response.getData().isApplet()) {
                                    ShareUtils.showInviteAppletsShare(mActivity, Wechat.NAME, response.getData().getTitle(), "赶紧去注册，咱俩都有钱！", response.getData().getImgUrl(), response.getData().getShareUrl(), new ShareUtils.ShowResult() {
                                        @Override
                                        public void onComplete() {
                                            // Completing the share closes the dialog here.
                                            // onRestart acts only while that dialog is still
                                            // showing, so whichever of the two runs first decides
                                            // whether onRestart opens the call screen.
                                            if (inviteDialog != null && inviteDialog.isShowing())
                                                inviteDialog.dismiss();
                                        }

                                        @Override
                                        public void onError() {
                                            ToastUtils.showToastLong(mActivity, "分享失败");
                                        }

                                        @Override
                                        public void onCancel() {
                                            ToastUtils.showToastLong(mActivity, "取消分享");
                                        }
                                    });
                                } else {
                                    ShareUtils.showInviteShare(mActivity, Wechat.NAME, response.getData().getTitle(), "赶紧去注册，咱俩都有钱！", response.getData().getImgUrl(), response.getData().getShareUrl(), new ShareUtils.ShowResult() {
                                        @Override
                                        public void onComplete() {
                                            if (inviteDialog != null && inviteDialog.isShowing())
                                                inviteDialog.dismiss();
                                        }

                                        @Override
                                        public void onError() {
                                            ToastUtils.showToastLong(mActivity, "分享失败");
                                        }

                                        @Override
                                        public void onCancel() {
                                            ToastUtils.showToastLong(mActivity, "取消分享");
                                        }
                                    });
                                }

                            }
                        });
                    } else {
                        openCallPhoneActivity();
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtils.showToastShort(mActivity, "" + response.getMsg());
                }

            }
        };

        // type is the caller's value, and initData passes "2".
        OkHttpResUtils.post().url(IP.SHOP_CALL_PHONE_SHARE).addParams("key", key).addParams("userId", userId).addParams("type", type).build().execute(callback);
    }

    /**
     * Logs a completed invite share on platform "1" and passes no callback; it quietly does
     * nothing without a connection or a stored key.
     */
    public void shareShopSuccess() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            return;
        }

        OkHttpResUtils.post().url(IP.SHOP_CALL_PHONE_SHARE_LOG).addParams("key", key).addParams("platform", "1").build().execute(null);
    }

    //店铺分享
    public final void secondCarShare() {
        // Nothing opens until shop details exist, which also ensures that shareClickListener sees
        // a non-null shopData.
        if (shopData == null) {
            return;
        }
        String url = "";
        if (shopData.getImages() != null) {
            String[] imgArr = shopData.getImages().split(",");
            url = IP.IP_IMAGE + imgArr[0];
        } else {
            url = IP.IP_IMAGE + "/lanaer.png";
        }

        // A new dialog is built on each tap, and its four buttons share one listener.
        shareDialog = new Dialog(mActivity, R.style.MyDialog);
        LinearLayout view = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.view_shop_share, null);
        view.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        view.findViewById(R.id.iv_share_wechat_friend).setOnClickListener(shareClickListener);
        view.findViewById(R.id.iv_share_wechat_circle_friend).setOnClickListener(shareClickListener);
        view.findViewById(R.id.iv_share_qq).setOnClickListener(shareClickListener);
        shareDialog.setContentView(view);
        shareDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = shareDialog.getWindow();
        //dialog样式。
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);// 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 位置
        lp.x = 0;
        // The dialog sits at the bottom at full screen width and is shifted by y = -100.
        lp.y = -100;
        // 宽度
        lp.width = getResources().getDisplayMetrics().widthPixels;
        //根据底部虚拟按键是否显示给对话框设置不同的高度
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            // For example, at a density of 3, 195 dp is about 585 px; with a 126 px navigation bar
            // shown, the height becomes about 711 px, which keeps the buttons above the bar.
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }

        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }

    /**
     * Records a self-share of this shop with the user's stored key, id, type and phone. shopType
     * and entranceFlag are fixed at "3", and the response code is read but nothing depends on it.
     */
    public void shareSuccess() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }

        ResultResCallBack<MsgModel> ABrespanse = new ResultResCallBack<MsgModel>() {

            @Override
            public void onError(Call requestCall, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                response.getCode();
            }
        };

        OkHttpResUtils.post()
                .url(IP.SHARE_SHOP_SELF)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams("shopType", "3")
                .addParams("entranceFlag", "3")
                .build()
                .execute(ABrespanse);

    }


    /*
     * 分享
     */
    public final void showShare(String platform, String name, String imgUrl, String url) {
        // Shares through OnekeyShare to the given platform, and the title URL, link and site URL
        // all use the same share link.
        OnekeyShare oks = new OnekeyShare();
        // Names longer than 15 characters are cut to their first 14 plus six dots, so a
        // 20-character name becomes 14 characters and "......", while a 15-character name stays
        // whole.
        if (!TextUtils.isEmpty(name) && name.length() > 15) {
            name = name.substring(0, 14) + "......";
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ（新浪微博不需要标题）
        // text是分享文本，所有平台都需要这个字段
        oks.setTitle(name);
        oks.setTitleUrl(url);
        //如果商家没有简介设置默认值
        if (TextUtils.isEmpty(shopData.getWorkDescribe())) {
            // The shop's work description is the share text, with a fixed promotional line when it
            // is empty.
            oks.setText("我在卡兄卡弟上发布了我的店铺，进来看看吧~");
        } else {
            oks.setText(shopData.getWorkDescribe());
        }
        oks.setImageUrl(imgUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);
        // Only a completed share reaches shareSuccess; errors and cancels just show a toast.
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

    public final void trackShareEvent(String type) {
        DriverHomeFindAllDetailsModel.DataBean dataBean = shopData;
        if ((!dataBean.isVipCustomer() || !dataBean.isPreferred()) && (!dataBean.isVipCustomer() || dataBean.isPreferred()) && !dataBean.isVipCustomer()) {
            dataBean.isPreferred();
        }
        if (dataBean.getRepairTypeName() != null) {
            dataBean.getRepairTypeName().split(",");
        }
        if (dataBean.getRepairScopeName() != null) {
            dataBean.getRepairScopeName().split(",");
        }
    }

    /**
     * Derives a rank label: ordinary by default, "优选" for preferred, "置顶" for top VIP, and "置顶优选"
     * when both hold, because the last check overrides the earlier ones. For example, preferred
     * true and topVip false gives "优选".
     */
    public final void trackMerchantEvent(String from) {
        DriverHomeFindAllDetailsModel.DataBean dataBean = shopData;
        if (dataBean != null) {
            String rank = "普通商家";
            if (dataBean.isPreferred()) {
                rank = "优选";
            }
            if (dataBean.isTopVip()) {
                rank = "置顶";
            }
            if (dataBean.isPreferred() && dataBean.isTopVip()) {
                rank = "置顶优选";
            }
            // Overwrites the distance field using the shop coordinates and the stored Longitude
            // and Latitude, so intents sent afterwards carry this value instead of the intent
            // extra.
            distance = "" + AppUtils.getDistance(dataBean.getLocationX(), dataBean.getLocationY(), SharedPreferencesUtils.getInstances(this).getString("Longitude"), SharedPreferencesUtils.getInstances(this).getString("Latitude"));
            // MerchantClick is skipped when merchantRank is 0, the default when no rank extra
            // arrived; any other from value only updates distance.
            if (from.equals("MerchantClick")) {
                if (merchantRank != 0)
                    UmengTrackUtils.MerchantClick(this, dataBean.getUserId(), dataBean.getUserType(), rank, merchantRank, distance, dataBean.getAddress(), dataBean.getStarLevel(), dataBean.getTechnicalRating() + "", dataBean.getServiceRating() + "", dataBean.getCostRating() + "", dataBean.getIsActivation());
            } else if (from.equals("MerchantDetail")) {
                UmengTrackUtils.MerchantDetail(this, dataBean.getUserId(), dataBean.getUserType(), rank, merchantRank, distance, dataBean.getAddress(), dataBean.getStarLevel(), dataBean.getTechnicalRating() + "", dataBean.getServiceRating() + "", dataBean.getCostRating() + "", dataBean.getIsActivation());
            } else if (from.equals("MerchantErrorCorrectionClick")) {
                UmengTrackUtils.MerchantErrorCorrectionClick(this, dataBean.getUserId(), dataBean.getUserType(), rank, merchantRank, distance, dataBean.getAddress(), dataBean.getStarLevel(), dataBean.getTechnicalRating() + "", dataBean.getServiceRating() + "", dataBean.getCostRating() + "", dataBean.getIsActivation());
            } else if (from.equals("MerchantContactClick")) {
                // Only this event includes contactType, so callers set it just before calling.
                UmengTrackUtils.MerchantContactClick(this, dataBean.getUserId(), dataBean.getUserType(), rank, merchantRank, distance, dataBean.getAddress(), dataBean.getStarLevel(), dataBean.getTechnicalRating() + "", dataBean.getServiceRating() + "", dataBean.getCostRating() + "", dataBean.getIsActivation(), contactType);
            }
        }

    }

    public final void umone(int flag, String type) {
        // flag and type are passed straight through along with the current contactType.
        UmengTrackUtils.MerchantContactResult(this, contactType, flag, type);
    }

    public final void logRepairInfo(String type) {
        DriverHomeFindAllDetailsModel.DataBean dataBean = shopData;
        if (dataBean == null) {
            return;
        }
        if ((!dataBean.isVipCustomer() || !dataBean.isPreferred()) && (!dataBean.isVipCustomer() || dataBean.isPreferred()) && !dataBean.isVipCustomer()) {
            dataBean.isPreferred();
        }
        if (dataBean.getRepairTypeName() != null) {
            dataBean.getRepairTypeName().split(",");
        }
        if (dataBean.getRepairScopeName() != null) {
            dataBean.getRepairScopeName().split(",");
        }
    }

    public final void openCallPhoneActivity() {
        // contactType is set before tracking so the contact event is labelled as a phone contact;
        // the call screen then receives the shop data, type "2", the id, distance and rank.
        contactType = "电话";
        trackMerchantEvent("MerchantContactClick");
        startActivity(new Intent(DetailsRepairActivity.this, CallPhoneActivity.class).putExtra("data", shopData).putExtra("type", "2").putExtra("shopid", shopId).putExtra("distance", distance).putExtra("merchant_rank", merchantRank));
    }

    /**
     * Compares the loaded shop id with the stored "shopid". For the user's own shop, the bottom
     * action bar and the chat hint are hidden. It needs shopData to be loaded.
     */
    public final void updateBottomVisibility() {
        if (shopData.get_id().equals(SharedPreferencesUtils.getInstances(this).getString("shopid"))) {
            llBottom.setVisibility(View.GONE);
            findViewById(R.id.ll_hint).setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the appraise dialog only when the shop reports isAppraise, then clears needRefresh so
     * the next onRestart does not reload again.
     */
    public final void refreshAppraiseData() {
        if (appraiseHelper == null)
            appraiseHelper = new AppraiseDialog(this);
        if (shopData != null) {
            if (shopData.isAppraise())
                appraiseHelper.showAppraiseDialog(shopData);
        }
        needRefresh = false;
    }

}
