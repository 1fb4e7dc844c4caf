/*
 * Shows the home screen for a visitor who has not logged in. onCreateView binds the views and
 * calls initData, which inflates a list header, wires the click handlers, shows a loading state
 * and starts loading. loadHomeData fetches home and advert data through VisitorHomeDataUtils,
 * fills the banner from both sources, and installs an adapter that lists used-truck entries under
 * the header. refreshData repeats this on pull-to-refresh but reuses the adapter once it exists.
 * Most taps, banner taps included, log a tracking event and hand off to the hosting
 * HomeVisitorActivity's startLogin; the customer-service entry instead asks for the call
 * permission and dials.
 */
package nlwl.com.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeVisitorActivity;
import nlwl.com.ui.activity.pullnew.PullNewDialogOneActivity;
import nlwl.com.ui.adapter.VisitorSecondHeaderAdapter;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.custom.CustomeDriverRecyclerView;
import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.HomeBannerModel;
import nlwl.com.ui.model.SecondCarModel;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageAdapter;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VisitorHomeDataUtils;

import okhttp3.Call;

import listener.ConfirmDialogListener;
import callback.HomeDataCallback;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Visitor home fragment; it also listens for its own clicks, dispatching on view id in onClick.
 */
public class FragmentHomeVisitor extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.llD)
    public LinearLayout llD;
    @BindView(R.id.ll_loading)
    public LoadingLayout llLoading;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.rv)
    public CustomeDriverRecyclerView rv;

    public Banner banner;
    public View headerView;
    public LinearLayout signIn, customerService;
    public LinearLayout tyreRepairLayout, nearbyRepairLayout, serviceLayout, partsLayout,
            inspectionLayout, craneLayout;
    public TextView usedCarText;

    /**
     * Last successful home response; the banner click listeners read it, so a later load changes
     * how an earlier-built banner reacts.
     */
    public DriverHomeModel homeModel;
    public AdvertisModel advertModel;
    /**
     * Last banner position tapped, recorded only by the listener that loadHomeData installs.
     */
    public int bannerPosition;
    /**
     * The same list instance is kept for the fragment's life: each load empties it in place and
     * refills it before building a new ImageAdapter over it.
     */
    public List<HomeBannerModel> bannerList = new ArrayList<>();
    /**
     * Holds the model's own list reference, which is also the adapter's data, so refreshData edits
     * it in place.
     */
    public List<SecondCarModel.DataBean.ResultBean> secondCarList;
    public VisitorSecondHeaderAdapter secondHeaderAdapter;
    /**
     * Its size is the boundary between home adverts and extra adverts in banner positions.
     */
    public List<DriverHomeModel.DataBean.AdvertBean> advertList;
    public List<DriverHomeModel.DataBean.activeBlockBean> activeBlockList;

    public View rootView;
    public HomeVisitorActivity visitorActivity;

    @BindView(R.id.tv_type)
    public TextView tvType;

    /**
     * Returns true when GSYVideoManager consumed the back press to leave full-screen video, and
     * false otherwise.
     */
    @Override
    public boolean onBackPressed() {
        if (!GSYVideoManager.backFromWindowFull(mActivity)) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Must run after ButterKnife.bind, because btnLogin, dwRefreshLayout, rv and llLoading are
     * injected there; onCreateView keeps that order. Before returning it calls
     * llLoading.showLoading(), loadHomeData() and loadAdverts().
     */
    public final void initData() {
        btnLogin.setOnClickListener(this);
        dwRefreshLayout.setLoadMoreEnabled(true);
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads through refreshData, which stops the refresh indicator
                // itself on both success and error.
                refreshData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        rv.setmActivity(mActivity);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Inflated with rv as parent only for layout params (attachToRoot false); the view is
        // attached later when the adapter takes it as its header.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.view_item_visitor_header, rv, false);
        signIn = headerView.findViewById(R.id.ll_sign_in);
        customerService = headerView.findViewById(R.id.ll_customer_service);
        signIn.setOnClickListener(this);
        customerService.setOnClickListener(this);

        tyreRepairLayout = headerView.findViewById(R.id.llTyreRepair);
        nearbyRepairLayout = headerView.findViewById(R.id.llNearbyRepair);
        serviceLayout = headerView.findViewById(R.id.llComprehensiveService);
        partsLayout = headerView.findViewById(R.id.llBuyAccessories);
        inspectionLayout = headerView.findViewById(R.id.llInspection);
        craneLayout = headerView.findViewById(R.id.llFindCrane);
        usedCarText = headerView.findViewById(R.id.tv_home_used_car);
        ImageView usedCarImg = headerView.findViewById(R.id.im_header_car);
        ImageView finderImg = headerView.findViewById(R.id.im_header_finder);
        ImageView memberImg = headerView.findViewById(R.id.im_header_member);

        tyreRepairLayout.setOnClickListener(this);
        nearbyRepairLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        partsLayout.setOnClickListener(this);
        inspectionLayout.setOnClickListener(this);
        craneLayout.setOnClickListener(this);
        usedCarText.setOnClickListener(this);
        headerView.findViewById(R.id.tv_see_more).setOnClickListener(this);
        usedCarImg.setOnClickListener(this);
        finderImg.setOnClickListener(this);
        memberImg.setOnClickListener(this);
        customerService.setOnClickListener(this);

        LinearLayout lnHeader = headerView.findViewById(R.id.ln_header);
        banner = headerView.findViewById(R.id.banner);
        // The loading state stays until loadHomeData's callback switches to content on success or
        // to an error view with retry on failure.
        llLoading.showLoading();
        loadHomeData();
        loadAdverts();
    }

    @Override
    public void onClick(View v) {
        // Every branch except customer service ends in visitorActivity.startLogin(), guarded
        // against a null host; all but tv_see_more log a tracking event with a label naming the
        // tapped entry first.
        switch (v.getId()) {
            case R.id.btn_login:
                if (visitorActivity != null) {
                    UmengTrackUtils.loginFunction(mActivity, "马上登录");
                    visitorActivity.startLogin();
                }
                break;
            case R.id.tv_see_more:
                if (visitorActivity != null) {
                    visitorActivity.startLogin();
                }
                break;
            case R.id.ll_sign_in:
                if (visitorActivity != null) {
                    UmengTrackUtils.loginFunction(mActivity, "签到");
                    visitorActivity.startLogin();
                }
                break;

            case R.id.ll_customer_service:
                UmengTrackUtils.clickPageMobAgent(mActivity, "UserCustomerTelephoneFunction", "用户未登录首页点击客服电话");
                // Shows an alert with confirm and cancel buttons; only the confirm callback acts,
                // and cancelling just closes it.
                DialogHintUtils.showAlert(mActivity, "提示", "请在工作时间'9:00-18:00'内联系我们", "联系我们", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {

                        RxPermissions rxPermissions = new RxPermissions(mActivity);
                        // requestEach emits one Permission result per requested permission, so
                        // this subscriber runs once, for CALL_PHONE.
                        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                                .subscribe(permission -> {
                                    if (permission.granted) {
                                        // 用户已经同意该权限
                                        Intent intentPhone = new Intent(Intent.ACTION_CALL,
                                                Uri.parse("tel:4000000000"));
                                        try {
                                            // Checks the permission again right before starting
                                            // the call; if it is not granted at this point,
                                            // nothing happens and no message is shown.
                                            if (ContextCompat.checkSelfPermission(mActivity,
                                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            startActivity(intentPhone);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Denial only shows a long toast asking the user to enable
                                        // the call permission; nothing is dialed.
                                        ToastUtils.showToastLong(mActivity, "请开启拨打电话权限，否则无法拨打电话");
                                    }
                                });
                    }

                    @Override
                    public void No() {

                    }
                });

                break;
            case R.id.im_header_car:
            // The used-car image and text share one branch, so both log the same event.
            case R.id.tv_home_used_car:
                if (visitorActivity != null) {
                    UmengTrackUtils.loginFunction(mActivity, "二手车交易");
                    visitorActivity.startLogin();
                }
                break;
            case R.id.im_header_member:
                if (visitorActivity != null) {
                    UmengTrackUtils.loginFunction(mActivity, "会员中心");
                    visitorActivity.startLogin();
                }
                break;
            case R.id.im_header_finder:
                if (visitorActivity != null) {
                    UmengTrackUtils.loginFunction(mActivity, "找司机找车开");
                    visitorActivity.startLogin();
                }
                break;
            case R.id.llTyreRepair:
                if (visitorActivity != null) {
                    UmengTrackUtils.loginFunction(mActivity, "流动补胎");
                    visitorActivity.startLogin();
                }
                break;
            case R.id.llNearbyRepair:
                if (visitorActivity != null) {
                    UmengTrackUtils.loginFunction(mActivity, "附近修理");
                    visitorActivity.startLogin();
                }
                break;
            case R.id.llComprehensiveService:
                if (visitorActivity != null) {
                    UmengTrackUtils.loginFunction(mActivity, "综合服务");
                    visitorActivity.startLogin();
                }
                break;
            case R.id.llBuyAccessories:
                if (visitorActivity != null) {
                    UmengTrackUtils.loginFunction(mActivity, "买配件");
                    visitorActivity.startLogin();
                }
                break;
            case R.id.llInspection:
                if (visitorActivity != null) {
                    UmengTrackUtils.loginFunction(mActivity, "找审车");
                    visitorActivity.startLogin();
                }
                break;
            case R.id.llFindCrane:
                if (visitorActivity != null) {
                    UmengTrackUtils.loginFunction(mActivity, "找吊车");
                    visitorActivity.startLogin();
                }
                break;

        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_visitor, container, false);
        ButterKnife.bind(this, rootView);
        // Casts the host activity, so hosting this fragment in any other activity throws
        // ClassCastException here. The cast runs before initData so the click handlers and the
        // adapter created on load see a host.
        visitorActivity= (HomeVisitorActivity) mActivity;

        initData();
        return rootView;
    }

    //首页数据加载
    public final void loadHomeData() {
        // On success it stores both models, rebuilds the banner when the home data has adverts,
        // and always sets a fresh second-hand adapter with the header.
        new VisitorHomeDataUtils().getHomeData(mActivity, new HomeDataCallback() {
            @Override
            public void success(DriverHomeModel homeModel, AdvertisModel advertModel) {
                FragmentHomeVisitor.this.homeModel = homeModel;
                FragmentHomeVisitor.this.advertModel = advertModel;

                //轮播图
                if (FragmentHomeVisitor.this.homeModel.getData().getAdvert() != null) {
                    //轮播图数据设置
                    advertList = FragmentHomeVisitor.this.homeModel.getData().getAdvert();

                    activeBlockList = FragmentHomeVisitor.this.homeModel.getData().getActiveBlock();

                    // removeAll with the list itself empties it, so a reload does not append to
                    // the previous banner images.
                    bannerList.removeAll(bannerList);

                    // Home adverts come first, with their image path appended to a fixed prefix;
                    // extra adverts follow with their image used as given. With 3 home adverts and
                    // 2 extra ones, positions 0–2 are home and 3–4 are extra.
                    for (DriverHomeModel.DataBean.AdvertBean advertBean : advertList) {
                        bannerList.add(new HomeBannerModel("http://cdn.example/" + advertBean.getImage(), 0));
                    }

                    // Extra adverts are appended only when the advert model and its data are
                    // present and non-empty; otherwise the banner shows only home adverts.
                    if (FragmentHomeVisitor.this.advertModel != null && FragmentHomeVisitor.this.advertModel.getData() != null && FragmentHomeVisitor.this.advertModel.getData().size() > 0) {
                        for (AdvertisModel.DataBean dataBean : FragmentHomeVisitor.this.advertModel.getData()) {
                            bannerList.add(new HomeBannerModel(dataBean.getImage(), 0));
                        }
                    }

                    banner.setAdapter(new ImageAdapter(bannerList));
                    banner.setIndicator(new RectangleIndicator(mActivity));
                    banner.setIndicatorRadius(2);
                    banner.setIndicatorGravity(1);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            bannerPosition = position;

                            // A position past the last home advert belongs to the extra adverts.
                            // With 3 home adverts, position 4 gives pos = 1, the second extra
                            // advert. An action type of 3 opens PullNewDialogOneActivity; any
                            // other type falls through to login.
                            if (position > advertList.size() - 1) {
                                int pos = position - advertList.size();
                                if (FragmentHomeVisitor.this.advertModel.getData().get(pos).getActionType() == 3) {
                                    startActivity(new Intent(mActivity, PullNewDialogOneActivity.class));
                                    return;
                                }

                            }

                            if (visitorActivity != null) {
                                visitorActivity.startLogin();
                            }

                        }
                    });
                    // start() is called after the adapter, indicator and listener are set, so the
                    // banner begins with its full configuration.
                    banner.start();
                }

                //二手车数据
                secondCarList = FragmentHomeVisitor.this.homeModel.getData().getTruckSellInfoList();

                // The adapter receives secondCarList itself, not a copy, which is what lets
                // refreshData update rows by editing that list.
                secondHeaderAdapter = new VisitorSecondHeaderAdapter(secondCarList, visitorActivity);
                secondHeaderAdapter.setHeaderView(headerView);
                rv.setAdapter(secondHeaderAdapter);


                // Switches from the loading state only after the adapter and header are in place.
                llLoading.showContent();
            }

            @Override
            public void error(String des) {
                // A non-empty error message is shown as a toast. The error view's retry calls
                // loadHomeData again, which repeats the full load including a new adapter.
                if (!TextUtils.isEmpty(des)) {
                    ToastUtils.showToastLong(mActivity, des);
                }
                if (llLoading != null) {
                    llLoading.showError(() -> loadHomeData());
                }
            }
        });
    }

    //广告板加载
    public final void loadAdverts() {
        // Without a network connection it shows a toast and sends no request.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // Posts a form with the fixed parameters appVersions and type to IP.ADVERTIS_ALL.
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(IP.ADVERTIS_ALL);
        builder.addParams("appVersions", "1");
        builder.addParams("type", "8");
        builder.build()
                .execute(new ResultCallBack<AdvertisModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Maps timeouts and refused connections to their own messages; any other
                        // failure shows the exception message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(AdvertisModel advertisModel, int id) {
                        if (advertisModel.getCode() == 0 && advertisModel.getData() != null) {
                            advertisModel.getData().size();
                        }
                    }
                });
    }

    //刷新数据
    public final void refreshData() {
        // Works like loadHomeData but first stops the refresh indicator and keeps the existing
        // adapter when there is one. On failure it leaves the current content on screen instead of
        // switching to the error view.
        new VisitorHomeDataUtils().getHomeData(mActivity, new HomeDataCallback() {
            @Override
            public void success(DriverHomeModel homeModel, AdvertisModel advertModel) {
                FragmentHomeVisitor.this.homeModel = homeModel;
                FragmentHomeVisitor.this.advertModel = advertModel;
                dwRefreshLayout.setRefresh(false);

                //轮播图
                if (FragmentHomeVisitor.this.homeModel.getData().getAdvert() != null) {
                    //轮播图数据设置
                    advertList = FragmentHomeVisitor.this.homeModel.getData().getAdvert();

                    activeBlockList = FragmentHomeVisitor.this.homeModel.getData().getActiveBlock();

                    bannerList.removeAll(bannerList);

                    for (DriverHomeModel.DataBean.AdvertBean advertBean : advertList) {
                        bannerList.add(new HomeBannerModel("http://cdn.example/" + advertBean.getImage(), 0));
                    }

                    if (FragmentHomeVisitor.this.advertModel != null && FragmentHomeVisitor.this.advertModel.getData() != null && FragmentHomeVisitor.this.advertModel.getData().size() > 0) {
                        for (AdvertisModel.DataBean dataBean : FragmentHomeVisitor.this.advertModel.getData()) {
                            bannerList.add(new HomeBannerModel(dataBean.getImage(), 0));
                        }
                    }

                    banner.setAdapter(new ImageAdapter(bannerList));
                    banner.setIndicator(new RectangleIndicator(mActivity));
                    banner.setIndicatorRadius(2);
                    banner.setIndicatorGravity(1);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Same position split as in loadHomeData: positions at or beyond the
                            // number of home adverts index into the extra advert list, and action
                            // type 3 opens PullNewDialogOneActivity.
                            if (position > advertList.size() - 1) {
                                int pos = position - advertList.size();
                                if (FragmentHomeVisitor.this.advertModel.getData().get(pos).getActionType() == 3) {
                                    startActivity(new Intent(mActivity, PullNewDialogOneActivity.class));
                                    return;
                                }

                            }

                            if (visitorActivity != null) {
                                visitorActivity.startLogin();
                            }

                        }
                    });
                    banner.start();
                }

                //二手车数据
                if (secondHeaderAdapter == null) {
                    secondCarList = FragmentHomeVisitor.this.homeModel.getData().getTruckSellInfoList();
                    secondHeaderAdapter = new VisitorSecondHeaderAdapter(secondCarList, visitorActivity);
                    secondHeaderAdapter.setHeaderView(headerView);
                    rv.setAdapter(secondHeaderAdapter);
                    llLoading.showContent();
                } else {
                    // Replaces the rows in place: it clears the list the adapter holds, adds the
                    // new entries, then notifies. This keeps the adapter and secondCarList on the
                    // same list object.
                    secondCarList.removeAll(secondCarList);
                    secondCarList.addAll(FragmentHomeVisitor.this.homeModel.getData().getTruckSellInfoList());
                    secondHeaderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String des) {
                if (!TextUtils.isEmpty(des)) {
                    ToastUtils.showToastLong(mActivity, des);
                }
                // The indicator is stopped on failure too; otherwise the refresh spinner would
                // keep showing.
                dwRefreshLayout.setRefresh(false);
            }
        });
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public FragmentHomeVisitor() {
        new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    banner.setCurrentItem(7);
                } else {
                    banner.setCurrentItem(2);
                }
            }
        };
    }

}
