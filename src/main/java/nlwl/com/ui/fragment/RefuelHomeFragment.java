/*
 * Shows the driver's refuel home screen: a list whose header holds an advert banner, service icons
 * and an activity image, plus wallet and QR buttons. initViews binds the views, sets this fragment
 * as the click handler and calls loadHomeData. That method reads the "homedata" cache when there
 * is no network, or otherwise posts to the driver-home endpoint with the stored key and user type.
 * Helper classes in this package fill the package-private fields adverts, activeBlocks,
 * articleList, headerAdapter, bannerModels and homeModel, so pull-to-refresh and the bottom image
 * depend on an earlier load. Service icons go through openByLocation, which asks for location
 * permission until a location is known.
 */
package nlwl.com.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelor.LoadingLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.youth.banner.Banner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.activity.CarefulActivity;
import nlwl.com.ui.activity.CraneActivity;
import nlwl.com.ui.activity.ForJobActivity;
import nlwl.com.ui.activity.PairtsActivity;
import nlwl.com.ui.activity.RecruitActivity;
import nlwl.com.ui.activity.FindRefuelActivity;
import nlwl.com.ui.activity.RepairActivity;
import nlwl.com.ui.activity.TyreRepairActivity;
import nlwl.com.ui.activity.WebHuoDongActivity;
import nlwl.com.ui.activity.invite.InviteDialogActivity;
import nlwl.com.ui.activity.invite.InviteFriendsActivity;
import nlwl.com.ui.activity.secondcar.SecondCarActivity;
import nlwl.com.ui.activity.wallet.WalletActivity;
import nlwl.com.ui.adapter.RefuelHomeHeaderAdapter;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.custom.CustomeRecyclerView;
import listener.ConfirmDialogListener;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.HomeBannerModel;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import com.zhy.http.okhttp.OkHttpUtils;
/**
 * 司机：加油
 */
public class RefuelHomeFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;

    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;
    /**
     * Inflated once in initViews and reused as the header of every adapter the loaders create.
     */
    View headerView;//列表头
    /**
     * It sits inside headerView rather than the fragment layout, so it is looked up there instead
     * of being bound.
     */
    Banner banner;
    private ImageView tyreRepairIcon;
    private ImageView repairIcon;//修车
    private ImageView inviteIcon;
    private ImageView partsIcon;//配件
    private ImageView carefulIcon;
    private ImageView craneIcon;//吊车
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.loading_layout)
    LoadingLayout llLoading;
    @BindView(R.id.ll_x)
    LinearLayout llX;
    /**
     * Only the cache reads set this; the network path hands its model straight to the callback.
     */
    DriverHomeModel homeModel;
    /**
     * Each full load replaces this list, while pull-to-refresh edits the same list in place so the
     * existing adapter sees the change.
     */
    List<DriverHomeModel.DataBean.ArticleListBean> articleList;
    RefuelHomeHeaderAdapter headerAdapter;
    private LinearLayout dLayout;
    /**
     * The banner click listeners index this list by slide position.
     */
    List<DriverHomeModel.DataBean.AdvertBean> adverts;
    /**
     * The bottom image click uses only the first entry.
     */
    List<DriverHomeModel.DataBean.activeBlockBean> activeBlocks;
    @BindView(R.id.rv)
    CustomeRecyclerView rv;
    @BindView(R.id.tv_sj)
    TextView tvSj;

    /**
     * Kept across loads and cleared before each banner rebuild.
     */
    List<HomeBannerModel> bannerModels = new ArrayList<>();

    /**
     * Reports the back press as handled exactly when GSYVideoManager.backFromWindowFull(mActivity) returns true; otherwise the
     * host handles it.
     */
    @Override
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(mActivity)) {
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_refuel_home, container, false);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        ivWallet.setOnClickListener(this);
        ivEwm.setOnClickListener(this);

        dwRefreshLayout.setRefreshEnabled(true);
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        rv.setmActivity(mActivity);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Inflated with rv as the parent but not attached, so it takes the list's layout params
        // without being added twice.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.home_refuel_header, rv, false);

        tyreRepairIcon = (ImageView) headerView.findViewById(R.id.iv_bt);
        craneIcon = (ImageView) headerView.findViewById(R.id.iv_dc);
        inviteIcon = (ImageView) headerView.findViewById(R.id.iv_jy);
        partsIcon = (ImageView) headerView.findViewById(R.id.iv_pj);
        carefulIcon = (ImageView) headerView.findViewById(R.id.iv_sc);
        repairIcon = (ImageView) headerView.findViewById(R.id.iv_xc);

        ImageView iv_second_car = (ImageView) headerView.findViewById(R.id.iv_second_car);//二手车
        ImageView iv_recruit = (ImageView) headerView.findViewById(R.id.iv_recruit);//招聘信息
        ImageView iv_for_job = (ImageView) headerView.findViewById(R.id.iv_for_job);//司机求职

        // These header icons use the same ids as the bound toolbar buttons, so onClick handles
        // both through one set of cases.
        ImageView iv_ewm = (ImageView) headerView.findViewById(R.id.iv_ewm);
        ImageView iv_wallet = (ImageView) headerView.findViewById(R.id.iv_wallet);
        ImageView iv_bottom = (ImageView) headerView.findViewById(R.id.iv_bottom);

        iv_bottom.setOnClickListener(this);

        tyreRepairIcon.setOnClickListener(this);
        partsIcon.setOnClickListener(this);
        repairIcon.setOnClickListener(this);
        craneIcon.setOnClickListener(this);
        inviteIcon.setOnClickListener(this);
        carefulIcon.setOnClickListener(this);
        iv_second_car.setOnClickListener(this);
        iv_recruit.setOnClickListener(this);
        iv_for_job.setOnClickListener(this);
        iv_ewm.setOnClickListener(this);
        iv_wallet.setOnClickListener(this);
        dLayout = (LinearLayout) headerView.findViewById(R.id.ll_d);
        banner = (Banner) headerView.findViewById(R.id.banner);
        // The loading view shows first; a loader later switches it to content or to the error
        // view.
        llLoading.showLoading();
        loadHomeData();
    }

    /**
     * 加载首页数据，无网络时读取缓存
     */
    final void loadHomeData() {
        // Without a connection, the cached model is read on an IO thread and passed to
        // RefuelHomeOfflineObserver on the main thread.
        if (!NetUtils.isConnected(mActivity)) {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) {
                    // The observer reads this field when it receives "success"; a missing entry
                    // gives null and therefore "error".
                    homeModel = (DriverHomeModel) CacheUtils.get(mActivity).getAsObject("homedata");
                    if (homeModel != null) {
                        emitter.onNext("success");
                    } else {
                        emitter.onNext("error");
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RefuelHomeOfflineObserver(this));
        } else {
            // The request carries the saved session key and user type. RefuelHomeCallBack fills
            // the screen or falls back to the cache.
            OkHttpUtils.post()
                    .url(IP.DRIVER_HOME)
                    .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                    .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                    .build()
                    .execute(new RefuelHomeCallBack(this));
        }
    }

    /**
     * Pull-to-refresh updates only the article list; the banner and the active block keep what the
     * first load set.
     */
    private void refreshData() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            // The refresh spinner is stopped on every path: here, in onError, and at the start of
            // handleResponse.
            dwRefreshLayout.setRefresh(false);
        } else {
            OkHttpUtils.post()
                    .url(IP.DRIVER_HOME)
                    .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                    .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                    .build()
                    .execute(new ResultCallBack<DriverHomeModel>() {
                        @Override
                        public void onResponse(DriverHomeModel response, int id) {
                            handleResponse(response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(mActivity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(mActivity, "网络连接失败");
                            } else {
                                // Any other exception shows its message text, and a null message
                                // shows as "null".
                                ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                            }
                            dwRefreshLayout.setRefresh(false);
                        }

                        public void handleResponse(DriverHomeModel model, int id) {
                            dwRefreshLayout.setRefresh(false);
                            if (model.getCode() == 0 && model.getData() != null && model.getData().getAdvert() != null
                                    && model.getData().getArticleList() != null) {
                                // Clearing and refilling the same list keeps the adapter's
                                // reference valid for notifyDataSetChanged. Both articleList and
                                // headerAdapter come from an earlier full load.
                                articleList.removeAll(articleList);
                                articleList.addAll(model.getData().getArticleList());
                                headerAdapter.notifyDataSetChanged();
                            } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                model.getCode();
                            }
                        }
                    });
        }
    }


    @Override
    public void onClick(View v) {
        // Header icons and toolbar buttons share this handler, and each view id selects a
        // destination.
        switch (v.getId()) {
            case R.id.iv_bt:
                // Location-gated services pass a flag that openServiceActivity maps to a screen: 4
                // tyre repair, 7 crane, 2 parts, 5 CarefulActivity and 3 repair.
                openByLocation(4);
                break;
            case R.id.iv_dc:
                openByLocation(7);
                break;
            case R.id.iv_jy:
                Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.iv_pj:
                openByLocation(2);
                break;
            case R.id.iv_sc:
                openByLocation(5);
                break;
            case R.id.iv_xc:
                openByLocation(3);
                break;
            case R.id.iv_ewm:
                startActivity(new Intent(mActivity, InviteDialogActivity.class));
                break;
            case R.id.iv_wallet:
                startActivity(new Intent(mActivity, WalletActivity.class));
                break;
            case R.id.iv_second_car:
                startActivity(new Intent(mActivity, SecondCarActivity.class));
                break;

            case R.id.iv_recruit:
                startActivity(new Intent(mActivity, RecruitActivity.class));
                break;

            case R.id.iv_for_job:
                startActivity(new Intent(mActivity, ForJobActivity.class));
                break;
            case R.id.iv_bottom:
                // Before any load has set activeBlocks the tap does nothing. Otherwise the first
                // block's id is sent, with its type and image turned into strings.
                if (activeBlocks != null && activeBlocks.size() > 0) {
                    Intent intent2 = new Intent(mActivity, WebHuoDongActivity.class);
                    intent2.putExtra("activeBlockId", activeBlocks.get(0).get_id());
                    intent2.putExtra("type", "" + activeBlocks.get(0).getType());
                    intent2.putExtra("operationImage", "" + activeBlocks.get(0).getOperationImage());
                    startActivity(intent2);
                }

            default:
                break;
        }
    }

    public void openByLocation(int flag) {
        // 尚未定位时先申请定位权限
        App location = (App) mActivity.getApplication();
        // A latitude or longitude of "0.0" counts as no location yet.
        if (location.getLatitude().equals("0.0") || location.getLongitude().equals("0.0")) {
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            // While the location is unknown the requested screen does not open, even if permission
            // is granted. Only a denial shows the dialog, whose confirm button calls
            // getAppDetailSettingIntent.
            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(permission -> {
                        if (!permission.granted) {
                            DialogHintUtils.showAlert(mActivity, "提示",
                                    "请开启获取位置权限（权限管理->位置（定位）)允许）",
                                    "确定", "取消", new ConfirmDialogListener() {
                                        @Override
                                        public void Yes() {
                                            getAppDetailSettingIntent(mActivity);
                                        }

                                        @Override
                                        public void No() {
                                        }
                                    });
                        }
                    });
        } else {
            openServiceActivity(flag);
        }
    }

    private void openServiceActivity(int flag) {
        // A flag that matches no case opens nothing.
        switch (flag) {
            case 2:
                Intent intent = new Intent(mActivity, PairtsActivity.class);
                startActivity(intent);
                break;
            case 6:
                Intent intent2 = new Intent(mActivity, FindRefuelActivity.class);
                startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(mActivity, RepairActivity.class);
                startActivity(intent3);
                break;
            case 4:
                Intent intent4 = new Intent(mActivity, TyreRepairActivity.class);
                startActivity(intent4);
                break;
            case 5:
                Intent intent5 = new Intent(mActivity, CarefulActivity.class);
                startActivity(intent5);
                break;
            case 7:
                Intent intent6 = new Intent(mActivity, CraneActivity.class);
                startActivity(intent6);
                break;
            default:
        }
    }
}
