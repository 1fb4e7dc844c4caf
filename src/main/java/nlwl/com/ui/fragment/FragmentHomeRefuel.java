/*
 * Runs the merchant home tab: it builds a list whose header holds the shop status blocks, fills
 * that header from one combined home request, and sends taps to other screens. onCreateView calls
 * initData, which wires the views and starts loadHomeData. On success that path stores the three
 * response models in fields, calls bindShopData to choose which status and VIP blocks are visible,
 * builds the banner from two advert sources and installs the second-car adapter that carries the
 * header. Pull-to-refresh repeats the request through refreshHomeData, and onResume refetches only
 * the shop model once one exists. Shared preferences hold the login key, the user type and flags
 * such as refuel_shenhe, which onClick reads to decide whether certain screens may open.
 */
package nlwl.com.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.bumptech.glide.request.RequestOptions;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import listener.ConfirmDialogListener;
import callback.HomeDataCallback2;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.CustomerPhoneRecordActivity;
import nlwl.com.ui.activity.FindCraneActivity;
import nlwl.com.ui.activity.FindPairtsActivity;
import nlwl.com.ui.activity.FindRefuelActivity;
import nlwl.com.ui.activity.FindRepairThreeActivity;
import nlwl.com.ui.activity.FindShenCheActivity;
import nlwl.com.ui.activity.FindTyreRepairActivity;
import nlwl.com.ui.activity.UpdateMessageComprehensiveActivity;
import nlwl.com.ui.activity.UpdateMessageRefuelTwoActivity;
import nlwl.com.ui.activity.WebActivity;
import nlwl.com.ui.activity.WebPullNewActivity;
import nlwl.com.ui.activity.callphonemoney.DialogMoneyAgreeActivity;
import nlwl.com.ui.activity.invite.InviteFriendsActivity;
import nlwl.com.ui.activity.newsecondcar.NewMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.NewRecruitActivity;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.activity.partner.PartnerMainActivity;
import nlwl.com.ui.activity.shootactivities.ActivitiesVideoActivity;
import nlwl.com.ui.activity.shootactivities.MainDialogActivity;
import nlwl.com.ui.activity.shop_message.RefuelMessageActivity;
import nlwl.com.ui.activity.shop_vip.MemberPaymentActivity;
import nlwl.com.ui.activity.shop_vip.ShopCallphonePackageActivity;
import nlwl.com.ui.activity.shop_vip.ShopOptimizationActivity;
import nlwl.com.ui.activity.shop_vip.ShopVipMainActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendEssayWebActivity;
import nlwl.com.ui.activity.visitingcard.ShopCardActivity;
import nlwl.com.ui.adapter.SecondHeaderAdapter;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.custom.CustomScrollView;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.GoldNumberModel;
import nlwl.com.ui.model.HomeBannerModel;
import nlwl.com.ui.model.HomeShopDataModel;
import nlwl.com.ui.model.OrderUnpaidModel;
import nlwl.com.ui.model.SecondCarModel;
import nlwl.com.ui.model.SecondCarNumberModel;
import nlwl.com.ui.model.UpdataCompanyStatusModel;
import nlwl.com.ui.model.VisitingCardModel;
import nlwl.com.ui.synolin.activity.SynoLinAddStepTwoActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.HomeDataUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageAdapter;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.NotifyManagerUtils;
import nlwl.com.ui.utils.RouterManager;
import nlwl.com.ui.utils.SetHeightUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import io.reactivex.functions.Consumer;

import app.shop.screen.ExposureTracker;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * A single onClick handles every clickable view registered in initData and bindShopData, choosing
 * by view id. The latest response models live in fields, so later calls such as onResume, banner
 * clicks, openShop and openVisitingCard read whatever the last successful request stored.
 */
public class FragmentHomeRefuel extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.rv)
    CustomeRecyclerView rv;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.ll_d)
    LinearLayout llD;
    @BindView(R.id.ll_ewm)
    LinearLayout llEwm;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    /**
     * Latest driver-side home payload. Its advert list, active blocks and truck-sale list feed the
     * banner and the list adapter.
     */
    private DriverHomeModel driverHomeModel;
    /**
     * Second advert source. Its entries are appended after the driver adverts in bannerItems, so a
     * banner click beyond the first list finds its entry here by subtracting the first list's
     * size.
     */
    private AdvertisModel advertisModel;
    private View rootView;

    /**
     * Image list handed to the banner adapter, cleared and rebuilt after each successful load or
     * refresh. The click handlers depend on its order, driver adverts first and advertisModel
     * entries after them, to map a position back to its source.
     */
    private List<HomeBannerModel> bannerItems = new ArrayList<>();
    /**
     * One loading dialog shared by openStoreInfo, openEditStore, openVisitingCard and openShop.
     * Whichever of them runs first creates it, and their response and error handlers dismiss it.
     */
    private DialogLoading loadingDialog;

    private boolean mainDialogShown;
    /**
     * Null until the first home or shop request succeeds. onResume takes a non-null value as the
     * sign that a shop refresh is worth making, and bindShopData returns early while this model or
     * its data is null.
     */
    private HomeShopDataModel homeShopModel;

    private Banner bannerView;
    private TextView tvShopType;
    private ImageView ivShopImage;
    private SecondHeaderAdapter secondHeaderAdapter;
    /**
     * Advert list from driverHomeModel, stored when the banner is built. Its size marks the
     * boundary between the two banner sources in the click listener.
     */
    private List<DriverHomeModel.DataBean.AdvertBean> advertBeanList;
    private List<DriverHomeModel.DataBean.activeBlockBean> activeBlockList;
    private TextView tvCallPercentLabel;
    private TextView tvMore;
    /**
     * Glide options built once in bindShopData, with a placeholder and an error drawable plus a
     * rounded centre crop. Every shop image load reuses them.
     */
    private RequestOptions glideRequestOptions;

    /**
     * initData only considers the notification prompt while this count is below 3.
     */
    private int pullNewPromptCount;

    /**
     * 头部视图
     */
    private View headerView;
    /**
     * 倒计时布局
     */
    private TextView tvCountdown;
    private RelativeLayout layoutCountdown;
    private RelativeLayout layoutNormal;
    private RelativeLayout layoutClosed;
    private RelativeLayout layoutWorkSwitch;
    private RelativeLayout layoutVipInfo;
    private LinearLayout llCallPackageOff;

    private LinearLayout llVipBlock;
    private TextView tvCloseReason;
    private ImageView ivShopImageClosed;
    private LinearLayout llCrane;
    private LinearLayout llTyre;
    private LinearLayout llVipOptions;
    /**
     * Truck-sale list passed to SecondHeaderAdapter in loadHomeData. refreshHomeData empties and
     * refills this same field instead of building a new adapter, so a successful loadHomeData must
     * have set it first.
     */
    private List<SecondCarModel.DataBean.ResultBean> secondCarList;
    private Button btnRenewTop;
    private Button btnCustomerAction;
    private Button btnRenewPreferred;
    private Button btnPartnerDetail;
    private Button btnDetail;
    private Button btnDetailAlt;
    private Button btnVipPlan;
    private Button btnOrderDetail;
    private LinearLayout llRepair;
    private LinearLayout llCallPackage;
    private TextView tvAgreementA;
    private TextView tvAgreementB;
    private Handler refreshHandler = new Handler();
    /**
     * Margin params of ivCard. The first show or hide call fetches them, and they are kept after
     * that.
     */
    private ViewGroup.MarginLayoutParams cardLayoutParams;
    private TextView tvShopNameClosed;
    private TextView tvContactClosed;
    private TextView tvReceiveCountClosed;
    private TextView tvAddressClosed;
    private TextView tvClosedStatus;
    private ProgressBar progressOrder;
    private TextView tvProgressPercent;
    private TextView tvVipTopLabel;
    private TextView tvPreferredLabel;
    private TextView tvTopVipEnd;
    private TextView tvPreferredEnd;
    private TextView tvVipExpiryHint;
    private ProgressBar progressCallPackage;
    private ImageView ivVipIconA;
    private ImageView ivVipIconB;
    private ImageView ivVipIconC;
    private ImageView ivVipIconD;
    private ProgressBar progressOrderAlt;
    private LinearLayout llRecruit;
    private LinearLayout llOrder;
    private LinearLayout llVip;
    private LinearLayout llSecondCar;
    private LinearLayout llParts;
    private TextView tvShopStatusHint;
    private TextView tvCallUsed;
    private TextView tvCallCount;
    private TextView tvCallPercent;
    private TextView tvReceiveCount;
    private LinearLayout llShenChe;
    private TextView tvShopName;
    private TextView tvContact;
    private TextView tvAddress;
    private RelativeLayout layoutAudit;
    private TextView tvAuditActionA;
    private TextView tvAuditActionB;
    private TextView tvAuditMessage;
    private TextView tvEditShop;
    private TextView tvOrderHint;

    /**
     * Records which indicator message was posted last, so the scroll callback posts only when the
     * direction changes. It starts false, so the first negative dy posts a show.
     */
    private boolean headerHidden;

    /**
     * Inflates the fragment layout, binds the ButterKnife fields and runs initData before
     * returning, so every bound view exists before the first request is made.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_refuel, container, false);
        ButterKnife.bind(this, rootView);
        initData();

        return rootView;
    }

    /**
     * GSYVideoManager.backFromWindowFull returns true when it closed a full-screen video window,
     * and that result marks the back press as consumed.
     */
    @Override
    public boolean onBackPressed() {
        return GSYVideoManager.backFromWindowFull(mActivity);
    }

    /**
     * Refetches only the shop part when the tab returns, so changes made on other screens appear
     * in the header. The call is skipped until the first load has produced a model.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeShopModel != null) {
            refreshShopData();
        }
    }

    /**
     * Checks for unpaid orders each time the fragment starts. With no stored key, that call logs
     * the user out through DataError.exitApp.
     */
    @Override
    public void onStart() {
        super.onStart();
        fetchUnpaidOrders();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The request is skipped when there is no login key or when homeNscTime holds a time less
        // than 24 hours old.
        fetchNscNumber();

        // subUserType 2 sets the title to the comprehensive-service label, and any other value
        // sets the refuel-station label. bindShopData and openEditStore branch on the same
        // preference.
        if (SharedPreferencesUtils.getInstances(mActivity).getInt("subUserType") == 2) {
            tvType.setText("综合服务");
        } else {
            tvType.setText("加油站");
        }

        DensityUtil.dip2px(mActivity, 9f);

        llPhone.setOnClickListener(this);
        llEwm.setOnClickListener(this);
        ivCard.setOnClickListener(this);

        // Only onRefresh acts. It runs refreshHomeData, whose success and error handlers both call
        // setRefresh(false) to stop the spinner.
        dwRefreshLayout.setLoadMoreEnabled(true);
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHomeData();
            }

            @Override
            public void onLoadMore() {
            }
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }
        });
        // The custom RecyclerView receives the activity and has auto slide turned off before its
        // layout manager is set. The adapter is attached later, in the loadHomeData success
        // callback.
        rv.setmActivity(mActivity);
        rv.setAutoSlide(false);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // The header layout is inflated against rv without being attached. It goes to
        // SecondHeaderAdapter as its header, so every lookup below must go through headerView, not
        // rootView.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_home_refuel_2, rv, false);
        //倒计时布局
        tvCountdown = headerView.findViewById(R.id.tv_countdown);
        layoutCountdown = headerView.findViewById(R.id.layout_countdown);
        layoutNormal = headerView.findViewById(R.id.layout_normal);
        layoutClosed = headerView.findViewById(R.id.layout_closed);
        layoutAudit = headerView.findViewById(R.id.layout_audit);
        layoutWorkSwitch = headerView.findViewById(R.id.layout_work_switch);
        layoutVipInfo = headerView.findViewById(R.id.layout_vip_info);
        llCallPackage = headerView.findViewById(R.id.ll_call_package);
        llCallPackageOff = headerView.findViewById(R.id.ll_call_package_off);
        llVipBlock = headerView.findViewById(R.id.ll_vip_block);
        llVipOptions = headerView.findViewById(R.id.ll_vip_options);
        tvAuditActionA = headerView.findViewById(R.id.tv_audit_action_a);
        tvAuditMessage = headerView.findViewById(R.id.tv_audit_message);
        tvAuditActionB = headerView.findViewById(R.id.tv_audit_action_b);
        tvCloseReason = headerView.findViewById(R.id.tv_close_reason);
        tvShopType = headerView.findViewById(R.id.tv_user_type);
        tvShopStatusHint = headerView.findViewById(R.id.tv_shop_status_hint);
        tvShopName = headerView.findViewById(R.id.tv_shop_name);
        tvContact = headerView.findViewById(R.id.tv_name);
        tvReceiveCount = headerView.findViewById(R.id.tv_receive_count);
        tvAddress = headerView.findViewById(R.id.tv_address);
        tvShopNameClosed = headerView.findViewById(R.id.tv_shop_name_closed);
        tvContactClosed = headerView.findViewById(R.id.tv_carname2);
        tvReceiveCountClosed = headerView.findViewById(R.id.tv_receive_count_closed);
        tvAddressClosed = headerView.findViewById(R.id.tv_address_closed);
        tvClosedStatus = headerView.findViewById(R.id.tv_closed_status);
        tvProgressPercent = headerView.findViewById(R.id.tv_progress_percent);
        tvVipTopLabel = headerView.findViewById(R.id.tv_vip_top_label);
        tvPreferredLabel = headerView.findViewById(R.id.tv_preferred_label);
        tvTopVipEnd = headerView.findViewById(R.id.tv_top_vip_end);
        tvPreferredEnd = headerView.findViewById(R.id.tv_preferred_end);
        tvVipExpiryHint = headerView.findViewById(R.id.tv_vip_expiry_hint);
        tvCallPercent = headerView.findViewById(R.id.tv_call_percent);
        tvAgreementA = headerView.findViewById(R.id.tv_agreement_a);
        tvCallUsed = headerView.findViewById(R.id.tv_call_used);
        tvCallCount = headerView.findViewById(R.id.tv_call_count);
        tvOrderHint = headerView.findViewById(R.id.tv_order_hint);
        tvAgreementB = headerView.findViewById(R.id.tv_agreement_b);
        tvCallPercentLabel = headerView.findViewById(R.id.tv_call_percent_label);
        tvEditShop = headerView.findViewById(R.id.tv_edit_shop);
        ivShopImage = headerView.findViewById(R.id.iv_shop);
        ivShopImageClosed = headerView.findViewById(R.id.iv_shop2);
        ivVipIconA = headerView.findViewById(R.id.iv_vip_icon_a);
        ivVipIconB = headerView.findViewById(R.id.iv_vip_icon_b);
        ivVipIconC = headerView.findViewById(R.id.iv_vip_icon_c);
        ivVipIconD = headerView.findViewById(R.id.iv_vip_icon_d);
        btnRenewTop = headerView.findViewById(R.id.btn_renew_top);
        btnCustomerAction = headerView.findViewById(R.id.btn_customer_action);
        btnRenewPreferred = headerView.findViewById(R.id.btn_renew_preferred);
        btnDetail = headerView.findViewById(R.id.btn_detail);
        btnDetailAlt = headerView.findViewById(R.id.btn_detail_alt);
        btnVipPlan = headerView.findViewById(R.id.btn_vip_plan);
        btnOrderDetail = headerView.findViewById(R.id.btn_order_detail);
        btnPartnerDetail = headerView.findViewById(R.id.btn_partner_detail);
        progressOrder = headerView.findViewById(R.id.progress_order);
        progressCallPackage = headerView.findViewById(R.id.progressBar);
        // This progress bar is looked up through the R class of the com.example.wood.samplevideo
        // package, not the app's R, so its id comes from that module's resources.
        progressOrderAlt = headerView.findViewById(com.example.wood.samplevideo.R.id.progress_bar);
        bannerView = headerView.findViewById(R.id.banner);
        //头部入口
        llOrder = headerView.findViewById(R.id.ll_order);
        llVip = headerView.findViewById(R.id.ll_vip);
        llRecruit = headerView.findViewById(R.id.ll_recruit);
        llSecondCar = headerView.findViewById(R.id.ll_second_car);//二手车交易
        llRepair = headerView.findViewById(R.id.ll_repair);
        llShenChe = headerView.findViewById(R.id.ll_shen_che);
        llParts = headerView.findViewById(R.id.ll_parts);
        llCrane = headerView.findViewById(R.id.ll_crane);//吊车
        llTyre = headerView.findViewById(R.id.ll_tyre);
        tvMore = headerView.findViewById(R.id.tv_more);

        // The entry tiles are wired once here. The status and VIP buttons are wired in
        // bindShopData, which runs after each successful response.
        tvMore.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        llVip.setOnClickListener(this);
        llRecruit.setOnClickListener(this);
        llSecondCar.setOnClickListener(this);
        llRepair.setOnClickListener(this);
        llShenChe.setOnClickListener(this);
        llParts.setOnClickListener(this);
        llCrane.setOnClickListener(this);
        llTyre.setOnClickListener(this);

        SetHeightUtils.setHeight(mActivity, 0.38, 20, bannerView);

        // The loading layout stays in its loading state until loadHomeData either shows content or
        // switches to an error view with a retry.
        llLoading.showLoading();
        loadHomeData();

        // Attaches an ExposureTracker to the list, using the page label for this screen.
        new ExposureTracker().attach(rv, getContext(), "首页");

        // The prompt appears only when notifications are off for the app and CommonUtils.isTimeOld
        // returns true. Yes opens the app's notification settings and No just closes the dialog.
        if (pullNewPromptCount < 3) {
            if (!NotifyManagerUtils.isNotifyEnabled(getContext()) && CommonUtils.isTimeOld(getActivity()) ) {
                DialogHintUtils.showAlertPullNewOpen(getContext(), new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        NotifyManagerUtils.openNotificationSettingsForApp(getContext());
                    }

                    @Override
                    public void No() {

                    }
                });
            }

        }

    }

    /**
     * 请求数据
     */
    private void loadHomeData() {
        // Key, type and userId are read from preferences at call time, so a retry made after the
        // stored values change sends the new ones.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        // HomeDataUtils delivers three models at once. success receives the driver home data, the
        // advert list and the shop data; error receives a message that may be empty.
        new HomeDataUtils().getHomeShopData(mActivity, key, type, userId, new HomeDataCallback2() {
            @Override
            public void error(String msg) {
                // An empty message is not toasted, but the loading layout still switches to its
                // error view.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToastLong(mActivity, msg);
                }

                if (llLoading != null) {
                    // Retry simply runs this method again. The null check covers a callback that
                    // arrives after the bound views are gone.
                    llLoading.showError(() -> loadHomeData());
                }
            }

            @Override
            public void success(DriverHomeModel model1, AdvertisModel model2, HomeShopDataModel model3) {
                // The models are stored first so that bindShopData, called next, reads the new
                // shop data into the header views created in initData.
                driverHomeModel = model1;
                advertisModel = model2;
                homeShopModel = model3;
                bindShopData();
                // The whole banner rebuild is skipped when there is no driver advert list. In that
                // case the banner keeps whatever adapter and listener it had before.
                if (driverHomeModel.getData().getAdvert() != null) {
                    //轮播图数据
                    advertBeanList = driverHomeModel.getData().getAdvert();
                    activeBlockList = driverHomeModel.getData().getActiveBlock();
                    // removeAll on the list itself empties it before refilling, so repeated loads
                    // don't pile up duplicate slides.
                    bannerItems.removeAll(bannerItems);
                    for (DriverHomeModel.DataBean.AdvertBean advertBean : advertBeanList) {
                        // Driver adverts get a fixed image host prefix, and advertisModel images
                        // are added unchanged after them. With 3 driver adverts and 2 extra
                        // entries the banner has 5 slides: positions 0 to 2 come from the driver
                        // list and 3 to 4 from advertisModel.
                        bannerItems.add(new HomeBannerModel("http://advert.example/" + advertBean.getImage(), 0));
                    }
                    if (advertisModel != null && advertisModel.getData() != null && advertisModel.getData().size() > 0) {
                        for (AdvertisModel.DataBean dataBean : advertisModel.getData()) {
                            bannerItems.add(new HomeBannerModel(dataBean.getImage(), 0));
                        }
                        // Only the first entry with action type 2 matters. Entries of other types
                        // are skipped, and the loop breaks after handling one.
                        for (AdvertisModel.DataBean dataBean : advertisModel.getData()) {
                            if (dataBean.getActionType() != 2) {
                                continue;
                            }
                            long shootTime = SharedPreferencesUtils.getInstances(mActivity).getLong("shootTime");
                            // 每天最多弹出一次
                            if (System.currentTimeMillis() - shootTime > 1000 * 60 * 60 * 24) {
                                SharedPreferencesUtils.getInstances(mActivity).putLong("shootTime", System.currentTimeMillis());
                                mActivity.startActivity(new Intent(mActivity, MainDialogActivity.class));
                            }

                            mainDialogShown = true;
                            break;
                        }
                        mainDialogShown = false;
                    }

                    // Each load replaces the ImageAdapter, indicator and click listener with new
                    // ones, then start() begins the banner.
                    bannerView.setAdapter(new ImageAdapter(bannerItems));
                    bannerView.setIndicator(new RectangleIndicator(mActivity));
                    bannerView.setIndicatorRadius(2);
                    bannerView.setIndicatorGravity(IndicatorConfig.Direction.CENTER);

                    // The listener reads the fragment's fields rather than local copies, so its
                    // lookups use whatever advertBeanList and advertisModel hold when the click
                    // happens.
                    bannerView.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (position > advertBeanList.size() - 1) {
                                int index = position - advertBeanList.size();
                                if (advertisModel.getData().get(index).getActionType() != 2
                                        && advertisModel.getData().get(index).getActionType() != 3
                                        && advertisModel.getData().get(index).getActionType() != 4
                                        && advertisModel.getData().get(index).getActionType() != 5
                                        && advertisModel.getData().get(index).getActionType() != 6
                                        && !TextUtils.isEmpty(advertisModel.getData().get(index).getUrl())) {
                                    advertisModel.getData().get(index).getUrl();
                                }
                            } else if (advertBeanList.get(position).getType() != 1 && advertBeanList.get(position).getType() != 3) {
                                advertBeanList.get(position).getUrl();
                            }
                            // Positions past the last driver advert belong to advertisModel: with
                            // 3 driver adverts, position 4 gives index 4 - 3 = 1. Each action type
                            // opens its own screen and logs a banner click with the entry's id.
                            // The branch then returns, so the driver-advert code below never runs
                            // for these slides.
                            if (position > advertBeanList.size() - 1) {
                                int i = position - advertBeanList.size();
                                //跳转内容
                                if (advertisModel.getData().get(i).getActionType() == 2) {
                                    mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                    fetchGoldNumber();
                                } else if (advertisModel.getData().get(i).getActionType() == 3) {
                                    // Type 3 opens the pull-new web page only when a URL is
                                    // present, but the click is logged in either case.
                                    if (advertisModel.getData().get(i).getUrl() != null) {
                                        Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                        intent.putExtra("url", advertisModel.getData().get(i).getUrl());
                                        startActivity(intent);
                                    }
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 4) {
                                    Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 5) {
                                    Intent intent = new Intent(mActivity, PartnerMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 6) {
                                    Intent intent = new Intent(mActivity, ShopOptimizationActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 9) {
                                    Intent intent = new Intent(mActivity, FindPairtsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 10) {
                                    Intent intent = new Intent(mActivity, FindRepairThreeActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 11) {
                                    Intent intent = new Intent(mActivity, FindTyreRepairActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 12) {
                                    Intent intent = new Intent(mActivity, FindShenCheActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 13) {
                                    Intent intent = new Intent(mActivity, FindRefuelActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 14) {
                                    Intent intent = new Intent(mActivity, FindCraneActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 15) {
                                    getVipTopSecondCarList();
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 16) {
                                    Intent intent = new Intent(mActivity, NewRecruitActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 17) {
                                    // Type 17 starts its activity through launchFromFragment,
                                    // passing this fragment and a source tag, instead of building
                                    // an Intent.
                                    SynoLinAddStepTwoActivity.launchFromFragment(getThis(), "TruckDeal_Register_Click");
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());
                                } else {
                                    // Any other action type, including numbers between or beyond
                                    // those handled above, opens WebActivity when the URL is not
                                    // empty. Without a URL nothing opens and no click is logged.
                                    if (!TextUtils.isEmpty(advertisModel.getData().get(i).getUrl())) {
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertisModel.getData().get(i).getUrl());
                                        startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                    }
                                }
                                return;
                            }
                            // For driver adverts, type 1 opens invites, type 6 has no target and
                            // type 3 opens the article screen. Every other type records the advert
                            // and opens it in WebActivity with an advert title.
                            if (advertBeanList.get(position).getType() == 1) {
                                Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                mActivity.startActivity(intent);
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertBeanList.get(position).get_id());

                            } else if (advertBeanList.get(position).getType() == 6) {
                                // 该类型不做跳转
                            } else if (advertBeanList.get(position).getType() == 3) {
                                Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                // The video frame, video URL and title are added only when
                                // present, so the article screen finds those extras absent rather
                                // than holding null.
                                if (advertBeanList.get(position).getFirstFrame() != null) {
                                    intent.putExtra("videoImg", advertBeanList.get(position).getFirstFrame());
                                }
                                if (advertBeanList.get(position).getVideoUrl() != null) {
                                    intent.putExtra("videoUrl", advertBeanList.get(position).getVideoUrl());
                                }
                                // The URL is always put, joined onto an empty string, so a null
                                // URL arrives as the text null.
                                intent.putExtra("url", "" + advertBeanList.get(position).getUrl());
                                if (advertBeanList.get(position).getArticleTitle() != null) {
                                    intent.putExtra("title", advertBeanList.get(position).getArticleTitle());
                                }
                                mActivity.startActivity(intent);
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertBeanList.get(position).get_id());

                            } else {
                                // advertRecord is called with the advert id before the web page
                                // opens.
                                advertRecord(advertBeanList.get(position).get_id());
                                Intent intent = new Intent(mActivity, WebActivity.class);
                                intent.putExtra("url", advertBeanList.get(position).getUrl());
                                intent.putExtra("title", "广告");
                                mActivity.startActivity(intent);
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertBeanList.get(position).get_id());
                            }
                        }
                    });
                    bannerView.start();
                }

                // The truck-sale list becomes the adapter's data and headerView its header, so the
                // status blocks scroll with the list.
                secondCarList = driverHomeModel.getData().getTruckSellInfoList();
                secondHeaderAdapter = new SecondHeaderAdapter(secondCarList, mActivity);
                secondHeaderAdapter.setHeaderView(headerView);
                rv.setAdapter(secondHeaderAdapter);

                // Only the two-argument callback acts. headerHidden makes each change of direction
                // post one message: a positive dy after a show posts a hide, a negative dy after a
                // hide (or at the start) posts a show, and further scrolls in the same direction
                // post nothing.
                rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                    @Override
                    public void getDistance(int dx) {
                    }

                    @Override
                    public void getDistance(int dx, int dy) {
                        if (dy > 0) {
                            if (headerHidden) {
                                headerHidden = false;
                                hideRefreshIndicator();
                            }
                        }

                        if (dy < 0) {
                            if (!headerHidden) {
                                headerHidden = true;
                                showRefreshIndicator();
                            }
                        }
                    }
                });

                // Content is revealed last, once the adapter is attached and the header is bound.
                llLoading.showContent();
            }
        });
    }

    /**
     * Reached from the VIP tile once the audit flag allows it.
     */
    private void openMemberCenter() {
        mActivity.startActivity(new Intent(mActivity, NewMemberCenterActivity.class));
    }

    /**
     * Posts the key to IP.NSC_MY_NUMBER unless the key is missing or homeNscTime is recent.
     */
    private void fetchNscNumber() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        long nscTime = SharedPreferencesUtils.getInstances(mActivity).getLong("homeNscTime");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // 一天内只请求一次
        if (nscTime > 0 && System.currentTimeMillis() - nscTime < 24 * 60 * 60 * 1000) {
            return;
        }

        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.NSC_MY_NUMBER)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<SecondCarNumberModel>() {
                    @Override
                    public void onResponse(SecondCarNumberModel result, int id) {
                        result.getData();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only printed to the log; the screen does not change.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 店铺信息
     */
    private void openStoreInfo() {
        // Fetches the company record and opens RefuelMessageActivity with it. The network check
        // runs first, so no dialog appears when offline.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        // The shared dialog is created on first use and reused after that. When this method
        // creates it, the dialog stays cancelable, unlike one created by openVisitingCard.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // A missing key means there is no session, so the app logs out through DataError.exitApp.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.COMPANY_MSG_GET)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<CompanyMsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int code) {
                        // Timeouts and failed connections get their own toasts. Any other
                        // exception shows its message, which prints as null when the exception has
                        // none.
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
                    public void onResponse(CompanyMsgModel result, int code) {
                        loadingDialog.dismiss();

                        // workStatus 0 is saved as shopSwitch true and any other value as false
                        // before the message screen opens, matching what bindShopData stores for
                        // the open and closed states.
                        if (result.getCode() == 0 && result.getData() != null) {
                            if (result.getData().getWorkStatus() == 0) {
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                            } else {
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                            }
                            Intent intent = new Intent(mActivity, RefuelMessageActivity.class);
                            intent.putExtra("data", result.getData());
                            mActivity.startActivity(intent);
                        } else if (result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + result.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Sends the same request as openStoreInfo, but opens an edit screen and passes the result as a
     * Gson JSON string instead of as the model object.
     */
    private void openEditStore() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.COMPANY_MSG_GET)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<CompanyMsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int code) {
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
                    public void onResponse(CompanyMsgModel result, int code) {
                        loadingDialog.dismiss();

                        if (result.getCode() == 0 && result.getData() != null) {
                            Intent intent;
                            // subUserType 2 selects the comprehensive-service edit screen; any
                            // other value opens the refuel-station one.
                            if (SharedPreferencesUtils.getInstances(mActivity).getInt("subUserType") == 2) {
                                intent = new Intent(mActivity, UpdateMessageComprehensiveActivity.class);
                                intent.putExtra("data", new Gson().toJson(result.getData()));
                                mActivity.startActivity(intent);
                            } else {
                                intent = new Intent(mActivity, UpdateMessageRefuelTwoActivity.class);
                                intent.putExtra("data", new Gson().toJson(result.getData()));
                                mActivity.startActivity(intent);
                            }

                        } else if (result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + result.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 获取未支付订单信息
     */
    private void fetchUnpaidOrders() {
        // Called from onStart. An empty key logs the user out at once, before any request is made.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.ORDER_UNPAID)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<OrderUnpaidModel>() {
                    @Override
                    public void onResponse(OrderUnpaidModel result, int id) {

                        // A non-zero code has an effect only when the message is the no-permission
                        // text, which logs the user out. Successful results change nothing on
                        // screen.
                        if (result.getCode() != 0) {
                            if (result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Loads the visiting card data and opens ShopCardActivity with it, along with the shop id from
     * homeShopModel.
     */
    private void openVisitingCard() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            // setCancelable(false) applies only when this method creates the shared dialog. A
            // dialog that another method created earlier keeps its own setting.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.VISITING_CARD)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<VisitingCardModel>() {
                    @Override
                    public void onResponse(VisitingCardModel result, int id) {
                        loadingDialog.dismiss();
                        if (result.getCode() == 0) {
                            //启动
                            Intent intent = new Intent(mActivity, ShopCardActivity.class);
                            intent.putExtra("data", result.getData());
                            // The shop id is read from homeShopModel, which the home or shop
                            // request sets.
                            intent.putExtra("id", homeShopModel.getData().get_id());
                            startActivity(intent);
                        } else if (result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 刷新首页数据
     */
    private void refreshHomeData() {
        // Pull-to-refresh version of loadHomeData. It sends the same request and rebuilds the
        // banner the same way, but stops the refresh spinner instead of using the loading layout
        // and updates the existing list adapter instead of creating one.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        new HomeDataUtils().getHomeShopData(mActivity, key, type, userId, new HomeDataCallback2() {
            @Override
            public void error(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToastLong(mActivity, msg);
                }

                // The spinner is stopped on failure too; otherwise it would stay on screen.
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void success(DriverHomeModel model1, AdvertisModel model2, HomeShopDataModel model3) {
                driverHomeModel = model1;
                advertisModel = model2;
                homeShopModel = model3;
                bindShopData();
                // bindShopData runs before the spinner stops, so the header is already updated
                // when the refresh indicator closes.
                dwRefreshLayout.setRefresh(false);
                if (driverHomeModel.getData().getAdvert() != null) {
                    //轮播图数据
                    advertBeanList = driverHomeModel.getData().getAdvert();
                    activeBlockList = driverHomeModel.getData().getActiveBlock();
                    bannerItems.removeAll(bannerItems);
                    for (DriverHomeModel.DataBean.AdvertBean advertBean : advertBeanList) {
                        bannerItems.add(new HomeBannerModel("http://advert.example/" + advertBean.getImage(), 0));
                    }
                    if (advertisModel != null && advertisModel.getData() != null && advertisModel.getData().size() > 0) {
                        for (AdvertisModel.DataBean dataBean : advertisModel.getData()) {
                            bannerItems.add(new HomeBannerModel(dataBean.getImage(), 0));
                        }
                        // This pass scans for an action type 2 entry but never opens
                        // MainDialogActivity, so the daily dialog comes only from the initial
                        // load.
                        for (AdvertisModel.DataBean dataBean : advertisModel.getData()) {
                            if (dataBean.getActionType() == 2) {
                                mainDialogShown = true;
                                break;
                            }
                        }
                        mainDialogShown = false;
                    }

                    bannerView.setAdapter(new ImageAdapter(bannerItems));
                    bannerView.setIndicator(new RectangleIndicator(mActivity));
                    bannerView.setIndicatorRadius(2);
                    bannerView.setIndicatorGravity(IndicatorConfig.Direction.CENTER);

                    bannerView.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Same mapping as in loadHomeData: positions beyond the driver adverts
                            // index into advertisModel. For example, with 2 driver adverts,
                            // position 2 gives index 0.
                            if (position > advertBeanList.size() - 1) {
                                int i = position - advertBeanList.size();
                                //跳转内容
                                if (advertisModel.getData().get(i).getActionType() == 2) {
                                    mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                    fetchGoldNumber();
                                } else if (advertisModel.getData().get(i).getActionType() == 3) {
                                    if (advertisModel.getData().get(i).getUrl() != null) {
                                        Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                        intent.putExtra("url", advertisModel.getData().get(i).getUrl());
                                        startActivity(intent);
                                    }
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 4) {
                                    Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 5) {
                                    Intent intent = new Intent(mActivity, PartnerMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 6) {
                                    Intent intent = new Intent(mActivity, ShopOptimizationActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 9) {
                                    Intent intent = new Intent(mActivity, FindPairtsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 10) {
                                    Intent intent = new Intent(mActivity, FindRepairThreeActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 11) {
                                    Intent intent = new Intent(mActivity, FindTyreRepairActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 12) {
                                    Intent intent = new Intent(mActivity, FindShenCheActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 13) {
                                    Intent intent = new Intent(mActivity, FindRefuelActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 14) {
                                    Intent intent = new Intent(mActivity, FindCraneActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 15) {
                                    getVipTopSecondCarList();
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 16) {
                                    Intent intent = new Intent(mActivity, NewRecruitActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                } else if (advertisModel.getData().get(i).getActionType() == 17) {
                                    SynoLinAddStepTwoActivity.launchFromFragment(getThis(), "TruckDeal_Register_Click");
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());
                                } else {
                                    if (!TextUtils.isEmpty(advertisModel.getData().get(i).getUrl())) {
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertisModel.getData().get(i).getUrl());
                                        startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisModel.getData().get(i).get_id());

                                    }
                                }
                                return;
                            }

                            if (advertBeanList.get(position).getType() == 1) {
                                Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                mActivity.startActivity(intent);
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertBeanList.get(position).get_id());

                            } else if (advertBeanList.get(position).getType() == 6) {
                                // 该类型不做跳转
                            } else if (advertBeanList.get(position).getType() == 3) {
                                Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                if (advertBeanList.get(position).getFirstFrame() != null) {
                                    intent.putExtra("videoImg", advertBeanList.get(position).getFirstFrame());
                                }
                                if (advertBeanList.get(position).getVideoUrl() != null) {
                                    intent.putExtra("videoUrl", advertBeanList.get(position).getVideoUrl());
                                }
                                intent.putExtra("url", "" + advertBeanList.get(position).getUrl());
                                if (advertBeanList.get(position).getArticleTitle() != null) {
                                    intent.putExtra("title", advertBeanList.get(position).getArticleTitle());
                                }
                                mActivity.startActivity(intent);
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertBeanList.get(position).get_id());

                            } else {
                                advertRecord(advertBeanList.get(position).get_id());
                                Intent intent = new Intent(mActivity, WebActivity.class);
                                intent.putExtra("url", advertBeanList.get(position).getUrl());
                                intent.putExtra("title", "广告");
                                mActivity.startActivity(intent);
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertBeanList.get(position).get_id());
                            }

                        }
                    });
                    bannerView.start();
                }

                // The list given to the adapter in loadHomeData is cleared and refilled with the
                // new truck-sale entries, then notifyDataSetChanged redraws the list. This depends
                // on loadHomeData having succeeded, because secondCarList and secondHeaderAdapter
                // are created only there.
                secondCarList.removeAll(secondCarList);
                secondCarList.addAll(driverHomeModel.getData().getTruckSellInfoList());
                secondHeaderAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 刷新店铺数据
     */
    private void refreshShopData() {
        // Lighter refresh used by onResume: it posts only the key to IP.SHOP_HOME and rebinds the
        // header. An empty key returns quietly, unlike in fetchUnpaidOrders.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.SHOP_HOME)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<HomeShopDataModel>() {
                    @Override
                    public void onResponse(HomeShopDataModel result, int id) {

                        // The model is replaced only on code 0 with data present. Failures and
                        // errors leave the previous shop data on screen.
                        if (result.getCode() == 0 && result.getData() != null) {
                            homeShopModel = result;
                            bindShopData();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * The ivCard margin params are cached on the first call. Show and hide post messages that
     * differ only in what (1 here, 0 in hideRefreshIndicator), both with arg1 1. refreshHandler
     * acts on neither, so the card stays where the layout puts it.
     */
    private void showRefreshIndicator() {
        if (cardLayoutParams == null) {
            cardLayoutParams = (ViewGroup.MarginLayoutParams) ivCard.getLayoutParams();
        }
        Message message = new Message();
        message.what = 1;
        message.arg1 = 1;
        refreshHandler.sendMessage(message);
    }

    private void hideRefreshIndicator() {
        if (cardLayoutParams == null) {
            cardLayoutParams = (ViewGroup.MarginLayoutParams) ivCard.getLayoutParams();
        }
        Message message = new Message();
        message.what = 0;
        message.arg1 = 1;
        refreshHandler.sendMessage(message);
    }

    /**
     * Chooses the visible header blocks from the shop's audit status. For approved shops it then
     * uses globalStatus, orderStatus and workStatus, and in some states it hands over to
     * bindVipStatus. It runs again after each load, refresh and successful openShop, so each
     * branch sets the visibilities it depends on itself.
     */
    private void bindShopData() {
        if (homeShopModel == null || homeShopModel.getData() == null) {
            return;
        }
        // Saves the shop id and a fixed merchant type label to preferences on every bind.
        SharedPreferencesUtils.getInstances(getContext()).put("shopid", homeShopModel.getData().get_id());
        SharedPreferencesUtils.getInstances(getContext()).put("merchant_type", "综合服务商家");
        if (glideRequestOptions == null) {
            glideRequestOptions = new RequestOptions()
                    .placeholder(R.drawable.moren_zfx)
                    .error(R.drawable.moren_zfx)
                    .transform(new CenterCropRoundCornerTransform(10));

        }

        // Listeners are set again on each call. The status branches below may then replace or
        // clear the listeners on the audit message and actions.
        tvEditShop.setOnClickListener(this);
        layoutWorkSwitch.setOnClickListener(this);
        btnDetail.setOnClickListener(this);
        btnPartnerDetail.setOnClickListener(this);
        btnDetailAlt.setOnClickListener(this);
        btnOrderDetail.setOnClickListener(this);
        btnRenewTop.setOnClickListener(this);
        btnVipPlan.setOnClickListener(this);
        btnCustomerAction.setOnClickListener(this);
        btnRenewPreferred.setOnClickListener(this);
        tvAgreementA.setOnClickListener(this);
        tvAgreementB.setOnClickListener(this);

        //审核状态：1-待审核，2-审核通过，3-审核不通过，4-已下线，5-资料未提交
        if (homeShopModel.getData().getAuditStatus() != 2) {
            //未审核通过
            llCallPackageOff.setVisibility(View.GONE);
            // In any state other than approved, the call package, VIP block and countdown are
            // hidden, and the audit bar is shown with the normal layout, whatever the sub-status.
            llCallPackage.setVisibility(View.GONE);
            llVipBlock.setVisibility(View.GONE);
            layoutCountdown.setVisibility(View.GONE);
            layoutNormal.setVisibility(View.VISIBLE);
            layoutClosed.setVisibility(View.GONE);

            layoutAudit.setVisibility(View.VISIBLE);
            // refuel_shenhe false makes the order and VIP tiles in onClick show a toast instead of
            // opening their screens.
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("refuel_shenhe", false);

            // Each text keeps its label even when the value is empty, so an empty company name
            // shows only the label.
            if (!TextUtils.isEmpty(homeShopModel.getData().getCompanyName())) {
                tvShopName.setText("店铺名称：" + homeShopModel.getData().getCompanyName());
            } else {
                tvShopName.setText("店铺名称：");
            }

            if (!TextUtils.isEmpty(homeShopModel.getData().getContacts())) {
                tvContact.setText("店主姓名：" + homeShopModel.getData().getContacts());
            } else {
                tvContact.setText("店主姓名：");
            }

            // In every non-approved state the receive count is plain grey text with no click
            // handler.
            tvReceiveCount.setText("您总共接到的电话数：" + homeShopModel.getData().getReceiveCount() + "个");
            tvReceiveCount.setTextColor(Color.parseColor("#444444"));
            if (!TextUtils.isEmpty(homeShopModel.getData().getAddress())) {
                tvAddress.setText("店铺地址：" + homeShopModel.getData().getAddress());
            } else {
                tvAddress.setText("店铺地址：");
            }
            tvReceiveCount.setOnClickListener(null);

            tvShopType.setText("您是普通商家");
            tvEditShop.setText("修改店铺");
            tvEditShop.setBackgroundResource(R.drawable.btn_home_shop_one);

            ivVipIconA.setVisibility(View.GONE);
            ivVipIconB.setVisibility(View.GONE);
            tvShopStatusHint.setVisibility(View.GONE);
            // Images is a comma-separated list, and only the first entry is shown, prefixed with
            // IP.IP_IMAGE. For a.jpg,b.jpg the load uses IP.IP_IMAGE + a.jpg.
            if (!TextUtils.isEmpty(homeShopModel.getData().getImages())) {
                String[] split = homeShopModel.getData().getImages().split(",");
                Glide.with(mActivity).load(IP.IP_IMAGE + split[0]).apply(glideRequestOptions).into(ivShopImage);
            }

            // Pending review: only the message is shown, with text chosen by subUserType and no
            // click listener.
            if (homeShopModel.getData().getAuditStatus() == 1) {
                //顶部信息显示
                tvAuditActionA.setVisibility(View.GONE);
                tvAuditMessage.setVisibility(View.VISIBLE);
                tvAuditActionB.setVisibility(View.GONE);
                tvAuditMessage.setOnClickListener(null);
                if (SharedPreferencesUtils.getInstances(mActivity).getInt("subUserType") == 2) {
                    tvAuditMessage.setText("您的综合服务已提交审核，请耐心等待审核结果");
                } else {
                    tvAuditMessage.setText("您的加油站已提交审核，请耐心等待审核结果");
                }
            }
            //审核不通过
            if (homeShopModel.getData().getAuditStatus() == 3) {
                // Rejected: action A reopens the edit flow through openEditStore. The server's
                // reason is shown when present; otherwise a default text chosen by subUserType is
                // shown.
                tvAuditMessage.setOnClickListener(null);
                tvAuditMessage.setVisibility(View.VISIBLE);
                tvAuditActionB.setVisibility(View.GONE);

                tvAuditActionA.setVisibility(View.VISIBLE);
                tvAuditActionA.setText("重新完善提交");
                tvAuditActionA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEditStore();
                    }
                });

                if (!TextUtils.isEmpty(homeShopModel.getData().getAuditStatusUpdatedReason())) {
                    tvAuditMessage.setText(homeShopModel.getData().getAuditStatusUpdatedReason());
                } else {
                    if (SharedPreferencesUtils.getInstances(mActivity).getInt("subUserType") == 2) {
                        tvAuditMessage.setText("您的综合服务信息审核不通过");
                    } else {
                        tvAuditMessage.setText("您的加油站信息审核不通过");
                    }
                }
            }

            //已下线
            if (homeShopModel.getData().getAuditStatus() == 4) {
                // Offline: the message itself becomes the tap target. It shows a confirm dialog
                // whose Yes opens the edit flow.
                tvAuditActionA.setVisibility(View.GONE);
                tvAuditActionB.setVisibility(View.GONE);

                tvAuditMessage.setVisibility(View.VISIBLE);
                tvAuditMessage.setText("您的店铺已下线，点击了解详情");
                tvAuditMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHintUtils.showRegistTyreRepair(mActivity, new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                openEditStore();
                            }

                            @Override
                            public void No() {

                            }
                        });
                    }
                });
            }

            //资料未提交
            if (homeShopModel.getData().getAuditStatus() == 5) {
                // Details not submitted: the message is hidden and both actions are shown, with A
                // leading to openEditStore. bindVipStatus then runs and can change the call
                // package, VIP block, countdown and normal layout visibilities set above.
                tvAuditMessage.setOnClickListener(null);
                tvAuditMessage.setVisibility(View.GONE);

                tvAuditActionB.setVisibility(View.VISIBLE);
                tvAuditActionA.setVisibility(View.VISIBLE);
                tvAuditActionA.setText("上传审核资料");
                tvAuditActionA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEditStore();
                    }
                });

                bindVipStatus();
            }
        } else {
            //审核通过
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("refuel_shenhe", true);
            // Approved: the audit bar is hidden and its listeners are cleared, so earlier
            // rejection or offline handlers can't fire. refuel_shenhe true unlocks the order and
            // VIP tiles.
            layoutAudit.setVisibility(View.GONE);
            tvAuditMessage.setOnClickListener(null);
            tvAuditActionA.setOnClickListener(null);

            // The countdown layout needs all three conditions: globalStatus 1, orderStatus 1 and a
            // non-empty timeStr. A shop with globalStatus 1 but no timeStr falls through to the
            // normal branch below.
            if (homeShopModel.getData().getGlobalStatus() == 1 && homeShopModel.getData().getOrderStatus() == 1 && !TextUtils.isEmpty(homeShopModel.getData().getTimeStr())) {
                //有倒计时
                llCallPackageOff.setVisibility(View.GONE);
                llCallPackage.setVisibility(View.GONE);
                llVipBlock.setVisibility(View.GONE);
                layoutCountdown.setVisibility(View.VISIBLE);
                layoutNormal.setVisibility(View.GONE);
                layoutClosed.setVisibility(View.GONE);

                // timeStr is inserted as given; for example, 3天 produces 系统将在3天后关闭您的店铺.
                tvCountdown.setText("系统将在" + homeShopModel.getData().getTimeStr() + "后关闭您的店铺");
                if (!TextUtils.isEmpty(homeShopModel.getData().getCompanyName())) {
                    tvShopNameClosed.setText("店铺名称：" + homeShopModel.getData().getCompanyName());
                } else {
                    tvShopNameClosed.setText("店铺名称：");
                }

                if (!TextUtils.isEmpty(homeShopModel.getData().getContacts())) {
                    tvContactClosed.setText("店主姓名：" + homeShopModel.getData().getContacts());
                } else {
                    tvContactClosed.setText("店主姓名：");
                }

                tvReceiveCount.setText("您总共接到的电话数：" + homeShopModel.getData().getReceiveCount() + "个");
                tvReceiveCount.setTextColor(Color.parseColor("#444444"));
                tvReceiveCount.setOnClickListener(null);

                if (!TextUtils.isEmpty(homeShopModel.getData().getAddress())) {
                    tvAddressClosed.setText("店铺地址：" + homeShopModel.getData().getAddress());
                } else {
                    tvAddressClosed.setText("店铺地址：");
                }

                tvShopType.setText("您是普通商家");
                tvEditShop.setText("修改店铺");
                tvEditShop.setBackgroundResource(R.drawable.btn_home_shop_one);

                ivVipIconA.setVisibility(View.GONE);
                ivVipIconB.setVisibility(View.GONE);
                tvShopStatusHint.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(homeShopModel.getData().getImages())) {
                    String[] split = homeShopModel.getData().getImages().split(",");
                    Glide.with(mActivity).load(IP.IP_IMAGE + split[0]).apply(glideRequestOptions).into(ivShopImageClosed);
                }
            } else {
                // globalStatus 3: the closed banner is shown over the normal layout, with the
                // server's reason or a default text.
                if (homeShopModel.getData().getGlobalStatus() == 3) {
                    //已关闭
                    llCallPackageOff.setVisibility(View.GONE);
                    llCallPackage.setVisibility(View.GONE);
                    llVipBlock.setVisibility(View.GONE);
                    layoutCountdown.setVisibility(View.GONE);
                    layoutNormal.setVisibility(View.VISIBLE);
                    layoutClosed.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(homeShopModel.getData().getGlobalStatusUpdatedReason())) {
                        tvCloseReason.setText(homeShopModel.getData().getGlobalStatusUpdatedReason());
                    } else {
                        tvCloseReason.setText("您的店铺被系统关闭");
                    }

                    if (!TextUtils.isEmpty(homeShopModel.getData().getCompanyName())) {
                        tvShopName.setText("店铺名称：" + homeShopModel.getData().getCompanyName());
                    } else {
                        tvShopName.setText("店铺名称：");
                    }

                    if (!TextUtils.isEmpty(homeShopModel.getData().getContacts())) {
                        tvContact.setText("店主姓名：" + homeShopModel.getData().getContacts());
                    } else {
                        tvContact.setText("店主姓名：");
                    }

                    tvReceiveCount.setText("您总共接到的电话数：" + homeShopModel.getData().getReceiveCount() + "个");
                    tvReceiveCount.setTextColor(Color.parseColor("#444444"));

                    if (!TextUtils.isEmpty(homeShopModel.getData().getAddress())) {
                        tvAddress.setText("店铺地址：" + homeShopModel.getData().getAddress());
                    } else {
                        tvAddress.setText("店铺地址：");
                    }
                    tvReceiveCount.setOnClickListener(null);

                    tvShopType.setText("您是普通商家");
                    tvEditShop.setText("修改店铺");
                    tvEditShop.setBackgroundResource(R.drawable.btn_home_shop_one);

                    ivVipIconA.setVisibility(View.GONE);
                    ivVipIconB.setVisibility(View.GONE);
                    tvShopStatusHint.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(homeShopModel.getData().getImages())) {
                        String[] split = homeShopModel.getData().getImages().split(",");
                        Glide.with(mActivity).load(IP.IP_IMAGE + split[0]).apply(glideRequestOptions).into(ivShopImage);
                    }
                } else if (homeShopModel.getData().getGlobalStatus() == 2) {
                    // globalStatus 2 shows the VIP block together with the countdown layout, hides
                    // the VIP info and fills the closed-layout texts. Only in this state is
                    // tvReceiveCountClosed filled, and the order progress is set to a full 100%.
                    llCallPackageOff.setVisibility(View.GONE);
                    llCallPackage.setVisibility(View.GONE);
                    llVipBlock.setVisibility(View.VISIBLE);
                    layoutCountdown.setVisibility(View.VISIBLE);
                    layoutNormal.setVisibility(View.GONE);
                    layoutVipInfo.setVisibility(View.GONE);

                    tvClosedStatus.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(homeShopModel.getData().getCompanyName())) {
                        tvShopNameClosed.setText("店铺名称：" + homeShopModel.getData().getCompanyName());
                    } else {
                        tvShopNameClosed.setText("店铺名称：");
                    }

                    if (!TextUtils.isEmpty(homeShopModel.getData().getContacts())) {
                        tvContactClosed.setText("店主姓名：" + homeShopModel.getData().getContacts());
                    } else {
                        tvContactClosed.setText("店主姓名：");
                    }

                    tvReceiveCountClosed.setText("您总共接到的电话数：" + homeShopModel.getData().getReceiveCount() + "个");

                    if (!TextUtils.isEmpty(homeShopModel.getData().getAddress())) {
                        tvAddressClosed.setText("店铺地址：" + homeShopModel.getData().getAddress());
                    } else {
                        tvAddressClosed.setText("店铺地址：");
                    }

                    if (!TextUtils.isEmpty(homeShopModel.getData().getImages())) {
                        String[] split = homeShopModel.getData().getImages().split(",");
                        Glide.with(mActivity).load(IP.IP_IMAGE + split[0]).apply(glideRequestOptions).into(ivShopImage);
                    }

                    tvShopType.setText("您是普通商家");

                    progressOrder.setProgress(100);
                    tvProgressPercent.setText("100%");

                    // In this state the first image is loaded into both the normal and the closed
                    // image views.
                    if (!TextUtils.isEmpty(homeShopModel.getData().getImages())) {
                        String[] split = homeShopModel.getData().getImages().split(",");
                        Glide.with(mActivity).load(IP.IP_IMAGE + split[0]).apply(glideRequestOptions).into(ivShopImageClosed);
                    }
                } else {
                    // Every other globalStatus lands here, including 1 without a countdown. It
                    // shows the normal layout, then the open or closed shop state, then calls
                    // bindVipStatus.
                    layoutNormal.setVisibility(View.VISIBLE);
                    layoutClosed.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(homeShopModel.getData().getCompanyName())) {
                        tvShopName.setText("店铺名称：" + homeShopModel.getData().getCompanyName());
                    } else {
                        tvShopName.setText("店铺名称：");
                    }

                    if (!TextUtils.isEmpty(homeShopModel.getData().getContacts())) {
                        tvContact.setText("店主姓名：" + homeShopModel.getData().getContacts());
                    } else {
                        tvContact.setText("店主姓名：");
                    }

                    if (!TextUtils.isEmpty(homeShopModel.getData().getAddress())) {
                        tvAddress.setText("店铺地址：" + homeShopModel.getData().getAddress());
                    } else {
                        tvAddress.setText("店铺地址：");
                    }

                    if (!TextUtils.isEmpty(homeShopModel.getData().getImages())) {
                        String[] split = homeShopModel.getData().getImages().split(",");
                        Glide.with(mActivity).load(IP.IP_IMAGE + split[0]).apply(glideRequestOptions).into(ivShopImage);
                    }

                    //店铺状态：0-营业中
                    if (homeShopModel.getData().getWorkStatus() == 0) {
                        // workStatus 0 means the shop is open: the edit button keeps its normal
                        // look, the work switch is hidden and the status hint and first two VIP
                        // icons are shown.
                        tvEditShop.setText("修改店铺");
                        tvEditShop.setBackgroundResource(R.drawable.btn_home_shop_one);

                        layoutWorkSwitch.setVisibility(View.GONE);

                        // Html.fromHtml turns the u tags into an underline, and with the orange
                        // colour and click listener the count acts as a link to the call records.
                        tvReceiveCount.setText(Html.fromHtml("<u>" + "您总共接到的电话数：" + homeShopModel.getData().getReceiveCount() + "个" + "</u>"));
                        tvReceiveCount.setTextColor(Color.parseColor("#f08500"));

                        tvShopStatusHint.setVisibility(View.VISIBLE);
                        ivVipIconA.setVisibility(View.VISIBLE);
                        ivVipIconB.setVisibility(View.VISIBLE);

                        // shopSwitch is kept in step with workStatus here and in openStoreInfo.
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                        tvReceiveCount.setOnClickListener(this);
                    } else {
                        // Any other workStatus shows the open-shop text and the work switch
                        // layout, whose tap runs openShop. The receive count loses its click
                        // listener.
                        tvEditShop.setText("开启店铺");
                        tvEditShop.setBackgroundResource(R.drawable.btn_home_shop_two);

                        layoutWorkSwitch.setVisibility(View.VISIBLE);

                        tvReceiveCount.setText("您总共接到的电话数：" + homeShopModel.getData().getReceiveCount() + "个");
                        tvReceiveCount.setTextColor(Color.parseColor("#444444"));

                        tvShopStatusHint.setVisibility(View.GONE);
                        ivVipIconA.setVisibility(View.GONE);
                        ivVipIconB.setVisibility(View.GONE);

                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                        tvReceiveCount.setOnClickListener(null);
                    }

                    // bindVipStatus runs after the open state is set, so its visibilities take
                    // precedence over any set here.
                    bindVipStatus();
                }
            }

        }
    }

    /**
     * Picks one of five VIP layouts, checked in this order: VIP customer, top and preferred, top
     * only, preferred only, none. It assumes homeShopModel and its data are non-null, which both
     * call sites in bindShopData ensure. Active services use gold #E49F35, while lapsed ones use
     * grey #858585 with the expired icon.
     */
    private void bindVipStatus() {

        // A VIP customer takes precedence over the top and preferred flags: both rows show in
        // gold, and the options row is hidden.
        if (homeShopModel.getData().isVipCustomer()) {
            llCallPackageOff.setVisibility(View.GONE);
            llCallPackage.setVisibility(View.GONE);
            llVipBlock.setVisibility(View.VISIBLE);
            layoutCountdown.setVisibility(View.GONE);
            layoutNormal.setVisibility(View.VISIBLE);
            layoutVipInfo.setVisibility(View.VISIBLE);

            tvClosedStatus.setVisibility(View.GONE);

            tvShopType.setText("您是平台合伙人");

            ivVipIconA.setImageResource(R.drawable.icon_home_you);
            ivVipIconA.setVisibility(View.VISIBLE);
            ivVipIconB.setImageResource(R.drawable.icon_home_zan);
            ivVipIconB.setVisibility(View.VISIBLE);

            tvVipTopLabel.setVisibility(View.VISIBLE);
            tvPreferredLabel.setVisibility(View.VISIBLE);
            tvTopVipEnd.setVisibility(View.VISIBLE);
            tvPreferredEnd.setVisibility(View.VISIBLE);
            tvVipExpiryHint.setVisibility(View.VISIBLE);

            ivVipIconC.setVisibility(View.VISIBLE);
            ivVipIconD.setVisibility(View.VISIBLE);

            tvVipTopLabel.setText("置顶商家");
            tvVipTopLabel.setTextColor(Color.parseColor("#E49F35"));
            tvPreferredLabel.setText("优选商家");
            tvPreferredLabel.setTextColor(Color.parseColor("#E49F35"));
            // End times are numbers turned into strings by joining them onto an empty string, and
            // TimeUtils.getDateToText then formats them.
            tvTopVipEnd.setText(TimeUtils.getDateToText(homeShopModel.getData().getTopVipEndTime() + ""));
            tvTopVipEnd.setTextColor(Color.parseColor("#E49F35"));
            tvPreferredEnd.setText(TimeUtils.getDateToText(homeShopModel.getData().getPreferredEndTime() + ""));
            tvPreferredEnd.setTextColor(Color.parseColor("#E49F35"));

            ivVipIconC.setImageResource(R.drawable.icon_home_zan);
            ivVipIconD.setImageResource(R.drawable.icon_home_you);

            llVipOptions.setVisibility(View.GONE);
            tvClosedStatus.setVisibility(View.GONE);
        } else if (homeShopModel.getData().isTopVip() && homeShopModel.getData().isPreferred()) {
            //店铺置顶和优选
            llVipBlock.setVisibility(View.VISIBLE);
            // Both services active: both rows show in gold, and the options row is visible with a
            // renew button for each.
            llCallPackageOff.setVisibility(View.GONE);
            llCallPackage.setVisibility(View.GONE);
            layoutCountdown.setVisibility(View.GONE);
            layoutNormal.setVisibility(View.VISIBLE);
            layoutVipInfo.setVisibility(View.VISIBLE);

            tvClosedStatus.setVisibility(View.GONE);

            tvShopType.setText("您是置顶商家 优选商家");

            ivVipIconA.setVisibility(View.VISIBLE);
            ivVipIconB.setVisibility(View.VISIBLE);
            ivVipIconA.setImageResource(R.drawable.icon_home_you);
            ivVipIconB.setImageResource(R.drawable.icon_home_zan);

            tvVipTopLabel.setVisibility(View.VISIBLE);
            tvPreferredLabel.setVisibility(View.VISIBLE);
            tvTopVipEnd.setVisibility(View.VISIBLE);
            tvPreferredEnd.setVisibility(View.VISIBLE);
            tvVipExpiryHint.setVisibility(View.VISIBLE);

            ivVipIconC.setVisibility(View.VISIBLE);
            ivVipIconD.setVisibility(View.VISIBLE);

            tvVipTopLabel.setText("置顶商家");
            tvVipTopLabel.setTextColor(Color.parseColor("#E49F35"));
            tvPreferredLabel.setText("优选商家");
            tvPreferredLabel.setTextColor(Color.parseColor("#E49F35"));
            tvTopVipEnd.setText(TimeUtils.getDateToText(homeShopModel.getData().getTopVipEndTime() + ""));
            tvTopVipEnd.setTextColor(Color.parseColor("#E49F35"));
            tvPreferredEnd.setText(TimeUtils.getDateToText(homeShopModel.getData().getPreferredEndTime() + ""));
            tvPreferredEnd.setTextColor(Color.parseColor("#E49F35"));

            ivVipIconC.setImageResource(R.drawable.icon_home_zan);
            ivVipIconD.setImageResource(R.drawable.icon_home_you);

            tvVipExpiryHint.setVisibility(View.VISIBLE);
            llVipOptions.setVisibility(View.VISIBLE);

            tvClosedStatus.setVisibility(View.GONE);

            btnRenewTop.setText("去续费");
            btnRenewPreferred.setText("去续费");
            btnDetail.setText("了解详情");

        } else if (homeShopModel.getData().isTopVip()) {
            //店铺置顶
            llCallPackageOff.setVisibility(View.GONE);
            // Top only: the first row shows the top service. A preferred end time above 0 means
            // preferred has lapsed, so the second row shows it in grey with the expired icon and a
            // renew button. Otherwise the second row is hidden and its button reads learn more.
            llCallPackage.setVisibility(View.GONE);
            llVipBlock.setVisibility(View.VISIBLE);
            layoutCountdown.setVisibility(View.GONE);
            layoutNormal.setVisibility(View.VISIBLE);
            layoutVipInfo.setVisibility(View.VISIBLE);

            tvClosedStatus.setVisibility(View.GONE);

            tvShopType.setText("您是置顶商家");
            ivVipIconA.setImageResource(R.drawable.icon_home_zan);
            ivVipIconB.setVisibility(View.GONE);

            tvVipTopLabel.setVisibility(View.VISIBLE);
            tvTopVipEnd.setVisibility(View.VISIBLE);

            ivVipIconC.setVisibility(View.VISIBLE);

            tvVipTopLabel.setText("置顶商家");
            tvVipTopLabel.setTextColor(Color.parseColor("#E49F35"));
            tvTopVipEnd.setText(TimeUtils.getDateToText(homeShopModel.getData().getTopVipEndTime() + ""));
            tvTopVipEnd.setTextColor(Color.parseColor("#E49F35"));

            if (homeShopModel.getData().getPreferredEndTime() > 0) {
                //置顶 续费 有优选
                tvVipExpiryHint.setVisibility(View.VISIBLE);
                tvPreferredEnd.setVisibility(View.VISIBLE);
                tvPreferredLabel.setVisibility(View.VISIBLE);
                ivVipIconD.setVisibility(View.VISIBLE);
                tvPreferredLabel.setText("优选商家");
                tvPreferredLabel.setTextColor(Color.parseColor("#858585"));
                tvPreferredEnd.setText(TimeUtils.getDateToText(homeShopModel.getData().getPreferredEndTime() + ""));
                tvPreferredEnd.setTextColor(Color.parseColor("#858585"));
                tvVipExpiryHint.setVisibility(View.VISIBLE);
                btnRenewPreferred.setText("去续费");
                ivVipIconD.setImageResource(R.drawable.icon_home_shixiao);
            } else {
                //置顶 续费
                tvVipExpiryHint.setVisibility(View.GONE);
                tvPreferredEnd.setVisibility(View.GONE);
                tvPreferredLabel.setVisibility(View.GONE);
                ivVipIconD.setVisibility(View.GONE);
                btnRenewPreferred.setText("了解详情");
            }

            ivVipIconC.setImageResource(R.drawable.icon_home_zan);

            llVipOptions.setVisibility(View.VISIBLE);

            tvClosedStatus.setVisibility(View.GONE);

            btnRenewTop.setText("去续费");
            btnDetail.setText("了解详情");

        } else if (homeShopModel.getData().isPreferred()) {
            //店铺优选
            llCallPackageOff.setVisibility(View.GONE);
            // Preferred only: the first row is reused for the preferred service. When a top end
            // time exists, the second row shows the lapsed top service, and the two buttons swap
            // texts to match.
            llCallPackage.setVisibility(View.GONE);
            llVipBlock.setVisibility(View.VISIBLE);
            layoutCountdown.setVisibility(View.GONE);
            layoutNormal.setVisibility(View.VISIBLE);
            layoutVipInfo.setVisibility(View.VISIBLE);

            tvClosedStatus.setVisibility(View.GONE);

            tvShopType.setText("您是优选商家");
            ivVipIconA.setImageResource(R.drawable.icon_home_you);
            ivVipIconB.setVisibility(View.INVISIBLE);

            tvVipTopLabel.setVisibility(View.VISIBLE);
            tvTopVipEnd.setVisibility(View.VISIBLE);

            ivVipIconC.setVisibility(View.VISIBLE);

            tvVipTopLabel.setText("优选商家");
            tvVipTopLabel.setTextColor(Color.parseColor("#E49F35"));
            tvTopVipEnd.setText(TimeUtils.getDateToText(homeShopModel.getData().getPreferredEndTime() + ""));
            tvTopVipEnd.setTextColor(Color.parseColor("#E49F35"));

            if (homeShopModel.getData().getTopVipEndTime() > 0) {
                tvVipExpiryHint.setVisibility(View.VISIBLE);
                tvPreferredEnd.setVisibility(View.VISIBLE);
                tvPreferredLabel.setVisibility(View.VISIBLE);
                ivVipIconD.setVisibility(View.VISIBLE);
                tvPreferredLabel.setText("置顶商家");
                tvPreferredLabel.setTextColor(Color.parseColor("#858585"));
                tvPreferredEnd.setText(TimeUtils.getDateToText(homeShopModel.getData().getTopVipEndTime() + ""));
                tvPreferredEnd.setTextColor(Color.parseColor("#858585"));
                tvVipExpiryHint.setVisibility(View.VISIBLE);
                btnRenewTop.setText("去续费");
                ivVipIconD.setImageResource(R.drawable.icon_home_shixiao);
            } else {
                tvVipExpiryHint.setVisibility(View.GONE);
                tvPreferredEnd.setVisibility(View.GONE);
                tvPreferredLabel.setVisibility(View.GONE);
                ivVipIconD.setVisibility(View.GONE);
                btnRenewTop.setText("了解详情");
            }


            ivVipIconC.setImageResource(R.drawable.icon_home_you);

            llVipOptions.setVisibility(View.VISIBLE);

            tvClosedStatus.setVisibility(View.GONE);

            btnDetail.setText("了解详情");
            btnRenewPreferred.setText("去续费");
        } else {
            //非VIP商家
            llVipBlock.setVisibility(View.VISIBLE);
            // Neither service is active. End times above 0 mark lapsed services, shown in grey
            // with renew buttons. With neither, the VIP info is hidden and the closed-status text
            // appears. For example, a top end of 0 and a preferred end above 0 puts preferred in
            // the first row.
            layoutCountdown.setVisibility(View.GONE);
            layoutNormal.setVisibility(View.VISIBLE);
            layoutVipInfo.setVisibility(View.VISIBLE);

            ivVipIconA.setVisibility(View.INVISIBLE);
            ivVipIconB.setVisibility(View.INVISIBLE);

            if (homeShopModel.getData().getTopVipEndTime() > 0 && homeShopModel.getData().getPreferredEndTime() > 0) {
                //置顶 优选
                tvShopType.setText("您已转为普通商家");
                tvClosedStatus.setVisibility(View.GONE);
                tvVipTopLabel.setText("置顶商家");
                tvVipTopLabel.setTextColor(Color.parseColor("#858585"));
                tvTopVipEnd.setText(TimeUtils.getDateToText(homeShopModel.getData().getTopVipEndTime() + ""));
                tvTopVipEnd.setTextColor(Color.parseColor("#858585"));
                btnRenewTop.setText("去续费");

                ivVipIconC.setImageResource(R.drawable.icon_home_shixiao);
                tvVipExpiryHint.setVisibility(View.VISIBLE);

                //优选商家
                tvPreferredEnd.setVisibility(View.VISIBLE);
                tvPreferredLabel.setVisibility(View.VISIBLE);
                ivVipIconD.setVisibility(View.VISIBLE);
                tvPreferredLabel.setText("优选商家");
                tvPreferredLabel.setTextColor(Color.parseColor("#858585"));
                tvPreferredEnd.setText(TimeUtils.getDateToText(homeShopModel.getData().getPreferredEndTime() + ""));
                tvPreferredEnd.setTextColor(Color.parseColor("#858585"));
                btnRenewPreferred.setText("去续费");

                ivVipIconD.setImageResource(R.drawable.icon_home_shixiao);
                tvVipExpiryHint.setVisibility(View.VISIBLE);
                ivVipIconD.setVisibility(View.VISIBLE);
                tvPreferredEnd.setVisibility(View.VISIBLE);
                tvPreferredLabel.setVisibility(View.VISIBLE);
            } else if (homeShopModel.getData().getTopVipEndTime() > 0) {
                //置顶商家
                tvShopType.setText("您已转为普通商家");
                tvClosedStatus.setVisibility(View.GONE);
                tvVipTopLabel.setText("置顶商家");
                tvVipTopLabel.setTextColor(Color.parseColor("#858585"));
                tvTopVipEnd.setText(TimeUtils.getDateToText(homeShopModel.getData().getTopVipEndTime() + ""));
                tvTopVipEnd.setTextColor(Color.parseColor("#858585"));
                btnRenewTop.setText("去续费");

                ivVipIconC.setImageResource(R.drawable.icon_home_shixiao);
                btnRenewPreferred.setText("了解详情");

                tvVipExpiryHint.setVisibility(View.GONE);

                ivVipIconD.setVisibility(View.GONE);
                tvPreferredEnd.setVisibility(View.GONE);
                tvPreferredLabel.setVisibility(View.GONE);
            } else if (homeShopModel.getData().getPreferredEndTime() > 0) {
                //优选商家
                tvShopType.setText("您已转为普通商家");
                tvClosedStatus.setVisibility(View.GONE);
                tvVipTopLabel.setText("优选商家");
                tvVipTopLabel.setTextColor(Color.parseColor("#858585"));
                tvTopVipEnd.setText(TimeUtils.getDateToText(homeShopModel.getData().getPreferredEndTime() + ""));
                tvTopVipEnd.setTextColor(Color.parseColor("#858585"));
                btnRenewPreferred.setText("去续费");

                ivVipIconC.setImageResource(R.drawable.icon_home_shixiao);
                btnRenewTop.setText("了解详情");

                tvVipExpiryHint.setVisibility(View.GONE);

                ivVipIconD.setVisibility(View.GONE);
                tvPreferredEnd.setVisibility(View.GONE);
                tvPreferredLabel.setVisibility(View.GONE);
            } else {
                tvShopType.setText("您是普通商家");
                tvClosedStatus.setVisibility(View.VISIBLE);
                layoutVipInfo.setVisibility(View.GONE);
                btnRenewTop.setText("了解详情");
                btnRenewPreferred.setText("了解详情");
            }

            llVipOptions.setVisibility(View.VISIBLE);

            btnDetail.setText("了解详情");

            // Only non-VIP shops reach the call package section. With a package, used calls are
            // number minus surplus, so 10 and 3 give 7. Percent is a fraction scaled by 100 and
            // cast to int, so 0.756 shows 75%.
            if (homeShopModel.getData().isCallPackage()) {
                llCallPackageOff.setVisibility(View.GONE);
                llCallPackage.setVisibility(View.VISIBLE);

                tvCallCount.setText("" + homeShopModel.getData().getNumber());
                tvCallUsed.setText("" + (homeShopModel.getData().getNumber() - homeShopModel.getData().getSurplusNumber()));
                tvCallPercent.setText((int) (homeShopModel.getData().getPercent() * 100) + "%");
                progressCallPackage.setProgress((int) (homeShopModel.getData().getPercent() * 100));
                progressCallPackage.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color));
            } else {
                llCallPackageOff.setVisibility(View.VISIBLE);
                llCallPackage.setVisibility(View.GONE);

                // Without a package the hint depends on surplus: 4 left gives the remaining-calls
                // text. At 0 or below, the order-formed text appears only when the scaled percent
                // is exactly 100, so 0.999 (which becomes 99) still shows the about-to-form text.
                if (homeShopModel.getData().getSurplusNumber() <= 0) {
                    if ((int) (homeShopModel.getData().getPercent() * 100) == 100) {
                        tvOrderHint.setText("已经形成一笔订单");
                    } else {
                        tvOrderHint.setText("即将形成一笔订单");
                    }
                } else {
                    tvOrderHint.setText("还有" + homeShopModel.getData().getSurplusNumber() + "个电话形成订单");
                }
                // The same scaled percent drives both the label and progressOrderAlt; for example,
                // 0.4 gives 40% and a progress of 40.
                tvCallPercentLabel.setText((int) (homeShopModel.getData().getPercent() * 100) + "%");
                progressOrderAlt.setProgress((int) (homeShopModel.getData().getPercent() * 100));
            }

        }
    }

    /**
     * 请求金币数据
     */
    private void fetchGoldNumber() {
        // Triggered by the action type 2 banner. After the network and key checks it posts the key
        // to IP.SHOOTJ1, and errors are printed to the log.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils
                .post()
                .url(IP.SHOOTJ1)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<GoldNumberModel>() {
                    @Override
                    public void onResponse(GoldNumberModel result, int id) {

                    }

                    @Override
                    public void onError(final Call call, final Exception e, final int id) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        String secondCar = "二手车";
        String source = "";
        // Cases match view ids, and several views share one target. For example, R.id.ll_order is
        // llOrder's id and shares the order-list case with btnOrderDetail.
        switch (v.getId()) {
            // The first three ids open the call-package screen and log the rate click.
            case R.id.view_0e1:
            case R.id.btn_partner_detail:
            case R.id.btn_detail_alt:
                startActivity(new Intent(mActivity, ShopCallphonePackageActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TeleRate_Click", "click");
                break;
            case R.id.btn_order_detail:
            case R.id.view_0f2:
            case R.id.ll_order:
                // The order and VIP tiles are gated by refuel_shenhe, which bindShopData writes.
                // The click is logged whether or not the screen opens.
                if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("refuel_shenhe")) {
                    startActivity(new Intent(mActivity, MyOrderActivity.class));
                } else {
                    ToastUtils.showToastLong(mActivity, "信息审核通过后才能进入查看");
                }
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_MyOrder_Click", "click");
                break;
            // R.id.btn_detail is btnDetail, which opens the partner screen.
            case R.id.view_0fc:
            case R.id.btn_detail:
                startActivity(new Intent(mActivity, PartnerMainActivity.class));
                break;
            // The edit-shop text opens the store info screen, not the edit screen; openEditStore
            // is reached only through the audit actions.
            case R.id.tv_edit_shop:
                openStoreInfo();
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_StoreInfo_Click", "click");
                break;
            case R.id.btn_renew_preferred:
                startActivity(new Intent(mActivity, ShopOptimizationActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_PickSev_Click", "click");
                break;
            case R.id.btn_renew_top:
                startActivity(new Intent(mActivity, ShopVipMainActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TopSev2_Click", "click");
                break;
            case R.id.btn_vip_plan:
                startActivity(new Intent(mActivity, MemberPaymentActivity.class));
                break;
            case R.id.btn_customer_action:
                startActivity(new Intent(mActivity, MemberPaymentActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TopSev_Click", "click");
                break;
            case R.id.view_189:
                openStoreInfo();
                break;
            case R.id.iv_card:
                openVisitingCard();
                break;
            case R.id.view_3d3:
            case R.id.ll_recruit:
                startActivity(new Intent(mActivity, NewRecruitActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Recruit_Click", "click");
                break;
            //二手车交易
            case R.id.ll_second_car:
                // Intended fall-through: ll_second_car sets source to secondCar and continues into
                // tv_more, which keeps secondCar because source is not empty. A direct tv_more tap
                // starts from empty and gets the more-cars text. Both paths, along with view_3da,
                // end in getVipTopSecondCarList and the same click log.
                source = secondCar;
            case R.id.tv_more:
                source = TextUtils.isEmpty(source) ? "更多二手车" : secondCar;
            case R.id.view_3da:
                source.equals("更多二手车");
                getVipTopSecondCarList();
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TruckDeal_Click", "click");
                break;
            case R.id.ll_tyre:
                startActivity(new Intent(mActivity, FindTyreRepairActivity.class));
                break;
            //吊车
            case R.id.ll_crane:
                startActivity(new Intent(mActivity, FindCraneActivity.class));
                break;
            //签到
            case R.id.ll_ewm:
                // Opens the daily sign-in route with a source tag.
                RouterManager.startToDaySign(mActivity, "首页点击签到");
                break;
            case R.id.ll_parts:
                startActivity(new Intent(mActivity, FindPairtsActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Parts_Click", "click");
                break;
            case R.id.ll_phone:
                UmengTrackUtils.clickPageMobAgent(mActivity, "UserCustomerTelephoneFunction", "登录后首页点击客服电话");
                // The call goes through a confirm dialog first. Each tap on Yes asks RxPermissions
                // for CALL_PHONE again.
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        new RxPermissions(mActivity).requestEach(Manifest.permission.CALL_PHONE)
                                .subscribe((Consumer<Permission>) permission -> {
                                    if (permission.granted) {
                                        // 已获得权限，拨打电话
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                                        try {
                                            // ACTION_CALL needs CALL_PHONE granted. The explicit
                                            // check before startActivity returns quietly instead
                                            // of risking a SecurityException, and the try block
                                            // catches anything thrown.
                                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Custserv_Click", "click");
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        ToastUtils.showToastLong(mActivity, "请开启拨打电话权限，否则无法拨打电话");
                                    }
                                });
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
            case R.id.ll_shen_che:
                startActivity(new Intent(mActivity, FindShenCheActivity.class));
                break;
            case R.id.ll_vip:
                // Same audit gate as the order tile.
                if (SharedPreferencesUtils.getInstances(mActivity).getBoolean("refuel_shenhe")) {
                    openMemberCenter();
                } else {
                    ToastUtils.showToastLong(mActivity, "信息审核通过后才能进入查看");
                }
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Vip_Click", "click");
                break;
            case R.id.ll_repair:
                startActivity(new Intent(mActivity, FindRepairThreeActivity.class));
                break;
            case R.id.layout_work_switch:
                // layout_work_switch is visible only when the shop is closed, so this path
                // switches the shop on.
                openShop();
                break;
            case R.id.tv_agreement_b:
            case R.id.tv_agreement_a: {
                Intent intent = new Intent(mActivity, DialogMoneyAgreeActivity.class);
                // Both agreement texts open the same screen with homefragment set to 1.
                intent.putExtra("homefragment", 1);
                mActivity.startActivity(intent);
                break;
            }
            case R.id.tv_receive_count:
                // This click is possible only while the shop is open, because bindShopData sets
                // this listener just for workStatus 0. current is passed as 1.
                mActivity.startActivity(new Intent(mActivity, CustomerPhoneRecordActivity.class).putExtra("current", 1));
                break;
            case R.id.tv_state:
                startActivity(new Intent(mActivity, ShopVipMainActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to set workStatus 0. On success it updates the stored model and rebinds
     * instead of refetching, so the header switches to the open state at once.
     */
    private void openShop() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        OkHttpResUtils
                .post()
                .url(IP.UPDATA_COMPANY_STATUS)
                .addParams("key", key)
                .addParams("workStatus", "0")
                .build()
                .execute(new ResultResCallBack<UpdataCompanyStatusModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        loadingDialog.dismiss();

                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(UpdataCompanyStatusModel result, int id) {
                        loadingDialog.dismiss();

                        // Setting workStatus on the local model sends bindShopData down the open
                        // branch: edit text, hidden switch, clickable receive count and shopSwitch
                        // true.
                        if (result.getCode() == 0) {
                            homeShopModel.getData().setWorkStatus(0);
                            bindShopData();
                        } else if (result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + result.getMsg());
                            }
                        }
                    }
                });
    }
}
