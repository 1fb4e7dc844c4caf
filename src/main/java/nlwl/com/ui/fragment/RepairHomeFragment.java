/*
 * Builds a home screen: a scrolling list whose header holds an advert banner and shortcut icons,
 * followed by article rows. loadHomeData posts the stored user key and type to the home endpoint,
 * fills the banner and the list from the reply, and caches the reply under "homedata". When the
 * device is offline or the request fails, it reads that cache on an IO thread and fills the same
 * views on the main thread. Pull-to-refresh runs refreshHomeData, which replaces only the article
 * rows and falls back to a full load if no list has been built yet. The loaders, the banner click
 * handler and onClick all share the adverts, activeBlocks and articleList fields.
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
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.MallWebActivity;
import nlwl.com.ui.activity.PairtsActivity;
import nlwl.com.ui.activity.WebActivity;
import nlwl.com.ui.activity.WebHuoDongActivity;
import nlwl.com.ui.activity.invite.InviteDialogActivity;
import nlwl.com.ui.activity.invite.InviteFriendsActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendEssayWebActivity;
import nlwl.com.ui.activity.wallet.WalletActivity;
import nlwl.com.ui.adapter.CraneHomeHeaderAdapter;
import nlwl.com.ui.base.BaseFragment;
import nlwl.com.ui.custom.CustomeRecyclerView;
import nlwl.com.ui.custom.CustomScrollView;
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
 * Acts as the click listener for both the bound toolbar icons and the header icons, so one id
 * switch in onClick serves both.
 */
public class RepairHomeFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.dwRefreshLayout)
    WyhRefreshLayout dwRefreshLayout;

    private View rootView;
    /**
     * Inflated once in initView and handed to every new CraneHomeHeaderAdapter as its header, so
     * the banner and shortcut icons stay the same view objects across reloads.
     */
    View headerView;
    Banner banner;
    /**
     * Holds the cached model read on the IO thread; the observer then reads it on the main thread,
     * because only a status token passes through the stream.
     */
    DriverHomeModel homeData;
    /**
     * The same list object is passed to the adapter, and refreshHomeData later refills it in place
     * instead of creating a new adapter.
     */
    List<DriverHomeModel.DataBean.ArticleListBean> articleList;
    CraneHomeHeaderAdapter headerAdapter;
    /**
     * Bound from the fragment layout; the header has its own views with the same ids, and onClick
     * matches on the id, so either copy opens the same screen.
     */
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    private LinearLayout contentLayout;
    /**
     * Indexed by banner position in the click handlers, so it must stay aligned with bannerModels,
     * which is built from it in the same order.
     */
    List<DriverHomeModel.DataBean.AdvertBean> adverts;
    /**
     * Only the first entry is read, by the bottom header image in onClick; it stays null until
     * some load succeeds.
     */
    List<DriverHomeModel.DataBean.activeBlockBean> activeBlocks;
    /**
     * Reused across loads and cleared before each refill, so the banner never shows adverts from
     * an earlier response.
     */
    List<HomeBannerModel> bannerModels = new ArrayList<>();
    @BindView(R.id.loading_layout)
    LoadingLayout llLoading;
    @BindView(R.id.ll_x)
    LinearLayout llX;
    @BindView(R.id.rv)
    CustomeRecyclerView rv;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the fragment framework adds the returned view to the
        // container itself.
        rootView =inflater.inflate(R.layout.fragment_repair_home,container,false);
        // Binding must come before initView, which dereferences the bound fields.
        ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    /**
     * 初始化界面
     */
    private void initView() {
    ivWallet.setOnClickListener(this);
        ivEwm.setOnClickListener(this);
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
        rv.setmActivity(mActivity);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));

        // Inflated with rv as parent only so the header gets proper layout params; attach is false
        // because the adapter places it as the first row later.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.home_repair_header, rv,false);
        ImageView ivew=headerView.findViewById(R.id.iv_ewm);
        ImageView ivwallet=headerView.findViewById(R.id.iv_wallet);
        ImageView ivshangcheng=headerView.findViewById(R.id.iv_shangcheng);
        ImageView ivyaoqing=headerView.findViewById(R.id.iv_yaoqing);
        ImageView ivpeijian=headerView.findViewById(R.id.iv_peijian);
        ImageView bottom= headerView.findViewById(R.id.iv_bottom);
         bottom.setOnClickListener(this);
        ivew.setOnClickListener(this);
        ivwallet.setOnClickListener(this);
        ivshangcheng.setOnClickListener(this);
        ivyaoqing.setOnClickListener(this);
        ivpeijian.setOnClickListener(this);
        contentLayout = headerView.findViewById(R.id.ll_d);
        banner=headerView.findViewById(R.id.banner);
        // Shows the content state before the load starts; the load callbacks may later switch the
        // layout to its error state with a retry.
        llLoading.showContent();
        loadHomeData();


    }
    @Override
    public boolean onBackPressed() {
        // Returns true only when the video player was in full screen and has just left it, so Back
        // first closes a full-screen video before leaving the screen.
        if (GSYVideoManager.backFromWindowFull((Context) mActivity)) {
            return true;
        }
        return false;
    }
    /**
     * 加载首页数据，没网络时读取本地缓存
     */
    final void loadHomeData() {
        //没网络从本地取数据
        if (!NetUtils.isConnected(mActivity)) {
            // Offline path: the disk read runs on an IO thread and the result is handled on the
            // main thread, where the views can be touched.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) {
                    homeData = (DriverHomeModel)
                            CacheUtils.get(mActivity).getAsObject("homedata");
                    if(homeData!=null){
                        // Emits a token rather than the model, because the model is already stored
                        // in homeData for handleResult to read.
                        emitter.onNext("success");
                    }else{
                        emitter.onNext("error");
                    }
                    emitter.onComplete();
                }

            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String value) {
                            handleResult(value);
                        }

                        public void handleResult(String value) {
                            // On "success" the banner is rebuilt only if the cached adverts are
                            // non-null, but the article list and scroll listener are set up either
                            // way.
                            if(value.equals("success")){
                                if(homeData.getData().getAdvert()!=null){
                                    adverts = homeData.getData().getAdvert();
                                    activeBlocks = homeData.getData().getActiveBlock();
                                    // Removing the list from itself empties it, so repeated loads
                                    // replace the banner images rather than add to them.
                                    bannerModels.removeAll(bannerModels);
                                    for (DriverHomeModel.DataBean.AdvertBean advert : adverts) {
                                        // Each banner image address is the fixed prefix plus the
                                        // advert's image path, with 0 as the second argument; for
                                        // example, an image "a.jpg" becomes the prefix followed by
                                        // "a.jpg".
                                        bannerModels.add(new HomeBannerModel("http://cdn.example/" + advert.getImage(),0));
                                    }
                                    banner.setAdapter(new ImageAdapter(bannerModels));
                                    banner.setIndicator(new CircleIndicator(banner.getContext()));
                                    banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                                    //设置是否自动轮播
                                    banner.isAutoLoop(true);
                                    //设置轮播时间
                                    banner.setLoopTime(3000);

                                    banner.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(Object data, int position) {
                                            // Chooses the target by advert type: 1 opens the
                                            // invite screen, 3 opens the article or video page
                                            // with the optional extras, and any other value opens
                                            // a generic web page.
                                            if(adverts.get(position).getType()==1){

                                                Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                                mActivity.startActivity(intent);
                                            }else if(adverts.get(position).getType()==3){
                                                Intent truck=new Intent(mActivity,TruckFriendEssayWebActivity.class);
                                                if(adverts.get(position).getFirstFrame()!=null){

                                                    truck.putExtra("videoImg",adverts.get(position).getFirstFrame());
                                                }
                                                if(adverts.get(position).getVideoUrl()!=null){

                                                    truck.putExtra("videoUrl",adverts.get(position).getVideoUrl());

                                                }
                                                // Concatenation always yields a String, so a null
                                                // url reaches the next screen as the text "null"
                                                // rather than as a missing extra.
                                                truck.putExtra("url",""+adverts.get(position).getUrl());
                                                if(adverts.get(position).getArticleTitle()!=null){
                                                    truck.putExtra("title",adverts.get(position).getArticleTitle());
                                                }
                                                mActivity.startActivity(truck);

                                            }else{
                                                // Only adverts of types other than 1 and 3 report
                                                // their id through advertRecord before opening the
                                                // page.
                                                advertRecord(adverts.get(position).get_id());
                                                Intent intent = new Intent(mActivity, WebActivity.class);
                                                intent.putExtra("url",adverts.get(position).getUrl());
                                                intent.putExtra("title","广告");
                                                mActivity.startActivity(intent);
                                            }
                                        }
                                    });
                                    banner.start();
}
                                articleList=homeData.getData().getArticleList();
                                headerAdapter=new CraneHomeHeaderAdapter(articleList, mActivity);
                                headerAdapter.setHeaderView(headerView);
                                rv.setAdapter(headerAdapter);
                                // Fades in the top bar llX as the list scrolls through its first
                                // 19 dp, then keeps it fully opaque and shows tvSj.
                                rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                                    @Override
                                    public void getDistance(int y) {
                                        // Within the first 19 dp the opacity grows in proportion
                                        // to the scroll. For example, if dip2px returns 38 for 19
                                        // dp, y = 19 gives a ratio of 0.5 and an alpha of 127
                                        // after truncation; tvSj stays hidden during the fade.
                                        if (y > 0 && y <= DensityUtil.dip2px(mActivity,19)) {
                                            float radio = (float) y/(float) DensityUtil.dip2px(mActivity, 19);
                                            float alpha = (255 * radio);
                                            llX.setVisibility(View.VISIBLE);
                                            llX.setBackgroundColor(Color.argb((int) alpha, 12, 166, 243));
                                            tvSj.setVisibility(View.INVISIBLE);
                                        }else if (y == 0) {
                                            llX.setVisibility(View.GONE);
                                        }else{
                                            tvSj.setVisibility(View.VISIBLE);
                                            llX.setVisibility(View.VISIBLE);
                                            llX.setBackgroundColor(Color.argb(255, 12, 166, 243));
                                        }
                                    }
                                });
                                llLoading.showLoading();}else{
                                // No cache available: the error state's retry reruns the whole
                                // load, which checks the network again.
                                llLoading.showError(view -> loadHomeData());
                            }

                        };


                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            // Ends the method so the network request below is made only when a connection exists.
            return;
        }
        // The request sends the key and the user type stored in shared preferences; the reply is
        // parsed into DriverHomeModel by ResultCallBack.
        OkHttpUtils.post().url(IP.DRIVER_HOME).addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .build().execute(new ResultCallBack<DriverHomeModel>() {

            @Override
            public void onResponse(DriverHomeModel response, int id) {
                handleResponse(response,id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

                //请求失败时读取本地缓存
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) {
                        homeData = (DriverHomeModel)
                                CacheUtils.get(mActivity).getAsObject("homedata");
                        if(homeData!=null){
                            emitter.onNext("success");
                        }else{
                            emitter.onNext("error");
                        }
                        emitter.onComplete();
                    }

                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String value) {
                                handleResult(value);
                            }

                            public void handleResult(String value) {
                                if(value.equals("success")){
                                    if(homeData.getData().getAdvert()!=null){
                                        adverts = homeData.getData().getAdvert();
                                        activeBlocks = homeData.getData().getActiveBlock();
                                        bannerModels.removeAll(bannerModels);
                                        for (DriverHomeModel.DataBean.AdvertBean advert : adverts) {
                                            bannerModels.add(new HomeBannerModel("http://cdn.example/" + advert.getImage(),0));
                                        }
                                        banner.setAdapter(new ImageAdapter(bannerModels));
                                        banner.setIndicator(new CircleIndicator(banner.getContext()));
                                        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                                        //设置是否自动轮播
                                        banner.isAutoLoop(true);
                                        //设置轮播时间
                                        banner.setLoopTime(3000);

                                        banner.setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(Object data, int position) {
                                                if(adverts.get(position).getType()==1){

                                                    Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                                    mActivity.startActivity(intent);
                                                }else if(adverts.get(position).getType()==3){
                                                    Intent truck=new Intent(mActivity,TruckFriendEssayWebActivity.class);
                                                    if(adverts.get(position).getFirstFrame()!=null){

                                                        truck.putExtra("videoImg",adverts.get(position).getFirstFrame());
                                                    }
                                                    if(adverts.get(position).getVideoUrl()!=null){

                                                        truck.putExtra("videoUrl",adverts.get(position).getVideoUrl());

                                                    }
                                                    truck.putExtra("url",""+adverts.get(position).getUrl());
                                                    if(adverts.get(position).getArticleTitle()!=null){
                                                        truck.putExtra("title",adverts.get(position).getArticleTitle());
                                                    }
                                                    mActivity.startActivity(truck);

                                                }else{
                                                    advertRecord(adverts.get(position).get_id());
                                                    Intent intent = new Intent(mActivity, WebActivity.class);
                                                    intent.putExtra("url",adverts.get(position).getUrl());
                                                    intent.putExtra("title","广告");
                                                    mActivity.startActivity(intent);
                                                }
                                            }
                                        });
                                        banner.start();
}
                                    articleList=homeData.getData().getArticleList();
                                    headerAdapter=new CraneHomeHeaderAdapter(articleList, mActivity);
                                    headerAdapter.setHeaderView(headerView);
                                    rv.setAdapter(headerAdapter);
                                    rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                                        @Override
                                        public void getDistance(int y) {
                                            if (y > 0 && y <= DensityUtil.dip2px(mActivity,19)) {
                                                float radio = (float) y/(float) DensityUtil.dip2px(mActivity, 19);
                                                float alpha = (255 * radio);
                                                llX.setVisibility(View.VISIBLE);
                                                llX.setBackgroundColor(Color.argb((int) alpha, 12, 166, 243));
                                                tvSj.setVisibility(View.INVISIBLE);
                                            }else if (y == 0) {
                                                llX.setVisibility(View.GONE);
                                            }else{
                                                tvSj.setVisibility(View.VISIBLE);
                                                llX.setVisibility(View.VISIBLE);
                                                llX.setBackgroundColor(Color.argb(255, 12, 166, 243));
                                            }
                                        }
                                    });
                                    llLoading.showLoading();}else{
                                    llLoading.showError(view -> loadHomeData());
                                }

                            };


                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });            }

            /**
             * 处理网络请求
             * @param response
             * @param id
             */
            public void handleResponse(final DriverHomeModel response,int id){
                // Takes the success path only when the code is 0 and the data, advert list and
                // article list are all present; any missing part sends the response to the
                // branches below.
                if(response.getCode()==0 && response.getData()!=null &&response.getData().getAdvert()!=null &&
                        response.getData().getArticleList()!=null){
                    if(response.getData().getAdvert()!=null){
                        adverts = response.getData().getAdvert();
                        activeBlocks = response.getData().getActiveBlock();
                        bannerModels.removeAll(bannerModels);
                        for (DriverHomeModel.DataBean.AdvertBean advert : adverts) {
                            bannerModels.add(new HomeBannerModel("http://cdn.example/" + advert.getImage(),0));
                        }
                        banner.setAdapter(new ImageAdapter(bannerModels));
                        banner.setIndicator(new CircleIndicator(banner.getContext()));
                        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                        //设置是否自动轮播
                        banner.isAutoLoop(true);
                        //设置轮播时间
                        banner.setLoopTime(3000);

                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                if(adverts.get(position).getType()==1){

                                    Intent intent = new Intent(mActivity, InviteFriendsActivity.class);
                                    mActivity.startActivity(intent);
                                }else if(adverts.get(position).getType()==3){
                                    Intent truck=new Intent(mActivity,TruckFriendEssayWebActivity.class);
                                    if(adverts.get(position).getFirstFrame()!=null){

                                        truck.putExtra("videoImg",adverts.get(position).getFirstFrame());
                                    }
                                    if(adverts.get(position).getVideoUrl()!=null){

                                        truck.putExtra("videoUrl",adverts.get(position).getVideoUrl());

                                    }
                                    truck.putExtra("url",""+adverts.get(position).getUrl());
                                    if(adverts.get(position).getArticleTitle()!=null){
                                        truck.putExtra("title",adverts.get(position).getArticleTitle());
                                    }
                                    mActivity.startActivity(truck);

                                }else{
                                    advertRecord(adverts.get(position).get_id());
                                    Intent intent = new Intent(mActivity, WebActivity.class);
                                    intent.putExtra("url",adverts.get(position).getUrl());
                                    intent.putExtra("title","广告");
                                    mActivity.startActivity(intent);
                                }
                            }
                        });
                        banner.start();
}
                    // Each successful load creates a fresh adapter around the response's article
                    // list and reattaches the shared header view.
                    articleList=response.getData().getArticleList();
                    headerAdapter=new CraneHomeHeaderAdapter(articleList, mActivity);
                    headerAdapter.setHeaderView(headerView);
                    rv.setAdapter(headerAdapter);
                    rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                        @Override
                        public void getDistance(int y) {
                            if (y > 0 && y <= DensityUtil.dip2px(mActivity,19)) {
                                float radio = (float) y/(float) DensityUtil.dip2px(mActivity, 19);
                                float alpha = (255 * radio);
                                llX.setVisibility(View.VISIBLE);
                                llX.setBackgroundColor(Color.argb((int) alpha, 12, 166, 243));
                                tvSj.setVisibility(View.INVISIBLE);
                            }else if (y == 0) {
                                llX.setVisibility(View.GONE);
                            }else{
                                tvSj.setVisibility(View.VISIBLE);
                                llX.setVisibility(View.VISIBLE);
                                llX.setBackgroundColor(Color.argb(255, 12, 166, 243));
                            }
                        }
                    });
                    llLoading.showLoading();
                    //缓存首页数据
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) {
                            CacheUtils.get(mActivity).put("homedata", response);
                            emitter.onComplete();
                        }

                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {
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
                }else if(response!=null &&response.getMsg()!=null && response.getMsg().equals("无权限访问!")){
                    // A response carrying exactly this message makes DataError end the session
                    // through exitApp instead of showing a retry.
                    DataError.exitApp(mActivity);
                }else{
                    // Any other failing response offers a retry that reruns the whole load.
                    llLoading.showError(view -> loadHomeData());
                }
            }
        });




    }
    /**
     * 刷新页面获取数据
     */
    private void refreshHomeData() {
        // Without a network, refresh only shows a toast and stops the spinner; the cached page is
        // left as it is.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            dwRefreshLayout.setRefresh(false);
            return;
        }
        // Sends the same request as loadHomeData, but the reply only updates the article rows.
        OkHttpUtils.post().url(IP.DRIVER_HOME).addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .build().execute(new ResultCallBack<DriverHomeModel>() {

            @Override
            public void onResponse(DriverHomeModel response, int id) {
                handleResponse(response,id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Picks the toast text by exception type: timeouts and connection failures get
                // fixed messages, and any other error shows its own message.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                }else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                // The spinner must be stopped on failure too, or the refresh indicator would stay
                // visible.
                dwRefreshLayout.setRefresh(false);
            }

            /**
             * 处理网络请求
             * @param response
             * @param id
             */
            public void handleResponse(DriverHomeModel response,int id){
                // Stops the spinner first so every outcome below ends the refresh animation.
                dwRefreshLayout.setRefresh(false);
                if(response.getCode()==0 && response.getData()!=null &&response.getData().getAdvert()!=null &&
                        response.getData().getArticleList()!=null){
                    // If no full load has succeeded yet, there is no adapter or list to update, so
                    // the full load runs instead and builds the banner as well.
                    if(articleList==null||headerAdapter==null){
                        loadHomeData();
                        return;
                    }
                    // Refills the list object the adapter was built with and notifies it; the
                    // banner and activeBlocks keep their earlier values.
                    articleList.removeAll(articleList);
                    articleList.addAll(response.getData().getArticleList());
                    headerAdapter.notifyDataSetChanged();
                }else if(response!=null &&response.getMsg()!=null && response.getMsg().equals("无权限访问!")){
                    DataError.exitApp(mActivity);
                }else if(response.getCode()==1){

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Matches on the view id, so the bound toolbar icon and the header icon with the same id
        // take the same branch.
        switch (v.getId()){
            case R.id.iv_ewm:
                startActivity(new Intent(mActivity, InviteDialogActivity.class));
                break;
            case R.id.iv_wallet:
                startActivity(new Intent(mActivity, WalletActivity.class));
                break;
            case R.id.iv_yaoqing:
                startActivity(new Intent(mActivity, InviteFriendsActivity.class));
                break;
            case R.id.iv_shangcheng:
                startActivity(new Intent(mActivity, MallWebActivity.class));
                break;
            case R.id.iv_peijian:
                startActivity(new Intent(mActivity, PairtsActivity.class));
                break;
            case R.id.iv_bottom:
                // Does nothing until a load has filled activeBlocks with at least one entry; only
                // the first block's id, type and image are passed on.
                if(activeBlocks!=null&&activeBlocks.size()>0){
                    Intent active=new Intent(mActivity, WebHuoDongActivity.class);
                    active.putExtra("activeBlockId",activeBlocks.get(0).get_id());
                    // Type and image are sent as strings; appending "" turns a null image into the
                    // text "null".
                    active.putExtra("type",activeBlocks.get(0).getType()+"");
                    active.putExtra("operationImage",activeBlocks.get(0).getOperationImage()+"");
                    startActivity(active);
                }
                break;
        }
    }
}
