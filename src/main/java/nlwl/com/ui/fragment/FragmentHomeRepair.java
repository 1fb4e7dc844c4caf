/*
 * Drives a shop owner's home screen: a RecyclerView whose one header view holds the shop status
 * card, membership badges, a banner carousel and shortcut entries, with truck-sell rows below it.
 * onCreateView binds the views and calls initData, which routes clicks to onClick, inflates the
 * header and starts loadHomeData. That load fetches three models through HomeDataUtils, draws the
 * shop card with refreshShopView, builds the banner and creates the adapter. Pull-to-refresh and
 * the shop-closing countdown run refreshHomeData, which reuses the list and adapter made by the
 * first load, while onResume refetches only the shop model. The shop model in shopData is shared
 * by the card, the icon hints, the popups and the order and card screens, and goodsCategory,
 * scrollPosition and fourzdyxType carry the last chosen member-center section into
 * openMemberCenter.
 */
package nlwl.com.ui.fragment;

import android.content.Intent;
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

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import listener.ConfirmDialogListener;
import callback.HomeDataCallback2;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.bumptech.glide.request.RequestOptions;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.Shoping.ShoppingMallActivity;
import nlwl.com.ui.activity.CustomerPhoneRecordActivity;
import nlwl.com.ui.activity.FindCraneActivity;
import nlwl.com.ui.activity.FindPairtsActivity;
import nlwl.com.ui.activity.FindRefuelActivity;
import nlwl.com.ui.activity.FindRepairThreeActivity;
import nlwl.com.ui.activity.FindShenCheActivity;
import nlwl.com.ui.activity.FindTyreRepairActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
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
import nlwl.com.ui.activity.shop_message.RepairMessageActivity;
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

import io.reactivex.functions.Consumer;

import app.time.TimeUtils2;

import app.shop.screen.ExposureTracker;

import com.zhy.http.okhttp.OkHttpUtils;

import com.tbruyelle.rxpermissions2.Permission;
/**
 * Fragment and click listener in one: every listener registered with this goes to onClick, which
 * branches on the view id, so adding a clickable header view means registering it in initData or
 * refreshShopView and adding its id as a case there.
 */
public class FragmentHomeRepair extends BaseFragment implements View.OnClickListener {

    /**
     * The list whose adapter shows headerView first and truck-sell rows after it; it also reports
     * scroll deltas through setScrollDistance, and those deltas toggle the floating card icon.
     */
    @BindView(R.id.rv)
    public CustomeRecyclerView rv;

    /**
     * Last home model from loadHomeData or refreshHomeData; its advert list feeds the banner and
     * its truck-sell list feeds the adapter.
     */
    public DriverHomeModel driverHomeModel;
    /**
     * Banner entries from the home model. They fill the first positions of bannerList, so the
     * banner click handler compares a position with this list's size to tell them apart from
     * advertModel entries.
     */
    public List<DriverHomeModel.DataBean.AdvertBean> advertList;
    public List<DriverHomeModel.DataBean.activeBlockBean> activeBlockList;
    public Banner banner;
    /**
     * Banner image list, emptied and rebuilt on every load or refresh: home-model adverts first,
     * with the advert host prefixed, then advertModel images as given.
     */
    public List<HomeBannerModel> bannerList = new ArrayList<>();
    public LinearLayout llOrder, llMemberCenter, llRecruit, llTruckDeal;
    public ImageView ivIconCall, ivIcon2, ivIcon3, ivIcon4, ivIcon5, ivIcon6;
    public TextView tvVipRenew, tvPreferredRenew, tvTopVipDate, tvPreferredDate, tvHint, tvWarning, tvLimitTip, tvPercent, tvCountDown, tvStatusSelected;
    public View rootView, headerView;
    public RelativeLayout rlStatusRoot, rlOpenPrompt, rlStart, rlVipOpen, rlOverdue;
    public TextView tvCloseTip, tvUserType, tvStatusBadge, tvShopName, tvOwnerName, tvReceiveCount, tvAddress, tvModifyShop;
    public LinearLayout llVipInfo, llCountDown;
    public ImageView ivShopImage, ivBadgeLeft, ivBadgeRight, ivCardTag;
    public ProgressBar pbProgress;
    /**
     * scrollPosition, fourzdyxType and goodsCategory are the three extras openMemberCenter sends;
     * as int fields they start at 0 and keep whatever value the last renew tap or dialog set.
     * alertCount gates the notification prompt in initData, which only runs while it is below 3.
     */
    public int scrollPosition, fourzdyxType, alertCount, goodsCategory;
    /**
     * Glide options built once, on the first refreshShopView call, with a placeholder, an error
     * image and a rounded center crop, then reused for every shop image load.
     */
    public RequestOptions requestOptions;
    @BindView(R.id.iv_card)
    public ImageView ivCard;
    public HomeRepairActivity repairActivity;
    public Handler handler = new Handler();
    /**
     * Layout params of ivCard, read on the first show or hide call and then reused.
     */
    public ViewGroup.MarginLayoutParams ivCardParams;
    /**
     * Whether the card icon was last shown. The scroll callback posts a show or hide only when a
     * scroll flips this flag, so a long scroll in one direction posts a single message.
     */
    public boolean isCardVisible;
    /**
     * Countdown to shop closing. refreshShopView cancels and clears the old timer before it
     * creates a new one, so at most one referenced timer writes tvCountDown.
     */
    public CountDownTimer closeTimer;
    /**
     * Shop model from the latest load, refresh or resume fetch; null until the first success. The
     * tier icon hints, the renew buttons, the card, the order screen and the popup dialogs read
     * its data directly, so they all require a completed load.
     */
    public HomeShopDataModel shopData;
    public SwitchTextView switchText;
    /**
     * Lines shown by switchText. Each status branch of refreshShopView clears and refills this one
     * list before calling startPlay, so the ticker never mixes texts from two states.
     */
    public List<String> noticeList;
    /**
     * Extra advert list from the same home request; its images follow the home-model adverts in
     * the banner.
     */
    public AdvertisModel advertModel;
    @BindView(R.id.ll_d)
    public LinearLayout llD;
    @BindView(R.id.ll_ewm)
    public LinearLayout llEwm;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    public boolean hasShootAd;

    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    /**
     * Truck-sell rows handed to headerAdapter. loadHomeData assigns it from the response and
     * refreshHomeData clears and refills this same object.
     */
    public List<SecondCarModel.DataBean.ResultBean> truckSellList;
    /**
     * Created on each loadHomeData success with headerView as its header; refreshHomeData only
     * notifies it, so it has to exist before a refresh runs.
     */
    public SecondHeaderAdapter headerAdapter;
    @BindView(R.id.tv_type)
    public TextView tvType;

    /**
     * Returns true only when GSYVideoManager handles the back press, so the host goes on with
     * its own back handling otherwise.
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
     * Runs once from onCreateView after view binding. The header views must be looked up before
     * loadHomeData is called, since its callback writes into them and installs headerView as the
     * adapter header.
     */
    public final void initData() {
        // Sends at most one request per 24 hours; the gate is in fetchNscNumber.
        fetchNscNumber();
        DensityUtil.dip2px(mActivity, 9.0f);
        llPhone.setOnClickListener(this);
        llEwm.setOnClickListener(this);
        ivCard.setOnClickListener(this);
        dwRefreshLayout.setLoadMoreEnabled(true);
        // Pull-to-refresh reloads everything through refreshHomeData, which stops the spinner on
        // both success and error, so the spinner cannot stay stuck after a failed request.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHomeData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // The host must be a HomeRepairActivity; any other host makes this cast throw
        // ClassCastException before the rest of the setup runs.
        repairActivity = (HomeRepairActivity) mActivity;
        // Every scroll state change, including the start and the end of a drag or fling, cancels
        // the host's timers.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                repairActivity.cancelTimers();
            }
        });

        rv.setmActivity(mActivity);
        rv.setAutoSlide(false);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        // Inflated against rv with attachToRoot false, so it gets list layout params but is not
        // added here; loadHomeData adds it later as the adapter header.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.item_fragment_home_repair, rv, false);
        tvCloseTip = headerView.findViewById(R.id.tv_countdown);
        rlStatusRoot = headerView.findViewById(R.id.layout_normal);
        rlOpenPrompt = headerView.findViewById(R.id.layout_closed);
        rlStart = headerView.findViewById(R.id.layout_work_switch);
        llVipInfo = headerView.findViewById(R.id.ll_call_package);
        tvUserType = headerView.findViewById(R.id.tv_user_type);
        tvStatusBadge = headerView.findViewById(R.id.tv_shop_status_hint);
        tvShopName = headerView.findViewById(R.id.tv_shop_name);
        tvOwnerName = headerView.findViewById(R.id.tv_name);
        tvReceiveCount = headerView.findViewById(R.id.tv_receive_count);
        tvAddress = headerView.findViewById(R.id.tv_address);
        tvPercent = headerView.findViewById(R.id.tv_call_percent);
        tvModifyShop = headerView.findViewById(R.id.tv_edit_shop);
        ivShopImage = headerView.findViewById(R.id.iv_shop);
        ivBadgeLeft = headerView.findViewById(R.id.iv_vip_icon_a);
        ivBadgeRight = headerView.findViewById(R.id.iv_vip_icon_b);
        pbProgress = headerView.findViewById(R.id.progressBar);
        banner = headerView.findViewById(R.id.banner);
        llOrder = headerView.findViewById(R.id.ll_order);
        llMemberCenter = headerView.findViewById(R.id.ll_vip);
        llRecruit = headerView.findViewById(R.id.ll_recruit);
        llTruckDeal = headerView.findViewById(R.id.ll_second_car);
        tvTruckDeal = headerView.findViewById(R.id.tv_more);

        // tvTruckDeal is a field declared further down; it and the other header entries all route
        // through onClick.
        tvTruckDeal.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        llMemberCenter.setOnClickListener(this);
        llRecruit.setOnClickListener(this);
        llTruckDeal.setOnClickListener(this);

        ivIconCall = headerView.findViewById(R.id.first_icon);
        ivIcon2 = headerView.findViewById(R.id.second_icon);
        ivIcon3 = headerView.findViewById(R.id.third_icon);
        ivIcon4 = headerView.findViewById(R.id.fourth_icon);
        ivIcon5 = headerView.findViewById(R.id.iv_icon5);
        ivIcon6 = headerView.findViewById(R.id.iv_icon6);
        tvVipRenew = headerView.findViewById(R.id.tv_vip_renew);
        tvPreferredRenew = headerView.findViewById(R.id.tv_preferred_renew);
        tvTopVipDate = headerView.findViewById(R.id.tv_top_vip_date);
        tvPreferredDate = headerView.findViewById(R.id.tv_preferred_date);
        tvHint = headerView.findViewById(R.id.tv_hint_c87);
        switchText = headerView.findViewById(R.id.switch_text);
        rlVipOpen = headerView.findViewById(R.id.rl_vip_open);
        tvWarning = headerView.findViewById(R.id.tv_warning);
        tvLimitTip = headerView.findViewById(R.id.tv_limit_tip);
        ivCardTag = headerView.findViewById(R.id.iv_card_tag);
        rlOverdue = headerView.findViewById(R.id.rl_overdue);
        llCountDown = headerView.findViewById(R.id.countdown_layout);
        tvCountDown = headerView.findViewById(R.id.tv_count_down);
        tvStatusSelected = headerView.findViewById(R.id.tv_status_selected);
        tvStatusSelected.setSelected(true);
        noticeList = new ArrayList<>();
        tvVipRenew.setOnClickListener(this);
        tvPreferredRenew.setOnClickListener(this);
        ivIconCall.setOnClickListener(this);
        tvWarning.setOnClickListener(this);
        ivIcon2.setOnClickListener(this);
        ivIcon3.setOnClickListener(this);
        ivIcon4.setOnClickListener(this);
        ivIcon5.setOnClickListener(this);
        ivIcon6.setOnClickListener(this);
        ivCardTag.setOnClickListener(this);

        // These two header views have no fields; their ids share onClick cases with the top VIP
        // and preferred renew buttons.
        headerView.findViewById(R.id.view_837).setOnClickListener(this);
        headerView.findViewById(R.id.view_836).setOnClickListener(this);

        // Shows the mall entry only when the filter endpoint answers code 0 with data whose
        // mallOpen is 1; any other value makes it INVISIBLE, which keeps its space in the header.
        // A failed request changes nothing, so the entry keeps its layout visibility.
        OkHttpUtils.post().url(IP.SHAIXUAN).build().execute(new ResultCallBack<ShaiXuanModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(ShaiXuanModel shaiXuanModel, int id) {
                if (shaiXuanModel != null) {
                    if (shaiXuanModel.getCode() == 0 && shaiXuanModel.getData() != null) {
                        if (shaiXuanModel.getData().getMallOpen().equals("1")) {
                            headerView.findViewById(R.id.root).setVisibility(View.VISIBLE);
                        } else {
                            headerView.findViewById(R.id.root).setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }


        });

        headerView.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShoppingMallActivity.class));
            }
        });


        SetHeightUtils.setHeight(mActivity, 0.38, 20, banner);


        // The loading layout stays in the loading state until loadHomeData's callback shows either
        // the content or an error view with retry.
        llLoading.showLoading();
        loadHomeData();

        // The notification prompt needs all three conditions: alertCount below 3, notifications
        // turned off for the app, and CommonUtils.isTimeOld returning true. Yes opens the app's
        // notification settings and No does nothing.
        if (alertCount < 3) {
            if (!NotifyManagerUtils.isNotifyEnabled(getContext())) {
                if (CommonUtils.isTimeOld(getActivity())) {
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

        // First-launch membership dialog; it rewrites its own flag so it appears only once.
        showNewShopDialog();
    }

    public TextView tvTruckDeal;

    /**
     * Routes every registered click by view id. Navigation cases start an activity and log a click
     * event through BuriedPointUtils, icon cases show a two-second hint, and the renew cases set
     * the member-center extras before opening it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // secondCar and source only matter to the truck-deal fall-through cases further down.
        String secondCar = "二手车";
        String source = "";
        switch (id) {
            // Call-package entries open the package screen and log the telephone-rate click.
            case R.id.view_0e1:
            case R.id.btn_partner_detail:
            case R.id.btn_detail_alt:
                startActivity(new Intent(mActivity, ShopCallphonePackageActivity.class));

                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TeleRate_Click", "click");
                break;
            case R.id.btn_order_detail:
            case R.id.view_0f2:
            case R.id.ll_order:
                startActivity(new Intent(mActivity, MyOrderActivity.class));

                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_MyOrder_Click", "click");
                break;
            case R.id.view_0fc:
            case R.id.btn_detail:
                startActivity(new Intent(mActivity, PartnerMainActivity.class));
                break;
            // The shop edit button fetches the company record first and opens the edit screen only
            // on success. When the shop is closed the same button reads 开启店铺, but this case only
            // checks the id, so it still opens shop info; opening the shop goes through
            // layout_work_switch.
            case R.id.tv_edit_shop:
                fetchCompanyInfo();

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
                fetchCompanyInfo();
                break;
            // The floating card icon opens the visiting card after a network fetch.
            case R.id.iv_card:
                fetchVisitingCard();
                break;
            // Icon hints depend on tier. For a preferred shop without top VIP, refreshShopView
            // shifts the icon images one slot toward the first icon, and each hint here shifts the
            // same way. Example: third_icon normally says 六大个性专属标签, and in that tier second_icon
            // says it instead. These cases read shopData, so they require a completed load.
            case R.id.iv_icon5:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showHint("店铺信誉担保");
                    break;
                }
                showHint("黄金称号背景");
                break;
            case R.id.fourth_icon:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showHint("黄金称号背景");
                    break;
                }
                showHint("专属优选标识");
                break;
            // The first icon's hint is the same in every tier because its image is the same in
            // every tier.
            case R.id.first_icon:
                showHint("电话接听无限量");
                break;
            // Recruit entries open the recruiting screen and log the recruit click.
            case R.id.view_3d3:
            case R.id.ll_recruit:
                startActivity(new Intent(mActivity, NewRecruitActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Recruit_Click", "click");
                break;
            // the truck-deal entries fall through into the shared second-hand truck handling
            case R.id.ll_second_car:
                source = "二手车";
            case R.id.tv_more:
                // Trace: tapping ll_second_car sets source to 二手车, falls in here with source
                // non-empty and keeps 二手车; tapping tv_more arrives with source empty and gets
                // 更多二手车. Every path, view_3da included, ends in getVipTopSecondCarList and the
                // same truck-deal click event.
                source = TextUtils.isEmpty(source) ? "更多二手车" : secondCar;
            case R.id.view_3da:
                source.equals("更多二手车");
                getVipTopSecondCarList();
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TruckDeal_Click", "click");
                break;
            case R.id.iv_icon6:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showHint("持续曝光中");
                    break;
                }
                showHint("店铺信誉担保");
                break;
            case R.id.third_icon:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showHint("专属优选标识");
                    break;
                }
                showHint("六大个性专属标签");
                break;
            case R.id.second_icon:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showHint("六大个性专属标签");
                    break;
                }
                showHint("持续曝光中");
                break;
            case R.id.ll_ewm:
                RouterManager.startToDaySign(mActivity, "首页点击签到");
                break;
            // Parts entry opens the parts search and logs the parts click.
            case R.id.ll_parts:
                startActivity(new Intent(mActivity, FindPairtsActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Parts_Click", "click");
                break;
            // Customer service call: a confirm dialog about working hours first, then a CALL_PHONE
            // request through RxPermissions; only a granted result goes on to place the call, and
            // a denial shows a toast asking for the permission.
            case R.id.ll_phone:
                UmengTrackUtils.clickPageMobAgent(mActivity, "UserCustomerTelephoneFunction", "登录后首页点击客服电话");
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        new RxPermissions(mActivity).requestEach("android.permission.CALL_PHONE").subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                Intent callIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:4000000000"));
                                try {
                                    // 0 is PackageManager.PERMISSION_GRANTED; any other result
                                    // returns before the click event is logged or the call intent
                                    // is started.
                                    if (ContextCompat.checkSelfPermission(mActivity, "android.permission.CALL_PHONE") != 0) {
                                        return;
                                    }
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Custserv_Click", "click");
                                    startActivity(callIntent);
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
            // Opens the member center with whatever extras the last renew tap or dialog left in
            // the fields.
            case R.id.ll_vip:
                openMemberCenter();
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Vip_Click", "click");
                break;
            // The open-shop switch is visible only while the shop's workStatus is not 0 or in
            // globalStatus 3.
            case R.id.layout_work_switch:
                openShop();
                break;
            case R.id.view_836:
            case R.id.tv_preferred_renew:
                // The label comes from refreshShopView: 去续费 when the preferred tier is active, 去开通
                // otherwise. So only a renewal preselects the shop's preferred goods category, and
                // an opening sends category 0.
                if (tvPreferredRenew.getText().toString().trim().equals("去续费")) {
                    goodsCategory = shopData.getData().getGoodsCategoryPreferredType();
                } else {
                    goodsCategory = 0;
                }
                // Scroll position 1 and fourzdyx 11 are passed as given. This case starts the
                // activity itself with the same three extras openMemberCenter would send, and
                // leaves the values in the fields for later calls.
                scrollPosition = 1;
                fourzdyxType = 11;
                startActivity(new Intent(mActivity, NewMemberCenterActivity.class).
                        putExtra("scrollToPosition", scrollPosition).
                        putExtra("category", goodsCategory).
                        putExtra("fourzdyx", fourzdyxType));

                break;
            case R.id.view_837:
            case R.id.tv_vip_renew:
                // Same rule for top VIP: 去续费 picks the top VIP goods category and anything else
                // sends 0, then scroll position 0 is used through openMemberCenter.
                if (tvVipRenew.getText().toString().trim().equals("去续费")) {
                    goodsCategory = shopData.getData().getGoodsCategoryTopVipType();
                } else {
                    goodsCategory = 0;
                }
                scrollPosition = 0;
                fourzdyxType = 11;
                openMemberCenter();
                break;
            case R.id.tv_agreement_b:
            case R.id.tv_agreement_a:
            case R.id.iv_card_tag:
                // Agreement links and the card tag open the same screen, started from the host
                // activity with the homefragment extra set to 1.
                Intent intent = new Intent(mActivity, DialogMoneyAgreeActivity.class);
                intent.putExtra("homefragment", 1);
                mActivity.startActivity(intent);


                break;
            case R.id.tv_warning:
                // Only does something when the shop has a call-service order number.
                openCallServiceOrder();
                break;
            // This listener is set only while the shop is open with workStatus 0; refreshShopView
            // clears it in every other case.
            case R.id.tv_receive_count:
                mActivity.startActivity(new Intent(mActivity, CustomerPhoneRecordActivity.class).putExtra("current", 1));
                break;
            case R.id.tv_state:
                startActivity(new Intent(mActivity, ShopVipMainActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen before initData, which uses the @BindView fields right away.
        rootView = inflater.inflate(R.layout.fragment_home_repair, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skipped until a first load has set shopData, so the first resume does not repeat the
        // request loadHomeData already made; later resumes refetch only the shop model and redraw
        // the card.
        if (shopData != null) {
            fetchShopHome();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; an empty login key ends the session through DataError.exitApp.
        checkUnpaidOrders();
    }


    /**
     * First full load. The login key, account type and user id come from SharedPreferences, and
     * HomeDataUtils calls back with either an error message or all three models at once.
     */
    public final void loadHomeData() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");


        new HomeDataUtils().getHomeShopData(mActivity, key, type, userId, new HomeDataCallback2() {
            @Override
            public void error(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToastLong(mActivity, msg);
                }
                if (llLoading != null) {
                    // Error view with a retry that reruns this whole method, including the
                    // ExposureTracker attach at its end.
                    llLoading.showError(() -> loadHomeData());
                }
            }


            @Override
            public void success(DriverHomeModel model, AdvertisModel advert, HomeShopDataModel shop) {
                driverHomeModel = model;
                advertModel = advert;
                shopData = shop;
                // The shop card is drawn before the banner and list, so it appears even when the
                // home model has no adverts.
                refreshShopView();

                // The banner is rebuilt only when the advert list is non-null; with a null list it
                // keeps what it had and advertList keeps its previous value, which the click
                // mapping below relies on.
                if (driverHomeModel.getData().getAdvert() != null) {

                    advertList = driverHomeModel.getData().getAdvert();
                    activeBlockList = driverHomeModel.getData().getActiveBlock();
                    // removeAll with the list itself empties it before the refill.
                    bannerList.removeAll(bannerList);
                    for (DriverHomeModel.DataBean.AdvertBean advertBean : advertList) {
                        // Home-model images are stored as relative names and get the advert host
                        // prefixed; advertModel images below are used as full URLs.
                        bannerList.add(new HomeBannerModel("http://advert.example/" + advertBean.getImage(), 0));
                    }
                    if (advertModel != null && advertModel.getData() != null && advertModel.getData().size() > 0) {
                        for (AdvertisModel.DataBean dataBean : advertModel.getData()) {
                            bannerList.add(new HomeBannerModel(dataBean.getImage(), 0));
                        }

                        // The first advert with actionType 2 opens MainDialogActivity at most once
                        // per 24 hours (86,400,000 ms), and the current time is stored before the
                        // start. Example: last shown 23 hours ago, the difference is under the
                        // limit and nothing opens; 25 hours ago, it opens and the stored time
                        // moves to now.
                        for (AdvertisModel.DataBean dataBean : advertModel.getData()) {
                            if (dataBean.getActionType() == 2) {
                                long time = SharedPreferencesUtils.getInstances(mActivity).getLong("shootTime");

                                if (System.currentTimeMillis() - time > 1000 * 60 * 60 * 24) {
                                    SharedPreferencesUtils.getInstances(mActivity).putLong("shootTime", System.currentTimeMillis());
                                    mActivity.startActivity(new Intent(mActivity, MainDialogActivity.class));
                                }

                                hasShootAd = true;
                                break;
                            }
                        }
                        hasShootAd = false;
                    }


                    // A fresh ImageAdapter is set on each load so the banner shows the rebuilt
                    // list.
                    banner.setAdapter(new ImageAdapter(bannerList));
                    banner.setIndicator(new RectangleIndicator(mActivity));
                    banner.setIndicatorRadius(2);
                    banner.setIndicatorGravity(1);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Positions past the home-model adverts map into advertModel. Example:
                            // 3 home adverts and 2 advertModel items give positions 0 to 4;
                            // position 4 is past index 2, so 4 - 3 = 1 selects the second
                            // advertModel item.
                            if (position > advertList.size() - 1) {
                                position = position - advertList.size();
                                // advertModel items dispatch on actionType: 2 opens the video
                                // activity and calls fetchGoldNumber, 3 opens the pull-new page
                                // only when a URL exists, 4 to 6 and 9 to 17 open fixed screens or
                                // handlers, and any other type, 7 and 8 included, opens its URL in
                                // WebActivity only when non-empty. Each matched branch logs the
                                // click with the advert id and returns.
                                if (advertModel.getData().get(position).getActionType() == 2) {
                                    mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    fetchGoldNumber();
                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 3) {
                                    if (advertModel.getData().get(position).getUrl() != null) {
                                        Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                        intent.putExtra("url", advertModel.getData().get(position).getUrl());
                                        startActivity(intent);
                                    }
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }
                                if (advertModel.getData().get(position).getActionType() == 4) {
                                    Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 5) {
                                    Intent intent = new Intent(mActivity, PartnerMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 6) {
                                    Intent intent = new Intent(mActivity, ShopOptimizationActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 9) {
                                    Intent intent = new Intent(mActivity, FindPairtsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 10) {
                                    Intent intent = new Intent(mActivity, FindRepairThreeActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 11) {
                                    Intent intent = new Intent(mActivity, FindTyreRepairActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 12) {
                                    Intent intent = new Intent(mActivity, FindShenCheActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 13) {
                                    Intent intent = new Intent(mActivity, FindRefuelActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 14) {
                                    Intent intent = new Intent(mActivity, FindCraneActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                // Type 15 reuses the truck-deal action from onClick.
                                if (advertModel.getData().get(position).getActionType() == 15) {
                                    getVipTopSecondCarList();
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 16) {
                                    Intent intent = new Intent(mActivity, NewRecruitActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }
                                if (advertModel.getData().get(position).getActionType() == 17) {
                                    // Type 17 starts the registration step from this fragment with
                                    // a fixed source label.
                                    SynoLinAddStepTwoActivity.launchFromFragment(FragmentHomeRepair.this.getThis(), "TruckDeal_Register_Click");
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (!TextUtils.isEmpty(advertModel.getData().get(position).getUrl())) {
                                    Intent intent = new Intent(mActivity, WebActivity.class);
                                    intent.putExtra("url", advertModel.getData().get(position).getUrl());
                                    startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                }
                            } else {
                                // Home-model adverts dispatch on type: 1 opens invite friends, 6
                                // does nothing, 3 opens the article page with the video frame,
                                // video URL and title extras when present, and any other type
                                // records the advert through advertRecord and opens its URL in
                                // WebActivity titled 广告.
                                if (advertList.get(position).getType() == 1) {
                                    Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertList.get(position).get_id());

                                } else if (advertList.get(position).getType() != 6) {
                                    if (advertList.get(position).getType() == 3) {
                                        Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                        if (advertList.get(position).getFirstFrame() != null)
                                            intent.putExtra("videoImg", advertList.get(position).getFirstFrame());
                                        if (advertList.get(position).getVideoUrl() != null)
                                            intent.putExtra("videoUrl", advertList.get(position).getVideoUrl());
                                        intent.putExtra("url", "" + advertList.get(position).getUrl());
                                        if (advertList.get(position).getArticleTitle() != null) {
                                            intent.putExtra("title", advertList.get(position).getArticleTitle());
                                        }
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertList.get(position).get_id());

                                    } else {
                                        advertRecord(advertList.get(position).get_id());
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertList.get(position).getUrl());
                                        intent.putExtra("title", "广告");
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertList.get(position).get_id());
                                    }
                                }
                            }

                        }
                    });
                    banner.start();
                }

                // Done even when the banner was skipped: the rows come from the same response and
                // the adapter is created fresh with headerView on top.
                truckSellList = driverHomeModel.getData().getTruckSellInfoList();

                headerAdapter = new SecondHeaderAdapter(truckSellList, mActivity);
                headerAdapter.setHeaderView(headerView);
                rv.setAdapter(headerAdapter);

                // dy above 0 hides and dy below 0 shows the card, each once per change of
                // direction. isCardVisible starts false, so a first positive dy does nothing and
                // the first negative dy shows the card; further deltas in the same direction post
                // nothing.
                rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                    @Override
                    public void getDistance(int dx, int dy) {


                        if (dy > 0) {
                            if (isCardVisible) {
                                isCardVisible = false;
                                hideCardIcon();
                            }

                        }

                        if (dy < 0) {
                            if (!isCardVisible) {
                                isCardVisible = true;
                                showCardIcon();
                            }

                        }
                    }

                    @Override
                    public void getDistance(int dy) {

                    }
                });
                // The list replaces the loading view only after the card, banner and adapter are
                // all set.
                llLoading.showContent();
            }
        });


        // Attached synchronously on every call, before the response arrives, so each retry from
        // the error view attaches another tracker to rv.
        new ExposureTracker().attach(rv, getContext(), "首页");


    }


    /**
     * Shows one tier benefit text in tvHint for about two seconds. The fast-double-click guard
     * drops rapid repeat taps. With 2000 ms in total and a 1000 ms interval, CountDownTimer calls
     * onTick right at start and again about a second later, both setting the same text, and
     * onFinish hides it at the two-second mark.
     */
    public final void showHint(String hint) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvHint.setText(hint);
                tvHint.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                tvHint.setVisibility(View.GONE);
                cancel();
            }
        };
        countDownTimer.start();
    }


    /**
     * Request gate: nothing is sent without a login key, and nothing when homeNscTime is positive
     * and less than 24 hours old. Example: a stored time 2 hours ago returns early; a stored 0 or
     * a time 30 hours ago lets the request go.
     */
    public final void fetchNscNumber() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        long time = SharedPreferencesUtils.getInstances(mActivity).getLong("homeNscTime");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (time > 0) {
            if (System.currentTimeMillis() - time < 1000 * 60 * 60 * 24) {
                return;
            }
        }

        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post().url(IP.NSC_MY_NUMBER).addParams_2("key", key).build().execute(new ResultResCallBack<SecondCarNumberModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(SecondCarNumberModel model, int id) {
                    model.getData();
                }
            });
        }
    }

    /**
     * Shared by fetchCompanyInfo, fetchVisitingCard and openShop and created by whichever runs
     * first. Only fetchVisitingCard marks it non-cancelable, and only when it is the one creating
     * it, so its cancelability depends on which call came first.
     */
    public DialogLoading loadingDialog;

    /**
     * Fetches the shop's company record and opens the edit screen with it. Order: network check,
     * then the loading dialog, then the key check; both the success and the error callback dismiss
     * the dialog.
     */
    public final void fetchCompanyInfo() {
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
        OkHttpResUtils.post().url(IP.COMPANY_MSG_GET).addParams_2("key", key).build().execute(new ResultResCallBack<CompanyMsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and refused connections get fixed messages; any other error shows the
                // exception text.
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
            public void onResponse(CompanyMsgModel companyMsgModel, int id) {
                loadingDialog.dismiss();
                if (companyMsgModel.getCode() == 0 && companyMsgModel.getData() != null) {
                    // workStatus 0 is stored as shopSwitch true and any other value as false, the
                    // same mapping refreshShopView writes for the open and closed states.
                    if (companyMsgModel.getData().getWorkStatus() == 0) {
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                    }
                    Intent intent = new Intent(mActivity, RepairMessageActivity.class);
                    intent.putExtra("data", companyMsgModel.getData());
                    mActivity.startActivity(intent);
                } else {
                    // The 无权限访问! message means the server rejected the session, and the app exits
                    // through DataError; other messages are shown as a toast when non-empty.
                    if (companyMsgModel != null && companyMsgModel.getMsg() != null && companyMsgModel.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(companyMsgModel.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + companyMsgModel.getMsg());
                        }
                    }
                }
            }
        });
    }


    /**
     * Checks unpaid orders for the login key. Only a non-zero code with the 无权限访问! message has an
     * effect, exiting the app; success and network errors change nothing on screen.
     */
    public final void checkUnpaidOrders() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post().url(IP.ORDER_UNPAID).addParams_2("key", key).build().execute(new ResultResCallBack<OrderUnpaidModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(OrderUnpaidModel model, int id) {
                if (model.getCode() != 0) {
                    if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        model.getCode();
                    }
                }
            }
        });
    }

    /**
     * Opens the shop's visiting card: ShopCardActivity gets the card data, the shop id from
     * shopData and the QR code from the card data, so shopData must already be loaded.
     */
    public final void fetchVisitingCard() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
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
        OkHttpResUtils.post().url(IP.VISITING_CARD).addParams_2("key", key).build().execute(new ResultResCallBack<VisitingCardModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(VisitingCardModel visitingCardModel, int id) {
                loadingDialog.dismiss();
                // Code 0 opens the card; the 无权限访问! message exits, and other messages are toasted
                // when non-empty.
                if (visitingCardModel.getCode() == 0) {
                    Intent intent = new Intent(mActivity, ShopCardActivity.class);
                    intent.putExtra("data", visitingCardModel.getData());
                    intent.putExtra("id", shopData.getData().get_id());
                    intent.putExtra("qrcode", visitingCardModel.getData().getWxMiniQRCode());
                    startActivity(intent);
                } else {
                    if (visitingCardModel != null && visitingCardModel.getMsg() != null && visitingCardModel.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(visitingCardModel.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + visitingCardModel.getMsg());
                        }
                    }
                }
            }
        });
    }


    /**
     * Runs only when shopData has a call-service order number. It fetches that order and, on code
     * 0 with data, opens RecommendPalyActivity with the order number, the whole shop model and the
     * order amount; failures show nothing.
     */
    public final void openCallServiceOrder() {
        if (!TextUtils.isEmpty(shopData.getData().getCallServiceOrderNo())) {
            OkHttpResUtils.post().url(IP.ORDER_DETAIL).addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key")).addParams_2("orderNo", shopData.getData().getCallServiceOrderNo()).build().execute(new ResultResCallBack<OrderDetailModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(OrderDetailModel orderDetailModel, int id) {
                    if (orderDetailModel.getCode() == 0 && orderDetailModel.getData() != null) {
                        mActivity.startActivity(new Intent(mActivity, RecommendPalyActivity.class).putExtra("orderNo", shopData.getData().getCallServiceOrderNo()).putExtra("data", shopData).putExtra("price", orderDetailModel.getData().getAmount()));
                    }
                }
            });
        }
    }


    /**
     * Same fetch as loadHomeData with three differences: the refresh spinner is stopped on both
     * outcomes, the once-a-day MainDialogActivity check is not made, and the truck-sell rows are
     * swapped in place in truckSellList and headerAdapter, which loadHomeData must already have
     * created. The closing countdown's onFinish also lands here.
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
                dwRefreshLayout.setRefresh(false);
            }


            @Override
            public void success(DriverHomeModel model, AdvertisModel advert, HomeShopDataModel shop) {
                driverHomeModel = model;
                advertModel = advert;
                shopData = shop;
                refreshShopView();
                dwRefreshLayout.setRefresh(false);

                if (driverHomeModel.getData().getAdvert() != null) {

                    advertList = driverHomeModel.getData().getAdvert();
                    activeBlockList = driverHomeModel.getData().getActiveBlock();
                    bannerList.removeAll(bannerList);
                    for (DriverHomeModel.DataBean.AdvertBean advertBean : advertList) {
                        bannerList.add(new HomeBannerModel("http://advert.example/" + advertBean.getImage(), 0));
                    }
                    if (advertModel != null && advertModel.getData() != null && advertModel.getData().size() > 0) {
                        for (AdvertisModel.DataBean dataBean : advertModel.getData()) {
                            bannerList.add(new HomeBannerModel(dataBean.getImage(), 0));
                        }

                        for (AdvertisModel.DataBean dataBean : advertModel.getData()) {
                            if (dataBean.getActionType() == 2) {
                                hasShootAd = true;
                                break;
                            }
                        }
                        hasShootAd = false;
                    }


                    banner.setAdapter(new ImageAdapter(bannerList));
                    banner.setIndicator(new RectangleIndicator(mActivity));
                    banner.setIndicatorRadius(2);
                    banner.setIndicatorGravity(1);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Same position mapping and action table as the listener built in
                            // loadHomeData; a change to one listener has to be repeated in the
                            // other.
                            if (position > advertList.size() - 1) {
                                position = position - advertList.size();
                                if (advertModel.getData().get(position).getActionType() == 2) {
                                    mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    fetchGoldNumber();
                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 3) {
                                    if (advertModel.getData().get(position).getUrl() != null) {
                                        Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                        intent.putExtra("url", advertModel.getData().get(position).getUrl());
                                        startActivity(intent);
                                    }
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }
                                if (advertModel.getData().get(position).getActionType() == 4) {
                                    Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 5) {
                                    Intent intent = new Intent(mActivity, PartnerMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 6) {
                                    Intent intent = new Intent(mActivity, ShopOptimizationActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 9) {
                                    Intent intent = new Intent(mActivity, FindPairtsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 10) {
                                    Intent intent = new Intent(mActivity, FindRepairThreeActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 11) {
                                    Intent intent = new Intent(mActivity, FindTyreRepairActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 12) {
                                    Intent intent = new Intent(mActivity, FindShenCheActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 13) {
                                    Intent intent = new Intent(mActivity, FindRefuelActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 14) {
                                    Intent intent = new Intent(mActivity, FindCraneActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 15) {
                                    getVipTopSecondCarList();
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (advertModel.getData().get(position).getActionType() == 16) {
                                    Intent intent = new Intent(mActivity, NewRecruitActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }
                                if (advertModel.getData().get(position).getActionType() == 17) {
                                    SynoLinAddStepTwoActivity.launchFromFragment(FragmentHomeRepair.this.getThis(), "TruckDeal_Register_Click");
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                    return;
                                }

                                if (!TextUtils.isEmpty(advertModel.getData().get(position).getUrl())) {
                                    Intent intent = new Intent(mActivity, WebActivity.class);
                                    intent.putExtra("url", advertModel.getData().get(position).getUrl());
                                    startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertModel.getData().get(position).get_id());

                                }
                            } else {
                                if (advertList.get(position).getType() == 1) {
                                    Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertList.get(position).get_id());

                                } else if (advertList.get(position).getType() != 6) {
                                    if (advertList.get(position).getType() == 3) {
                                        Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                        if (advertList.get(position).getFirstFrame() != null)
                                            intent.putExtra("videoImg", advertList.get(position).getFirstFrame());
                                        if (advertList.get(position).getVideoUrl() != null)
                                            intent.putExtra("videoUrl", advertList.get(position).getVideoUrl());
                                        intent.putExtra("url", "" + advertList.get(position).getUrl());
                                        if (advertList.get(position).getArticleTitle() != null) {
                                            intent.putExtra("title", advertList.get(position).getArticleTitle());
                                        }
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertList.get(position).get_id());

                                    } else {
                                        advertRecord(advertList.get(position).get_id());
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertList.get(position).getUrl());
                                        intent.putExtra("title", "广告");
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertList.get(position).get_id());
                                    }
                                }
                            }

                        }
                    });
                    banner.start();
                }

                // Clears and refills the same list object and notifies the existing adapter
                // instead of creating a new one.
                truckSellList.removeAll(truckSellList);
                truckSellList.addAll(driverHomeModel.getData().getTruckSellInfoList());
                headerAdapter.notifyDataSetChanged();

            }
        });


    }


    /**
     * Refetches only the shop model. An empty key or a failed request changes nothing, and the
     * card is redrawn only for code 0 with data.
     */
    public final void fetchShopHome() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_HOME).addParams_2("key", key).build().execute(new ResultResCallBack<HomeShopDataModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(HomeShopDataModel homeShopDataModel, int id) {
                if (homeShopDataModel.getCode() == 0 && homeShopDataModel.getData() != null) {
                    shopData = homeShopDataModel;
                    refreshShopView();
                }
            }
        });
    }


    /**
     * Posts message what 1, arg1 1 to handler. handler acts on neither this nor hideCardIcon's
     * message, so the card stays where the layout puts it. The margin params are read from ivCard
     * once and then reused.
     */
    public final void showCardIcon() {
        if (ivCardParams == null) {
            ivCardParams = (ViewGroup.MarginLayoutParams) ivCard.getLayoutParams();
        }
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = 1;
        handler.sendMessage(msg);
    }

    /**
     * Counterpart of showCardIcon with what 0; both post to the same handler and cache the layout
     * params the same way.
     */
    public final void hideCardIcon() {
        if (ivCardParams == null) {
            ivCardParams = (ViewGroup.MarginLayoutParams) ivCard.getLayoutParams();
        }
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = 1;
        handler.sendMessage(msg);
    }


    /**
     * Shown once: the newShop value 1 triggers the dialog and is replaced with 2 right after show,
     * so later calls skip it, and a null value returns early. Yes opens the member center with the
     * current extra fields, which are all 0 unless a renew tap has set them.
     */
    public final void showNewShopDialog() {
        if (SharedPreferencesUtils.getInstances(mActivity).getString("newShop") == null) {
            return;
        }
        if (SharedPreferencesUtils.getInstances(mActivity).getString("newShop").equals("1")) {

            NewShopNiuDialog newShopNiuDialog = new NewShopNiuDialog(mActivity);
            newShopNiuDialog.setNoOnclickListener("我知道了", new NewShopNiuDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {

                }
            });
            newShopNiuDialog.setYesOnclickListener("去开通", new NewShopNiuDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    openMemberCenter();
                }
            });
            newShopNiuDialog.show();

            SharedPreferencesUtils.getInstances(mActivity).putString("newShop", "2");
        }

    }


    /**
     * Shows one dialog per popup entry flagged isPopoup, in list order. content is not reset
     * between entries, so an entry without a name reuses the previous entry's name. Types 102 to
     * 107 share homeDialog, so a later entry dismisses an earlier one that is still showing.
     */
    public final void showPopupInfos() {
        if (shopData.getData() == null || shopData.getData().getPopupInfoList() == null || shopData.getData().getPopupInfoList().isEmpty()) {
            return;
        }
        String content = "";
        for (int i = 0; i < shopData.getData().getPopupInfoList().size(); i++) {
            if (shopData.getData().getPopupInfoList().get(i).isPopoup()) {
                if (shopData.getData().getPopupInfoList().get(i).getName() != null && !TextUtils.isEmpty(shopData.getData().getPopupInfoList().get(i).getName())) {
                    content = shopData.getData().getPopupInfoList().get(i).getName();
                }
                showShopDialog(shopData.getData().getPopupInfoList().get(i).getType(), shopData.getData().getPopupInfoList().get(i).getCloseTime(), content);
            }
        }
    }

    /**
     * Draws the shop card from shopData. Popups are shown first, then the shop id and merchant
     * type are stored, the basic fields are filled, and one state branch is chosen by
     * globalStatus. Each branch sets only the views it touches, so views a branch skips keep the
     * state the previous call left.
     */
    public final void refreshShopView() {
        showPopupInfos();
        if (shopData == null || shopData.getData() == null) {
            return;
        }

        // The shop id and merchant type are written to SharedPreferences on every draw.
        SharedPreferencesUtils.getInstances(getContext()).put("shopid", shopData.getData().get_id());
        SharedPreferencesUtils.getInstances(getContext()).put("merchant_type", "补胎商家");

        if (requestOptions == null) {
            requestOptions = new RequestOptions().placeholder(R.drawable.moren_zfx).error(R.drawable.moren_zfx);
            CenterCropRoundCornerTransform transform = new CenterCropRoundCornerTransform(10);
            requestOptions = requestOptions.transform(transform);
        }
        tvModifyShop.setOnClickListener(this);
        rlStart.setOnClickListener(this);
        // Each basic field keeps its label with an empty value when the model field is empty.
        if (!TextUtils.isEmpty(shopData.getData().getCompanyName())) {
            tvShopName.setText("店铺名称：" + shopData.getData().getCompanyName());
        } else {
            tvShopName.setText("店铺名称：");
        }
        if (!TextUtils.isEmpty(shopData.getData().getContacts())) {
            tvOwnerName.setText("店主姓名：" + shopData.getData().getContacts());
        } else {
            tvOwnerName.setText("店主姓名：");
        }

        if (!TextUtils.isEmpty(shopData.getData().getAddress())) {
            tvAddress.setText("店铺地址：" + shopData.getData().getAddress());
        } else {
            tvAddress.setText("店铺地址：");
        }

        // Only the first comma-separated image name is shown, prefixed with IP.IP_IMAGE; for
        // example a.jpg,b.jpg loads a.jpg.
        if (!TextUtils.isEmpty(shopData.getData().getImages())) {
            String[] arr = shopData.getData().getImages().split(",");
            Glide.with(mActivity).load(IP.IP_IMAGE + arr[0]).apply(requestOptions).into(ivShopImage);
        }
        // Default count text and colour with no click; the open branch further down underlines the
        // count and makes it clickable.
        tvReceiveCount.setText("您总共接到的电话数：" + shopData.getData().getReceiveCount() + "个");
        tvReceiveCount.setTextColor(Color.parseColor("#F08500"));
        tvReceiveCount.setOnClickListener(null);

        // Closing-soon state: globalStatus 1 with orderStatus 1 and a non-empty time string shows
        // the VIP info block, a countdown and the full-limit warning.
        if (shopData.getData().getGlobalStatus() == 1 && shopData.getData().getOrderStatus() == 1 && !TextUtils.isEmpty(shopData.getData().getTimeStr())) {

            if (!noticeList.isEmpty()) {
                noticeList.clear();
            }
            noticeList.add("优先曝光+无限接听+官方认证众多特权！");
            noticeList.add("点击开通，劲享众多特权，接近更多客户");
            switchText.startPlay(noticeList);
            rlOpenPrompt.setVisibility(View.GONE);
            llVipInfo.setVisibility(View.VISIBLE);
            rlVipOpen.setVisibility(View.GONE);
            rlOverdue.setVisibility(View.GONE);

            // Cancelled and cleared before a new one starts, so repeated draws from onResume or a
            // refresh never leave two countdowns writing tvCountDown.
            if (closeTimer != null) {
                closeTimer.cancel();
                closeTimer = null;
            }
            llCountDown.setVisibility(View.VISIBLE);

            if (shopData.getData().getTimeSecond() > 0) {
                // Counts down timeSecond seconds and updates the text each second. Example:
                // timeSecond 90 gives a 90,000 ms timer, and at the end refreshHomeData redraws
                // the card with the server's new status. With timeSecond 0 or less no timer starts
                // and the row keeps its old text.
                closeTimer = new CountDownTimer(1000 * shopData.getData().getTimeSecond(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvCountDown.setText("即将关店在" + TimeUtils2.formatDuration(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        refreshHomeData();
                        if (closeTimer != null) {
                            closeTimer.cancel();
                        }
                    }
                }.start();
            }


            tvLimitTip.setText("已达上限，司机将无法联系您");
            tvWarning.setVisibility(View.VISIBLE);


            // In this state the bar is set to 100% with the red drawable, whatever getPercent
            // returns.
            tvPercent.setText("100%");
            pbProgress.setProgress(100);
            pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color_red));
            tvStatusBadge.setVisibility(View.VISIBLE);
            tvUserType.setText("您是普通商家");
            tvModifyShop.setText("修改店铺");
            tvModifyShop.setBackgroundResource(R.drawable.btn_home_shop_one);
            ivBadgeLeft.setVisibility(View.GONE);
            ivBadgeRight.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                String[] arr = shopData.getData().getImages().split(",");
                Glide.with(mActivity).load(IP.IP_IMAGE + arr[0]).apply(requestOptions).into(ivShopImage);
            }

        } else if (shopData.getData().getGlobalStatus() == 3) {
            // globalStatus 3: the open prompt and the start switch replace the VIP info block and
            // the status badge.
            if (!noticeList.isEmpty()) {
                noticeList.clear();
            }
            noticeList.add("优先曝光+无限接听+官方认证众多特权！");
            noticeList.add("点击开通，劲享众多特权，接近更多客户");
            switchText.startPlay(noticeList);
            rlOpenPrompt.setVisibility(View.VISIBLE);
            rlVipOpen.setVisibility(View.GONE);
            rlStart.setVisibility(View.VISIBLE);
            tvStatusBadge.setVisibility(View.GONE);
            llVipInfo.setVisibility(View.GONE);


            if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                String[] arr = shopData.getData().getImages().split(",");
                Glide.with(mActivity).load(IP.IP_IMAGE + arr[0]).apply(requestOptions).into(ivShopImage);
            }
        } else if (shopData.getData().getGlobalStatus() == 2) {
            // globalStatus 2, closed for unpaid fees: llVipInfo ends up visible because the later
            // call wins, the close time is formatted by TimeUtils.getDateToShoot, and the
            // countdown row is hidden but keeps its space.
            rlOverdue.setVisibility(View.GONE);
            llVipInfo.setVisibility(View.GONE);
            if (!noticeList.isEmpty()) {
                noticeList.clear();
            }
            noticeList.add("优先曝光+无限接听+官方认证众多特权！");
            noticeList.add("点击开通，劲享众多特权，接近更多客户");
            switchText.startPlay(noticeList);
            rlVipOpen.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                String[] arr = shopData.getData().getImages().split(",");
                Glide.with(mActivity).load(IP.IP_IMAGE + arr[0]).apply(requestOptions).into(ivShopImage);
            }
            tvUserType.setText("您是普通商家");
            llVipInfo.setVisibility(View.VISIBLE);
            rlVipOpen.setVisibility(View.GONE);
            rlOverdue.setVisibility(View.VISIBLE);

            tvCloseTip.setText("店铺已于" + TimeUtils.getDateToShoot("" + shopData.getData().getCloseTime()) + "因欠费关闭");
            tvCloseTip.setVisibility(View.VISIBLE);
            llCountDown.setVisibility(View.INVISIBLE);

            tvLimitTip.setText("已达上限，司机已无法联系您");
            tvWarning.setVisibility(View.VISIBLE);


            tvPercent.setText("100%");
            pbProgress.setProgress(100);
            pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color_red));
            tvStatusBadge.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                String[] arr = shopData.getData().getImages().split(",");
                Glide.with(mActivity).load(IP.IP_IMAGE + arr[0]).apply(requestOptions).into(ivShopImage);
            }

        } else {
            // Normal state: the warning, the overdue block and the countdown are hidden, then
            // workStatus chooses the open or closed controls and the membership flags choose the
            // tier block.
            rlStatusRoot.setVisibility(View.VISIBLE);
            rlOverdue.setVisibility(View.GONE);
            tvWarning.setVisibility(View.GONE);
            llCountDown.setVisibility(View.INVISIBLE);
            rlOpenPrompt.setVisibility(View.GONE);

            // workStatus 0 means open, the value openShop sends; only then is the count underlined
            // through Html.fromHtml and made clickable.
            if (shopData.getData().getWorkStatus() == 0) {
                tvModifyShop.setText("修改店铺");
                tvModifyShop.setBackgroundResource(R.drawable.btn_home_shop_one);
                rlStart.setVisibility(View.GONE);
                tvReceiveCount.setText(Html.fromHtml("<u>您总共接到的电话数：" + shopData.getData().getReceiveCount() + "个</u>"));
                tvReceiveCount.setTextColor(Color.parseColor("#F08500"));
                tvStatusBadge.setVisibility(View.VISIBLE);
                ivBadgeLeft.setVisibility(View.VISIBLE);
                ivBadgeRight.setVisibility(View.VISIBLE);
                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                tvReceiveCount.setOnClickListener(this);
            } else {
                tvModifyShop.setText("开启店铺");
                tvModifyShop.setBackgroundResource(R.drawable.btn_home_shop_two);
                rlStart.setVisibility(View.VISIBLE);
                tvReceiveCount.setText("您总共接到的电话数：" + shopData.getData().getReceiveCount() + "个");
                tvReceiveCount.setTextColor(Color.parseColor("#444444"));
                tvStatusBadge.setVisibility(View.GONE);
                ivBadgeLeft.setVisibility(View.GONE);
                ivBadgeRight.setVisibility(View.GONE);
                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                tvReceiveCount.setOnClickListener(null);
            }

            // Tiers in priority order: partner (isVipCustomer), top VIP plus preferred, top VIP
            // only, preferred only, then none. The renew labels set here, 去续费 or 去开通, are the
            // texts the renew cases in onClick compare against.
            if (shopData.getData().isVipCustomer()) {
                llVipInfo.setVisibility(View.GONE);
                rlStatusRoot.setVisibility(View.VISIBLE);
                tvUserType.setText("您是平台合伙人");
                ivBadgeLeft.setImageResource(R.drawable.icon_home_you);
                ivBadgeLeft.setVisibility(View.VISIBLE);
                ivBadgeRight.setImageResource(R.drawable.icon_home_zan);
                ivBadgeRight.setVisibility(View.VISIBLE);
            } else {
                if (shopData.getData().isTopVip() && shopData.getData().isPreferred()) {
                    rlVipOpen.setVisibility(View.VISIBLE);
                    llVipInfo.setVisibility(View.GONE);
                    rlStatusRoot.setVisibility(View.VISIBLE);
                    if (!noticeList.isEmpty()) {
                        noticeList.clear();
                    }
                    noticeList.add("优先曝光+无限接听+官方认证特权劲享中！");
                    noticeList.add("客源积累！从良好的运营习惯开始！");
                    switchText.startPlay(noticeList);
                    tvUserType.setText("您是置顶商家 优选商家");
                    ivBadgeLeft.setVisibility(View.VISIBLE);
                    ivBadgeRight.setVisibility(View.VISIBLE);
                    ivBadgeLeft.setImageResource(R.drawable.icon_home_you_new);
                    ivBadgeRight.setImageResource(R.drawable.icon_home_zan_new);
                    // End times are formatted through TimeUtils.getDateToText after being turned
                    // into strings.
                    tvTopVipDate.setText("到期时间: " + TimeUtils.getDateToText("" + shopData.getData().getTopVipEndTime()));
                    tvPreferredDate.setText("到期时间: " + TimeUtils.getDateToText("" + shopData.getData().getPreferredEndTime()));
                    tvTopVipDate.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                    tvPreferredDate.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                    tvVipRenew.setText("去续费");
                    tvPreferredRenew.setText("去续费");
                    ivIconCall.setImageResource(R.mipmap.center_top_0187);
                    ivIcon2.setImageResource(R.mipmap.center_top_018f);
                    ivIcon3.setImageResource(R.mipmap.fragment_home_repair_018c);
                    ivIcon4.setImageResource(R.mipmap.center_top_0181);
                    ivIcon5.setImageResource(R.mipmap.center_top_017f);
                    ivIcon6.setImageResource(R.mipmap.center_top_018a);

                } else {
                    if (shopData.getData().isTopVip()) {
                        rlVipOpen.setVisibility(View.VISIBLE);
                        if (!noticeList.isEmpty()) {
                            noticeList.clear();
                        }
                        noticeList.add("置顶特权劲享中！");
                        noticeList.add("客源积累！从良好的运营习惯开始！");
                        switchText.startPlay(noticeList);
                        llVipInfo.setVisibility(View.GONE);
                        rlStatusRoot.setVisibility(View.VISIBLE);
                        tvUserType.setText("您是置顶商家");
                        ivBadgeLeft.setImageResource(R.drawable.icon_home_zan_new);
                        ivBadgeRight.setVisibility(View.GONE);
                        tvTopVipDate.setText("到期时间: " + TimeUtils.getDateToText("" + shopData.getData().getTopVipEndTime()));
                        // Top VIP only: the preferred side reads 未开通 with the inactive colour and
                        // its button 去开通.
                        tvPreferredDate.setText("未开通");
                        tvTopVipDate.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                        tvPreferredDate.setTextColor(getResources().getColor(R.color.car_member_0048));
                        tvVipRenew.setText("去续费");
                        tvPreferredRenew.setText("去开通");
                        ivIconCall.setImageResource(R.mipmap.center_top_0187);
                        ivIcon2.setImageResource(R.mipmap.center_top_018f);
                        ivIcon3.setImageResource(R.mipmap.fragment_home_repair_018d);
                        ivIcon4.setImageResource(R.mipmap.fragment_home_repair_0182);
                        ivIcon5.setImageResource(R.mipmap.fragment_home_repair_0180);
                        ivIcon6.setImageResource(R.mipmap.fragment_home_repair_018b);
                    } else {
                        if (shopData.getData().isPreferred()) {
                            if (!noticeList.isEmpty()) {
                                noticeList.clear();
                            }
                            noticeList.add("优选特权劲享中！");
                            noticeList.add("客源积累！从良好的运营习惯开始！");
                            switchText.startPlay(noticeList);
                            rlVipOpen.setVisibility(View.VISIBLE);
                            llVipInfo.setVisibility(View.GONE);
                            rlStatusRoot.setVisibility(View.VISIBLE);
                            tvUserType.setText("您是优选商家");
                            ivBadgeLeft.setImageResource(R.drawable.icon_home_you_new);
                            // Preferred only: the right badge is INVISIBLE rather than GONE, so
                            // the left badge keeps its position.
                            ivBadgeRight.setVisibility(View.INVISIBLE);
                            tvTopVipDate.setText("未开通");
                            tvPreferredDate.setText("到期时间: " + TimeUtils.getDateToText("" + shopData.getData().getPreferredEndTime()));
                            tvTopVipDate.setTextColor(getResources().getColor(R.color.car_member_0048));
                            tvPreferredDate.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                            tvVipRenew.setText("去开通");
                            tvPreferredRenew.setText("去续费");
                            ivIconCall.setImageResource(R.mipmap.center_top_0187);
                            ivIcon2.setImageResource(R.mipmap.fragment_home_repair_018c);
                            ivIcon3.setImageResource(R.mipmap.center_top_0181);
                            ivIcon4.setImageResource(R.mipmap.center_top_017f);
                            ivIcon5.setImageResource(R.mipmap.center_top_018a);
                            ivIcon6.setImageResource(R.mipmap.fragment_home_repair_0190);
                        } else {
                            if (!noticeList.isEmpty()) {
                                noticeList.clear();
                            }
                            noticeList.add("优先曝光+无限接听+官方认证众多特权！");
                            noticeList.add("点击开通，劲享众多特权，接近更多客户");
                            switchText.startPlay(noticeList);
                            tvTopVipDate.setText("未开通");
                            tvPreferredDate.setText("未开通");
                            tvVipRenew.setText("去开通");
                            tvPreferredRenew.setText("去开通");
                            tvTopVipDate.setTextColor(getResources().getColor(R.color.car_member_0048));
                            tvPreferredDate.setTextColor(getResources().getColor(R.color.car_member_0048));

                            rlVipOpen.setVisibility(View.GONE);
                            llVipInfo.setVisibility(View.VISIBLE);
                            rlStatusRoot.setVisibility(View.VISIBLE);
                            ivBadgeLeft.setVisibility(View.INVISIBLE);
                            ivBadgeRight.setVisibility(View.INVISIBLE);
                            // All three earlier-membership cases give the same text; only a shop
                            // with neither end time above 0 is told it is a regular shop. Example:
                            // topVipEndTime 0 and a positive preferredEndTime gives 您已转为普通商家.
                            if (shopData.getData().getTopVipEndTime() > 0 && shopData.getData().getPreferredEndTime() > 0) {
                                tvUserType.setText("您已转为普通商家");
                            } else if (shopData.getData().getTopVipEndTime() > 0) {
                                tvUserType.setText("您已转为普通商家");
                            } else if (shopData.getData().getPreferredEndTime() > 0) {
                                tvUserType.setText("您已转为普通商家");
                            } else {
                                tvUserType.setText("您是普通商家");
                            }
                            if (shopData.getData().isCallPackage()) {
                                llVipInfo.setVisibility(View.VISIBLE);
                                // Used count is total minus remaining. Example: number 20 and
                                // surplusNumber 5 shows 15 used of 20; a percent of 0.756 becomes
                                // 75 because the int cast truncates.
                                tvLimitTip.setText("注意电话包已抵扣" + (shopData.getData().getNumber() - shopData.getData().getSurplusNumber()) + "次,总共" + shopData.getData().getNumber() + "次");
                                tvPercent.setText((int) (shopData.getData().getPercent() * 100.0) + "%");
                                pbProgress.setProgress((int) (shopData.getData().getPercent() * 100.0));
                                pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color));
                            } else {
                                llVipInfo.setVisibility(View.VISIBLE);
                                // Without a call package the tip counts against an advance of 10
                                // calls. Example: surplusNumber 3 shows 7 used; with 0 or less the
                                // tip keeps its earlier text.
                                if (shopData.getData().getSurplusNumber() > 0) {
                                    tvLimitTip.setText("已预支10次电话接听次数,已使用" + (10 - shopData.getData().getSurplusNumber()) + "次");
                                }
                                tvPercent.setText((int) (shopData.getData().getPercent() * 100.0) + "%");
                                pbProgress.setProgress((int) (shopData.getData().getPercent() * 100.0));
                                pbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color));
                            }


                        }
                    }
                }
            }
        }
    }


    /**
     * Posts to the SHOOTJ1 endpoint after the video advert is opened, only when online and logged
     * in; the callbacks only print errors.
     */
    public final void fetchGoldNumber() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post().url(IP.SHOOTJ1).addParams_2("key", key).build().execute(new ResultResCallBack<GoldNumberModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(GoldNumberModel model, int id) {
                }
            });
        }
    }

    /**
     * Sets the shop open by sending workStatus 0. On code 0 it updates workStatus in the local
     * shopData and redraws the card without a refetch, so shopData must be loaded; the 无权限访问!
     * message exits the app.
     */
    public final void openShop() {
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

        OkHttpResUtils.post().url(IP.UPDATA_COMPANY_STATUS).addParams_2("key", key).addParams_2("workStatus", "0").build().execute(new ResultResCallBack<UpdataCompanyStatusModel>() {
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
            public void onResponse(UpdataCompanyStatusModel model, int id) {
                loadingDialog.dismiss();
                if (model.getCode() == 0) {
                    shopData.getData().setWorkStatus(0);
                    refreshShopView();
                } else {
                    if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(model.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + model.getMsg());
                        }
                    }
                }

            }
        });
    }


    /**
     * Sends the current goodsCategory, scrollPosition and fourzdyxType; callers that want a given
     * section set those fields first, and the values stay for the next call.
     */
    public final void openMemberCenter() {
        Intent intent = new Intent(getContext(), NewMemberCenterActivity.class);
        intent.putExtra("category", goodsCategory);
        intent.putExtra("scrollToPosition", scrollPosition);
        intent.putExtra("fourzdyx", fourzdyxType);
        startActivity(intent);
    }


    /**
     * Single instance for type 101 popups; a new one replaces any that is still showing.
     */
    public NewShopNiuDialog niuDialog;

    /**
     * Single instance shared by popup types 102 to 107, so only the last of them stays on screen.
     */
    public NewShopHomeDialog homeDialog;

    /**
     * Builds the dialog for one popup type. A time of 0 reads as 今, so the text says 今日内; any
     * other value is printed as a number, for example 3 gives 3日内. Each case dismisses the showing
     * dialog of the same field before replacing it.
     */
    public final void showShopDialog(int type, long time, String name) {
        String date = "今";
        if (time == 0) {
            date = "今";
        } else {
            date = time + "";
        }
        switch (type) {
            case 101:
                if (niuDialog != null) {
                    if (niuDialog.isShowing()) {
                        niuDialog.dismiss();
                    }
                }
                niuDialog = new NewShopNiuDialog(mActivity);
                niuDialog.setNoOnclickListener("我知道了", new NewShopNiuDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                    }
                });
                niuDialog.setYesOnclickListener("去开通", new NewShopNiuDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        openMemberCenter();
                    }
                });
                niuDialog.show();
                break;
            case 102:
                if (homeDialog != null) {
                    if (homeDialog.isShowing()) {
                        homeDialog.dismiss();
                    }
                }

                // Type 102 renews top VIP: Yes sets the top VIP goods category but leaves
                // scrollPosition as last set.
                homeDialog = new NewShopHomeDialog(mActivity, 2, "您购买的（" + name + "）" + "将在" + date + "日内到期。届时，您将失去相应尊享特权,请及时续费。", "", 0);
                homeDialog.setYesOnclickListener("去续费", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        goodsCategory = shopData.getData().getGoodsCategoryTopVipType();
                        openMemberCenter();
                    }
                });
                homeDialog.show();
                break;
            case 103:
                if (homeDialog != null) {
                    if (homeDialog.isShowing()) {
                        homeDialog.dismiss();
                    }
                }

                homeDialog = new NewShopHomeDialog(mActivity, 3, "您购买的（" + name + "）" + "将在" + date + "日内到期。届时，您将失去相应尊享特权,请及时续费。\n\n", "", 0);
                homeDialog.setYesOnclickListener("去续费", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Type 103 renews the preferred service and scrolls to position 1,
                        // matching the preferred renew button in onClick.
                        scrollPosition = 1;
                        goodsCategory = shopData.getData().getGoodsCategoryPreferredType();
                        openMemberCenter();
                    }
                });
                homeDialog.show();
                break;
            case 104:
                if (homeDialog != null) {
                    if (homeDialog.isShowing()) {
                        homeDialog.dismiss();
                    }
                }

                // Types 104 and 105 pass timeSecond in milliseconds to the dialog and send Yes to
                // openCallServiceOrder, which does nothing without an order number.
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
                if (homeDialog != null) {
                    if (homeDialog.isShowing()) {
                        homeDialog.dismiss();
                    }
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
                if (homeDialog != null) {
                    if (homeDialog.isShowing()) {
                        homeDialog.dismiss();
                    }
                }

                // Types 106 and 107 pass the close time, formatted by TimeUtils.getDateToShoot, as
                // the dialog's second text.
                homeDialog = new NewShopHomeDialog(mActivity, 7, "您的店铺已关闭，司机无法搜索并拨打您的店铺电话，请及时开通服务，继续营业。\n", "店铺已于" + TimeUtils.getDateToShoot("" + shopData.getData().getCloseTime()) + "因欠费关闭", 0);
                homeDialog.setYesOnclickListener("去开通", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        openCallServiceOrder();
                    }
                });
                homeDialog.show();
                break;
            case 107:
                if (homeDialog != null) {
                    if (homeDialog.isShowing()) {
                        homeDialog.dismiss();
                    }
                }

                // Type 107 names the free order time from the shop model and opens the member
                // center instead of an order.
                homeDialog = new NewShopHomeDialog(mActivity, 6, "为了扶持新商家入驻,已为您免除" + shopData.getData().getFreeOrderTime() + "的10次电话包服务。为了您的店铺获得更多客源和商机,您可点击下方按钮去开通服务。\n", "店铺已于" + TimeUtils.getDateToShoot("" + shopData.getData().getCloseTime()) + "因欠费关闭", 0);
                homeDialog.setYesOnclickListener("去开通", new NewShopHomeDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        openMemberCenter();
                    }
                });
                homeDialog.show();
                break;
            default:
                break;
        }
    }

}
