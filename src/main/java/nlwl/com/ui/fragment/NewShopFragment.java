/*
 * Builds a merchant home screen. onCreateView binds views and calls initData, which routes each
 * registered tap to onClick, starts the combined home request through HomeDataUtils and schedules
 * the job-popup check. A successful reply stores driverHome, advertis and shopData.
 * updateShopViews then redraws the shop card, status hints, service grid and weekly stats, and the
 * banner is rebuilt from two ad lists. shopData is the state most handlers read, so taps that
 * dereference it assume a load has finished; loadShopHome refreshes it on resume and after a
 * work-status change. Card and QR flows fetch the visiting card first, then open a card page, a
 * share dialog, or a QR image handled by ShopQrCodeCallback.
 */
package nlwl.com.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.time.TimeUtils2;

import app.api.NetworkErrorCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.bumptech.glide.request.RequestOptions;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import listener.ConfirmDialogListener;
import callback.HomeDataCallback2;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.FindCraneActivity;
import nlwl.com.ui.activity.FindPairtsActivity;
import nlwl.com.ui.activity.FindRefuelActivity;
import nlwl.com.ui.activity.FindRepairThreeActivity;
import nlwl.com.ui.activity.FindShenCheActivity;
import nlwl.com.ui.activity.FindTyreRepairActivity;
import nlwl.com.ui.activity.UpdateMessageComprehensiveActivity;
import nlwl.com.ui.activity.UpdateMessageCraneActivity;
import nlwl.com.ui.activity.UpdateMessagePairtsActivity;
import nlwl.com.ui.activity.UpdateMessageRefuelTwoActivity;
import nlwl.com.ui.activity.UpdateMessageRepairActivity;
import nlwl.com.ui.activity.UpdateMessageShenCheActivity;
import nlwl.com.ui.activity.UpdateMessageTyreRepairActivity;
import nlwl.com.ui.activity.WebActivity;
import nlwl.com.ui.activity.WebPullNewActivity;
import nlwl.com.ui.activity.invite.InviteFriendsActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.CallRecordInActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.NewShopDetailActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ServiecRegulaActivity;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.NewRecruitActivity;
import nlwl.com.ui.activity.order.OrderCallPhoneDetailActivity;
import nlwl.com.ui.activity.partner.PartnerMainActivity;
import nlwl.com.ui.activity.shootactivities.ActivitiesVideoActivity;
import nlwl.com.ui.activity.shop_vip.ShopOptimizationActivity;
import nlwl.com.ui.activity.shop_vip.ShopVipMainActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendEssayWebActivity;
import nlwl.com.ui.activity.visitingcard.ShopCardActivity;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.GoldNumberModel;
import nlwl.com.ui.model.HomeBannerModel;
import nlwl.com.ui.model.HomeShopDataModel;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.model.OrderUnpaidModel;
import nlwl.com.ui.model.SaveShareResponse;
import nlwl.com.ui.model.ServiceItem;
import nlwl.com.ui.model.UpdataCompanyStatusModel;
import nlwl.com.ui.model.VisitingCardModel;
import nlwl.com.ui.model.WeekResponse;
import nlwl.com.ui.synolin.activity.SynoLinAddStepTwoActivity;
import nlwl.com.ui.recruit.activity.AddUpdateThreeRecruitDriverActivity;
import nlwl.com.ui.recruit.activity.AddUpdateThreeRecruitRepairActivity;
import nlwl.com.ui.recruit.activity.AddUpdateThreeSeekJobDriverActivity;
import nlwl.com.ui.recruit.activity.AddUpdateThreeSeekJobRepairActivity;
import nlwl.com.ui.shoppingmall.niudev.adapter.ServiceItemAdapter;
import nlwl.com.ui.shoppingmall.niudev.adapter.WeekItemAdapter;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.HomeDataUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageAdapter;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.NotifyManagerUtils;
import nlwl.com.ui.utils.RouterManager;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.shareNew.NewShareUtilsDialog;

import okhttp3.Call;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;
/**
 * 功能描述: 新-商家-首页
 */

public class NewShopFragment extends BaseFragment implements View.OnClickListener, WeekItemAdapter.HintClickListener, ServiceItemAdapter.AdapterContext {

    /**
     * Layout root from onCreateView. initData finds banner, ll_ewm and ll_phone through it, so it
     * must be set before initData runs.
     */
    private View rootView;

    /**
     * These three are replaced together by each successful loadHomeData, and shopData is also
     * replaced by loadShopHome. driverHome supplies the first banner group and advertis the
     * second. shopData drives updateShopViews and most click branches.
     */
    private DriverHomeModel driverHome;
    private AdvertisModel advertis;
    private HomeShopDataModel shopData;

    /**
     * Built on first use with a placeholder and error drawable plus a round-corner center crop of
     * 10, then reused for the shop image. initData and updateShopViews each create it only while
     * it is still null.
     */
    private RequestOptions imageOptions = null;

    @BindView(R.id.tv_yj_call_number)
    TextView tv_yj_call_number;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_hint_call)
    TextView tv_hint_call;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_shop_contact)
    TextView tv_shop_contact;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_state)
    TextView tv_shop_state;
    @BindView(R.id.tv_sh)
    TextView tv_sh;
    @BindView(R.id.tv_zd_state)
    TextView tv_zd_state;
    @BindView(R.id.tv_yx_state)
    TextView tv_yx_state;
    @BindView(R.id.tv_zd_xf)
    TextView tv_zd_xf;
    @BindView(R.id.tv_yx_xf)
    TextView tv_yx_xf;
    @BindView(R.id.tv_pho_hint)
    ImageView tv_pho_hint;
    @BindView(R.id.tv_dhf_ts)
    TextView tv_dhf_ts;
    @BindView(R.id.tv_shop_update_state)
    TextView tv_shop_update_state;
    @BindView(R.id.ll_jyzb)
    LinearLayout ll_jyzb;
    @BindView(R.id.tv_gz)
    TextView tv_gz;
    @BindView(R.id.rl_zd)
    RelativeLayout rl_zd;
    @BindView(R.id.rl_yx)
    RelativeLayout rl_yx;
    @BindView(R.id.tv_djxg)
    TextView tv_djxg;
    @BindView(R.id.ll_xtgb)
    LinearLayout ll_xtgb;
    @BindView(R.id.tv_hint_title)
    TextView tv_hint_title;
    @BindView(R.id.rl_close_hint)
    RelativeLayout rl_close_hint;
    @BindView(R.id.tv_new_qfei)
    TextView tv_new_qfei;
    @BindView(R.id.ll_bxtgb)
    LinearLayout ll_bxtgb;
    @BindView(R.id.tv_bgcs)
    TextView tv_bgcs;
    @BindView(R.id.tv_bgcs_count)
    TextView tv_bgcs_count;
    @BindView(R.id.tv_hddh)
    TextView tv_hddh;
    @BindView(R.id.tv_hddh_count)
    TextView tv_hddh_count;
    @BindView(R.id.tv_hdpf)
    TextView tv_hdpf;
    @BindView(R.id.tv_hdpf_count)
    TextView tv_hdpf_count;
    @BindView(R.id.tv_pm)
    TextView tv_pm;
    @BindView(R.id.tv_pm_count)
    TextView tv_pm_count;
    @BindView(R.id.iv_shop_img)
    ImageView iv_shop_img;
    @BindView(R.id.tv_percent_package)
    TextView tv_percent_package;
    @BindView(R.id.progress_bar_package)
    ProgressBar progress_bar_package;
    @BindView(R.id.ll_xyh_hint)
    LinearLayout ll_xyh_hint;
    @BindView(R.id.tv_zfdhf)
    TextView tv_zfdhf;
    @BindView(R.id.tv_yxxf)
    TextView tv_yxxf;
    @BindView(R.id.tv_zdxf)
    TextView tv_zdxf;
    @BindView(R.id.tv_gmhy)
    TextView tv_gmhy;
    @BindView(R.id.tv_gmdhb)
    TextView tv_gmdhb;
    @BindView(R.id.tv_wdhbcz)
    TextView tv_wdhbcz;
    @BindView(R.id.ll_wdhbcz)
    LinearLayout ll_wdhbcz;
    @BindView(R.id.tv_close_shop_time)
    TextView tv_close_shop_time;
    @BindView(R.id.ll_close_jjgb)
    LinearLayout ll_close_jjgb;
    @BindView(R.id.rl_dyz)
    RelativeLayout rl_dyz;
    /**
     * Holds the shop image list string. Only loadShopHome assigns it, and showWeekStats hands the
     * current value to each new WeekItemAdapter, so the adapter gets whatever was stored when the
     * weekly reply arrived.
     */
    public String shopImages = "";
    @BindView(R.id.rl_count)
    RelativeLayout rl_count;
    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R.id.rl_gz)
    RelativeLayout rl_gz;
    @BindView(R.id.tv_dhb)
    TextView tv_dhb;
    @BindView(R.id.iv_shop_icon1)
    ImageView iv_shop_icon1;
    @BindView(R.id.iv_shop_icon2)
    ImageView iv_shop_icon2;
    @BindView(R.id.iv_six)
    ImageView iv_six;
    @BindView(R.id.iv_five)
    ImageView iv_five;
    @BindView(R.id.iv_four)
    ImageView iv_four;
    @BindView(R.id.iv_there)
    ImageView iv_there;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.ll_zdyxfw)
    LinearLayout ll_zdyxfw;
    @BindView(R.id.ll_dpfw)
    LinearLayout ll_dpfw;
    @BindView(R.id.ll_zdfw)
    LinearLayout ll_zdfw;
    @BindView(R.id.ll_yxfw)
    LinearLayout ll_yxfw;
    @BindView(R.id.tv_tq_hint)
    TextView tv_tq_hint;
    @BindView(R.id.btn_n)
    Button btn_n;
    @BindView(R.id.btn_y)
    Button btn_y;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.iv_my_card)
    ImageView iv_my_card;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.rl_shop_detail)
    RelativeLayout rl_shop_detail;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.ll_ewm_new)
    LinearLayout ll_ewm_new;

    /**
     * The first banner group. Banner positions below its size index this list; positions from its
     * size upward index advertis data after subtracting that size.
     */
    private List<DriverHomeModel.DataBean.AdvertBean> advertBeans;
    /**
     * One list instance reused across loads. It is emptied and refilled on each successful home
     * reply, first-group ads first and then advertis ads, an order the banner click handler relies
     * on.
     */
    private List<HomeBannerModel> bannerModels = new ArrayList<>();
    /**
     * Found with findViewById in initData rather than bound by ButterKnife.
     */
    private Banner banner;

    /**
     * Holds at most one shop countdown. updateShopViews cancels and clears it before starting
     * another, and onDestroy cancels it so its onFinish cannot reload after the fragment is gone.
     */
    private CountDownTimer closeCountDown;
    /**
     * Read once from the "isOpen" preference when the fragment is constructed. initData offers the
     * notification-settings prompt only while this is below 3.
     */
    private int pullNewPromptCount;
    /**
     * Copied from shopData in updateShopViews. It picks the extra service-grid items in
     * setupServiceItems and the edit screen in openCompanyEditPage, and is sent as companyType.
     */
    private int userType;
    /**
     * Also the value toggleWorkStatus sends. updateShopViews sets it to 1 when the server reports
     * 1, and a tap on rl_dyz flips it to 0 just before the request.
     */
    private int workStatus = 0;//营业中0，打烊中1

    /**
     * Nothing in this class changes it, so the card analytics send "1" (0 + 1) and
     * ShopCardActivity receives page 0.
     */
    private int selectedCardPage = 0; //选中的名片
    @BindView(R.id.ll_ewm)
    LinearLayout ll_ewm;
    @BindView(R.id.tv_gdyy)
    TextView tv_gdyy;
    @BindView(R.id.ll_fb)
    RelativeLayout ll_fb;
    private boolean hasVideoAdvert;
    private RxPermissions permissionRequest;
    /**
     * Chooses which publish screen btn_y opens, using values 1 to 4. loadJobPopup overwrites the
     * default 1 with the server's job type; for any other value btn_y only hides the popup.
     */
    private int jobType = 1;
    private int tickCount;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Recreated in showWeekStats whenever the weekly reply carries hints.
     */
    private WeekItemAdapter weekAdapter;
    @BindView(R.id.rv_lab)
    RecyclerView rv_lab;
    /**
     * Recreated on every updateShopViews call, so the grid is rebuilt each time shop data arrives.
     */
    private ServiceItemAdapter serviceAdapter;
    @BindView(R.id.vb)
    View vb;


    /**
     * The preference is read at construction, so a later change to "isOpen" is seen only by a new
     * fragment instance.
     */
    public NewShopFragment() {
        pullNewPromptCount = SharedPreferencesUtils.getInstances(getContext()).getInt("isOpen");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * The order is inflate, bind, then initData. initData uses the bound views and starts the
     * first load, so binding must come first, and every recreation of the view starts another
     * load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_shop, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }


    /**
     * Runs once per created view. It registers this fragment as click listener for the card,
     * service, hint and shop views, sets up pull-to-refresh, shows the loading view and fires the
     * first load. It then may offer notification settings, wires the job-popup buttons, and
     * schedules loadJobPopup two seconds later.
     */
    private void initData() {
        banner = rootView.findViewById(R.id.banner);

        iv_my_card.setOnClickListener(this);

        // Glide loads a local mipmap into the card button, with the request tied to the host
        // activity.
        Glide.with(mActivity)
                .asDrawable()
                .load(R.mipmap.icon_my_card)
                .into(iv_my_card);

        tv_wdhbcz.setOnClickListener(this);
        tv_gmhy.setOnClickListener(this);
        tv_gmdhb.setOnClickListener(this);
        tv_yxxf.setOnClickListener(this);
        tv_zdxf.setOnClickListener(this);
        tv_zfdhf.setOnClickListener(this);
        rl_zd.setOnClickListener(this);
        rl_yx.setOnClickListener(this);
        tv_dhf_ts.setOnClickListener(this);
        tv_shop_update_state.setOnClickListener(this);
        iv_shop_img.setOnClickListener(this);
        rl_gz.setOnClickListener(this);
        rl_dyz.setOnClickListener(this);
        rl_shop_detail.setOnClickListener(this);

        iv_one.setOnClickListener(this);
        iv_two.setOnClickListener(this);
        iv_there.setOnClickListener(this);
        iv_four.setOnClickListener(this);
        iv_five.setOnClickListener(this);
        iv_six.setOnClickListener(this);


        tv_pho_hint.setOnClickListener(this);
        tv_gz.setOnClickListener(this);
        tv_yx_xf.setOnClickListener(this);
        tv_djxg.setOnClickListener(this);
        tv_phone_num.setOnClickListener(this);
        tv_zd_xf.setOnClickListener(this);


        // ll_ewm and ll_phone are also bound fields, so looking them up through rootView reaches
        // the same views. ll_ewm_new is wired alongside for the QR share.
        rootView.findViewById(R.id.ll_ewm).setOnClickListener(this);
        rootView.findViewById(R.id.ll_phone).setOnClickListener(this);
        ll_ewm_new.setOnClickListener(this);

        if (imageOptions == null) {
            imageOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_shop_img)
                    .error(R.drawable.ic_shop_img)
                    .transform(new CenterCropRoundCornerTransform(10));
        }
        // A pull calls loadHomeData("1"), which leaves the loading layout alone. Both the error
        // and success callbacks clear the refresh indicator.
        dwRefreshLayout.setLoadMoreEnabled(true);
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadHomeData("1");
            }

            @Override
            public void onLoadMore() {

            }

        });

        llLoading.showLoading();

        // "0" marks the first load; on success it closes the loading layout with llLoading.showContent().
        loadHomeData("0");

        // All three checks must pass: fewer than 3 prompts recorded, notifications disabled for
        // the app, and CommonUtils.isTimeOld true for the activity. Yes opens the app's
        // notification settings and No just closes the dialog.
        if (pullNewPromptCount < 3) {
            if (!NotifyManagerUtils.isNotifyEnabled(getContext())) {
                if (CommonUtils.isTimeOld(getActivity())) {
                    // 通知栏未打开就弹出通知栏窗口
                    DialogHintUtils.showAlertPullNewOpen(getContext(), new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            // 跳转打开通知栏页面
                            NotifyManagerUtils.openNotificationSettingsForApp(getContext());
                        }

                        @Override
                        public void No() {

                        }
                    });
                }
            }
        }

        //取消记账提示
        btn_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request always sends jobType "1", whatever job type the popup loaded.
                // The popup and its overlay vb are hidden at once, without waiting for the reply.
                deleteBookkeepingJob();
                ll_fb.setVisibility(View.GONE);
                vb.setVisibility(View.GONE);

                UmengTrackUtils.JobAlertClick(getActivity(), "首页", "取消");

            }
        });

        //去发布提示
        btn_y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_fb.setVisibility(View.GONE);
                vb.setVisibility(View.GONE);

                UmengTrackUtils.JobAlertClick(getActivity(), "首页", "去发布");

                // Maps jobType to a screen: 1 AddUpdateThreeRecruitDriverActivity, 2
                // AddUpdateThreeSeekJobDriverActivity, 3 AddUpdateThreeRecruitRepairActivity, 4
                // AddUpdateThreeSeekJobRepairActivity. The popup is already hidden, so for other
                // values the tap only closes it.
                if (jobType == 1) {
                    AddUpdateThreeRecruitDriverActivity.launch(getActivity());
                } else if (jobType == 2) {
                    AddUpdateThreeSeekJobDriverActivity.start(getActivity());
                } else if (jobType == 3) {
                    AddUpdateThreeRecruitRepairActivity.launch(getActivity());
                } else if (jobType == 4) {
                    AddUpdateThreeSeekJobRepairActivity.launch(getActivity());
                }
            }
        });

        //首页记账弹窗
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Handler is created inside a runnable that already runs on the UI thread, so
                // it binds to the main looper. loadJobPopup then runs there two seconds after the
                // first home request was sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadJobPopup();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Returning false lets the host activity handle back as usual.
     */
    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press; the decision rests entirely on GSYVideoManager.backFromWindowFull.
        if (GSYVideoManager.backFromWindowFull(mActivity)) {
            return true;
        }
        return false;
    }

    /**
     * One dispatcher for every view registered in initData. Many branches call shopData.getData()
     * without a null check, so those taps assume a home or shop load has already succeeded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //服务图标提示，只开通优选时图标顺序前移一位
            case R.id.iv_five:
                // The hint follows the icon images updateShopViews chose. For a shop that is
                // preferred but not top VIP, each label moves one icon earlier: "店铺信誉担保" belongs
                // to iv_six otherwise but to iv_five here, and iv_two's usual "持续曝光中" wraps round
                // to iv_six. This matches the image shift, where icon_service_bt sits on iv_five
                // when both services are active and on iv_four in the preferred-only branch.
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showTipHint("店铺信誉担保");
                } else {
                    showTipHint("黄金称号背景");
                }
                break;
            case R.id.iv_four:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showTipHint("黄金称号背景");
                } else {
                    showTipHint("专属优选标识");
                }
                break;
            //发名片
            case R.id.iv_my_card:
                // The analytics page number is selectedCardPage + 1 as text. openShopCard(1) then
                // fetches the card and opens ShopCardActivity.
                UmengTrackUtils.MyBusinessCardPageBtnClick(mActivity, "" + (selectedCardPage + 1), "我的名片", "发送名片");
                UmengTrackUtils.MyBusinessCardBtnClick(mActivity, "我的名片/发名片");
                openShopCard(1);
                break;
            case R.id.iv_one:
                showTipHint("电话接听无限量");
                break;
            case R.id.iv_six:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showTipHint("持续曝光中");
                } else {
                    showTipHint("店铺信誉担保");
                }
                break;
            case R.id.iv_there:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showTipHint("专属优选标识");
                } else {
                    showTipHint("六大个性专属标签");
                }
                break;
            case R.id.iv_two:
                if (shopData.getData().isPreferred() && !shopData.getData().isTopVip()) {
                    showTipHint("六大个性专属标签");
                } else {
                    showTipHint("持续曝光中");
                }
                break;
            //开始签到
            case R.id.ll_ewm:
                RouterManager.startToDaySign(mActivity, "首页点击签到");
                break;
            //二维码
            case R.id.ll_ewm_new:
                // shareVisitingCard(1) fetches the card and shows its QR dialog; that dialog's No
                // button opens the share dialog.
                UmengTrackUtils.emptyMobClickAgent(mActivity, "MerchantQRCodeBtnClick");
                shareVisitingCard(1);
                break;
            //客服电话
            case R.id.ll_phone:
                //客服电话功能入口点击
                UmengTrackUtils.clickPageMobAgent(mActivity, "UserCustomerTelephoneFunction", "登录后首页点击客服电话");
                // The call starts only after the user confirms the working-hours dialog and then
                // grants CALL_PHONE through RxPermissions. A denial only shows a toast.
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        RxPermissions permissionRequest = new RxPermissions(mActivity);
                        permissionRequest.requestEach(Manifest.permission.CALL_PHONE)
                                .subscribe((Consumer<Permission>) result -> {
                                    if (result.granted) {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                                        try {
                                            // ACTION_CALL needs CALL_PHONE, so this explicit check
                                            // ends the tap quietly if the permission is not in
                                            // place when the intent would start. Any exception
                                            // from startActivity is caught and printed.
                                            if (ContextCompat.checkSelfPermission(mActivity,
                                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }

                                            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Custserv_Click", "click");
                                            startActivity(intent);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        ToastUtils.showToastLong(mActivity,"请开启拨打电话权限，否则无法拨打电话");
                                    }
                                });
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
            //打烊中点击开启店铺
            case R.id.rl_dyz:
                // Acts only while the shop is closed (1). The field is flipped to 0 first because
                // toggleWorkStatus sends the field's value; when it is already 0 the tap does
                // nothing.
                if (workStatus == 1) {
                    workStatus = 0;
                    UmengTrackUtils.clickPageMobAgent(mActivity, "UserMerchantOpeningFunction", "商家首页中点击我店铺头像、点击点击开启店铺");
                    toggleWorkStatus();
                }
                break;
            //查看店铺详情
            case R.id.rl_shop_detail:
                // Sends the same four extras as the 查看店铺 branch below: id and usertype as strings,
                // the audit status, and gotype 1.
                if (shopData != null) {
                    Intent intent = new Intent(mActivity, NewShopDetailActivity.class);
                    intent.putExtra("id", shopData.getData().get_id() + "");
                    intent.putExtra("shenhe", shopData.getData().getAuditStatus());
                    intent.putExtra("gotype", 1);
                    intent.putExtra("usertype", shopData.getData().getUserType()+"");
                    startActivity(intent);
                }
                break;
            //优选服务
            case R.id.rl_yx:

            case R.id.tv_yx_xf:

            case R.id.tv_yxxf:

                // rl_yx, tv_yx_xf and tv_yxxf share this code. A preferred shop passes its goods
                // type and category from shopData plus an "xf" extra. Otherwise the fixed pair 12
                // and 22 is sent without "xf".
                if (shopData.getData().isPreferred()) {
                    startActivity(new Intent(getContext(), ShopMemberCenterActivity.class).putExtra("goodsType", shopData.getData().getGoodsPreferredType()).putExtra("category", shopData.getData().getGoodsCategoryPreferredType()).putExtra("xf", "xf"));
                } else {
                    startActivity(new Intent(getContext(), ShopMemberCenterActivity.class).putExtra("goodsType", 12).putExtra("category", 22));
                }

                break;
            //置顶服务
            case R.id.rl_zd:

            case R.id.tv_zd_xf:

            case R.id.tv_zdxf:

                // Same pattern for rl_zd, tv_zd_xf and tv_zdxf. An active top-VIP shop passes its
                // own goods type and category plus "xf"; otherwise the fixed pair 1 and 11 is
                // sent.
                if (shopData.getData().isTopVip()) {
                    startActivity(new Intent(getContext(), ShopMemberCenterActivity.class).putExtra("goodsType", shopData.getData().getGoodsTopVipType()).putExtra("category", shopData.getData().getGoodsCategoryTopVipType()).putExtra("xf", "xf"));
                } else {
                    startActivity(new Intent(getContext(), ShopMemberCenterActivity.class).putExtra("goodsType", 1).putExtra("category", 11));
                }
                break;
            //点击修改店铺
            case R.id.tv_djxg:
                openCompanyEditPage();
                break;
            // tv_gmdhb and tv_wdhbcz (below) open the member center with the same pair 11 and 17,
            // while tv_gmhy passes only a source_page extra.
            case R.id.tv_gmdhb:
                startActivity(new Intent(getContext(), ShopMemberCenterActivity.class).putExtra("goodsType", 11).putExtra("category", 17));
                break;
            case R.id.tv_gmhy:
                startActivity(new Intent(mActivity, ShopMemberCenterActivity.class).putExtra("source_page", "会员服务"));
                break;
            //服务规则
            case R.id.tv_gz:
            case R.id.tv_pho_hint:
                // Passes the current shopData object as "data"; before the first load completes
                // that object is null.
                mActivity.startActivity(new Intent(mActivity, ServiecRegulaActivity.class).putExtra("data", shopData));
                break;
            //呼入记录
            case R.id.tv_phone_num:
                mActivity.startActivity(new Intent(mActivity, CallRecordInActivity.class));
                break;
            //查看店铺或修改店铺
            case R.id.tv_shop_update_state:
                // The branch is picked by the label text. updateShopViews writes 查看店铺 only for
                // audit status 1, and any other text leads to the edit flow.
                if (tv_shop_update_state.getText().toString().equals("查看店铺")) {
                    if (shopData != null) {
                        Intent intent = new Intent(mActivity, NewShopDetailActivity.class);
                        intent.putExtra("gotype", 1);
                        intent.putExtra("id", shopData.getData().get_id() + "");
                        intent.putExtra("shenhe", shopData.getData().getAuditStatus());
                        intent.putExtra("usertype", shopData.getData().getUserType()+"");
                        startActivity(intent);
                    }
                } else {
                    openCompanyEditPage();
                }

                break;
            case R.id.tv_wdhbcz:
                startActivity(new Intent(getContext(), ShopMemberCenterActivity.class).putExtra("goodsType", 11).putExtra("category", 17));
                break;
            //支付电话费订单详情
            case R.id.tv_zfdhf:
                // Opens the call-order detail only when an order number exists; with a null order
                // number the tap does nothing.
                if (shopData.getData().getCallServiceOrderNo() != null) {
                    mActivity.startActivity(new Intent(mActivity, OrderCallPhoneDetailActivity.class).putExtra("orderNo", shopData.getData().getCallServiceOrderNo()));
                }
                break;
            default:
                break;
        }
    }

    // 加载首页数据
    private void loadHomeData(String isFresh) {
        // Reads key, type and userId from preferences and hands them to HomeDataUtils, which
        // answers through HomeDataCallback2. isFresh "0" marks the first load; every other caller
        // passes "1".
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        HomeDataUtils dataUtils = new HomeDataUtils();
        dataUtils.getHomeShopData(mActivity, key, type, userId, new HomeDataCallback2() {
            @Override
            public void error(String text) {
                // An empty error text shows no toast, and the refresh indicator is cleared either
                // way.
                if (!TextUtils.isEmpty(text)) {
                    ToastUtils.showToastLong(mActivity, text);
                }
                dwRefreshLayout.setRefresh(false);
            }

            @Override
            public void success(DriverHomeModel driverHomeData, AdvertisModel advertisModelData, HomeShopDataModel shopDataModel) {
                // The three models are stored before updateShopViews runs, because it and the
                // later click handlers read the fields rather than these parameters.
                driverHome = driverHomeData;
                advertis = advertisModelData;
                shopData = shopDataModel;
                updateShopViews();
                dwRefreshLayout.setRefresh(false);
                // The banner is rebuilt only when the first ad group is non-null; otherwise the
                // previous banner stays. On a first load the loading layout below is dismissed in
                // either case.
                if (driverHome.getData().getAdvert() != null) {
                    advertBeans = driverHome.getData().getAdvert();
                    // removeAll with the list itself empties it, so old ads do not pile up across
                    // refreshes.
                    bannerModels.removeAll(bannerModels);
                    for (DriverHomeModel.DataBean.AdvertBean advert : advertBeans) {
                        // First-group images get a fixed base prefixed, while second-group images
                        // are used as given. The first group is added first so its indices match
                        // banner positions.
                        bannerModels.add(new HomeBannerModel("http://advert.example/" + advert.getImage(), 0));
                    }
                    // The second group is appended only when advertis is present and non-empty, so
                    // every banner position past the first group has an advertis entry.
                    if (advertis != null && advertis.getData() != null && advertis.getData().size() > 0) {
                        for (AdvertisModel.DataBean datum : advertis.getData()) {
                            bannerModels.add(new HomeBannerModel(datum.getImage(), 0));
                        }

                        // 是否有视频广告
                        for (AdvertisModel.DataBean datum : advertis.getData()) {
                            if (datum.getActionType() == 2) {
                                hasVideoAdvert = true;
                                break;
                            }
                        }
                        hasVideoAdvert = false;
                    }


                    // Each successful load installs a new ImageAdapter, indicator and click
                    // listener before start, replacing the ones from the previous load.
                    banner.setAdapter(new ImageAdapter(bannerModels));
                    banner.setIndicator(new RectangleIndicator(mActivity));
                    banner.setIndicatorRadius(2);
                    banner.setIndicatorGravity(1);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            //点击广告
                            if (position > advertBeans.size() - 1) {
                                // Positions beyond the first group are shifted into the advertis
                                // list. Example: 2 first-group ads and 3 advertis ads give
                                // positions 0 to 4, and position 3 becomes 3 - 2 = 1, the second
                                // advertis item.
                                position = position - advertBeans.size();
                                // The action type picks the target: 2 opens the video page and
                                // calls fetchGoldNumber, and 3 opens WebPullNewActivity when a URL
                                // is set. 4 to 6 and 9 to 14 open fixed screens, 15 calls
                                // getVipTopSecondCarList, 16 opens the recruit screen with a page
                                // tag, and 17 the SynoLin step. Any other type opens a web page.
                                // Each branch logs a click with the advert id, except the
                                // fallback, which logs only when it opens something.
                                if (advertis.getData().get(position).getActionType() == 2) {
                                    mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                    fetchGoldNumber();
                                } else if (advertis.getData().get(position).getActionType() == 3) {
                                    //跳转网址
                                    if (advertis.getData().get(position).getUrl() != null) {
                                        // Only null is rejected here, so an empty URL still starts
                                        // WebPullNewActivity. The click is logged whether or not a
                                        // URL exists.
                                        Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                        intent.putExtra("url", advertis.getData().get(position).getUrl());
                                        startActivity(intent);
                                    }
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                } else if (advertis.getData().get(position).getActionType() == 4) {
                                    Intent intent = new Intent(mActivity, ShopVipMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                } else if (advertis.getData().get(position).getActionType() == 5) {
                                    Intent intent = new Intent(mActivity, PartnerMainActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                } else if (advertis.getData().get(position).getActionType() == 6) {
                                    Intent intent = new Intent(mActivity, ShopOptimizationActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                } else if (advertis.getData().get(position).getActionType() == 9) {
                                    Intent intent = new Intent(mActivity, FindPairtsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                } else if (advertis.getData().get(position).getActionType() == 10) {
                                    Intent intent = new Intent(mActivity, FindRepairThreeActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                } else if (advertis.getData().get(position).getActionType() == 11) {
                                    Intent intent = new Intent(mActivity, FindTyreRepairActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                } else if (advertis.getData().get(position).getActionType() == 12) {
                                    Intent intent = new Intent(mActivity, FindShenCheActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                } else if (advertis.getData().get(position).getActionType() == 13) {
                                    Intent intent = new Intent(mActivity, FindRefuelActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                } else if (advertis.getData().get(position).getActionType() == 14) {
                                    Intent intent = new Intent(mActivity, FindCraneActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                } else if (advertis.getData().get(position).getActionType() == 15) {
                                    //置顶车源广告
                                    getVipTopSecondCarList();
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                } else if (advertis.getData().get(position).getActionType() == 16) {
                                    //招聘求职
                                    Intent intent = new Intent(mActivity, NewRecruitActivity.class)
                                            .putExtra("umPointPage", "商户首页banner");
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                } else if (advertis.getData().get(position).getActionType() == 17) {
                                    SynoLinAddStepTwoActivity.launchFromFragment(getThis(),
                                            "TruckDeal_Register_Click");
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                } else {
                                    //跳转网址
                                    if (!TextUtils.isEmpty(advertis.getData().get(position).getUrl())) {
                                        // The fallback needs a non-empty URL; without one the tap
                                        // neither navigates nor logs.
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertis.getData().get(position).getUrl());
                                        startActivity(intent);
                                        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertis.getData().get(position).get_id());
                                    }
                                }
                            } else {
                                //邀请好友
                                if (advertBeans.get(position).getType() == 1) {
                                    // First-group ads dispatch on getType. 1 opens invitations,
                                    // and 6 does nothing and logs nothing. 3 opens an article page
                                    // with whichever of cover frame, video URL and title are
                                    // non-null. Every other type records the advert and opens it
                                    // in WebActivity titled 广告.
                                    Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertBeans.get(position).get_id());
                                } else if (advertBeans.get(position).getType() == 6) {
                                    //类型6不跳转
                                } else if (advertBeans.get(position).getType() == 3) {
                                    Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                    if (advertBeans.get(position).getFirstFrame() != null) {
                                        intent.putExtra("videoImg", advertBeans.get(position).getFirstFrame());
                                    }
                                    if (advertBeans.get(position).getVideoUrl() != null) {
                                        intent.putExtra("videoUrl", advertBeans.get(position).getVideoUrl());
                                    }
                                    intent.putExtra("url", advertBeans.get(position).getUrl() + "");
                                    if (advertBeans.get(position).getArticleTitle() != null) {
                                        intent.putExtra("title", advertBeans.get(position).getArticleTitle());
                                    }
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertBeans.get(position).get_id());
                                } else {
                                    // advertRecord is called with the advert id only for this
                                    // fallback type, before the page opens.
                                    advertRecord(advertBeans.get(position).get_id());
                                    Intent intent = new Intent(mActivity, WebActivity.class);
                                    intent.putExtra("url", advertBeans.get(position).getUrl());
                                    intent.putExtra("title", "广告");
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", advertBeans.get(position).get_id());
                                }

                            }
                        }
                    });
                    banner.start();
                }
                // Only the first load closes the loading layout; refreshes leave it as it is.
                if (isFresh.equals("0")) {
                    llLoading.showContent();
                }
            }
        });


        // 当天未展示过时获取名片二维码
        String inviteDate = SharedPreferencesUtils.getInstances(mActivity).getString("inviteShowDate");
        // This check runs as soon as the home request is sent, not in its callback. When the
        // stored inviteShowDate is empty or differs from TimeUtils.getToDay(), openShopCard(0)
        // fetches the card and shares the QR code. ShopQrCodeCallback returns early if shopData
        // has not arrived by then.
        if (TextUtils.isEmpty(inviteDate) || !inviteDate.equals(TimeUtils.getToDay())) {
            openShopCard(0);
        }
    }


    /**
     * 显示提示信息
     */
    private void showTipHint(String newQfei) {
        // Rapid repeat taps are dropped by CommonUtils.isFastDoubleClick, so one burst of taps
        // does not start several overlapping timers.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // A 2000 ms timer with 1000 ms ticks shows the label on its ticks and hides it in
        // onFinish, so each hint stays up for about two seconds. INVISIBLE rather than GONE keeps
        // the label's layout space.
        CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onFinish() {
                tv_tq_hint.setVisibility(View.INVISIBLE);
                this.cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tv_tq_hint.setText(newQfei);
                tv_tq_hint.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    //删除记账弹窗
    private void deleteBookkeepingJob() {
        // Only a null key stops the request here, unlike the TextUtils.isEmpty checks elsewhere in
        // this class, so an empty key is still sent.
        String key = SharedPreferencesUtils.getInstances(getActivity()).getString("key");
        if (key == null) {
            return;
        }
        // The caller hides the popup before this request goes out, so the reply does not change
        // the screen.
        OkHttpResUtils.post()
                .url(IP.BOOKKEEPING_JOB_DEL)
                .addParams_2("key", key)
                .addParams_2("jobType", "1")
                .build()
                .execute(new NetworkErrorCallback<ImgUploadModel>() {

                    @Override
                    public void onResponse(ImgUploadModel response, int id) {
                        int code = response.getCode();
                    }

                    @Override
                    public void onFailed(Call call, Exception e, int id) {
                    }

                });
    }


    /**
     * 是否有未支付的订单
     */
    public void loadOrderUnpaid() {
        // An empty key is treated as a lost login, and DataError.exitApp is called before any
        // request.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils.post().url(IP.ORDER_UNPAID)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<OrderUnpaidModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(OrderUnpaidModel response, int id) {
                        // A non-zero code matters only when the message is exactly 无权限访问!, which
                        // triggers DataError.exitApp. Code 0 and any other message change nothing
                        // on this screen.
                        if (response.getCode() != 0) {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                response.getCode();
                            }
                        }
                    }
                });
    }


    // 店铺首页数据
    public void loadShopHome() {
        // Unlike loadOrderUnpaid, an empty key returns silently here.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_HOME)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<HomeShopDataModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(HomeShopDataModel response, int id) {
                        // Only code 0 with data replaces shopData; errors and empty data keep the
                        // old model and views.
                        if (response.getCode() == 0) {
                            if (response.getData() == null) {
                                return;
                            }
                            shopData = response;
                            updateShopViews(); // 更改页面动态数据
                            // shopImages is assigned after updateShopViews, which has already sent
                            // the weekly request. showWeekStats reads the field only when that
                            // reply arrives.
                            shopImages = response.getData().getImages();
                        }
                    }
                });
    }


    /**
     * Runs on every start, so the unpaid-order permission check repeats each time the fragment
     * becomes visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadOrderUnpaid();
    }

    @Override
    public void onResume() {
        super.onResume();
        // shopData is null until the first load succeeds, so the first resume does not send a shop
        // request beside initData's load. Later resumes refresh the shop data.
        if (shopData != null) {
            loadShopHome();
        }
    }

    private void loadJobPopup() {
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Calls the same shop endpoint as loadShopHome but reads only the popup fields, leaving
        // shopData and the other views untouched.
        OkHttpResUtils.post().url(IP.SHOP_HOME)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<HomeShopDataModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(HomeShopDataModel response, int id) {
                        if (response.getCode() == 0) {
                            if (response.getData() == null) {
                                return;
                            }
                            // isJobPopup decides whether the publish popup and its overlay show.
                            // The job type and popup text come from the same reply.
                            if (response.getData().isJobPopup()) {
                                ll_fb.setVisibility(View.VISIBLE);
                                vb.setVisibility(View.VISIBLE);
                                // A null listener still makes vb clickable, so the overlay
                                // swallows taps meant for views beneath it while the popup is up.
                                vb.setOnClickListener(null);
                                jobType = response.getData().getIsJobType();
                                tv_type.setText(response.getData().getJobPopupContent());
                            } else {
                                ll_fb.setVisibility(View.GONE);
                                vb.setVisibility(View.GONE);

                            }

                        }
                    }
                });
    }


    private void setupServiceItems() {
        // Nine items always come first and two always come last. userType adds one item (买配件) for
        // 3 and 4, five for 5 and 6, six for 7, and none for 2 or any other value. For example
        // userType 7 gives 9 + 6 + 2 = 17 items, which the 4-column grid lays out as five rows.
        final List<ServiceItem> labList = new ArrayList<>();
        //店铺标签
        labList.add(new ServiceItem("店铺标签", R.mipmap.item_store_tag));
        //二手车
        labList.add(new ServiceItem("二手车", R.mipmap.icon_car_item));
        //招聘求职
        labList.add(new ServiceItem("招聘求职", R.mipmap.home_recruit_ico));
        //会员服务
        labList.add(new ServiceItem("会员服务", R.mipmap.item_user_member));
        //记录中心-付费记录
        labList.add(new ServiceItem("付费记录", R.mipmap.item_free_recored));
        //记录中心-呼入记录
        labList.add(new ServiceItem("呼入记录", R.mipmap.item_hurule));

        //招募中心-我的顾客
        labList.add(new ServiceItem("我的顾客", R.mipmap.item_kehu));
        // 招募中心 - 店铺评价
        labList.add(new ServiceItem("店铺评价", R.mipmap.item_store_appaly));
        // 招募中心 - 进货商城
        labList.add(new ServiceItem("进货商城", R.mipmap.item_shopping));

        switch (userType) {
            case 2:
                break;
            case 3:
                // 服务商家 - 买配件
                labList.add(new ServiceItem("买配件", R.mipmap.item_parts));
                break;
            case 4:
                // 服务商家 - 买配件
                labList.add(new ServiceItem("买配件", R.mipmap.item_parts));
                break;
            case 5:
                // 服务商家 - 附近修理
                labList.add(new ServiceItem("附近修理", R.mipmap.item_repair));
                // 服务商家 - 流动补胎
                labList.add(new ServiceItem("流动补胎", R.mipmap.item_bu_tai));
                // 服务商家 - 买配件
                labList.add(new ServiceItem("买配件", R.mipmap.item_parts));
                // 服务商家 - 综合服务
                labList.add(new ServiceItem("综合服务", R.mipmap.item_synthesis));
                // 服务商家 - 找吊车
                labList.add(new ServiceItem("找吊车", R.mipmap.item_diaoche));
                break;
            case 6:
                // 服务商家 - 附近修理
                labList.add(new ServiceItem("附近修理", R.mipmap.item_repair));
                // 服务商家 - 流动补胎
                labList.add(new ServiceItem("流动补胎", R.mipmap.item_bu_tai));
                // 服务商家 - 买配件
                labList.add(new ServiceItem("买配件", R.mipmap.item_parts));
                // 服务商家 - 找审车
                labList.add(new ServiceItem("找审车", R.mipmap.item_find_insp));
                // 服务商家 - 找吊车
                labList.add(new ServiceItem("找吊车", R.mipmap.item_diaoche));
                break;
            case 7:
                // 服务商家 - 附近修理
                labList.add(new ServiceItem("附近修理", R.mipmap.item_repair));
                // 服务商家 - 流动补胎
                labList.add(new ServiceItem("流动补胎", R.mipmap.item_bu_tai));
                // 服务商家 - 买配件
                labList.add(new ServiceItem("买配件", R.mipmap.item_parts));
                // 服务商家 - 综合服务
                labList.add(new ServiceItem("综合服务", R.mipmap.item_synthesis));
                // 服务商家 - 找审车
                labList.add(new ServiceItem("找审车", R.mipmap.item_find_insp));
                // 服务商家 - 找吊车
                labList.add(new ServiceItem("找吊车", R.mipmap.item_diaoche));
                break;
        }

        //呼出记录
        labList.add(new ServiceItem("呼出记录", R.mipmap.item_out_dial));
        //分享名片
        labList.add(new ServiceItem("发名片", R.mipmap.item_business_card));


        // The adapter receives this fragment as its AdapterContext, plus the shop id. shopData is
        // non-null here because updateShopViews, the only caller, checks it first.
        serviceAdapter = new ServiceItemAdapter(getActivity(), this, shopData.getData().get_id());
        rv_lab.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_lab.setAdapter(serviceAdapter);
        serviceAdapter.setItems(labList);
    }


    // 更改页面动态数据
    private void updateShopViews() {
        // Nothing is drawn without a shop model, so such a reply leaves the previous screen
        // content in place.
        if (shopData == null || shopData.getData() == null) {
            return;
        }
        // userType is set before loadCompanyWeekly and setupServiceItems use it. ll_jyzb stays
        // hidden until the weekly reply brings data.
        userType = shopData.getData().getUserType();
        ll_jyzb.setVisibility(View.GONE);
        loadCompanyWeekly();
        setupServiceItems();
        // The shop id and merchant type are written to preferences on every update, replacing
        // older values.
        SharedPreferencesUtils.getInstances(getContext()).put("shopid", shopData.getData().get_id());
        //店铺类型
        SharedPreferencesUtils.getInstances(getContext()).put("merchant_type", ShenceTrackUtils.getUserType());

        if (imageOptions == null) {
            imageOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_shop_img)
                    .error(R.drawable.ic_shop_img)
                    .transform(new CenterCropRoundCornerTransform(10));
        }

        // Empty names, contacts and addresses write "", so values from an earlier shop model do
        // not linger.
        if (!TextUtils.isEmpty(shopData.getData().getCompanyName())) {
            tv_shop_name.setText(shopData.getData().getCompanyName());
        } else {
            tv_shop_name.setText("");
        }

        if (!TextUtils.isEmpty(shopData.getData().getContacts())) {
            tv_shop_contact.setText(shopData.getData().getContacts() + "");
        } else {
            tv_shop_contact.setText("");
        }
        if (!TextUtils.isEmpty(shopData.getData().getAddress())) {
            tv_address.setText(shopData.getData().getAddress() + "");
        } else {
            tv_address.setText("");
        }



        // The star-level row appears only with a non-empty level; audit statuses 1 and 3 hide it
        // again below.
        if (!TextUtils.isEmpty(shopData.getData().getStarLevel())) {
            tv_count.setText(shopData.getData().getStarLevel() + "");
            rl_count.setVisibility(View.VISIBLE);
        } else {
            rl_count.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(shopData.getData().getImages())) {
            // Only the first entry of the comma-separated list is shown: "a.jpg,b.jpg" loads
            // IP.IP_IMAGE + "a.jpg". The load is skipped while mActivity is null.
            String[] img = shopData.getData().getImages().split(",");
            if (mActivity != null) {
                Glide.with(mActivity)
                        .load(IP.IP_IMAGE + img[0])
                        .error(R.mipmap.shop_data_icon)
                        .apply(imageOptions)
                        .into(iv_shop_img);
            }
        }
        // With no received calls the count row hides. Both branches write the same remaining-calls
        // line, which the call-package branch further down may replace.
        if (shopData.getData().getReceiveCount() == 0) {
            tv_phone_num.setVisibility(View.GONE);
            rl_phone.setVisibility(View.GONE);

            tv_yj_call_number.setText("你还剩" + shopData.getData().getSurplusNumber() + "个电话,生成电话订单");

        } else {
            tv_phone_num.setVisibility(View.VISIBLE);
            rl_phone.setVisibility(View.VISIBLE);
            tv_phone_num.setText("您总共接到的电话数：" + shopData.getData().getReceiveCount() + "个");
            tv_yj_call_number.setText("你还剩" + shopData.getData().getSurplusNumber() + "个电话,生成电话订单");

        }

        // Audit status selects the layout. 1 is under review; 3 is rejected, with an edit link and
        // an optional reason. 2 is approved and goes on to the global and membership states. Any
        // other value applies only the common fields above.
        if (shopData.getData().getAuditStatus() == 1) {
            rl_count.setVisibility(View.GONE);
            //电话数量统计
            tv_phone_num.setVisibility(View.GONE);
            rl_phone.setVisibility(View.GONE);
            //店铺状态
            tv_shop_state.setText("审核中");
            tv_sh.setVisibility(View.VISIBLE);
            iv_shop_icon1.setVisibility(View.GONE);
            iv_shop_icon2.setVisibility(View.GONE);
            ll_dpfw.setVisibility(View.GONE);
            tv_shop_update_state.setText("查看店铺");
            rl_close_hint.setVisibility(View.GONE);
        } else if (shopData.getData().getAuditStatus() == 3) {
            // A rejected shop shows the close hint in its rejected form: ll_xtgb and the edit link
            // are shown, the call hint is hidden, and the reason is appended only when the server
            // sent one.
            rl_count.setVisibility(View.GONE);

            tv_phone_num.setVisibility(View.GONE);
            rl_phone.setVisibility(View.GONE);
            //店铺状态
            tv_shop_state.setText("");
            ll_dpfw.setVisibility(View.GONE);

            tv_sh.setVisibility(View.GONE);
            ll_dpfw.setVisibility(View.GONE);
            iv_shop_icon1.setVisibility(View.GONE);
            iv_shop_icon2.setVisibility(View.GONE);
            // 关闭提示
            rl_close_hint.setVisibility(View.VISIBLE);
            tv_new_qfei.setVisibility(View.GONE);

            ll_xtgb.setVisibility(View.VISIBLE);

            tv_hint_title.setText("您的店铺未通过审核");

            tv_djxg.setVisibility(View.VISIBLE);
            tv_hint_call.setVisibility(View.GONE);
            if (shopData.getData().getAuditStatusUpdatedReason() != null) {
                tv_gdyy.setText("具体原因是：" + shopData.getData().getAuditStatusUpdatedReason());
            }
        } else if (shopData.getData().getAuditStatus() == 2) {

            // The approved state is remembered in the "refuel_shenhe" preference.
            SharedPreferencesUtils.getInstances(mActivity).putBoolean("refuel_shenhe", true);

            tv_sh.setVisibility(View.GONE);
            //店铺状态
            if (shopData.getData().getWorkStatus() == 0) {
                // Only work statuses 0 and 1 change the label. The workStatus field is written
                // only for 1, which is what lets a later rl_dyz tap know the shop is closed.
                tv_shop_state.setText("营业中");
                rl_dyz.setVisibility(View.GONE);

            } else if (shopData.getData().getWorkStatus() == 1) {
                //营业状态
                workStatus = shopData.getData().getWorkStatus();
                tv_shop_state.setText("打烊中");
                rl_dyz.setVisibility(View.VISIBLE);
            }


            // The trial-call layout needs global status 1, order status 1 and a non-empty time
            // string together. Otherwise global statuses 3 and 2 are tried, and then the
            // membership cases.
            if (shopData.getData().getGlobalStatus() == 1 && shopData.getData().getOrderStatus() == 1 && !TextUtils.isEmpty(shopData.getData().getTimeStr())) {
                iv_shop_icon1.setVisibility(View.GONE);
                iv_shop_icon2.setVisibility(View.GONE);

                tv_dhf_ts.setVisibility(View.VISIBLE);
                tv_dhf_ts.setText("您的店铺，正使用车友通的电话体验服务，\n将按1元/个电话进行收费。\n您每接听10个电话，需要支付电话费后，\n才能继续使用。");
                ll_zdyxfw.setVisibility(View.GONE);
                ll_bxtgb.setVisibility(View.VISIBLE);
                tv_dhb.setVisibility(View.GONE);
                ll_xyh_hint.setVisibility(View.GONE);

                ll_dpfw.setVisibility(View.VISIBLE);


                rl_close_hint.setVisibility(View.GONE);
                // Any running countdown is cancelled before a new one may start, so repeated
                // updates never leave two timers writing tv_close_shop_time.
                if (closeCountDown != null) {
                    closeCountDown.cancel();
                    closeCountDown = null;
                }


                if (shopData.getData().getTimeSecond() > 0) {
                    // Runs for timeSecond seconds with 1000 ms ticks, so a value of 90 gives 90000
                    // ms. The 1000L factor keeps the product in long arithmetic. When time runs
                    // out the page reloads, and the new data decides whether another countdown
                    // starts.
                    ll_close_jjgb.setVisibility(View.VISIBLE);
                    //开始倒计时
                    closeCountDown = new CountDownTimer(1000L * shopData.getData().getTimeSecond(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_close_shop_time.setText(TimeUtils2.formatClock(millisUntilFinished) + "");
                        }

                        @Override
                        public void onFinish() {
                            // The reload goes through loadHomeData("1"), so the loading layout is
                            // not shown again.
                            loadHomeData("1");
                            if (closeCountDown != null) {
                                closeCountDown.cancel();
                            }
                        }
                    }.start();
                } else {
                    ll_close_jjgb.setVisibility(View.GONE);
                }

            } else if (shopData.getData().getGlobalStatus() == 3) {

                // Global status 3 shows the system-closed hint with the call hint and no edit
                // link; the reason appears only when present.
                ll_dpfw.setVisibility(View.GONE);
                //关闭提示
                rl_close_hint.setVisibility(View.VISIBLE);
                tv_new_qfei.setVisibility(View.GONE);

                ll_xtgb.setVisibility(View.VISIBLE);

                // Clearing the listener leaves rl_close_hint without a tap action in this state.
                // As with vb, a null listener still makes it clickable.
                rl_close_hint.setOnClickListener(null);

                if (shopData.getData().getGlobalStatusUpdatedReason() != null) {
                    tv_gdyy.setText("原因是：" + shopData.getData().getGlobalStatusUpdatedReason());
                }

                tv_hint_title.setText("您的店铺被系统关闭");

                tv_djxg.setVisibility(View.GONE);
                tv_hint_call.setVisibility(View.VISIBLE);

                iv_shop_icon1.setVisibility(View.GONE);
                iv_shop_icon2.setVisibility(View.GONE);

            } else if (shopData.getData().getGlobalStatus() == 2) {
                // Global status 2 shows the hint with tv_new_qfei instead of ll_xtgb. It hides the
                // countdown and member rows and shows tv_dhb.
                rl_close_hint.setVisibility(View.VISIBLE);
                tv_new_qfei.setVisibility(View.VISIBLE);

                ll_xtgb.setVisibility(View.GONE);

                rl_close_hint.setOnClickListener(null);

                ll_dpfw.setVisibility(View.VISIBLE);
                tv_dhf_ts.setVisibility(View.GONE);
                ll_close_jjgb.setVisibility(View.GONE);

                ll_zdyxfw.setVisibility(View.GONE);

                ll_bxtgb.setVisibility(View.VISIBLE);

                ll_xyh_hint.setVisibility(View.GONE);

                tv_dhb.setVisibility(View.VISIBLE);
                iv_shop_icon1.setVisibility(View.GONE);
                iv_shop_icon2.setVisibility(View.GONE);

            } else {

                // Any other global status falls through to the membership layout, chosen by
                // isTopVip and isPreferred: both, top only, preferred only, or neither.
                tv_dhf_ts.setVisibility(View.GONE);
                //关闭提示

                ll_close_jjgb.setVisibility(View.GONE);
                rl_close_hint.setVisibility(View.GONE);

                // With both active, both expiry dates show with the renew labels and the full icon
                // set.
                if (shopData.getData().isTopVip() && shopData.getData().isPreferred()) {
                    ll_zdyxfw.setVisibility(View.VISIBLE);
                    ll_xyh_hint.setVisibility(View.GONE);
                    ll_bxtgb.setVisibility(View.GONE);
                    ll_dpfw.setVisibility(View.VISIBLE);
                    iv_shop_icon1.setVisibility(View.VISIBLE);
                    iv_shop_icon2.setVisibility(View.VISIBLE);
                    tv_zd_state.setText("到期时间: " + TimeUtils.getDateToText(shopData.getData().getTopVipEndTime() + ""));
                    tv_yx_state.setText("到期时间: " + TimeUtils.getDateToText(shopData.getData().getPreferredEndTime() + ""));
                    tv_zd_state.setTextColor(getResources().getColor(R.color.title_t));
                    tv_yx_state.setTextColor(getResources().getColor(R.color.title_t));
                    tv_zd_xf.setText("去续费");
                    tv_yx_xf.setText("去续费");

                    iv_one.setImageResource(R.mipmap.icon_service_pj);
                    iv_two.setImageResource(R.mipmap.icon_service_sc);
                    iv_there.setImageResource(R.mipmap.icon_service_zp);
                    iv_four.setImageResource(R.mipmap.icon_service_bpj);
                    iv_five.setImageResource(R.mipmap.icon_service_bt);
                    iv_six.setImageResource(R.mipmap.icon_service_wz_1);


                    // The due-soon flags choose the renewal rows: ll_zdfw is visible exactly when
                    // the top-VIP flag is set and ll_yxfw exactly when the preferred flag is set,
                    // across all four combinations.
                    if (shopData.getData().isTopVipDueSoon() && shopData.getData().isPreferredDueSoon()) {
                        ll_zdfw.setVisibility(View.VISIBLE);
                        ll_yxfw.setVisibility(View.VISIBLE);
                    } else if (shopData.getData().isTopVipDueSoon() && !shopData.getData().isPreferredDueSoon()) {
                        ll_zdfw.setVisibility(View.VISIBLE);
                        ll_yxfw.setVisibility(View.GONE);
                    } else if (!shopData.getData().isTopVipDueSoon() && shopData.getData().isPreferredDueSoon()) {
                        ll_zdfw.setVisibility(View.GONE);
                        ll_yxfw.setVisibility(View.VISIBLE);
                    } else {
                        ll_zdfw.setVisibility(View.GONE);
                        ll_yxfw.setVisibility(View.GONE);
                    }

                } else if (shopData.getData().isTopVip()) {
                    //置顶
                    iv_shop_icon1.setVisibility(View.VISIBLE);
                    // Top VIP only: the preferred row reads 未开通 with the open label and colour,
                    // and icons three to six switch to their alternate images.
                    iv_shop_icon2.setVisibility(View.GONE);

                    ll_zdyxfw.setVisibility(View.VISIBLE);
                    ll_xyh_hint.setVisibility(View.GONE);
                    ll_bxtgb.setVisibility(View.GONE);
                    ll_dpfw.setVisibility(View.VISIBLE);

                    tv_zd_state.setText("到期时间: " + TimeUtils.getDateToText(shopData.getData().getTopVipEndTime() + ""));
                    tv_yx_state.setText("未开通");

                    tv_zd_state.setTextColor(getResources().getColor(R.color.title_t));
                    tv_yx_state.setTextColor(getResources().getColor(R.color.title_new2));

                    tv_zd_xf.setText("去续费");
                    tv_yx_xf.setText("去开通");

                    iv_one.setImageResource(R.mipmap.icon_service_pj);
                    iv_two.setImageResource(R.mipmap.icon_service_sc);
                    iv_there.setImageResource(R.mipmap.icon_service_zp_1);
                    iv_four.setImageResource(R.mipmap.icon_service_bpj_1);
                    iv_five.setImageResource(R.mipmap.icon_service_bt_1);
                    iv_six.setImageResource(R.mipmap.icon_service_wz_2);


                    if (shopData.getData().isTopVipDueSoon() && shopData.getData().isPreferredDueSoon()) {
                        ll_zdfw.setVisibility(View.VISIBLE);
                        ll_yxfw.setVisibility(View.VISIBLE);
                    } else if (shopData.getData().isTopVipDueSoon() && !shopData.getData().isPreferredDueSoon()) {
                        ll_zdfw.setVisibility(View.VISIBLE);
                        ll_yxfw.setVisibility(View.GONE);
                        // tv_zdxf changes to 前往续费 only when top VIP alone is due soon; the other
                        // combinations leave its text as it was.
                        tv_zdxf.setText("前往续费");
                    } else if (!shopData.getData().isTopVipDueSoon() && shopData.getData().isPreferredDueSoon()) {
                        ll_zdfw.setVisibility(View.GONE);
                        ll_yxfw.setVisibility(View.VISIBLE);
                    } else {
                        ll_zdfw.setVisibility(View.GONE);
                        ll_yxfw.setVisibility(View.GONE);
                    }

                } else if (shopData.getData().isPreferred()) {
                    //优选

                    ll_zdyxfw.setVisibility(View.VISIBLE);
                    // Preferred only: this mirrors the top-only case, with icons shifted one place
                    // earlier, and the hints in onClick follow that shift.
                    ll_xyh_hint.setVisibility(View.GONE);
                    ll_bxtgb.setVisibility(View.GONE);
                    ll_dpfw.setVisibility(View.VISIBLE);

                    iv_shop_icon1.setVisibility(View.GONE);
                    iv_shop_icon2.setVisibility(View.VISIBLE);

                    tv_zd_state.setText("未开通");
                    tv_yx_state.setText("到期时间: " + TimeUtils.getDateToText(shopData.getData().getPreferredEndTime() + ""));

                    tv_zd_state.setTextColor(getResources().getColor(R.color.title_new2));
                    tv_yx_state.setTextColor(getResources().getColor(R.color.title_t));

                    tv_zd_xf.setText("去开通");
                    tv_yx_xf.setText("去续费");

                    iv_one.setImageResource(R.mipmap.icon_service_pj);
                    iv_two.setImageResource(R.mipmap.icon_service_zp);
                    iv_there.setImageResource(R.mipmap.icon_service_bpj);
                    iv_four.setImageResource(R.mipmap.icon_service_bt);
                    iv_five.setImageResource(R.mipmap.icon_service_wz_1);
                    iv_six.setImageResource(R.mipmap.icon_service_bpj_3);

                    //置顶、优选到期提示
                    if (shopData.getData().isTopVipDueSoon() && shopData.getData().isPreferredDueSoon()) {
                        ll_zdfw.setVisibility(View.VISIBLE);
                        ll_yxfw.setVisibility(View.VISIBLE);
                    } else if (shopData.getData().isTopVipDueSoon() && !shopData.getData().isPreferredDueSoon()) {
                        ll_zdfw.setVisibility(View.VISIBLE);
                        ll_yxfw.setVisibility(View.GONE);
                    } else if (!shopData.getData().isTopVipDueSoon() && shopData.getData().isPreferredDueSoon()) {
                        ll_zdfw.setVisibility(View.GONE);
                        ll_yxfw.setVisibility(View.VISIBLE);
                        // Likewise, tv_yxxf changes only when preferred alone is due soon.
                        tv_yxxf.setText("前往续费");
                    } else {
                        ll_zdfw.setVisibility(View.GONE);
                        ll_yxfw.setVisibility(View.GONE);
                    }


                } else {
                    // No membership: both rows read 未开通, the member block hides, and the
                    // call-package progress and hints show instead.
                    iv_shop_icon1.setVisibility(View.GONE);
                    iv_shop_icon2.setVisibility(View.GONE);
                    ll_dpfw.setVisibility(View.VISIBLE);

                    tv_zd_state.setText("未开通");
                    tv_yx_state.setText("未开通");

                    tv_zd_xf.setText("去开通");
                    tv_yx_xf.setText("去开通");

                    tv_zd_state.setTextColor(getResources().getColor(R.color.title_new2));
                    tv_yx_state.setTextColor(getResources().getColor(R.color.title_new2));

                    rl_close_hint.setVisibility(View.GONE);
                    ll_close_jjgb.setVisibility(View.GONE);

                    ll_zdyxfw.setVisibility(View.GONE);

                    ll_bxtgb.setVisibility(View.GONE);

                    ll_xyh_hint.setVisibility(View.VISIBLE);

                    ll_wdhbcz.setVisibility(View.GONE);

                    // getPercent is scaled to a whole percent by truncation, so 0.375 gives 37,
                    // shown as "37%" and set as the progress value.
                    tv_percent_package.setText((int) (shopData.getData().getPercent() * 100.0) + "%");
                    progress_bar_package.setProgress((int) (shopData.getData().getPercent() * 100.0));
                    progress_bar_package.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_package));

                    // A bought call package shows its size and remaining count, and ll_wdhbcz
                    // appears only when the package is about to run out. rl_gz hides either way.
                    // Without a package, the pay-per-call notice and rl_gz show.
                    if (shopData.getData().isCallPackage()) {
                        //已购买

                        tv_dhf_ts.setVisibility(View.GONE);
                        tv_yj_call_number.setText("您购买的" + shopData.getData().getNumber() + "次电话包,还剩" + shopData.getData().getSurplusNumber() + "次可用");
                        //电话包即将用完
                        if (shopData.getData().isCallPackageFinishSoon()) {
                            ll_wdhbcz.setVisibility(View.VISIBLE);
                            rl_gz.setVisibility(View.GONE);
                        } else {
                            ll_wdhbcz.setVisibility(View.GONE);
                            rl_gz.setVisibility(View.GONE);
                        }
                    } else {
                        tv_dhf_ts.setVisibility(View.VISIBLE);
                        tv_dhf_ts.setText("您的店铺，正使用车友通的电话体验服务，\n将按1元/个电话进行收费。\n您每接听10个电话，需要支付一次电话费，\n否则会无法接单。");

                        tv_yj_call_number.setText("你还剩" + shopData.getData().getSurplusNumber() + "个电话,生成电话订单");
                        rl_gz.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void fetchGoldNumber() {
        // Offline shows a toast and an empty key returns silently. The request only posts the key;
        // this runs after the video banner opens.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.SHOOTJ1)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<GoldNumberModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(GoldNumberModel response, int id) {
                    }
                });

    }


    private void toggleWorkStatus() {
        // Posts the key and the workStatus field, which callers set first. Offline shows a toast
        // and sends nothing.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // dialog is shared with openShopCard and shareVisitingCard: whichever runs first creates
        // it, and later calls show the same one again. When created here it is not marked
        // non-cancelable.
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }

        OkHttpResUtils.post().url(IP.UPDATA_COMPANY_STATUS)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("workStatus", workStatus + "")
                .build()
                .execute(new ResultResCallBack<UpdataCompanyStatusModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dialog.dismiss();
                        // Timeouts and connection failures get fixed messages. Any other exception
                        // shows its message, or the text "null" when it has none.
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {//判断连接异常
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                    }

                    @Override
                    public void onResponse(UpdataCompanyStatusModel response, int id) {
                        dialog.dismiss();
                        // On success, opening (0) shows a toast and logs Status "1"; otherwise
                        // Status "0" is logged without a toast. Both then call loadShopHome, whose
                        // updateShopViews redraws the open/closed state.
                        if (response.getCode() == 0) {
                            if (workStatus == 0) {
                                ToastUtils.showToastLong(mActivity, "店铺开启成功");
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info",
                                        "MyStoreInfo_Switch_Click", "click", "Status", "1");
                            } else {
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info",
                                        "MyStoreInfo_Switch_Click", "click", "Status", "0");
                            }
                            loadShopHome();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            // The exact message 无权限访问! ends the session through DataError.exitApp;
                            // any other non-empty message is shown as a toast.
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }
                });
    }

    //获取名片，1打开名片页面，否则分享二维码
    private void openShopCard(int newQfei) {
        // Runs a network check, then the loading dialog, the key check and the request. Both
        // callbacks dismiss the dialog before anything else.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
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
        OkHttpResUtils.post().url(IP.VISITING_CARD)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<VisitingCardModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(VisitingCardModel response, int id) {
                        dialog.dismiss();
                        if (response.getCode() == 0) {
                            // With 1, the card opens in ShopCardActivity with the card data, shop
                            // id, page and QR code; this path reads shopData, so the shop must be
                            // loaded. Any other value chains into shareQrCode, which shows nothing
                            // until its own reply arrives.
                            if (newQfei == 1) {
                                Intent intent = new Intent(mActivity, ShopCardActivity.class);
                                intent.putExtra("data", response.getData());
                                intent.putExtra("id", shopData.getData().get_id());
                                intent.putExtra("cardPageSelected", selectedCardPage);
                                intent.putExtra("qrcode", response.getData().getWxMiniQRCode());
                                startActivity(intent);
                            } else {
                                shareQrCode(response);
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * 分享二维码
     */
    private void shareQrCode(VisitingCardModel qrCodeResponse) {
        // 获取二维码
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // The card reply is only passed along. ShopQrCodeCallback decodes this request's body as
        // the QR image, and the scene and source values are fixed strings.
        OkHttpResUtils.post()
                .url(IP.shareQrCode)
                .addParams_2("key", key)
                .addParams_2("sceneId", "2301")
                .addParams_2("source", "01")
                .build()
                .execute(new ShopQrCodeCallback(this, qrCodeResponse));
    }

    private void shareVisitingCard(int newQfei) {
        // Uses the same card request and dialog handling as openShopCard; only what a successful
        // reply leads to differs.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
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
        OkHttpResUtils.post().url(IP.VISITING_CARD)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<VisitingCardModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(VisitingCardModel response, int id) {
                        dialog.dismiss();
                        if (response.getCode() == 0) {
                            if (newQfei == 1) {
                                // The share path joins the shop id, the stored type as an integer,
                                // and a scene field. The scene is phone, 2301, type, an empty
                                // field, 01, today's date with every '-' removed, and 1, all split
                                // by '@'. Integer.valueOf throws if the stored type is not
                                // numeric.
                                String path = "pages/share/share?id=" + shopData.getData().get_id()
                                        + "&type=" + Integer.valueOf(SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                                        + "&scene=" + SharedPreferencesUtils.getInstances(mActivity).getString("phone") + "@"
                                        //场景值
                                        + "2301@"
                                        + SharedPreferencesUtils.getInstances(mActivity).getString("type") + "@"
                                        //渠道码
                                        + "@01@"
                                        + TimeUtils.getToDay().replace("-", "") + "@"
                                        + "1";
                                // The QR dialog's Yes does nothing. Its No button opens the share
                                // dialog with the card's QR code and the path built above.
                                DialogHintUtils.showShopcar(mActivity, response.getData().getWxMiniQRCode(),
                                        new ConfirmDialogListener() {
                                            @Override
                                            public void Yes() {

                                            }

                                            @Override
                                            public void No() {
                                                new NewShareUtilsDialog(mActivity, "2302",
                                                        false,
                                                        "车友通",
                                                        "邀请卡友扫码，永久锁定为我的顾客",
                                                        response.getData().getWxMiniQRCode(),
                                                        2,
                                                        new NewShareUtilsDialog.OnShareDialogResultListener() {
                                                            @Override
                                                            public void onComplete() {
                                                                // A completed share is saved with module 23, scene
                                                                // 2302 and share number 1, and then a toast confirms
                                                                // it.
                                                                saveShareRecord("23", "2302", "1");
                                                                ToastUtils.showToastShort(mActivity, "分享成功");
                                                            }

                                                            @Override
                                                            public void onCancel() {

                                                            }

                                                            @Override
                                                            public void onError() {

                                                            }
                                                        }, "", path).show();
                                            }
                                        });

                            } else {
                                shareQrCode(response);
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }
                });
    }


    //打开编辑公司页面
    private void openCompanyEditPage() {
        // Offline returns silently. The request sends the shop id from shopData and userType as
        // companyType, so the shop must already be loaded.
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        OkHttpResUtils.post().url(IP.DRIVER_HOME_FINDE_ALL_DEATILS_TWO)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("id", shopData.getData().get_id() + "")
                .addParams_2("companyType", userType + "")
                .build()
                .execute(new ResultResCallBack<CompanyMsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        llLoading.showContent();
                    }

                    @Override
                    public void onResponse(CompanyMsgModel response, int id) {
                        // Code 0 with data picks the edit screen by userType 2 to 7. Each type
                        // first refuses with a toast when the fetched globalStatus is 2, and
                        // userType values outside 2 to 7 open nothing. The company data goes to
                        // the edit screen as Gson JSON in "data".
                        if (response.getCode() == 0 && response.getData() != null) {
                            //商家首页中点击修改店铺
                            UmengTrackUtils.clickPageMobAgent(mActivity, "UserMerchantModifyFunction", "商家首页中点击修改店铺");
                            if (userType == 2) {
                                if (response.getData().getGlobalStatus() == 2) {
                                    ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                                    return;
                                }
                                Intent intent = new Intent(mActivity, UpdateMessagePairtsActivity.class);
                                intent.putExtra("data", new Gson().toJson(response.getData()));
                                startActivity(intent);
                            } else if (userType == 3) {
                                if (response.getData().getGlobalStatus() == 2) {
                                    ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                                    return;
                                }
                                Intent intent = new Intent(mActivity, UpdateMessageRepairActivity.class);
                                intent.putExtra("data", new Gson().toJson(response.getData()));
                                startActivity(intent);
                            } else if (userType == 4) {
                                if (response.getData().getGlobalStatus() == 2) {
                                    ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                                    return;
                                }
                                Intent intent = new Intent(mActivity, UpdateMessageTyreRepairActivity.class);
                                intent.putExtra("data", new Gson().toJson(response.getData()));
                                startActivity(intent);
                            } else if (userType == 5) {
                                //审车
                                if (response.getData().getGlobalStatus() == 2) {
                                    ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                                    return;
                                }
                                Intent intent = new Intent(mActivity, UpdateMessageShenCheActivity.class);
                                intent.putExtra("data", new Gson().toJson(response.getData()));
                                startActivity(intent);
                            } else if (userType == 6) {
                                if (response.getData().getGlobalStatus() == 2) {
                                    ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                                    return;
                                }
                                // Type 6 splits by getSubUserType: 2 opens
                                // UpdateMessageComprehensiveActivity and anything else opens
                                // UpdateMessageRefuelTwoActivity. Both pass updateshop false for a
                                // rejected shop (audit status 3) and true otherwise.
                                if (response.getData().getSubUserType() == 2) {
                                    Intent intent = new Intent(mActivity, UpdateMessageComprehensiveActivity.class);
                                    if (shopData.getData().getAuditStatus() == 3) {
                                        intent.putExtra("updateshop", false);
                                    } else {
                                        intent.putExtra("updateshop", true);
                                    }
                                    intent.putExtra("data", new Gson().toJson(response.getData()));
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mActivity, UpdateMessageRefuelTwoActivity.class);
                                    if (shopData.getData().getAuditStatus() == 3) {
                                        intent.putExtra("updateshop", false);
                                    } else {
                                        intent.putExtra("updateshop", true);
                                    }
                                    intent.putExtra("data", new Gson().toJson(response.getData()));
                                    startActivity(intent);
                                }
                            } else if (userType == 7) {
                                if (response.getData().getGlobalStatus() == 2) {
                                    ToastUtils.showToastLong(mActivity, "系统已经关闭店铺，禁止修改!");
                                    return;
                                }
                                Intent intent = new Intent(mActivity, UpdateMessageCraneActivity.class);
                                intent.putExtra("data", new Gson().toJson(response.getData()));
                                startActivity(intent);
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            // Each error path calls showContent on the loading layout, so a
                            // pending loading view does not stay up.
                            DataError.exitApp(mActivity);
                            llLoading.showContent();
                        } else if (response.getCode() == 1) {
                            // Code 1 shows the server message when there is one; other codes
                            // without the permission message do nothing.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, response.getMsg());
                            }
                            llLoading.showContent();
                        }
                    }
                });
    }


    /**
     * 事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        // Delivered on the main thread. Null events are ignored, and only the "flesh" code
        // reloads, as a refresh so the loading layout stays hidden.
        if (null == event) {
            return;
        }

        switch (event.getCode()) {
            case "flesh":
                //刷新首页消息
                loadHomeData("1");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops its onFinish from calling loadHomeData after destruction.
        // Unregistering from EventBus then stops further "flesh" reloads.
        if (closeCountDown != null) {
            closeCountDown.cancel();
            closeCountDown = null;
        }

        EventBus.getDefault().unregister(this);
    }


    private void loadCompanyWeekly() {//请求接口
        // Called from each updateShopViews. Offline shows a toast and an empty key sends nothing;
        // in both cases ll_jyzb, hidden by the caller, stays hidden.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post().url(IP.GETCOMPANYWEEKLY)
                    .addParams_2("key", key)
                    .build()
                    .execute(new ResultResCallBack<WeekResponse>() {
                        @Override
                        public void onResponse(WeekResponse weekResponse, int id) {
                            // A non-zero code or missing data keeps the weekly block hidden;
                            // otherwise it is filled first and then shown. Network errors are only
                            // printed.
                            if (weekResponse.getCode() != 0 || weekResponse.getData() == null) {
                                ll_jyzb.setVisibility(View.GONE);
                                //空数据
                                return;
                            }
                            showWeekStats(weekResponse);
                            ll_jyzb.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }
                    });

        }
    }

    /**
     * Fills the weekly block. The hint list goes to a new adapter, then each metric gets its value
     * and a change label. Gains use colour tv_d5 and losses tv_green; at zero the label is
     * INVISIBLE, so the row keeps its space.
     */
    private void showWeekStats(WeekResponse weekResponse) {
        //经营战报数据加载
        if (weekResponse.getData().getHintList() != null && !weekResponse.getData().getHintList().isEmpty()) {
            //recyclerView设置适配器
            weekAdapter = new WeekItemAdapter(getActivity(), shopImages, this);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(weekAdapter);
            // The hints are copied into a new list, but the items are the same objects, so
            // setPostion numbers the reply's items too: three hints get 1, 2 and 3.
            List<WeekResponse.DataDTO.HintListDTO> hintList = new ArrayList<>();
            hintList.addAll(weekResponse.getData().getHintList());
            //设置序号，从1开始
            int pos = 0;
            for (WeekResponse.DataDTO.HintListDTO responseItem : hintList) {
                pos++;
                responseItem.setPostion(pos);
            }
            //刷新数据
            weekAdapter.setHintList(hintList);
        }

        //曝光次数
        tv_bgcs.setText(weekResponse.getData().getExposureCount() + "");

        //曝光增长率
        if (weekResponse.getData().getExposureGrowthRate() > 0) {
            tv_bgcs_count.setVisibility(View.VISIBLE);
            tv_bgcs_count.setTextColor(getActivity().getResources().getColor(R.color.tv_d5));
            if (weekResponse.getData().getExposureGrowthRateStr() != null) {
                String responseData = weekResponse.getData().getExposureGrowthRateStr();
                // A ".0" is cut before padding, so "12.0" becomes "12", and "+" + padText("12")
                // gives "+12" followed by four spaces.
                if (responseData.contains(".0")) {
                    responseData = responseData.replace(".0", "");
                }
                tv_bgcs_count.setText("+" + padText(responseData));
            }
        } else if (weekResponse.getData().getExposureGrowthRate() == 0) {
            tv_bgcs_count.setVisibility(View.INVISIBLE);
        } else if (weekResponse.getData().getExposureGrowthRate() < 0) {
            if (weekResponse.getData().getExposureGrowthRateStr() != null) {
                String responseData = weekResponse.getData().getExposureGrowthRateStr();
                if (responseData.contains(".0")) {
                    responseData = responseData.replace(".0", "");
                }
                // A negative rate gets a leading "-" only when its text lacks one: "5.0" becomes
                // "-5", and "-5.0" also becomes "-5". The label is shown only when the text is
                // present.
                if (!responseData.contains("-")) {
                    responseData = "-" + responseData;
                }
                tv_bgcs_count.setText(padText(responseData));
                tv_bgcs_count.setTextColor(getActivity().getResources().getColor(R.color.tv_green));
                tv_bgcs_count.setVisibility(View.VISIBLE);
            }
        }

        //接听电话数
        tv_hddh.setText(weekResponse.getData().getReceivedCallCount() + "");
        //接听电话百分比
        if (weekResponse.getData().getReceivedCallGrowthRate() > 0) {
            // The received-call rate follows the same rules as the exposure rate above.
            tv_hddh_count.setVisibility(View.VISIBLE);
            tv_hddh_count.setTextColor(getActivity().getResources().getColor(R.color.tv_d5));
            if (weekResponse.getData().getReceivedCallGrowthRateStr() != null) {
                String responseData = weekResponse.getData().getReceivedCallGrowthRateStr();
                if (responseData.contains(".0")) {
                    responseData = responseData.replace(".0", "");
                }
                tv_hddh_count.setText("+" + padText(responseData));
            }
        } else if (weekResponse.getData().getReceivedCallGrowthRate() == 0) {
            tv_hddh_count.setVisibility(View.INVISIBLE);
        } else if (weekResponse.getData().getReceivedCallGrowthRate() < 0) {
            if (weekResponse.getData().getReceivedCallGrowthRateStr() != null) {
                String responseData = weekResponse.getData().getReceivedCallGrowthRateStr();
                if (responseData.contains(".0")) {
                    responseData = responseData.replace(".0", "");
                }
                if (!responseData.contains("-")) {
                    responseData = "-" + responseData;
                }
                tv_hddh_count.setText(padText(responseData));
                tv_hddh_count.setTextColor(getActivity().getResources().getColor(R.color.tv_green));
                tv_hddh_count.setVisibility(View.VISIBLE);
            }
        }


        //评价数
        tv_hdpf.setText(weekResponse.getData().getAppraiseCount() + "");
        // Appraisal and ranking changes are whole numbers shown without padding: 3 gives "+3", and
        // -2 gives "-2", since the sign is already in the number.
        if (weekResponse.getData().getAppraiseCountGrowth() > 0) {
            tv_hdpf_count.setVisibility(View.VISIBLE);
            tv_hdpf_count.setTextColor(getActivity().getResources().getColor(R.color.tv_d5));
            tv_hdpf_count.setText("+" + weekResponse.getData().getAppraiseCountGrowth());
        } else if (weekResponse.getData().getAppraiseCountGrowth() == 0) {
            tv_hdpf_count.setVisibility(View.INVISIBLE);
        } else if (weekResponse.getData().getAppraiseCountGrowth() < 0) {
            tv_hdpf_count.setText("" + weekResponse.getData().getAppraiseCountGrowth());
            tv_hdpf_count.setTextColor(getActivity().getResources().getColor(R.color.tv_green));
            tv_hdpf_count.setVisibility(View.VISIBLE);
        }

        //本周排名数据
        tv_pm.setText("您店铺在周围10km中,上周排名第" + weekResponse.getData().getRanking() + "/" + weekResponse.getData().getRoundCompanyCount() + "。");
        // The ranking line reads rank over nearby shop count, so 4 and 20 give 第4/20. The change
        // label follows the appraisal rules.
        if (weekResponse.getData().getRankingGrowth() > 0) {
            tv_pm_count.setVisibility(View.VISIBLE);
            tv_pm_count.setTextColor(getActivity().getResources().getColor(R.color.tv_d5));
            tv_pm_count.setText("+" + weekResponse.getData().getRankingGrowth());
        } else if (weekResponse.getData().getRankingGrowth() == 0) {
            tv_pm_count.setVisibility(View.INVISIBLE);
        } else if (weekResponse.getData().getRankingGrowth() < 0) {
            tv_pm_count.setText("" + weekResponse.getData().getRankingGrowth());
            tv_pm_count.setTextColor(getActivity().getResources().getColor(R.color.tv_green));
            tv_pm_count.setVisibility(View.VISIBLE);
        }
    }

    // 按长度在末尾补空格，使2到5个字符的文字对齐
    private String padText(String text) {
        // Each length from 2 to 5 is padded to six characters: "12" gets four spaces and "12.5%"
        // gets one. Other lengths, such as "1" or "123456", come back unchanged.
        switch (text.length()) {
            case 2:
                text = text + "    ";
                break;
            case 3:
                text = text + "   ";
                break;
            case 4:
                text = text + "  ";
                break;
            case 5:
                text = text + " ";
                break;
        }
        return text;
    }

    /**
     * The fragment is handed to both adapters as this. This callback opens the edit flow, so it
     * needs shopData loaded, as openCompanyEditPage does.
     */
    @Override
    public void onAction() {
        //开启编辑公司页面
        openCompanyEditPage();
    }

    /**
     * 保存分享记录
     */
    private void saveShareRecord(String module, String sceneId, String shareNo) {
        // Records a completed share with the key, module, scene and share number. Both share
        // dialogs call it with module 23 and share number 1.
        OkHttpResUtils.post()
                .url(IP.saveShare)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("module", module)
                .addParams_2("sceneId", sceneId)
                .addParams_2("shareNo", shareNo)
                .build()
                .execute(new ResultResCallBack<SaveShareResponse>() {

                    @Override
                    public void onResponse(SaveShareResponse response, int id) {
                        String log = "saveShare: " + response;
                    }
                });
    }

    /**
     * Handles the QR image reply started by shareQrCode, which always builds it with this
     * fragment. Being an inner class, it also reads the outer shopData and mActivity directly when
     * building the path, and both refer to the same fragment.
     */
    class ShopQrCodeCallback extends ResultResCallBack<ResponseBody> {
        private NewShopFragment fragment;
        private VisitingCardModel qrCodeResponse;

        /**
         * Keeps the fragment whose dialog and shop data the callbacks use, along with the card
         * reply passed from shareQrCode.
         */
        private ShopQrCodeCallback(NewShopFragment fragment, VisitingCardModel qrCodeResponse) {
            this.fragment = fragment;
            this.qrCodeResponse = qrCodeResponse;
        }


        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed request only closes the loading dialog.
            fragment.dialog.dismiss();
        }

        @Override
        public void onResponse(ResponseBody response, int id) {
            fragment.dialog.dismiss();
            // The dialog closes first. Without loaded shop data nothing is shared, which covers
            // the openShopCard(0) call made before the home reply arrives.
            if (fragment.shopData == null || fragment.shopData.getData() == null) {
                return;
            }
            try {
                // The body bytes are decoded as an image. BitmapFactory returns null when they are
                // not a decodable image, and that value goes into the dialog as is. An IOException
                // while reading ends the flow with only a stack trace.
                byte[] bytes = response.bytes();
                //convert byte[] to Bitmap
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                String shopImgUrl = fragment.shopData.getData().getImages();//店铺图
                String shopImg;
                // The share image is the first comma-separated shop image: "a.jpg,b.jpg" gives
                // "a.jpg", a single name is used whole, and null gives "".
                if (shopImgUrl == null) {
                    shopImg = "";
                } else if (shopImgUrl.contains(",")) {
                    shopImg = shopImgUrl.substring(0, shopImgUrl.indexOf(","));
                } else {
                    shopImg = shopImgUrl;
                }
                String name = fragment.shopData.getData().getCompanyName();//店铺名字
                // Built the same way as the path in shareVisitingCard, with the same scene layout.
                String path = "pages/share/share?id=" + shopData.getData().get_id()
                        + "&type=" + Integer.valueOf(SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                        + "&scene=" + SharedPreferencesUtils.getInstances(mActivity).getString("phone") + "@"
                        //场景值
                        + "2301@"
                        + SharedPreferencesUtils.getInstances(mActivity).getString("type") + "@"
                        //渠道码
                        + "@01@"
                        + TimeUtils.getToDay().replace("-", "") + "@"
                        + "1";

                // Share type 1 with the decoded bitmap; a completed share is saved with scene
                // 2301. The visiting-card share dialog uses type 2 and scene 2302 instead.
                NewShareUtilsDialog util = new NewShareUtilsDialog(fragment.mActivity, "2301", false, name,
                        "送给您我的爱心卡片", shopImg, 1, new NewShareUtilsDialog.OnShareDialogResultListener() {
                    @Override
                    public void onComplete() {
                        saveShareRecord("23", "2301", "1");
                        ToastUtils.showToastShort(fragment.mActivity, "分享成功");
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError() {

                    }
                }, bitmap, path);
                util.show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
