/*
 * Stores visitor home-page data and advert data in CacheUtils under two keys, and loads both back
 * for offline display. The two writer methods each store one model on an io thread and ignore the
 * result. getCache reads both objects on an io thread and then, on the main thread, copies them
 * into the static homedata and advertisData fields. It reports success only when both objects were
 * found, and calls the callback's error otherwise.
 */
package nlwl.com.ui.utils;

import android.app.Activity;

import callback.CacheLoadCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.DriverHomeModel;

/**
 * 游客首页数据缓存
 *
 */
public class VisitorHomeDataCacheUtils {

    /**
     * The result is delivered on the main thread, never during this call, so callers must not read
     * homedata or advertisData right after it returns.
     */
    public static void getCache(final Activity mActivity, final CacheLoadCallback homeDataGetCacheInterface) {
        // Single-element arrays let the anonymous subscriber store its results, because an
        // anonymous class can only capture final locals.
        final DriverHomeModel[] loadedHome = new DriverHomeModel[1];
        final AdvertisModel[] loadedAdvertis = new AdvertisModel[1];
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Models are read into this load's own holders; the static fields are set on the
                // main thread when the result is delivered.
                loadedHome[0] = (DriverHomeModel) CacheUtils.get(mActivity).getAsObject("visitorhomedata");
                // Both casts run inside subscribe, so a cached object of another type throws here
                // and is routed to onError instead of crashing the caller.
                loadedAdvertis[0] = (AdvertisModel) CacheUtils.get(mActivity).getAsObject("visitorAdvertisData");
                if (loadedHome[0] != null && loadedAdvertis[0] != null) {
                    emitter.onNext("success");
                } else {
                    emitter.onNext("error");
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure both static fields are cleared, so no model left over from an
                        // earlier load stays visible.
                        homedata = null;
                        advertisData = null;
                        homeDataGetCacheInterface.error("获取错误!");
                    }

                    //这是观察者模式，观察者观察的是发射者返回的值。该方法有几次{}就运行几次
                    @Override
                    public void onNext(String s) {
                        // Both fields are assigned even on "error", so a partial cache (for
                        // example home data present but adverts missing) leaves one field set and
                        // the other null.
                        homedata = loadedHome[0];
                        advertisData = loadedAdvertis[0];
                        if (s.equals("success")) {
                            homeDataGetCacheInterface.success(homedata,advertisData);
                        } else {
                            homeDataGetCacheInterface.error("获取错误!");
                        }
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Set by getCache on the main thread when a load is delivered.
     */
    public static DriverHomeModel homedata;//首页数据
    public static AdvertisModel advertisData;//广告


    /**
     * 描述：缓存广告数据
     */
    public static void setAdvertisCache(final Activity mActivity, final AdvertisModel response) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The key must match the one getCache reads, "visitorAdvertisData", or cached
                // adverts will never be found offline.
                CacheUtils.get(mActivity).put("visitorAdvertisData", response);
                // Only completion is emitted and every observer method is empty, so the write is
                // fire-and-forget and an exception from put is silently dropped.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    //这是观察者模式，观察者观察的是发射者返回的值。该方法有几次{}就运行几次
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Stores home data under "visitorhomedata", the key getCache reads, using the same
     * fire-and-forget pattern as the advert writer.
     */
    public static void setHomeDataCache(final Activity mActivity, final DriverHomeModel response) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                CacheUtils.get(mActivity).put("visitorhomedata", response);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    //这是观察者模式，观察者观察的是发射者返回的值。该方法有几次{}就运行几次
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }
}
