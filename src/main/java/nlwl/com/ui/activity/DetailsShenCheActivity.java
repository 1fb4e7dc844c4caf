/*
 * Shows one shop's detail page, with a star-filtered appraise list and actions to call, message,
 * share or send feedback. onCreate binds views, reads the intent extras, builds the vlayout
 * adapter chain and calls getData(true). The details reply fills shopData, then the page chains
 * into getListData for the first five appraisals. Most actions read shopData, are gated by
 * callPhoneEnabled and report to BuriedPointUtils or UmengTrackUtils. Calling is a two-step flow:
 * requestCallPhone may first show an invite-share dialog, and onRestart then closes that dialog
 * and opens CallPhoneActivity when the user returns from sharing.
 */
package nlwl.com.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import nlwl.com.ui.activity.niuDev.activity.CallPhoneActivity;
import nlwl.com.ui.activity.niuDev.adapter.AppraiseItemAdapter;
import nlwl.com.ui.activity.niuDev.adapter.AppraiseItemAdapter_five;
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

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class DetailsShenCheActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_distance)
    public TextView tvDistance;
    @BindView(R.id.tv_shop_describe)
    public TextView tvShopDescribe;
    @BindView(R.id.tagViewType)
    public CustomeTagGroupView tagViewType;
    @BindView(R.id.tv_ks)
    public TextView tvKs;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_contact)
    public TextView tvContact;
    @BindView(R.id.sv)
    public ScrollView sv;
    //appraise recyclerview
    public RecyclerView recyclerView;
    @BindView(R.id.ibt_details_shop_back)
    public ImageButton ibBack;
    @BindView(R.id.btn_details_shop_xq_gps)
    public ImageButton ibGps;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.ll_v3_shop_feedbacl)
    public LinearLayout llFeedbacl;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_details_im)
    public LinearLayout llIm;
//appraise adapter start
    /**
     * DelegateAdapter provides ViewTypes for ViewTypes Sharing
     */
    public DelegateAdapter delegateAdapter;
    public List<DelegateAdapter.Adapter> adapters;
    public VirtualLayoutManager layoutManager;

    public AppraiseItemAdapter appraiseAdapter;
    public AppraiseItemAdapter_five appraiseFiveAdapter;
//appraise adapter end

    public Dialog shareDialog,inviteDialog;
    //加载失败的显示，提示重新加载
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    /**
     * Details of the shop, set only by a successful getData reply. It stays null until then, so
     * the handlers that read it either check for null or are only reachable after the reply.
     */
    public DriverHomeFindAllDetailsModel.DataBean shopData;
    /**
     * Set in every onStart, so each start/stop cycle reports its own stay time rather than a
     * running total.
     */
    public long startTime;
    /**
     * Starts as the "distance" intent extra, but trackShopEvent overwrites it with a freshly
     * computed distance. Later uses, such as the feedback and call-phone intents, then send the
     * computed value.
     */
    public String distance;
    /**
     * Created on the first requestCallPhone and reused for every later call, so only one loading
     * dialog ever exists per page.
     */
    public DialogLoading loadingDialog = null;
    /**
     * Shop id from the "id" intent extra. It is sent as id to the details request and as companyId
     * to the appraise list request, and it is put into the share links.
     */
    public String shopId;
    /**
     * Read from the "shenceType" intent extra with default 0, and passed only to
     * AppraiseItemAdapter_five.
     */
    public int shenceType = 0;
    /**
     * Cleared when the details request answers with code 1. From then on, phone, feedback, share
     * and the private-message routing do nothing. It is never set back to true, so the page stays
     * in that state until it is recreated.
     */
    public boolean callPhoneEnabled = true;

    /**
     * Runs on the main thread for any String posted to the default EventBus while this page is
     * registered between onCreate and onDestroy. Only "ok" triggers a refresh, and it passes false
     * so the loading layout is not shown again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String event) {
        if (event.equals("ok")) {
            getData(false);
        }
    }

    /**
     * Must run after recyclerView is found in onCreate and before addAdapters, which fills the
     * adapters list and delegateAdapter created here.
     */
    public final void initAdapter(){
        adapters = new LinkedList<>();
        layoutManager = new VirtualLayoutManager(this);//VirtualLayoutManager 将管理视图排列
        recyclerView.setLayoutManager(layoutManager);
        // Gives the list its own recycled view pool. The cap below only applies to view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        // With false, the item types of the sub-adapters are not treated as consistent, so
        // DelegateAdapter maps each sub-adapter's types to its own view types.
        delegateAdapter = new DelegateAdapter(layoutManager, false);//DelegateAdapter 将负责所有View type的分配和View holder的实例化
        recyclerView.setAdapter(delegateAdapter);
    }
    /**
     * From the "merchant_rank" intent extra. The default 0 makes trackShopEvent skip the
     * MerchantClick report.
     */
    public int merchantRank = 0;
    /**
     * Initial star level handed to AppraiseItemAdapter, alongside the page size of 5 that
     * getListData also requests.
     */
    public String defaultStarLevel="5";
    /**
     * Needs initAdapter first, and it must run before getData. The details reply calls
     * appraiseFiveAdapter.setDetailsModel, and the list reply uses appraiseAdapter, so either
     * adapter being null would crash there.
     */
    public final void addAdapters() {
        // The shop id, distance and merchantRank passed here are the values at construction time.
        // This is why onCreate reads the intent extras before this call.
        appraiseAdapter = new AppraiseItemAdapter(mActivity, new LinearLayoutHelper() , 5, shopId,this,defaultStarLevel,distance,merchantRank,"商家详情页");
        appraiseFiveAdapter  = new AppraiseItemAdapter_five(mActivity, new LinearLayoutHelper(), null,distance,shenceType,merchantRank);

        // The order of views is the add order.
        adapters.add(appraiseFiveAdapter);
        // appraiseFiveAdapter was added first, so the adapter fed by setDetailsModel renders above
        // the appraise list.
        adapters.add(appraiseAdapter);

        delegateAdapter.setAdapters(adapters);//按添加顺序排列
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Overrides a superclass hook. It reloads only the first page of five for the chosen star
     * filter and does not re-fetch the shop details.
     */
    @Override
    public void clickAppraiseType(String starGrade) {
        getListData(starGrade);
    }

    /**
     * With loading true (the first load from onCreate), the page shows the loading layout and
     * chains into getListData("0"). That callback, not this one, hides the layout on success. With
     * loading false (the EventBus and onRestart refreshes), the list is left alone and only a
     * pending appraise prompt is shown. With no network or no stored key, it returns quietly and
     * the page keeps its previous content.
     */
    public void getData(boolean loading) {
        if(!NetUtils.isConnected(mActivity)){
            return;
        }
        String key1 = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key1)) {
            return;
        }
        if (loading)
            llLoading.showLoading();
        // companyType is fixed at "5", the same value the share links and shareSuccess send as the
        // shop type.
        OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL_DEATILS_TWO)
                .addParams("key", key1)
                .addParams("id", shopId)
                .addParams("companyType", "5")
                .build()
                .execute(new ResultResCallBack<DriverHomeFindAllDetailsModel>() {
                    // Errors are only logged and the content is shown. shopData stays as it was,
                    // which is null on the first load, so the null-guarded actions do nothing.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        llLoading.showContent();
                    }

                    @Override
                    public void onResponse(final DriverHomeFindAllDetailsModel response, int id) {
                        // The order matters. initData and updateBottomBar need shopData set, and
                        // trackShopEvent recomputes distance before the adapters are updated.
                        if (response.getCode() == 0 && response.getData() != null) {
                            shopData = response.getData();
                            initData();
                            updateBottomBar();
                            trackShopEvent("MerchantClick");
                            appraiseFiveAdapter.setDetailsModel(response);
                            // Only the first load fetches the list here. On later refreshes the
                            // list already shown, with whatever star filter was chosen, is kept.
                            if (loading)
                            getListData("0");
                            else {
                            // appraiseRefreshPending is cleared by loadAppraiseData, so the prompt
                            // is shown at most once per time the flag is set.
                            if (appraiseRefreshPending) {
                                loadAppraiseData();
                            }
                        }
                            //获取图片
                            String images = shopData.getImages();
                            // Keeps the first comma-separated entry as a relative image path. For
                            // example, "a.jpg,b.jpg" gives "a.jpg".
                            if (images != null) {
                                String[] split1 = images.split(",");
                                // This check matters: "," splits to an empty array because
                                // trailing empty strings are dropped, so split1[0] would throw. An
                                // empty images string splits to [""] and gives "".
                                if (split1.length > 0) {
                                    shopImageUrl = split1[0];
                                }
                            }
                        }else if(response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                            // A reply carrying the server's no-permission message ends the session
                            // through DataError.exitApp, whatever the code.
                            DataError.exitApp(mActivity);
                        }else if (response.getCode() == 1){
                            if(!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.showToastLong(mActivity,response.getMsg());
                            }
                            // A code 1 reply shows its message and disables the page's actions
                            // through callPhoneEnabled. Because getListData is not called on this
                            // path, the content is shown directly.
                            callPhoneEnabled=false;
                            llLoading.showContent();
                        }
                    }
                });
    }


    /**
     * Relative path of the shop's first image, filled by getData. The WeChat share sends it as is,
     * while the Moments share prefixes IP.IP_IMAGE.
     */
    public String shopImageUrl= "";
    /**
     * Set when the user taps share in the invite dialog from requestCallPhone. onRestart uses it
     * to tell that the user is coming back from that share.
     */
    public boolean inviteShowing=false;
    /**
     * Always requests page 1 with 5 items. starLevelType is the star filter, "0" on the first load. Unlike
     * getData, a missing key exits the app.
     */
    public void getListData(String starLevelType){
        // Because it exits on a missing key, a filter tap with no session logs the user out
        // instead of failing silently.
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_APPRAISE_SHOP_LIST_V1)
                .addParams("key",key).addParams("companyId",shopId+"")
                .addParams("pageId", "1").addParams("pageSize","5")
                .addParams("starLevelType",starLevelType+"")
                .build().execute(new ResultResCallBack<ShopAppraiseListResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                llLoading.showContent();
            }

            @Override
            public void onResponse(ShopAppraiseListResponse response, int id) {
                // Any code other than 0 only logs the message. The adapter keeps its previous
                // rows, so a failed filter change leaves the old list on screen.
                if (response.getCode() == 0) {
                    if(response.getData()!=null)
                    {
                        // Needs a non-empty result list to replace the rows. An empty or missing
                        // list switches the adapter to its empty placeholder, so a filter with no
                        // matches clears the old rows. The total count and the shopData loaded by
                        // getData go along with the rows.
                        if (response.getCode() == 0 && response.getData()!=null&&response.getData().getPageInfo()!=null
                                &&response.getData().getPageInfo().getResult()!=null
                                && !response.getData().getPageInfo().getResult().isEmpty())
                            appraiseAdapter.replaceData(response.getData().getPageInfo().getResult(),response.getData().getHeaderTitle(),response.getData().getPageInfo().getCount(),shopData);
                        else {
                            appraiseAdapter.showEmptyPlaceholder();
                        }
                    }

                } else {
                    LogUtils.e(response.getMsg());
                }
                // Runs on every reply, success or not. It ends the loading state that
                // getData(true) started.
                llLoading.showContent();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Start of the stay-time window measured in onStop.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports the time since the last onStart. For example, a start at 10,000 ms and a stop at
        // 25,000 ms report 15,000 ms.
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetailPage_View", "view", System.currentTimeMillis() - startTime);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything can post. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_details_shopc_car);
        // On KitKat the status and navigation bars are made translucent and tinted white. On
        // Lollipop and later the translucent flags are cleared again, the layout is extended under
        // the status bar, and the status bar is painted transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.white);
            tintManager.setNavigationBarTintResource(R.color.white);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // Must come before any use of the @BindView fields, including llLoading in getData.
        ButterKnife.bind(this);
        // The extras are read before addAdapters because that method passes them into the adapter
        // constructors.
        distance = getIntent().getStringExtra("distance");
        shopId = getIntent().getStringExtra("id");
        shenceType = getIntent().getIntExtra("shenceType",0);
        merchantRank = getIntent().getIntExtra("merchant_rank", 0);
        // Not bound by ButterKnife, so it is looked up by hand before initAdapter sets its layout
        // manager and adapter.
        recyclerView = (RecyclerView) findViewById(R.id.appraise_recyclerview);
        //adapter
        initAdapter();
        // The order initAdapter, addAdapters, getData(true) is required. Each step uses objects
        // created by the one before it.
        addAdapters();
        // true shows the loading layout and starts the first appraise list load once the details
        // arrive.
        getData(true);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning with the invite dialog still open after tapping share counts as a finished
        // share. The page closes the dialog, logs the share with shareShopSuccess and opens the
        // call screen. The && keeps inviteDialog from being read unless inviteShowing was set.
        if(inviteShowing && inviteDialog.isShowing()){
            inviteShowing = false;
            inviteDialog.dismiss();
            shareShopSuccess();
            openCallPhoneActivity();
        }
        // Re-fetches the details without the loading layout. getData then shows the appraise
        // prompt because the flag is still set.
        if (appraiseRefreshPending) {
            getData(false);
        }
    }

    /**
     * Runs after every successful details load. It re-attaches the phone listener and may reveal
     * the private-message button, but it never hides that button again.
     */
    public final void initData() {
        if (shopData != null) {
            llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at click time, so a later code 1 reply also disables a
                    // listener that is already attached.
                    if (callPhoneEnabled) {
                        requestCallPhone("4");
                        checkShopScope("电话");
                    }
                }
            });
            // The message entry is shown only when the stored imSwitch is on, the shop is not
            // banned, and it either allows private messages or is a top VIP.
            if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("imSwitch") && !shopData.isBanned() && (shopData.isPrivateMessageButtonState() || shopData.isTopVip())) {
                llIm.setVisibility(View.VISIBLE);
                // The hint dot stays until the user first opens a private chat, which stores
                // isHint as true.
                if (!SharedPreferencesUtils.getInstances(mActivity).getBoolean("isHint")) {
                    findViewById(R.id.iv_details_shop_hint).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Back always works. Feedback, share and chat check callPhoneEnabled so that they do nothing
     * after a code 1 details reply.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_details_shop_back:// 返回
                finish();
                break;
            case R.id.ll_v3_shop_feedbacl:// 纠错
                if (callPhoneEnabled) {
                    Intent intentFeedback = new Intent(mActivity, FeedbackActivity.class);
                    intentFeedback.putExtra("shopId", shopId);
                    intentFeedback.putExtra("distance", distance);
                    intentFeedback.putExtra("merchant_rank", merchantRank);
                    // Passes shopData, which may still be null if the details never loaded.
                    intentFeedback.putExtra("data", shopData);
                    startActivity(intentFeedback);
                    trackShopEvent("MerchantErrorCorrectionClick");
                }
                break;
            case R.id.btn_details_shop_xq_gps://分享
                if (callPhoneEnabled) {
                    secondCarShare();
                }
                break;
            // The contact tracking below runs even when the chat is blocked. trackShopEvent does
            // nothing while shopData is null, but umone still reports result 1 with contactType
            // "私信".
            case R.id.ll_details_im://私信
            {
                if (callPhoneEnabled) {
                    if (shopData == null) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "0");
                    RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, shopData.getUserId(), bundle);
                    checkShopScope("私信");
                    // Storing isHint and hiding the dot here keeps the hint from coming back,
                    // because initData checks the same preference.
                    SharedPreferencesUtils.getInstances(mActivity).putBoolean("isHint", true);
                    findViewById(R.id.iv_details_shop_hint).setVisibility(View.GONE);
                }
                contactType="私信";
                trackShopEvent("MerchantContactClick");
                umone(1,"");
            }
            break;
        }
    }

    /**
     * Builds the bottom share sheet. It needs shopData both for the image and because
     * shareClickListener reads shopData without a null check.
     */
    public final void secondCarShare() {
        if (shopData == null)
            return;
        if (shopData.getImages() != null) {
            // Uses the first comma-separated image, with the same split rule as in getData. Only
            // the QQ branch uses the resulting shareImageUrl.
            final String[] split = shopData.getImages().split(",");
            shareImageUrl = IP.IP_IMAGE + split[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
        }
        // A new dialog is built on every tap. The shareDialog field always refers to the newest
        // one, which the listener dismisses.
        shareDialog = new Dialog(mActivity, R.style.dialogCustomer);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_share, null);
        root.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        root.findViewById(R.id.iv_share_wx).setOnClickListener(shareClickListener);
        root.findViewById(R.id.iv_share_pyq).setOnClickListener(shareClickListener);
        root.findViewById(R.id.iv_share_qq).setOnClickListener(shareClickListener);
        shareDialog.setContentView(root);
        Window dialogWindow = shareDialog.getWindow();
        shareDialog.setCanceledOnTouchOutside(true);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.share_anim_style);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // A negative y offset shifts the sheet from the bottom edge by 100 px in the window's
        // gravity coordinates.
        lp.y = -100;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        lp.width = width;
        // The height is 195 dp plus the navigation bar when one is shown. For example, at density
        // 3 with a 126 px bar, that is 585 + 126 = 711 px.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }

    /**
     * When true, the next successful getData(false) shows the appraise dialog through
     * loadAppraiseData, and onRestart triggers that refresh.
     */
    public boolean appraiseRefreshPending=false;
    public String shareImageUrl = IP.IP_IMAGE+"/lanaer.png";
    /**
     * Fallback title used when the shop's company name is empty. Once replaced by a name it stays
     * replaced, because this is a field.
     */
    public String shareTitle = "审车";
    /**
     * Attached only to the buttons of the sheet built by secondCarShare, which returns early while
     * shopData is null. The buried-point channel is "1" for WeChat friends, "2" for Moments and
     * "3" for QQ.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(shopData.getCompanyName()))
                shareTitle = shopData.getCompanyName();
            switch (v.getId()) {
                case R.id.iv_share_wx://微信好友
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "1");
                    // WeChat friends go through ShareUtils with the relative shopImageUrl. Only a
                    // completed share reports shareSuccess.
                    ShareUtils.showShare(mActivity, Wechat.NAME, shareTitle, null, shopImageUrl, IP.ip_server_share + "usercompany/share?companyType=5&id=" + shopId,"5", shopId, new ShareUtils.ShowResult() {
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
                case R.id.iv_share_pyq://微信朋友圈
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "2");
                    // Moments and QQ go through showShare, whose callback also reports
                    // shareSuccess. Moments prefixes IP.IP_IMAGE to the relative path, while QQ
                    // uses shareImageUrl, which already carries the prefix.
                    showShare(WechatMoments.NAME, shareTitle, IP.IP_IMAGE + shopImageUrl, IP.ip_server_share + "usercompany/share?companyType=5&id=" + shopId);
                    recordShopScope("朋友圈");
                    break;
                case R.id.iv_share_qq://QQ好友
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel", "3");
                    showShare(QQ.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=5&id=" + shopId);
                    recordShopScope("QQ");
                    break;
                case R.id.btn_cancel:
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    break;
            }
        }
    };

    //分享软件成功
    public void shareSuccess() {
        // Best-effort report of a finished share. With no network or no key it skips quietly, and
        // the reply is ignored either way.
        if(!NetUtils.isConnected(mActivity)){
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Sends the stored user id, type and phone with shopType "5" and entranceFlag "3".
        OkHttpResUtils.post().url(IP.SHARE_SHOP_SELF)
                .addParams("key", key)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams("shopType","5")
                .addParams("entranceFlag", "3")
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

    public final void showShare(String platform, String shareTitles, String imgurl, String links) {
        OnekeyShare oks = new OnekeyShare();
        // This local copy shadows the field, so the truncation below never changes shareTitle for
        // later shares.
        String shareTitle = shareTitles;
        //超过15字，显示....
        if (!TextUtils.isEmpty(shareTitle) && shareTitle.length() > 15) {
            // Titles longer than 15 characters keep the first 14 and add six dots. For example, a
            // 20-character name becomes 14 characters plus "......".
            shareTitle = shareTitle.substring(0, 14) + "......";
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(links);
        // Uses the shop's work description as the share text and falls back to a fixed line when
        // it is empty. This requires shopData to be non-null.
        if (TextUtils.isEmpty(shopData.getWorkDescribe())) {
            oks.setText("我在示例车友上发布了我的店铺，进来看看吧~");
        } else {
            oks.setText(shopData.getWorkDescribe());
        }
        oks.setImageUrl(imgurl);
        oks.setUrl(links);
        oks.setComment("");
        oks.setSiteUrl(links);
        // Like the ShareUtils path, only onComplete reports shareSuccess. Errors and cancels only
        // show a toast.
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
        //启动分享界面
        oks.show(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The final MerchantDetail report runs before EventBus unregisters. It does nothing when
        // shopData never loaded.
        trackShopEvent("MerchantDetail");
        EventBus.getDefault().unregister(this);
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Back_Click", "click");
        if(shopData!=null){
            String paySp[] =null;
            if((shopData.isVipCustomer()&&shopData.isPreferred())||(!shopData.isVipCustomer()&&shopData.isPreferred()))
            {
            }else if(shopData.isVipCustomer()&&!shopData.isPreferred()){
            }else if(!shopData.isVipCustomer()&&!shopData.isPreferred()){
            }
            String checkScopeName=shopData.getCheckScopeName();
            if (checkScopeName != null) {
                paySp=checkScopeName.split(",");
            }
        }
    }

    /**
     * Called only after shopData is set by getData. The bottom bar is hidden when the stored
     * "shopid" equals this shop's _id, so the viewer's own shop shows no contact bar or hint. A
     * missing stored id compares unequal and shows the bar.
     */
    public final void updateBottomBar() {
        // The local userId holds shopData.get_id(), and the local shopId shadows the field.
        // Neither the field nor the intent id takes part in this comparison.
        String userId = shopData.get_id();
        String shopId = SharedPreferencesUtils.getInstances(this).getString("shopid");
        if(!userId.equals(shopId)){
            llBottom.setVisibility(View.VISIBLE);
        }else {
            llBottom.setVisibility(View.GONE);
            findViewById(R.id.iv_details_shop_hint).setVisibility(View.GONE);
        }
    }

    public final void checkShopScope(String callType) {
        if(shopData==null)
            return;
        if((shopData.isVipCustomer()&&shopData.isPreferred())||(!shopData.isVipCustomer()&&shopData.isPreferred())){
        }else if(shopData.isVipCustomer()&&!shopData.isPreferred()){
        }else if(!shopData.isVipCustomer()&&!shopData.isPreferred()){
        }
        String checkScopeName=shopData.getCheckScopeName();
        String paySp[] =null;
        if (checkScopeName != null) {
            paySp=checkScopeName.split(",");
        }
    }

    /**
     * Unlike checkShopScope, there is no null guard. It is only called from the share listener,
     * which runs after secondCarShare has checked shopData.
     */
    public final void recordShopScope(String buryPoint) {
        String paySp[] =null;
        if((shopData.isVipCustomer()&&shopData.isPreferred())||(!shopData.isVipCustomer()&&shopData.isPreferred()))
        {
        }else if(shopData.isVipCustomer()&&!shopData.isPreferred()){

        }else if(!shopData.isVipCustomer()&&!shopData.isPreferred()){

        }
        String checkScopeName=shopData.getCheckScopeName();
        if (checkScopeName != null) {
            paySp=checkScopeName.split(",");
        }
    }

    /**
     * 请求打电话返回的信息
     */
    public void requestCallPhone(String type) {
        // Unlike the other requests on this page, a missing network is shown to the user, because
        // this path runs straight from a tap.
        if(!NetUtils.isConnected(mActivity)){
            ToastUtils.showToastLong(mActivity,"网络连接失败");
            return;
        }
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        final String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        if (TextUtils.isEmpty(key)||TextUtils.isEmpty(userId)) {
            DataError.exitApp(mActivity);
        }
        // Created once and reused for every call. Both callbacks dismiss it, so it is never left
        // open after a reply.
        if(loadingDialog == null){
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }
        // type is "4" from the phone button. The reply decides between the invite-share dialog and
        // the call screen.
        OkHttpResUtils.post().url(IP.SHOP_CALL_PHONE_SHARE)
                .addParams("key", key)
                .addParams("userId", userId)
                .addParams("type", type)
                .build().execute(new ResultResCallBack<ShopCallPhoneModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and connection failures get fixed messages. Any other exception shows
                // its own message, and "" + avoids passing a null message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity,"网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity,"网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity,e.getMessage() + "");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(final ShopCallPhoneModel model, int id) {
                loadingDialog.dismiss();
                if (model.getCode() == 0) {
                    // When the reply enables sharing, the call screen is deferred. It opens only
                    // from onRestart, after the user taps share and comes back. Otherwise it opens
                    // at once.
                    if(model.getData().isEnable()){
                        inviteDialog = DialogShopShareUtils.showAlert(mActivity, model.getData().getDialogTitle(), new DialogShopShareUtils.ShareInterface() {
                            @Override
                            public void share() {
                                // Set before the share starts, so that onRestart sees it when the
                                // share app hands control back.
                                inviteShowing = true;
                                ShareLogUtils.shareRequest(model.getData().get_id(),"1","1",null,null,
                                        SharedPreferencesUtils.getInstances(mActivity).getString("key"));
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Vehicle_Inspection", "StoreDetail_Forshare_Click", "Click");
                                // isApplet picks between the mini-program and the link invite
                                // share. Both go to WeChat, and both close the invite dialog on
                                // completion.
                                if(model.getData().isApplet()){
                                    ShareUtils.showInviteAppletsShare(mActivity, Wechat.NAME, model.getData().getTitle(),
                                            "赶紧去注册，咱俩都有钱！", model.getData().getImgUrl(), model.getData().getShareUrl(), new ShareUtils.ShowResult() {
                                                @Override
                                                public void onComplete() {
                                                    if(inviteDialog != null && inviteDialog.isShowing())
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
                                }else {
                                    ShareUtils.showInviteShare(mActivity, Wechat.NAME, model.getData().getTitle(),
                                            "赶紧去注册，咱俩都有钱！", model.getData().getImgUrl(), model.getData().getShareUrl(), new ShareUtils.ShowResult() {
                                                @Override
                                                public void onComplete() {
                                                    if(inviteDialog != null && inviteDialog.isShowing())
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
                    }else{
                        // Sharing is not enabled in the reply, so the call screen opens directly.
                        openCallPhoneActivity();
                    }
                }else if(model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")){
                    DataError.exitApp(mActivity);
                }else if (model.getCode() == 1){
                    // Code 1 shows the server message. ""+ turns a null message into "null" rather
                    // than throwing.
                    ToastUtils.showToastShort(mActivity,""+model.getMsg());
                }
            }
        });
    }

    /**
     * contactType is set before trackShopEvent because the MerchantContactClick report sends it.
     */
    public final void openCallPhoneActivity() {
        contactType="电话";
        trackShopEvent("MerchantContactClick");
        startActivity(new Intent(this, CallPhoneActivity.class).putExtra("data", shopData).
                putExtra("distance", distance).putExtra("merchant_rank", merchantRank).
                putExtra("type","4").putExtra("shopid",shopId));
    }
    public void shareShopSuccess(){
        if(!NetUtils.isConnected(mActivity)){
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Fire-and-forget log with platform "1". No callback is given, so the result is not
        // handled.
        if(!TextUtils.isEmpty(key)){
            OkHttpResUtils.post().url(IP.SHOP_CALL_PHONE_SHARE_LOG)
                    .addParams("key", key)
                    .addParams("platform", "1").build().execute(null);
        }
    }
    /**
     * Contact channel for the latest contact report: "私信" after the chat button, "电话" before the
     * call screen.
     */
    public String contactType="";
    /**
     * Forwards the current contactType together with the given result and causes.
     */
    public final void umone(int result,String causes){
        UmengTrackUtils.MerchantContactResult(this,contactType,result,causes);
    }
    /**
     * Does nothing until shopData is loaded. Each event sends the same shop fields plus a type
     * label and the recomputed distance, and MerchantContactClick also sends contactType.
     */
    public final void trackShopEvent(String eventName){
        if(shopData != null){
            // The label is worked out in three steps. Preferred alone gives "优选", and neither flag
            // gives "普通商家". Top VIP alone overrides to "置顶", and both flags give "置顶优选".
            String type = shopData.isPreferred() ? "优选" : "普通商家";
            type = shopData.isTopVip() ? "置顶" : type;
            type = shopData.isPreferred() && shopData.isTopVip() ? "置顶优选" : type;
            // Recomputes the distance from the shop's coordinates and the stored
            // Longitude/Latitude and overwrites the field. Later intents and reports therefore use
            // this value instead of the intent extra.
            distance = "" + AppUtils.getDistance(shopData.getLocationX(), shopData.getLocationY()
                    , SharedPreferencesUtils.getInstances(this).getString("Longitude")
                    , SharedPreferencesUtils.getInstances(this).getString("Latitude"));
            if(eventName.equals("MerchantClick")){
                // MerchantClick is reported only when the page was opened with a non-zero
                // merchant_rank.
                if(merchantRank != 0){
                    UmengTrackUtils.MerchantClick(this,
                            shopData.getUserId(),
                            shopData.getUserType(),
                            type,
                            merchantRank ,
                            distance ,
                            shopData.getAddress(),
                            shopData.getStarLevel(),
                            shopData.getTechnicalRating() + "",
                            shopData.getServiceRating() + "",
                            shopData.getCostRating() + "",
                            shopData.getIsActivation());
                }
            }else if(eventName.equals("MerchantDetail")){
                UmengTrackUtils.MerchantDetail(this,
                        shopData.getUserId(),
                        shopData.getUserType(),
                        type,
                        merchantRank ,
                        distance ,
                        shopData.getAddress(),
                        shopData.getStarLevel(),
                        shopData.getTechnicalRating() + "",
                        shopData.getServiceRating() + "",
                        shopData.getCostRating() + "",
                        shopData.getIsActivation());
            }else if(eventName.equals("MerchantErrorCorrectionClick")){
                UmengTrackUtils.MerchantErrorCorrectionClick(this,
                        shopData.getUserId(),
                        shopData.getUserType(),
                        type,
                        merchantRank ,
                        distance ,
                        shopData.getAddress(),
                        shopData.getStarLevel(),
                        shopData.getTechnicalRating() + "",
                        shopData.getServiceRating() + "",
                        shopData.getCostRating() + "",
                        shopData.getIsActivation());
            }else if(eventName.equals("MerchantContactClick")){
                UmengTrackUtils.MerchantContactClick(this,
                        shopData.getUserId(),
                        shopData.getUserType(),
                        type,
                        merchantRank ,
                        distance ,
                        shopData.getAddress(),
                        shopData.getStarLevel(),
                        shopData.getTechnicalRating() + "",
                        shopData.getServiceRating() + "",
                        shopData.getCostRating() + "",
                        shopData.getIsActivation(),
                contactType);
            }
        }
    }
    /**
     * Created on first use and then reused, so repeated refreshes do not build new dialogs.
     */
    public AppraiseDialog appraiseHelperTemp;
    /**
     * Called from getData only while appraiseRefreshPending is set. The prompt appears only if the
     * shop's isAppraise is true.
     */
    public final void loadAppraiseData(){
        if(appraiseHelperTemp == null){
            appraiseHelperTemp = new AppraiseDialog(this);
        }
        if(shopData != null && shopData.isAppraise()){
                appraiseHelperTemp.showAppraiseDialog(shopData);
        }
        // Cleared whether or not the prompt was shown, so onRestart and the next getData(false) do
        // not repeat it.
        appraiseRefreshPending=false;
    }

}
