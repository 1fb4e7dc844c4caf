/*
 * Builds the driver home screen: onCreateView binds the layout and runs initData, which inflates a
 * header view, wires its click targets and starts several independent POST requests that each send
 * the stored "key" preference. The home-data loaders fill a shared banner item list from two
 * advert sources and attach a SecondHeaderAdapter that carries the header view. Banner clicks
 * split the position between those two sources. Header taps go through onClick to service screens,
 * the share dialog, sign-in or a phone call. Alert-list responses open reward dialogs or a
 * pull-new screen whose result onActivityResult handles.
 */
package nlwl.com.ui.fragment;

import ab.CashRewardDialog;
import ab.MoneyFormatter;
import ab.PayDialogHelper;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.shop.screen.ExposureTracker;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.R;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.FindCraneActivity;
import nlwl.com.ui.activity.FindPairtsActivity;
import nlwl.com.ui.activity.FindRefuelActivity;
import nlwl.com.ui.activity.FindRepairThreeActivity;
import nlwl.com.ui.activity.FindShenCheActivity;
import nlwl.com.ui.activity.FindTyreRepairActivity;
import nlwl.com.ui.activity.WebActivity;
import nlwl.com.ui.activity.WebPullNewActivity;
import nlwl.com.ui.activity.invite.InviteFriendsActivity;
import nlwl.com.ui.activity.niuDev.activity.ActionWebviewActivity;
import nlwl.com.ui.activity.niuDev.activity.DriverAttestActivity;
import nlwl.com.ui.activity.niuDev.activity.ShareActionWebviewActivity_New;
import nlwl.com.ui.activity.niuDev.activity.newshop.DriveMemberCenterActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.NewRecruitActivity;
import nlwl.com.ui.activity.niuDev.bookkeeping.BookkeepingActivity;
import nlwl.com.ui.activity.pullnew.PullNewDialogOneActivity;
import nlwl.com.ui.activity.pullnew.PullNewExpActivity;
import nlwl.com.ui.activity.shootactivities.ActivitiesVideoActivity;
import nlwl.com.ui.activity.shootactivities.MainDialogActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendEssayWebActivity;
import nlwl.com.ui.adapter.SecondHeaderAdapter;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.custom.CustomeDriverRecyclerView;
import nlwl.com.ui.model.AdvertTruckDownModel;
import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.AlertModel;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.GoldNumberModel;
import nlwl.com.ui.model.HomeBannerModel;
import nlwl.com.ui.model.MainRedPackModel;
import nlwl.com.ui.model.SecondCarModel;
import nlwl.com.ui.model.SecondCarNumberModel;
import nlwl.com.ui.model.ShopAndDirverDialogContentModel;
import nlwl.com.ui.model.ShopAndDirverDialogModel;
import nlwl.com.ui.model.bean.AlertListReponse;
import nlwl.com.ui.synolin.activity.SynoLinAddStepTwoActivity;
import nlwl.com.ui.synolin.activity.SynoLinMineCarManagerActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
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
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.RouterManager;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import app.api.NetworkErrorCallback;

import com.zhy.http.okhttp.OkHttpUtils;

import listener.ConfirmDialogListener;
import callback.HomeDataCallback;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import za.CashOutListener;

/**
 * Acts as the click listener for the header views and as the CashOutListener handed to the reward
 * dialogs, so invite() and attest() run when those dialogs call back.
 */
public class FragmentHomeDriver extends BaseFragment implements View.OnClickListener, CashOutListener {

    public View rootView;
    /**
     * Holds the list object given to the current SecondHeaderAdapter; refreshHomeData changes it
     * in place so that adapter sees the new rows.
     */
    public List<SecondCarModel.DataBean.ResultBean> secondCarList;
    /**
     * Reused across loads and cleared before each fill; home adverts come first and advertis
     * entries after them, and the banner click listeners rely on that order to tell the two
     * sources apart.
     */
    public List<HomeBannerModel> bannerItems = new ArrayList<>();
    /**
     * Inflated once in initData and handed to each new SecondHeaderAdapter through setHeaderView,
     * so the header views and their listeners survive adapter rebuilds.
     */
    public View headerView;
    public Banner banner;
    public LinearLayout tyreLayout;
    public LinearLayout repairLayout;
    public LinearLayout refuelLayout;
    public LinearLayout partsLayout;
    public LinearLayout examineLayout;
    public LinearLayout craneLayout;
    public LinearLayout signLayout;
    public LinearLayout serviceLayout;
    public TextView moreSecondCarText;
    public TextView newCarTag;
    public SecondHeaderAdapter secondHeaderAdapter;
    /**
     * Set by loadAdverts to the first entry of a non-empty response; it keeps its earlier value
     * when the response is empty or fails.
     */
    public AdvertisModel.DataBean firstAdvert;
    @BindView(R.id.dwRefreshLayout) public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.iv_close) public ImageView ivClose;
    @BindView(R.id.iv_share) public ImageView ivShare;
    @BindView(R.id.btn_login) public Button btnLogin;
    @BindView(R.id.ll_loading) public LoadingLayout llLoading;
    @BindView(R.id.ll_tishen) public LinearLayout llTishen;
    @BindView(R.id.ll_cs) public LinearLayout llCs;
    @BindView(R.id.rv) public CustomeDriverRecyclerView rv;
    /**
     * Replaced by showRewardDialog whenever an alert arrives with source 1.
     */
    public CashRewardDialog source1Dialog;

    /**
     * Created again on each showShareDialog call; shareClickListener dismisses it before sharing.
     */
    public Dialog shareDialog;

    /**
     * Filled from the result extras of PullNewDialogOneActivity in onActivityResult, then passed
     * on to WebPullNewActivity.
     */
    public String pullNewUrl;

    /**
     * Set only by a successful loadShopDialogContent; showShareDialog and shareClickListener do
     * nothing while it is null.
     */
    public ShopAndDirverDialogContentModel dialogContent;

    /**
     * Read from preferences when the fragment object is constructed; initData offers the
     * notification prompt only while this value is below 3, and nothing in this class changes it.
     */
    public int openCount = SharedPreferencesUtils.getInstances(getContext()).getInt("isOpen");

    /**
     * Runs on the main thread for every String posted on the default EventBus while this fragment
     * is registered (from initData until onDestroy).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String code) {

        // Reloads only when the last successful loadHomeData reported a new car; any other string,
        // or a false flag, is ignored.
        if (code.equals("isNewCar")) {
            if (newCarFlag) loadHomeData();
        }
    }

    /**
     * Replaced by showRewardDialog whenever an alert arrives with source 0.
     */
    public PayDialogHelper source0Dialog;

    /**
     * CashOutListener callback from the reward dialogs: opens the invitation web screen and
     * records the click event.
     */
    @Override
    public void invite() {

        mActivity
                .startActivity(new Intent(mActivity, ActionWebviewActivity.class));
        BuriedPointUtils
                .clickBuriedPoint(mActivity, "Inter_Home_Invitation", "Home_Invitation_Click",
                        "click");
    }

    /**
     * CashOutListener callback: opens driver verification with type "1" and records the click
     * under the same invitation event group.
     */
    @Override
    public void attest() {

        startActivity(new Intent(getContext(), DriverAttestActivity.class).putExtra("type", "1"));
        BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Home_Invitation", "Home_Authentication_Click", "click");
    }

    /**
     * Called once per view creation from onCreateView. It registers for events, starts the count
     * and truck-advert requests, builds the header, shows the loading state and then fires the
     * remaining requests. Their callbacks arrive in no fixed order; loadHomeData's success or
     * error is what ends the loading state.
     */
    public final void initData() {

        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        loadNscCarCount();
        loadTruckDownAds();
        // Load-more is switched on, but its callback below is empty, so only pull-to-refresh has
        // an effect.
        dwRefreshLayout.setLoadMoreEnabled(true);
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {

            @Override public void onRefresh() {

                // Both loaders fetch the same home data; refreshHomeData is the one that ends the
                // pull indicator, and loadHomeData also refreshes newCarFlag and rebuilds the
                // adapter.
                refreshHomeData();
                loadHomeData();
            }

            @Override public void onLoadMore() {

            }
        });
        // The custom RecyclerView gets the host activity before any adapter is set.
        rv.setmActivity(mActivity);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));



        // Passing rv as parent with attachToRoot false gives the header RecyclerView layout params
        // without adding it; SecondHeaderAdapter places it later through setHeaderView.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.item_header_second_car, rv, false);
        tyreLayout = headerView.findViewById(R.id.ll_tyre);
        repairLayout = headerView.findViewById(R.id.ll_repair);
        refuelLayout = headerView.findViewById(R.id.ll_refuel);
        partsLayout = headerView.findViewById(R.id.ll_parts);
        examineLayout = headerView.findViewById(R.id.ll_examine);
        craneLayout = headerView.findViewById(R.id.ll_crane);
        signLayout = headerView.findViewById(R.id.ll_sign);
        serviceLayout = headerView.findViewById(R.id.ll_service);
        // The header layouts, both images and the share icon all route to this fragment's onClick,
        // where their view ids choose the action.
        signLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        newCarTag = headerView.findViewById(R.id.new_car_tag);

        banner = headerView.findViewById(R.id.banner);
        moreSecondCarText = headerView.findViewById(R.id.tv_more_second_car);
        ImageView closeTruck = headerView.findViewById(R.id.close_main_truck);
        ImageView image1 = headerView.findViewById(R.id.id_iv1);
        ImageView image2 = headerView.findViewById(R.id.id_iv2);
        image1.setOnClickListener(this);
        image2.setOnClickListener(this);
        this.tyreLayout.setOnClickListener(this);
        repairLayout.setOnClickListener(this);
        refuelLayout.setOnClickListener(this);
        partsLayout.setOnClickListener(this);
        examineLayout.setOnClickListener(this);
        craneLayout.setOnClickListener(this);
        moreSecondCarText.setOnClickListener(this);
        closeTruck.setOnClickListener(this);
        // The loading state stays until loadHomeData succeeds (showContent) or fails (showError
        // with a retry).
        this.llLoading.showLoading();
        // These five requests run independently; each returns early on its own conditions, such as
        // no stored key, without affecting the others.
        loadGoldNumber();
        loadHomeData();
        loadUrlAlerts();
        loadAdverts();
        loadAlertList();
        // Attaches an exposure tracker to the list with the home page label; no reference to it is
        // kept here.
        ExposureTracker exposureTracker = new ExposureTracker();
        exposureTracker.attach(rv, getContext(), "首页");
        // The notification prompt appears only when all three hold: openCount below 3,
        // notifications disabled for the app, and CommonUtils.isTimeOld returning true.
        if (openCount < 3) {
            boolean enabled = NotifyManagerUtils.isNotifyEnabled(getContext());
            if (!enabled) {
                if (CommonUtils.isTimeOld(getActivity())) {  // 检查时间是否已过
                    // 弹出dialog
                    DialogHintUtils.showAlertPullNewOpen(getContext(), new ConfirmDialogListener() {

                        // Yes opens the app's notification settings; No leaves everything as it
                        // was.
                        @Override
                        public void Yes() {

                            NotifyManagerUtils.openNotificationSettingsForApp(getContext());
                            // 引导去开启权限
                        }

                        @Override
                        public void No() {

                        }
                    });
                }
            }

        }

        // The ledger entry uses its own inline listener rather than the onClick switch: it opens
        // bookkeeping and records the Umeng event.
        headerView.findViewById(R.id.ll_ledger).setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {

                startActivity(new Intent(getContext(), BookkeepingActivity.class));
                UmengTrackUtils.BookkeepingPageClick(getContext());
            }
        });
    }

    /**
     * Posts the key to the alert list and opens a reward dialog for each type-6 item with
     * non-empty data. With no stored key it returns without a request or a message. Unlike
     * loadUrlAlerts it does not check connectivity first.
     */
    public final void loadAlertList() {

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.ALERT_LIST)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<AlertModel>() {

                    @Override public void onResponse(AlertModel alertModel, int id) {

                        // Any code other than 0, or a null or empty data list, ends the callback
                        // with nothing shown.
                        if (alertModel.getCode() == 0) {
                            if (alertModel.getData() != null && alertModel.getData().size() > 0) {
                                for (AlertModel.DataBean data : alertModel.getData()) {
                                    if (data.getType() == 6) {

                                        // The item's data field is JSON held inside a string, so
                                        // it must be unwrapped before Gson can read it as a nested
                                        // object.
                                        String responsedata = data.getData();
                                        if (responsedata != null && !TextUtils.isEmpty(responsedata)) {

                                            Gson gson = new Gson();
                                            // replaceAll takes a regex, so the pattern is one
                                            // literal backslash and every backslash is removed,
                                            // including ones that escaped quotes inside values.
                                            // Example: {"a":"{\"b\":1}"} loses its backslashes to
                                            // give {"a":"{"b":1}"}, then "{ becomes { and }"
                                            // becomes }, ending as {"a":{"b":1}}.
                                            responsedata = responsedata.replaceAll("\\\\", "")
                                                    .replace("\"{", "{")
                                                    .replace("}\"", "}");
                                            // Gson throws JsonSyntaxException when the text is
                                            // still not valid JSON after the cleanup above.
                                            AlertListReponse.DataDTO.DataTwo model = gson.fromJson(responsedata, AlertListReponse.DataDTO.DataTwo.class);
                                            model.getSource();
                                            // Each matching item opens its own dialog, so two
                                            // type-6 alerts in one response show two dialogs and
                                            // the dialog field keeps only the later one.
                                            FragmentHomeDriver.this.showRewardDialog(model);

                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Timeouts and connection failures get fixed toasts; anything else shows the
                    // exception message, and the + "" turns a null message into the text "null".
                    @Override public void onError(Call call, Exception e, int id) {

                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * Uses the same alert-list endpoint as loadAlertList but acts on type-2 items, so initData
     * requests that list twice. When offline it toasts and stops; with no stored key it stops
     * silently.
     */
    public final void loadUrlAlerts() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.ALERT_LIST)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<AlertModel>() {

                    @Override public void onResponse(AlertModel alertModel, int id) {

                        if (alertModel.getCode() == 0) {
                            if (alertModel.getData() != null && alertModel.getData().size() > 0) {
                                for (AlertModel.DataBean data : alertModel.getData()) {
                                    // Items of type 2 with no url are skipped; each remaining one
                                    // starts its own red-pack request through showPullNewRedPack.
                                    if (data.getType() == 2 && data.getUrl() != null) {
                                        showPullNewRedPack(data.getUrl());
                                    }
                                }
                            }
                        }
                    }

                    @Override public void onError(Call call, Exception e, int id) {

                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * Opens the member center with the home page label as its source_page extra.
     */
    public final void openMemberCenter() {

        startActivity(new android.content.Intent(mActivity, DriveMemberCenterActivity.class).putExtra("source_page",
                "首页"));
    }

    /**
     * Fetches the driver's own vehicle count at most once per 24 hours after the user closes the
     * tip. It skips the request with no key, or when the close time stored under homeNscTime is
     * positive and less than 86,400,000 ms (24 * 3600 * 1000, well inside int range) in the past.
     * Example: closed at T and called at T + 10 h gives 36,000,000 ms, so no request.
     */
    public final void loadNscCarCount() {

        String key =
                SharedPreferencesUtils.getInstances(mActivity).getString("key");
        long homeNscTime = SharedPreferencesUtils.getInstances(mActivity).getLong("homeNscTime");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A stored value of 0 or less never blocks the request.
        if (homeNscTime > 0 && System.currentTimeMillis() - homeNscTime < 24 * 3600 * 1000) {
            return;
        }
        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post().url(IP.NSC_MY_NUMBER).addParams("key", key).build().execute(new ResultResCallBack<SecondCarNumberModel>() {

                @Override public void onResponse(SecondCarNumberModel response, int id) {

                    // Listeners on the close icon, the button and the tip layout are attached only
                    // when the count is above zero; with zero they keep whatever listeners they
                    // had.
                    if (response.getData() > 0) {
                        // Closing only records the current time, which is what the 24-hour check
                        // above reads on the next call.
                        ivClose.setOnClickListener(new View.OnClickListener() {

                            @Override public void onClick(View v) {

                                //记录最后一次关闭的时间戳
                                SharedPreferencesUtils.getInstances(mActivity)
                                        .putLong("homeNscTime",
                                                System.currentTimeMillis());
                            }
                        });
                        btnLogin.setOnClickListener(new View.OnClickListener() {

                            @Override public void onClick(View view) {

                                startActivity(new Intent(mActivity, SynoLinMineCarManagerActivity.class));
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Home_RefreshTips_Click","click");
                            }
                        });
                        llTishen.setOnClickListener(new View.OnClickListener() {

                            @Override public void onClick(View view) {

                                startActivity(new Intent(mActivity, SynoLinMineCarManagerActivity.class));
                            }
                        });
                    }
                }

                @Override public void onError(Call call, Exception e, int id) {

                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Requests the type-8 advert list and keeps its first entry in firstAdvert. Offline it toasts
     * and stops. Unlike most loaders here it still sends a request without a stored key, and it
     * uses OkHttpUtils with ResultCallBack instead of OkHttpResUtils.
     */
    public final void loadAdverts() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Without a stored key the literal "no key" is sent in its place, so a request goes out
        // anyway.
        if (TextUtils.isEmpty(key)) {
            key = "no key";
        }
        PostFormBuilder requestBuilder = OkHttpUtils.post()
                .url(IP.ADVERTIS_ALL);
        requestBuilder.addParams("key", key);
        requestBuilder.addParams("appVersions", 1 + "");
        requestBuilder.addParams("type", "8");
        requestBuilder.addParams("userId",
                SharedPreferencesUtils.getInstances(mActivity).getString("userId"));
        // Error toasts follow the same three-way split used by the other loaders, without printing
        // the stack trace.
        requestBuilder.build().execute(new ResultCallBack<AdvertisModel>() {

            @Override public void onError(Call call, Exception e, int id) {

                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
            }

            @Override public void onResponse(AdvertisModel response, int id) {

                if (response.getCode() == 0) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        firstAdvert = response.getData().get(0);
                    }
                }
            }
        });
    }

    /*
    分享弹窗
     */
    public final void loadShopDialogContent() {

        // Triggered by the share icon: it fetches the share content and, on code 0 with data,
        // stores it in dialogContent and opens showShareDialog. Offline it toasts; with no key it
        // returns before any loading dialog appears.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The loading dialog object is created on first use and reused afterwards; both the
        // response and the error path dismiss it, so it never stays up after the call finishes.
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_AND_DRIVER_CONTENT)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<ShopAndDirverDialogContentModel>() {

                    @Override public void onResponse(ShopAndDirverDialogContentModel shopAndDirverDialogModel, int id) {

                        dialog.dismiss();
                        // A non-zero code or null data leaves dialogContent as it was and opens no
                        // dialog.
                        if (shopAndDirverDialogModel.getCode() == 0) {
                            if (shopAndDirverDialogModel.getData() != null) {
                                dialogContent = shopAndDirverDialogModel;
                                showShareDialog();
                            }
                        }
                    }

                    @Override public void onError(Call call, Exception e, int id) {

                        dialog.dismiss();
                    }
                });
    }

    /**
     * Called at the end of each successful loadHomeData; with no stored key it sends nothing, and
     * errors are only printed.
     */
    public final void loadShopDriverDialog() {

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHOP_AND_DRIVER_DIALOG)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<ShopAndDirverDialogModel>() {

                    @Override public void onResponse(ShopAndDirverDialogModel shopAndDirverDialogModel, int id) {

                        if (shopAndDirverDialogModel.getCode() == 0) {
                            shopAndDirverDialogModel.getData();
                        }
                    }

                    @Override public void onError(Call call, Exception e, int id) {

                        e.printStackTrace();
                    }
                });
    }

    /**
     * Decides whether the llCs layout is shown. The key is sent even when it is empty, and network
     * errors go to NetworkErrorCallback, since only onResponse is overridden here.
     */
    public final void loadTruckDownAds() {

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        OkHttpResUtils.post()
                .url(IP.ADVERT_TRUCK_DOWN_20)
                .addParams("key", key)
                .build()
                .execute(new NetworkErrorCallback<AdvertTruckDownModel>() {

                    @Override public void onResponse(AdvertTruckDownModel response, int id) {

                        if (response.getCode() == 0) {
                            // The server's visibility flag maps to VISIBLE or GONE, so a false
                            // flag also removes the layout's space.
                            llCs.setVisibility(response.isVisibility() ? View.VISIBLE : View.GONE);
                        } else {
                            // A non-zero code whose message equals that exact access-denied text
                            // makes DataError.exitApp run; any other non-zero code shows its
                            // message, and "" + turns a null message into "null".
                            if(response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                                DataError.exitApp(mActivity);
                            }else{
                                ToastUtilsHelper.showLongCenter(""+response.getMsg());
                            }
                        }
                    }
                });
    }
    /*
   金币数量
    */
    public final void loadGoldNumber() {

        // Offline it toasts and stops; with no stored key it returns without a request. Request
        // errors get the same timeout, connection and message toasts as the alert loaders.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post()
                .url(IP.GOLD_NUMBER)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<GoldNumberModel>() {

                    @Override public void onResponse(GoldNumberModel goldNumberModel, int id) {

                        if (goldNumberModel.getCode() == 0) {
                            if (goldNumberModel.getData() != null) {
                                goldNumberModel.getData().getCount();
                            }
                        }
                    }

                    @Override public void onError(Call call, Exception e, int id) {

                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * Written only when loadHomeData succeeds with a non-null advert list; the EventBus handler
     * reads it to decide whether "isNewCar" triggers a reload.
     */
    public boolean newCarFlag;

    /**
     * Loads the home data and second-hand list through HomeDataUtils using the stored key, type
     * and userId. On error it toasts any message and shows the error state, whose retry calls this
     * method again. On success it rebuilds the banner only when the home advert list is non-null,
     * and in every success case it creates a new adapter over the second-hand list.
     */
    public final void loadHomeData() {

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        new HomeDataUtils().getHomeDriverData(mActivity, key, type, userId, new HomeDataCallback() {

            @Override public void error(String msg) {

                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToastLong(mActivity, msg);
                }
                // The null check covers a callback that arrives while llLoading is not bound.
                if (llLoading != null) llLoading.showError(() -> {
                    loadHomeData();
                });
            }

            @Override public void success(DriverHomeModel driverHomeModel, AdvertisModel advertisModel) {

                // Stored before the banner is built because the click listeners read advertis and
                // advertList from these fields when clicked, not from the values at build time.
                advertis = advertisModel;
                // With a null advert list the banner, the new-car tag and newCarFlag keep their
                // previous state, while the second-hand list below is still replaced.
                if (driverHomeModel.getData().getAdvert() != null) {
                    advertList = driverHomeModel.getData().getAdvert();
                    activeBlockList = driverHomeModel.getData().getActiveBlock();
                    // removeAll with the list itself empties it, like clear, keeping the same list
                    // object.
                    bannerItems.removeAll(bannerItems);
                    newCarFlag = driverHomeModel.getData().isNewCar();
                    if (driverHomeModel.getData().isNewCar()) {
                        newCarTag.setVisibility(View.VISIBLE);
                    } else {
                        newCarTag.setVisibility(View.GONE);
                    }
                    // Home advert images get a fixed host prefix, while advertis images are used
                    // as given. Example: 3 home adverts and 2 advertis entries give banner
                    // positions 0-2 for advertList and 3-4 for advertis.
                    for (DriverHomeModel.DataBean.AdvertBean advertBean : advertList) {
                        bannerItems.add(new HomeBannerModel("http://images.example/" + advertBean.getImage(), 0));
                    }
                    if (advertis != null && advertis.getData() != null && advertis.getData().size() > 0) {
                        for (AdvertisModel.DataBean advert : advertis.getData()) {
                            bannerItems.add(new HomeBannerModel(advert.getImage(), 0));
                        }
                        // Only the first advertis entry with action type 2 is examined, because of
                        // the break below.
                        for (AdvertisModel.DataBean dataBean : advertis.getData()) {
                            if (dataBean.getActionType() == 2) {
                                long shootTime =
                                        SharedPreferencesUtils.getInstances(mActivity).getLong("shootTime");
                                // Opens the dialog activity at most once per 24 hours. Example:
                                // shootTime stored at T, now at T + 25 h gives 90,000,000 ms,
                                // above 86,400,000, so the time is rewritten and the dialog opens;
                                // at T + 2 h nothing happens.
                                if (System.currentTimeMillis() - shootTime > 24 * 3600 * 1000) {
                                    SharedPreferencesUtils.getInstances(mActivity)
                                            .putLong("shootTime", (System.currentTimeMillis()));
                                    mActivity.startActivity(new Intent(mActivity,
                                            MainDialogActivity.class));
                                }
                                shootAdFlag = true;
                                break;
                            }
                        }
                        shootAdFlag = false;
                    }
                    // A fresh ImageAdapter wraps the shared bannerItems list on each load, and the
                    // indicator is set up again with it.
                    banner.setAdapter(new ImageAdapter(bannerItems));
                    banner.setIndicator(new RectangleIndicator(mActivity));
                    banner.setIndicatorRadius(2);
                    banner.setIndicatorGravity(1);
                    // Kept in homeBannerListener so the listener built by refreshHomeData can hand
                    // other action types to this one.
                    banner.setOnBannerListener(homeBannerListener = new OnBannerListener<HomeBannerModel>() {

                        @Override public void OnBannerClick(HomeBannerModel homeBannerModel, int position) {

                            // Positions past the home adverts index advertis by subtracting the
                            // home advert count. Example: with 3 home adverts, position 4 gives
                            // offset 1, so advertis.getData().get(1) decides the action; positions
                            // 0-2 use advertList directly.
                            int offset = position - advertList.size();
                            if (position > advertList.size() - 1) {
                                // Type 2 opens the activity video, records the banner click and
                                // calls reportShootStat.
                                if (advertis.getData().get(offset).getActionType() == 2) {
                                    mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                    BuriedPointUtils.clickBuriedPointId(mActivity,
                                            "Inter_Driver_Home",
                                            "Home_Banner_Click", "click",
                                            advertis.getData().get(offset).get_id());
                                    reportShootStat();
                                    return;
                                } else if (advertis.getData().get(offset).getActionType() == 3) {
                                    // Type 3 opens only when the entry has a url, but returns
                                    // either way, so a url-less entry does nothing on click.
                                    if (advertis.getData().get(offset).getUrl() != null) {
                                        Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                        intent.putExtra("url", advertis.getData().get(offset).getUrl());
                                        BuriedPointUtils.clickBuriedPointId(mActivity,
                                                "Inter_Driver_Home",
                                                "Home_Banner_Click", "click",
                                                advertis.getData().get(offset).get_id());
                                        startActivity(intent);
                                    }
                                    return;
                                } else if (advertis.getData().get(offset).getActionType() == 7) {
                                    // Type 7 opens the pull-new experience screen with no extras.
                                    Intent intent = new Intent(mActivity, PullNewExpActivity.class);
                                    BuriedPointUtils.clickBuriedPointId(mActivity,
                                            "Inter_Driver_Home",
                                            "Home_Banner_Click", "click",
                                            advertis.getData().get(offset).get_id());
                                    startActivity(intent);
                                    return;
                                } else if (advertis.getData().get(offset).getActionType() == 9) {
                                    // Types 9 to 14 open the matching service screen and record
                                    // the click under the company banner event with the BannerId
                                    // parameter, not the home banner event.
                                    Intent intent = new Intent(mActivity,
                                            FindPairtsActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click", "click", "BannerId",
                                            advertis.getData().get(offset).get_id());
                                    return;
                                } else if (advertis.getData().get(offset).getActionType() == 10) {
                                    Intent intent = new Intent(mActivity,
                                            FindRepairThreeActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click", "click", "BannerId",
                                            advertis.getData().get(offset).get_id());
                                    return;
                                } else if (advertis.getData().get(offset).getActionType() == 11) {
                                    Intent intent = new Intent(mActivity, FindTyreRepairActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click", "click", "BannerId",
                                            advertis.getData().get(offset).get_id());
                                    return;
                                } else if (advertis.getData().get(offset).getActionType() == 12) {
                                    Intent intent = new Intent(mActivity,
                                            FindShenCheActivity.class);

                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click", "click", "BannerId",
                                            advertis.getData().get(offset).get_id());
                                    return;
                                } else if (advertis.getData().get(offset).getActionType() == 13) {
                                    Intent intent = new Intent(mActivity,
                                            FindRefuelActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click", "click", "BannerId",
                                            advertis.getData().get(offset).get_id());
                                    return;
                                } else if (advertis.getData().get(offset).getActionType() == 14) {
                                    Intent intent = new Intent(mActivity,
                                            FindCraneActivity.class);
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click", "click", "BannerId",
                                            advertis.getData().get(offset).get_id());
                                    return;
                                } else if (advertis.getData().get(offset).getActionType() == 15) {//跳转二手车列表
                                    // Type 15 calls getVipTopSecondCarList, the same call that
                                    // ends onClick for the second-hand entries.
                                    getVipTopSecondCarList();
                                    BuriedPointUtils.clickBuriedPoint(mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click", "click", "BannerId",
                                            advertis.getData().get(offset).get_id());
                                    return;
                                } else if (advertis.getData().get(offset).getActionType() == 16) {//跳转招募
                                    Intent intent = new Intent(mActivity, NewRecruitActivity.class)
                                            .putExtra("umPointPage", "司机首页banner");
                                    mActivity.startActivity(intent);
                                    BuriedPointUtils.clickBuriedPoint(mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click", "click", "BannerId",
                                            advertis.getData().get(offset).get_id());
                                    return;
                                } else if (advertis.getData().get(offset).getActionType() == 17) {//跳转二手车发布
                                    // Type 17 starts the publish flow through
                                    // SynoLinAddStepTwoActivity.launchFromFragment with a fixed
                                    // event label.
                                    SynoLinAddStepTwoActivity.launchFromFragment(getThis(),
                                            "TruckDeal_Register_Click"
                                    );
                                    BuriedPointUtils.clickBuriedPoint(mActivity,
                                            "Inter_Company",
                                            "MyStore_Banner_Click", "click", "BannerId",
                                            advertis.getData().get(offset).get_id());
                                    return;
                                } else if (advertis.getData().get(offset).getActionType() == 1) {
                                    // Type 1 opens the share-capable web view; any other unlisted
                                    // type opens the plain WebActivity. Both pass the entry's url
                                    // and fall through to the shared click record below.
                                    Intent intent = new Intent(mActivity,
                                            ShareActionWebviewActivity_New.class);
                                    intent.putExtra("url", advertis.getData().get(offset).getUrl());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mActivity, WebActivity.class);
                                    intent.putExtra("url", advertis.getData().get(offset).getUrl());
                                    startActivity(intent);
                                }
                                BuriedPointUtils.clickBuriedPointId(mActivity,
                                        "Inter_Driver_Home",
                                        "Home_Banner_Click", "click", advertis.getData().get(offset).get_id());
                                return;
                            }
                            // Home advert types: 1 opens invite friends, 6 ignores the click, 3
                            // opens the article view, and any other type records the advert with
                            // advertRecord and opens its url in WebActivity.
                            if (advertList.get(position).getType() == 1) {
                                Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                mActivity.startActivity(intent);
                            } else if (advertList.get(position).getType() == 6) {
                                // 类型6不处理点击
                            } else if (advertList.get(position).getType() == 3) {
                                // The video frame, video url and title extras are added only when
                                // non-null, so the target screen must cope with them being absent.
                                Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                if (advertList.get(position).getFirstFrame() != null) {
                                    intent.putExtra("videoImg", advertList.get(position).getFirstFrame());
                                }
                                if (advertList.get(position).getVideoUrl() != null) {
                                    intent.putExtra("videoUrl", advertList.get(position).getVideoUrl());
                                }
                                // The + "" puts the text "null" into the extra when the advert has
                                // no url.
                                intent.putExtra("url", advertList.get(position).getUrl() + "");
                                if (advertList.get(position).getArticleTitle() != null) {
                                    intent.putExtra("title",
                                            advertList.get(position).getArticleTitle());
                                }
                                BuriedPointUtils
                                        .clickBuriedPointId(mActivity,
                                                "Inter_Driver_Home",
                                                "Home_Banner_Click",
                                                "click",
                                                advertList.get(position).get_id());
                                mActivity.startActivity(intent);
                            } else {
                                advertRecord(advertList.get(position).get_id());
                                Intent intent = new Intent(mActivity, WebActivity.class);
                                intent.putExtra("url", advertList.get(position).getUrl());
                                intent.putExtra("title", "广告");
                                BuriedPointUtils.clickBuriedPointId(mActivity,
                                        "Inter_Driver_Home", "Home_Banner_Click", "click",
                                        advertList.get(position).get_id());
                                mActivity.startActivity(intent);
                            }
                        }
                    });
                    banner.start();
                }
                // The server's list object itself becomes secondCarList, so refreshHomeData later
                // fills this same object in place.
                secondCarList = driverHomeModel.getData().getTruckSellInfoList();
                // A new adapter is built on each successful load, and the header view is moved
                // onto it.
                secondHeaderAdapter = new SecondHeaderAdapter(secondCarList, mActivity);
                secondHeaderAdapter.setHeaderView(headerView);
                rv.setAdapter(secondHeaderAdapter);
                // Only success shows content; the error path shows the error view instead.
                llLoading.showContent();
                // The shop/driver dialog request starts only after home data has loaded.
                loadShopDriverDialog();
            }
        });
    }

    /**
     * Replaced by both home loaders, and only when the home advert list is non-null.
     */
    public List<DriverHomeModel.DataBean.activeBlockBean> activeBlockList;

    /**
     * Serves pull-to-refresh. Compared with loadHomeData it ends the refresh indicator on both
     * paths, leaves llLoading alone on error, does not update newCarFlag or the new-car tag, skips
     * the once-a-day dialog, and keeps the existing adapter when there is one.
     */
    public final void refreshHomeData() {

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        String type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
        new HomeDataUtils().getHomeDriverData(mActivity, key, type, userId, new HomeDataCallback() {

            @Override public void error(String msg) {

                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToastLong(mActivity, msg);
                }
                // On error the indicator stops and the screen keeps its current content.
                dwRefreshLayout.setRefresh(false);
            }

            @Override public void success(DriverHomeModel
                    driverHomeModel, AdvertisModel advertisModel) {

                advertis = advertisModel;
                // Stopped before anything else is read, so the indicator ends on every successful
                // response, including one with a null advert list.
                dwRefreshLayout.setRefresh(false);
                if (driverHomeModel.getData().getAdvert() != null) {
                    advertList = driverHomeModel.getData().getAdvert();
                    activeBlockList = driverHomeModel.getData().getActiveBlock();
                    // Same clear-and-refill of the shared list as in loadHomeData, which keeps the
                    // banner positions aligned with advertList and advertis.
                    bannerItems.removeAll(bannerItems);
                    for (DriverHomeModel.DataBean.AdvertBean advertBean : advertList) {
                        bannerItems.add(new HomeBannerModel("http://images.example/" + advertBean.getImage(), 0));
                    }
                    if (advertis != null && advertis.getData() != null && advertis.getData().size() > 0) {

                        for (AdvertisModel.DataBean advert : advertis.getData()) {
                            bannerItems.add(new HomeBannerModel(advert.getImage(), 0));
                        }
                        for (AdvertisModel.DataBean dataBean : advertis.getData()) {
                            if (dataBean.getActionType() == 2) {
                                shootAdFlag = true;
                                break;
                            }
                        }
                        shootAdFlag = false;
                    }
                    banner.setAdapter(new ImageAdapter(bannerItems));
                    banner.setIndicator(new RectangleIndicator(mActivity));
                    banner.setIndicatorRadius(2);
                    banner.setIndicatorGravity(1);
                    // Unlike loadHomeData's listener, this one is not stored in
                    // homeBannerListener, so delegation always points at the listener from
                    // loadHomeData.
                    banner.setOnBannerListener(new OnBannerListener<HomeBannerModel>() {

                        @Override public void OnBannerClick(HomeBannerModel homeBannerModel, int position) {

                            // This uses the same position split as loadHomeData: positions below
                            // advertList.size() are home adverts, and later positions index
                            // advertis.getData() by position minus that size.
                            int offset = position - advertList.size();
                            if (position > advertList.size() - 1) {
                                // This listener handles action types 2, 3 and 7 itself. Every
                                // other type goes to the listener of the last successful
                                // loadHomeData when there is one, otherwise its url opens in
                                // WebActivity.
                                if (advertis.getData().get(offset).getActionType() == 2) {
                                    mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
                                    BuriedPointUtils.clickBuriedPointId(mActivity,
                                            "Inter_Driver_Home",
                                            "Home_Banner_Click", "click",
                                            advertis.getData().get(offset).get_id());
                                    reportShootStat();

                                } else if (advertis.getData().get(offset).getActionType() == 3) {
                                    if (advertis.getData().get(offset).getUrl() != null) {
                                        Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                                        intent.putExtra("url", advertis.getData().get(offset).getUrl());
                                        BuriedPointUtils.clickBuriedPointId(mActivity,
                                                "Inter_Driver_Home",
                                                "Home_Banner_Click", "click",
                                                advertis.getData().get(offset).get_id());
                                        startActivity(intent);
                                    }
                                } else if (advertis.getData().get(offset).getActionType() == 7) {
                                    Intent intent = new Intent(mActivity, PullNewExpActivity.class);
                                    BuriedPointUtils.clickBuriedPointId(mActivity,
                                            "Inter_Driver_Home",
                                            "Home_Banner_Click", "click",
                                            advertis.getData().get(offset).get_id());
                                    startActivity(intent);
                                } else if (homeBannerListener != null) {
                                    // The delegated listener reads the advertList and advertis
                                    // fields, which this refresh has just replaced, so it resolves
                                    // the same position against current data.
                                    homeBannerListener.OnBannerClick(homeBannerModel, position);
                                } else {
                                    Intent intent = new Intent(mActivity, WebActivity.class);
                                    intent.putExtra("url", advertis.getData().get(offset).getUrl());
                                    startActivity(intent);
                                    BuriedPointUtils.clickBuriedPointId(mActivity,
                                            "Inter_Driver_Home",
                                            "Home_Banner_Click", "click",
                                            advertis.getData().get(offset).get_id());
                                }
                            } else {
                                // Home advert clicks use the same type rules as in loadHomeData: 1
                                // invite, 6 ignored, 3 article view, anything else advertRecord
                                // then WebActivity.
                                if (advertList.get(position).getType() == 1) {
                                    Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                    mActivity.startActivity(intent);
                                } else if (advertList.get(position).getType() == 6) {
                                    // 类型6不处理点击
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
                                        intent.putExtra("title",
                                                advertList.get(position).getArticleTitle());
                                    }
                                    BuriedPointUtils
                                            .clickBuriedPointId(mActivity,
                                                    "Inter_Driver_Home",
                                                    "Home_Banner_Click",
                                                    "click",
                                                    advertList.get(position).get_id());
                                    mActivity.startActivity(intent);
                                } else {
                                    advertRecord(advertList.get(position).get_id());
                                    Intent intent = new Intent(mActivity, WebActivity.class);
                                    intent.putExtra("url", advertList.get(position).getUrl());
                                    intent.putExtra("title", "广告");
                                    BuriedPointUtils.clickBuriedPointId(mActivity,
                                            "Inter_Driver_Home", "Home_Banner_Click", "click",
                                            advertList.get(position).get_id());
                                    mActivity.startActivity(intent);
                                }
                            }
                        }
                    });
                    banner.start();
                }
                // Clearing and refilling keeps the same list object that was passed to
                // SecondHeaderAdapter's constructor before the adapter is notified. When no
                // earlier successful loadHomeData has created secondCarList and
                // secondHeaderAdapter, they are created here the same way.
                if (secondHeaderAdapter == null) {
                    // A refresh that completes before any successful loadHomeData builds the
                    // adapter here and also ends the loading state.
                    secondCarList = driverHomeModel.getData().getTruckSellInfoList();
                    secondHeaderAdapter = new SecondHeaderAdapter(secondCarList, mActivity);
                    secondHeaderAdapter.setHeaderView(headerView);
                    rv.setAdapter(secondHeaderAdapter);
                    llLoading.showContent();
                } else {
                    // removeAll with itself empties the list, and addAll refills it from the new
                    // response before the adapter is told to redraw.
                    secondCarList.removeAll(secondCarList);
                    secondCarList.addAll(driverHomeModel.getData().getTruckSellInfoList());
                    secondHeaderAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns true when GSYVideoManager consumes the back press by leaving a full-screen video
     * window; false lets the host handle back as usual.
     */
    @Override public boolean onBackPressed() {

        if (GSYVideoManager.backFromWindowFull(mActivity)) {
            return true;
        }
        return false;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without attaching, as onCreateView requires; the fragment manager
        // adds the returned view.
        rootView = inflater.inflate(R.layout.fragment_second_car_driver, container, false);
        // Binding must come before initData, which uses the bound views right away.
        ButterKnife.bind(this, rootView);
        // Runs again each time the view is recreated, which repeats every request and the EventBus
        // registration.
        initData();
        return rootView;
    }

    @Override public void onResume() {

        super.onResume();
    }

    @Override public void onDestroy() {

        super.onDestroy();
        // Stops the String events that registration in initData subscribed to.
        EventBus.getDefault().unregister(this);
    }

    public final void showShareDialog() {

        // Returns without a dialog until loadShopDialogContent has stored content.
        if (dialogContent == null) {
            return;
        }
        // A new Dialog is built on each call, and shareDialog points at the newest one.
        shareDialog = new Dialog(mActivity, R.style.DialogAnination2);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity)
                .inflate(io.rong.imkit.R.layout.dialog_webview_share, null);
        View cancel = root.findViewById(R.id.btn_cancel);
        View shareWx = root.findViewById(R.id.id_iv_wx);
        View shareFriends = root.findViewById(R.id.id_iv_frineds);
        View extraShare = root.findViewById(R.id.extra_share);
        cancel.setOnClickListener(shareClickListener);
        shareWx.setOnClickListener(shareClickListener);
        shareFriends.setOnClickListener(shareClickListener);
        extraShare.setOnClickListener(shareClickListener);
        shareDialog.setContentView(root);
        shareDialog.setCanceledOnTouchOutside(true);
        // The window sits at the bottom with an enter/exit animation, spans the full screen width,
        // and is 225 dp tall plus the navigation bar height when that bar is showing.
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // A y of -100 moves the bottom-gravity window down from its normal position.
        lp.y = -100;
        lp.width = this.getResources()
                .getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
            lp.height = DensityUtil.dip2px(mActivity, 225) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
        } else {
            lp.height = DensityUtil.dip2px(mActivity, 225);
        }
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }

    /**
     * Shared by every view in the share dialog; the view id chooses the action, and nothing
     * happens while dialogContent is null.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {

        @Override public void onClick(View v) {

            if (dialogContent == null) return;
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.id_iv_wx:
                    //这个是微信好友
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    // The WeChat friend share sends the content's title, image url and id together
                    // with the stored type and phone; its result callbacks are empty, so no
                    // outcome is reported.
                    ShareUtils.showDriverHomeMobileNew(mActivity, Wechat.NAME,
                            dialogContent.getData()
                                    .getTitle(), dialogContent.getData()
                                    .getImgUrl(), dialogContent.getData()
                                    .get_id(),
                            SharedPreferencesUtils
                                    .getInstances(mActivity)
                                    .getString("type"),
                            SharedPreferencesUtils
                                    .getInstances(mActivity)
                                    .getString("phone"),
                            new ShareUtils.ShowResult() {

                                @Override public void onComplete() {

                                }

                                @Override public void onError() {

                                }

                                @Override public void onCancel() {

                                }
                            });
                    break;
                case R.id.id_iv_frineds:
                    //这个是微信朋友圈
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    // Same call as the friend share except the WeChat moments platform name.
                    ShareUtils.showDriverHomeMobileNew(mActivity, WechatMoments.NAME,
                            dialogContent.getData()
                                    .getTitle(), dialogContent.getData()
                                    .getImgUrl(), dialogContent.getData()
                                    .get_id(),
                            SharedPreferencesUtils
                                    .getInstances(mActivity)
                                    .getString("type"),
                            SharedPreferencesUtils
                                    .getInstances(mActivity)
                                    .getString("phone"),
                            new ShareUtils.ShowResult() {

                                @Override public void onComplete() {

                                }

                                @Override public void onError() {

                                }

                                @Override public void onCancel() {

                                }
                            });
                    break;
            }
        }
    };
    public boolean shootAdFlag;
    /**
     * Latest advert model from either home loader; advertis banner positions index into its data
     * list.
     */
    public AdvertisModel advertis;

    /**
     * Latest home advert list; its size is the boundary between the two banner sources.
     */
    public List<DriverHomeModel.DataBean.AdvertBean> advertList;

    /**
     * Null until loadHomeData succeeds with a non-null advert list; refreshHomeData's listener
     * falls back to WebActivity while it is null.
     */
    private OnBannerListener<HomeBannerModel> homeBannerListener;

    /**
     * Only the two second-hand entries break out of the switch to the shared code at the end;
     * every other case returns on its own, and unknown ids do nothing.
     */
    @Override public void onClick(View v) {

        String currentClickContent;
        switch (v.getId()) {
            // This label is what picks the "more" variant in the Umeng event below.
            case R.id.tv_more_second_car:
                currentClickContent = "查看更多二手车";
                break;
            // An empty label makes the Umeng event below use the plain second-hand label.
            case R.id.close_main_truck:
                currentClickContent = "";

                break;
            case R.id.ll_parts:
                // The numbers passed here are the case values of openServiceCategory: 2 parts, 3
                // repair, 4 tyre, 5 examine, 6 refuel, 7 crane.
                openCategory(2);
                return;
            case R.id.ll_repair:
                openCategory(3);
                return;
            case R.id.ll_tyre:
                openCategory(4);
                return;
            case R.id.ll_examine:
                openCategory(5);
                return;
            case R.id.ll_refuel:
                openCategory(6);
                return;
            case R.id.ll_crane:
                openCategory(7);
                return;
            case R.id.id_iv1:
                startActivity(new android.content.Intent(mActivity, NewRecruitActivity.class)
                        .putExtra("umPointPage", "点击找司机、找车开"));
                return;
            case R.id.id_iv2:
                openMemberCenter();
                BuriedPointUtils.clickBuriedPoint(mActivity,
                        "Inter_Driver_Home", "Home_Vip_Click", "click");
                return;
            // Records the Umeng event first, then shows an alert with the working-hours text; only
            // its Yes button goes on to the call.
            case R.id.ll_service:
                UmengTrackUtils.clickPageMobAgent(mActivity,
                        "UserCustomerTelephoneFunction",
                        "登录后首页点击客服电话");
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间" + "'9:00-18:00'" + "内联系我们", "联系我们", "取消",
                        new ConfirmDialogListener() {

                            @Override public void Yes() {

                                // requestEach emits one result for CALL_PHONE; granted leads to a
                                // direct ACTION_CALL, and a denial shows a toast asking for the
                                // permission.
                                new RxPermissions(mActivity).requestEach(Manifest.permission.CALL_PHONE)
                                        .subscribe(result -> {
                                            if (result.granted) {
                                                Intent intent = new Intent(Intent.ACTION_CALL,
                                                        Uri.parse("tel:" + "4000000000"));
                                                try {
                                                    // The permission is checked again with ContextCompat
                                                    // right before startActivity; if it is missing here
                                                    // the call is dropped silently.
                                                    if (ContextCompat.checkSelfPermission(mActivity,
                                                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                        return;
                                                    }
                                                    startActivity(intent);
                                                    BuriedPointUtils.clickBuriedPoint(mActivity,
                                                            "Inter_Driver_Home",
                                                            "Home_Custserv_Click", "click");
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            } else {
                                                ToastUtils.showToastLong(mActivity, "请开启拨打电话权限，否则无法拨打电话");
                                            }
                                        });
                            }

                            @Override public void No() {

                            }
                        });
                return;
            // Share opens no dialog directly; loadShopDialogContent shows it after its request
            // succeeds.
            case R.id.iv_share:
                loadShopDialogContent();
                BuriedPointUtils.clickBuriedPoint(mActivity,
                        "Inter_Driver_Home", "Home_Share_Click", "click");
                return;
            case R.id.ll_sign:
                RouterManager.startToDaySign(mActivity, "首页点击签到");

                return;
            default:
                return;
        }
        // Shared second-hand path: getVipTopSecondCarList, then the click record and the Umeng
        // event. Example: tapping the "more" text sends that label, while the truck close icon
        // sends the plain second-hand label.
        getVipTopSecondCarList();
        BuriedPointUtils.clickBuriedPoint(mActivity,
                "Inter_Driver_Home", "Home_TruckDeal_Click", "click");
        String tmpContent = "二手车";
        if (currentClickContent.equals("查看更多二手车")) {
            tmpContent = "查看更多二手车";
        }
        UmengTrackUtils.TruckFunction(getContext(), tmpContent);
    }

    /**
     * Called from banner clicks on action type 2. Offline it toasts; without a key it sends
     * nothing; the response and any error are not acted on beyond printing the error.
     */
    public final void reportShootStat() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (!TextUtils.isEmpty(key)) {
            OkHttpResUtils.post()
                    .url(IP.SHOOTJ1)
                    .addParams("key", key)
                    .build()
                    .execute(new ResultResCallBack<GoldNumberModel>() {

                        @Override public void onResponse(GoldNumberModel shootStatModel, int id) {
                        }

                        @Override public void onError(Call call, Exception e, int id) {

                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Maps category ids 2 to 7 to their service screens, each with its own click event; any other
     * id does nothing.
     */
    public final void openServiceCategory(int serviceCategoryId) {
        switch (serviceCategoryId) {
            case 3:
                startActivity(new Intent(mActivity, FindRepairThreeActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Home_Repair_Click", "click");
                break;
            case 4: {
                startActivity(new Intent(mActivity, FindTyreRepairActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Home_Tyre_Click", "click");
                break;
            }
            case 5: {
                startActivity(new Intent(mActivity, FindShenCheActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Home_Examine_Click", "click");
                break;
            }
            case 6: {
                startActivity(new Intent(mActivity, FindRefuelActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Home_Intserv_Click", "click");
                break;
            }
            case 7:
                startActivity(new Intent(mActivity, FindCraneActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Home_Crane_Click", "click");
                break;
            case 2: {
                startActivity(new Intent(mActivity, FindPairtsActivity.class));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Home_Parts_Click", "click");
                break;
            }
        }
    }

    /**
     * Non-final entry point that the header clicks use; it forwards the id unchanged.
     */
    public void openCategory(int serviceCategoryId) {
        openServiceCategory(serviceCategoryId);
    }

    /**
     * A null model, or a source other than 0 or 1, shows nothing. Either dialog gets the formatted
     * money and this fragment as its CashOutListener, which is how invite() and attest() are
     * reached.
     */
    public final void showRewardDialog(AlertListReponse.DataDTO.DataTwo model) {

        if (model != null) {
            if (model.getSource() == 0) {
                source0Dialog = new PayDialogHelper(getActivity());
                source0Dialog.show(MoneyFormatter.format(model.getMoney()), this);
            } else if (model.getSource() == 1) {
                source1Dialog = new CashRewardDialog(getActivity());
                source1Dialog.show(MoneyFormatter.format(model.getMoney()), this);
            }
        }
    }

    /**
     * Asks the server whether a red pack is already present. On code 0 with null data it opens
     * PullNewDialogOneActivity for a result, carrying the alert url. Non-null data or another code
     * shows nothing. Offline it toasts, and a missing key is sent as "no key".
     */
    public final void showPullNewRedPack(String url) {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        if (TextUtils.isEmpty(key)) {
            key = "no key";
        }

        OkHttpResUtils.post()
                .url(IP.PULL_NEW_REDPACHKET)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<MainRedPackModel>() {

                    @Override public void onResponse(MainRedPackModel mailRedPackModel, int id) {

                        if (mailRedPackModel.getCode() == 0) {
                            // A present data object means no dialog; only an absent one opens the
                            // pull-new flow.
                            if (mailRedPackModel.getData() == null) {
                                Intent intent = new Intent(mActivity, PullNewDialogOneActivity.class);
                                intent.putExtra("key", true);
                                intent.putExtra("url", url);
                                // Request code 1 is the value onActivityResult checks to continue
                                // the flow.
                                startActivityForResult(intent, 1);
                            }
                        }
                    }

                    @Override public void onError(Call call, Exception e, int id) {

                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * Only request code 1 is handled; resultCode is not consulted, so the returned extras alone
     * decide whether the pull-new page opens.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (requestCode == 1) {
                if (data != null) {
                    // With "pullnew" true the returned url is kept in pullNewUrl and opened in
                    // WebPullNewActivity; a missing or false flag ends the flow.
                    boolean isShowPullNewDialog = data.getBooleanExtra("pullnew", false);
                    if (isShowPullNewDialog) {
                        pullNewUrl = data.getStringExtra("url");
                        Intent intent = new Intent(mActivity, WebPullNewActivity.class);
                        intent.putExtra("url", pullNewUrl);
                        startActivity(intent);
                    }
                }
            }
        }
    }
}
