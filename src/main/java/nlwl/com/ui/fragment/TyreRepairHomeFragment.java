/*
 * Builds a home screen whose RecyclerView header holds an advert banner and shortcut images, with
 * an article list below it. initViews wires the click listeners and pull-to-refresh, shows the
 * loading state and calls loadHomeData. loadHomeData asks the server when NetUtils reports a
 * connection and otherwise reads the "homedata" cache entry; a failed request also falls back to
 * that cache. A good server response builds the banner, the article adapter and the scroll-driven
 * title bar, and is then written back to the cache on an io thread. refreshHomeData only refills
 * articleList in place and notifies headerAdapter, so it needs a load that has already succeeded;
 * adverts and activeBlocks are shared with the click handlers.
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
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.MallWebActivity;
import nlwl.com.ui.activity.RecruitActivity;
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
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import nlwl.com.ui.utils.ImageAdapter;
/**
 * The fragment is its own click listener for the bound wallet and QR images and for the header
 * images, and onClick tells them apart by view id.
 */
public class TyreRepairHomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the inflated layout that ButterKnife binds the annotated fields against.
     */
    private View rootView;
    @BindView(R.id.refresh_layout)
    WyhRefreshLayout dwRefreshLayout;
    View headerView;//列表的headerview
    /**
     * The banner sits inside headerView rather than rootView, so initViews finds it with
     * findViewById instead of a binding.
     */
    Banner banner;
    /**
     * Filled by the cache-reading subscribe on an io thread and read afterwards on the main thread
     * in handleSubscribeResult; the network handler works on its own parameter of the same name
     * instead.
     */
    DriverHomeModel homeData;
     /**
      * The same list object is passed to CraneHomeHeaderAdapter, so refreshHomeData can clear and
      * refill it and the adapter shows the new items without being rebuilt.
      */
     List<DriverHomeModel.DataBean.ArticleListBean> articleList;
     CraneHomeHeaderAdapter headerAdapter;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;//二维码
    @BindView(R.id.iv_wallet)
    ImageView ivWallet;
    private LinearLayout dLayout;
    /**
     * Read by banner position in the click handler, which works because exactly one banner model
     * is added per advert, in the same order.
     */
    List<DriverHomeModel.DataBean.AdvertBean> adverts;
    /**
     * Only the first element is used, by the iv_bottom click.
     */
    List<DriverHomeModel.DataBean.activeBlockBean> activeBlocks;
    /**
     * Reused across loads and emptied before each refill, so a second load does not append a
     * second copy of the banner images.
     */
    List<HomeBannerModel> bannerModels = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        rootView=inflater.inflate(R.layout.fragment_tyre_repair_home,container,false);
        // Binding has to come before initViews, which dereferences the bound views; the other
        // order would throw a NullPointerException.
        ButterKnife.bind(this,rootView);
        initViews();
        return rootView;
    }
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.ll_x)
    LinearLayout llX;
    @BindView(R.id.rv)
    CustomeRecyclerView rv;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    /**
     * Wires listeners on both the bound views and the header views, then starts the first load. It
     * must run after ButterKnife.bind.
     */
    private void initViews() {
        ivWallet.setOnClickListener(this);
        ivEwm.setOnClickListener(this);
        dwRefreshLayout.setRefreshEnabled(true);
        // Pull-down calls refreshHomeData, which updates only the article list and leaves the
        // banner as it is.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHomeData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        rv.setmActivity(context);
        rv.setLayoutManager(new LinearLayoutManager(context));

        // rv is passed as the parent only so layout params resolve; the header is attached later
        // through headerAdapter.setHeaderView.
        headerView = LayoutInflater.from(context).inflate(R.layout.home_tyre_repair_header,rv,false);
        ImageView iv = (ImageView) headerView.findViewById(R.id.iv_shangcheng);
        ImageView ivClb = (ImageView) headerView.findViewById(R.id.iv_second_car);

        final ImageView ivYaoqing =  (ImageView) headerView.findViewById(R.id.iv_yaoqing);
        // The header reuses the ids iv_ewm and iv_wallet, so these views and the bound fields of
        // the same ids land in the same onClick cases.
        final ImageView i =  (ImageView) headerView.findViewById(R.id.iv_ewm);
        final ImageView iv_wallet =  (ImageView) headerView.findViewById(R.id.iv_wallet);
        ImageView bottomView =  (ImageView) headerView.findViewById(R.id.iv_bottom);
        // Every header image shares this fragment as listener; the view id picks the action in
        // onClick.
        bottomView.setOnClickListener(this);
        ivClb.setOnClickListener(this);
        iv.setOnClickListener(this);
        ivYaoqing.setOnClickListener(this);
        i.setOnClickListener(this);
        iv_wallet.setOnClickListener(this);
        dLayout = (LinearLayout) headerView.findViewById(R.id.ll_d);
        //banner跟文章列表以及广告初始化
        banner = (Banner) headerView.findViewById(R.id.banner);
        // The loading state is shown before the load starts; each outcome later switches llLoading
        // to content or to an error with retry.
        llLoading.showLoading();
        loadHomeData();

    }


    @Override
       public boolean onBackPressed() {
           // The back press counts as handled exactly when GSYVideoManager.backFromWindowFull(context) returns true. Otherwise
           // it is passed on.
           if (GSYVideoManager.backFromWindowFull((Context) context)) {
               return true;
           }
           return false;
       }
    /**
     * banner跟文章列表以及广告初始化
     */
     final void loadHomeData() {
        // With no connection the cache is the only source; otherwise the request goes out and the
        // cache is used only if it fails.
        if(!NetUtils.isConnected(context))
        {
            // subscribeOn moves the cache read onto an io thread and observeOn delivers the result
            // on the main thread, where the views can be touched.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) {
                    // The cached object comes back through the homeData field, not through the
                    // emitted value.
                    homeData = (DriverHomeModel) CacheUtils.get(context).getAsObject("homedata");
                    if (homeData != null) {
                        // Only a marker string is emitted; handleSubscribeResult checks it and
                        // then reads the data from homeData.
                        emitter.onNext("success");
                    }else {
                        emitter.onNext("error");
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    handleSubscribeResult((String) o);

                }

                public void handleSubscribeResult(String result) {
                    // On "success" the screen is built from the cached object; on "error" there is
                    // nothing cached and the error view with retry is shown.
                    if(result.equals("success"))
                    {
                        // If the advert list is null the banner is left unset, but the article
                        // list below is still built.
                        if (homeData.getData().getAdvert()!=null) {
                            adverts = homeData.getData().getAdvert();
                            activeBlocks = homeData.getData().getActiveBlock();
                            // Removing the list from itself empties it, so the loop below starts
                            // from zero items.
                            bannerModels.removeAll(bannerModels);
                            for (DriverHomeModel.DataBean.AdvertBean ad : adverts) {
                                // Each banner image URL is a fixed host prefix plus the advert's
                                // image value, and each model gets 0 as its second argument.
                                String imgUrl = "http://images.example/" + ad.getImage();
                                bannerModels.add(new HomeBannerModel(imgUrl, 0));
                            }
                            banner.setAdapter(new ImageAdapter(bannerModels));
                            banner.setIndicator(new CircleIndicator(banner.getContext()));
                            banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                            banner.isAutoLoop(true);
                            // With auto loop on, the banner moves to the next page every 3000 ms,
                            // which is three seconds.
                            banner.setLoopTime(3000);
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    // position indexes adverts directly; type 1 opens the invite
                                    // screen, type 3 opens the article or video page, and any
                                    // other type goes to the generic web page.
                                    if (adverts.get(position).getType() == 1) {
                                        Intent intent = new Intent(context, InviteFriendsActivity.class);
                                        context.startActivity(intent);
                                    } else if (adverts.get(position).getType() == 3) {
                                        Intent intent = new Intent(context, TruckFriendEssayWebActivity.class);
                                        if (adverts.get(position).getFirstFrame() != null) {
                                            intent.putExtra("videoImg", adverts.get(position).getFirstFrame());//视频第一帧的图片
                                        }
                                        if (adverts.get(position).getVideoUrl() != null) {//视频网址
                                            intent.putExtra("videoUrl", adverts.get(position).getVideoUrl());
                                        }
                                        // The empty-string prefix turns a null URL into the text
                                        // "null" instead of passing a null extra.
                                        intent.putExtra("url", "" + adverts.get(position).getUrl());//文章网址
                                        if (adverts.get(position).getArticleTitle() != null) {
                                            intent.putExtra("title", adverts.get(position).getArticleTitle());//文章标题
                                        }
                                        context.startActivity(intent);
                                    } else {
                                        // Adverts of any type other than 1 or 3 pass their id to
                                        // advertRecord, then open in WebActivity with
                                        // a fixed title.
                                        advertRecord(adverts.get(position).get_id());
                                        Intent intent = new Intent(context, WebActivity.class);
                                        intent.putExtra("url", adverts.get(position).getUrl());
                                        intent.putExtra("title", "广告");
                                        context.startActivity(intent);
                                    }
                                }
                            });
                            //开始轮播
                            banner.start();
                        }
                        articleList = homeData.getData().getArticleList();

                        // A new adapter is made on each load, with the list and the header view
                        // handed to it, and then set on rv.
                        headerAdapter = new CraneHomeHeaderAdapter(articleList,context);
                        headerAdapter.setHeaderView(headerView);
                        rv.setAdapter(headerAdapter);
                        // The top bar llX fades in over the first 19 dp of scroll. If dip2px
                        // returns 38 px, a distance of 19 gives alphaA 0.5 and an alpha of 127.5,
                        // which the cast turns into 127.
                        rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                            @Override
                            public void getDistance(int distance) {
                                // Three ranges: within the threshold the alpha scales with
                                // distance and tvSj is hidden, at exactly zero the bar is gone,
                                // and beyond the threshold the bar is opaque with tvSj shown.
                                if (distance > 0 && distance <= DensityUtil.dip2px(context, 19)) {
                                    float alphaA = (float) distance / DensityUtil.dip2px(context, 19);
                                    float alpha = 255 * alphaA;
                                    llX.setVisibility(View.VISIBLE);
                                    llX.setBackgroundColor(Color.argb((int) alpha, 12, 166, 243));
                                    tvSj.setVisibility(View.INVISIBLE);
                                } else if (distance == 0) {
                                    // Only llX is hidden at the top; tvSj keeps whatever
                                    // visibility it last had.
                                    llX.setVisibility(View.GONE);
                                } else {
                                    tvSj.setVisibility(View.VISIBLE);
                                    llX.setVisibility(View.VISIBLE);
                                    llX.setBackgroundColor(Color.argb(255, 12, 166, 243));
                                }
                            }
                        });
                        // Content is shown once the adapter and the scroll listener are in place.
                        llLoading.showContent();
                    }else
                    {
                        // The retry lambda calls loadHomeData again, which checks connectivity
                        // afresh and may take the other branch.
                        llLoading.showError(v -> loadHomeData());
                    }
                }




                    @Override
                    public void onError (Throwable e){

                }

                    @Override
                    public void onComplete () {

                }
            });
        }else
        {



        // Posts the key and userType stored in SharedPreferences to IP.DRIVER_HOME; ResultCallBack
        // hands the parsed DriverHomeModel to onResponse.
        OkHttpUtils.post().url(IP.DRIVER_HOME)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("userType", SharedPreferencesUtils.getInstances(context).getString("type"))
                .build().execute(new ResultCallBack<DriverHomeModel>() {
            @Override
            public void onResponse(DriverHomeModel response, int id) {
                // Delegates to the handleHomeData defined in this callback, not to the one in
                // refreshHomeData.
                handleHomeData(response,id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // After a failed request the screen falls back to the last cached response, read
                // off the main thread just as in the offline branch.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) {
                        homeData = (DriverHomeModel) CacheUtils.get(context).getAsObject("homedata");
                        if (homeData != null) {
                            emitter.onNext("success");
                        }else {
                            emitter.onNext("error");
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleSubscribeResult((String) o);

                    }

                    public void handleSubscribeResult(String result) {
                        // A cache hit rebuilds the same banner, adapter and title-bar behaviour as
                        // a live response; a miss shows the error view.
                        if(result.equals("success"))
                        {
                            if (homeData.getData().getAdvert()!=null) {
                                adverts = homeData.getData().getAdvert();
                                activeBlocks = homeData.getData().getActiveBlock();
                                // Clears the shared banner list so the cached adverts replace any
                                // earlier ones instead of adding to them.
                                bannerModels.removeAll(bannerModels);
                                for (DriverHomeModel.DataBean.AdvertBean ad : adverts) {
                                    String imgUrl = "http://images.example/" + ad.getImage();
                                    bannerModels.add(new HomeBannerModel(imgUrl, 0));
                                }
                                banner.setAdapter(new ImageAdapter(bannerModels));
                                banner.setIndicator(new CircleIndicator(banner.getContext()));
                                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                                banner.isAutoLoop(true);
                                banner.setLoopTime(3000);
                                banner.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(Object data, int position) {
                                        if (adverts.get(position).getType() == 1) {
                                            Intent intent = new Intent(context, InviteFriendsActivity.class);
                                            context.startActivity(intent);
                                        } else if (adverts.get(position).getType() == 3) {
                                            Intent intent = new Intent(context, TruckFriendEssayWebActivity.class);
                                            if (adverts.get(position).getFirstFrame() != null) {
                                                intent.putExtra("videoImg", adverts.get(position).getFirstFrame());//视频第一帧的图片
                                            }
                                            if (adverts.get(position).getVideoUrl() != null) {//视频网址
                                                intent.putExtra("videoUrl", adverts.get(position).getVideoUrl());
                                            }
                                            intent.putExtra("url", "" + adverts.get(position).getUrl());//文章网址
                                            if (adverts.get(position).getArticleTitle() != null) {
                                                intent.putExtra("title", adverts.get(position).getArticleTitle());//文章标题
                                            }
                                            context.startActivity(intent);
                                        } else {
                                            // The id is passed to advertRecord before the page
                                            // opens; the page title is the fixed advert label.
                                            advertRecord(adverts.get(position).get_id());
                                            Intent intent = new Intent(context, WebActivity.class);
                                            intent.putExtra("url", adverts.get(position).getUrl());
                                            intent.putExtra("title", "广告");
                                            context.startActivity(intent);
                                        }
                                    }
                                });
                                //开始轮播
                                banner.start();
                            }
                            articleList = homeData.getData().getArticleList();

                            headerAdapter = new CraneHomeHeaderAdapter(articleList,context);
                            headerAdapter.setHeaderView(headerView);
                            rv.setAdapter(headerAdapter);
                            // Same fade rule as for a live response, measured against 19 dp
                            // converted to pixels.
                            rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                                @Override
                                public void getDistance(int distance) {
                                    if (distance > 0 && distance <= DensityUtil.dip2px(context, 19)) {
                                        float alphaA = (float) distance / DensityUtil.dip2px(context, 19);
                                        float alpha = 255 * alphaA;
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
                            llLoading.showContent();
                        }else
                        {
                            // Retrying from here repeats the whole load, including a fresh network
                            // attempt when online.
                            llLoading.showError(v -> loadHomeData());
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

            // Builds the screen from a live response and caches it. The homeData parameter shadows
            // the field, so the field is left unchanged on this path.
            public void handleHomeData(final DriverHomeModel homeData, int id) {
                // All four conditions must hold: a response with code 0, data, an advert list and
                // an article list passes, while code 0 with a null article list falls through to
                // the message check and then to the error view.
                if (homeData.getCode()==0 && homeData.getData() != null && homeData.getData().getAdvert() != null && homeData.getData().getArticleList() != null) {
                    if (homeData.getData().getAdvert()!=null) {
                        adverts = homeData.getData().getAdvert();
                        activeBlocks = homeData.getData().getActiveBlock();
                        // Empties the shared banner list first, so a repeated load shows each
                        // advert only once.
                        bannerModels.removeAll(bannerModels);
                        for (DriverHomeModel.DataBean.AdvertBean ad : adverts) {
                            String imgUrl = "http://images.example/" + ad.getImage();
                            bannerModels.add(new HomeBannerModel(imgUrl, 0));
                        }
                        banner.setAdapter(new ImageAdapter(bannerModels));
                        banner.setIndicator(new CircleIndicator(banner.getContext()));
                        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                        banner.isAutoLoop(true);
                        banner.setLoopTime(3000);
                        banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                if (adverts.get(position).getType() == 1) {
                                    Intent intent = new Intent(context, InviteFriendsActivity.class);
                                    context.startActivity(intent);
                                } else if (adverts.get(position).getType() == 3) {
                                    Intent intent = new Intent(context, TruckFriendEssayWebActivity.class);
                                    if (adverts.get(position).getFirstFrame() != null) {
                                        intent.putExtra("videoImg", adverts.get(position).getFirstFrame());//视频第一帧的图片
                                    }
                                    if (adverts.get(position).getVideoUrl() != null) {//视频网址
                                        intent.putExtra("videoUrl", adverts.get(position).getVideoUrl());
                                    }
                                    intent.putExtra("url", "" + adverts.get(position).getUrl());//文章网址
                                    if (adverts.get(position).getArticleTitle() != null) {
                                        intent.putExtra("title", adverts.get(position).getArticleTitle());//文章标题
                                    }
                                    context.startActivity(intent);
                                } else {
                                    // Records the advert id before opening the generic web page
                                    // for any type other than 1 or 3.
                                    advertRecord(adverts.get(position).get_id());
                                    Intent intent = new Intent(context, WebActivity.class);
                                    intent.putExtra("url", adverts.get(position).getUrl());
                                    intent.putExtra("title", "广告");
                                    context.startActivity(intent);
                                }
                            }
                        });
                        //开始轮播
                        banner.start();
                    }
                    articleList = homeData.getData().getArticleList();

                    headerAdapter = new CraneHomeHeaderAdapter(articleList,context);
                    headerAdapter.setHeaderView(headerView);
                    rv.setAdapter(headerAdapter);
                    // The title bar fade is registered again with the new adapter; the 19 dp
                    // threshold is recomputed on every scroll call.
                    rv.setScrollDistance(new CustomScrollView.ScrollDistance() {
                        @Override
                        public void getDistance(int distance) {
                            if (distance > 0 && distance <= DensityUtil.dip2px(context, 19)) {
                                float alphaA = (float) distance / DensityUtil.dip2px(context, 19);
                                float alpha = 255 * alphaA;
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
                    // Content is shown before the cache write, so the screen does not wait on
                    // disk.
                    llLoading.showContent();
                    // 将首页数据写入缓存，供离线时使用
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) {
                            // Writes under the same "homedata" key that both fallback paths read.
                            CacheUtils.get(context).put("homedata",homeData);
                            // Only completion is signalled; nothing is emitted, since the main
                            // thread needs no result from the write.
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            handleSubscribeResult((String) o);

                        }

                        public void handleSubscribeResult(String result) {
                        }



                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else if (homeData != null && homeData.getMsg() != null && homeData.getMsg().equals("无权限访问!")) {
                    // A response whose message equals the fixed no-permission text makes
                    // DataError.exitApp run instead of showing an error.
                    DataError.exitApp(context);
                } else {//显示加载失败……
                    // Any other failed response, including a non-zero code, shows the error view
                    // with a retry.
                    llLoading.showError(v -> loadHomeData());
                }
            }
        });
        }
    }
    /**
     * 刷新页面
     */
    private void refreshHomeData() {
        // Offline, the refresh shows a toast and stops the spinner at once; no cached data is used
        // here.
        if(!NetUtils.isConnected(context))
        {
            ToastUtils.showToastLong(context,"网络不可用");
            // The refresh indicator has to be cleared on every path, or it keeps spinning.
            dwRefreshLayout.setRefresh(false);
        }else
        {
        OkHttpUtils.post().url(IP.DRIVER_HOME)
                .addParams("key", SharedPreferencesUtils.getInstances(context).getString("key"))
                .addParams("userType", SharedPreferencesUtils.getInstances(context).getString("type")).build().execute(new ResultCallBack<DriverHomeModel>() {
            @Override
            public void onResponse(DriverHomeModel response, int id) {
                handleHomeData(response,id);
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The toast text depends on the exception type: timeout, connection failure, or
                // else the exception's own message.
                if(e instanceof SocketTimeoutException)
                {
                    ToastUtils.showToastLong(context,"网络连接超时");
                }else if(e instanceof ConnectException)
                {
                    ToastUtils.showToastLong(context,"网络连接失败");
                }else
                {
                    // The empty-string prefix shows the text "null" when the exception has no
                    // message.
                    ToastUtils.showToastLong(context,""+e.getMessage());
                }
                dwRefreshLayout.setRefresh(false);
            }

            // Refresh variant: it updates only the article list and needs a list and adapter from
            // an earlier successful load.
            public void handleHomeData(DriverHomeModel homeData, int id) {
                // The spinner is stopped first, whatever the response holds.
                dwRefreshLayout.setRefresh(false);
                // If the first load never built articleList and headerAdapter, a good response is
                // ignored here and the screen stays as it was.
                if (articleList != null && headerAdapter != null && homeData.getCode()==0 && homeData.getData() != null && homeData.getData().getAdvert() != null && homeData.getData().getArticleList() != null) {
                    // Clearing and refilling the same list object keeps the adapter's reference
                    // valid, and notifyDataSetChanged redraws it.
                    articleList.removeAll(articleList);
                    articleList.addAll(homeData.getData().getArticleList());
                    headerAdapter.notifyDataSetChanged();
                } else if (homeData != null && homeData.getMsg() != null && homeData.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(context);
                } else if(homeData.getCode()==1) {

                }
            }
        });
        }
    }

    @Override
    public void onClick(View v) {
        // Both iv_ewm views and both iv_wallet views reach the same cases, since they share their
        // ids.
        switch (v.getId()) {
            case R.id.iv_ewm:
                startActivity(new Intent(context, InviteDialogActivity.class));
                break;
            case R.id.iv_recruit:
                startActivity(new Intent(context, RecruitActivity.class));
                break;
            case R.id.iv_second_car:
                startActivity(new Intent(context,SecondCarActivity.class));
                break;
            case R.id.iv_shangcheng:
                startActivity(new Intent(context,MallWebActivity.class));
                break;

            case R.id.iv_yaoqing:
                startActivity(new Intent(context,InviteFriendsActivity.class));
                break;
            case R.id.iv_wallet:
                startActivity(new Intent(context,WalletActivity.class));
                break;
            case R.id.iv_bottom:
                // Opens the activity page only when at least one active block exists, and then
                // only for the first one.
                if(activeBlocks!=null&&activeBlocks.size()>0)
                {
                    Intent intent = new Intent(context,WebHuoDongActivity.class);
                    intent.putExtra("activeBlockId",activeBlocks.get(0).get_id());
                    // The type and image are sent as strings; the empty-string prefix turns a null
                    // image into the text "null".
                    intent.putExtra("type",""+activeBlocks.get(0).getType());
                    intent.putExtra("operationImage",""+activeBlocks.get(0).getOperationImage());
                    startActivity(intent);
                }
                break;
        }
    }
}
