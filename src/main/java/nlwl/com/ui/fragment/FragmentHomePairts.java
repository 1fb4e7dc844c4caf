/*
 * Drives a merchant's home screen. It holds a header of shop details, service status, call-package
 * progress, renewal buttons and an ad carousel, placed above a list of truck-for-sale entries in
 * one RecyclerView. onCreateView binds the views and runs initData, which wires most clicks to
 * onClick, starts side requests and calls loadHomeShopData. That load fills driverHomeData,
 * advertData and shopData, renders them through updateShopUi, builds the carousel and creates the
 * list adapter. Pull-to-refresh and the closing countdown run refreshHomeData, which reuses that
 * adapter and list, so it needs a successful first load; most click handlers also read shopData.
 */
package nlwl.com.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.bumptech.glide.request.RequestOptions;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import com.zhy.http.okhttp.OkHttpUtils;

import listener.ConfirmDialogListener;
import callback.HomeDataCallback2;

import app.shop.screen.ExposureTracker;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.time.TimeUtils2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.Shoping.ShoppingMallActivity;
import nlwl.com.ui.activity.CustomerPhoneRecordActivity;
import nlwl.com.ui.activity.FindCraneActivity;
import nlwl.com.ui.activity.FindPairtsActivity;
import nlwl.com.ui.activity.FindRefuelActivity;
import nlwl.com.ui.activity.FindRepairThreeActivity;
import nlwl.com.ui.activity.FindShenCheActivity;
import nlwl.com.ui.activity.FindTyreRepairActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.WebActivity;
import nlwl.com.ui.activity.WebPullNewActivity;
import nlwl.com.ui.activity.callphonemoney.DialogMoneyAgreeActivity;
import nlwl.com.ui.activity.invite.InviteFriendsActivity;
import nlwl.com.ui.activity.newsecondcar.NewMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.RecommendPalyActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.NewRecruitActivity;
import nlwl.com.ui.activity.order.MyOrderActivity;
import nlwl.com.ui.activity.partner.PartnerMainActivity;
import nlwl.com.ui.activity.shootactivities.ActivitiesVideoActivity;
import nlwl.com.ui.activity.shootactivities.MainDialogActivity;
import nlwl.com.ui.activity.shop_message.PairtsMessageActivity;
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
import nlwl.com.ui.custom.SwitchTextView;
import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.GoldNumberModel;
import nlwl.com.ui.model.HomeBannerModel;
import nlwl.com.ui.model.HomeShopDataModel;
import nlwl.com.ui.model.OrderDetailModel;
import nlwl.com.ui.model.OrderUnpaidModel;
import nlwl.com.ui.model.SecondCarModel;
import nlwl.com.ui.model.SecondCarNumberModel;
import nlwl.com.ui.model.ShaiXuanModel;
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
import nlwl.com.ui.utils.NewShopHomeDialog;
import nlwl.com.ui.utils.NewShopNiuDialog;
import nlwl.com.ui.utils.NotifyManagerUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.RouterManager;
import nlwl.com.ui.utils.SetHeightUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.tbruyelle.rxpermissions2.Permission;
/**
 * A single onClick method serves the bound views and the header's views, dispatching on the view
 * id. A new clickable header view therefore needs both a setOnClickListener(this) call in initData
 * and a matching case in onClick.
 */
public class FragmentHomePairts extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    /**
     * Shows the loading state from initData until loadHomeShopData either succeeds and calls
     * showContent, or fails and calls showError with a retry that runs loadHomeShopData again.
     */
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.rv)
    public CustomeRecyclerView rv;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.ll_d)
    public LinearLayout llD;
    @BindView(R.id.ll_ewm)
    public LinearLayout llEwm;
    /**
     * Its layout params are read once and cached in cardLayoutParams by the header show and hide
     * message senders when the list scrolls.
     */
    @BindView(R.id.iv_card)
    public ImageView ivCard;
    public View rootView;
    /**
     * Inflated in initData and handed to the list adapter as its header, so every view looked up
     * from it scrolls together with the truck list rather than staying fixed in rootView.
     */
    public View headerView;
    //banner
    public Banner banner;

    public RelativeLayout normalStatusLayout, noticeLayout, resumeLayout;
    public LinearLayout callPackageLayout;
    public TextView userTypeText, closedDateText, shopOwnerText, shopNameText, shopAddressText, receiveCountText, selectedTabText, percentText;
    public TextView storeActionButton;
    public ImageView shopImage, statusIconLeft, statusIconRight, tagIcon1, tagIcon2, tagIcon3, tagIcon4, tagIcon5, tagIcon6;
    public ProgressBar progressBar;
    public TextView topVipButton, preferredButton, topVipExpireText, preferredExpireText, toastText;
    public SwitchTextView noticeSwitcher;
    public RelativeLayout vipBannerLayout, closedTipLayout;


    public LinearLayout countdownLayout;
    public TextView closingCountdownText,callInfoText,limitLabel;
    public ImageView moneyIcon;
    /**
     * Created empty in initData and refilled by each branch of updateShopUi. The branch clears it
     * first, so the notice switcher plays exactly the two lines that branch adds.
     */
    public List<String> tipList;


    public TextView workStatusHint;

    public LinearLayout orderLayout, vipLayout, recruitLayout, secondCarLayout;
    public TextView secondCarMoreText;
    /**
     * The three models below stay null until loadHomeShopData succeeds. refreshHomeData replaces
     * them together, and refreshShopHome replaces shopData alone.
     */
    public DriverHomeModel driverHomeData;
    public AdvertisModel advertData;
    public HomeShopDataModel shopData;
    /**
     * The list object passed to secondCarAdapter. refreshHomeData empties and refills this same
     * object, so the adapter keeps pointing at current data after notifyDataSetChanged.
     */
    public List<SecondCarModel.DataBean.ResultBean> secondCarList;
    public SecondHeaderAdapter secondCarAdapter;
    public boolean hasVideoAdvert;
    /**
     * Carousel entries at positions below driverAdverts.size() come from this list, because
     * bannerItems adds these images first and the advertData images after them.
     */
    public List<DriverHomeModel.DataBean.AdvertBean> driverAdverts;
    public List<DriverHomeModel.DataBean.activeBlockBean> activeBlocks;
    //轮播图
    public List<HomeBannerModel> bannerItems = new ArrayList<>();

    /**
     * The three fields below are sent as extras by startMemberCenter. Click and dialog handlers
     * set them before calling it, and the values stay in place for later calls until something
     * overwrites them.
     */
    public int scrollToPosition;
    /**
     * Created lazily by whichever request method runs first and then shared by showCompanyMessage,
     * showVisitingCard and updateCompanyWorkStatus. Settings applied when it was created, such as
     * setCancelable(false) in showVisitingCard, carry over to the other callers.
     */
    public DialogLoading loadingDialog;
    public NewShopNiuDialog niuDialog;
    /**
     * A single field for all popup types from 102 to 107. Each new popup dismisses the one still
     * showing, so when several such popups arrive in one showPopups pass, only the last stays
     * visible.
     */
    public NewShopHomeDialog homeDialog;
    public HomePairtsActivity homeActivity;
    public RequestOptions glideOptions;
    public int selectedCategory;
    public int fourzdyxType;   //套餐
    /**
     * At most one closing countdown runs at a time, because updateShopUi cancels and clears the
     * old timer before it starts a new one.
     */
    public CountDownTimer closeCountDownTimer;//关闭倒数
    /**
     * Starts false. The first scroll with a negative dy sets it and sends the show message. A
     * later scroll with a positive dy clears it and sends the hide message, so repeated scrolls in
     * one direction post only one message.
     */
    public boolean scrollFlag;//标记是否滑动
    public ViewGroup.MarginLayoutParams cardLayoutParams; //名片上下滑动
    public Handler scrollHandler = new Handler();

    /**
     * Defaults to 0. initData considers the notification-permission prompt only while this value
     * is below 3.
     */
    public int pullNewCount;
    /**
     * Returns true, consuming the back press, when the video manager was able to leave full-screen
     * playback. Otherwise it returns false so the host handles back as usual.
     */
    @Override
    public boolean onBackPressed() {

        if (GSYVideoManager.backFromWindowFull(mActivity)) {

            return true;
        } else {

            return false;
        }

    }
    /**
     * Must run after ButterKnife.bind, because it uses the bound fields straight away. It
     * registers listeners, inflates and scans the header, fires the mall-switch request, starts
     * the main load and then decides whether to show the notification and new-shop prompts.
     */
    public final void initData() {
        requestNscNumber();

        DensityUtil.dip2px(mActivity, 9);
        llPhone.setOnClickListener(this);
        llEwm.setOnClickListener(this);
        ivCard.setOnClickListener(this);

        dwRefreshLayout.setLoadMoreEnabled(true);
        // Only refresh does work here. refreshHomeData ends the spinner itself in both its success
        // and error paths.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHomeData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // This fragment must be hosted by HomePairtsActivity; any other host makes this cast throw
        // ClassCastException. The host is told about every scroll-state change of the list.
        homeActivity = (HomePairtsActivity) mActivity;
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                homeActivity.onListScrollStateChanged();
            }

        });

        rv.setmActivity(mActivity);
        rv.setAutoSlide(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(layoutManager);
        // The header is inflated with rv as the parent so it gets that parent's layout params, but
        // it is not attached here; the adapter adds it through setHeaderView once data arrives.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.home_pairts_header, rv, false);
        // All header views are found on headerView and not on rootView, because the header is not
        // part of the bound layout.
        closedDateText = headerView.findViewById(R.id.tvTips);
        normalStatusLayout = headerView.findViewById(R.id.nomal_layout);
        noticeLayout = headerView.findViewById(R.id.tongzhi_layout);
        resumeLayout = headerView.findViewById(R.id.resume_banner_layout);
        callPackageLayout = headerView.findViewById(R.id.shop_call_package_layout);
        userTypeText = headerView.findViewById(R.id.tvShenfen);
        workStatusHint = headerView.findViewById(R.id.tu_03);
        shopNameText = headerView.findViewById(R.id.tv_shop_name);
        shopOwnerText = headerView.findViewById(R.id.tv_shop_owner);
        receiveCountText = headerView.findViewById(R.id.tvRecivieCount);
        shopAddressText = headerView.findViewById(R.id.tv_shop_address);
        percentText = headerView.findViewById(R.id.tvPercent);
        storeActionButton = headerView.findViewById(R.id.toShopMsg);
        shopImage = headerView.findViewById(R.id.tupian);
        statusIconLeft = headerView.findViewById(R.id.tu_01);
        statusIconRight = headerView.findViewById(R.id.tu_02);
        progressBar = headerView.findViewById(R.id.progressH);
        banner = headerView.findViewById(R.id.banner);

        orderLayout = headerView.findViewById(R.id.llMyOrder);//我的预约
        vipLayout = headerView.findViewById(R.id.llShopVip);
        recruitLayout = headerView.findViewById(R.id.ll_recruit);
        secondCarLayout = headerView.findViewById(R.id.llSellCar);
        secondCarMoreText = headerView.findViewById(R.id.tvMore);
        secondCarMoreText.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        recruitLayout.setOnClickListener(this);
        secondCarLayout.setOnClickListener(this);



        tagIcon1 = headerView.findViewById(R.id.tu1);
        tagIcon2 = headerView.findViewById(R.id.tu2);
        tagIcon3 = headerView.findViewById(R.id.tu3);
        tagIcon4 = headerView.findViewById(R.id.tu4);
        tagIcon5 = headerView.findViewById(R.id.tu5);
        tagIcon6 = headerView.findViewById(R.id.tu6);
        topVipButton = headerView.findViewById(R.id.top_vip_btn);
        preferredButton = headerView.findViewById(R.id.preferred_btn);
        topVipExpireText = headerView.findViewById(R.id.top_vip_time);
        preferredExpireText = headerView.findViewById(R.id.preferred_time);
        toastText = headerView.findViewById(R.id.tv_toast);
        noticeSwitcher = headerView.findViewById(R.id.textSwitcher);
        vipBannerLayout = headerView.findViewById(R.id.vip_banner_layout);
        limitLabel = headerView.findViewById(R.id.tv26);
        callInfoText = headerView.findViewById(R.id.tvShiyongInfo);
        moneyIcon = headerView.findViewById(R.id.imageView2);
        closedTipLayout = headerView.findViewById(R.id.closed_layout);
        countdownLayout = headerView.findViewById(R.id.layout_down_count);
        closingCountdownText = headerView.findViewById(R.id.tvD);
        selectedTabText = headerView.findViewById(R.id.horizontal_middle);
        selectedTabText.setSelected(true);


        // Must exist before the first updateShopUi call, which clears and refills it.
        tipList = new ArrayList<>();
        topVipButton.setOnClickListener(this);
        preferredButton.setOnClickListener(this);
        tagIcon1.setOnClickListener(this);
        limitLabel.setOnClickListener(this);
        tagIcon2.setOnClickListener(this);
        tagIcon3.setOnClickListener(this);
        tagIcon4.setOnClickListener(this);
        tagIcon5.setOnClickListener(this);
        tagIcon6.setOnClickListener(this);
        moneyIcon.setOnClickListener(this);
        // The surrounding rows act like the top-VIP and preferred buttons, since onClick groups
        // each row id with its button id.
        headerView.findViewById(R.id.rl_top_vip).setOnClickListener(this);
        headerView.findViewById(R.id.rl_preferred).setOnClickListener(this);


        // Controls the mall entry. It becomes visible only when the response code is 0, data is
        // present and mallOpen equals "1"; in other successful cases it is made INVISIBLE, so it
        // keeps its space. A failed request leaves the layout's own visibility unchanged.
        OkHttpUtils.post().url(IP.SHAIXUAN)
                .build()
                .execute(new ResultCallBack<ShaiXuanModel>() {
                    @Override
                    public void onResponse(ShaiXuanModel response, int id) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                if (response.getData() != null) {
                                    if (response.getData().getMallOpen().equals("1")) {
                                        headerView.findViewById(R.id.rl_meng).setVisibility(View.VISIBLE);
                                    } else {
                                        headerView.findViewById(R.id.rl_meng).setVisibility(View.INVISIBLE);
                                    }

                                }

                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

        headerView.findViewById(R.id.rl_meng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ShoppingMallActivity.class));
            }
        });
        SetHeightUtils.setHeight(mActivity, 0.38, 20, banner);

        // The header stays hidden behind the loading view until the success callback of
        // loadHomeShopData calls showContent.
        llLoading.showLoading();
        loadHomeShopData();

        new ExposureTracker().attach(rv, getContext(), "首页");

        //判断是否需要开通通知弹窗提示
        if (pullNewCount < 3) {
            if (!NotifyManagerUtils.isNotifyEnabled(getContext())) {
                if (CommonUtils.isTimeOld(getActivity())){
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
        // Runs on every initData, but the shared-preference flag it checks limits the dialog to a
        // single showing.
        showNewShopDialog();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The three truck-listing ids fall through into one another. Example: llSellCar sets the
        // title to the label, so tvMore keeps the label; tvMore tapped directly finds the title
        // empty and picks the "more" wording. Every path ends in the same listing call and
        // tracking event.
        String secondCarLabel = "二手车";
        String secondCarTitle = "";
        switch (id) {
            case R.id.toShopMsg:
                showCompanyMessage();//商家信息
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_StoreInfo_Click", "click");
                break;
            case R.id.lyElectronCardRl:
                showCompanyMessage();//商家信息
                break;
            // tv26 is the limit label. Its handler needs shopData loaded and does nothing unless a
            // call-service order number is present.
            case R.id.tv26:
                openCallServiceOrder();
                break;
            case R.id.layout_shop_call_package_back:
            case R.id.shop_call_package_arrow:
            case R.id.layout_shop_call_back:
                startActivity(new Intent(mActivity, ShopCallphonePackageActivity.class));//电话包记录
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TeleRate_Click", "click");
                break;
            case R.id.tvRecivieCount:
                mActivity.startActivity(new Intent(mActivity, CustomerPhoneRecordActivity.class).putExtra("current", 1));//接到电话数,跳转接到的电话
                break;
            case R.id.llSellCar:
                secondCarTitle = "二手车";
            case R.id.tvMore:
                secondCarTitle = TextUtils.isEmpty(secondCarTitle) ? "更多二手车" : secondCarLabel;
            case R.id.tvSellCarMore: {
                secondCarTitle.equals("更多二手车");
                getVipTopSecondCarList();
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TruckDeal_Click", "click");
                break;
            }
            case R.id.llMyOrder://我的预约
            case R.id.tavlMobleMyOrder:
            case R.id.tavlMobleMyOrderIv:
                startActivity(new Intent(mActivity, MyOrderActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_MyOrder_Click", "click");
                break;
            case R.id.tavlMobleFriends:
            case R.id.llRadiusFriends:
                startActivity(new Intent(mActivity, PartnerMainActivity.class));
                break;
            case R.id.llShopVip:
                startMemberCenter();//开通vip
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Vip_Click", "click");
                break;
            case R.id.iv_recruit:
            case R.id.ll_recruit:
                startActivity(new Intent(mActivity, NewRecruitActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Recruit_Click", "click");
                break;
            case R.id.tavlMobleJZBusiness:
                startActivity(new Intent(mActivity, ShopOptimizationActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_PickSev_Click", "click");
                break;
            case R.id.tavlMobleJZVIP:
                startActivity(new Intent(mActivity, ShopVipMainActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TopSev2_Click", "click");
                break;
            case R.id.shop_vip_btn:
                startActivity(new Intent(mActivity, MemberPaymentActivity.class));
                break;
            case R.id.vip_right_layout:
                startActivity(new Intent(mActivity, MemberPaymentActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TopSev_Click", "click");
                break;
            case R.id.more_btn:
                showVisitingCard();//查看名片
                break;
            case R.id.signInBtn://每日签到
                RouterManager.startToDaySign(mActivity, "首页点击签到");
                break;
            case R.id.btn_call_manager:
                //联系我们
                UmengTrackUtils.clickPageMobAgent(mActivity, "UserCustomerTelephoneFunction", "登录后首页点击客服电话");
                // Calling needs CALL_PHONE. The Yes button requests it through RxPermissions, and
                // once it is granted, permission is checked again right before ACTION_CALL.
                // Starting the call is wrapped in try/catch, so an exception from startActivity is
                // only logged. A denied request shows a toast instead.
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        RxPermissions rxPermissions = new RxPermissions(mActivity);
                        rxPermissions
                                .requestEach(Manifest.permission.CALL_PHONE)
                                .subscribe((Consumer<Permission>) permissionResult -> {
                                    if (permissionResult.granted) {
                                        String phone = "4000000000";
                                        Intent intent = new Intent(Intent.ACTION_CALL,
                                                Uri.parse("tel:" + phone));
                                        try {
                                            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                                                    != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            startActivity(intent);
                                            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Custserv_Click", "click");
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
            case R.id.ll_find_repair:
                startActivity(new Intent(mActivity, FindRepairThreeActivity.class));
                break;
            // This layout is shown only while the shop is closed for business. Tapping it asks the
            // server to set workStatus to 0 and then redraws the header.
            case R.id.resume_banner_layout:
                updateCompanyWorkStatus();
                break;
            case R.id.rl_top_vip:
            case R.id.top_vip_btn:
                // The button reads "去续费" only when updateShopUi found an active top-VIP service.
                // That case passes the top-VIP goods category, and any other case passes 0.
                // Position 0 and fourzdyx 11 are then sent by startMemberCenter.
                if (topVipButton.getText().toString().trim().equals("去续费")) {
                    selectedCategory = shopData.getData().getGoodsCategoryTopVipType();
                } else {
                    selectedCategory = 0;
                }
                scrollToPosition=0;
                fourzdyxType=11;
                startMemberCenter();
                break;
            case R.id.rl_preferred:
            case R.id.preferred_btn:
                // Same choice as the top-VIP button but for the preferred service, with position
                // 1. The intent is built inline with the same three extras that startMemberCenter
                // sends.
                if (preferredButton.getText().toString().trim().equals("去续费")) {
                    selectedCategory = shopData.getData().getGoodsCategoryPreferredType();
                } else {
                    selectedCategory = 0;
                }
                scrollToPosition=1;
                fourzdyxType=11;
                startActivity(new Intent(mActivity, NewMemberCenterActivity.class)
                        .putExtra("scrollToPosition",scrollToPosition)
                        .putExtra("category", selectedCategory)
                        .putExtra("fourzdyx",fourzdyxType));
                break;
            case R.id.tvMoneyAgree:
            case R.id.tvMoneyAgreeArrow:
            case R.id.imageView2: {
                Intent intent = new Intent(mActivity, DialogMoneyAgreeActivity.class);
                intent.putExtra("homefragment", 1);
                mActivity.startActivity(intent);
                break;
            }
            case R.id.tv_shop_vip:
                startActivity(new Intent(mActivity, ShopVipMainActivity.class));
                break;
            // The tag icons show different images for a shop that is preferred but not top VIP, so
            // the toast texts move by one slot to match. Example: tu5 says the credit-guarantee
            // text for such a shop, while tu6 says it for every other shop. All of these read
            // shopData, so they assume a completed load.
            case R.id.tu5:
                if (shopData.getData().isPreferred()&&!shopData.getData().isTopVip()){
                    showToast("店铺信誉担保");
                }else {
                    showToast("黄金称号背景");
                }
                break;
            case R.id.tu4:
                if (shopData.getData().isPreferred()&&!shopData.getData().isTopVip()){
                    showToast("黄金称号背景");
                }else {
                    showToast("专属优选标识");

                }
                break;
            case R.id.tu1:
                showToast("电话接听无限量");
                break;
            case R.id.tu6:
                if (shopData.getData().isPreferred()&&!shopData.getData().isTopVip()){
                    showToast("持续曝光中");
                }else {
                    showToast("店铺信誉担保");

                }
                break;
            case R.id.tu3:
                if (shopData.getData().isPreferred()&&!shopData.getData().isTopVip()){
                    showToast("专属优选标识");
                }else {
                    showToast("六大个性专属标签");

                }
                break;
            case R.id.tu2:
                if (shopData.getData().isPreferred()&&!shopData.getData().isTopVip()){
                    showToast("六大个性专属标签");
                }else {
                    showToast("持续曝光中");

                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData runs inside onCreateView, so the first data request starts while the view
        // hierarchy is being created, not later in the lifecycle.
        rootView = inflater.inflate(R.layout.layout_pairts_home, container, false);
        //绑定
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // shopData is null on the first resume because the main load has not finished, which skips
        // this step. Later resumes re-fetch only the shop section, leaving the carousel and the
        // truck list as they are.
        if (shopData != null) refreshShopHome();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including returns from other screens, so the unpaid-order check
        // repeats each time the fragment becomes visible.
        checkOrderUnpaid();
    }

    //判断商家是否有未支付订单
    public final void checkOrderUnpaid() {
        // An empty stored key is treated as a logged-out session, so the app exits before any
        // request is sent.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.ORDER_UNPAID)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<OrderUnpaidModel>() {
                    @Override
                    public void onResponse(OrderUnpaidModel response, int id) {
                        // Only a non-zero code whose message is exactly "无权限访问!" changes anything,
                        // by exiting the app. A code of 0 and other errors produce no UI, and
                        // network failures are only logged.
                        if (response.getCode() != 0) {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                response.getCode();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    //获取商家信息
    public final void loadHomeShopData() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        // HomeDataUtils delivers three models together to one callback. The key, type and userId
        // come from shared preferences and are passed on without checks here.
        new HomeDataUtils().getHomeShopData(mActivity, key, type, userId, new HomeDataCallback2() {
            @Override
            public void error(String msg) {
                // The toast appears only for a non-empty message. The retry button on the loading
                // view calls this same method again, so repeated failures can be retried without
                // limit.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToastLong(mActivity, msg);
                }
                if (llLoading != null) {
                    llLoading.showError(() -> loadHomeShopData());
                }
            }

            @Override
            public void success(DriverHomeModel driverHomeModel, AdvertisModel advertisModel, HomeShopDataModel homeShopDataModel) {
                driverHomeData = driverHomeModel;
                advertData = advertisModel;
                shopData = homeShopDataModel;
                // Called before the carousel and list are built, so the shop header is filled even
                // when the advert list is null and the carousel step is skipped.
                updateShopUi();
                //轮播图
                if (driverHomeData.getData().getAdvert() != null) {
                    driverAdverts = driverHomeData.getData().getAdvert();
                    activeBlocks = driverHomeData.getData().getActiveBlock();
                    // Removing the list from itself empties it, so the images from earlier loads
                    // do not pile up.
                    bannerItems.removeAll(bannerItems);
                    for (DriverHomeModel.DataBean.AdvertBean item : driverHomeData.getData().getAdvert()) {
                        // Driver advert images are relative paths joined to a fixed host, while
                        // advertData images are used exactly as they arrive.
                        bannerItems.add(new HomeBannerModel("http://ads.example/" + item.getImage(), 0));
                    }
                    if (advertData != null && advertData.getData() != null && advertData.getData().size() > 0) {
                        for (AdvertisModel.DataBean item : advertData.getData()) {
                            bannerItems.add(new HomeBannerModel(item.getImage(), 0));
                        }
                        for (AdvertisModel.DataBean item : advertData.getData()) {
                            if (item.getActionType() == 2) {
                                // The full-screen promo opens at most once per 24 hours, which is
                                // 86,400,000 ms. Example: with a stored time of T and a current
                                // time of T+90,000,000, the gap is larger, so the new time is
                                // stored and the dialog opens. Only the first advert with action
                                // type 2 is considered, because of the break.
                                long shootTime = SharedPreferencesUtils.getInstances(mActivity).getLong("shootTime");
                                long nowTime = System.currentTimeMillis();
                                if (nowTime - shootTime > 24 * 60 * 60 * 1000) {
                                    SharedPreferencesUtils.getInstances(mActivity).putLong("shootTime", System.currentTimeMillis());
                                    mActivity.startActivity(new Intent(mActivity, MainDialogActivity.class));
                                }
                                hasVideoAdvert = true;
                                break;
                            }
                        }
                        hasVideoAdvert = false;
                    }
                    banner.setAdapter(new ImageAdapter(bannerItems));
                    banner.setIndicator(new RectangleIndicator(mActivity));
                    banner.setIndicatorRadius(2);
                    banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                    // The adapter index is split between the two sources. Example: with 3 driver
                    // adverts and 2 advertData items, positions 0 to 2 read driverAdverts, while
                    // positions 3 and 4 read advertData at indexes 0 and 1, computed as position
                    // minus 3.
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (position > driverAdverts.size() - 1) {
                                int advertPos = position - driverAdverts.size();
                                if (advertData.getData().get(advertPos).getActionType() != 2 && advertData.getData().get(advertPos).getActionType() != 3
                                        && advertData.getData().get(advertPos).getActionType() != 4 && advertData.getData().get(advertPos).getActionType() != 5
                                        && advertData.getData().get(advertPos).getActionType() != 6 && !TextUtils.isEmpty(advertData.getData().get(advertPos).getUrl())) {
                                    advertData.getData().get(advertPos).getUrl();
                                }
                            } else if (driverAdverts.get(position).getType() != 1 && driverAdverts.get(position).getType() != 3) {
                                driverAdverts.get(position).getUrl();
                            }

                            // Routes an advertData item by its action type. Type 2 opens the video
                            // activity and also sends requestShootJ1. Type 3 opens the pull-new
                            // web page only when a url exists but is tracked either way. Types 4
                            // to 6 and 9 to 17 open fixed screens. Any other type opens a web page
                            // only for a non-empty url. Each routed click records the advert id in
                            // tracking.
                            if (position > driverAdverts.size() - 1) {
                                int curPos = position - driverAdverts.size();
                                if (advertData.getData().get(curPos).getActionType() == 2) {
                                    mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                    requestShootJ1();
                                } else if (advertData.getData().get(curPos).getActionType() == 3) {
                                    if (advertData.getData().get(curPos).getUrl() != null) {
                                        Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                        intent.putExtra("url", advertData.getData().get(curPos).getUrl());
                                        startActivity(intent);

                                    }

                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                } else if (advertData.getData().get(curPos).getActionType() == 4) {
                                    Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 5) {
                                    Intent intent = new Intent(mActivity, PartnerMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 6) {
                                    Intent intent = new Intent(mActivity, ShopOptimizationActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                } else if (advertData.getData().get(curPos).getActionType() == 9) {
                                    Intent intent = new Intent(mActivity, FindPairtsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                } else if (advertData.getData().get(curPos).getActionType() == 10) {
                                    Intent intent = new Intent(mActivity, FindRepairThreeActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 11) {
                                    Intent intent = new Intent(mActivity, FindTyreRepairActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 12) {
                                    Intent intent = new Intent(mActivity, FindShenCheActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 13) {
                                    Intent intent = new Intent(mActivity, FindRefuelActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 14) {
                                    Intent intent = new Intent(mActivity, FindCraneActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 15) {
                                    getVipTopSecondCarList();
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 16) {
                                    //招人
                                    Intent intent = new Intent(mActivity, NewRecruitActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 17) {
                                    //发布二手车
                                    SynoLinAddStepTwoActivity.launchFromFragment(getThis()
                                            , "TruckDeal_Register_Click");
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else {
                                    if (!TextUtils.isEmpty(advertData.getData().get(curPos).getUrl())) {
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertData.getData().get(curPos).getUrl());
                                        startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                    }
                                }
                            } else {
                                // Routes a driver advert by its type: 1 opens invite friends, 6
                                // does nothing, 3 opens the article page, and any other type is
                                // recorded with advertRecord and opened as a web page titled "广告".
                                if (driverAdverts.get(position).getType() == 1) {
                                    //邀请好友
                                    Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", driverAdverts.get(position).get_id());
                                } else if (driverAdverts.get(position).getType() == 6) {


                                } else {
                                    if (driverAdverts.get(position).getType() == 3) {
                                        Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                        // The video extras are added only when present. The url is
                                        // concatenated with an empty string, so a null url reaches
                                        // the article page as the text "null".
                                        if (driverAdverts.get(position).getFirstFrame() != null){
                                            intent.putExtra("videoImg",driverAdverts.get(position).getFirstFrame());
                                        }
                                        if (driverAdverts.get(position).getVideoUrl() != null){
                                            intent.putExtra("videoUrl", driverAdverts.get(position).getVideoUrl());
                                        }
                                        intent.putExtra("url", "" + driverAdverts.get(position).getUrl());
                                        if (driverAdverts.get(position).getArticleTitle() != null)  intent.putExtra("title", driverAdverts.get(position).getArticleTitle());
                                        mActivity.startActivity(intent);

                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", driverAdverts.get(position).get_id());
                                    } else {
                                        //记录广告点击
                                        advertRecord(driverAdverts.get(position).get_id());
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", driverAdverts.get(position).getUrl());
                                        intent.putExtra("title", "广告");
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", driverAdverts.get(position).get_id());
                                    }
                                }
                            }
                        }
                    });
                    banner.start();
                }

                // The list is taken straight from the model and becomes the object that
                // refreshHomeData later refills. Setting the adapter here is what attaches
                // headerView to the screen.
                secondCarList = driverHomeData.getData().getTruckSellInfoList();
                secondCarAdapter = new SecondHeaderAdapter(secondCarList, mActivity);
                secondCarAdapter.setHeaderView(headerView);
                rv.setAdapter(secondCarAdapter);
                rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                    @Override
                    public void getDistance(int dx, int dy) {
                        // A positive dy means the content moved up, which triggers hide; a
                        // negative dy triggers show. scrollFlag lets only the first scroll in a
                        // new direction post a message. Example: -5 shows, then -3 does nothing,
                        // then 8 hides.
                        if (dy > 0) {
                            if (scrollFlag) {
                                scrollFlag = false;
                                sendHeaderHideMessage();
                            }
                        }
                        if (dy < 0) {
                            if (!scrollFlag) {
                                scrollFlag = true;
                                sendHeaderShowMessage();
                            }
                        }
                    }

                    @Override
                    public void getDistance(int dx) {

                    }
                });
                // Reached only when the callback gets through the steps above without an
                // exception. That ends the loading state started in initData.
                llLoading.showContent();
            }
        });
    }

    public final void showToast(String msg){
        // Fast repeated taps are dropped, so a quick double tap on a tag icon shows only one
        // message.
        if (CommonUtils.isFastDoubleClick()){
            return;
        }
        // A 2000 ms timer with 1000 ms ticks. The first tick comes at start and shows the text,
        // and onFinish hides it again about two seconds later. Each call starts its own timer.
        new CountDownTimer( 2 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                toastText.setText( msg);
                toastText.setVisibility(View.VISIBLE);
            }
            @Override
            public void onFinish() {
                toastText.setVisibility(View.GONE);
                cancel();
            }
        }.start();

    }

    public final void requestNscNumber() {
        // Throttled by the "homeNscTime" preference. Example: if it holds a positive time stored 3
        // hours ago, 10,800,000 ms is below 86,400,000 and no request is made. A time of 0 never
        // blocks the request.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        long time = SharedPreferencesUtils.getInstances(mActivity).getLong("homeNscTime");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (time > 0 && System.currentTimeMillis() - time < 24 * 60 * 60 * 1000) {
            return;
        }
        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post()
                    .url(IP.NSC_MY_NUMBER)
                    .addParams_2("key", key)
                    .build()
                    .execute(new ResultResCallBack<SecondCarNumberModel>() {
                        @Override
                        public void onResponse(SecondCarNumberModel response, int id) {
                            response.getData();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }
                    });
        }

    }

    //获取商家信息数据(已登录)
    public void showCompanyMessage() {
        // The network check comes first, so an offline tap shows only a toast without opening the
        // loading dialog.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // The dialog is created only once and reused afterwards. Both success and error dismiss
        // it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_GET)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<CompanyMsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and connection refusals get fixed messages, and any other
                        // exception shows its own message text.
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
                    public void onResponse(CompanyMsgModel response, int id) {
                        loadingDialog.dismiss();
                        // A code of 0 with data stores whether the shop is open for calls, so
                        // shopSwitch is true when workStatus is 0. The data is then passed to the
                        // shop-info screen. Other responses either exit on "无权限访问!" or show the
                        // server message when it is non-empty.
                        if (response.getCode() == 0 && response.getData() != null) {
                            //设置商家接听电话状态
                            if (response.getData().getWorkStatus() == 0) {
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                            } else {
                                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                            }
                            Intent intent = new Intent(mActivity, PairtsMessageActivity.class);
                            intent.putExtra("data", response.getData());
                            mActivity.startActivity(intent);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                });
    }

    //个人名片
    public final void showVisitingCard() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            // Only a dialog created here is made non-cancelable, and because the dialog is shared,
            // the other request methods later show it non-cancelable as well.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post()
                .url(IP.VISITING_CARD)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<VisitingCardModel>() {
                    @Override
                    public void onResponse(VisitingCardModel response, int idd) {
                        loadingDialog.dismiss();
                        // The card screen gets the card data, the shop id taken from shopData and
                        // the response's QR code field. This makes the tap depend on a completed
                        // home load.
                        if (response.getCode() == 0) {
                            Intent intent = new Intent(mActivity, ShopCardActivity.class);
                            intent.putExtra("data", response.getData());
                            intent.putExtra("id", shopData.getData().get_id());
                            intent.putExtra("qrcode", response.getData().getWxMiniQRCode());
                            startActivity(intent);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }
                });
    }

    //开通次数
    public final void openCallServiceOrder() {

        // Nothing happens when the shop has no call-service order number. Otherwise the order
        // amount is fetched and passed to the payment screen along with the order number and the
        // whole shopData. Failures and non-zero codes are silent.
        if (!TextUtils.isEmpty(shopData.getData().getCallServiceOrderNo())) {
            OkHttpResUtils.post()
                    .url(IP.ORDER_DETAIL)
                    .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                    .addParams_2("orderNo", shopData.getData().getCallServiceOrderNo())
                    .build()
                    .execute(new ResultResCallBack<OrderDetailModel>() {
                        @Override
                        public void onResponse(OrderDetailModel response, int id) {
                            if (response.getCode() == 0) {
                                if (response.getData() != null) {
                                    mActivity.startActivity(new Intent(mActivity, RecommendPalyActivity.class)
                                            .putExtra("orderNo", shopData.getData().getCallServiceOrderNo())
                                            .putExtra("data", shopData)
                                            .putExtra("price", response.getData().getAmount()));
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
        }
    }

    /**
     * Same fetch as loadHomeShopData, but it ends the pull-to-refresh spinner instead of touching
     * the loading view. It skips the once-a-day promo dialog and updates the existing truck list
     * in place.
     */
    public final void refreshHomeData() {

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        new HomeDataUtils().getHomeShopData(mActivity, key, type, userId, new HomeDataCallback2() {
            @Override
            public void error(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToastLong(mActivity, msg);
                }
                // Without this call the refresh spinner would keep running after a failure,
                // because the refresh layout does not stop on its own.
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void success(DriverHomeModel driverHomeModel, AdvertisModel advertisModel, HomeShopDataModel homeShopDataModel) {
                driverHomeData = driverHomeModel;
                advertData = advertisModel;
                shopData = homeShopDataModel;
                updateShopUi();
                dwRefreshLayout.setRefresh(false);
                //轮播图
                if (driverHomeData.getData().getAdvert() != null) {
                    driverAdverts = driverHomeData.getData().getAdvert();
                    activeBlocks = driverHomeData.getData().getActiveBlock();
                    bannerItems.removeAll(bannerItems);
                    for (DriverHomeModel.DataBean.AdvertBean item : driverHomeData.getData().getAdvert()) {
                        bannerItems.add(new HomeBannerModel("http://ads.example/" + item.getImage(), 0));
                    }
                    if (advertData != null && advertData.getData() != null && advertData.getData().size() > 0) {
                        for (AdvertisModel.DataBean item : advertData.getData()) {
                            bannerItems.add(new HomeBannerModel(item.getImage(), 0));
                        }
                        for (AdvertisModel.DataBean item : advertData.getData()) {
                            if (item.getActionType() == 2) {
                                // Unlike the first load, finding an action type 2 advert here only
                                // sets the flag. The once-a-day promo activity is not opened on
                                // refresh.
                                hasVideoAdvert = true;
                                break;
                            }
                        }
                        hasVideoAdvert = false;
                    }
                    banner.setAdapter(new ImageAdapter(bannerItems));
                    banner.setIndicator(new RectangleIndicator(mActivity));
                    banner.setIndicatorRadius(2);
                    banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (position > driverAdverts.size() - 1) {
                                int curPos = position - driverAdverts.size();

                                if (advertData.getData().get(curPos).getActionType() == 2) {
                                    mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                    requestShootJ1();
                                } else if (advertData.getData().get(curPos).getActionType() == 3) {
                                    if (advertData.getData().get(curPos).getUrl() != null) {
                                        Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                        intent.putExtra("url", advertData.getData().get(curPos).getUrl());
                                        startActivity(intent);

                                    }

                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                } else if (advertData.getData().get(curPos).getActionType() == 4) {
                                    Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 5) {
                                    Intent intent = new Intent(mActivity, PartnerMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 6) {
                                    Intent intent = new Intent(mActivity, ShopOptimizationActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                } else if (advertData.getData().get(curPos).getActionType() == 9) {
                                    Intent intent = new Intent(mActivity, FindPairtsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                } else if (advertData.getData().get(curPos).getActionType() == 10) {
                                    Intent intent = new Intent(mActivity, FindRepairThreeActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 11) {
                                    Intent intent = new Intent(mActivity, FindTyreRepairActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 12) {
                                    Intent intent = new Intent(mActivity, FindShenCheActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 13) {
                                    Intent intent = new Intent(mActivity, FindRefuelActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 14) {
                                    Intent intent = new Intent(mActivity, FindCraneActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 15) {
                                    getVipTopSecondCarList();
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 16) {
                                    //招人
                                    Intent intent = new Intent(mActivity, NewRecruitActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                }else if (advertData.getData().get(curPos).getActionType() == 17) {
                                    //发布二手车
                                    SynoLinAddStepTwoActivity.launchFromFragment(getThis()
                                            , "TruckDeal_Register_Click");
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                } else {
                                    if (!TextUtils.isEmpty(advertData.getData().get(curPos).getUrl())) {
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertData.getData().get(curPos).getUrl());
                                        startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertData.getData().get(curPos).get_id());
                                    }
                                }

                            } else {
                                if (driverAdverts.get(position).getType() == 1) {
                                    Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", driverAdverts.get(position).get_id());
                                } else if (driverAdverts.get(position).getType() == 6) {
                                } else {
                                    if (driverAdverts.get(position).getType() == 3) {
                                        Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                        if (driverAdverts.get(position).getFirstFrame() != null){
                                            intent.putExtra("videoImg",driverAdverts.get(position).getFirstFrame());
                                        }
                                        if (driverAdverts.get(position).getVideoUrl() != null){
                                            intent.putExtra("videoUrl", driverAdverts.get(position).getVideoUrl());
                                        }
                                        intent.putExtra("url", "" + driverAdverts.get(position).getUrl());
                                        if (driverAdverts.get(position).getArticleTitle() != null)  intent.putExtra("title", driverAdverts.get(position).getArticleTitle());
                                        mActivity.startActivity(intent);

                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", driverAdverts.get(position).get_id());
                                    } else {
                                        advertRecord(driverAdverts.get(position).get_id());
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", driverAdverts.get(position).getUrl());
                                        intent.putExtra("title", "广告");
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", driverAdverts.get(position).get_id());
                                    }
                                }
                            }
                        }
                    });
                    banner.start();
                }
                // Empties and refills the list that the adapter already holds instead of creating
                // a new adapter. This needs loadHomeShopData to have succeeded first; otherwise
                // secondCarList and secondCarAdapter are still null.
                secondCarList.removeAll(secondCarList);
                secondCarList.addAll(driverHomeData.getData().getTruckSellInfoList());
                secondCarAdapter.notifyDataSetChanged();
            }
        });

    }

    //刷新店铺首页数据
    public final void refreshShopHome() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_HOME)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<HomeShopDataModel>() {
                    @Override
                    public void onResponse(HomeShopDataModel response, int id) {
                        // shopData is replaced only by a response with code 0 and data, so a
                        // partial or failed response cannot wipe the shown shop.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                shopData = response;
                                updateShopUi();
                                SharedPreferencesUtils.getInstances(getContext()).put("shopid", shopData.getData().get_id());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Posts what = 1 for show; both header messages use arg1 = 1. The card's margin params are
     * read on first use and cached, so later messages work on the same params object.
     * scrollHandler acts on neither message, so the card stays where the layout puts it.
     */
    public final void sendHeaderShowMessage() {
        if (null == cardLayoutParams) {
            cardLayoutParams = (ViewGroup.MarginLayoutParams) ivCard.getLayoutParams();
        }

        Message message = new Message();
        message.what = 1;
        message.arg1 = 1;
        scrollHandler.sendMessage(message);
    }

    /**
     * Sent when the list scrolls with a positive dy and scrollFlag was set. It carries what = 0,
     * the counterpart of the show message.
     */
    public final void sendHeaderHideMessage() {
        if (null == cardLayoutParams) {
            cardLayoutParams = (ViewGroup.MarginLayoutParams) ivCard.getLayoutParams();
        }

        Message message = new Message();
        message.what = 0;
        message.arg1 = 1;
        scrollHandler.sendMessage(message);
    }

    public final void showNewShopDialog() {
        // A stored value of "1" shows the promotion dialog once, and the flag is switched to "2"
        // straight after, so later initData runs skip it. The open button uses whatever
        // member-center fields are currently set, which are all 0 on a fresh fragment.
        if (SharedPreferencesUtils.getInstances(mActivity).getString("newShop") != null) {
            if (SharedPreferencesUtils.getInstances(mActivity).getString("newShop").equals("1")) {
                NewShopNiuDialog specialEffects = new NewShopNiuDialog(mActivity);
                specialEffects.setNoOnclickListener("我知道了", new NewShopNiuDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                    }
                });
                specialEffects.setYesOnclickListener("去开通", new NewShopNiuDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        startMemberCenter();
                    }
                });
                specialEffects.show();
                SharedPreferencesUtils.getInstances(mActivity).putString("newShop", "2");
            }
        }
    }

    public final void showPopups() {
        // Every popup entry marked isPopoup is shown in list order. name carries over between
        // entries: if an entry has an empty name, the last non-empty name is used. Example:
        // entries named "A" and "" both get "A" in their text.
        if (shopData.getData() != null && shopData.getData().getPopupInfoList() != null && !shopData.getData().getPopupInfoList().isEmpty()) {
            String name;
            name = "";
            for (int i = 0; i < shopData.getData().getPopupInfoList().size(); i++) {
                if (shopData.getData().getPopupInfoList().get(i).isPopoup()) {
                    if (shopData.getData().getPopupInfoList().get(i).getName() != null && !TextUtils.isEmpty(shopData.getData().getPopupInfoList().get(i).getName())) {
                        name = shopData.getData().getPopupInfoList().get(i).getName();
                    }
                    showDialogByType(shopData.getData().getPopupInfoList().get(i).getType()
                            , shopData.getData().getPopupInfoList().get(i).getCloseTime()
                            , name);
                }
            }
        }
    }

    public final void updateShopUi() {
        // Popups are decided before the header is redrawn, so they reflect the same shopData that
        // the header is about to show.
        showPopups();

        if (shopData == null) return;
        if (shopData.getData() == null) return;

        // Stores the shop id and a merchant-type label in shared preferences on every render, so
        // other screens can read them.
        SharedPreferencesUtils.getInstances(getContext()).put("shopid", shopData.getData().get_id());
        SharedPreferencesUtils.getInstances(getContext()).put("merchant_type", "补胎商家");
        // Built once and reused for every shop image, with a rounded-corner center crop of 10 and
        // the default shop icon as both placeholder and error image.
        if (glideOptions == null) {
            glideOptions = new RequestOptions()
                    .placeholder(R.drawable.icon_shop_default)
                    .error(R.drawable.icon_shop_default)
                    .transform(new CenterCropRoundCornerTransform(10));
        }

        storeActionButton.setOnClickListener(this);
        resumeLayout.setOnClickListener(this);

        if (!TextUtils.isEmpty(shopData.getData().getCompanyName())) {
            shopNameText.setText("店铺名称：" + shopData.getData().getCompanyName());
        } else {
            shopNameText.setText("店铺名称：");
        }
        if (!TextUtils.isEmpty(shopData.getData().getContacts())) {
            shopOwnerText.setText("店主姓名：" + shopData.getData().getContacts());
        } else {
            shopOwnerText.setText("店主姓名：");
        }
        if (!TextUtils.isEmpty(shopData.getData().getAddress())) {
            shopAddressText.setText("店铺地址：" + shopData.getData().getAddress());
        } else {
            shopAddressText.setText("店铺地址：");
        }
        // Images is a comma-separated list and only the first entry is shown. Example:
        // "a.jpg,b.jpg" loads IP.IP_IMAGE followed by "a.jpg".
        if (!TextUtils.isEmpty(shopData.getData().getImages())) {
            String[] info = shopData.getData().getImages().split(",");
            Glide
                    .with(App.getAppContext())
                    .load(IP.IP_IMAGE + info[0])
                    .apply(glideOptions)
                    .into(shopImage);
        }

        // Default text, colour and no click listener. The open-shop case of the normal branch
        // later replaces these with underlined text and makes the count clickable.
        receiveCountText.setText("您总共接到的电话数：" + shopData.getData().getReceiveCount() + "个");
        receiveCountText.setTextColor(Color.parseColor("#F08500"));
        receiveCountText.setOnClickListener(null);

        //判断商家当前服务状态
        if (shopData.getData().getGlobalStatus() == 1 && shopData.getData().getOrderStatus() == 1 && !TextUtils.isEmpty(shopData.getData().getTimeStr())) {
            if (!tipList.isEmpty()) tipList.clear();
            tipList.add("优先曝光+无限接听+官方认证众多特权！");
            tipList.add("点击开通，劲享众多特权，接近更多客户");
            noticeSwitcher.startPlay(tipList);
            noticeLayout.setVisibility(View.GONE);
            callPackageLayout.setVisibility(View.VISIBLE);
            vipBannerLayout.setVisibility(View.GONE);
            closedTipLayout.setVisibility(View.GONE);

            //关闭倒计时
            if (closeCountDownTimer != null) {
                closeCountDownTimer.cancel();
                closeCountDownTimer = null;
            }
            countdownLayout.setVisibility(View.VISIBLE);
            // Counts down timeSecond seconds. Example: 90 gives a 90,000 ms timer that updates the
            // text each second and reloads the whole home screen when it ends. With 0 or less no
            // timer starts, but the countdown layout stays visible.
            if (shopData.getData().getTimeSecond() > 0) {
                closeCountDownTimer = new CountDownTimer(shopData.getData().getTimeSecond() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        closingCountdownText.setText("即将关店在" + TimeUtils2.formatDuration(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        //刷新数据
                        refreshHomeData();
                        if (closeCountDownTimer != null)
                            closeCountDownTimer.cancel();
                    }
                }.start();
            }


            // In this state the call quota is shown as fully used: 100% and the red progress
            // drawable.
            callInfoText.setText("已达上限，司机将无法联系您");
            limitLabel.setVisibility(View.VISIBLE);
            percentText.setText("100%");
            progressBar.setProgress(100);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_red));
            workStatusHint.setVisibility(View.VISIBLE);
            userTypeText.setText("您是普通商家");
            storeActionButton.setText("修改店铺");
            storeActionButton.setBackgroundResource(R.drawable.icon_bt_modify_shop_msg);
            statusIconLeft.setVisibility(View.GONE);
            statusIconRight.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                String[] info = shopData.getData().getImages().split(",");
                Glide
                        .with(mActivity)
                        .load(IP.IP_IMAGE + info[0])
                        .apply(glideOptions)
                        .into(shopImage);
            }
        } else if (shopData.getData().getGlobalStatus() == 3) {
            if (!tipList.isEmpty()) tipList.clear();
            tipList.add("优先曝光+无限接听+官方认证众多特权！");
            tipList.add("点击开通，劲享众多特权，接近更多客户");
            noticeSwitcher.startPlay(tipList);
            noticeLayout.setVisibility(View.VISIBLE);
            vipBannerLayout.setVisibility(View.GONE);

            // In this state the resume layout is visible, and tapping it calls
            // updateCompanyWorkStatus to reopen the shop.
            resumeLayout.setVisibility(View.VISIBLE);
            workStatusHint.setVisibility(View.GONE);
            callPackageLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                String[] info = shopData.getData().getImages().split(",");
                Glide
                        .with(mActivity)
                        .load(IP.IP_IMAGE + info[0])
                        .apply(glideOptions)
                        .into(shopImage);
            }

        } else if (shopData.getData().getGlobalStatus() == 2) {

            closedTipLayout.setVisibility(View.GONE);
            callPackageLayout.setVisibility(View.GONE);

            //停业
            if (!tipList.isEmpty()) tipList.clear();
            tipList.add("优先曝光+无限接听+官方认证众多特权！");
            tipList.add("点击开通，劲享众多特权，接近更多客户");
            noticeSwitcher.startPlay(tipList);
            vipBannerLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                String[] info = shopData.getData().getImages().split(",");
                Glide
                        .with(mActivity)
                        .load(IP.IP_IMAGE + info[0])
                        .apply(glideOptions)
                        .into(shopImage);
            }
            userTypeText.setText("您是普通商家");
            callPackageLayout.setVisibility(View.VISIBLE);
            vipBannerLayout.setVisibility(View.GONE);
            closedTipLayout.setVisibility(View.VISIBLE);
            // The close time is formatted by TimeUtils.getDateToShoot and shown with the closed
            // notice, while the countdown layout is hidden with INVISIBLE so it keeps its space.
            closedDateText.setText("店铺已于" + TimeUtils.getDateToShoot("" + shopData.getData().getCloseTime()) + "因欠费关闭");
            closedDateText.setVisibility(View.VISIBLE);
            countdownLayout.setVisibility(View.INVISIBLE);
            callInfoText.setText("已达上限，司机已无法联系您");
            limitLabel.setVisibility(View.VISIBLE);
            percentText.setText("100%");
            progressBar.setProgress(100);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_red));
            workStatusHint.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                String[] info = shopData.getData().getImages().split(",");
                Glide
                        .with(mActivity)
                        .load(IP.IP_IMAGE + info[0])
                        .apply(glideOptions)
                        .into(shopImage);
            }
        } else {
            //其他状态（正常状态）
            normalStatusLayout.setVisibility(View.VISIBLE);
            closedTipLayout.setVisibility(View.GONE);
            limitLabel.setVisibility(View.GONE);
            countdownLayout.setVisibility(View.INVISIBLE);
            noticeLayout.setVisibility(View.GONE);
            // workStatus 0 means the shop is open: the header offers "修改店铺", the receive count is
            // underlined and opens the call records, and shopSwitch is saved as true. Any other
            // value offers "开启店铺" and shows the resume layout.
            if (shopData.getData().getWorkStatus() == 0) {
                storeActionButton.setText("修改店铺");
                storeActionButton.setBackgroundResource(R.drawable.icon_bt_modify_shop_msg);
                resumeLayout.setVisibility(View.GONE);
                receiveCountText.setText(Html.fromHtml("<u>" + "您总共接到的电话数：" + shopData.getData().getReceiveCount() + "个" + "</u>"));
                receiveCountText.setTextColor(Color.parseColor("#F08500"));
                workStatusHint.setVisibility(View.VISIBLE);
                statusIconLeft.setVisibility(View.VISIBLE);
                statusIconRight.setVisibility(View.VISIBLE);
                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                receiveCountText.setOnClickListener(this);
            } else {
                storeActionButton.setText("开启店铺");
                storeActionButton.setBackgroundResource(R.drawable.icon_bt_open_shop_msg);
                resumeLayout.setVisibility(View.VISIBLE);
                receiveCountText.setText("您总共接到的电话数：" + shopData.getData().getReceiveCount() + "个");
                receiveCountText.setTextColor(Color.parseColor("#444444"));
                workStatusHint.setVisibility(View.GONE);
                statusIconLeft.setVisibility(View.GONE);
                statusIconRight.setVisibility(View.GONE);

                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                receiveCountText.setOnClickListener(null);
            }

            // The partner check comes before the VIP tiers, so a partner shop gets the partner
            // text and icons whatever its top-VIP or preferred flags say.
            if (shopData.getData().isVipCustomer()) {
                //平台合伙人
                callPackageLayout.setVisibility(View.GONE);
                normalStatusLayout.setVisibility(View.VISIBLE);
                userTypeText.setText("您是平台合伙人");
                statusIconLeft.setImageResource(R.drawable.icon_vip_card1);
                statusIconLeft.setVisibility(View.VISIBLE);
                statusIconRight.setImageResource(R.drawable.icon_vip_card);
                statusIconRight.setVisibility(View.VISIBLE);

            } else {
                // The button texts set in each tier are read back by onClick. "去续费" sends the
                // service's goods category to the member center, while "去开通" sends 0.
                if (shopData.getData().isTopVip() && shopData.getData().isPreferred()) {
                    //置顶-优选商家
                    vipBannerLayout.setVisibility(View.VISIBLE);
                    callPackageLayout.setVisibility(View.GONE);
                    normalStatusLayout.setVisibility(View.VISIBLE);
                    if (!tipList.isEmpty()) tipList.clear();
                    tipList.add("优先曝光+无限接听+官方认证特权劲享中！");
                    tipList.add("客源积累！从良好的运营习惯开始！");
                    noticeSwitcher.startPlay(tipList);
                    userTypeText.setText("您是置顶商家 优选商家");
                    statusIconLeft.setVisibility(View.VISIBLE);
                    statusIconRight.setVisibility(View.VISIBLE);
                    statusIconLeft.setImageResource(R.drawable.icon_bt_xy);
                    statusIconRight.setImageResource(R.drawable.icon_bt_zd);
                    topVipExpireText.setText("到期时间: " + TimeUtils.getDateToText("" + shopData.getData().getTopVipEndTime()));
                    preferredExpireText.setText("到期时间: " + TimeUtils.getDateToText("" + shopData.getData().getPreferredEndTime()));
                    topVipExpireText.setTextColor(getResources().getColor(R.color.setting_red_text_color));
                    preferredExpireText.setTextColor(getResources().getColor(R.color.setting_red_text_color));
                    topVipButton.setText("去续费");
                    preferredButton.setText("去续费");
                } else if (shopData.getData().isTopVip()) {
                    //置顶商家
                    vipBannerLayout.setVisibility(View.VISIBLE);
                    if (!tipList.isEmpty()) tipList.clear();
                    tipList.add("置顶特权劲享中！");
                    tipList.add("客源积累！从良好的运营习惯开始！");
                    noticeSwitcher.startPlay(tipList);
                    callPackageLayout.setVisibility(View.GONE);
                    normalStatusLayout.setVisibility(View.VISIBLE);
                    userTypeText.setText("您是置顶商家");
                    statusIconLeft.setImageResource(R.drawable.icon_bt_zd);
                    statusIconRight.setVisibility(View.GONE);
                    topVipExpireText.setText("到期时间: " + TimeUtils.getDateToText("" + shopData.getData().getTopVipEndTime()));
                    preferredExpireText.setText("未开通");
                    topVipExpireText.setTextColor(getResources().getColor(R.color.setting_red_text_color));
                    preferredExpireText.setTextColor(getResources().getColor(R.color.gray));
                    topVipButton.setText("去续费");
                    preferredButton.setText("去开通");
                    // Top-VIP tag images, in the order the tu2 to tu6 toasts in onClick expect for
                    // a shop that is not preferred-only.
                    tagIcon1.setImageResource(R.mipmap.icon_bt_tag_enable1);
                    tagIcon2.setImageResource(R.mipmap.icon_bt_tag_enable6);
                    tagIcon3.setImageResource(R.mipmap.icon_bt_tag_enable4);
                    tagIcon4.setImageResource(R.mipmap.icon_bt_tag_enable3);
                    tagIcon5.setImageResource(R.mipmap.icon_bt_tag_enable2);
                    tagIcon6.setImageResource(R.mipmap.icon_bt_tag_enable5);
                } else if (shopData.getData().isPreferred()) {

                    //优选商家
                    if (!tipList.isEmpty()) tipList.clear();
                    tipList.add("优选特权劲享中！");
                    tipList.add("客源积累！从良好的运营习惯开始！");
                    noticeSwitcher.startPlay(tipList);
                    vipBannerLayout.setVisibility(View.VISIBLE);
                    callPackageLayout.setVisibility(View.GONE);
                    normalStatusLayout.setVisibility(View.VISIBLE);
                    userTypeText.setText("您是优选商家");
                    statusIconLeft.setImageResource(R.drawable.icon_bt_xy);
                    statusIconRight.setVisibility(View.INVISIBLE);
                    topVipExpireText.setText("未开通");
                    preferredExpireText.setText("到期时间: " + TimeUtils.getDateToText("" + shopData.getData().getPreferredEndTime()));
                    topVipExpireText.setTextColor(getResources().getColor(R.color.gray));
                    preferredExpireText.setTextColor(getResources().getColor(R.color.setting_red_text_color));
                    topVipButton.setText("去开通");
                    preferredButton.setText("去续费");
                    // Preferred-only tag images, which match the shifted toast texts in onClick
                    // for the preferred-but-not-top-VIP case.
                    tagIcon1.setImageResource(R.mipmap.icon_bt_tag_enable1);
                    tagIcon2.setImageResource(R.mipmap.icon_bt_tag_preferred5);
                    tagIcon3.setImageResource(R.mipmap.icon_bt_tag_preferred3);
                    tagIcon4.setImageResource(R.mipmap.icon_bt_tag_enable1_1);
                    tagIcon5.setImageResource(R.mipmap.icon_bt_tag_preferred4);
                    tagIcon6.setImageResource(R.mipmap.icon_bt_tag_preferred6);
                } else {
                    if (!tipList.isEmpty()) tipList.clear();
                    tipList.add("优先曝光+无限接听+官方认证众多特权！");
                    tipList.add("点击开通，劲享众多特权，接近更多客户");
                    noticeSwitcher.startPlay(tipList);
                    //普通商家
                    topVipExpireText.setText("未开通");
                    preferredExpireText.setText("未开通");
                    topVipButton.setText("去开通");
                    preferredButton.setText("去开通");
                    topVipExpireText.setTextColor(getResources().getColor(R.color.gray));
                    preferredExpireText.setTextColor(getResources().getColor(R.color.gray));
                    vipBannerLayout.setVisibility(View.GONE);
                    callPackageLayout.setVisibility(View.VISIBLE);
                    normalStatusLayout.setVisibility(View.VISIBLE);
                    statusIconLeft.setVisibility(View.INVISIBLE);
                    statusIconRight.setVisibility(View.INVISIBLE);
                    // Any past end time above 0 shows the text for a shop that has been converted
                    // to ordinary, and only a shop with both end times at 0 shows the plain
                    // ordinary text. Example: topVipEndTime 0 and preferredEndTime positive gives
                    // the converted text.
                    if (shopData.getData().getTopVipEndTime() > 0 && shopData.getData().getPreferredEndTime() > 0) {
                        userTypeText.setText("您已转为普通商家");
                    } else if (shopData.getData().getTopVipEndTime() > 0) {
                        userTypeText.setText("您已转为普通商家");
                    } else if (shopData.getData().getPreferredEndTime() > 0) {
                        userTypeText.setText("您已转为普通商家");
                    } else {
                        userTypeText.setText("您是普通商家");
                    }
                    if (shopData.getData().isCallPackage()) {
                        callPackageLayout.setVisibility(View.VISIBLE);
                        // Deducted calls are the total minus the remaining calls. Example: number
                        // 20 and surplusNumber 5 give 15 of 20. A percent of 0.756 becomes (int)
                        // 75.6, which is 75, for both the label and the bar.
                        callInfoText.setText("注意电话包已抵扣" + (shopData.getData().getNumber() - shopData.getData().getSurplusNumber()) + "次,总共" + shopData.getData().getNumber() + "次");
                        percentText.setText((int) (shopData.getData().getPercent() * 100) + "%");
                        progressBar.setProgress((int) (shopData.getData().getPercent() * 100));
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_gold));
                    }
                    //包时
                    else {
                        callPackageLayout.setVisibility(View.VISIBLE);
                        // The time-based package counts against 10 prepaid calls. Example:
                        // surplusNumber 4 shows 6 used. When surplusNumber is 0 or less,
                        // callInfoText keeps the text from an earlier render.
                        if (shopData.getData().getSurplusNumber() > 0) {
                            callInfoText.setText("已预支10次电话接听次数,已使用" + (10 - shopData.getData().getSurplusNumber()) + "次");
                        }
                        percentText.setText((int) (shopData.getData().getPercent() * 100) + "%");
                        progressBar.setProgress((int) (shopData.getData().getPercent() * 100));
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_gold));
                    }
                }

            }
        }
    }

    /**
     * Sent after a type 2 carousel click. It is skipped when offline or without a key, and its
     * response is not used.
     */
    public final void requestShootJ1() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post()
                    .url(IP.SHOOTJ1)
                    .addParams_2("key", key)
                    .build()
                    .execute(new ResultResCallBack<GoldNumberModel>() {
                        @Override
                        public void onResponse(GoldNumberModel response, int id) {
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    //店铺修改状态
    public final void updateCompanyWorkStatus() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        OkHttpResUtils.post()
                .url(IP.UPDATA_COMPANY_STATUS)
                .addParams_2("key", key)
                .addParams_2("workStatus", "0")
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
                    public void onResponse(UpdataCompanyStatusModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) {
                            shopData.getData().setWorkStatus(0);
                            updateShopUi();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }
                });
    }

    /**
     * Reads the three member-center fields at call time, so whatever the last click or dialog left
     * in them decides which tab and category open.
     */
    public final void startMemberCenter() {
        startActivity(new Intent(getContext(), NewMemberCenterActivity.class)
                .putExtra("category", selectedCategory)
                .putExtra("scrollToPosition",scrollToPosition)
                .putExtra("fourzdyx",fourzdyxType));
    }

    public final void showDialogByType(int type, long closeTime, String name ) {
        // A closeTime of 0 is shown as "今", giving the within-today wording. Any other value is
        // shown as its number of days; for example, 3 gives "3日内".
        String time =  closeTime==0? "今" : ""+closeTime;
        switch (type) {
            case 101:
                if (niuDialog != null && niuDialog.isShowing()) {
                    niuDialog.dismiss();
                }
                // Type 101 uses its own dialog field, so it can be on screen together with one
                // dialog from types 102 to 107.
                niuDialog = new NewShopNiuDialog(mActivity);
                niuDialog.setNoOnclickListener("我知道了", new NewShopNiuDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                    }
                });
                niuDialog.setYesOnclickListener("去开通", new NewShopNiuDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        startMemberCenter();
                    }
                });
                niuDialog.show();
                break;
            case 102:
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                 homeDialog = new NewShopHomeDialog(mActivity, 2,
                         "您购买的（" + name + "）将在" + time + "日内到期。届时，您将失去相应尊享特权,请及时续费。", "", 0);
                 homeDialog.setYesOnclickListener("去续费", new NewShopHomeDialog.onYesOnclickListener() {
                     @Override
                     public void onYesClick() {
                         // Renewing here sets the top-VIP category but leaves scrollToPosition as
                         // earlier code left it, whereas type 103 sets position 1 explicitly.
                         selectedCategory=shopData.getData().getGoodsCategoryTopVipType();
                         startMemberCenter();

                     }
                 });

                 homeDialog.show();
                break;
            case 103:
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                homeDialog = new NewShopHomeDialog(mActivity, 3,
                        "您购买的（" + name + "）将在"+time+"日内到期。届时，您将失去相应尊享特权,请及时续费。\n\n", "", 0);
                homeDialog.setYesOnclickListener("去续费", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        scrollToPosition=1;
                        selectedCategory=shopData.getData().getGoodsCategoryPreferredType();
                        startMemberCenter();
                    }
                });
                homeDialog.show();
                break;
            case 104:
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                // The dialog receives the remaining seconds converted to milliseconds. Both renew
                // and open in types 104 and 105 go to openCallServiceOrder instead of the member
                // center.
                homeDialog = new NewShopHomeDialog(mActivity, 4, "您的预支电话次数已用尽，为了不影响您的店铺生意，请及时开通服务。\n\n", "", shopData.getData().getTimeSecond() * 1000);
                homeDialog.setYesOnclickListener("去续费", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        openCallServiceOrder();
                    }
                });
                homeDialog.show();
                break;
            case 105:
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                homeDialog = new NewShopHomeDialog(mActivity, 5, "您的预支电话次数已用尽，为了不影响您的店铺生意，请及时开通服务。\n\n", "", shopData.getData().getTimeSecond() * 1000);
                homeDialog.setYesOnclickListener("去开通", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        openCallServiceOrder();
                    }
                });
                homeDialog.show();
                break;
            case 106:
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                // Types 106 and 107 both add a closed-on-date line built from closeTime. Type 106
                // opens the call-service order, while type 107, which shows the free-order time,
                // opens the member center.
                homeDialog= new NewShopHomeDialog(mActivity, 7, "您的店铺已关闭，司机无法搜索并拨打您的店铺电话，请及时开通服务，继续营业。\n", "店铺已于" + TimeUtils.getDateToShoot("" + shopData.getData().getCloseTime()) + "因欠费关闭", 0);
                homeDialog.setYesOnclickListener("去开通", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        openCallServiceOrder();
                    }
                });
                homeDialog.show();

                break;
            case 107:
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                homeDialog = new NewShopHomeDialog(mActivity, 6, "为了扶持新商家入驻,已为您免除"+shopData.getData().getFreeOrderTime()+"的10次电话包服务。为了您的店铺获得更多客源和商机,您可点击下方按钮去开通服务。\n", "店铺已于" + TimeUtils.getDateToShoot("" + shopData.getData().getCloseTime()) + "因欠费关闭", 0);
                homeDialog.setYesOnclickListener("去开通", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        startMemberCenter();
                    }
                });
                homeDialog.show();

                break;
            default:
                break;
        }
    }

}
