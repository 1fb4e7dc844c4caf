/*
 * Shows a merchant's home screen: a RecyclerView whose header holds a banner, a shop-status card,
 * a membership-privilege panel and a phone-usage bar, above a list of second-hand truck listings.
 * onCreateView binds the views and calls initData, which wires the header and its clicks and then
 * calls getHomeData; that request returns home, advert and shop models together, fills the banner
 * and list, and calls updataView to redraw the header from shopData. Pull-to-refresh
 * (refreshHome), onResume (getShopDatas), a successful shop opening and the end of the close
 * countdown all fetch or change data and call updataView again, so updataView is built to run many
 * times on the same views. Clicks from the header and bound views all reach the one onClick
 * switch, which opens activities or sends requests; several of those paths read shopData and so
 * expect a successful load first.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.bumptech.glide.request.RequestOptions;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import app.time.TimeUtils2;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.CustomerPhoneRecordActivity;
import nlwl.com.ui.activity.FindCraneActivity;
import nlwl.com.ui.activity.FindPairtsActivity;
import nlwl.com.ui.activity.FindRefuelActivity;
import nlwl.com.ui.activity.FindRepairThreeActivity;
import nlwl.com.ui.activity.FindShenCheActivity;
import nlwl.com.ui.activity.FindTyreRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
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
import nlwl.com.ui.activity.shop_message.QiuShenMessageActivity;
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
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import io.reactivex.functions.Consumer;

import listener.ConfirmDialogListener;
import callback.HomeDataCallback2;

import app.shop.screen.ExposureTracker;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Implements View.OnClickListener itself, so every view registered with this goes to the single
 * onClick switch, keyed by view id.
 */
public class FragmentHomeShenChe extends BaseFragment implements View.OnClickListener {
    /**
     * Root view inflated in onCreateView; ButterKnife binds the annotated fields below against it.
     */
    public View view;
    /**
     * Header row inflated from home_companysecond_layout and handed to SecondHeaderAdapter; every
     * header field below is looked up inside it, not inside view.
     */
    public View headerView;
    /**
     * Image list for the banner, rebuilt on each load: home-data adverts first, then AdvertisModel
     * items. Click handling splits positions at advertList.size(), so this order has to match.
     */
    public List<HomeBannerModel> bannerList;
    /**
     * Holds the two lines that endorsementNewText rotates through; updataView clears and refills
     * it in each branch before calling startPlay.
     */
    public List<String> endorsementList;//轮播提示文字
    /**
     * Adverts taken from the home data; its size is the position where banner items stop being
     * home adverts and start being AdvertisModel items.
     */
    public List<DriverHomeModel.DataBean.AdvertBean> advertList;
    public List<DriverHomeModel.DataBean.activeBlockBean> activeBlockList;//活动相关数据

    /**
     * Set to 0 by the top-vip entries and to 1 by the preferred entries and by the
     * preferred-expiry dialog, then sent as scrollToPosition. The value persists between calls, so
     * a later openMemberCenter from another entry reuses the last one set.
     */
    public int scrollPosition;//会员中心滚动到的位置
    public Banner banner;
    /**
     * Four privilege icons of the top-vip row; updataView swaps their images per membership tier,
     * and onClick shows a tip whose text depends on the same tier.
     */
    public ImageView iv_membership_center_top_vip1, iv_membership_center_top_vip2, iv_membership_center_top_vip3, iv_membership_center_top_vip4;
    public ImageView iv_membership_center_preferred1, iv_membership_center_preferred2;

    public TextView t_membership_center_top_vip_endtime;
    public TextView t_membership_center_preferred_endtime;
    public TextView t_membership_center_top_vip, t_membership_center_preferred;
    public TextView tvPrivilegeTip;//特权说明
    public SwitchTextView endorsementNewText;
    public RelativeLayout llOpenEndorsemenVip1;
    public RelativeLayout rlOpenEndorsemenVip;
    public RelativeLayout rlPullNewBg;
    public RelativeLayout rlShopInfo;
    public RelativeLayout rlOpenShop;
    public LinearLayout llPhoneUsage;
    public LinearLayout llCloseCountdown;
    public LinearLayout llMyOrder, llVip, llRecruit, llSecondCar;
    public TextView tvMoreTruck;
    public TextView recoveNum, recoveTxt;//接听比例
    public TextView tv_day_number;
    public TextView tv_endorsement_status;//关店倒计时
    public TextView tvCloseTime;//关店时间
    public TextView sy_tv_day;
    public TextView special_dutyTxt;//商家类型
    public TextView tvEditShop;//修改/开启店铺
    public TextView tvPayNow;
    public ImageView ivCallPackage;
    public ImageView iv_open_shop, iv_share_shop_pen;
    public TextView shopNumber;//接到的电话数
    public TextView shopName;//店铺名称
    public TextView shopNameMaster;//店主姓名
    public TextView shopAddress;//店铺地址
    public ImageView shopImage;//店铺图片
    public ProgressBar progressBar;
    /**
     * Host activity, cast from mActivity in initData; hosting this fragment in any other activity
     * type makes that cast throw ClassCastException.
     */
    public HomeShenCheActivity fragmentContent_shenche;
    /**
     * The same list instance that getHomeData gives to headerAdapter; refreshHome clears and
     * refills this instance so the adapter sees the new rows after notifyDataSetChanged.
     */
    public List<SecondCarModel.DataBean.ResultBean> truckSellList;
    public SecondHeaderAdapter headerAdapter;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.ll_ewm)
    public LinearLayout llEwm;
    @BindView(R.id.ll_d)
    public LinearLayout llD;
    @BindView(R.id.iv_card)
    public ImageView ivCard;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.rv)
    public CustomeRecyclerView rv;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    /**
     * Starts false and records whether showCard was the last call; the scroll callback flips it so
     * each change of scroll direction sends only one show or hide message.
     */
    public boolean cardVisible;
    /**
     * Whole home response; getHomeData and refreshHome read its adverts and truck list right after
     * storing it.
     */
    public DriverHomeModel driverHomeData;//首页数据
    public DialogLoading dialog;
    public AdvertisModel advertisData;//首页广告
    public boolean hasVideoAd;//是否有视频广告
    /**
     * Shop model that updataView draws from. It is replaced by each full load and by getShopDatas,
     * and companyLoginStatus edits its work status in place.
     */
    public HomeShopDataModel shopData;//店铺数据
    /**
     * Category sent to the member center: the shop's current category when the label reads renew,
     * 0 when it reads open; openMemberCenter and the preferred click both read it.
     */
    public int goodsCategory;//会员中心打开的类目
    /**
     * Sent as the fourzdyx extra; it stays 0 until a membership-center click sets it to 11.
     */
    public int memberType;
    public int notifyGuideCount;
    /**
     * Glide options built on the first updataView with shop data and reused for each shop-image
     * load: placeholder and error image plus a center-crop round-corner transform of 10.
     */
    public RequestOptions options;
    /**
     * Countdown to shop closing. updataView cancels any earlier one before starting another, so at
     * most one ticks, and onDestroyView cancels it.
     */
    public CountDownTimer timer;
    /**
     * Dialogs from showShopDialog; each case dismisses the one in its field if it is still showing
     * before building a replacement.
     */
    public NewShopNiuDialog dialog2;
    public NewShopHomeDialog dialog3;
    /**
     * Card's layout params, cached by the first showCard or hideCard call.
     */
    public ViewGroup.MarginLayoutParams linearLayoutParams;
    public Handler handler = new Handler();


    /**
     * Runs once per onCreateView, after binding. It looks up header views and creates bannerList
     * and endorsementList before getHomeData, because the success callback clears and fills those
     * lists and writes into those views.
     */
    public final void initData() {
        // Returns at once without a key or within a day of the stored homeNscTime, so most calls
        // send nothing.
        getSecondHandNum();//获取二手车数量
        DensityUtil.dip2px(mActivity, 9.0F);
        //拨打电话页面
        llPhone.setOnClickListener(this);
        //签到
        llEwm.setOnClickListener(this);
        ivCard.setOnClickListener(this);
        //刷新列表
        dwRefreshLayout.setLoadMoreEnabled(true);
        // Pull-down calls refreshHome, which stops the spinner on both success and error;
        // load-more has no action.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHome();
            }

            @Override
            public void onLoadMore() {

            }
        });
        //滑动监听，通知外层页面
        fragmentContent_shenche = (HomeShenCheActivity) mActivity;
        // Any scroll-state change, whether dragging, settling or idle, asks the host activity to
        // release its timer.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                fragmentContent_shenche.releaseTimer();
            }
        });
        rv.setmActivity(mActivity);
        rv.setAutoSlide(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(layoutManager);

        // Inflated with rv as parent but attachToRoot false, so it gets RecyclerView layout params
        // while the adapter decides where it is placed.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.home_companysecond_layout, rv, false);
        tvCloseTime = headerView.findViewById(R.id.tv_countdown);
        rlShopInfo = headerView.findViewById(R.id.layout_normal);
        llOpenEndorsemenVip1 = headerView.findViewById(R.id.ll_open_endorsemen_vip1);
        rlOpenShop = headerView.findViewById(R.id.layout_work_switch);
        llPhoneUsage = headerView.findViewById(R.id.ll_call_package);
        special_dutyTxt = headerView.findViewById(R.id.special_duty_txt);
        tv_day_number = headerView.findViewById(R.id.tv_day_number);
        shopName = headerView.findViewById(R.id.shop_name);
        shopNameMaster = headerView.findViewById(R.id.shop_master_name);
        shopNumber = headerView.findViewById(R.id.shop_number);
        shopAddress = headerView.findViewById(R.id.shop_address);
        recoveNum = headerView.findViewById(R.id.tv_sy);
        tvEditShop = headerView.findViewById(R.id.tv_edit_shop);
        shopImage = headerView.findViewById(R.id.shop_image);
        iv_open_shop = headerView.findViewById(R.id.iv_vip_icon_a);
        iv_share_shop_pen = headerView.findViewById(R.id.iv_vip_icon_b);
        //进度
        progressBar = headerView.findViewById(R.id.progress_bar);
        //顶部轮播图
        banner = headerView.findViewById(R.id.banner);
        // Entry shortcuts in the header; all route to onClick, where ll_order, ll_vip, ll_recruit
        // and ll_second_car each open a page and send a tracking event.
        llMyOrder = headerView.findViewById(R.id.ll_order);
        llVip = headerView.findViewById(R.id.ll_vip);
        llRecruit = headerView.findViewById(R.id.ll_recruit);
        llSecondCar = headerView.findViewById(R.id.ll_second_car);
        //更多二手车
        tvMoreTruck = headerView.findViewById(R.id.tv_more);
        tvMoreTruck.setOnClickListener(this);
        llMyOrder.setOnClickListener(this);
        llVip.setOnClickListener(this);
        llRecruit.setOnClickListener(this);
        llSecondCar.setOnClickListener(this);
        //会员特权图标
        iv_membership_center_top_vip1 = headerView.findViewById(R.id.first_icon);
        iv_membership_center_top_vip2 = headerView.findViewById(R.id.second_icon);
        iv_membership_center_top_vip3 = headerView.findViewById(R.id.third_icon);
        iv_membership_center_top_vip4 = headerView.findViewById(R.id.fourth_icon);
        iv_membership_center_preferred1 = headerView.findViewById(R.id.iv_icon5);
        iv_membership_center_preferred2 = headerView.findViewById(R.id.iv_icon6);
        t_membership_center_top_vip = headerView.findViewById(R.id.t_membership_center_top_vip);
        t_membership_center_preferred = headerView.findViewById(R.id.t_membership_center_preferred);
        t_membership_center_top_vip_endtime = headerView.findViewById(R.id.t_membership_center_top_vip_endtime);
        t_membership_center_preferred_endtime = headerView.findViewById(R.id.t_membership_center_preferred_endtime);
        tvPrivilegeTip = headerView.findViewById(R.id.tv_hint_c87);
        endorsementNewText = headerView.findViewById(R.id.endorsement_new_text);
        rlOpenEndorsemenVip = headerView.findViewById(R.id.rl_open_endorsemen_vip);
        tvPayNow = headerView.findViewById(R.id.tv_warning);
        recoveTxt = headerView.findViewById(R.id.tv_sy1);
        ivCallPackage = headerView.findViewById(R.id.iv_card_tag);
        rlPullNewBg = headerView.findViewById(R.id.rl_pull_new_bg);
        llCloseCountdown = headerView.findViewById(R.id.countdown_layout);
        tv_endorsement_status = headerView.findViewById(R.id.tv_endorsement_status);
        sy_tv_day = headerView.findViewById(R.id.sy_tv_day);
        // Selected state is what lets a marquee-ellipsized TextView scroll; it has an effect only
        // if the layout sets that ellipsize mode.
        sy_tv_day.setSelected(true);

        // Created before getHomeData is called, because its callbacks call clear and removeAll on
        // these lists and fail on null.
        endorsementList = new ArrayList<>();
        bannerList = new ArrayList<>();

        // tvEditShop and rlOpenShop are not registered here but in updataView, so those two
        // respond only after shop data has arrived.
        t_membership_center_top_vip.setOnClickListener(this);
        t_membership_center_preferred.setOnClickListener(this);
        iv_membership_center_top_vip1.setOnClickListener(this);
        tvPayNow.setOnClickListener(this);
        iv_membership_center_top_vip2.setOnClickListener(this);
        iv_membership_center_top_vip3.setOnClickListener(this);
        iv_membership_center_top_vip4.setOnClickListener(this);
        iv_membership_center_preferred1.setOnClickListener(this);
        iv_membership_center_preferred2.setOnClickListener(this);
        ivCallPackage.setOnClickListener(this);
        headerView.findViewById(R.id.ll_membership_center_top_vip).setOnClickListener(this);
        headerView.findViewById(R.id.ll_membership_center_preferred).setOnClickListener(this);
        SetHeightUtils.setHeight(mActivity, 0.38, 20, banner);

        //显示加载框
        llLoading.showLoading();
        getHomeData();//获取首页数据
        //曝光埋点
        new ExposureTracker().track(rv, getContext(), "首页");
        //引导用户开启通知
        if (notifyGuideCount < 3 && !NotifyManagerUtils.isNotifyEnabled(getContext()) && CommonUtils.isTimeOld(getActivity())) {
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
        // Runs after the first request starts, independent of its result; the new-shop dialog
        // depends only on a stored flag.
        setHomePoppup();
    }

    @Override
    public boolean onBackPressed() {
        // True means GSYVideoManager consumed the back press and the host should not handle it
        // further.
        if (GSYVideoManager.backFromWindowFull(mActivity)) {
            return true;
        }
        return false;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initData, because initData uses the bound fields such as
        // llPhone, rv and llLoading at once.
        ButterKnife.bind(this, view = inflater.inflate(R.layout.fragment_home_shen_che, container, false));
        initData();
        return view;
    }

    //获取首页数据
    public final void getHomeData() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        String id = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        new HomeDataUtils().getHomeShopData(mActivity, key, type, id, new HomeDataCallback2() {
            @Override
            public void error(String msg) {
                // An empty or null message skips the toast but still shows the error view.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToastLong(mActivity, msg);
                }
                // Checks for null before touching the bound LoadingLayout.
                if (llLoading != null) {
                    llLoading.showError(() -> getHomeData());
                }
            }

            @Override
            public void success(DriverHomeModel homeModel, AdvertisModel advertModel, HomeShopDataModel shopDatModel) {
                // All three models are stored before updataView, which reads shopData, and before
                // the banner code, which reads advertisData.
                driverHomeData = homeModel;
                advertisData = advertModel;
                shopData = shopDatModel;
                //刷新界面
                updataView();
                //首页轮播图
                if (driverHomeData.getData().getAdvert() != null) {
                    advertList = driverHomeData.getData().getAdvert();
                    //活动相关
                    activeBlockList = driverHomeData.getData().getActiveBlock();
                    // removeAll with the list itself as argument empties it, so each load starts
                    // from zero items.
                    bannerList.removeAll(bannerList);
                    // Home adverts get the fixed CDN prefix before their image path, while
                    // AdvertisModel images are added as given. Example: 3 home adverts and 2 ads
                    // give 5 items, positions 0 to 2 home and 3 to 4 ads.
                    for (DriverHomeModel.DataBean.AdvertBean bean : advertList) {
                        bannerList.add(new HomeBannerModel("http://cdn.example/" + bean.getImage(), 0));
                    }
                    if (advertisData != null && advertisData.getData() != null && advertisData.getData().size() > 0) {
                        for (AdvertisModel.DataBean advert : advertisData.getData()) {
                            bannerList.add(new HomeBannerModel(advert.getImage(), 0));
                        }
                        //有视频广告时，每天最多弹出一次
                        for (AdvertisModel.DataBean dataBean : advertisData.getData()) {
                            if (dataBean.getActionType() != 2) {
                                continue;
                            }
                            long shootTime = SharedPreferencesUtils.getInstances(mActivity).getLong("shootTime");
                            if (System.currentTimeMillis() - shootTime > 86400000L) {
                                SharedPreferencesUtils.getInstances(mActivity).putLong("shootTime", System.currentTimeMillis());
                                mActivity.startActivity(new Intent(mActivity, MainDialogActivity.class));
                            }
                            hasVideoAd = true;
                            break;
                        }
                        hasVideoAd = false;
                    }
                    // Each load installs a new ImageAdapter over the rebuilt list, along with a
                    // new indicator and a new click listener.
                    banner.setAdapter(new ImageAdapter(bannerList));
                    banner.setIndicator(new RectangleIndicator(mActivity));
                    banner.setIndicatorRadius(2);
                    banner.setIndicatorGravity(1);
                    //banner点击事件
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // A position past the last home advert is an AdvertisModel item, and
                            // index is its offset. Example: 3 home adverts and position 4 give
                            // index 1, the second ad.
                            if (position > advertList.size() - 1) {
                                int index = position - advertList.size();
                                // Action types map to fixed destinations. Type 15 loads the
                                // second-car list through getVipTopSecondCarList, and 17 launches
                                // SynoLinAddStepTwoActivity from this fragment. An unlisted
                                // type opens WebActivity, and is tracked, only when its url is
                                // non-empty.
                                if (advertisData.getData().get(index).getActionType() == 2) {
                                    // Type 2 opens the video activity, sends the click event, then
                                    // posts the coin request in getShootVideo; each branch that
                                    // navigates sends the same MyStore_Banner_Click event with the
                                    // ad's id.
                                    mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                    //请求金币
                                    getShootVideo();
                                } else if (advertisData.getData().get(index).getActionType() == 3) {
                                    // Type 3 opens WebPullNewActivity only when the url is
                                    // non-null, but it sends the click event either way.
                                    if (advertisData.getData().get(index).getUrl() != null) {
                                        Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                        intent.putExtra("url", advertisData.getData().get(index).getUrl());
                                        startActivity(intent);
                                    }
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 4) {
                                    Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 5) {
                                    Intent intent = new Intent(mActivity, PartnerMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 6) {
                                    Intent intent = new Intent(mActivity, ShopOptimizationActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 9) {
                                    Intent intent = new Intent(mActivity, FindPairtsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 10) {
                                    //维修
                                    Intent intent = new Intent(mActivity, FindRepairThreeActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 11) {
                                    //补胎
                                    Intent intent = new Intent(mActivity, FindTyreRepairActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 12) {
                                    Intent intent = new Intent(mActivity, FindShenCheActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 13) {
                                    //加油
                                    Intent intent = new Intent(mActivity, FindRefuelActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 14) {
                                    //吊车
                                    Intent intent = new Intent(mActivity, FindCraneActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 15) {
                                    getVipTopSecondCarList();
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 16) {
                                    Intent intent = new Intent(mActivity, NewRecruitActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 17) {
                                    SynoLinAddStepTwoActivity.launchFromFragment(getThis(), "TruckDeal_Register_Click");
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else {
                                    //链接不为空时，展示webView
                                    if (!TextUtils.isEmpty(advertisData.getData().get(index).getUrl())) {
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertisData.getData().get(index).getUrl());
                                        startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                    }
                                }
                            } else {
                                //分享类型，1是邀请好友
                                if (advertList.get(position).getType() == 1) {
                                    Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertList.get(position).get_id());
                                } else if (advertList.get(position).getType() == 6) {
                                    return;
                                } else if (advertList.get(position).getType() == 3) {
                                    //视频web
                                    Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                    // Video frame, video url and title are each added only when
                                    // non-null, so the receiving page can find a missing extra.
                                    if (advertList.get(position).getFirstFrame() != null) {
                                        intent.putExtra("videoImg", advertList.get(position).getFirstFrame());
                                    }
                                    if (advertList.get(position).getVideoUrl() != null) {
                                        intent.putExtra("videoUrl", advertList.get(position).getVideoUrl());
                                    }
                                    // Joining with an empty string turns a null url into the text
                                    // null, so this extra is present even when the advert has no
                                    // url.
                                    intent.putExtra("url", "" + advertList.get(position).getUrl());
                                    if (advertList.get(position).getArticleTitle() != null) {
                                        intent.putExtra("title", advertList.get(position).getArticleTitle());
                                    }
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertList.get(position).get_id());
                                } else {
                                    //记录广告访问
                                    advertRecord(advertList.get(position).get_id());
                                    Intent intent = new Intent(mActivity, WebActivity.class);
                                    intent.putExtra("url", advertList.get(position).getUrl());
                                    intent.putExtra("title", "广告");
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertList.get(position).get_id());
                                }
                            }
                        }
                    });
                    // Starts autoplay once adapter, indicator and listener are set.
                    banner.start();
                }
                //二手车列表
                truckSellList = driverHomeData.getData().getTruckSellInfoList();
                headerAdapter = new SecondHeaderAdapter(truckSellList, mActivity);
                headerAdapter.setHeaderView(headerView);
                rv.setAdapter(headerAdapter);
                //上滑隐藏卡片，下滑显示卡片
                rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                    @Override
                    public void getDistance(int x, int y) {
                        if (y > 0) {
                            if (cardVisible) {
                                cardVisible = false;
                                hideCard();
                            }
                        }
                        if (y < 0) {
                            if (!cardVisible) {
                                cardVisible = true;
                                showCard();
                            }
                        }
                    }

                    @Override
                    public void getDistance(int y) {
                    }
                });
                // Shown only after the adapter and banner are in place, so the page appears in its
                // loaded state.
                llLoading.showContent();
            }
        });
    }

    //下拉刷新首页数据
    public final void refreshHome() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        String id = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        new HomeDataUtils().getHomeShopData(mActivity, key, type, id, new HomeDataCallback2() {
            @Override
            public void error(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToastLong(mActivity, msg);
                }
                // Stops the spinner on failure; the screen keeps the data it had.
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void success(DriverHomeModel homeModel, AdvertisModel advertModel, HomeShopDataModel shopDatModel) {
                driverHomeData = homeModel;
                advertisData = advertModel;
                shopData = shopDatModel;
                updataView();
                // Spinner stops right after the header redraw and before the banner is rebuilt.
                dwRefreshLayout.setRefresh(false);
                if (driverHomeData.getData().getAdvert() != null) {
                    advertList = driverHomeData.getData().getAdvert();
                    activeBlockList = driverHomeData.getData().getActiveBlock();
                    bannerList.removeAll(bannerList);
                    for (DriverHomeModel.DataBean.AdvertBean bean : advertList) {
                        bannerList.add(new HomeBannerModel("http://cdn.example/" + bean.getImage(), 0));
                    }
                    if (advertisData != null && advertisData.getData() != null && advertisData.getData().size() > 0) {
                        for (AdvertisModel.DataBean advert : advertisData.getData()) {
                            bannerList.add(new HomeBannerModel(advert.getImage(), 0));
                        }
                        for (AdvertisModel.DataBean dataBean : advertisData.getData()) {
                            if (dataBean.getActionType() == 2) {
                                hasVideoAd = true;
                                break;
                            }
                        }
                        hasVideoAd = false;
                    }
                    banner.setAdapter(new ImageAdapter(bannerList));
                    banner.setIndicator(new RectangleIndicator(mActivity));
                    banner.setIndicatorRadius(2);
                    banner.setIndicatorGravity(1);
                    // Same dispatch as the listener in getHomeData; a change to either one needs
                    // the same change in the other for both load paths to behave alike.
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Same split as the first load. Example: 2 home adverts and position 2
                            // give index 0, the first ad.
                            if (position > advertList.size() - 1) {
                                int index = position - advertList.size();
                                if (advertisData.getData().get(index).getActionType() == 2) {
                                    mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                    //请求金币
                                    getShootVideo();
                                } else if (advertisData.getData().get(index).getActionType() == 3) {
                                    if (advertisData.getData().get(index).getUrl() != null) {
                                        Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                        intent.putExtra("url", advertisData.getData().get(index).getUrl());
                                        startActivity(intent);
                                    }
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 4) {
                                    Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 5) {
                                    Intent intent = new Intent(mActivity, PartnerMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 6) {
                                    Intent intent = new Intent(mActivity, ShopOptimizationActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 9) {
                                    Intent intent = new Intent(mActivity, FindPairtsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 10) {
                                    //维修
                                    Intent intent = new Intent(mActivity, FindRepairThreeActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 11) {
                                    //补胎
                                    Intent intent = new Intent(mActivity, FindTyreRepairActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 12) {
                                    Intent intent = new Intent(mActivity, FindShenCheActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 13) {
                                    //加油
                                    Intent intent = new Intent(mActivity, FindRefuelActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 14) {
                                    //吊车
                                    Intent intent = new Intent(mActivity, FindCraneActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 15) {
                                    getVipTopSecondCarList();
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 16) {
                                    Intent intent = new Intent(mActivity, NewRecruitActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else if (advertisData.getData().get(index).getActionType() == 17) {
                                    SynoLinAddStepTwoActivity.launchFromFragment(getThis(), "TruckDeal_Register_Click");
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                } else {
                                    //链接不为空时，展示webView
                                    if (!TextUtils.isEmpty(advertisData.getData().get(index).getUrl())) {
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertisData.getData().get(index).getUrl());
                                        startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertisData.getData().get(index).get_id());
                                    }
                                }
                            } else {
                                //分享类型，1是邀请好友
                                if (advertList.get(position).getType() == 1) {
                                    Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertList.get(position).get_id());
                                } else if (advertList.get(position).getType() == 6) {
                                    return;
                                } else if (advertList.get(position).getType() == 3) {
                                    //视频web
                                    Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                    if (advertList.get(position).getFirstFrame() != null) {
                                        intent.putExtra("videoImg", advertList.get(position).getFirstFrame());
                                    }
                                    if (advertList.get(position).getVideoUrl() != null) {
                                        intent.putExtra("videoUrl", advertList.get(position).getVideoUrl());
                                    }
                                    intent.putExtra("url", "" + advertList.get(position).getUrl());
                                    if (advertList.get(position).getArticleTitle() != null) {
                                        intent.putExtra("title", advertList.get(position).getArticleTitle());
                                    }
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertList.get(position).get_id());
                                } else {
                                    //记录广告访问
                                    advertRecord(advertList.get(position).get_id());
                                    Intent intent = new Intent(mActivity, WebActivity.class);
                                    intent.putExtra("url", advertList.get(position).getUrl());
                                    intent.putExtra("title", "广告");
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertList.get(position).get_id());
                                }
                            }
                        }
                    });
                    banner.start();
                }
                //刷新二手车列表
                truckSellList.removeAll(truckSellList);
                truckSellList.addAll(driverHomeData.getData().getTruckSellInfoList());
                headerAdapter.notifyDataSetChanged();
            }
        });
    }

    //请求金币
    public final void getShootVideo() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post().url(IP.SHOOTJ1)
                    .addParams("key", key)
                    .build().execute(new ResultResCallBack<GoldNumberModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(GoldNumberModel response, int id) {

                }
            });
        }
    }

    //根据店铺数据刷新头部
    public final void updataView() {
        if (shopData == null || shopData.getData() == null) {
            return;
        }
        // Popups are queued on every call, so each reload or resume that reaches this line shows
        // the entries still flagged for popup again.
        showPopupDialogs();
        // Shop id and a fixed merchant-type string go to preferences on every redraw, for other
        // screens to read.
        SharedPreferencesUtils.getInstances(getContext()).put("shopid", shopData.getData().get_id());
        SharedPreferencesUtils.getInstances(getContext()).put("merchant_type", "补胎商家");
        // Built on the first call only and reused by every image load below.
        if (options == null) {
            options = new RequestOptions().placeholder(R.drawable.moren_zfx).error(R.drawable.moren_zfx).transform(new CenterCropRoundCornerTransform(10));
        }
        tvEditShop.setOnClickListener(this);
        rlOpenShop.setOnClickListener(this);
        // An empty name, contact or address keeps the label with no value after it, so the old
        // text is always replaced.
        if (!TextUtils.isEmpty(shopData.getData().getCompanyName())) {
            shopName.setText("店铺名称：" + shopData.getData().getCompanyName());
        } else {
            shopName.setText("店铺名称：");
        }
        if (!TextUtils.isEmpty(shopData.getData().getContacts())) {
            shopNameMaster.setText("店主姓名：" + shopData.getData().getContacts());
        } else {
            shopNameMaster.setText("店主姓名：");
        }
        if (!TextUtils.isEmpty(shopData.getData().getAddress())) {
            shopAddress.setText("店铺地址：" + shopData.getData().getAddress());
        } else {
            shopAddress.setText("店铺地址：");
        }

        //取第一张店铺图片展示
        if (!TextUtils.isEmpty(shopData.getData().getImages())) {
            String[] shopImages = shopData.getData().getImages().split(",");
            Glide.with(mActivity).load(IP.IP_IMAGE + shopImages[0]).apply(options).into(shopImage);
        }
        // Plain, orange and not clickable by default; only the open-shop branch below underlines
        // it and makes it open call records.
        shopNumber.setText("您总共接到的电话数：" + shopData.getData().getReceiveCount() + "个");
        shopNumber.setTextColor(Color.parseColor("#F08500"));
        shopNumber.setOnClickListener(null);
        // Countdown state needs globalStatus 1, orderStatus 1 and a non-empty timeStr;
        // globalStatus 1 without the other two falls through to the last branch.
        if (shopData.getData().getGlobalStatus() == 1 && shopData.getData().getOrderStatus() == 1
                && !TextUtils.isEmpty(shopData.getData().getTimeStr())) {
            if (!endorsementList.isEmpty()) {
                endorsementList.clear();
            }
            endorsementList.add("优先曝光+无限接听+官方认证众多特权！");
            endorsementList.add("点击开通，劲享众多特权，接近更多客户");
            endorsementNewText.startPlay(endorsementList);
            llOpenEndorsemenVip1.setVisibility(View.GONE);
            llPhoneUsage.setVisibility(View.VISIBLE);
            rlOpenEndorsemenVip.setVisibility(View.GONE);
            rlPullNewBg.setVisibility(View.GONE);
            // Any running countdown is cancelled before a new one starts, since this method runs
            // on every reload.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            llCloseCountdown.setVisibility(View.VISIBLE);
            //关店倒计时，结束后刷新首页
            if (shopData.getData().getTimeSecond() > 0L) {
                timer = new CountDownTimer(1000L * shopData.getData().getTimeSecond(), 1000L) {
                    @Override
                    public void onFinish() {
                        refreshHome();
                        if (timer != null) {
                            timer.cancel();
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_endorsement_status.setText("即将关店在" + TimeUtils2.formatDuration(millisUntilFinished));
                    }
                }.start();
            }
            // The phone-usage bar shows as full: text, 100 percent and the red progress drawable.
            recoveTxt.setText("已达上限，司机将无法联系您");
            tvPayNow.setVisibility(View.VISIBLE);
            recoveNum.setText("100%");
            //进度条
            progressBar.setProgress(100);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color_red));
            tv_day_number.setVisibility(View.VISIBLE);
            special_dutyTxt.setText("您是普通商家");
            tvEditShop.setText("修改店铺");
            tvEditShop.setBackgroundResource(R.drawable.btn_home_shop_one);
            iv_open_shop.setVisibility(View.GONE);
            iv_share_shop_pen.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                String[] shopImages = shopData.getData().getImages().split(",");
                Glide.with(mActivity).load(IP.IP_IMAGE + shopImages[0]).apply(options).into(shopImage);
            }
        } else if (shopData.getData().getGlobalStatus() == 3) {
            if (!endorsementList.isEmpty()) {
                endorsementList.clear();
            }
            endorsementList.add("优先曝光+无限接听+官方认证众多特权！");
            endorsementList.add("点击开通，劲享众多特权，接近更多客户");
            endorsementNewText.startPlay(endorsementList);
            llOpenEndorsemenVip1.setVisibility(View.VISIBLE);
            rlOpenEndorsemenVip.setVisibility(View.GONE);
            rlOpenShop.setVisibility(View.VISIBLE);
            tv_day_number.setVisibility(View.GONE);
            llPhoneUsage.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                String[] shopImages = shopData.getData().getImages().split(",");
                Glide.with(mActivity).load(IP.IP_IMAGE + shopImages[0]).apply(options).into(shopImage);
            }
        } else if (shopData.getData().getGlobalStatus() == 2) {
            rlPullNewBg.setVisibility(View.GONE);
            llPhoneUsage.setVisibility(View.GONE);
            if (!endorsementList.isEmpty()) {
                endorsementList.clear();
            }
            endorsementList.add("优先曝光+无限接听+官方认证众多特权！");
            endorsementList.add("点击开通，劲享众多特权，接近更多客户");
            endorsementNewText.startPlay(endorsementList);
            rlOpenEndorsemenVip.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                String[] shopImages = shopData.getData().getImages().split(",");
                Glide.with(mActivity).load(IP.IP_IMAGE + shopImages[0]).apply(options).into(shopImage);
            }
            special_dutyTxt.setText("您是普通商家");
            //已欠费关店
            llPhoneUsage.setVisibility(View.VISIBLE);
            rlOpenEndorsemenVip.setVisibility(View.GONE);
            rlPullNewBg.setVisibility(View.VISIBLE);
            // Close time is passed as text to TimeUtils.getDateToShoot and shown with its reason.
            tvCloseTime.setText("店铺已于" + TimeUtils.getDateToShoot("" + shopData.getData().getCloseTime()) + "因欠费关闭");
            tvCloseTime.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the countdown row's space, so the layout does not shift when this
            // state replaces the countdown state.
            llCloseCountdown.setVisibility(View.INVISIBLE);
            recoveTxt.setText("已达上限，司机已无法联系您");
            tvPayNow.setVisibility(View.VISIBLE);
            recoveNum.setText("100%");
            //进度条
            progressBar.setProgress(100);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color_red));
            tv_day_number.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(shopData.getData().getImages())) {
                String[] shopImages = shopData.getData().getImages().split(",");
                Glide.with(mActivity).load(IP.IP_IMAGE + shopImages[0]).apply(options).into(shopImage);
            }
        } else {
            // Remaining cases: the shop switch follows workStatus, then exactly one membership
            // tier is drawn, checked in order partner, top plus preferred, top only, preferred
            // only, none.
            rlShopInfo.setVisibility(View.VISIBLE);
            rlPullNewBg.setVisibility(View.GONE);
            tvPayNow.setVisibility(View.GONE);
            llCloseCountdown.setVisibility(View.INVISIBLE);
            llOpenEndorsemenVip1.setVisibility(View.GONE);
            // workStatus 0 means open: edit button, underlined and clickable call count, tier
            // icons shown. Any other value shows the open-shop button and switch, and a grey call
            // count with no click.
            if (shopData.getData().getWorkStatus() == 0) {
                //营业中
                tvEditShop.setText("修改店铺");
                tvEditShop.setBackgroundResource(R.drawable.btn_home_shop_one);
                rlOpenShop.setVisibility(View.GONE);
                shopNumber.setText(Html.fromHtml("<u>您总共接到的电话数：" + shopData.getData().getReceiveCount() + "个</u>"));
                shopNumber.setTextColor(Color.parseColor("#F08500"));
                tv_day_number.setVisibility(View.VISIBLE);
                iv_open_shop.setVisibility(View.VISIBLE);
                iv_share_shop_pen.setVisibility(View.VISIBLE);
                // shopSwitch in preferences mirrors workStatus; queryCompanyData writes the same
                // key from its own response.
                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                shopNumber.setOnClickListener(this);
            } else {
                //已关店
                tvEditShop.setText("开启店铺");
                tvEditShop.setBackgroundResource(R.drawable.btn_home_shop_two);
                rlOpenShop.setVisibility(View.VISIBLE);
                shopNumber.setText("您总共接到的电话数：" + shopData.getData().getReceiveCount() + "个");
                shopNumber.setTextColor(Color.parseColor("#444444"));
                tv_day_number.setVisibility(View.GONE);
                iv_open_shop.setVisibility(View.GONE);
                iv_share_shop_pen.setVisibility(View.GONE);
                SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                shopNumber.setOnClickListener(null);
            }
            // Partner status is checked first, so a partner who also holds top or preferred flags
            // gets the partner header and the phone-usage bar stays hidden.
            if (shopData.getData().isVipCustomer()) {
                llPhoneUsage.setVisibility(View.GONE);
                rlShopInfo.setVisibility(View.VISIBLE);
                special_dutyTxt.setText("您是平台合伙人");
                iv_open_shop.setImageResource(R.drawable.icon_home_you);
                iv_open_shop.setVisibility(View.VISIBLE);
                iv_share_shop_pen.setImageResource(R.drawable.icon_home_zan);
                iv_share_shop_pen.setVisibility(View.VISIBLE);
            } else if (shopData.getData().isTopVip() && shopData.getData().isPreferred()) {
                rlOpenEndorsemenVip.setVisibility(View.VISIBLE);
                llPhoneUsage.setVisibility(View.GONE);
                rlShopInfo.setVisibility(View.VISIBLE);
                if (!endorsementList.isEmpty()) {
                    endorsementList.clear();
                }
                endorsementList.add("优先曝光+无限接听+官方认证特权劲享中！");
                endorsementList.add("客源积累！从良好的运营习惯开始！");
                endorsementNewText.startPlay(endorsementList);
                special_dutyTxt.setText("您是置顶商家 优选商家");
                iv_open_shop.setVisibility(View.VISIBLE);
                iv_share_shop_pen.setVisibility(View.VISIBLE);
                iv_open_shop.setImageResource(R.drawable.icon_home_you_new);
                iv_share_shop_pen.setImageResource(R.drawable.icon_home_zan_new);
                // End times are joined to an empty string and formatted by
                // TimeUtils.getDateToText.
                t_membership_center_top_vip_endtime.setText("到期时间: " + TimeUtils.getDateToText("" + shopData.getData().getTopVipEndTime()));
                t_membership_center_preferred_endtime.setText("到期时间: " + TimeUtils.getDateToText("" + shopData.getData().getPreferredEndTime()));
                t_membership_center_top_vip_endtime.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                t_membership_center_preferred_endtime.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                t_membership_center_top_vip.setText("去续费");
                t_membership_center_preferred.setText("去续费");
                iv_membership_center_top_vip1.setImageResource(R.mipmap.center_top_0187);
                iv_membership_center_top_vip2.setImageResource(R.mipmap.center_top_018f);
                iv_membership_center_top_vip3.setImageResource(R.mipmap.fragment_home_repair_018c);
                iv_membership_center_top_vip4.setImageResource(R.mipmap.center_top_0181);
                iv_membership_center_preferred1.setImageResource(R.mipmap.center_top_017f);
                iv_membership_center_preferred2.setImageResource(R.mipmap.center_top_018a);
            } else if (shopData.getData().isTopVip()) {
                rlOpenEndorsemenVip.setVisibility(View.VISIBLE);
                if (!endorsementList.isEmpty()) {
                    endorsementList.clear();
                }
                endorsementList.add("置顶特权劲享中！");
                endorsementList.add("客源积累！从良好的运营习惯开始！");
                endorsementNewText.startPlay(endorsementList);
                llPhoneUsage.setVisibility(View.GONE);
                rlShopInfo.setVisibility(View.VISIBLE);
                special_dutyTxt.setText("您是置顶商家");
                iv_open_shop.setImageResource(R.drawable.icon_home_zan_new);
                iv_share_shop_pen.setVisibility(View.GONE);
                t_membership_center_top_vip_endtime.setText("到期时间: " + TimeUtils.getDateToText("" + shopData.getData().getTopVipEndTime()));
                t_membership_center_preferred_endtime.setText("未开通");
                t_membership_center_top_vip_endtime.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                t_membership_center_preferred_endtime.setTextColor(getResources().getColor(R.color.car_member_0048));
                t_membership_center_top_vip.setText("去续费");
                t_membership_center_preferred.setText("去开通");
                iv_membership_center_top_vip1.setImageResource(R.mipmap.center_top_0187);
                iv_membership_center_top_vip2.setImageResource(R.mipmap.center_top_018f);
                iv_membership_center_top_vip3.setImageResource(R.mipmap.fragment_home_repair_018d);
                iv_membership_center_top_vip4.setImageResource(R.mipmap.fragment_home_repair_0182);
                iv_membership_center_preferred1.setImageResource(R.mipmap.fragment_home_repair_0180);
                iv_membership_center_preferred2.setImageResource(R.mipmap.fragment_home_repair_018b);
            } else if (shopData.getData().isPreferred()) {
                if (!endorsementList.isEmpty()) {
                    endorsementList.clear();
                }
                endorsementList.add("优选特权劲享中！");
                endorsementList.add("客源积累！从良好的运营习惯开始！");
                endorsementNewText.startPlay(endorsementList);
                rlOpenEndorsemenVip.setVisibility(View.VISIBLE);
                llPhoneUsage.setVisibility(View.GONE);
                rlShopInfo.setVisibility(View.VISIBLE);
                special_dutyTxt.setText("您是优选商家");
                iv_open_shop.setImageResource(R.drawable.icon_home_you_new);
                iv_share_shop_pen.setVisibility(View.INVISIBLE);
                t_membership_center_top_vip_endtime.setText("未开通");
                t_membership_center_preferred_endtime.setText("到期时间: " + TimeUtils.getDateToText("" + shopData.getData().getPreferredEndTime()));
                t_membership_center_top_vip_endtime.setTextColor(getResources().getColor(R.color.car_member_0048));
                t_membership_center_preferred_endtime.setTextColor(getResources().getColor(R.color.appraise_item_005f));
                t_membership_center_top_vip.setText("去开通");
                t_membership_center_preferred.setText("去续费");
                iv_membership_center_top_vip1.setImageResource(R.mipmap.center_top_0187);
                iv_membership_center_top_vip2.setImageResource(R.mipmap.fragment_home_repair_018c);
                iv_membership_center_top_vip3.setImageResource(R.mipmap.center_top_0181);
                iv_membership_center_top_vip4.setImageResource(R.mipmap.center_top_017f);
                iv_membership_center_preferred1.setImageResource(R.mipmap.center_top_018a);
                iv_membership_center_preferred2.setImageResource(R.mipmap.fragment_home_repair_0190);
            } else {
                if (!endorsementList.isEmpty()) {
                    endorsementList.clear();
                }
                endorsementList.add("优先曝光+无限接听+官方认证众多特权！");
                endorsementList.add("点击开通，劲享众多特权，接近更多客户");
                endorsementNewText.startPlay(endorsementList);
                t_membership_center_top_vip_endtime.setText("未开通");
                t_membership_center_preferred_endtime.setText("未开通");
                t_membership_center_top_vip.setText("去开通");
                t_membership_center_preferred.setText("去开通");
                t_membership_center_top_vip_endtime.setTextColor(getResources().getColor(R.color.car_member_0048));
                t_membership_center_preferred_endtime.setTextColor(getResources().getColor(R.color.car_member_0048));
                rlOpenEndorsemenVip.setVisibility(View.GONE);
                llPhoneUsage.setVisibility(View.VISIBLE);
                rlShopInfo.setVisibility(View.VISIBLE);
                iv_open_shop.setVisibility(View.INVISIBLE);
                iv_share_shop_pen.setVisibility(View.INVISIBLE);

                // Any positive end time, top or preferred, gives the converted-merchant text; only
                // when both are 0 is it the plain-merchant text.
                if (shopData.getData().getTopVipEndTime() > 0L && shopData.getData().getPreferredEndTime() > 0L) {
                    special_dutyTxt.setText("您已转为普通商家");
                } else if (shopData.getData().getTopVipEndTime() > 0L) {
                    special_dutyTxt.setText("您已转为普通商家");
                } else if (shopData.getData().getPreferredEndTime() > 0L) {
                    special_dutyTxt.setText("您已转为普通商家");
                } else {
                    special_dutyTxt.setText("您是普通商家");
                }

                // With a call package, used is number minus surplusNumber. Example: number 20 and
                // surplus 5 show 15 used of 20; percent 0.756 times 100 is cast to int, giving 75.
                if (shopData.getData().isCallPackage()) {
                    llPhoneUsage.setVisibility(View.VISIBLE);
                    recoveTxt.setText("注意电话包已抵扣" + (shopData.getData().getNumber() - shopData.getData().getSurplusNumber()) + "次,总共" + shopData.getData().getNumber() + "次");
                    recoveNum.setText((int) (shopData.getData().getPercent() * 100.0) + "%");
                    progressBar.setProgress((int) (shopData.getData().getPercent() * 100.0));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color));
                } else {
                    llPhoneUsage.setVisibility(View.VISIBLE);
                    //剩余次数
                    if (shopData.getData().getSurplusNumber() > 0) {
                        recoveTxt.setText("已预支10次电话接听次数,已使用" + (10 - shopData.getData().getSurplusNumber()) + "次");
                    }
                    recoveNum.setText((int) (shopData.getData().getPercent() * 100.0) + "%");
                    //进度条
                    progressBar.setProgress((int) (shopData.getData().getPercent() * 100.0));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_color));
                }
            }
        }
    }

    //获取我的二手车数量，一天内只请求一次
    public final void getSecondHandNum() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        long lastShowTopTime = SharedPreferencesUtils.getInstances(mActivity).getLong("homeNscTime");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (lastShowTopTime > 0L && System.currentTimeMillis() - lastShowTopTime < 86400000L) {
            return;
        }

        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post().url(IP.NSC_MY_NUMBER)
                    .addParams("key", key)
                    .build().execute(new ResultResCallBack<SecondCarNumberModel>() {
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

    //开启店铺
    public final void companyLoginStatus() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        // One DialogLoading is created on first use and kept in dialog, which queryCompanyData and
        // getVisitingCard reuse.
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }
        OkHttpResUtils
                .post()
                .url(IP.UPDATA_COMPANY_STATUS)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("workStatus", "0")
                .build().execute(new ResultResCallBack<UpdataCompanyStatusModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Dismisses before toasting; timeout and connection failures get fixed texts, and
                // other errors show the exception message.
                e.printStackTrace();
                dialog.dismiss();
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
                dialog.dismiss();
                if (response.getCode() == 0) {
                    // Updating the local model lets updataView draw the open state at once; the
                    // next getShopDatas or reload replaces it with server data.
                    shopData.getData().setWorkStatus(0);
                    updataView();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        String secondCar = "二手车";
        String source = "";
        switch (id) {
            case R.id.view_0e1:
            case R.id.btn_partner_detail:
            case R.id.btn_detail_alt:
                // Several ids share one case; the shown header registers only some of them with
                // this listener.
                mActivity.startActivity(new Intent(mActivity, ShopCallphonePackageActivity.class));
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
            case R.id.tv_edit_shop:
                queryCompanyData();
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
                queryCompanyData();
                break;
            // The card button is bound by ButterKnife; getVisitingCard needs a key and loaded
            // shopData to open the card page.
            case R.id.iv_card:
                getVisitingCard();
                break;
            // Tip text depends on the tier drawn by updataView: preferred without top vip shows
            // one text, any other state another. The same rule holds for the other icon cases
            // below.
            case R.id.iv_icon5:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showPrivilegeTip("店铺信誉担保");
                    break;
                }
                showPrivilegeTip("黄金称号背景");
                break;
            case R.id.fourth_icon:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showPrivilegeTip("黄金称号背景");
                    break;
                }
                showPrivilegeTip("专属优选标识");
                break;
            case R.id.first_icon:
                showPrivilegeTip("电话接听无限量");
                break;
            case R.id.view_3d3:
            case R.id.ll_recruit:
                startActivity(new Intent(mActivity, NewRecruitActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Recruit_Click", "click");
                break;
            // No break here: ll_second_car and tv_more fall through into the view_3da block, so
            // all three end by calling getVipTopSecondCarList and sending the TruckDeal event.
            case R.id.ll_second_car:
                source = "二手车";
            case R.id.tv_more:
                source = TextUtils.isEmpty(source) ? "更多二手车" : secondCar;
            case R.id.view_3da:
                {
                    source.equals("更多二手车");
                    getVipTopSecondCarList();
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_TruckDeal_Click", "click");
                    break;
                }
            case R.id.iv_icon6:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showPrivilegeTip("持续曝光中");
                    break;
                }
                showPrivilegeTip("店铺信誉担保");
                break;
            case R.id.third_icon:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showPrivilegeTip("专属优选标识");
                    break;
                }
                showPrivilegeTip("六大个性专属标签");
                break;
            case R.id.second_icon:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showPrivilegeTip("六大个性专属标签");
                    break;
                }
                showPrivilegeTip("持续曝光中");
                break;
            // Sign-in goes through RouterManager with a source text.
            case R.id.ll_ewm:
                RouterManager.startToDaySign(mActivity, "首页点击签到");
                break;
            case R.id.ll_phone:
                UmengTrackUtils.clickPageMobAgent(mActivity, "UserCustomerTelephoneFunction", "登录后首页点击客服电话");
                // A confirm dialog comes first; only Yes requests the call permission at runtime.
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        new RxPermissions(mActivity).requestEach("android.permission.CALL_PHONE").subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                // Permission is checked again before dialing; a value other than 0
                                // means not granted, so it returns without calling. Any exception
                                // when starting the call is caught and printed.
                                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                                try {
                                    if (ContextCompat.checkSelfPermission(mActivity, "android.permission.CALL_PHONE") != 0) {
                                        return;
                                    }
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Custserv_Click", "click");
                                    startActivity(callIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // 拒绝授权时提示
                                ToastUtils.showToastLong(mActivity, "请开启拨打电话权限，否则无法拨打电话");
                            }
                        });
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
            case R.id.ll_vip:
                openMemberCenter();
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Vip_Click", "click");
                break;
            // Only registered in updataView, so the shop switch does nothing before the shop data
            // arrives.
            case R.id.layout_work_switch:
                companyLoginStatus();
                break;
            // The label written by updataView decides the category: renew sends the shop's
            // preferred category, anything else sends 0. It opens the member center at row 1 with
            // type 11, using the same extras as openMemberCenter.
            case R.id.ll_membership_center_preferred:
            case R.id.t_membership_center_preferred:
                //续费时带上当前类目
                if (t_membership_center_preferred.getText().toString().trim().equals("去续费")) {
                    goodsCategory = shopData.getData().getGoodsCategoryPreferredType();
                } else {
                    goodsCategory = 0;
                }
                scrollPosition = 1;
                memberType = 11;
                startActivity(new Intent(mActivity, NewMemberCenterActivity.class)
                        .putExtra("scrollToPosition", scrollPosition)
                        .putExtra("category", goodsCategory).putExtra("fourzdyx", memberType)
                );
                break;
            // Same rule with the top-vip category and row 0, opened through openMemberCenter.
            case R.id.ll_membership_center_top_vip:
            case R.id.t_membership_center_top_vip:
                //续费时带上当前类目
                if (t_membership_center_top_vip.getText().toString().trim().equals("去续费")) {
                    goodsCategory = shopData.getData().getGoodsCategoryTopVipType();
                } else {
                    goodsCategory = 0;
                }
                scrollPosition = 0;
                memberType = 11;
                openMemberCenter();
                break;
            // Each of these ids opens the agreement page with homefragment set to 1.
            case R.id.tv_agreement_b:
            case R.id.tv_agreement_a:
            case R.id.iv_card_tag:
                {
                    Intent intent = new Intent(mActivity, DialogMoneyAgreeActivity.class);
                    intent.putExtra("homefragment", 1);
                    mActivity.startActivity(intent);
                    break;
                }
            // Opens the pay page only when the shop has a call-service order number.
            case R.id.tv_warning:
                openCallServicePay();
                break;
            // Registered only while the shop is open, in updataView's workStatus 0 branch; it
            // opens call records on their second tab, index 1.
            case R.id.shop_number:
                //电话记录列表
                mActivity.startActivity(new Intent(mActivity, CustomerPhoneRecordActivity.class).putExtra("current", 1));
                break;
            case R.id.tv_state:
                startActivity(new Intent(mActivity, ShopVipMainActivity.class));
                break;
            default:
                break;
        }
    }

    //查询店铺信息，跳转店铺信息页
    public final void queryCompanyData() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        //加载框
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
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
                .build().execute(new ResultResCallBack<CompanyMsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                dialog.dismiss();
            }

            @Override
            public void onResponse(CompanyMsgModel response, int id) {
                dialog.dismiss();
                // Needs code 0 and non-null data; workStatus 0 stores true, and any other value
                // stores false.
                if (response.getCode() == 0 && response.getData() != null) {
                    if (response.getData().getWorkStatus() == 0) {
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", false);
                    }
                    Intent intent = new Intent(mActivity, QiuShenMessageActivity.class);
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

    //查询未支付订单
    public final void getShipmentList() {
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
                    public void onResponse(OrderUnpaidModel response, int id) {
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

    //获取店铺名片
    public final void getVisitingCard() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
            // Non-cancelable only when this method is the one that creates the shared dialog; a
            // dialog created elsewhere keeps its own setting.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            dialog.show();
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
                .build().execute(new ResultResCallBack<VisitingCardModel>() {
            @Override
            public void onResponse(VisitingCardModel response, int id) {
                dialog.dismiss();
                if (response.getCode() == 0) {
                    Intent intent = new Intent(mActivity, ShopCardActivity.class);
                    intent.putExtra("qrcode", response.getData().getWxMiniQRCode());
                    intent.putExtra("data", response.getData());
                    // Reads shopData, so this click needs a successful home load first.
                    intent.putExtra("id", shopData.getData().get_id());
                    FragmentHomeShenChe.this.startActivity(intent);
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dialog.dismiss();
            }
        });
    }

    //有电话服务订单时，跳转支付页
    public final void openCallServicePay() {
        if (!TextUtils.isEmpty(shopData.getData().getCallServiceOrderNo())) {
            OkHttpResUtils
                    .post()
                    .url(IP.ORDER_DETAIL)
                    .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                    .addParams("orderNo", shopData.getData().getCallServiceOrderNo())
                    .build().execute(new ResultResCallBack<OrderDetailModel>() {
                @Override
                public void onResponse(OrderDetailModel response, int id) {
                    if (response.getCode() == 0 && response.getData() != null) {
                        mActivity.startActivity(new Intent(mActivity, RecommendPalyActivity.class)
                                .putExtra("orderNo", shopData.getData().getCallServiceOrderNo())
                                .putExtra("data", shopData)
                                .putExtra("price", response.getData().getAmount()));
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //更新店铺数据
        if (shopData != null) {
            getShopDatas();
        }
    }

    //刷新店铺数据
    public final void getShopDatas() {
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
                    public void onResponse(HomeShopDataModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            // The new model replaces the old one, so any local change made in
                            // companyLoginStatus is overwritten by server values.
                            shopData = response;
                            updataView();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    @Override
    public void onStart() {
        // The unpaid-order check runs on every start, including returns from other activities.
        super.onStart();
        getShipmentList();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onTick and onFinish from writing to views of a destroyed layout or
        // starting a refresh.
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //显示名片按钮
    public final void showCard() {
        if (linearLayoutParams == null) {
            linearLayoutParams = (ViewGroup.MarginLayoutParams) ivCard.getLayoutParams();
        }
        // Show and hide differ only in what: 1 here, 0 in hideCard. arg1 is 1 in both. Either
        // method caches ivCard's layout params on its first call. handler acts on neither, so the
        // card stays where the layout puts it.
        Message message = new Message();
        message.what = 1;
        message.arg1 = 1;
        handler.sendMessage(message);
    }

    //隐藏名片按钮
    public final void hideCard() {
        // Same as showCard with what set to 0.
        if (linearLayoutParams == null) {
            linearLayoutParams = (ViewGroup.MarginLayoutParams) ivCard.getLayoutParams();
        }
        Message message = new Message();
        message.what = 0;
        message.arg1 = 1;
        handler.sendMessage(message);
    }

    //特权说明，显示两秒
    public final void showPrivilegeTip(String tip) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        new CountDownTimer(2000L, 1000L) {
            @Override
            public void onFinish() {
                tvPrivilegeTip.setVisibility(View.GONE);
                cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tvPrivilegeTip.setText(tip);
                tvPrivilegeTip.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    //新店铺首次进入时弹框
    public final void setHomePoppup() {
        // Shows the new-shop dialog only when newShop is 1, then writes 2, so it appears once per
        // stored flag. Its open button goes to the member center with the current fields.
        if (SharedPreferencesUtils.getInstances(mActivity).getString("newShop") != null
                && SharedPreferencesUtils.getInstances(mActivity).getString("newShop").equals("1")) {
            NewShopNiuDialog newShopDialog = new NewShopNiuDialog(mActivity);
            newShopDialog.setNoOnclickListener("我知道了", () -> {

            });
            newShopDialog.setYesOnclickListener("去开通", () -> {
                openMemberCenter();
            });
            newShopDialog.show();
            SharedPreferencesUtils.getInstances(mActivity).putString("newShop", "2");
        }
    }

    //跳转会员中心
    public final void openMemberCenter() {
        // Reads the fields as they are at call time; callers set goodsCategory, scrollPosition and
        // memberType first when they want a specific row.
        startActivity(new Intent(getContext(), NewMemberCenterActivity.class)
                .putExtra("category", goodsCategory)
                .putExtra("scrollToPosition", scrollPosition)
                .putExtra("fourzdyx", memberType)
        );
    }

    /**
     * Shows one shop reminder chosen by type code; other codes do nothing. A closeTime of 0 uses
     * the day word 今 in the text, and any other value is inserted as its number, e.g. 3 gives 3.
     */
    public final void showShopDialog(int type, long closeTime, String closeName) {
        String time;
        if (closeTime == 0L) {
            time = "今";
        } else {
            time = "" + closeTime;
        }
        switch (type) {
            case 101:
                if (dialog2 != null && dialog2.isShowing()) {
                    dialog2.dismiss();
                }
                // A new dialog is built for each call; both buttons are set, and only the open
                // button does something.
                dialog2 = new NewShopNiuDialog(mActivity);
                dialog2.setNoOnclickListener("我知道了", () -> {

                });
                dialog2.setYesOnclickListener("去开通", () -> {
                    openMemberCenter();
                });
                dialog2.show();
                break;
            case 102:
                //置顶到期
                if (dialog3 != null && dialog3.isShowing()) {
                    dialog3.dismiss();
                }
                // Expiry reminder for the top-vip product: renew sets the top-vip category but
                // leaves scrollPosition as it was, then opens the member center.
                dialog3 = new NewShopHomeDialog(mActivity, 2, "您购买的（" + closeName + "）将在" + time + "日内到期。届时，您将失去相应尊享特权,请及时续费。", "", 0L);
                dialog3.setYesOnclickListener("去续费", () -> {
                    goodsCategory = shopData.getData().getGoodsCategoryTopVipType();
                    openMemberCenter();
                });
                dialog3.show();
                break;
            case 103:
                //优选到期
                if (dialog3 != null && dialog3.isShowing()) {
                    dialog3.dismiss();
                }
                // Preferred expiry also sets scrollPosition to 1, so the member center opens at
                // the preferred row.
                dialog3 = new NewShopHomeDialog(mActivity, 3, "您购买的（" + closeName + "）将在" + time + "日内到期。届时，您将失去相应尊享特权,请及时续费。\n\n", "", 0L);
                dialog3.setYesOnclickListener("去续费", () -> {
                    goodsCategory = shopData.getData().getGoodsCategoryPreferredType();
                    scrollPosition = 1;
                    openMemberCenter();
                });
                dialog3.show();
                break;
            case 104:
                //预支电话已用尽
                if (dialog3 != null && dialog3.isShowing()) {
                    dialog3.dismiss();
                }
                // Passes timeSecond converted to milliseconds to the dialog; renewing here goes to
                // the call-service pay flow, not the member center.
                dialog3 = new NewShopHomeDialog(mActivity, 4, "您的预支电话次数已用尽，为了不影响您的店铺生意，请及时开通服务。\n\n", "", shopData.getData().getTimeSecond() * 1000L);
                dialog3.setYesOnclickListener("去续费", () -> {
                    openCallServicePay();
                });
                dialog3.show();
                break;
            case 105:
                if (dialog3 != null && dialog3.isShowing()) {
                    dialog3.dismiss();
                }
                dialog3 = new NewShopHomeDialog(mActivity, 5, "您的预支电话次数已用尽，为了不影响您的店铺生意，请及时开通服务。\n\n", "", shopData.getData().getTimeSecond() * 1000L);
                dialog3.setYesOnclickListener("去开通", () -> {
                    openCallServicePay();
                });
                dialog3.show();
                break;
            case 106:
                //店铺已关闭
                if (dialog3 != null && dialog3.isShowing()) {
                    dialog3.dismiss();
                }
                // The second text reuses the formatted close time from shopData.
                dialog3 = new NewShopHomeDialog(mActivity, 7, "您的店铺已关闭，司机无法搜索并拨打您的店铺电话，请及时开通服务，继续营业。\n", "店铺已于" + TimeUtils.getDateToShoot("" + shopData.getData().getCloseTime()) + "因欠费关闭", 0L);
                dialog3.setYesOnclickListener("去开通", () -> {
                    openCallServicePay();
                });
                dialog3.show();
                break;
            case 107:
                //新商家免单
                if (dialog3 != null && dialog3.isShowing()) {
                    dialog3.dismiss();
                }
                // Uses the free-order time and the close time from shopData; the open button goes
                // to the member center.
                dialog3 = new NewShopHomeDialog(mActivity, 6, "为了扶持新商家入驻,已为您免除" + shopData.getData().getFreeOrderTime() + "的10次电话包服务。为了您的店铺获得更多客源和商机,您可点击下方按钮去开通服务。\n", "店铺已于" + TimeUtils.getDateToShoot("" + shopData.getData().getCloseTime()) + "因欠费关闭", 0L);
                dialog3.setYesOnclickListener("去开通", () -> {
                    openMemberCenter();
                });
                dialog3.show();
                break;
            default:
                break;
        }
    }


    //依次显示需要弹出的店铺提示
    public final void showPopupDialogs() {
        if (shopData.getData().getPopupInfoList() == null || shopData.getData().getPopupInfoList().isEmpty()) {
            return;
        }
        String goodName = "";
        for (int i = 0; i < shopData.getData().getPopupInfoList().size(); i++) {
            //判断是否为展示状态
            if (shopData.getData().getPopupInfoList().get(i).isPopoup()) {
                // The null check and TextUtils.isEmpty overlap; either way an empty name keeps the
                // previous value.
                if (shopData.getData().getPopupInfoList().get(i).getName() != null && !TextUtils.isEmpty(shopData.getData().getPopupInfoList().get(i).getName())) {
                    goodName = shopData.getData().getPopupInfoList().get(i).getName();
                }
                // Each flagged entry calls showShopDialog, which dismisses a still-showing dialog
                // of the same field before showing its own.
                showShopDialog(shopData.getData().getPopupInfoList().get(i).getType(), shopData.getData().getPopupInfoList().get(i).getCloseTime(), goodName);
            }
        }
    }

}
