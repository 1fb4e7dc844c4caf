/*
 * Builds a home screen made of a pull-to-refresh article list. The list's header holds an advert
 * banner and shortcut images, and a title bar above it fades in as the list scrolls. loadHomeData
 * posts the stored user key and type to IP.DRIVER_HOME. A valid reply fills the banner, adapter
 * and scroll handler, and is then written to the "homedata" cache. When there is no connection, or
 * the request fails, the cache is read on an RxJava io thread and shown on the main thread through
 * the same steps. refreshHomeData repeats the request but only swaps the article items inside the
 * existing adapter, so a full render must come first.
 */
package nlwl.com.ui.fragment;

import android.content.Context;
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
import io.reactivex.ObservableOnSubscribe;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.ForJobActivity;
import nlwl.com.ui.activity.RecruitActivity;
import nlwl.com.ui.activity.RepairActivity;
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
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.HomeBannerModel;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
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
 * 配件商
 */

public class PairtsHomeFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Root of fragment_pairts_home; ButterKnife binds every annotated field against this view in
     * onCreateView.
     */
    private View rootView;
    /**
     * Top-bar wallet and invite icons; the header inflates views with the same ids, so both copies
     * reach the same onClick cases.
     */
    @BindView(R.id.iv_wallet)
   ImageView ivWallet;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    /**
     * Pull-to-refresh container; every refresh outcome must call setRefresh(false), or the
     * indicator keeps spinning.
     */
    @BindView(R.id.dwRefreshLayout) WyhRefreshLayout dwRefreshLayout;
    /**
     * Article list; its adapter is replaced on every full render, and it reports scroll distance
     * to the handler that fades the title bar.
     */
    @BindView(R.id.rv) CustomeRecyclerView rv;
    /**
     * One header instance, inflated once in initViews and handed to every CraneHomeHeaderAdapter
     * built here, so its banner and click listeners are set up only once.
     */
    View headerView;
    /**
     * Title bar overlay whose visibility and background alpha follow the scroll distance; tvSj
     * appears only once the bar is fully opaque.
     */
    @BindView(R.id.ll_x)
    LinearLayout llX;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    /**
     * Found inside headerView rather than bound by ButterKnife, because it lives in the separately
     * inflated header, not in rootView.
     */
    Banner banner;
    /**
     * Cached home data; it is assigned on an io thread inside the Observable and then read on the
     * main thread in handleCacheResult.
     */
    DriverHomeModel homeData;
    /**
     * Article items shown by headerAdapter; a refresh clears and refills this same list object, so
     * it must stay the list the adapter was built with.
     */
    List<DriverHomeModel.DataBean.ArticleListBean> articleList;
    CraneHomeHeaderAdapter headerAdapter;
    /**
     * Loading/content/error switcher; its error state carries a retry that reruns loadHomeData.
     */
    @BindView(R.id.loading_layout) LoadingLayout llLoading;
    private LinearLayout llD;
    /**
     * Adverts now on the banner; click handlers index it by the banner position, so it must match
     * bannerModels entry for entry.
     */
    List<DriverHomeModel.DataBean.AdvertBean> advertList;
   /**
    * Assigned together with advertList on each render; only its first entry is used, by the
    * iv_bottom click.
    */
   List<DriverHomeModel.DataBean.activeBlockBean> activeBlockList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_pairts_home,container,false);
        // Binding has to happen before initViews, because initViews dereferences the bound views
        // straight away.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    /**
     * Wires the listeners, prepares the list and header, then starts the first load. The header
     * must be inflated and the banner looked up before loadHomeData, since every render path
     * touches them.
     */
    private void initViews() {
        ivWallet.setOnClickListener(this);
        ivEwm.setOnClickListener(this);
        dwRefreshLayout.setLoadMoreEnabled(true);
        // Pulling down runs refreshHomeData, which only replaces the article items.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHomeData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        rv.setmActivity(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // Inflated with rv as parent so it gets rv's layout parameters, but not attached; it is
        // handed to each adapter later through setHeaderView.
        headerView =LayoutInflater.from(activity).inflate(R.layout.home_pairts_header,rv,false);
        ImageView ivSecondCar=  headerView.findViewById(R.id.iv_second_car);
        ImageView ivXiuli=headerView.findViewById(R.id.iv_xiuli);
       ImageView ivYaoqing= headerView.findViewById(R.id.iv_yaoqing);
        // These two ids repeat the top-bar ids, so a click on either copy opens the same screen.
        ImageView ivEwmHeader= headerView.findViewById(R.id.iv_ewm);
       ImageView ivWalletHeader= headerView.findViewById(R.id.iv_wallet);
        ImageView ivBottom=headerView.findViewById(R.id.iv_bottom);
        // Every header image uses the fragment as its listener, and onClick tells them apart by
        // view id.
        ivBottom.setOnClickListener(this);
        ivSecondCar.setOnClickListener(this);
        ivXiuli.setOnClickListener(this);
        ivYaoqing.setOnClickListener(this);
        ivEwmHeader.setOnClickListener(this);
       ivWalletHeader.setOnClickListener(this);
        llD = (LinearLayout) headerView.findViewById(R.id.ll_d);
        banner= (Banner) headerView.findViewById(R.id.banner);
        // Content is shown at once; the cache paths switch to the error view only when nothing is
        // cached.
        llLoading.showContent();
        loadHomeData();
    }

    /**
     * Returns true when GSYVideoManager leaves full-screen video, which consumes the back press;
     * otherwise it returns false so the host handles back as usual.
     */
    @Override
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull((Context) activity)) {
            return true;
        } else {
            return false;
        }
    }
  /**
   * Image models fed to the banner. All render paths share this list and empty it before
   * refilling, so repeated loads do not stack up old entries.
   */
  List<HomeBannerModel> bannerModels=new ArrayList<>();

    /**
     * Picks cache or network with NetUtils.isConnected before any request. Offline, it shows the
     * cached "homedata" object. Online, it posts to IP.DRIVER_HOME and shows and caches a valid
     * reply; if the request fails, it falls back to the cache exactly like the offline case. It is
     * also the retry action of the error view, so it can run many times over the fragment's life.
     */
    final void loadHomeData(){
        if(!NetUtils.isConnected(activity)){
            //第一步：创建一个被观察者
            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                // The cache read runs on an io thread (subscribeOn), and the result string arrives
                // on the main thread (observeOn), where views may be changed.
                homeData= (DriverHomeModel) CacheUtils.get(activity).getAsObject("homedata");
                if(homeData!=null){
                    // The string only tells the observer whether a cached object exists; the
                    // object itself travels through the homeData field.
                    emitter.onNext("success");
                }else{
                    emitter.onNext("error");
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer(){
                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                        @Override
                        public void onNext(Object o){
                            // The raw Observer receives Object, so the emitted string is cast back
                            // before it is handled.
                            handleCacheResult((String)o);
                        }
                        //根据返回结果处理事件
                        public void handleCacheResult(String result){
                            if(result.equals("success")){
                                // With no adverts in the cached data, the banner keeps whatever it
                                // had, but the article list and scroll handler below are still
                                // set.
                                if(homeData.getData().getAdvert()!=null){
                                    //设置图片加载器
                                        advertList=homeData.getData().getAdvert();
                                        activeBlockList=homeData.getData().getActiveBlock();
                                    // removeAll with the list itself empties it, so the banner
                                    // gets only this load's adverts.
                                    bannerModels.removeAll(bannerModels);
                                    for(DriverHomeModel.DataBean.AdvertBean bean:advertList){
                                        // Each advert's image path is appended to a fixed host
                                        // prefix; the second argument is 0 for every model built
                                        // here.
                                        bannerModels.add(new HomeBannerModel("http://img.example/"+bean.getImage(),0));
                                    }
                                    banner.setAdapter(new ImageAdapter(bannerModels));
                                        banner.setIndicator(new CircleIndicator(banner.getContext()));
                                        // Indicator on the right and auto-loop every 3000 ms (3
                                        // s); start() is called last, after adapter, indicator,
                                        // loop and click listener are all set.
                                        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);

                                        banner.isAutoLoop(true);
                                        banner.setLoopTime(3000);

                                        banner.setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(Object data, int position) {
                                                // Type 1 opens the invite page and type 3 opens the
                                                // article/video page. Every other type, including
                                                // unknown ones, records a click and opens the plain
                                                // web page. Only that last branch calls
                                                // advertRecord.
                                                if(advertList.get(position).getType()==1){
                                                    Intent intent=new Intent(activity,InviteFriendsActivity.class);
                                                    activity.startActivity(intent);
                                                }else if(advertList.get(position).getType()==3){
                                                    Intent intent=new Intent(activity,TruckFriendEssayWebActivity.class);
                                                    // Video frame, video URL and title are added only
                                                    // when present. The url extra is always added, and
                                                    // ""+ turns a null url into the text "null".
                                                    if(advertList.get(position).getFirstFrame()!=null){
                                                        intent.putExtra("videoImg",advertList.get(position).getFirstFrame());
                                                    }
                                                    if(advertList.get(position).getVideoUrl()!=null){
                                                        intent.putExtra("videoUrl",advertList.get(position).getVideoUrl());
                                                    }
                                                    intent.putExtra("url",""+advertList.get(position).getUrl());
                                                    if(advertList.get(position).getArticleTitle()!=null){
                                                        intent.putExtra("title",advertList.get(position).getArticleTitle());
                                                    }
                                                    activity.startActivity(intent);
                                                }else {
                                                    advertRecord(advertList.get(position).get_id());
                                                    Intent intent=new Intent(activity,WebActivity.class);
                                                    intent.putExtra("url",advertList.get(position).getUrl());
                                                    // WebActivity gets the fixed title 广告 ("advert")
                                                    // rather than the advert's own title.
                                                    intent.putExtra("title","广告");
                                                    activity.startActivity(intent);
                                                }
                                            }
                                        });
                                        banner.start();

                                    }
                                // Runs even when adverts are null. A fresh adapter is built over
                                // the cached article list, and the shared header is attached to it
                                // again.
                                articleList=homeData.getData().getArticleList();
                                headerAdapter=new CraneHomeHeaderAdapter(articleList,activity);
                                headerAdapter.setHeaderView(headerView);
                                rv.setAdapter(headerAdapter);

                                // Fades the title bar over the first 19 dp of scroll. With
                                // dip2px(activity,19) = 57 px, a height of 28 gives f = 28/57 ≈
                                // 0.491 and alpha ≈ 125.3, cast to 125; a height of 57 gives 255.
                                // At exactly 0 the bar is hidden. Any height above the threshold,
                                // or below 0, falls to the last branch: fully opaque, with tvSj
                                // shown.
                                rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                                @Override
                                public void getDistance(int height) {
                                    if (height > 0 && height <= DensityUtil.dip2px(activity,19)) {    //设置标题的背景颜色
                                        // The float cast avoids integer division, which would give
                                        // 0 for every height below the threshold and keep the bar
                                        // transparent.
                                        float f=(float) height / DensityUtil.dip2px(activity,19);
                                        float alpha=(255 * f);
                                        llX.setVisibility(View.VISIBLE);
                                        // The colour stays fixed at RGB (12, 166, 243); only its
                                        // alpha tracks the scroll, and tvSj stays hidden until the
                                        // bar is opaque.
                                        llX.setBackgroundColor(Color.argb((int) alpha, 12, 166, 243));
                                        tvSj.setVisibility(View.INVISIBLE);
                                    } else if (height == 0) {
                                        llX.setVisibility(View.GONE);
                                    } else {      //滑动到banner下面设置普通颜色
                                        tvSj.setVisibility(View.VISIBLE);
                                        llX.setVisibility(View.VISIBLE);
                                        llX.setBackgroundColor(Color.argb(255, 12, 166, 243));
                                    }
                                }
                            });

                                llLoading.showLoading();
                            }else{
                                // With no cache, the error view offers a retry that reruns
                                // loadHomeData, which checks connectivity again and may take the
                                // network branch this time.
                                llLoading.showError(()->{
                                    loadHomeData();
                                });
                            }
                        }
                        @Override
                        public void onError(Throwable e){

                        }
                        @Override
                        public void onComplete(){

                        }
                    });
        }else{
            // Sends the stored key and user type from SharedPreferences as form parameters on each
            // call; nothing is cached on this side until a valid reply arrives.
            OkHttpUtils.post().url(IP.DRIVER_HOME).addParams("key",SharedPreferencesUtils.getInstances(activity).getString("key")).addParams("userType",SharedPreferencesUtils.getInstances(activity).getString("type")).build().execute(new ResultCallBack<DriverHomeModel>() {
                @Override
                public void onResponse(DriverHomeModel response, int id) {
                    // Every parsed reply goes to handleHomeData, which decides between rendering
                    // and the error handling.
                    handleHomeData(response,id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request falls back to the cached home data and renders it with the
                    // same steps as the offline branch.
                    e.printStackTrace();
                    //第一步：创建一个被观察者
                    Observable.create((ObservableOnSubscribe<String>) emitter -> {
                        homeData= (DriverHomeModel) CacheUtils.get(activity).getAsObject("homedata");
                        if(homeData!=null){
                            emitter.onNext("success");
                        }else{
                            emitter.onNext("error");
                        }
                        emitter.onComplete();
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer(){
                                @Override
                                public void onSubscribe(Disposable d) {

                                }
                                @Override
                                public void onNext(Object o){
                                    handleCacheResult((String)o);
                                }
                                //根据返回结果处理事件
                                public void handleCacheResult(String result){
                                    // Same rendering as the offline cache path; a change to one of
                                    // these blocks has to be made in the other as well, or the two
                                    // paths will differ.
                                    if(result.equals("success")){
                                        if(homeData.getData().getAdvert()!=null){
                                            //设置图片加载器
                                            advertList=homeData.getData().getAdvert();
                                            activeBlockList=homeData.getData().getActiveBlock();
                                            bannerModels.removeAll(bannerModels);
                                            for(DriverHomeModel.DataBean.AdvertBean bean:advertList){
                                                bannerModels.add(new HomeBannerModel("http://img.example/"+bean.getImage(),0));
                                            }
                                            banner.setAdapter(new ImageAdapter(bannerModels));
                                            banner.setIndicator(new CircleIndicator(banner.getContext()));
                                            banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);

                                            banner.isAutoLoop(true);
                                            banner.setLoopTime(3000);

                                            banner.setOnBannerListener(new OnBannerListener() {
                                                @Override
                                                public void OnBannerClick(Object data, int position) {
                                                    // Banner clicks are routed by advert type exactly as
                                                    // in the offline branch.
                                                    if(advertList.get(position).getType()==1){
                                                        Intent intent=new Intent(activity,InviteFriendsActivity.class);
                                                        activity.startActivity(intent);
                                                    }else if(advertList.get(position).getType()==3){
                                                        Intent intent=new Intent(activity,TruckFriendEssayWebActivity.class);
                                                        if(advertList.get(position).getFirstFrame()!=null){
                                                            intent.putExtra("videoImg",advertList.get(position).getFirstFrame());
                                                        }
                                                        if(advertList.get(position).getVideoUrl()!=null){
                                                            intent.putExtra("videoUrl",advertList.get(position).getVideoUrl());
                                                        }
                                                        intent.putExtra("url",""+advertList.get(position).getUrl());
                                                        if(advertList.get(position).getArticleTitle()!=null){
                                                            intent.putExtra("title",advertList.get(position).getArticleTitle());
                                                        }
                                                        activity.startActivity(intent);
                                                    }else {
                                                        advertRecord(advertList.get(position).get_id());
                                                        Intent intent=new Intent(activity,WebActivity.class);
                                                        intent.putExtra("url",advertList.get(position).getUrl());
                                                        intent.putExtra("title","广告");
                                                        activity.startActivity(intent);
                                                    }
                                                }
                                            });
                                            banner.start();

                                        }
                                        articleList=homeData.getData().getArticleList();
                                        headerAdapter=new CraneHomeHeaderAdapter(articleList,activity);
                                        headerAdapter.setHeaderView(headerView);
                                        rv.setAdapter(headerAdapter);

                                        // Same 19 dp fade rule as the offline path, with the same
                                        // colour and tvSj switching.
                                        rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                                            @Override
                                            public void getDistance(int height) {
                                                if (height > 0 && height <= DensityUtil.dip2px(activity,19)) {    //设置标题的背景颜色
                                                    float f=(float) height / DensityUtil.dip2px(activity,19);
                                                    float alpha=(255 * f);
                                                    llX.setVisibility(View.VISIBLE);
                                                    llX.setBackgroundColor(Color.argb((int) alpha, 12, 166, 243));
                                                    tvSj.setVisibility(View.INVISIBLE);
                                                } else if (height == 0) {
                                                    llX.setVisibility(View.GONE);
                                                } else {      //滑动到banner下面设置普通颜色
                                                    tvSj.setVisibility(View.VISIBLE);
                                                    llX.setVisibility(View.VISIBLE);
                                                    llX.setBackgroundColor(Color.argb(255, 12, 166, 243));
                                                }
                                            }
                                        });

                                        llLoading.showLoading();
                                    }else{
                                        // With neither network data nor cache, the user can only
                                        // retry from the error view.
                                        llLoading.showError(()->{
                                            loadHomeData();
                                        });
                                    }
                                }
                                @Override
                                public void onError(Throwable e){

                                }
                                @Override
                                public void onComplete(){

                                }
                            });
                }

                // A reply is valid only with code 0 and non-null data, adverts and article list. A
                // valid reply is rendered and then written to the cache. Anything else goes to the
                // no-access check or the code-1 error view.
                public void handleHomeData(DriverHomeModel result, int id){
                    if(result.getCode()==0&&result.getData()!=null&&result.getData().getAdvert()!=null&&result.getData().getArticleList()!=null){
                        if(result.getData().getAdvert()!=null){
                            //设置图片加载器
                            advertList=result.getData().getAdvert();
                            // The active blocks come from the same reply, so the iv_bottom click
                            // always matches the banner shown.
                            activeBlockList=result.getData().getActiveBlock();
                            bannerModels.removeAll(bannerModels);
                            for(DriverHomeModel.DataBean.AdvertBean bean:advertList){
                                bannerModels.add(new HomeBannerModel("http://img.example/"+bean.getImage(),0));
                            }
                            banner.setAdapter(new ImageAdapter(bannerModels));
                            banner.setIndicator(new CircleIndicator(banner.getContext()));
                            banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);

                            banner.isAutoLoop(true);
                            banner.setLoopTime(3000);

                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    if(advertList.get(position).getType()==1){
                                        Intent intent=new Intent(activity,InviteFriendsActivity.class);
                                        activity.startActivity(intent);
                                    }else if(advertList.get(position).getType()==3){
                                        Intent intent=new Intent(activity,TruckFriendEssayWebActivity.class);
                                        if(advertList.get(position).getFirstFrame()!=null){
                                            intent.putExtra("videoImg",advertList.get(position).getFirstFrame());
                                        }
                                        if(advertList.get(position).getVideoUrl()!=null){
                                            intent.putExtra("videoUrl",advertList.get(position).getVideoUrl());
                                        }
                                        intent.putExtra("url",""+advertList.get(position).getUrl());
                                        if(advertList.get(position).getArticleTitle()!=null){
                                            intent.putExtra("title",advertList.get(position).getArticleTitle());
                                        }
                                        activity.startActivity(intent);
                                    }else {
                                        advertRecord(advertList.get(position).get_id());
                                        Intent intent=new Intent(activity,WebActivity.class);
                                        intent.putExtra("url",advertList.get(position).getUrl());
                                        intent.putExtra("title","广告");
                                        activity.startActivity(intent);
                                    }
                                }
                            });
                            banner.start();

                        }
                        // The adapter is built over this list object, which refreshHomeData later
                        // clears and refills in place.
                        articleList=result.getData().getArticleList();
                        headerAdapter=new CraneHomeHeaderAdapter(articleList,activity);
                        headerAdapter.setHeaderView(headerView);
                        rv.setAdapter(headerAdapter);

                        // Same fade rule as the cache paths: alpha rises over 19 dp, is hidden at
                        // 0 and fully opaque beyond.
                        rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                        @Override
                        public void getDistance(int height) {
                            if (height > 0 && height <= DensityUtil.dip2px(activity,19)) {    //设置标题的背景颜色
                                float f=(float) height / DensityUtil.dip2px(activity,19);
                                float alpha=(255 * f);
                                llX.setVisibility(View.VISIBLE);
                                llX.setBackgroundColor(Color.argb((int) alpha, 12, 166, 243));
                                tvSj.setVisibility(View.INVISIBLE);
                            } else if (height == 0) {
                                llX.setVisibility(View.GONE);
                            } else {      //滑动到banner下面设置普通颜色
                                tvSj.setVisibility(View.VISIBLE);
                                llX.setVisibility(View.VISIBLE);
                                llX.setBackgroundColor(Color.argb(255, 12, 166, 243));
                            }
                        }
                    });

                        llLoading.showLoading();
                        //第一步：创建一个被观察者
                        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                            //存储数据
                            CacheUtils.get(activity).put("homedata",result);
                            // The cache write runs on an io thread. This emitter only completes
                            // and never emits, so the observer's onNext and handleCacheResult are
                            // never reached.
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer(){
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }
                                    @Override
                                    public void onNext(Object o){
                                        handleCacheResult((String)o);
                                    }

                                    public void handleCacheResult(String result){

                                    }
                                    @Override
                                    public void onError(Throwable e){

                                    }
                                    @Override
                                    public void onComplete(){

                                    }
                                });

                    }else{

                        // The no-access message 无权限访问! is checked before the code, so
                        // DataError.exitApp runs whatever the code is. Code 1 shows a retryable
                        // error view, and any other code leaves the screen as it was.
                        if(result!=null&&result.getMsg()!=null&&result.getMsg().equals("无权限访问!")){
                            DataError.exitApp(activity);
                        }else if(result.getCode()==1){
                            llLoading.showError(()->{
                                loadHomeData();
                            });
                        }
                    }
                }
            });
        }
    }
    /**
     * Pull-to-refresh handler. Offline, it only shows a toast and stops the indicator. Online, it
     * repeats the home request but updates just the article list, leaving the banner, adverts and
     * active blocks from the last full render.
     */
    private void refreshHomeData() {
        if(!NetUtils.isConnected(activity)){
             ToastUtils.showToastLong(activity,"网络不可用");
            dwRefreshLayout.setRefresh(false);
        }else{
            OkHttpUtils.post().url(IP.DRIVER_HOME).addParams("key",SharedPreferencesUtils.getInstances(activity).getString("key")).addParams("userType",SharedPreferencesUtils.getInstances(activity).getString("type"))
                    .build()
                    .execute(new ResultCallBack<DriverHomeModel>() {
                        @Override
                        public void onResponse(DriverHomeModel response, int id) {
                          handleRefreshResult(response,id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            // Timeouts and connection failures get fixed messages; any other
                            // exception shows its own message, and ""+ prints "null" when it has
                            // none.
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(activity,"网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(activity,"网络连接失败");
                            }  else {
                                ToastUtils.showToastLong(activity,""+e.getMessage());
                            }
                            // The indicator is stopped on every failure, so the list does not stay
                            // in the refreshing state.
                            dwRefreshLayout.setRefresh(false);
                        }

                        public void handleRefreshResult(DriverHomeModel result, int id){
                            // Stopped before the reply is checked, so the indicator ends for valid
                            // and invalid replies alike.
                            dwRefreshLayout.setRefresh(false);
                            if(result.getCode()==0&&result.getData()!=null&&result.getData().getAdvert()!=null&&result.getData().getArticleList()!=null){
                                // Clears and refills the existing list in place rather than
                                // reassigning the field, then notifies headerAdapter. This needs
                                // articleList and headerAdapter to have been set by an earlier
                                // render from loadHomeData.
                                articleList.removeAll(articleList);
                                articleList.addAll(result.getData().getArticleList());
                                headerAdapter.notifyDataSetChanged();
                            }else{
                                // Same no-access check as handleHomeData; a code-1 reply changes
                                // nothing during a refresh.
                                if(result!=null&&result.getMsg()!=null&&result.getMsg().equals("无权限访问!")){
                                    DataError.exitApp(activity);
                                }else if(result.getCode()==1){

                                }

                            }
                        }
                    });
        }

    }
    /**
     * Routes clicks from the top bar and the header by view id. Each case opens one activity
     * through the fragment's own startActivity, and ids with two copies share a case.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
                           case R.id.iv_wallet:
                               Intent intent=new Intent(activity,WalletActivity.class);
                               startActivity(intent);
                               break;
                           case R.id.iv_ewm:
                               Intent intent1=new Intent(activity,InviteDialogActivity.class);
                               startActivity(intent1);
                               break;
                           case R.id.iv_second_car://二手车
                               Intent intent2=new Intent(activity, SecondCarActivity.class);
                               startActivity(intent2);
                               break;
                           case R.id.iv_xiuli:
                               Intent intent3=new Intent(activity, RepairActivity.class);
                               startActivity(intent3);
                               break;
                           case R.id.iv_yaoqing:
                               Intent intent4=new Intent(activity,InviteFriendsActivity.class);
                               startActivity(intent4);
                               break;
                           case R.id.iv_recruit:
                               Intent intent5=new Intent(activity,RecruitActivity.class);
                               startActivity(intent5);
                               break;
                           case R.id.iv_for_job:
                               Intent intent6=new Intent(activity,ForJobActivity.class);
                               startActivity(intent6);
                               break;
                           // Opens only the first active block, and only when the list is
                           // non-empty. type and operationImage are sent as strings via ""+, so a
                           // null image arrives as "null".
                           case R.id.iv_bottom:
                               if(activeBlockList!=null&&activeBlockList.size()>0){
                                   Intent intent7=new Intent(activity, WebHuoDongActivity.class);
                                   intent7.putExtra("activeBlockId",activeBlockList.get(0).get_id());
                                   intent7.putExtra("type",""+activeBlockList.get(0).getType());
                                   intent7.putExtra("operationImage",""+activeBlockList.get(0).getOperationImage());
                                   startActivity(intent7);
                               }

                               break;
                       }
    }
}
