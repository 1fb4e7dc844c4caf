/*
 * Renders a shop owner's home screen as a RecyclerView: a header with shop status, membership
 * privileges, a banner carousel and shortcut entries, followed by second-hand truck listings.
 * onCreateView binds views and calls initData, which wires the header and starts loadHomeData;
 * that call fetches three models through HomeDataUtils into driverHome, advert and shopData.
 * updateShopUi draws shopData into the header. It runs again after pull-to-refresh, after
 * refreshShopInfo on resume, after a successful status change and when the closing countdown ends.
 * One onClick serves every registered view, and many of its branches read shopData, so they need a
 * completed load. Shop requests post the "key" string stored in SharedPreferences.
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

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.CustomerPhoneRecordActivity;
import nlwl.com.ui.activity.FindCraneActivity;
import nlwl.com.ui.activity.FindPairtsActivity;
import nlwl.com.ui.activity.FindRefuelActivity;
import nlwl.com.ui.activity.FindRepairThreeActivity;
import nlwl.com.ui.activity.FindShenCheActivity;
import nlwl.com.ui.activity.FindTyreRepairActivity;
import nlwl.com.ui.activity.HomeCraneActivity;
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
import nlwl.com.ui.activity.shop_message.CraneMessageActivity;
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
import nlwl.com.ui.utils.RouterManager;
import nlwl.com.ui.utils.SetHeightUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

import listener.ConfirmDialogListener;
import callback.HomeDataCallback2;

import app.shop.screen.ExposureTracker;

import app.time.TimeUtils2;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Implements View.OnClickListener so that a single onClick can serve every view; each
 * setOnClickListener(this) call in initData and updateShopUi routes taps to the switch on view id.
 */
public class FragmentHomeCrane extends BaseFragment implements View.OnClickListener {

    /**
     * The list that carries the header and the truck listings. Its adapter is created only in
     * loadHomeData's success path, so nothing but the header inflation touches it before that.
     */
    @BindView(R.id.rv)
    public CustomeRecyclerView rv;
    /**
     * Pull-to-refresh container. Only onRefresh does anything, and it calls refreshHomeData, which
     * turns the spinner off on both its success and error paths.
     */
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.tv_type)
    public TextView tvType;
    /**
     * Full-screen state switcher. initData shows loading before the first request, loadHomeData's
     * success shows content, and its error shows an error view whose retry calls loadHomeData
     * again.
     */
    @BindView(R.id.loadingLayout)
    public LoadingLayout llLoading;
    /**
     * The visiting-card image. A tap runs openVisitingCard, and the card animation methods cache
     * its layout params in ivCardParams.
     */
    @BindView(R.id.iv_card)
    public ImageView ivCard;
    @BindView(R.id.ll_ewm)
    public LinearLayout llEwm;
    /**
     * Customer service entry. onClick first shows a working-hours alert, then asks for the call
     * permission before dialing.
     */
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.ll_d)
    public LinearLayout llD;

    public View rootView;
    /**
     * Set in initData by casting mActivity. The fragment must therefore be hosted by
     * HomeCraneActivity, or that cast throws ClassCastException. The list's scroll listener uses
     * it to cancel the host's timers.
     */
    public HomeCraneActivity hostActivity;
    /**
     * Inflated from header_home_crane. Almost every view field below is found inside it, and
     * loadHomeData hands it to SecondHeaderAdapter as the list header.
     */
    public View headerView;
    public TextView closeText;
    /**
     * The truck listings shown below the header. loadHomeData assigns it and builds an adapter
     * over it. refreshHomeData then clears and refills this same object and notifies the adapter,
     * so it must already hold a list from a successful loadHomeData.
     */
    public List<SecondCarModel.DataBean.ResultBean> secondCarList;
    public RelativeLayout statusLayout;
    public RelativeLayout tipLayout;
    public RelativeLayout openLayout;
    public LinearLayout bottomLayout;
    public ImageView shopImage;
    public ImageView iconLeft;
    public ImageView iconRight;
    public TextView shopTypeText;
    public TextView shopNameText;
    public TextView contactText;
    public TextView receiveCountText;
    public TextView addressText;
    public TextView percentText;
    public TextView modifyShopButton;

    public Banner banner;
    public LinearLayout orderLayout;

    /**
     * Shows the time left before closing. The only writer is the countdown created in
     * updateShopUi's payment-pending branch.
     */
    public TextView closeCountdownText;
    public TextView selectedText;
    /**
     * The single closing countdown. updateShopUi cancels it and sets it to null before creating a
     * new one, so repeated redraws do not stack timers that write to closeCountdownText.
     */
    public CountDownTimer countDownTimer;

    public LinearLayout vipLayout;
    public LinearLayout recruitLayout;
    public LinearLayout truckSellLayout;
    /**
     * Reused list of the two lines that switchText rotates. Each updateShopUi branch clears it
     * before adding its own pair, so lines from an earlier tier do not pile up.
     */
    public List<String> tipList;
    public SwitchTextView switchText;
    //优选特权
    public ImageView preferredIcon;
    public ImageView goldTitleIcon;
    public TextView preferredButton;
    public TextView preferredEndText;

    //置顶特权
    public ImageView exposureIcon;
    public ImageView sixPrivilegeIcon;
    //四大保障
    public ImageView guaranteeIcon;
    /**
     * Its text also serves as state. onClick compares it with the renew label set by updateShopUi
     * to decide whether to send the shop's current top-VIP category or 0.
     */
    public TextView topVipButton;
    public TextView topVipEndText;
    public TextView tipToast;
    public TextView tvNotice;
    public RelativeLayout memberLayout;
    public TextView callOrderButton;
    public TextView limitText;
    public ProgressBar progressBar;
    public ImageView limitIcon;
    public TextView moreSecondCarText;
    public RelativeLayout closeLayout;
    public LinearLayout countdownLayout;
    public SecondHeaderAdapter secondCarAdapter;
    public NewShopNiuDialog niuDialog;
    public NewShopHomeDialog homeDialog;
    public ImageView phoneIcon;

    /**
     * Remembers whether the card is hidden, so the scroll callback sends one hide or show message
     * per change of direction rather than one per scroll event.
     */
    public boolean isTopBarHidden = false;
    /**
     * Together with fourzdyxCode and categoryType, this holds the extras sent to
     * NewMemberCenterActivity. They are fields, not parameters, so openMemberCenter sends whatever
     * the last tap or popup button stored. For example, after the case-103 popup sets it to 1, a
     * later vip_layout tap still opens at position 1.
     */
    public int scrollToPosition;
    public int fourzdyxCode;
    /**
     * Receives the card hide and show messages. It is created with the no-argument constructor, so
     * it uses the Looper of the thread that builds the fragment.
     */
    public Handler handler = new Handler();
    public int categoryType;


    /**
     * Banner images in display order: first one per advertList entry, then one per
     * advert.getData() entry. The click handlers depend on this order to turn a position back into
     * its source entry.
     */
    public List<HomeBannerModel> bannerList = new ArrayList<>();
    public boolean hasShootAd;
    /**
     * Source of the first banner slots. Its size is the boundary the click handlers use to split
     * positions between this list and advert.getData().
     */
    public List<DriverHomeModel.DataBean.AdvertBean> advertList;
    public List<DriverHomeModel.DataBean.activeBlockBean> activeBlockList;
    /**
     * initData shows the notification-settings prompt only while this count is below 3.
     */
    public int notifyPromptCount;

    /**
     * Built lazily on first use in updateShopUi: default_image as placeholder and error image,
     * with a centered crop and round corners of radius 10. It is reused for every shop image load
     * after that.
     */
    public RequestOptions glideOptions;
    /**
     * One progress dialog shared by openCompanyMessage, openVisitingCard and updateCompanyStatus.
     * It is created on first use and reused. Only openVisitingCard marks it not cancelable, and
     * only when that method is the one that creates it.
     */
    public DialogLoading loadingDialog;

    //首页数据
    public HomeShopDataModel shopData;
    public DriverHomeModel driverHome;
    public AdvertisModel advert;
    /**
     * Captured from ivCard the first time either card animation method runs, and kept for later
     * calls.
     */
    public ViewGroup.MarginLayoutParams ivCardParams;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.birthday_layout:  // 每日签到
                RouterManager.startToDaySign(mActivity, "首页点击签到");
                break;
            case R.id.ll_phone://客服
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消",
                        new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                // requestEach emits one Permission result per requested
                                // permission. Only CALL_PHONE is requested here, so the consumer
                                // runs once per confirmed alert.
                                new RxPermissions(mActivity).requestEach(Manifest.permission.CALL_PHONE)
                                        .subscribe((Consumer<Permission>) permission -> {
                                            if (permission.granted) {
                                                Intent hotintent = new Intent(Intent.ACTION_CALL,
                                                        Uri.parse("tel:" + "4001234567"));
                                                try {
                                                    // ACTION_CALL needs CALL_PHONE at runtime. The
                                                    // permission is checked again right before starting
                                                    // the intent, and the method returns without dialing
                                                    // or tracking if it is not granted.
                                                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                        return;
                                                    }
                                                    // The click event is recorded only once the call is
                                                    // about to start, so a denied permission or an
                                                    // earlier return records nothing.
                                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Custserv_Click", "click");
                                                    startActivity(hotintent);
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
            case R.id.iv_card:
                openVisitingCard();
                break;
            case R.id.personnel_layout://招聘司机
            case R.id.iv_recruit://招聘司机
                startActivity(new Intent(mActivity, NewRecruitActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Recruit_Click", "click");
                break;
            case R.id.adv_truck_layout:
            case R.id.adv_phone_layout:
                startActivity(new Intent(mActivity, PartnerMainActivity.class));
                break;
            case R.id.receive_count_text:
                mActivity.startActivity(new Intent(mActivity, CustomerPhoneRecordActivity.class).putExtra("current", 1));
                break;
            case R.id.adv_order_layout:
            case R.id.adv_order_text:
            case R.id.my_order://我的订单
                startActivity(new Intent(mActivity, MyOrderActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_MyOrder_Click", "click");
                break;
            case R.id.adv_car_layout:
                startActivity(new Intent(mActivity, FindPairtsActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Parts_Click", "click");
                break;
            case R.id.adv_appoint_layout:
                startActivity(new Intent(mActivity, FindRepairThreeActivity.class));
                break;
            case R.id.adv_review_layout://审车
                startActivity(new Intent(mActivity, FindShenCheActivity.class));
                break;
            case R.id.adv_emetics_layout:
                startActivity(new Intent(mActivity, FindTyreRepairActivity.class));
                break;
            case R.id.adv_gas_layout:
                startActivity(new Intent(mActivity, FindRefuelActivity.class));
                break;
            case R.id.adv_tyre_layout:
                startActivity(new Intent(mActivity, FindCraneActivity.class));
                break;
            case R.id.truck_layout://车辆买卖
            case R.id.more_second_car://更多二手车
            case R.id.truck_sell_layout:
                // Three entries share one truck-dealing action. Banner action type 15 uses the
                // same getVipTopSecondCarList call.
                getVipTopSecondCarList();
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TruckDeal_Click", "click");
                break;
            case R.id.open_button:
                // Opens the shop right away through updateCompanyStatus, which sends workStatus 0
                // and redraws when the server agrees.
                updateCompanyStatus();
                break;
            case R.id.modify_shop_button:
                // modify_shop_button records a tracking event, while modify_shop_linear below
                // opens the same screen without one.
                openCompanyMessage();
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_StoreInfo_Click", "click");
                break;
            case R.id.modify_shop_linear:
                openCompanyMessage();
                break;
            case R.id.call_order_button:
                openCallServiceOrder();
                break;
            case R.id.iv_vip_tips:
            case R.id.tv_vip_tips:
                Intent intent = new Intent(mActivity, DialogMoneyAgreeActivity.class);
                intent.putExtra("homefragment", 1);
                mActivity.startActivity(intent);
                break;
            case R.id.call_vip_layout:
            case R.id.adv_call_layout:
            case R.id.adv_call_text:
                startActivity(new Intent(mActivity, ShopCallphonePackageActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TeleRate_Click", "click");
                break;
            case R.id.adv_optimization_layout:
                startActivity(new Intent(mActivity, ShopOptimizationActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_PickSev_Click", "click");
                break;
            case R.id.adv_top_vip_layout:
                startActivity(new Intent(mActivity, ShopVipMainActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TopSev2_Click", "click");
                break;
            case R.id.adv_member_text:
                startActivity(new Intent(mActivity, MemberPaymentActivity.class));
                break;
            case R.id.adv_member_layout:
                startActivity(new Intent(mActivity, MemberPaymentActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TopSev_Click", "click");
                break;
            case R.id.guarantee_text:
                // The six privilege icons swap meaning with the tier. In the
                // preferred-without-top-VIP branch, updateShopUi shifts their images by one slot,
                // so the tip for each icon shifts the same way. For example, guarantee_text shows
                // the exposure tip when only preferred is active, and the guarantee tip otherwise.
                // These taps read shopData, which must already be loaded.
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showTip("持续曝光中");
                } else {
                    showTip("店铺信誉担保");
                }
                break;
            case R.id.exposure_text:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showTip("六大个性专属标签");
                } else {
                    showTip("持续曝光中");
                }
                break;
            case R.id.six_privilege_text:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showTip("专属优选标识");
                } else {
                    showTip("六大个性专属标签");
                }
                break;
            case R.id.phone_icon:
                showTip("电话接听无限量");
                break;
            case R.id.preferred_text:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showTip("黄金称号背景");
                } else {
                    showTip("专属优选标识");
                }
                break;
            case R.id.gold_title_text:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showTip("店铺信誉担保");
                } else {
                    showTip("黄金称号背景");
                }
                break;
            case R.id.limit_image:
                Intent intent3 = new Intent(mActivity, DialogMoneyAgreeActivity.class);
                intent3.putExtra("homefragment", 1);
                mActivity.startActivity(intent3);
                break;
            case R.id.top_vip_button:
                // If the button shows the renew label, the shop already holds top VIP, so the
                // member center opens on its current top-VIP goods category. Otherwise
                // categoryType is 0. Position 0 and fourzdyx 11 are sent in both cases.
                if (topVipButton.getText().toString().trim().equals("去续费")) {
                    categoryType = shopData.getData().getGoodsCategoryTopVipType();
                } else {
                    categoryType = 0;
                }
                scrollToPosition = 0;
                fourzdyxCode = 11;
                openMemberCenter();
                break;
            case R.id.cover_top_vip_button:
                // The cover button repeats top_vip_button's logic word for word, so the two stay
                // in step only if both cases are edited together.
                if (topVipButton.getText().toString().trim().equals("去续费")) {
                    categoryType = shopData.getData().getGoodsCategoryTopVipType();
                } else {
                    categoryType = 0;
                }
                scrollToPosition = 0;
                fourzdyxCode = 11;
                openMemberCenter();
                break;
            case R.id.cover_preferred_button:
            case R.id.preferred_button:
                // Like the top-VIP case, but reads preferredButton's label and the preferred
                // category and opens at position 1. It builds the intent directly with the same
                // three extras that openMemberCenter sends.
                if (preferredButton.getText().toString().trim().equals("去续费")) {
                    categoryType = shopData.getData().getGoodsCategoryPreferredType();
                } else {
                    categoryType = 0;
                }
                scrollToPosition = 1;
                fourzdyxCode = 11;
                startActivity(new Intent(mActivity, NewMemberCenterActivity.class)
                        .putExtra("scrollToPosition", scrollToPosition)
                        .putExtra("category", categoryType)
                        .putExtra("fourzdyx", fourzdyxCode));
                break;
            case R.id.vip_layout:
                // Opens the member center with whatever categoryType, scrollToPosition and
                // fourzdyxCode were last stored, without resetting them.
                openMemberCenter();
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Vip_Click", "click");
                break;
            case R.id.tv_shop_vip:
                startActivity(new Intent(mActivity, ShopVipMainActivity.class));
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned
        // view. ButterKnife.bind must come before initData, since initData uses the bound fields
        // at once.
        rootView = inflater.inflate(R.layout.fragment_home_crane, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    public final void initData() {
        // Asks for the number only when a key is stored, and then at most once within 24 hours of
        // the time stored under homeNscTime.
        requestNscNumber();
        DensityUtil.dip2px(mActivity, 9);
        llEwm.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        ivCard.setOnClickListener(this);
        dwRefreshLayout.setCanRefresh(true);
        // Only the refresh half of the listener has a body. Pulling down runs refreshHomeData, and
        // load-more does nothing.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                refreshHomeData();
            }
        });
        hostActivity = (HomeCraneActivity) mActivity;
        // Any change of scroll state, including the start of a drag, cancels the host activity's
        // timers.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                hostActivity.cancelTimers();
            }
        });
        rv.setmActivity(mActivity);
        rv.setAutoSlide(false);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Inflated with rv as the parent only so the layout params resolve. It is not attached
        // here; SecondHeaderAdapter adds it once loadHomeData succeeds.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.header_home_crane, rv, false);
        closeText = headerView.findViewById(R.id.close_text);
        statusLayout = headerView.findViewById(R.id.status_layout);
        tipLayout = headerView.findViewById(R.id.tip_layout);
        openLayout = headerView.findViewById(R.id.open_button);
        bottomLayout = headerView.findViewById(R.id.bottom_linear);
        shopTypeText = headerView.findViewById(R.id.shop_type_text);
        tvNotice = headerView.findViewById(R.id.tv_notice);
        shopNameText = headerView.findViewById(R.id.shop_name_text);
        contactText = headerView.findViewById(R.id.contact_text);
        receiveCountText = headerView.findViewById(R.id.receive_count_text);
        addressText = headerView.findViewById(R.id.address_text);
        percentText = headerView.findViewById(R.id.percent_text);
        modifyShopButton = headerView.findViewById(R.id.modify_shop_button);
        shopImage = headerView.findViewById(R.id.shop_image);
        iconLeft = headerView.findViewById(R.id.icon_left);
        iconRight = headerView.findViewById(R.id.icon_right);
        progressBar = headerView.findViewById(R.id.progress_bar);
        banner = headerView.findViewById(R.id.banner);
        //          四个图标
        orderLayout = headerView.findViewById(R.id.my_order);//我的订单
        vipLayout = headerView.findViewById(R.id.vip_layout);//我的会员
        recruitLayout = headerView.findViewById(R.id.personnel_layout);//招聘司机
        truckSellLayout = headerView.findViewById(R.id.truck_layout);//车辆买卖
        moreSecondCarText = headerView.findViewById(R.id.more_second_car);
        moreSecondCarText.setOnClickListener(this);
        //添加点击事件
        orderLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        recruitLayout.setOnClickListener(this);
        truckSellLayout.setOnClickListener(this);
        //电话接听无限量	置顶特权	六大个性专属标签
        phoneIcon = headerView.findViewById(R.id.phone_icon);
        exposureIcon = headerView.findViewById(R.id.exposure_text);
        sixPrivilegeIcon = headerView.findViewById(R.id.six_privilege_text);
        //优选特权	黄金称号背景	四大保障
        preferredIcon = headerView.findViewById(R.id.preferred_text);
        goldTitleIcon = headerView.findViewById(R.id.gold_title_text);
        guaranteeIcon = headerView.findViewById(R.id.guarantee_text);
        //置顶特权去续费按钮与结束时间
        topVipButton = headerView.findViewById(R.id.top_vip_button);
        preferredButton = headerView.findViewById(R.id.preferred_button);
        topVipEndText = headerView.findViewById(R.id.top_vip_end_text);
        preferredEndText = headerView.findViewById(R.id.preferred_end_text);
        tipToast = headerView.findViewById(R.id.tip_toast);
        switchText = headerView.findViewById(R.id.switch_text);
        memberLayout = headerView.findViewById(R.id.member_layout);
        callOrderButton = headerView.findViewById(R.id.call_order_button);
        limitText = headerView.findViewById(R.id.limit_text);//电话包条数
        limitIcon = headerView.findViewById(R.id.limit_image);
        closeLayout = headerView.findViewById(R.id.close_layout);
        countdownLayout = headerView.findViewById(R.id.count_down_time_linear);
        closeCountdownText = headerView.findViewById(R.id.close_count_down_time_text);
        // The selected state is what lets a TextView set to marquee ellipsizing scroll, so it is
        // turned on once here.
        selectedText = headerView.findViewById(R.id.selected_text);
        selectedText.setSelected(true);
        tipList = new ArrayList<>();
        topVipButton.setOnClickListener(this);
        preferredButton.setOnClickListener(this);
        phoneIcon.setOnClickListener(this);
        callOrderButton.setOnClickListener(this);
        exposureIcon.setOnClickListener(this);
        sixPrivilegeIcon.setOnClickListener(this);
        preferredIcon.setOnClickListener(this);
        goldTitleIcon.setOnClickListener(this);
        guaranteeIcon.setOnClickListener(this);
        limitIcon.setOnClickListener(this);
        // The cover buttons are looked up only to attach the listener. onClick treats them like
        // the top-VIP and preferred buttons beneath them.
        headerView.findViewById(R.id.cover_top_vip_button).setOnClickListener(this);
        headerView.findViewById(R.id.cover_preferred_button).setOnClickListener(this);

        SetHeightUtils.setHeight(mActivity, 0.38, 20, banner);
        // Loading is shown before the request goes out. loadHomeData's success replaces it with
        // content, and its error with a retry view.
        llLoading.showLoading();
        this.loadHomeData();
        // Attaches exposure tracking to the list under the screen name given as the third
        // argument.
        ExposureTracker tracker = new ExposureTracker();
        tracker.attach(rv, getContext(), "首页");
//先判断总开关，再点开关
        if (notifyPromptCount < 3) {
            if (!(NotifyManagerUtils.isNotifyEnabled(getContext()))) {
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
        // Runs as soon as the views are wired, without waiting for the home data request.
        showNewShopDialog();
    }

    @Override
    public boolean onBackPressed() {
        // The back press is consumed only when GSYVideoManager handles it.
        if (GSYVideoManager.backFromWindowFull(mActivity)) {
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        // Refreshes only the shop model, and only after a first load has set shopData. On the
        // first resume shopData is still null, so loadHomeData's request is not duplicated.
        super.onResume();
        if (shopData != null) {
            refreshShopInfo();
        }

    }

    @Override
    public void onStart() {
        // Runs on every start. The response only matters when the server returns the no-permission
        // message, which logs the user out.
        super.onStart();
        checkUnpaidOrders();
    }

    /**
     * 加载首页数据
     */
    public final void loadHomeData() {
            // Reads key, type and userId from preferences on each call and passes them to
            // HomeDataUtils, which returns the driver home, advert and shop models together.
            String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            String driverNum = SharedPreferencesUtils.getInstances(mActivity).getString("type");
            String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
            HomeDataUtils dataUtils = new HomeDataUtils();
            dataUtils.getHomeShopData(mActivity, key, driverNum, userId, new HomeDataCallback2() {
                @Override
                public void error(String error) {
                    // An empty error string shows no toast, but the loading layout still switches
                    // to its error view, whose retry runs loadHomeData again.
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtils.showToastLong(mActivity, error);
                    }

                    if (llLoading != null) {
                        llLoading.showError(() -> loadHomeData());
                    }
                }

                @Override
                public void success(DriverHomeModel data1, AdvertisModel data2, HomeShopDataModel data3) {
                    // All three models are stored before updateShopUi runs, because updateShopUi
                    // and the popups it shows read shopData.
                    driverHome = data1;
                    advert = data2;
                    shopData = data3;
                    updateShopUi();
                    // The banner is rebuilt only when the driver model has an advert list.
                    // Otherwise the earlier banner and bannerList stay as they were.
                    if (driverHome.getData().getAdvert() != null) {
                        advertList = driverHome.getData().getAdvert();
                        activeBlockList = driverHome.getData().getActiveBlock();
                        // Removing the list's own elements empties bannerList, so repeated loads
                        // do not append a second copy of the images.
                        bannerList.removeAll(bannerList);
                        for (DriverHomeModel.DataBean.AdvertBean data : advertList) {
                            // advertList images get a fixed host prefix, while images from the
                            // advert model below are used as given.
                            bannerList.add(new HomeBannerModel("http://advert.example/" + data.getImage(), 0));
                        }
                        if (advert != null && advert.getData() != null && advert.getData().size() > 0) {
                            for (AdvertisModel.DataBean imagesBean : advert.getData()) {
                                bannerList.add(new HomeBannerModel(imagesBean.getImage(), 0));
                            }
//                            判断是否有拍摄广告
                            for (AdvertisModel.DataBean imagesBean : advert.getData()) {
                                if (imagesBean.getActionType() != 2) {
                                    continue;
                                }
                                //判断当前时间和上次弹窗时间是否超过一天
                                long shootTime = SharedPreferencesUtils.getInstances(mActivity).getLong("shootTime");
                                if (System.currentTimeMillis() - shootTime > 24 * 60 * 60 * 1000) {
                                    SharedPreferencesUtils.getInstances(mActivity).putLong("shootTime", System.currentTimeMillis());
                                    mActivity.startActivity(new Intent(mActivity, MainDialogActivity.class));
                                }
                                hasShootAd = true;
                                break;
                            }
                            hasShootAd = false;
                        }

                        // A new ImageAdapter is built over the refilled bannerList, followed by a
                        // rectangle indicator of radius 2 centered under the images.
                        banner.setAdapter(new ImageAdapter(bannerList));
                        banner.setIndicator(new RectangleIndicator(mActivity));
                        banner.setIndicatorRadius(2);
                        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                // Builds a tracking JSON object for the tapped slot. Name and id
                                // come from whichever list the slot belongs to, and banner_rank is
                                // the raw position. JSONException is caught, so a failed put does
                                // not stop the navigation below.
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    boolean fromAdvert = position > advertList.size() - 1;
                                    int j = fromAdvert ? position - advertList.size() : position;
                                    jsonObject.put("banner_name", fromAdvert ? advert.getData().get(j).getTitle() : advertList.get(j).getArticleTitle());
                                    jsonObject.put("banner_id", fromAdvert ? advert.getData().get(j).get_id() : advertList.get(j).get_id());
                                    // Nested ternaries pick the url value. For advert entries,
                                    // action types 2 to 6 map to an activity class name, and other
                                    // types use the entry's url or an empty string. For
                                    // advertList, types 1 and 3 map to class names, and other
                                    // types use the entry's url.
                                    String bannerUrl = fromAdvert ?
                                            advert.getData().get(j).getActionType() == 2 ? "nlwl.com.ui.activity.shootactivities.ActivitiesVideoActivity" :
                                                    advert.getData().get(j).getActionType() == 3 ? "nlwl.com.ui.activity.pullnew.PullNewExpActivity" :
                                                            advert.getData().get(j).getActionType() == 4 ? "nlwl.com.ui.activity.shop_vip.ShopVipMainActivity" :
                                                                    advert.getData().get(j).getActionType() == 5 ? "nlwl.com.ui.activity.partner.PartnerMainActivity" :
                                                                            advert.getData().get(j).getActionType() == 6 ? "nlwl.com.ui.activity.shop_vip.ShopOptimizationActivity" :
                                                                                    !TextUtils.isEmpty(advert.getData().get(j).getUrl()) ? advert.getData().get(j).getUrl() :
                                                                                            ""
                                            : advertList.get(j).getType() == 1 ? "nlwl.com.ui.activity.invite.InviteFriendsActivity" :
                                            advertList.get(j).getType() == 3 ? "nlwl.com.ui.activity.truckfriendring.TckFriendEssayWebActivity" :
                                                    advertList.get(j).getUrl();
                                    jsonObject.put("platform_type", "android");
                                    jsonObject.put("user_type", ShenceTrackUtils.getUserType());

                                    jsonObject.put("url", bannerUrl);
                                    jsonObject.put("banner_rank", position);
                                    jsonObject.put("province", ShenceTrackUtils.getProvince());
                                    jsonObject.put("city", ShenceTrackUtils.getCity());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Worked example: with 3 advertList entries and 2 advert entries,
                                // positions 0–2 open advertList.get(position). Position 4 becomes
                                // position = 4 - 3 = 1, the second advert entry. The test
                                // position > size - 1 is the same as position >= size.
                                if (position > advertList.size() - 1) {
                                    position = position - advertList.size();
                                    // Dispatches advert entries by action type. Type 2 opens the
                                    // video screen and also calls requestGoldNumber. Type 3 opens
                                    // the pull-new web page only when a url exists, but records
                                    // the click either way. Types 4 to 6 and 9 to 17 each open one
                                    // fixed screen. Any other type opens WebActivity when the url
                                    // is non-empty; otherwise nothing opens and nothing is
                                    // recorded.
                                    if (advert.getData().get(position).getActionType() == 2) {
                                        mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                        requestGoldNumber();
                                    } else if (advert.getData().get(position).getActionType() == 3) {
                                        if (advert.getData().get(position).getUrl() != null) {
                                            Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                            intent.putExtra("url", advert.getData().get(position).getUrl());
                                            startActivity(intent);
                                        }
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 4) {
                                        Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 5) {
                                        Intent intent = new Intent(mActivity, PartnerMainActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 6) {
                                        Intent intent = new Intent(mActivity, ShopOptimizationActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 9) {
                                        Intent intent = new Intent(mActivity, FindPairtsActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 10) {
                                        Intent intent = new Intent(mActivity, FindRepairThreeActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 11) {
                                        Intent intent = new Intent(mActivity, FindTyreRepairActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 12) {
                                        Intent intent = new Intent(mActivity, FindShenCheActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 13) {
                                        Intent intent = new Intent(mActivity, FindRefuelActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 14) {
                                        Intent intent = new Intent(mActivity, FindCraneActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 15) {
                                        getVipTopSecondCarList();
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 16) {//招聘司机
                                        Intent intent = new Intent(mActivity, NewRecruitActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 17) {
                                        // Type 17 starts the next activity from this fragment,
                                        // passing the click-source label given as the second
                                        // argument.
                                        SynoLinAddStepTwoActivity.launchFromFragment(getThis(), "TruckDeal_Register_Click");
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (!TextUtils.isEmpty(advert.getData().get(position).getUrl())) {
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advert.getData().get(position).getUrl());
                                        startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    }
                                } else {
                                    // Dispatches advertList entries by type. Type 1 opens invite
                                    // friends. Type 3 opens the essay page and adds videoImg,
                                    // videoUrl and title extras only when each is non-null. Any
                                    // other type except 6 records the advert and opens WebActivity
                                    // titled as an advert. Type 6 does nothing.
                                    if (advertList.get(position).getType() == 1) {//邀请好友
                                        Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advertList.get(position).get_id());
                                    } else if (advertList.get(position).getType() == 3) {
                                        Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);

                                        if (advertList.get(position).getFirstFrame() != null) {
                                            intent.putExtra("videoImg", advertList.get(position).getFirstFrame());
                                        }
                                        if (advertList.get(position).getVideoUrl() != null) {
                                            intent.putExtra("videoUrl", advertList.get(position).getVideoUrl());
                                        }
                                        intent.putExtra("url", advertList.get(position).getUrl() + "");
                                        if (advertList.get(position).getArticleTitle() != null) {
                                            intent.putExtra("title", advertList.get(position).getArticleTitle());
                                        }
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advertList.get(position).get_id());
                                    } else if (advertList.get(position).getType() != 6) {
                                        advertRecord(advertList.get(position).get_id());
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertList.get(position).getUrl());
                                        intent.putExtra("title", "广告");
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advertList.get(position).get_id());
                                    }
                                }
                            }
                        });
                        // Starts the carousel only after the adapter, indicator and click listener
                        // are all set.
                        banner.start();
                    }
                    // loadHomeData always builds a new adapter over the fresh truck list and puts
                    // the header back. refreshHomeData instead refills the existing list in place.
                    secondCarList = driverHome.getData().getTruckSellInfoList();
                    secondCarAdapter = new SecondHeaderAdapter(secondCarList, mActivity);
                    secondCarAdapter.setHeaderView(headerView);
                    rv.setAdapter(secondCarAdapter);
                    // Direction decides the card: a positive y shows it and a negative y hides it,
                    // each only when isTopBarHidden says it is in the other state. For deltas -5,
                    // -3 and +4, the first hides the card, the second does nothing, and the third
                    // shows it.
                    rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                        @Override
                        public void getDistance(int x, int y) {
                            if (y > 0) {
                                if (isTopBarHidden) {
                                    isTopBarHidden = false;
                                    showCardAnim();
                                }
                            }
                            if (y < 0) {
                                if (!isTopBarHidden) {
                                    isTopBarHidden = true;
                                    hideCardAnim();
                                }
                            }
                        }

                        @Override
                        public void getDistance(int scrollY) {

                        }
                    });
                    // Content is shown at the very end of the success path, after the header and
                    // adapter are ready.
                    llLoading.showContent();
                }
            });

    }

    /**
     * Shows a short privilege tip in the header for about two seconds. Repeated fast taps are
     * dropped by CommonUtils.isFastDoubleClick.
     */
    public final void showTip(String experiencePut) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // With a 2000 ms total and a 1000 ms interval, onTick runs at the start and about one
        // second later, setting the text and making it visible. onFinish hides the tip after about
        // two seconds.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tipToast.setText(experiencePut);
                tipToast.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                tipToast.setVisibility(View.GONE);
                cancel();
            }
        }.start();
    }

    public final void requestNscNumber() {
        // Stops early when no key is stored, or when homeNscTime is positive and less than
        // 86,400,000 ms old. Otherwise it posts the key to the NSC number endpoint; the callback
        // prints errors and reads the data without storing it.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        long nscTime = SharedPreferencesUtils.getInstances(mActivity).getLong("homeNscTime");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (nscTime > 0 && System.currentTimeMillis() - nscTime < 24 * 60 * 60 * 1000) {
            return;
        }
        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils
                    .post()
                    .url(IP.NSC_MY_NUMBER)
                    .addParams("key", key)
                    .build()
                    .execute(new ResultResCallBack<SecondCarNumberModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(SecondCarNumberModel salesman, int id) {
                            salesman.getData();
                        }
                    });
        }

    }

    /**
     * Fetches the shop's company details and opens the edit screen with them. It checks the
     * network first, then shows the shared loading dialog, then checks the key; an empty key logs
     * out through DataError.exitApp.
     */
    public final void openCompanyMessage() {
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
        OkHttpResUtils.post().url(IP.COMPANY_MSG_GET).addParams("key", key)
                .build().execute(new ResultResCallBack<CompanyMsgModel>() {
            @Override
            public void onResponse(CompanyMsgModel msgModel, int id) {
                loadingDialog.dismiss();
                // On code 0 with data, caches the open state: workStatus 0 stores shopSwitch true,
                // and any other value stores false. It then passes the model to
                // CraneMessageActivity. The no-permission message logs out, and any other
                // non-empty message is shown as a toast.
                if (msgModel.getCode() == 0 && msgModel.getData() != null) {
                    if (msgModel.getData().getWorkStatus() == 0) {
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                    }
                    //    修改店铺
                    Intent intent = new Intent(mActivity, CraneMessageActivity.class);
                    intent.putExtra("data", msgModel.getData());
                    mActivity.startActivity(intent);
                } else if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(msgModel.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + msgModel.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and refused connections get fixed toasts, and other errors show their
                // message. The loading dialog is dismissed on every error path.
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

    /**
     * Needs a stored key and logs out without one. The server reply is used only to log out when
     * it carries the no-permission message; errors are only printed.
     */
    public final void checkUnpaidOrders() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.ORDER_UNPAID)
                .addParams("key", key)
                .build().execute(new ResultResCallBack<OrderUnpaidModel>() {
            @Override
            public void onResponse(OrderUnpaidModel orderUnpaidModel, int id) {
                if (orderUnpaidModel.getCode() != 0) {
                    if (orderUnpaidModel != null && orderUnpaidModel.getMsg() != null && orderUnpaidModel.getMsg().equals("无权限访问!")) {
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
     * 打开名片
     */
    public final void openVisitingCard() {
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
        OkHttpResUtils.post().url(IP.VISITING_CARD)
                .addParams("key", key)
                .build().execute(new ResultResCallBack<VisitingCardModel>() {
            @Override
            public void onResponse(VisitingCardModel visitingCardModel, int id) {
                loadingDialog.dismiss();
                // Besides the card data, the intent carries the shop id read from shopData, so a
                // load must have completed, plus the mini-program QR code taken from the card
                // data.
                if (visitingCardModel.getCode() == 0) {
                    Intent intent = new Intent(mActivity, ShopCardActivity.class);
                    intent.putExtra("data", visitingCardModel.getData());
                    intent.putExtra("id", shopData.getData().get_id());
                    intent.putExtra("qrcode", visitingCardModel.getData().getWxMiniQRCode());
                    startActivity(intent);
                } else if (visitingCardModel != null && visitingCardModel.getMsg() != null && visitingCardModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(visitingCardModel.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + visitingCardModel.getMsg());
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
     * 打开电话接听订单的支付详情
     */
    public final void openCallServiceOrder() {
        if (!TextUtils.isEmpty(shopData.getData().getCallServiceOrderNo())) {
            OkHttpResUtils.post().url(IP.ORDER_DETAIL)
                    .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                    .addParams("orderNo", shopData.getData().getCallServiceOrderNo())
                    .build().execute(new ResultResCallBack<OrderDetailModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(OrderDetailModel orderDetailModel, int id) {
                    if (orderDetailModel.getCode() == 0 && orderDetailModel.getData() != null) {
                        mActivity.startActivity(new Intent(mActivity, RecommendPalyActivity.class)
                                .putExtra("orderNo", shopData.getData().getCallServiceOrderNo())
                                .putExtra("data", shopData)
                                .putExtra("price", orderDetailModel.getData().getAmount()));
                    }
                }
            });
        }
    }

    /**
     * 刷新首页数据
     */
    public final void refreshHomeData() {
            String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            String driverNum = SharedPreferencesUtils.getInstances(mActivity).getString("type");
            String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
            HomeDataUtils dataUtils = new HomeDataUtils();
            dataUtils.getHomeShopData(mActivity, key, driverNum, userId, new HomeDataCallback2() {
                @Override
                public void error(String error) {
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtils.showToastLong(mActivity, error);
                    }
                    dwRefreshLayout.setRefresh(false);
                }

                @Override
                public void success(DriverHomeModel data1, AdvertisModel data2, HomeShopDataModel data3) {
                    driverHome = data1;
                    advert = data2;
                    shopData = data3;
                    updateShopUi();
                    dwRefreshLayout.setRefresh(false);
                    if (driverHome.getData().getAdvert() != null) {
                        advertList = driverHome.getData().getAdvert();
                        activeBlockList = driverHome.getData().getActiveBlock();
                        bannerList.removeAll(bannerList);
                        for (DriverHomeModel.DataBean.AdvertBean data : advertList) {
                            bannerList.add(new HomeBannerModel("http://advert.example/" + data.getImage(), 0));
                        }

                        if (advert != null && advert.getData() != null && advert.getData().size() > 0) {
                            for (AdvertisModel.DataBean imagesBean : advert.getData()) {
                                bannerList.add(new HomeBannerModel(imagesBean.getImage(), 0));
                            }
//                            判断是否有拍摄广告
                            for (AdvertisModel.DataBean imagesBean : advert.getData()) {
                                if (imagesBean.getActionType() == 2) {
                                    hasShootAd = true;
                                    break;
                                }
                            }
                            hasShootAd = false;
                        }
                        banner.setAdapter(new ImageAdapter(bannerList));
                        banner.setIndicator(new RectangleIndicator(mActivity));
                        banner.setIndicatorRadius(2);
                        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                        // The click listener is registered again because setAdapter replaced the
                        // carousel's data. This version builds no tracking JSON but navigates
                        // exactly as the handler in loadHomeData does.
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                // Positions past the advertList entries belong to the advert model
                                // and are shifted down by advertList's size before the action type
                                // is read, just as in loadHomeData.
                                if (position > advertList.size() - 1) {
                                    position = position - advertList.size();
                                    if (advert.getData().get(position).getActionType() == 2) {
                                        mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                        requestGoldNumber();
                                    } else if (advert.getData().get(position).getActionType() == 3) {
                                        if (advert.getData().get(position).getUrl() != null) {
                                            Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                            intent.putExtra("url", advert.getData().get(position).getUrl());
                                            startActivity(intent);
                                        }
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 4) {
                                        Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 5) {
                                        Intent intent = new Intent(mActivity, PartnerMainActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 6) {
                                        Intent intent = new Intent(mActivity, ShopOptimizationActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 9) {
                                        Intent intent = new Intent(mActivity, FindPairtsActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 10) {
                                        Intent intent = new Intent(mActivity, FindRepairThreeActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 11) {
                                        Intent intent = new Intent(mActivity, FindTyreRepairActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 12) {
                                        Intent intent = new Intent(mActivity, FindShenCheActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 13) {
                                        Intent intent = new Intent(mActivity, FindRefuelActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 14) {
                                        Intent intent = new Intent(mActivity, FindCraneActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 15) {
                                        getVipTopSecondCarList();
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 16) {//招聘司机
                                        Intent intent = new Intent(mActivity, NewRecruitActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (advert.getData().get(position).getActionType() == 17) {
                                        SynoLinAddStepTwoActivity.launchFromFragment(getThis(), "TruckDeal_Register_Click");
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    } else if (!TextUtils.isEmpty(advert.getData().get(position).getUrl())) {
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advert.getData().get(position).getUrl());
                                        startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advert.getData().get(position).get_id());
                                    }
                                } else {
                                    // advertList slots follow the same type rules as in
                                    // loadHomeData: 1 opens invite friends, 3 opens the essay
                                    // page, 6 does nothing, and every other type opens
                                    // WebActivity.
                                    if (advertList.get(position).getType() == 1) {//邀请好友
                                        Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advertList.get(position).get_id());
                                    } else if (advertList.get(position).getType() == 3) {
                                        Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);

                                        if (advertList.get(position).getFirstFrame() != null) {
                                            intent.putExtra("videoImg", advertList.get(position).getFirstFrame());
                                        }
                                        if (advertList.get(position).getVideoUrl() != null) {
                                            intent.putExtra("videoUrl", advertList.get(position).getVideoUrl());
                                        }
                                        intent.putExtra("url", advertList.get(position).getUrl() + "");
                                        if (advertList.get(position).getArticleTitle() != null) {
                                            intent.putExtra("title", advertList.get(position).getArticleTitle());
                                        }
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advertList.get(position).get_id());
                                    } else if (advertList.get(position).getType() != 6) {
                                        advertRecord(advertList.get(position).get_id());
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertList.get(position).getUrl());
                                        intent.putExtra("title", "广告");
                                        mActivity.startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click",
                                                "BannerId", advertList.get(position).get_id());
                                    }
                                }
                            }
                        });
                        banner.start();
                    }
                    // Clears and refills the list loadHomeData built, then notifies the adapter,
                    // so rows update without rebuilding the header or adapter.
                    secondCarList.removeAll(secondCarList);
                    secondCarList.addAll(driverHome.getData().getTruckSellInfoList());
                    secondCarAdapter.notifyDataSetChanged();
                }
            });
    }

    /*刷新店铺信息*/
    public final void refreshShopInfo() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) return;
        OkHttpResUtils.post().url(IP.SHOP_HOME)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<HomeShopDataModel>() {
                    @Override
                    public void onResponse(HomeShopDataModel homeShopDataModel, int id) {
                        if (homeShopDataModel.getCode() == 0) {
                            if (homeShopDataModel.getData() != null) {
                                shopData = homeShopDataModel;
                                updateShopUi();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * 隐藏卡片动画
     */
    public final void hideCardAnim() {
        // Layout params are captured once. Both card methods send a message with arg1 1 and differ
        // only in what: 1 here, 0 in showCardAnim. handler acts on neither, so the card stays
        // where the layout puts it.
        if (ivCardParams == null) ivCardParams = (ViewGroup.MarginLayoutParams) ivCard.getLayoutParams();
        Message message = new Message();
        message.what = 1;
        message.arg1 = 1;
        handler.sendMessage(message);
    }

    /**
     * 显示卡片动画
     */
    public final void showCardAnim() {
        // The show counterpart of hideCardAnim, sending what 0 with arg1 1.
        if (ivCardParams == null) ivCardParams = (ViewGroup.MarginLayoutParams) ivCard.getLayoutParams();
        Message message = new Message();
        message.what = 0;
        message.arg1 = 1;
        handler.sendMessage(message);
    }

    /**
     * 显示弹窗
     */
    public final void showNewShopDialog() {
        if (SharedPreferencesUtils.getInstances(mActivity).getString("newShop") != null
                && SharedPreferencesUtils.getInstances(mActivity).getString("newShop").equals("1")) {
            NewShopNiuDialog dialog = new NewShopNiuDialog(mActivity);
            dialog.setNoOnclickListener("我知道了", new NewShopNiuDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                }
            });
            dialog.setYesOnclickListener("去开通", new NewShopNiuDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    openMemberCenter();
                }
            });
            dialog.show();
            SharedPreferencesUtils.getInstances(mActivity).putString("newShop", "2");
        }
    }

    /**
     * 展示弹窗
     */
    public final void showPopups() {
        if (shopData.getData() == null || shopData.getData().getPopupInfoList() == null || shopData.getData().getPopupInfoList().isEmpty())
            return;
        String serviceName = "";
        for (int i = 0; i < shopData.getData().getPopupInfoList().size(); i++) {
            if (shopData.getData().getPopupInfoList().get(i).isPopoup()) {
                // serviceName is declared outside the loop, so an entry with an empty name reuses
                // the last non-empty one. For entries A named X and B with no name, both dialogs
                // say X.
                if (shopData.getData().getPopupInfoList().get(i).getName() != null && !TextUtils.isEmpty(shopData.getData().getPopupInfoList().get(i).getName())) {
                    serviceName = shopData.getData().getPopupInfoList().get(i).getName();
                }
                // Types 102 to 107 share homeDialog, and each new one dismisses one still showing.
                // With entries for 102 and 103, only the 103 dialog stays on screen. Type 101 uses
                // niuDialog, so it can stay visible next to them.
                showPopupDialog(shopData.getData().getPopupInfoList().get(i).getType(), shopData.getData().getPopupInfoList().get(i).getCloseTime(), serviceName);
            }
        }
    }

    /**
     * 更新店铺状态
     */
    public final void updateShopUi() {
        this.showPopups();
        if (shopData != null && shopData.getData() != null) {
            // Stores the shop id and a fixed merchant type in preferences on every draw, before
            // any branch is chosen.
            SharedPreferencesUtils.getInstances(getContext()).put("shopid", shopData.getData().get_id());
            SharedPreferencesUtils.getInstances(getContext()).put("merchant_type", "补胎商家");
            if (glideOptions == null) {
                glideOptions = new RequestOptions().placeholder(R.drawable.default_image).error(R.drawable.default_image)
                        .transform(new CenterCropRoundCornerTransform(10));
            }
            // Listeners are attached again on each draw. Setting the same listener again replaces
            // the old one, so taps are not doubled.
            modifyShopButton.setOnClickListener(this);
            openLayout.setOnClickListener(this);
            if (!TextUtils.isEmpty(shopData.getData().getCompanyName())) {
                shopNameText.setText("店铺名称：" + shopData.getData().getCompanyName());
            } else {
                shopNameText.setText("店铺名称：");
            }
            if (!TextUtils.isEmpty(shopData.getData().getContacts())) {
                contactText.setText("店主姓名：" + shopData.getData().getContacts());
            } else {
                contactText.setText("店主姓名：");
            }
            if (!TextUtils.isEmpty(shopData.getData().getAddress())) {
                addressText.setText("店铺地址：" + shopData.getData().getAddress());
            } else {
                addressText.setText("店铺地址：");
            }
            if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                // Only the first comma-separated image is loaded. For "a.jpg,b.jpg" the request is
                // IP.IP_IMAGE + "a.jpg".
                String[] images = shopData.getData().getImages().split(",");
                Glide.with(mActivity).load(IP.IP_IMAGE + images[0])
                        .apply(glideOptions).into(shopImage);
            }

            // Default phone-count style: orange and not clickable. Only the open-shop branch
            // underlines the text and sets a click handler.
            receiveCountText.setText("您总共接到的电话数：" + shopData.getData().getReceiveCount() + "个");
            receiveCountText.setTextColor(Color.parseColor("#F08500"));
            receiveCountText.setOnClickListener(null);
//                如果已完成支付且过期时间不为空，显示订单状态面板
            if (shopData.getData().getGlobalStatus() == 1 && shopData.getData().getOrderStatus() == 1
                    && !TextUtils.isEmpty(shopData.getData().getTimeStr())) {
                if (!tipList.isEmpty()) tipList.clear();
                tipList.add("优先曝光+无限接听+官方认证众多特权！");
                tipList.add("点击开通，劲享众多特权，接近更多客户");
                switchText.startPlay(tipList);
                tipLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                memberLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.GONE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                countdownLayout.setVisibility(View.VISIBLE);
                // Seconds are multiplied by 1000L, so the product is a long and large values do
                // not overflow int. For example, 3600 s gives a 3,600,000 ms timer that ticks each
                // second. When it finishes, refreshHomeData fetches again and redraws the header.
                if (shopData.getData().getTimeSecond() > 0) {
                    countDownTimer = new CountDownTimer(shopData.getData().getTimeSecond() * 1000L, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            closeCountdownText.setText("即将关店在" + TimeUtils2.formatDuration(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            refreshHomeData();
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                        }
                    };
                    countDownTimer.start();
                }
                limitText.setText("已达上限，司机将无法联系您");
                callOrderButton.setVisibility(View.VISIBLE);
                percentText.setText("100%");
                progressBar.setProgress(100);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_d));
                tvNotice.setVisibility(View.VISIBLE);
                shopTypeText.setText("您是普通商家");
                modifyShopButton.setText("修改店铺");
                modifyShopButton.setBackgroundResource(R.drawable.button_back_big);
                iconLeft.setVisibility(View.GONE);
                iconRight.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                    String[] images = shopData.getData().getImages().split(",");
                    Glide.with(mActivity).load(IP.IP_IMAGE + images[0])
                            .apply(glideOptions).into(shopImage);
                }
            } else if (shopData.getData().getGlobalStatus() == 3) {
                if (!tipList.isEmpty()) tipList.clear();
                tipList.add("优先曝光+无限接听+官方认证众多特权！");
                tipList.add("点击开通，劲享众多特权，接近更多客户");
                switchText.startPlay(tipList);
                tipLayout.setVisibility(View.VISIBLE);
                memberLayout.setVisibility(View.GONE);
                openLayout.setVisibility(View.VISIBLE);
                tvNotice.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                    String[] images = shopData.getData().getImages().split(",");
                    Glide.with(mActivity).load(IP.IP_IMAGE + images[0])
                            .apply(glideOptions).into(shopImage);
                }
            } else if (shopData.getData().getGlobalStatus() == 2) {
                closeLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                if (!tipList.isEmpty()) tipList.clear();
                tipList.add("优先曝光+无限接听+官方认证众多特权！");
                tipList.add("点击开通，劲享众多特权，接近更多客户");
                switchText.startPlay(tipList);
                memberLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                    String[] images = shopData.getData().getImages().split(",");
                    Glide.with(mActivity).load(IP.IP_IMAGE + images[0])
                            .apply(glideOptions).into(shopImage);
                }
                shopTypeText.setText("您是普通商家");
                bottomLayout.setVisibility(View.VISIBLE);
                memberLayout.setVisibility(View.GONE);
                closeLayout.setVisibility(View.VISIBLE);
                closeText.setText("店铺已于" + TimeUtils.getDateToShoot(shopData.getData().getCloseTime() + "") + "因欠费关闭");
                closeText.setVisibility(View.VISIBLE);
                countdownLayout.setVisibility(View.INVISIBLE);
                limitText.setText("已达上限，司机已无法联系您");
                callOrderButton.setVisibility(View.VISIBLE);
                percentText.setText("100%");
                progressBar.setProgress(100);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_d));
                tvNotice.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                    String[] images = shopData.getData().getImages().split(",");
                    Glide.with(mActivity).load(IP.IP_IMAGE + images[0])
                            .apply(glideOptions).into(shopImage);
                }
            } else {
                // All other statuses: the shop's own state. workStatus 0 marks an open shop, the
                // same value that updateCompanyStatus sends to open it. The tier checks below then
                // refine the header.
                statusLayout.setVisibility(View.VISIBLE);
                closeLayout.setVisibility(View.GONE);
                callOrderButton.setVisibility(View.GONE);
                countdownLayout.setVisibility(View.INVISIBLE);
                tipLayout.setVisibility(View.GONE);
                if (shopData.getData().getWorkStatus() == 0) {
                    modifyShopButton.setText("修改店铺");
                    modifyShopButton.setBackgroundResource(R.drawable.button_back_big);
                    openLayout.setVisibility(View.GONE);
                    // Html.fromHtml wraps the count in u tags, so it is underlined, matching the
                    // click handler that opens the call records.
                    receiveCountText.setText(Html.fromHtml("<u>您总共接到的电话数：" + shopData.getData().getReceiveCount() + "个</u>"));//设置 TextView 中的内容为下划线
                    receiveCountText.setTextColor(Color.parseColor("#F08500"));
                    tvNotice.setVisibility(View.VISIBLE);
                    iconLeft.setVisibility(View.VISIBLE);
                    iconRight.setVisibility(View.VISIBLE);
                    // Caches the open state under shopSwitch, the same preference
                    // openCompanyMessage writes.
                    SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                    receiveCountText.setOnClickListener(this);

                } else {
                    modifyShopButton.setText("开启店铺");
                    modifyShopButton.setBackgroundResource(R.drawable.button_back);
                    openLayout.setVisibility(View.VISIBLE);
                    receiveCountText.setText("您总共接到的电话数：" + shopData.getData().getReceiveCount() + "个");
                    receiveCountText.setTextColor(Color.parseColor("#444444"));
                    tvNotice.setVisibility(View.GONE);
                    iconLeft.setVisibility(View.GONE);
                    iconRight.setVisibility(View.GONE);
                    SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                    receiveCountText.setOnClickListener(null);
                }
                // Tiers are checked in order, so the platform partner flag wins even when top VIP
                // or preferred is also set. Next come top VIP plus preferred, then top VIP alone,
                // then preferred alone, then none.
                if (shopData.getData().isVipCustomer()) {
                    bottomLayout.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.VISIBLE);
                    shopTypeText.setText("您是平台合伙人");
                    iconLeft.setImageResource(R.drawable.button_crane_tixing_left);
                    iconLeft.setVisibility(View.VISIBLE);
                    iconRight.setImageResource(R.drawable.button_crane_tixing_right);
                    iconRight.setVisibility(View.VISIBLE);
                } else if (shopData.getData().isTopVip() && shopData.getData().isPreferred()) {
                    memberLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.VISIBLE);
                    if (!tipList.isEmpty()) tipList.clear();
                    tipList.add("优先曝光+无限接听+官方认证特权劲享中！");
                    tipList.add("客源积累！从良好的运营习惯开始！");
                    switchText.startPlay(tipList);
                    shopTypeText.setText("您是置顶商家 优选商家");
                    iconLeft.setVisibility(View.VISIBLE);
                    iconRight.setVisibility(View.VISIBLE);
                    iconLeft.setImageResource(R.drawable.button_crane_level_up_left);
                    iconRight.setImageResource(R.drawable.button_crane_level_up_right);
                    // End times are epoch values turned into strings and formatted by
                    // TimeUtils.getDateToText. Active services are shown in orange and inactive
                    // ones in gray.
                    topVipEndText.setText("到期时间: " + TimeUtils.getDateToText(shopData.getData().getTopVipEndTime() + ""));
                    preferredEndText.setText("到期时间: " + TimeUtils.getDateToText(shopData.getData().getPreferredEndTime() + ""));
                    topVipEndText.setTextColor(getResources().getColor(R.color.orange));
                    preferredEndText.setTextColor(getResources().getColor(R.color.orange));
                    topVipButton.setText("去续费");
                    preferredButton.setText("去续费");
                    phoneIcon.setImageResource(R.mipmap.icon_crane_newly_join_first);
                    exposureIcon.setImageResource(R.mipmap.icon_pickup_truck_top_first);
                    sixPrivilegeIcon.setImageResource(R.mipmap.icon_crane_recommend_label_first);
                    preferredIcon.setImageResource(R.mipmap.icon_company_pick_up_truck_privilege_first);
                    goldTitleIcon.setImageResource(R.mipmap.icon_company_exclusive_title_first);
                    guaranteeIcon.setImageResource(R.mipmap.icon_crane_safe_first);
                } else if (shopData.getData().isTopVip()) {
                    memberLayout.setVisibility(View.VISIBLE);
                    if (!tipList.isEmpty()) tipList.clear();
                    tipList.add("置顶特权劲享中！");
                    tipList.add("客源积累！从良好的运营习惯开始！");
                    switchText.startPlay(tipList);
                    bottomLayout.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.VISIBLE);
                    shopTypeText.setText("您是置顶商家");
                    iconLeft.setImageResource(R.drawable.button_crane_level_up_right);
                    iconRight.setVisibility(View.GONE);
                    topVipEndText.setText("到期时间: " + TimeUtils.getDateToText(shopData.getData().getTopVipEndTime() + ""));
                    preferredEndText.setText("未开通");
                    topVipEndText.setTextColor(getResources().getColor(R.color.orange));
                    preferredEndText.setTextColor(getResources().getColor(R.color.gray_whitecord));
                    topVipButton.setText("去续费");
                    preferredButton.setText("去开通");
                    phoneIcon.setImageResource(R.mipmap.icon_crane_newly_join_first);
                    exposureIcon.setImageResource(R.mipmap.icon_pickup_truck_top_first);
                    sixPrivilegeIcon.setImageResource(R.mipmap.icon_crane_recommend_label);
                    preferredIcon.setImageResource(R.mipmap.icon_company_pick_up_truck_privilege);
                    goldTitleIcon.setImageResource(R.mipmap.icon_company_exclusive_title);
                    guaranteeIcon.setImageResource(R.mipmap.icon_crane_safe);
                } else if (shopData.getData().isPreferred()) {
                    if (!tipList.isEmpty()) tipList.clear();
                    tipList.add("优选特权劲享中！");
                    tipList.add("客源积累！从良好的运营习惯开始！");
                    switchText.startPlay(tipList);
                    memberLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                    statusLayout.setVisibility(View.VISIBLE);
                    shopTypeText.setText("您是优选商家");
                    iconLeft.setImageResource(R.drawable.button_crane_level_up_left);
                    iconRight.setVisibility(View.INVISIBLE);
                    topVipEndText.setText("未开通");
                    preferredEndText.setText("到期时间: " + TimeUtils.getDateToText(shopData.getData().getPreferredEndTime() + ""));
                    topVipEndText.setTextColor(getResources().getColor(R.color.gray_whitecord));
                    preferredEndText.setTextColor(getResources().getColor(R.color.orange));
                    topVipButton.setText("去开通");
                    preferredButton.setText("去续费");
                    phoneIcon.setImageResource(R.mipmap.icon_crane_newly_join_first);
                    // In the preferred-only tier, the icon images shift by one slot compared with
                    // the other tiers. onClick's privilege tips shift the same way to match.
                    exposureIcon.setImageResource(R.mipmap.icon_crane_recommend_label_first);
                    sixPrivilegeIcon.setImageResource(R.mipmap.icon_company_pick_up_truck_privilege_first);
                    preferredIcon.setImageResource(R.mipmap.icon_company_exclusive_title_first);
                    goldTitleIcon.setImageResource(R.mipmap.icon_crane_safe_first);
                    guaranteeIcon.setImageResource(R.mipmap.icon_pickup_truck_top);
                } else {
                    if (!tipList.isEmpty()) tipList.clear();
                    tipList.add("优先曝光+无限接听+官方认证众多特权！");
                    tipList.add("点击开通，劲享众多特权，接近更多客户");
                    switchText.startPlay(tipList);
                    topVipEndText.setText("未开通");
                    preferredEndText.setText("未开通");
                    topVipButton.setText("去开通");
                    preferredButton.setText("去开通");
                    topVipEndText.setTextColor(getResources().getColor(R.color.gray_whitecord));
                    preferredEndText.setTextColor(getResources().getColor(R.color.gray_whitecord));
                    memberLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    statusLayout.setVisibility(View.VISIBLE);
                    iconLeft.setVisibility(View.INVISIBLE);
                    iconRight.setVisibility(View.INVISIBLE);
                    // Any end time above zero for either service means the shop once held it, so
                    // the converted-to-ordinary label is shown. If both are zero, the shop is
                    // shown as ordinary.
                    if (shopData.getData().getTopVipEndTime() > 0 && shopData.getData().getPreferredEndTime() > 0) {
                        shopTypeText.setText("您已转为普通商家");
                    } else if (shopData.getData().getTopVipEndTime() > 0) {
                        shopTypeText.setText("您已转为普通商家");
                    } else if (shopData.getData().getPreferredEndTime() > 0) {
                        shopTypeText.setText("您已转为普通商家");
                    } else {
                        shopTypeText.setText("您是普通商家");
                    }
                    if (shopData.getData().isCallPackage()) {
                        bottomLayout.setVisibility(View.VISIBLE);
                        // Used count = total - remaining. For number 30 and surplusNumber 12, this
                        // reads 18 used of 30. A percent of 0.6 shows "60%" and progress 60, and
                        // the int cast truncates, so 0.666 becomes 66.
                        limitText.setText("注意电话包已抵扣" +
                                (shopData.getData().getNumber() - shopData.getData().getSurplusNumber()) + "次,总共"
                                + shopData.getData().getNumber() +
                                "次");
                        percentText.setText((int) (shopData.getData().getPercent() * 100.0) + "%");
                        progressBar.setProgress((int) (shopData.getData().getPercent() * 100.0));
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_y));
                    } else {
                        bottomLayout.setVisibility(View.VISIBLE);
                        // A free allowance of 10 calls: used = 10 - remaining, so a remaining
                        // count of 3 reads 7 used. When nothing remains, limitText keeps its
                        // earlier text.
                        if (shopData.getData().getSurplusNumber() > 0) {
                            limitText.setText("已预支10次电话接听次数,已使用"
                                    + (10 - shopData.getData().getSurplusNumber()) + "次");
                        }
                        percentText.setText((int) (shopData.getData().getPercent() * 100.0) + "%");
                        progressBar.setProgress((int) (shopData.getData().getPercent() * 100.0));
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_y));

                    }
                }
            }
        }
    }

    /*
     * 修改公司状态
     * */
    public final void updateCompanyStatus() {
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
        OkHttpResUtils.post().url(IP.UPDATA_COMPANY_STATUS)
                .addParams("key", key)
                .addParams("workStatus", "0")
                .build().execute(new ResultResCallBack<UpdataCompanyStatusModel>() {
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
            public void onResponse(UpdataCompanyStatusModel statusModel, int id) {
                loadingDialog.dismiss();
                if (statusModel.getCode() == 0) {
                    shopData.getData().setWorkStatus(0);
                    updateShopUi();
                } else if (statusModel != null && statusModel.getMsg() != null && statusModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(statusModel.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + statusModel.getMsg());
                }
            }
        });
    }

    /**
     * Called after the type-2 banner opens the video screen. It posts the key to the SHOOTJ1
     * endpoint when one is stored and ignores the reply.
     */
    public final void requestGoldNumber() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post().url(IP.SHOOTJ1).addParams("key", key).build()
                    .execute(new ResultResCallBack<GoldNumberModel>() {
                        @Override
                        public void onResponse(GoldNumberModel model, int id) {

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * 打开售车会员中心
     */
    public final void openMemberCenter() {
        startActivity(new Intent(getContext(), NewMemberCenterActivity.class)
                .putExtra("category", categoryType)
                .putExtra("scrollToPosition", scrollToPosition)
                .putExtra("fourzdyx", fourzdyxCode)
        );

    }

    /**
     * 按弹窗类型展示提醒弹窗
     *
     * @param type          弹窗类型
     * @param currentTime   剩余天数，0 表示今日
     * @param experienceput 服务名称
     */
    public final void showPopupDialog(int type, long currentTime, String experienceput) {
        String time;
        if (currentTime == 0) {
            time = "今";
        } else {
            time = currentTime + "";
        }
        switch (type) {
            case 101:
                // Type 101 dismisses an earlier niuDialog that is still showing, then builds a new
                // one whose confirm button opens the member center.
                if (niuDialog != null && niuDialog.isShowing()) {
                    niuDialog.dismiss();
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
            case 102://置顶服务到期弹窗
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                homeDialog = new NewShopHomeDialog(mActivity, 2, "您购买的（" + experienceput + "）将在" + time + "日内到期。届时，您将失去相应尊享特权,请及时续费。", "", 0);
                // Renewing top VIP sets only categoryType, so scrollToPosition and fourzdyxCode
                // keep their last values when openMemberCenter runs.
                homeDialog.setYesOnclickListener("去续费", () -> {
                    categoryType = shopData.getData().getGoodsCategoryTopVipType();//去续费跳到该价格等级
                    openMemberCenter();
                });
                homeDialog.show();
                break;
            case 103://优选服务到期弹窗
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                homeDialog = new NewShopHomeDialog(mActivity, 3, "您购买的（" + experienceput + "）将在" + time + "日内到期。届时，您将失去相应尊享特权,请及时续费。\n\n", "", 0);
                // Renewing preferred also moves the member center to position 1 before opening it.
                homeDialog.setYesOnclickListener("去续费", () -> {
                    scrollToPosition = 1;//优选服务所在的位置
                    categoryType = shopData.getData().getGoodsCategoryPreferredType();//去续费跳到该价格等级
                    openMemberCenter();
                });
                homeDialog.show();
                break;
            case 104://预支电话次数已用完，提醒续费
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                // Types 104 and 105 pass the shop's timeSecond converted to milliseconds to the
                // dialog, and both buttons lead to openCallServiceOrder, which does nothing
                // without an order number.
                homeDialog = new NewShopHomeDialog(mActivity, 4, "您的预支电话次数已用尽，为了不影响您的店铺生意，请及时开通服务。\n\n", "", shopData.getData().getTimeSecond() * 1000L);
                homeDialog.setYesOnclickListener("去续费", () -> {
                    openCallServiceOrder();
                });
                homeDialog.show();
                break;
            case 105://预支电话次数已用完，提醒开通
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                homeDialog = new NewShopHomeDialog(mActivity, 5, "您的预支电话次数已用尽，为了不影响您的店铺生意，请及时开通服务。\n\n", "", shopData.getData().getTimeSecond() * 1000L);
                homeDialog.setYesOnclickListener("去开通", () -> {
                    openCallServiceOrder();
                });
                homeDialog.show();
                break;
            case 106://店铺欠费关店，提醒店主及时开通服务
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                // The closed-shop dialog adds a second line with the close time, formatted as in
                // updateShopUi's arrears branch.
                homeDialog = new NewShopHomeDialog(mActivity, 7, "您的店铺已关闭，司机无法搜索并拨打您的店铺电话，请及时开通服务，继续营业。\n", "店铺已于" + TimeUtils.getDateToShoot(shopData.getData().getCloseTime() + "") + "因欠费关闭", 0);
                homeDialog.setYesOnclickListener("去开通", () -> {
                    openCallServiceOrder();
                });
                homeDialog.show();
                break;
            case 107:
                if (homeDialog != null && homeDialog.isShowing()) {
                    homeDialog.dismiss();
                }
                // The new-shop waiver dialog names the free order time from shopData, and its
                // button opens the member center instead of the call order.
                homeDialog = new NewShopHomeDialog(mActivity, 6, "为了扶持新商家入驻,已为您免除" + shopData.getData().getFreeOrderTime() + "的10次电话包服务。为了您的店铺获得更多客源和商机,您可点击下方按钮去开通服务。\n",
                        "店铺已于" + TimeUtils.getDateToShoot(shopData.getData().getCloseTime() + "") + "因欠费关闭", 0);
                homeDialog.setYesOnclickListener("去开通", () -> {
                    openMemberCenter();
                });
                homeDialog.show();
                break;
        }
    }
}
