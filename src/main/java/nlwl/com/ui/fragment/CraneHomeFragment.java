/*
 * Builds the crane home screen: a refreshable list whose header holds an advert banner and
 * shortcut icons, followed by article rows, plus a toolbar that fades in as the list scrolls.
 * loadHomeData posts to the server for the home payload; when the device is offline or the request
 * fails, it reads the last payload stored under the cache key "homedata" instead. Both paths end
 * in handleHomeData, which fills the banner and creates the list adapter. Pull-to-refresh replaces
 * only the article rows in that adapter, so it depends on handleHomeData having run first. All
 * icon clicks go through one onClick switch, and the service shortcuts first check that the app
 * holds coordinates.
 */
package nlwl.com.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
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
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.youth.banner.Banner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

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
import nlwl.com.ui.activity.WebActivity;
import nlwl.com.ui.activity.WebHuoDongActivity;
import nlwl.com.ui.activity.invite.InviteDialogActivity;
import nlwl.com.ui.activity.invite.InviteFriendsActivity;
import nlwl.com.ui.activity.secondcar.SecondCarActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendEssayWebActivity;
import nlwl.com.ui.activity.wallet.WalletActivity;
import nlwl.com.ui.adapter.CraneHomeHeaderAdapter;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.custom.CustomScrollView;
import nlwl.com.ui.custom.CustomeRecyclerView;
import listener.ConfirmDialogListener;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.HomeBannerModel;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import nlwl.com.ui.utils.ImageAdapter;
/**
 * Receives clicks for both the toolbar icons bound from the fragment layout and the icons found in
 * the inflated list header, telling them apart only by view id.
 */
public class CraneHomeFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;
    /**
     * Inflated once in initView and handed to every adapter that handleHomeData creates, so the
     * banner and shortcut icons keep their listeners across reloads.
     */
    View headerView;
    Banner banner;

    private ImageView ivBt;

    private ImageView ivXc;
    private ImageView ivJy;
    private ImageView ivPj;
    private ImageView ivSc;
    private ImageView ivDc;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;

    @BindView(R.id.loading_layout)
    LoadingLayout llLoading;
    @BindView(R.id.ll_x)
    LinearLayout llX;


    /**
     * Reused by each handleHomeData call: it is emptied and refilled with one entry per advert, in
     * the same order as adverts, so banner positions match advert indexes.
     */
    List<HomeBannerModel> bannerModels = new ArrayList<>();

    /**
     * Written on an io thread by the cache readers and read back on the main thread in onNext,
     * after the emitter has signalled.
     */
    DriverHomeModel driverHomeModel;

    /**
     * The same list object that the current adapter displays, which lets refreshHomeData edit it
     * in place and then notify the adapter.
     */
    List<DriverHomeModel.DataBean.ArticleListBean> articleList;
    CraneHomeHeaderAdapter headerAdapter;
    private LinearLayout llHeaderContainer;

    /**
     * Kept as a field so banner clicks look up the advert at the clicked position in the most
     * recently loaded list.
     */
    List<DriverHomeModel.DataBean.AdvertBean> adverts;
    /**
     * Read only by the bottom header image; onClick uses just the first block and ignores taps
     * while this is null or empty.
     */
    List<DriverHomeModel.DataBean.activeBlockBean> activeBlocks;

    @BindView(R.id.recyclerview)
    CustomeRecyclerView recyclerView;
    @BindView(R.id.tv_sj)
    TextView tvSj;

    /**
     * ButterKnife.bind must run before initView, because initView immediately uses the bound views
     * (refresh layout, recycler view, loading layout).
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_crane_home, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    private void initView() {
        ivWallet.setOnClickListener(this);
        ivEwm.setOnClickListener(this);

        // Load-more is switched on, but onLoadMore is empty, so only the pull-down refresh
        // triggers a request.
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


        recyclerView.setmActivity(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Inflated with the recycler view as parent but not attached (false), so the adapter can
        // place it as the header row itself.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.home_crane_header, recyclerView, false);


        ivBt = headerView.findViewById(R.id.iv_bt);
        ivDc = headerView.findViewById(R.id.iv_dc);
        ivJy = headerView.findViewById(R.id.iv_jy);
        ivPj = headerView.findViewById(R.id.iv_pj);
        ivSc = headerView.findViewById(R.id.iv_sc);
        ivXc = headerView.findViewById(R.id.iv_xc);

        ImageView ivSecondCar = headerView.findViewById(R.id.iv_second_car);
        ImageView ivRecruit = headerView.findViewById(R.id.iv_recruit);
        ImageView ivForJob = headerView.findViewById(R.id.iv_for_job);

        // These locals shadow the bound toolbar fields of the same names; the header copies get
        // the same listener, so either icon reaches the same onClick case.
        ImageView ivEwm = headerView.findViewById(R.id.iv_ewm);
        ImageView ivWallet = headerView.findViewById(R.id.iv_wallet);

        ImageView ivBottom = headerView.findViewById(R.id.iv_bottom);
        ivBottom.setOnClickListener(this);

        ivBt.setOnClickListener(this);
        ivPj.setOnClickListener(this);
        ivXc.setOnClickListener(this);

        ivDc.setOnClickListener(this);
        ivJy.setOnClickListener(this);
        ivSc.setOnClickListener(this);

        ivSecondCar.setOnClickListener(this);
        ivRecruit.setOnClickListener(this);
        ivForJob.setOnClickListener(this);

        ivEwm.setOnClickListener(this);
        ivWallet.setOnClickListener(this);

        llHeaderContainer = headerView.findViewById(R.id.ll_d);
        banner = headerView.findViewById(R.id.banner);
        // Content is shown before loading starts; loadHomeData later switches to the error view
        // only when neither the network nor the cache provides data.
        llLoading.showContent();
        loadHomeData();
    }


    /**
     * Returns true when the video manager leaves fullscreen playback, so the back press is
     * consumed there instead of closing the screen.
     */
    @Override
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(mActivity)) {
            return true;
        }
        return false;
    }


    /**
     * 首页数据
     */
    final void loadHomeData() {
        //联网走联网的方法
        if (!NetUtils.isConnected(mActivity)) {
            // Offline path: the cache is read on an io thread, and the outcome is passed as the
            // string "success" or "error" so the main-thread observer can choose between rendering
            // and the error view.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) {
                    // getAsObject is cast to DriverHomeModel; a missing entry yields null and
                    // leads to the "error" branch.
                    driverHomeModel = (DriverHomeModel) CacheUtils.get(mActivity).getAsObject("homedata");
                    if (driverHomeModel != null) {
                        e.onNext("success");
                    } else {
                        e.onNext("error");
                    }
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String value) {
                    // On a cache miss, the error view's retry action calls loadHomeData again,
                    // which re-checks connectivity and may then take the network path.
                    if (value.equals("success")) {
                        handleHomeData(driverHomeModel);
                    } else {
                        //点击重试时重新加载
                        llLoading.showError(() -> loadHomeData());
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
            // Stops here so an offline device never attempts the request below.
            return;
        }
        // The stored login "key" and user "type" go along as form parameters; the server's reply
        // is parsed into DriverHomeModel by ResultCallBack.
        OkHttpUtils.post().url(IP.DRIVER_HOME)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))//用户类型
                .build().execute(new ResultCallBack<DriverHomeModel>() {
            @Override
            public void onResponse(DriverHomeModel response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                //走缓存的方法
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) {
                        driverHomeModel = (DriverHomeModel) CacheUtils.get(mActivity).getAsObject("homedata");
                        if (driverHomeModel != null) {
                            e.onNext("success");
                        } else {
                            e.onNext("error");
                        }
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        if (value.equals("success")) {
                            handleHomeData(driverHomeModel);
                        } else {
                            llLoading.showError(() -> loadHomeData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            // Renders only a payload with code 0 that has data, adverts and an article list. A
            // reply carrying the no-permission message exits the app through DataError. Code 1
            // shows the retryable error view. Any other reply leaves the current view as it is.
            public void handleResponse(DriverHomeModel msg, int id) {
                if (msg.getCode() == 0 && msg.getData() != null && msg.getData().getAdvert() != null && msg.getData().getArticleList() != null) {
                    handleHomeData(msg);
                    //存储缓存
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> e) {
                            // Overwrites the "homedata" entry with this accepted payload, which
                            // the offline and failure paths read back later.
                            CacheUtils.get(mActivity).put("homedata", msg);
                            e.onComplete();
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String value) {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                } else if (msg != null && msg.getMsg() != null && msg.getMsg().equals("无权限访问!")) {//判断没有权限
                    DataError.exitApp(mActivity);
                } else if (msg.getCode() == 1) {
                    llLoading.showError(() -> loadHomeData());
                }

            }
        });
    }

    /**
     * 刷新请求数据
     */
    private void refreshHomeData() {
        //联网走联网的方法
        if (!NetUtils.isConnected(mActivity)) {
            // Without a network, the refresh spinner is stopped at once and no cached data is
            // reloaded.
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        OkHttpUtils.post().url(IP.DRIVER_HOME)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))//用户类型
                .build().execute(new ResultCallBack<DriverHomeModel>() {
            @Override
            public void onResponse(DriverHomeModel response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The failure is reported by toast: timeouts and connection failures get fixed
                // messages, and everything else shows the exception message. Appending "" turns a
                // null message into the text "null" rather than passing null.
                if (e instanceof SocketTimeoutException)//判断超时异常
                {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException)//判断连接异常
                {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
                dwRefreshLayout.setRefresh(false);
            }

            // The spinner is stopped before the payload is checked, so it ends whether the reply
            // is accepted or rejected.
            public void handleResponse(DriverHomeModel msg, int id) {
                dwRefreshLayout.setRefresh(false);
                if (msg.getCode() == 0 && msg.getData() != null && msg.getData().getAdvert() != null && msg.getData().getArticleList() != null) {

                    // Empties and refills the list the adapter already holds, instead of creating
                    // a new adapter; the banner and adverts stay as they were from the last full
                    // load.
                    articleList.removeAll(articleList);
                    articleList.addAll(msg.getData().getArticleList());
                    headerAdapter.notifyDataSetChanged();
                } else if (msg != null && msg.getMsg() != null && msg.getMsg().equals("无权限访问!")) {//判断没有权限
                    DataError.exitApp(mActivity);
                }

            }
        });
    }

    /**
     * 首页数据
     */
    public void handleHomeData(DriverHomeModel msg) {
        // When adverts are absent, the banner is left untouched but the article list and adapter
        // are still rebuilt below.
        if (msg.getData().getAdvert() != null) {
            adverts = msg.getData().getAdvert();
            // Active blocks are taken only inside this branch, so a payload without adverts keeps
            // the previous blocks.
            activeBlocks = msg.getData().getActiveBlock();

            // Clears bannerModels in place before refilling it, so repeated loads do not
            // accumulate old adverts.
            bannerModels.removeAll(bannerModels);
            for (DriverHomeModel.DataBean.AdvertBean bean : adverts) {
                // Each advert's image name is appended to a fixed host prefix to form the banner
                // image address; the 0 is passed as the model's second argument.
                bannerModels.add(new HomeBannerModel("http://img.example/" + bean.getImage(), 0));
            }

            // A new ImageAdapter and indicator are set on each load, before start(), which the
            // library expects to be called last.
            banner.setAdapter(new ImageAdapter(bannerModels));
            banner.setIndicator(new CircleIndicator(banner.getContext()));
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
            //设置是否自动轮播（不设置则默认自动）
            banner.isAutoLoop(true);

            //设置轮播时间
            banner.setLoopTime(3000);

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The listener reads the field adverts, so a click resolves against the list
                    // from the latest call. Types 1 and 3 open their own screens. Every other type
                    // is passed to advertRecord and opened as a web page titled "广告".
                    if (adverts.get(position).getType() == 1) {//跳转到邀请好友
                        Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                        mActivity.startActivity(intent);
                    } else if (adverts.get(position).getType() == 3) {//跳转到奇闻逸事详情
                        Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                        if (adverts.get(position).getFirstFrame() != null) {
                            intent.putExtra("videoImg", adverts.get(position).getFirstFrame());
                        }
                        if (adverts.get(position).getVideoUrl() != null) {
                            intent.putExtra("videoUrl", adverts.get(position).getVideoUrl());
                        }
                        intent.putExtra("url", "" + adverts.get(position).getUrl());
                        if (adverts.get(position).getArticleTitle() != null) {
                            intent.putExtra("title", adverts.get(position).getArticleTitle());
                        }
                        mActivity.startActivity(intent);
                    } else {
                        advertRecord(adverts.get(position).get_id());
                        Intent intent = new Intent(mActivity, WebActivity.class);
                        intent.putExtra("url", adverts.get(position).getUrl());
                        intent.putExtra("title", "广告");
                        mActivity.startActivity(intent);
                    }
                }
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }

        // A new adapter is created on every full load, bound to the payload's own article list,
        // which refreshHomeData later edits in place.
        articleList = msg.getData().getArticleList();
        headerAdapter = new CraneHomeHeaderAdapter(articleList, mActivity);
        headerAdapter.setHeaderView(headerView);
        recyclerView.setAdapter(headerAdapter);
        // The callback receives the list's scroll distance in pixels and drives the fading toolbar
        // llX and the text tvSj.
        recyclerView.setScrollDistance(new CustomScrollView.ScrollDistance() {
            @Override
            public void getDistance(int distance) {
                // Within the first 19 dp of scrolling, the toolbar background alpha grows in
                // proportion to the distance. For example, if dip2px returns 57, a distance of 19
                // gives alpha 255 × 19 / 57 = 85. The text stays invisible until the threshold is
                // passed.
                if (distance > 0 && distance <= DensityUtil.dip2px(mActivity, 19)) {
                    float alpha = 255 * ((float) distance / DensityUtil.dip2px(mActivity, 19));
                    llX.setVisibility(View.VISIBLE);
                    llX.setBackgroundColor(Color.argb((int) alpha, 12, 166, 243));
                    tvSj.setVisibility(View.INVISIBLE);
                } else if (distance == 0) {
                    llX.setVisibility(View.GONE);
                } else {
                    tvSj.setVisibility(View.VISIBLE);
                    llX.setVisibility(View.VISIBLE);
                    llX.setBackgroundColor(Color.argb(255, 12, 166, 243));
                }
            }
        });
        llLoading.showLoading();
    }

    /**
     * Service shortcuts (xc, pj, bt, sc, jy) go through checkLocationAndOpen with a type code. The
     * remaining icons open their screens directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_xc:
                checkLocationAndOpen(3);
                break;
            case R.id.iv_ewm:// 点击当前页面的二维码
                startActivity(new Intent(mActivity, InviteDialogActivity.class));
                break;
            case R.id.iv_wallet:// 点击当前页面的钱包
                startActivity(new Intent(mActivity, WalletActivity.class));
                break;
            case R.id.iv_pj:
                checkLocationAndOpen(2);
                break;
            case R.id.iv_bt:
                checkLocationAndOpen(4);
                break;
            case R.id.iv_sc:
                checkLocationAndOpen(5);
                break;
            case R.id.iv_jy:
                checkLocationAndOpen(6);
                break;
            case R.id.iv_dc:
                // The dc icon opens the same invite-friends screen as banner adverts of type 1.
                Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.iv_recruit:
                startActivity(new Intent(mActivity, RecruitActivity.class));
                break;
            case R.id.iv_for_job:
                startActivity(new Intent(mActivity, ForJobActivity.class));
                break;
            case R.id.iv_second_car:
                startActivity(new Intent(mActivity, SecondCarActivity.class));//二手车入口
                break;
            case R.id.iv_bottom:
                // The activity screen receives the first block's id, and its type and image as
                // strings; concatenating "" turns a null image into "null".
                if (activeBlocks != null && activeBlocks.size() > 0) {
                    Intent intent1 = new Intent(mActivity, WebHuoDongActivity.class);
                    intent1.putExtra("activeBlockId", activeBlocks.get(0).get_id());
                    intent1.putExtra("type", activeBlocks.get(0).getType() + "");
                    intent1.putExtra("operationImage", activeBlocks.get(0).getOperationImage() + "");
                    startActivity(intent1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * type selects the screen in openServiceActivity: 2 PairtsActivity, 3 RepairActivity, 4
     * TyreRepairActivity, 5 CarefulActivity, 6 FindRefuelActivity, 7 CraneActivity. Other values open
     * nothing.
     */
    public void checkLocationAndOpen(int type) {
        //定位
        App mLocation = (App) mActivity.getApplication();
        // The application object stores coordinates as strings, and "0.0" for either latitude or
        // longitude is treated as no location yet, so the permission is requested instead of
        // opening the screen.
        if (mLocation.getLatitude().equals("0.0") || mLocation.getLongitude().equals("0.0")) {
            // The subscriber reacts only to a denial, offering to jump to the app's settings page;
            // a grant triggers nothing further in this call, and the requested screen is not
            // opened.
            new RxPermissions(mActivity).requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(permission -> {
                //未授权时提示去设置中开启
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
            // Coordinates are known, so the screen for this type code is opened without asking
            // again.
            openServiceActivity(type);
        }
    }

    /**
     * Maps type codes 2 to 7 to their service screens; any other code falls through to default and
     * does nothing.
     */
    private void openServiceActivity(int type) {
        switch (type) {
            case 2:
                Intent intent2 = new Intent(mActivity, PairtsActivity.class);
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
            case 6:
                startActivity(new Intent(mActivity, FindRefuelActivity.class));
                break;
            case 7:
                startActivity(new Intent(mActivity, CraneActivity.class));
                break;
            default:
                break;
        }
    }
}
