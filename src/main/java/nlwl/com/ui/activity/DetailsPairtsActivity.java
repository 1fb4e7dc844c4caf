/*
 * Shows the detail page of one parts shop: it loads the shop's details and first page of reviews,
 * and handles contact, error-correction and share actions for that shop. onCreate reads the shop
 * id, distance and rank from the Intent, sets up a two-section list, then getData fetches the shop
 * into shopData, which nearly every later method reads. The phone button does not dial straight
 * away: requestPhoneShare asks the server whether an invite share must come first, and onRestart
 * finishes that path once the user returns from sharing. The flag callEnabled, cleared when the
 * server answers with code 1, gates every contact and share button, and lifecycle callbacks send
 * tracking events built from shopData.
 */
package nlwl.com.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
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
import nlwl.com.ui.activity.niuDev.adapter.AppraiseItemAdapter_four;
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
 * Activity for one shop's detail page; it also listens for its own view clicks and receives
 * review-filter clicks through clickAppraiseType.
 */
public class DetailsPairtsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.ib_gps)
    public ImageButton ibGps;
    @BindView(R.id.ib_share)
    public ImageButton ibShare;
    @BindView(R.id.sv)
    public ScrollView sv;
    @BindView(R.id.textView2)
    public TextView textView2;
    @BindView(R.id.tv_shop_describe)
    public TextView tvShopDescribe;
    @BindView(R.id.tv_distance)
    public TextView tvDistance;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tagViewBrand)
    public CustomeTagGroupView tagViewBrand;
    @BindView(R.id.ll_feedbacl)
    public LinearLayout llFeedbacl;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.llIM)
    public LinearLayout llIm;
    @BindView(R.id.tv_contact)
    public TextView tvContact;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_pairts_brand)
    public TextView tvPairtsBrand;
    @BindView(R.id.tagViewType)
    public CustomeTagGroupView tagViewType;
    @BindView(R.id.tv_pairts_type)
    public TextView tvPairtsType;

    /**
     * Shop returned by the last successful getData; null until then, so handlers that read it must
     * run after that response or check for null first.
     */
    public DriverHomeFindAllDetailsModel.DataBean shopData;
    /**
     * Starts as the "distance" Intent extra, but recordEvent overwrites it with a distance
     * computed from the shop's coordinates and the stored location, so later Intents carry the
     * recomputed value.
     */
    public String distance;
    /**
     * Id of the shop shown, from the "id" Intent extra; sent with the detail, review and share
     * requests and put in the share links.
     */
    public String shopId;
    public RecyclerView recyclerView;

    /**
     * Combines the section adapters in adapters so the one RecyclerView shows the shop section and
     * the review section in a single scroll.
     */
    public DelegateAdapter delegateAdapter;
    public List<DelegateAdapter.Adapter> adapters;
    public VirtualLayoutManager layoutManager;

    /**
     * Review section; it is given this activity, and its filter clicks come back through
     * clickAppraiseType.
     */
    public AppraiseItemAdapter appraiseAdapter;
    /**
     * Created lazily by showAppraise and reused for later prompts.
     */
    public AppraiseDialog appraiseDialog;
    /**
     * Top section of the list; it renders the detail model passed to it after each successful
     * getData.
     */
    public AppraiseItemAdapter_four appraiseAdapterFour;

    /**
     * Sets up the window, reads the Intent, builds the list and starts the first load with the
     * loading view shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first load so an "ok" event can trigger a refresh; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_details_pairts);
        // On KitKat and later the status and navigation bars get a white tint; the Lollipop branch
        // below then clears the translucent flags again and draws a transparent status bar over a
        // layout that extends beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager barHelper = new SystemBarTintManager(this);
            barHelper.setStatusBarTintEnabled(true);
            barHelper.setNavigationBarTintEnabled(true);
            barHelper.setStatusBarTintResource(R.color.white);
            barHelper.setNavigationBarTintResource(R.color.white);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);  //取消设置透明
                //布局延伸到状态栏下方
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);  //设置透明
            }
        }
        // Binding must come after setContentView, because the bound views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);

        // Missing extras give null for the strings and 0 for the two ints; a merchantRank of 0
        // later stops the MerchantClick event from being sent.
        distance = this.getIntent().getStringExtra("distance");
        shopId = this.getIntent().getStringExtra("id");
        sourceType = this.getIntent().getIntExtra("shenceType", 0);
        merchantRank = this.getIntent().getIntExtra("merchant_rank", 0);

        // initAdapter must run before addAdapters, since addAdapters adds its sections to the list
        // and DelegateAdapter that initAdapter creates, and both must run before getData, whose
        // response calls into appraiseAdapterFour.
        recyclerView = findViewById(R.id.recyclerView);
        initAdapter();
        addAdapters();
        // true shows the loading view and, on success, loads the unfiltered first page of reviews.
        getData(true);

        // The phone row asks the server first with type "1"; requestPhoneShare then either shows
        // an invite dialog or opens the call screen.
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callEnabled) {
                    requestPhoneShare("1");
                    normalizeShopTags("电话");
                }

            }
        });

    }

    /**
     * Delivered on the main thread, so getData can touch views directly; only the message "ok"
     * triggers a silent reload without the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String message) {
        if (message.equals("ok")) {
            getData(false);
        }
    }

    /**
     * Creates the list's layout manager and the DelegateAdapter that addAdapters fills.
     */
    public final void initAdapter() {
        adapters = new LinkedList<>();
        layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in a pool owned by this list.
        viewPool.setMaxRecycledViews(0, 10);

        // The false argument tells DelegateAdapter that its sections do not share view types.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Creates both section adapters; the review adapter receives companyType, distance and
     * merchantRank as they are at this point, before any server data.
     */
    public final void addAdapters() {
        final List<DelegateAdapter.Adapter> tempAdapter = new ArrayList<>();
        appraiseAdapter = new AppraiseItemAdapter(mActivity, new LinearLayoutHelper(),
                5, shopId, this,
                companyType, distance, merchantRank, "商家详情页");
        appraiseAdapterFour = new AppraiseItemAdapter_four(mActivity,
                new LinearLayoutHelper(), null, distance, sourceType, merchantRank);
        // Insertion order sets screen order: the shop section comes first, then the reviews.
        adapters.add(appraiseAdapterFour);
        adapters.add(appraiseAdapter);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Decides whether the private-message button shows; it needs shopData and does nothing before
     * the first successful load.
     */
    public final void initData() {
        if (shopData != null) {

            // The button shows only when the stored "imSwitch" preference is on, the shop is not
            // banned, and it allows private messages or is a top VIP; for example a top VIP with
            // private messages off still gets the button.
            if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("imSwitch")
                    && !shopData.isBanned()
                    && (shopData.isPrivateMessageButtonState() ||
                    shopData.isTopVip())) {
                llIm.setVisibility(View.VISIBLE);
                // The hint badge stays until the user opens a private chat once, which stores
                // "isHint" as true.
                if (!SharedPreferencesUtils.getInstances(mActivity).getBoolean("isHint")) {
                    findViewById(R.id.ivHint).setVisibility(View.VISIBLE);
                }

            }

        }
    }

    /**
     * showLoading is true only for the first load. The method hides the loading view and returns
     * without a request when the device is offline or no key is stored.
     */
    public void getData(final boolean showLoading) {
        if (showLoading) {
            llLoading.showLoading();
        }

        if (!NetUtils.isConnected(mActivity)) {
            llLoading.showContent();
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            llLoading.showContent();
            return;
        }

        // Asks for the shop details with companyType "2"; all UI work happens in the callbacks
        // below.
        OkHttpResUtils.post()
                .url(IP.DRIVER_HOME_FINDE_ALL_DEATILS_TWO)
                .addParams("key", key)
                .addParams("id", shopId)
                .addParams("companyType", "2")
                .build()
                .execute(new ResultResCallBack<DriverHomeFindAllDetailsModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                        llLoading.showContent();


                    }

                    @Override
                    public void onResponse(DriverHomeFindAllDetailsModel pModel, int id) {
                        // Only code 0 with a data body counts as success; any other code leaves
                        // shopData at its previous value.
                        if (pModel.getCode() == 0 && pModel.getData() != null) {

                            shopData = pModel.getData();
                            initData();
                            updateBottomBar();

                            recordEvent("MerchantClick");
                            appraiseAdapterFour.setDetailsModel(pModel);
                            // A first load goes on to fetch reviews, and that request's callback
                            // hides the loading view; a reload only shows the review prompt when
                            // needsRefresh is set.
                            if (showLoading) {

                                getListData("0");

                            } else {
                                if (needsRefresh) {
                                    showAppraise();
                                }
                            }

                            // Keeps the first comma-separated image for sharing, e.g.
                            // "a.jpg,b.jpg" gives "a.jpg"; the length check matters because a
                            // string of only commas splits into an empty array.
                            if (shopData.getImages() != null) {
                                String[] imageUrl = shopData.getImages().split(",");

                                if (imageUrl.length > 0) {
                                    ImageUrl = imageUrl[0];
                                }
                            }

                        } else {
                            // The "无权限访问!" message sends the user out through DataError.exitApp.
                            if (pModel != null && pModel.getMsg() != null && pModel.getMsg().equals("无权限访问!")) {
                                llLoading.showContent();
                                DataError.exitApp(mActivity);
                            } else if (pModel.getCode() == 1) {
                                if (!TextUtils.isEmpty(pModel.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, pModel.getMsg());
                                }

                                // Code 1 disables the phone, private-message, error-correction and
                                // share buttons for the rest of this page's life, since nothing in
                                // the class sets callEnabled back to true.
                                callEnabled = false;
                                llLoading.showContent();
                            }
                        }

                    }
                });

    }


    /**
     * Handles the private-message, error-correction, share and back buttons; each action except
     * back is skipped once callEnabled is false.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Opens a private chat with the shop owner's user id, then stores "isHint" and hides
            // the hint badge so it does not come back.
            case R.id.llIM:
                if (callEnabled) {
                    if (shopData == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "0");
                    RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, shopData.getUserId(), bundle);
                    normalizeShopTags("私信");
                    // contactType is set before recordEvent so the contact event reports "私信".
                    SharedPreferencesUtils.getInstances(mActivity).putBoolean("isHint", true);
                    findViewById(R.id.ivHint).setVisibility(View.GONE);
                    contactType = "私信";
                    recordEvent("MerchantContactClick");
                    umone(1, "");
                }
                break;
            // Opens the error-correction screen with the shop id, distance, rank and the whole
            // shop object.
            case R.id.ll_feedbacl:
                if (callEnabled) {
                    Intent intent = new Intent(mActivity, FeedbackActivity.class);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("distance", distance);
                    intent.putExtra("merchant_rank", merchantRank);
                    intent.putExtra("data", shopData);
                    startActivity(intent);
                    recordEvent("MerchantErrorCorrectionClick");
                }
                //纠错
                break;
            // The share button opens the bottom share sheet built by secondCarShare.
            case R.id.ivShare:

                if (callEnabled) {

                    secondCarShare();
                }

                break;
            case R.id.ibBack:
                finish();
                break;
        }


    }

    /**
     * Hides the contact bar and the hint badge when the shop's id equals the stored "shopid"; it
     * runs after initData so it can hide a badge that initData just showed.
     */
    public final void updateBottomBar() {
        if (shopData.get_id().equals(SharedPreferencesUtils.getInstances(this).getString("shopid"))) {
            llBottom.setVisibility(View.GONE);
            findViewById(R.id.ivHint).setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Sends one of four tracking events, chosen by value, with the shop's tier, ratings and a
     * fresh distance; unknown values and a null shopData send nothing.
     */
    public final void recordEvent(String value) {

        if (shopData != null) {
            // Later checks override earlier ones, so a shop that is both top VIP and preferred
            // ends with "置顶优选", a preferred one alone with "优选" and neither with "普通商家".
            String key = "普通商家";
            if (shopData.isPreferred()) {
                key = "优选";
            }

            if (shopData.isTopVip()) {
                key = "置顶";
            }

            if (shopData.isTopVip() && shopData.isPreferred()) {
                key = "置顶优选";
            }


            // Recomputes the distance from the shop's coordinates and the stored Longitude and
            // Latitude and overwrites the distance field, which later Intents also read.
            String juli = "" + AppUtils.getDistance(shopData.getLocationX(), shopData.getLocationY(),
                    SharedPreferencesUtils.getInstances(this).getString("Longitude"), SharedPreferencesUtils.getInstances(this).getString("Latitude"));
            distance = juli;
            // MerchantClick is only reported when the page was opened with a non-zero merchant
            // rank; the other events are always sent.
            if (value.equals("MerchantClick")) {
                if (merchantRank != 0) {
                    UmengTrackUtils.MerchantClick(this,
                            shopData.getUserId(),
                            shopData.getUserType(),
                            key,
                            merchantRank,
                            distance,
                            shopData.getAddress(),
                            shopData.getStarLevel(),
                            shopData.getTechnicalRating() + "",
                            shopData.getServiceRating() + "",
                            shopData.getCostRating() + "",
                            shopData.getIsActivation());
                }
            } else if (value.equals("MerchantDetail")) {
                UmengTrackUtils.MerchantDetail(this,
                        shopData.getUserId(),
                        shopData.getUserType(),
                        key,
                        merchantRank,
                        distance,
                        shopData.getAddress(),
                        shopData.getStarLevel(),
                        shopData.getTechnicalRating() + "",
                        shopData.getServiceRating() + "",
                        shopData.getCostRating() + "",
                        shopData.getIsActivation());
            } else if (value.equals("MerchantErrorCorrectionClick")) {
                UmengTrackUtils.MerchantErrorCorrectionClick(this,
                        shopData.getUserId(),
                        shopData.getUserType(),
                        key,
                        merchantRank,
                        distance,
                        shopData.getAddress(),
                        shopData.getStarLevel(),
                        shopData.getTechnicalRating() + "",
                        shopData.getServiceRating() + "",
                        shopData.getCostRating() + "",
                        shopData.getIsActivation());
            } else if (value.equals("MerchantContactClick")) {
                UmengTrackUtils.MerchantContactClick(this,
                        shopData.getUserId(),
                        shopData.getUserType(),
                        key,
                        merchantRank,
                        distance,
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
     * Opens the share UI for one platform (or the platform picker when platform is null) with the
     * given title, image and link; it reads shopData, so it must not run before the shop has
     * loaded.
     */
    public final void showShare(String platform, String title, String imgUrl, final String url) {
        final OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(title)) {
            // Titles longer than 15 characters are cut to their first 14 plus "......", so a
            // 20-character name becomes 14 characters and six dots, while one of exactly 15 stays
            // whole.
            if (title.length() > 15) {
                title = title.substring(0, 14) + "......";
            }
        }

        if (platform != null) {
            oks.setPlatform(platform);
        }

        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        // The shop's own description is the share text; the fixed invitation text is used when it
        // is empty.
        if (TextUtils.isEmpty(shopData.getWorkDescribe())) {
            oks.setText("我在示例平台上发布了我的店铺，进来看看吧~");
        } else {
            oks.setText(shopData.getWorkDescribe());
        }
        oks.setImageUrl(imgUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);

        // Only a completed share calls shareSuccess; errors and cancels just show a toast.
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


    /**
     * Invite dialog from requestPhoneShare; onRestart and the share callbacks dismiss it once the
     * invite share is done.
     */
    public Dialog inviteDialog;
    /**
     * Created on the first phone request and reused for later ones.
     */
    public DialogLoading loadingDialog = null;

    /**
     * Asks the server whether this user must share an invite before calling: if so an invite
     * dialog is shown, otherwise the call screen opens at once.
     */
    public void requestPhoneShare(String type) {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络连接失败");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(userId)) {
            DataError.exitApp(mActivity);
        }

        // The loading dialog is dismissed in both callbacks below.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        OkHttpResUtils.post()
                .url(IP.SHOP_CALL_PHONE_SHARE)
                .addParams("key", key)
                .addParams("userId", userId)
                .addParams("type", type)
                .build()
                .execute(new ResultResCallBack<ShopCallPhoneModel>() {
                    @Override
                    public void onResponse(final ShopCallPhoneModel pModel, int id) {
                        loadingDialog.dismiss();
                        // With code 0, getData().isEnable() picks between the invite dialog and
                        // calling right away.
                        if (pModel.getCode() == 0) {
                            if (pModel.getData().isEnable()) {
                                inviteDialog = DialogShopShareUtils.showAlert(mActivity, pModel.getData().getDialogTitle(), new DialogShopShareUtils.ShareInterface() {
                                    @Override
                                    public void share() {
                                        // Marks that the user left to share, so onRestart can
                                        // treat the return as a finished share and open the call
                                        // screen.
                                        awaitingInviteShare = true;

                                        ShareLogUtils.shareRequest(pModel.getData().get_id(), "1", "1", null,
                                                null,
                                                SharedPreferencesUtils.getInstances(mActivity).getString("key"));

                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Products_Business",
                                                "StoreDetail_Forshare_Click", "Click");

                                        // The server decides whether the invite goes out as a
                                        // mini-program card or a plain link; both callbacks
                                        // dismiss the invite dialog on completion.
                                        if (pModel.getData().isApplet()) {
                                            ShareUtils.showInviteAppletsShare(mActivity, Wechat.NAME,
                                                    pModel.getData().getTitle(), "赶紧去注册，咱俩都有钱！",
                                                    pModel.getData().getImgUrl(), pModel.getData().getShareUrl(), new ShareUtils.ShowResult() {
                                                        @Override
                                                        public void onComplete() {
                                                            if (inviteDialog != null ) {
                                                                if (inviteDialog.isShowing()) {
                                                                    inviteDialog.dismiss();
                                                                }
                                                            }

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
                                            ShareUtils.showInviteShare(mActivity, Wechat.NAME,
                                                    pModel.getData().getTitle(), "赶紧去注册，咱俩都有钱！",
                                                    pModel.getData().getImgUrl(), pModel.getData().getShareUrl(), new ShareUtils.ShowResult() {
                                                        @Override
                                                        public void onComplete() {
                                                            if (inviteDialog != null) {
                                                                if (inviteDialog.isShowing()) {
                                                                    inviteDialog.dismiss();
                                                                }
                                                            }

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
                                // No invite needed, so the call screen opens directly.
                                openCallPhone();

                            }
                        } else {
                            // Same failure handling as getData: the "无权限访问!" message exits, code 1
                            // shows the server message.
                            if (pModel != null && pModel.getMsg() != null && pModel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (pModel.getCode() == 1) {
                                ToastUtils.showToastShort(mActivity, pModel.getMsg() + "");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception pE, int id) {
                        pE.printStackTrace();
                        // Timeouts and refused connections get fixed network toasts; any other
                        // error shows its own message.
                        if (pE instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (pE instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, pE.getMessage() + "");
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Shows the review prompt when the loaded shop is flagged for one, and always clears
     * needsRefresh so the prompt is not requested again.
     */
    public final void showAppraise() {
        if (appraiseDialog == null) {
            appraiseDialog = new AppraiseDialog(this);
        }

        if (shopData != null && shopData.isAppraise()) {
            appraiseDialog.showAppraiseDialog(shopData);
        }
        needsRefresh = false;
    }

    /**
     * Bottom share sheet built by secondCarShare.
     */
    public Dialog shareDialog;
    /**
     * First shop image path, set by getData; empty until a shop with images has loaded.
     */
    public String ImageUrl = "";
    /**
     * Rank from the "merchant_rank" extra; sent with tracking events and forwarded to the
     * error-correction and call screens.
     */
    public int merchantRank = 0;
    /**
     * Value of the "shenceType" extra, passed to the top list section.
     */
    public int sourceType = 0;
    /**
     * Cleared by a code 1 detail response; while false the contact and share buttons do nothing.
     */
    public boolean callEnabled = true;
    public String companyType = "2";
    /**
     * Image used by the sheet's QQ button; secondCarShare replaces it with the shop's first image
     * when there is one.
     */
    public String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";

    /**
     * Builds and shows the bottom share sheet; it returns early when the shop has not loaded yet.
     */
    public final void secondCarShare() {
        if (shopData == null)
            return;
        // Uses the first comma-separated shop image, or the default picture when the shop has no
        // images.
        if (shopData.getImages() != null) {
            String[] imageUrl = shopData.getImages().split(",");
            shareImageUrl = IP.IP_IMAGE + imageUrl[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
        }


        // A new dialog is built on every tap, and all four buttons use shareClickListener.
        shareDialog = new Dialog(mActivity, R.style.MyDialog);
        final LinearLayout root = (LinearLayout) LayoutInflater
                .from(mActivity).inflate(R.layout.pop_share_layout, null);
        root.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        root.findViewById(R.id.btn_share_dx).setOnClickListener(shareClickListener);
        root.findViewById(R.id.btn_share_pyq).setOnClickListener(shareClickListener);
        root.findViewById(R.id.btn_share_qq).setOnClickListener(shareClickListener);
        //设置布局
        shareDialog.setContentView(root);

        shareDialog.setCanceledOnTouchOutside(true); // 设置点击外围解散
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画

        // The sheet spans the full screen width and sits 100 px off its default bottom position.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        lp.width = dm.widthPixels;
        // The sheet is 195 dp tall plus the navigation bar's height when that bar is showing; at a
        // density of 3 that is 585 px plus the bar.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 195);
        }
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }

    public String partsType = "配件";
    public String contactType = "";//电话  私信
    /**
     * Set in onStart and used by onStop to measure how long the page was in view.
     */
    public long startTime;
    /**
     * 用户点击事件
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The shared title is the shop's company name, or "配件" when it has none.
            if (!TextUtils.isEmpty(shopData.getCompanyName())) {
                partsType = shopData.getCompanyName();
            }

            switch (v.getId()) {
                // Channel "2": shares to WechatMoments.NAME with the first image saved by getData.
                case R.id.btn_share_dx:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel","2");
                    showShare(WechatMoments.NAME, partsType, IP.IP_IMAGE + ImageUrl, IP.ip_server_share + "usercompany/share?companyType=2&id=" + shopId);
                    break;


                // Channel "3": shares to QQ.NAME using shareImageUrl from secondCarShare.
                case R.id.btn_share_pyq:

                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }


                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel","3");
                    showShare(QQ.NAME, partsType, shareImageUrl, IP.ip_server_share + "usercompany/share?companyType=2&id=" + shopId);

                    break;


                case R.id.btn_cancel:
                    //  取消
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                // Channel "1": shares through ShareUtils to Wechat.NAME; it passes ImageUrl
                // without the image host prefix, and a completed share calls shareSuccess.
                case R.id.btn_share_qq:

                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Share_Click", "click", "Channel","1");

                    ShareUtils.showShare(mActivity, Wechat.NAME,
                            partsType, null, ImageUrl,
                            IP.ip_server_share + "usercompany/share?companyType=2&id=" + shopId, "2",
                            shopId, new ShareUtils.ShowResult() {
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
            }
        }
    };

    /**
     * Logs a finished invite share with platform "1"; offline or without a key it returns
     * silently, and the null callback means the response is ignored.
     */
    public void shareShopSuccess() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_CALL_PHONE_SHARE_LOG)
                .addParams("key", key)
                .addParams("platform", "1")
                .build()
                .execute(null);
    }

    /**
     * Records that the shop was shared, sending the stored user id, type and phone with shopType
     * "2" and entranceFlag "3"; the response only matters to the server, since neither result is
     * acted on here.
     */
    public void shareSuccess() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }


        OkHttpResUtils.post()
                .url(IP.SHARE_SHOP_SELF)
                .addParams("key", key)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("mobile", SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .addParams("shopType", "2")
                .addParams("entranceFlag", "3")
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception pE, int id) {
                        pE.printStackTrace();
                    }

                    @Override
                    public void onResponse(MsgModel pModel, int id) {
                        if (pModel.getCode() == 0) {

                        } else {

                        }
                    }
                });
    }

    /**
     * Unregisters from EventBus and sends the leave-page events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Recorded only when shopData has loaded, since recordEvent does nothing otherwise.
        recordEvent("MerchantDetail");
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Detail", "StoreDetail_Back_Click","click");

        if (shopData != null) {
            if ((shopData.isVipCustomer() && shopData.isPreferred())
                    || (!shopData.isVipCustomer() && shopData.isPreferred())) {


            } else if (shopData.isVipCustomer()) {


            } else {


            }
            if (shopData.getBrandName() != null) {
                String[] strings = shopData.getBrandName().split(",");
                if (strings.length > 0) {

                }
            }
            if (shopData.getScopeName() != null) {
                String[] strings1 = shopData.getScopeName().split(",");
                if (strings1.length > 0) {

                }
            }

        }
    }

    /**
     * Runs when the user comes back, for example from the sharing app after accepting the invite
     * dialog.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // If an invite share was started and its dialog is still open, the return counts as a
        // finished share: the dialog closes, the share is logged and the call screen opens.
        if (awaitingInviteShare) {
            if (inviteDialog.isShowing()) {
                awaitingInviteShare = false;
                inviteDialog.dismiss();
                shareShopSuccess();
                openCallPhone();
            }
        }
        // Reloads without the loading view when needsRefresh is set; the response then shows the
        // review prompt.
        if (needsRefresh) {
            getData(false);
        }
    }

    /**
     * Set when the invite's share button is pressed; cleared in onRestart.
     */
    public boolean awaitingInviteShare = false;
    /**
     * Read by getData and onRestart to decide on a reload and review prompt; showAppraise clears
     * it.
     */
    public boolean needsRefresh = false;

    /**
     * Reloads the first page of reviews using the value chosen in the review section as the
     * star-level filter.
     */
    @Override
    public void clickAppraiseType(String page) {
        getListData(page);
    }

    /**
     * Fetches page 1 of the shop's reviews, 5 per page, filtered by type as starLevelType ("0" on
     * the first load); an empty key exits the app through DataError.
     */
    public void getListData(String type) {

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_APPRAISE_SHOP_LIST_V1)
                .addParams("key", key)
                .addParams("companyId", shopId + "")
                .addParams("pageId", "1")
                .addParams("pageSize", "5")
                .addParams("starLevelType", type + "")
                .build()
                .execute(new ResultResCallBack<ShopAppraiseListResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        llLoading.showContent();
                    }

                    @Override
                    public void onResponse(ShopAppraiseListResponse pModel, int id) {
                        if (pModel.getCode() == 0) {
                            if (pModel.getData() != null) {
                                // A list is passed on only when it is non-empty; a null page or an
                                // empty result shows the empty placeholder instead.
                                if (pModel.getCode() == 0 && pModel.getData() != null &&
                                        pModel.getData().getPageInfo() != null
                                        && pModel.getData().getPageInfo().getResult() != null
                                        && !pModel.getData().getPageInfo().getResult().isEmpty()) {
                                    appraiseAdapter.replaceData(pModel.getData().getPageInfo().getResult(),
                                            pModel.getData().getHeaderTitle(), pModel.getData().getPageInfo().getCount(), shopData);
                                } else {
                                    appraiseAdapter.showEmptyPlaceholder();
                                }
                            }
                        } else {
                            LogUtils.e(pModel.getMsg());
                        }
                        // Runs for every response, so on a first load this is where the loading
                        // view started by getData is hidden.
                        llLoading.showContent();
                    }
                });
    }

    /**
     * Opens the call screen; the contact event is recorded first, so distance holds the value
     * recordEvent just recomputed.
     */
    public final void openCallPhone() {
        contactType = "电话";
        recordEvent("MerchantContactClick");



       // The call screen gets the whole shop object, its distance, rank, type "1" and the shop id.
       Intent intent = new Intent(this, CallPhoneActivity.class).putExtra("data", shopData)
                .putExtra("distance", distance)
                .putExtra("merchant_rank", merchantRank)
                .putExtra("type", "1")
                .putExtra("shopid", shopId);
        startActivity(intent);

    }


    /**
     * Each onStart restarts the timer, so each onStop reports only the latest visible stretch.
     */
    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    /**
     * Reports how long the page was in view since the last onStart, in milliseconds.
     */
    @Override
    public void onStop() {
        super.onStop();
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_Company_Detail",
                "StoreDetailPage_View", "view", System.currentTimeMillis() - startTime);
    }


    /**
     * Reports the outcome of a contact attempt with the current contactType, so it must be called
     * after that field is set; the private-message path calls it with status 1 and an empty error.
     */
    public final void umone(int status, String error) {
        UmengTrackUtils.MerchantContactResult(this, contactType, status, error);

    }

    public final void normalizeShopTags(String str) {
        if (shopData != null) {

            if ((shopData.isVipCustomer() && shopData.isPreferred())
                    || (!shopData.isVipCustomer() && shopData.isPreferred())) {


            } else if (shopData.isVipCustomer()) {


            } else {


            }
            if (shopData.getBrandName() != null) {
                String[] strings = shopData.getBrandName().split(",");
                if (strings.length > 0) {

                }
            }
            if (shopData.getScopeName() != null) {

                String[] strings1 = shopData.getScopeName().split(",");
                if (strings1.length > 0) {

                }
            }

        }

    }


}
