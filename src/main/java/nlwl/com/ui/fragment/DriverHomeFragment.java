/*
 * Builds the driver home screen: a pull-to-refresh list whose header view holds an ad banner and a
 * set of shortcut icons, followed by article rows. loadHomeData fills everything. With no
 * connection, or when the network request fails, it reads a DriverHomeModel stored under the cache
 * key "homedata" on an io thread and renders it on the main thread; a successful response is
 * rendered and then written back under that same key. refreshHomeData re-posts the same request
 * but only swaps the article rows inside the existing adapter, so loadHomeData must have created
 * articleList and headerAdapter first. Icon taps go through onClick, and six service icons pass a
 * type code to checkLocationAndOpen, which opens a screen only when the App already holds non-zero
 * coordinates.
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.youth.banner.Banner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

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
import nlwl.com.ui.adapter.DriverHomeHeaderAdapter;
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

import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import nlwl.com.ui.utils.ImageAdapter;
/**
 * The fragment is itself the click listener for both toolbar and header icons; onClick tells them
 * apart by view id alone.
 */
public class DriverHomeFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;
    /**
     * Inflated once in initViews and handed to every DriverHomeHeaderAdapter built later, so the
     * banner and icon views inside it are the same instances across reloads.
     */
    View headerView;
    /**
     * Lives inside headerView, so it is looked up with headerView.findViewById; ButterKnife only
     * binds views of rootView.
     */
    Banner banner;
    /**
     * Six service icons inside headerView; onClick turns each one into a type code for
     * checkLocationAndOpen.
     */
    private ImageView ivBt;
    private ImageView ivXc;
    private ImageView ivJy;
    private ImageView ivPj;
    private ImageView ivSc;
    private ImageView ivDc;

    /**
     * The ids iv_ewm and iv_wallet occur both here in the fragment layout and again in headerView;
     * both copies reach the same onClick case because dispatch is by id.
     */
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    /**
     * Switches between content, loading and error states; each error state carries a retry that
     * calls loadHomeData again.
     */
    @BindView(R.id.loading_layout)
    LoadingLayout llLoading;
    /**
     * Bar whose visibility and background alpha follow the list's scroll distance, set in the
     * ScrollDistance callbacks.
     */
    @BindView(R.id.ll_x)
    LinearLayout llX;
    /**
     * Only the cache fallback paths assign this field. It is written on an io thread inside
     * subscribe and read on the main thread in onCacheLoaded; network responses are rendered from
     * the callback parameter instead.
     */
    DriverHomeModel homeModel;
    /**
     * The same list instance is held by headerAdapter, so refreshHomeData clears and refills it in
     * place instead of replacing it.
     */
    List<DriverHomeModel.DataBean.ArticleListBean> articleList;
    DriverHomeHeaderAdapter headerAdapter;
    private LinearLayout llD;
    /**
     * Ads currently shown in the banner; click handlers index it by banner position, so it must
     * stay parallel to bannerModels, which is rebuilt from it in the same order.
     */
    List<DriverHomeModel.DataBean.AdvertBean> advertList;
    /**
     * Set together with advertList on each load; only its first entry is read, by the iv_bottom
     * click.
     */
    List<DriverHomeModel.DataBean.activeBlockBean> activeBlockList;
    /**
     * Custom RecyclerView that reports scroll distance through setScrollDistance.
     */
    @BindView(R.id.rv)
    CustomeRecyclerView rv;
    /**
     * Hidden while llX fades in, shown once the scroll passes the fade range.
     */
    @BindView(R.id.tv_sj)
    TextView tvSj;

    /**
     * One HomeBannerModel per advert, in advert order; the list object is reused across loads and
     * emptied before each rebuild.
     */
    List<HomeBannerModel> bannerModels = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_driver_home, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    /**
     * Wires the toolbar listeners and pull-to-refresh, builds the list header and its icon
     * listeners, then shows the content state and starts loadHomeData. Pull-down refresh goes to
     * refreshHomeData.
     */
    private void initViews() {
        ivWallet.setOnClickListener(this);
        ivEwm.setOnClickListener(this);
        dwRefreshLayout.setLoadMoreEnabled(true);
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                refreshHomeData();
            }

            @Override
            public void onLoadMore() {

            }
        });


        // rv gets the host activity and a vertical LinearLayoutManager here; its adapter is only
        // set once data has been loaded.
        rv.setmActivity(mActivity);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        // Inflating with rv as parent and attachToRoot false gives the header layout params from
        // rv without adding it; the adapter places it through setHeaderView.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.home_driver_header,rv,false);
        ivBt = (ImageView) headerView.findViewById(R.id.iv_bt);
        ivDc = (ImageView) headerView.findViewById(R.id.iv_dc);
        ivJy = (ImageView) headerView.findViewById(R.id.iv_jy);
        ivPj = (ImageView) headerView.findViewById(R.id.iv_pj);
        ivSc = (ImageView) headerView.findViewById(R.id.iv_sc);
        ivXc = (ImageView) headerView.findViewById(R.id.iv_xc);
        // These icons, plus the header copies of the QR and wallet icons, stay local because only
        // their click listener matters and onClick routes them by id.
        ImageView ivSecondCar = (ImageView) headerView.findViewById(R.id.iv_second_car);
        ImageView ivRecruit = (ImageView) headerView.findViewById(R.id.iv_recruit);
        ImageView ivForJob = (ImageView) headerView.findViewById(R.id.iv_for_job);
        ImageView ivEwmHeader = (ImageView) headerView.findViewById(R.id.iv_ewm);
        ImageView ivWalletHeader = (ImageView) headerView.findViewById(R.id.iv_wallet);
        ImageView ivBottom = (ImageView) headerView.findViewById(R.id.iv_bottom);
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
        ivEwmHeader.setOnClickListener(this);
        ivWalletHeader.setOnClickListener(this);
        ivBottom.setOnClickListener(this);

        llD = (LinearLayout) headerView.findViewById(R.id.ll_d);
        banner = (Banner) headerView.findViewById(R.id.banner);


        // Content is shown before the load starts; the load's outcome then switches the state.
        llLoading.showContent();
        loadHomeData();
    }

    @Override
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(mActivity)) {
            return true;
        }
        return false;
    }

    /**
     * Three routes lead to a rendered screen. Offline, the cached model is read. Online, a POST to
     * IP.DRIVER_HOME carries the stored "key" and "type" preferences as key and userType; a usable
     * response is rendered and cached, and a failed request falls back to the cache. Each error
     * state's retry re-enters here, so connectivity is checked again on every retry.
     */
    final void loadHomeData() {
        if (!NetUtils.isConnected(mActivity)){
            // 无网络时读取缓存的首页数据
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    homeModel = (DriverHomeModel) CacheUtils.get(mActivity).getAsObject("homedata");

                    if (homeModel != null){
                        emitter.onNext("success");
                    }else {
                        emitter.onNext("error");
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String value) {
                    onCacheLoaded(value);
                }

                // Renders the cached model with the same steps handleHomeResponse uses. When the
                // cached advert list is null, the banner is left as it was but the article rows
                // still render; when no cache exists, the error state is shown instead.
                public void onCacheLoaded(String cacheValue) {
                    if (cacheValue.equals("success")){
                        if (homeModel.getData().getAdvert()!=null){
                            advertList = homeModel.getData().getAdvert();
                            activeBlockList = homeModel.getData().getActiveBlock();
                            // removeAll with the list itself as argument empties it, so a reload
                            // does not append a second copy of every ad.
                            bannerModels.removeAll(bannerModels);
                            for (DriverHomeModel.DataBean.AdvertBean bean:advertList){
                                // Each entry is the advert's image path appended to a fixed image
                                // host, added in loop order, so banner position i matches
                                // advertList index i for the click handler.
                                bannerModels.add(new HomeBannerModel("http://images.example/"+bean.getImage(),0));
                            }
                            // A new adapter, indicator and click listener are set on each load,
                            // replacing the ones from an earlier load on the same banner.
                            banner.setAdapter(new ImageAdapter(bannerModels));
                            banner.setIndicator(new CircleIndicator(banner.getContext()));
                            banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                            // The banner cycles on its own with a loop interval of 3000.
                            banner.isAutoLoop(true);
                            banner.setLoopTime(3000);
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    // Type 1 opens the invite screen and type 3 the article
                                    // screen. Only the remaining types go through
                                    // advertRecord before WebActivity opens.
                                    if (advertList.get(position).getType()==1){
                                        Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                        mActivity.startActivity(intent);
                                    }  else if (advertList.get(position).getType()==3){
                                        Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                        if (advertList.get(position).getFirstFrame() != null){
                                            intent.putExtra("videoImg",advertList.get(position).getFirstFrame());
                                        }
                                        if (advertList.get(position).getVideoUrl() != null){
                                            intent.putExtra("videoUrl",advertList.get(position).getVideoUrl());
                                        }
                                        // String concatenation turns a null url into the text
                                        // "null", so this extra is always a non-null String.
                                        intent.putExtra("url",""+advertList.get(position).getUrl());
                                        if (advertList.get(position).getArticleTitle() != null){
                                            intent.putExtra("title",advertList.get(position).getArticleTitle());
                                        }
                                        mActivity.startActivity(intent);
                                    } else {
                                        advertRecord(advertList.get(position).get_id());
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertList.get(position).getUrl());
                                        // The web screen's title is the fixed label 广告
                                        // (advertisement), not the advert's own title.
                                        intent.putExtra("title", "广告");
                                        mActivity.startActivity(intent);
                                    }
                                }
                            });
                            banner.start();
                        }

                        // A fresh adapter is built on the model's article list each load, with the
                        // same headerView attached; setAdapter replaces any earlier adapter.
                        articleList = homeModel.getData().getArticleList();
                        headerAdapter = new DriverHomeHeaderAdapter(articleList,mActivity);
                        headerAdapter.setHeaderView(headerView);
                        rv.setAdapter(headerAdapter);
                        rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                            @Override
                            public void getDistance(int distance) {
                                // The bar fades in over the first 19 dp of scroll. If
                                // DensityUtil.dip2px returns 57 for 19, a distance of 19 gives
                                // alpha 255 × 19 / 57 = 85, and a distance of 57 gives 255. The
                                // colour stays RGB 12, 166, 243 and only alpha changes.
                                if (distance > 0 && distance <= DensityUtil.dip2px(mActivity,19)) {
                                    float alpha = 255 * ((float) distance / DensityUtil.dip2px(mActivity,19));
                                    llX.setVisibility(View.VISIBLE);
                                    llX.setBackgroundColor(Color.argb((int) alpha, 12, 166, 243));
                                    tvSj.setVisibility(View.INVISIBLE);
                                } else if (distance == 0) {
                                    // Exactly zero hides the bar; negative distances and distances
                                    // past the fade range take the else branch at full opacity.
                                    llX.setVisibility(View.GONE);
                                } else {
                                    tvSj.setVisibility(View.VISIBLE);
                                    llX.setVisibility(View.VISIBLE);
                                    llX.setBackgroundColor(Color.argb(255, 12, 166, 243));
                                }
                            }
                        });
                        llLoading.showLoading();
                    }else {
                        // The retry lambda reruns the whole loadHomeData, including the
                        // connectivity check.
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
        }else {
            // Same request as refreshHomeData, but typed as DriverHomeModel so onResponse receives
            // the parsed model directly.
            OkHttpUtils.post().url(IP.DRIVER_HOME).addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key")).addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type")).build().execute(new ResultCallBack<DriverHomeModel>() {
                @Override
                public void onResponse(DriverHomeModel response, int id) {
                    handleHomeResponse(response, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // After logging, a failed request is handled exactly like being offline: the
                    // cached model is read and rendered, or the error state is shown.
                    e.printStackTrace();
                    // 请求失败时读取缓存的首页数据
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            homeModel = (DriverHomeModel) CacheUtils.get(mActivity).getAsObject("homedata");
                            if (homeModel != null){
                                emitter.onNext("success");
                            }else {
                                emitter.onNext("error");
                            }
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String value) {
                            onCacheLoaded(value);
                        }

                        // Identical rendering to the offline branch's onCacheLoaded, reached here
                        // only after a network failure.
                        public void onCacheLoaded(String cacheValue) {
                            if (cacheValue.equals("success")){
                                if (homeModel.getData().getAdvert()!=null){
                                    advertList = homeModel.getData().getAdvert();
                                    activeBlockList = homeModel.getData().getActiveBlock();
                                    bannerModels.removeAll(bannerModels);
                                    for (DriverHomeModel.DataBean.AdvertBean bean:advertList){
                                        bannerModels.add(new HomeBannerModel("http://images.example/"+bean.getImage(),0));
                                    }
                                    banner.setAdapter(new ImageAdapter(bannerModels));
                                    banner.setIndicator(new CircleIndicator(banner.getContext()));
                                    banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                                    banner.isAutoLoop(true);
                                    banner.setLoopTime(3000);
                                    banner.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(Object data, int position) {
                                            if (advertList.get(position).getType()==1){
                                                Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                                mActivity.startActivity(intent);
                                            } else if (advertList.get(position).getType()==3){
                                                Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                                if (advertList.get(position).getFirstFrame() != null){
                                                    intent.putExtra("videoImg",advertList.get(position).getFirstFrame());
                                                }
                                                if (advertList.get(position).getVideoUrl() != null){
                                                    intent.putExtra("videoUrl",advertList.get(position).getVideoUrl());
                                                }
                                                intent.putExtra("url",""+advertList.get(position).getUrl());
                                                if (advertList.get(position).getArticleTitle() != null){
                                                    intent.putExtra("title",advertList.get(position).getArticleTitle());
                                                }
                                                mActivity.startActivity(intent);
                                            } else {
                                                advertRecord(advertList.get(position).get_id());
                                                Intent intent = new Intent(mActivity, WebActivity.class);
                                                intent.putExtra("url", advertList.get(position).getUrl());
                                                intent.putExtra("title", "广告");
                                                mActivity.startActivity(intent);
                                            }
                                        }
                                    });
                                    banner.start();
                                }

                                articleList = homeModel.getData().getArticleList();
                                headerAdapter = new DriverHomeHeaderAdapter(articleList,mActivity);
                                headerAdapter.setHeaderView(headerView);
                                rv.setAdapter(headerAdapter);
                                rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                                    @Override
                                    public void getDistance(int distance) {
                                        if (distance > 0 && distance <= DensityUtil.dip2px(mActivity,19)) {
                                            float alpha = 255 * ((float) distance / DensityUtil.dip2px(mActivity,19));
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
                            }else {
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

                // Renders only when code is 0 and data, advert list and article list are all
                // non-null, then caches the response. A message equal to the no-permission text
                // 无权限访问! leads to DataError.exitApp, and code 1 shows the error state with retry.
                // Any other case leaves the screen untouched: for example, code 0 with a null
                // article list fails the first test, matches no message, and is not code 1.
                public void handleHomeResponse(DriverHomeModel response, int id) {
                    if (response.getCode()==0&&response.getData()!=null&&response.getData().getAdvert()!=null&&response.getData().getArticleList()!=null){
                        if (response.getData().getAdvert()!=null){
                            advertList = response.getData().getAdvert();
                            activeBlockList = response.getData().getActiveBlock();
                            bannerModels.removeAll(bannerModels);
                            for (DriverHomeModel.DataBean.AdvertBean bean:advertList){
                                bannerModels.add(new HomeBannerModel("http://images.example/"+bean.getImage(),0));
                            }
                            banner.setAdapter(new ImageAdapter(bannerModels));
                            banner.setIndicator(new CircleIndicator(banner.getContext()));
                            banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                            banner.isAutoLoop(true);
                            banner.setLoopTime(3000);
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    if (advertList.get(position).getType()==1){
                                        Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                        mActivity.startActivity(intent);
                                    } else if (advertList.get(position).getType()==3){
                                        Intent intent = new Intent(mActivity, TruckFriendEssayWebActivity.class);
                                        if (advertList.get(position).getFirstFrame() != null){
                                            intent.putExtra("videoImg",advertList.get(position).getFirstFrame());
                                        }
                                        if (advertList.get(position).getVideoUrl() != null){
                                            intent.putExtra("videoUrl",advertList.get(position).getVideoUrl());
                                        }
                                        intent.putExtra("url",""+advertList.get(position).getUrl());
                                        if (advertList.get(position).getArticleTitle() != null){
                                            intent.putExtra("title",advertList.get(position).getArticleTitle());
                                        }
                                        mActivity.startActivity(intent);
                                    } else {
                                        advertRecord(advertList.get(position).get_id());
                                        Intent intent = new Intent(mActivity, WebActivity.class);
                                        intent.putExtra("url", advertList.get(position).getUrl());
                                        intent.putExtra("title", "广告");
                                        mActivity.startActivity(intent);
                                    }
                                }
                            });
                            banner.start();
                        }

                        // Unlike the cache paths, articles here are reached only after the advert
                        // list was also confirmed non-null.
                        articleList = response.getData().getArticleList();
                        headerAdapter = new DriverHomeHeaderAdapter(articleList,mActivity);
                        headerAdapter.setHeaderView(headerView);
                        rv.setAdapter(headerAdapter);
                        rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                            @Override
                            public void getDistance(int distance) {
                                if (distance > 0 && distance <= DensityUtil.dip2px(mActivity,19)) {
                                    float alpha = 255 * ((float) distance / DensityUtil.dip2px(mActivity,19));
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
                        // 在后台线程缓存首页数据
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                CacheUtils.get(mActivity).put("homedata", response);
                                emitter.onComplete();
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
                    } else if (response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                        DataError.exitApp(mActivity);
                    } else if (response.getCode()==1){
                        llLoading.showError(() -> loadHomeData());
                    }
                }
            });
        }

    }

    /**
     * Offline, shows a toast that the network is unavailable and stops the refresh indicator
     * without a request. Online, posts the same request as loadHomeData; the indicator is stopped
     * in both the response and error callbacks. Only the article rows change: the banner,
     * advertList and activeBlockList keep their values from the last load.
     */
    private void refreshHomeData() {
        if (!NetUtils.isConnected(mActivity)){
            ToastUtils.showToastLong(mActivity,"网络不可用");
            dwRefreshLayout.setRefresh(false);
        }else {
            // The raw ResultCallBack hands over an Object, which is cast to DriverHomeModel in
            // onResponse.
            OkHttpUtils.post().url(IP.DRIVER_HOME).addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key")).addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type")).build().execute(new ResultCallBack(){

                @Override
                public void onResponse(Object response, int id) {
                    handleRefreshResponse((DriverHomeModel) response, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    // The toast names a timeout or a failed connection for those two exception
                    // types; any other failure shows its message, with "" + turning a null message
                    // into the text "null".
                    if (e instanceof SocketTimeoutException){
                        ToastUtils.showToastLong(mActivity,"网络连接超时");
                    }else if (e instanceof ConnectException){
                        ToastUtils.showToastLong(mActivity,"网络连接失败");
                    }  else {
                        ToastUtils.showToastLong(mActivity,""+e.getMessage());
                    }
                    dwRefreshLayout.setRefresh(false);
                }

                public void handleRefreshResponse(DriverHomeModel response, int id) {
                    // The indicator is stopped before the checks, so it stops whichever branch
                    // follows.
                    dwRefreshLayout.setRefresh(false);
                    if (response.getCode()==0&&response.getData()!=null&&response.getData().getAdvert()!=null&&response.getData().getArticleList()!=null){
                        // Clearing and refilling the list headerAdapter already holds, then
                        // notifying, updates rows without building a new adapter or detaching
                        // headerView.
                        articleList.removeAll(articleList);
                        articleList.addAll(response.getData().getArticleList());
                        headerAdapter.notifyDataSetChanged();
                    } else if (response!=null&&response.getMsg()!=null&&response.getMsg().equals("无权限访问!")){
                        DataError.exitApp(mActivity);
                    } else if (response.getCode()==1){
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bottom:
                // Nothing happens until a load has filled activeBlockList with at least one entry;
                // only entry 0 is used, and its type and image are passed as String extras.
                if (activeBlockList != null && activeBlockList.size() > 0) {
                    Intent intent = new Intent(mActivity, WebHuoDongActivity.class);
                    intent.putExtra("activeBlockId", activeBlockList.get(0).get_id());
                    intent.putExtra("type", "" + activeBlockList.get(0).getType());
                    intent.putExtra("operationImage", "" + activeBlockList.get(0).getOperationImage());
                    startActivity(intent);
                }
                break;
            case R.id.iv_ewm:
                startActivity(new Intent(mActivity, InviteDialogActivity.class));
                break;
            case R.id.iv_wallet:
                startActivity(new Intent(mActivity, WalletActivity.class));
                break;
            case R.id.iv_for_job:
                startActivity(new Intent(mActivity, ForJobActivity.class));
                break;
            case R.id.iv_recruit:
                startActivity(new Intent(mActivity, RecruitActivity.class));
                break;
            case R.id.iv_second_car:
                startActivity(new Intent(mActivity, SecondCarActivity.class));
                break;
            // Type codes used by openFunctionActivity: iv_bt 4, iv_pj 2, iv_xc 3, iv_dc 7, iv_jy
            // 6, iv_sc 5.
            case R.id.iv_bt:
                checkLocationAndOpen(4);
                break;
            case R.id.iv_pj:
                checkLocationAndOpen(2);
                break;
            case R.id.iv_xc:
                checkLocationAndOpen(3);
                break;
            case R.id.iv_dc:
                checkLocationAndOpen(7);
                break;
            case R.id.iv_jy:
                checkLocationAndOpen(6);
                break;
            case R.id.iv_sc:
                checkLocationAndOpen(5);
                break;
        }
    }

    /**
     * Treats a latitude or longitude string of exactly "0.0" as having no position and requests
     * ACCESS_FINE_LOCATION through RxPermissions; in that branch type is not used and no screen
     * opens. With both coordinates set, the mapped screen opens at once.
     */
    public void checkLocationAndOpen(int type) {
        // 没有定位坐标时先申请定位权限
        App locationInfo = (App) mActivity.getApplication();
        // Either value alone triggers the request: latitude "31.2" with longitude "0.0" still
        // takes the permission path. The comparison is on strings, so "0" or "0.00" would not
        // match.
        if (locationInfo.getLatitude().equals("0.0") || locationInfo.getLongitude().equals("0.0")) {
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(permission -> {
                // The dialog is shown only when permission.granted is false. Yes leads to the app
                // settings screen and No does nothing. When permission.granted is true nothing further
                // happens in this callback.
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
            openFunctionActivity(type);
        }
    }

    /**
     * Maps type codes 2 to 7 to their service screens; any other code opens nothing.
     */
    private void openFunctionActivity(int type) {
        switch (type) {
            case 2:
                startActivity(new Intent(mActivity, PairtsActivity.class));
                break;
            case 3:
                startActivity(new Intent(mActivity, RepairActivity.class));
                break;
            case 4:
                startActivity(new Intent(mActivity, TyreRepairActivity.class));
                break;
            case 5:
                startActivity(new Intent(mActivity, CarefulActivity.class));
                break;
            case 6:
                startActivity(new Intent(mActivity, FindRefuelActivity.class));
                break;
            case 7:
                startActivity(new Intent(mActivity, CraneActivity.class));
                break;
        }
    }
}
