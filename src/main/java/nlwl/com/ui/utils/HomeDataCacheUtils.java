/*
 * Loads and saves the home screen models through CacheUtils under the keys "homedata",
 * "advertisData" and "homeShopDataModel", doing the disk work on an RxJava io thread. The get
 * methods read the cached objects, then on the main thread copy them into the static fields and
 * report through the callback: success only when every object they need was found, error
 * otherwise. The set methods write one object each in the background and report nothing back. The
 * key strings in getters and setters must stay identical, since they are the only link between a
 * save and a later load.
 */
package nlwl.com.ui.utils;

import android.app.Activity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.HomeShopDataModel;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import callback.CacheLoadCallback;
import callback.HomeShopCacheCallback;

public class HomeDataCacheUtils {
    /**
     * 司机端 获取缓存信息
     */
    public static DriverHomeModel homedata;
    /**
     * 司机端 获取最新广告
     */
    public static AdvertisModel advertisData;
    /**
     * 商家端 获取首页信息
     */
    public static HomeShopDataModel homeShopDataModel;

    /**
     *
     * @param homeDataGetCacheInterface  回调
     */
    public static void getCache(Activity mActivity , CacheLoadCallback homeDataGetCacheInterface){
        // Single-element arrays let the background subscribe block hand its results to the
        // main-thread observer, since the anonymous classes can only capture effectively final
        // locals.
        final DriverHomeModel[] loadedHome = new DriverHomeModel[1];
        final AdvertisModel[] loadedAdvertis = new AdvertisModel[1];
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Models are read into this load's own holders; the shared fields are set on the
                // main thread when the result is delivered.
                loadedHome[0] = (DriverHomeModel) CacheUtils.get(mActivity).getAsObject("homedata");
                loadedAdvertis[0] = (AdvertisModel) CacheUtils.get(mActivity).getAsObject("advertisData");
                // Either object missing counts as a failure, so the driver home screen gets
                // success only with both the home data and the advert data.
                if(loadedHome[0] == null || loadedAdvertis[0] == null){
                    emitter.onNext("error");
                }else {
                    emitter.onNext("success");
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
                        // The fields are assigned before the result is checked, so on "error" they
                        // hold whatever was found, possibly one loaded model and one null.
                        homedata = loadedHome[0];
                        advertisData = loadedAdvertis[0];
                        // The string emitted by subscribe is the only signal passed across
                        // threads; it must match "success" exactly for the success callback to
                        // run.
                        if(value.equals("success")){
                            homeDataGetCacheInterface.success(homedata , advertisData);
                        }else {
                            homeDataGetCacheInterface.error("获取错误!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A read that throws leaves the fields null rather than holding an earlier
                        // load's models.
                        homedata = null;
                        advertisData = null;
                        homeDataGetCacheInterface.error("获取错误!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as getCache for the merchant home screen, reading a third object and passing all
     * three to the callback.
     */
    public static void getShopCache(Activity mActivity , HomeShopCacheCallback homeDataGetCacheInterface){
        final DriverHomeModel[] loadedHome = new DriverHomeModel[1];
        final AdvertisModel[] loadedAdvertis = new AdvertisModel[1];
        final HomeShopDataModel[] loadedShop = new HomeShopDataModel[1];
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                loadedHome[0] = (DriverHomeModel) CacheUtils.get(mActivity).getAsObject("homedata");
                loadedAdvertis[0] = (AdvertisModel) CacheUtils.get(mActivity).getAsObject("advertisData");
                loadedShop[0] = (HomeShopDataModel) CacheUtils.get(mActivity).getAsObject("homeShopDataModel");
                // The merchant load also depends on the two driver-side entries: if "homedata" or
                // "advertisData" is absent the result is error even when the shop data exists.
                if(loadedHome[0] == null || loadedAdvertis[0] == null || loadedShop[0] == null){
                    emitter.onNext("error");
                }else {
                    emitter.onNext("success");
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
                        homedata = loadedHome[0];
                        advertisData = loadedAdvertis[0];
                        homeShopDataModel = loadedShop[0];
                        if(value.equals("success")){
                            homeDataGetCacheInterface.success(homedata , advertisData , homeShopDataModel);
                        }else {
                            homeDataGetCacheInterface.error("获取错误!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // All three fields are cleared, including the two driver fields that
                        // getCache also sets.
                        homedata = null;
                        advertisData = null;
                        homeShopDataModel = null;
                        homeDataGetCacheInterface.error("获取错误!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     *
     * @param response  缓存广告信息
     */
    public static void setAdvertisCache(Activity mActivity ,AdvertisModel response){
        // The write happens on an io thread and this method returns at once, so callers can't tell
        // when the object is on disk, and nothing here orders it before a later get.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Stored under "advertisData", the key getCache and getShopCache read back.
                CacheUtils.get(mActivity).put("advertisData" , response);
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

                    // A failing put ends here and is not passed on, so the caller gets no sign of
                    // it.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     *
     * @param response  缓存司机端首页信息
     */
    public static void setHomeDataCache(Activity mActivity, DriverHomeModel response){
        // Same background write pattern as setAdvertisCache; with no callback parameter,
        // completion and errors stay invisible to the caller.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Overwrites the "homedata" entry that both loaders require.
                CacheUtils.get(mActivity).put("homedata" , response);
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
    }

    /**
     *
     * @param response  缓存商家端首页信息
     */
    public static void setHomeShopDataCache(Activity mActivity, HomeShopDataModel response){
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Only getShopCache reads this "homeShopDataModel" entry.
                CacheUtils.get(mActivity).put("homeShopDataModel" , response);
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

                    // As in the other setters, the stream only completes or fails; no value is
                    // emitted, so onNext never runs.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
