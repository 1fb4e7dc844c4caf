/*
 * Loads the home screen data by starting two or three form POST requests back to back: a driver
 * home request, an advert request and, in the shop variant, a shop request. The replies are joined
 * through shared fields. Each successful reply stores its model and raises a counter, and the
 * handler that brings the counter to its target (2, or 3 for the shop variant) calls success with
 * all stored models. Every error report in the request handlers is guarded by the stopBool check,
 * so only the first failure reaches the caller's error callback. When the device is offline, no
 * request is sent and HomeDataCacheUtils supplies cached models instead; accepted home and advert
 * replies are written to that cache.
 */
package nlwl.com.ui.utils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.core.RequestParams;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.DriverHomeModel;
import nlwl.com.ui.model.HomeShopDataModel;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.zhy.http.okhttp.OkHttpUtils;

import callback.CacheLoadCallback;
import callback.HomeDataCallback;
import callback.HomeShopCacheCallback;
import callback.HomeDataCallback2;

import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * 首页数据
 */
public class HomeDataUtils {
    /**
     * Last home reply that passed the full success check. It is written by the home handlers of
     * all three methods and read when the join completes.
     */
    public DriverHomeModel homedata;
    /**
     * Last advert reply with code 0. It is written by the advert handlers of all three methods and
     * handed to success together with homedata.
     */
    public AdvertisModel advertisData;
    /**
     * Join counter for getHomeData and getHomeDriverData: each accepted home or advert reply adds
     * one, and success fires at 2. No method resets it, so it carries over between calls on the
     * same instance.
     */
    public int count = 0;
    /**
     * Join counter for getHomeShopData, which fires success at 3. Example: home arrives (1), shop
     * arrives (2, no callback), then advert arrives (3) and success receives all three stored
     * models.
     */
    public int countShop = 0;
    /**
     * Set by the first reported failure or by the denial reply. Once it is true, the error
     * branches return without calling back. Nothing in this class sets it back to false.
     */
    public boolean stopBool = false;
    /**
     * Shop reply with code 0. Only getHomeShopData sets it, and it is kept only in this field with
     * no cache write.
     */
    public HomeShopDataModel homeShopDataModel;

    /**
     * Sends the home and advert requests and calls success once both have been accepted. An empty
     * key, driverType or userId skips the network entirely and reports an error at once.
     */
    public void getHomeData(FragmentActivity mActivity, String key, String driverType, String userId, HomeDataCallback homeDataInterface) {
        //首页
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(driverType) && !TextUtils.isEmpty(userId)) {
            // The stored city code is read before the connectivity check but is used only by the
            // live home request, where it is sent as currentCityId.
            String adCode = SharedPreferencesUtils.getInstances(mActivity).getString("adCode");
            // Offline, the cached home and advert models go to the same success callback as fresh
            // data, so the callback alone does not show where the data came from.
            if(!NetUtils.isConnected(mActivity)){
                //没有连接上网络,显示提示并显示缓存数据
                ToastUtils.showToastLong(mActivity, "网络连接失败!");
                HomeDataCacheUtils.getCache(mActivity, new CacheLoadCallback() {
                    @Override
                    public void error(String message) {
                        homeDataInterface.error(message);
                    }
                    @Override
                    public void success(DriverHomeModel driverHomeModel, AdvertisModel advertisModel) {
                        homeDataInterface.success(driverHomeModel, advertisModel);
                    }
                });
                // Returning here leaves both counters and stopBool untouched and starts no
                // request.
                return;
            }
            // The home request is assembled in RequestParams, and its getUrl and getParams feed
            // the OkHttp form builder below.
            RequestParams params = new RequestParams(IP.DRIVER_HOME);
            params.put("key", key);
            params.put("userType", driverType);
            // An empty city code is left out of the request rather than sent as a blank field.
            if (!TextUtils.isEmpty(adCode)) {
                params.put("currentCityId", adCode);
            }
            PostFormBuilder homeBuilder = OkHttpUtils.post().url(params.getUrl());
            homeBuilder.params(params.getParams());
            // The two requests run concurrently and can finish in either order. For this reason,
            // completion is decided by the shared counter rather than by call order.
            homeBuilder.build().execute(new ResultCallBack<DriverHomeModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    // A failure that arrives after an error has already been reported is dropped.
                    if (stopBool) {
                        return;
                    }
                    stopBool = true;
                    // Timeouts and refused connections get fixed messages ("network connection
                    // timed out" and "network connection failed"). Any other exception is reported
                    // by its toString text.
                    if (e instanceof SocketTimeoutException) {//判断超时异常
                        homeDataInterface.error("网络连接超时");
                    } else if (e instanceof ConnectException) {//判断连接异常
                        homeDataInterface.error("网络连接失败");
                    } else {
                        homeDataInterface.error(e.toString());
                    }
                }

                @Override
                public void onResponse(DriverHomeModel result, int id) {
                    // Once an error has been reported, this reply is ignored entirely, so nothing
                    // is cached or counted.
                    if (stopBool) {
                        return;
                    }
                    // A reply counts only with code 0 and with data, advert and article list all
                    // present. Any other reply without the denial message is reported as an error.
                    if(result.getCode() == 0 && result.getData() != null && result.getData().getAdvert() != null && result.getData().getArticleList() != null){
                        // Example: if the advert reply was accepted first, count goes from 1 to 2
                        // here and success fires now. If this reply comes first, count becomes 1
                        // and the advert handler fires success later.
                        count++;
                        // Each accepted reply overwrites the cached home data that the offline
                        // branch reads.
                        HomeDataCacheUtils.setHomeDataCache(mActivity, result);
                        homedata = result;
                        if(count >= 2){
                            homeDataInterface.success(homedata, advertisData);
                        }
                    }
                    else if(result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")){
                        // The denial message ("no permission to access!") blocks further error
                        // reports and hands control to DataError.exitApp instead of the error
                        // callback.
                        stopBool = true;
                        DataError.exitApp(mActivity);
                    }
                    else{
                        if(stopBool){
                            return;
                        }
                        stopBool = true;
                        // The server's message becomes the error text, so it can be null when the
                        // reply carries no msg.
                        homeDataInterface.error(result.getMsg());
                    }
                }
            });

            // The advert request is scoped by the stored province, sent as areaName. This is a
            // different stored value from the adCode used as the city id above.
            String areaName = SharedPreferencesUtils.getInstances(mActivity).getString("province");
            PostFormBuilder advertisBuilder = OkHttpUtils.post().url(IP.ADVERTIS_ALL);
            // appVersions and type are constants in all three methods; only getHomeDriverData adds
            // actionType.
            advertisBuilder.addParams("appVersions","1");
            advertisBuilder.addParams("key", key);
            advertisBuilder.addParams("type", "2");
            advertisBuilder.addParams("userId", userId);
            if (!TextUtils.isEmpty(areaName)) {
                advertisBuilder.addParams("areaName", areaName);
            }
            advertisBuilder.build().execute(new ResultCallBack<AdvertisModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (stopBool) {
                                return;
                            }
                            stopBool = true;
                            // The mapping is the same as for the home request, so the caller
                            // cannot tell which of the requests failed.
                            if (e instanceof SocketTimeoutException) {//判断超时异常
                                homeDataInterface.error("网络连接超时");
                            } else if (e instanceof ConnectException) {//判断连接异常
                                homeDataInterface.error("网络连接失败");
                            } else {
                                homeDataInterface.error(e.toString());
                            }
                        }

                        @Override
                        public void onResponse(AdvertisModel result, int id) {
                            // Unlike the home handler, this one does not check stopBool before its
                            // success branch and accepts any reply with code 0. As a result, it
                            // can still count and cache after the other request has failed.
                            if(result.getCode() == 0){
                                count++;
                                HomeDataCacheUtils.setAdvertisCache(mActivity, result);
                                advertisData = result;
                                // The handler that raises count to 2 makes the single success
                                // call, passing both stored models.
                                if(count >= 2){
                                    homeDataInterface.success(homedata, advertisData);
                                }
                            }
                            else if(result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")){
                                stopBool = true;
                                DataError.exitApp(mActivity);
                            }
                            else{
                                if(stopBool){
                                    return;
                                }
                                stopBool = true;
                                homeDataInterface.error(result.getMsg());
                            }
                        }
                    });
        }
        else{
            // Reached when any of key, driverType or userId is empty. It reports "fetch failed"
            // with no request and no cache read.
            homeDataInterface.error("获取失败!");
        }
    }

    //首页
    public void getHomeDriverData(FragmentActivity mActivity, String key, String driverType, String userId, HomeDataCallback homeDataInterface) {
        //首页
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(driverType) && !TextUtils.isEmpty(userId)) {
            // Same flow and shared fields as getHomeData, including count and stopBool. The advert
            // request differs only by the extra actionType field.
            String adCode = SharedPreferencesUtils.getInstances(mActivity).getString("adCode");
            if(!NetUtils.isConnected(mActivity)){
                //没有连接上网络,显示提示并显示缓存数据
                ToastUtils.showToastLong(mActivity, "网络连接失败!");
                HomeDataCacheUtils.getCache(mActivity, new CacheLoadCallback() {
                    @Override
                    public void error(String message) {
                        homeDataInterface.error(message);
                    }
                    @Override
                    public void success(DriverHomeModel driverHomeModel, AdvertisModel advertisModel) {
                        homeDataInterface.success(driverHomeModel, advertisModel);
                    }
                });
                return;
            }
            RequestParams params = new RequestParams(IP.DRIVER_HOME);
            params.put("key", key);
            params.put("userType", driverType);
            if (!TextUtils.isEmpty(adCode)) {
                params.put("currentCityId", adCode);
            }
            PostFormBuilder homeBuilder = OkHttpUtils.post().url(params.getUrl());
            homeBuilder.params(params.getParams());
            homeBuilder.build().execute(new ResultCallBack<DriverHomeModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    if(stopBool){
                        return;
                    }
                    stopBool = true;
                    if(e instanceof SocketTimeoutException){//判断超时异常
                        homeDataInterface.error("网络连接超时");
                    }
                    else if(e instanceof ConnectException){//判断连接异常
                        homeDataInterface.error("网络连接失败");
                    }
                    else {
                        homeDataInterface.error(e.toString());
                    }
                }

                @Override
                public void onResponse(DriverHomeModel result, int id) {
                    if(stopBool){
                        return;
                    }
                    if(result.getCode() == 0 && result.getData() != null && result.getData().getAdvert() != null && result.getData().getArticleList() != null){
                        count++;
                        HomeDataCacheUtils.setHomeDataCache(mActivity, result);
                        homedata = result;
                        if(count >= 2){
                            homeDataInterface.success(homedata, advertisData);
                        }
                    }
                    else if(result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")){
                        stopBool = true;
                        DataError.exitApp(mActivity);
                    }
                    else{
                        if(stopBool){
                            return;
                        }
                        stopBool = true;
                        homeDataInterface.error(result.getMsg());
                    }
                }
            });

            String areaName = SharedPreferencesUtils.getInstances(mActivity).getString("province");
            PostFormBuilder advertisBuilder = OkHttpUtils.post().url(IP.ADVERTIS_ALL);
            advertisBuilder.addParams("key", key);
            advertisBuilder.addParams("appVersions","1");
            advertisBuilder.addParams("type", "2");
            // This actionType field is the only parameter that separates this advert request from
            // the one in getHomeData.
            advertisBuilder.addParams("actionType","7");
            advertisBuilder.addParams("userId", userId);
            if (!TextUtils.isEmpty(areaName)) {
                advertisBuilder.addParams("areaName", areaName);
            }
            advertisBuilder.build().execute(new ResultCallBack<AdvertisModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if(stopBool){
                                return;
                            }
                            stopBool = true;
                            if(e instanceof SocketTimeoutException){//判断超时异常
                                homeDataInterface.error("网络连接超时");
                            }
                            else if(e instanceof ConnectException){//判断连接异常
                                homeDataInterface.error("网络连接失败");
                            }
                            else {
                                homeDataInterface.error(e.toString());
                            }
                        }

                        @Override
                        public void onResponse(AdvertisModel result, int id) {
                            if(result.getCode() == 0){
                                count++;
                                HomeDataCacheUtils.setAdvertisCache(mActivity, result);
                                advertisData = result;
                                // Because count is shared with getHomeData, accepted replies from
                                // either method on the same instance add toward the same threshold
                                // of 2.
                                if(count >= 2){
                                    homeDataInterface.success(homedata, advertisData);
                                }
                            }
                            else if(result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")){
                                stopBool = true;
                                DataError.exitApp(mActivity);
                            }
                            else{
                                if(stopBool){
                                    return;
                                }
                                stopBool = true;
                                homeDataInterface.error(result.getMsg());
                            }
                        }
                    });
        }
        else{
            homeDataInterface.error("获取失败!");
        }
    }

    //首页
    public void getHomeShopData(FragmentActivity mActivity, String key, String driverType, String userId, HomeDataCallback2 homeDataInterface) {
        //首页
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(driverType) && !TextUtils.isEmpty(userId)) {
            // Three-way variant: alongside the home and advert requests, a shop request to
            // IP.SHOP_HOME is sent, and success carries all three models once countShop reaches 3.
            String adCode = SharedPreferencesUtils.getInstances(mActivity).getString("adCode");
            if(!NetUtils.isConnected(mActivity)){
                //没有连接上网络,显示提示并显示缓存数据
                ToastUtils.showToastLong(mActivity, "网络连接失败");
                // Offline, the shop cache loader supplies the home, advert and shop models in one
                // callback.
                HomeDataCacheUtils.getShopCache(mActivity, new HomeShopCacheCallback() {
                    @Override
                    public void error(String message) {
                        homeDataInterface.error(message);
                    }
                    @Override
                    public void success(DriverHomeModel driverHomeModel, AdvertisModel advertisModel, HomeShopDataModel homeShopDataModel) {
                        homeDataInterface.success(driverHomeModel, advertisModel, homeShopDataModel);
                    }
                });
                return;
            }

            RequestParams params = new RequestParams(IP.DRIVER_HOME);
            params.put("key", key);
            params.put("userType", driverType);
            if (!TextUtils.isEmpty(adCode)) {
                params.put("currentCityId", adCode);
            }
            PostFormBuilder homeBuilder = OkHttpUtils.post().url(params.getUrl());
            homeBuilder.params(params.getParams());
            homeBuilder.build().execute(new ResultCallBack<DriverHomeModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    if(stopBool){
                        return;
                    }
                    stopBool = true;
                    if(e instanceof SocketTimeoutException){//判断超时异常
                        homeDataInterface.error("网络连接超时");
                    }
                    else if(e instanceof ConnectException){//判断连接异常
                        homeDataInterface.error("网络连接失败");
                    }
                    else {
                        homeDataInterface.error(e.toString());
                    }
                }

                @Override
                public void onResponse(DriverHomeModel result, int id) {
                    // This handler has no stopBool check before its success branch. A valid home
                    // reply therefore still counts and is cached after another request has failed;
                    // only its error branch is guarded.
                    if(result.getCode() == 0 && result.getData() != null && result.getData().getAdvert() != null && result.getData().getArticleList() != null){
                        countShop++;
                        HomeDataCacheUtils.setHomeDataCache(mActivity, result);
                        homedata = result;
                        // Example: advert and shop have already been accepted (countShop is 2), so
                        // this reply makes 3 and the callback receives all three stored models.
                        if(countShop >= 3){
                            homeDataInterface.success(homedata, advertisData, homeShopDataModel);
                        }
                    }
                    else if(result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")){
                        stopBool = true;
                        DataError.exitApp(mActivity);
                    }
                    else{
                        if(stopBool){
                            return;
                        }
                        stopBool = true;
                        homeDataInterface.error(result.getMsg());
                    }
                }
            });

            String areaName = SharedPreferencesUtils.getInstances(mActivity).getString("province");
            PostFormBuilder advertisBuilder = OkHttpUtils.post().url(IP.ADVERTIS_ALL);
            advertisBuilder.addParams("appVersions", "1");
            advertisBuilder.addParams("key", key);
            advertisBuilder.addParams("type", "2");
            advertisBuilder.addParams("userId", userId);
            if (!TextUtils.isEmpty(areaName)) {
                advertisBuilder.addParams("areaName", areaName);
            }
            advertisBuilder.build().execute(new ResultCallBack<AdvertisModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if(stopBool){
                                return;
                            }
                            stopBool = true;
                            if(e instanceof SocketTimeoutException){//判断超时异常
                                homeDataInterface.error("网络连接超时");
                            }
                            else if(e instanceof ConnectException){//判断连接异常
                                homeDataInterface.error("网络连接失败");
                            }
                            else {
                                homeDataInterface.error(e.toString());
                            }
                        }

                        @Override
                        public void onResponse(AdvertisModel result, int id) {
                            if(result.getCode() == 0){
                                // countShop is separate from count, so this method and the
                                // two-request methods never advance each other's join.
                                countShop++;
                                HomeDataCacheUtils.setAdvertisCache(mActivity, result);
                                advertisData = result;
                                if(countShop >= 3){
                                    homeDataInterface.success(homedata, advertisData, homeShopDataModel);
                                }
                            }
                            else if(result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")){
                                stopBool = true;
                                DataError.exitApp(mActivity);
                            }
                            else{
                                if(stopBool){
                                    return;
                                }
                                stopBool = true;
                                homeDataInterface.error(result.getMsg());
                            }
                        }
                    });

            // The shop request is sent through OkHttpResUtils with a ResultResCallBack instead of
            // the OkHttpUtils builder, and it carries only the key.
            OkHttpResUtils.post().url(IP.SHOP_HOME).addParams("key", key).build().execute(new ResultResCallBack<HomeShopDataModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if(stopBool){
                        return;
                    }
                    stopBool = true;
                    if(e instanceof SocketTimeoutException){//判断超时异常
                        homeDataInterface.error("网络连接超时");
                    }
                    else if(e instanceof ConnectException){//判断连接异常
                        homeDataInterface.error("网络连接失败");
                    }
                    else {
                        homeDataInterface.error(e.toString());
                    }
                }
                @Override
                public void onResponse(HomeShopDataModel result, int id) {
                    // A shop reply with code 0 is stored only in homeShopDataModel; unlike the
                    // home and advert replies, it is not written to the cache here.
                    if(result.getCode() == 0){
                        countShop++;
                        homeShopDataModel = result;
                        if(countShop >= 3){
                            homeDataInterface.success(homedata, advertisData, homeShopDataModel);
                        }
                    }
                    else if(result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")){
                        stopBool = true;
                        DataError.exitApp(mActivity);
                    }
                    else{
                        if(stopBool){
                            return;
                        }
                        stopBool = true;
                        homeDataInterface.error(result.getMsg());
                    }
                }
            });
        }
        else{
            homeDataInterface.error("获取失败");
        }
    }

}
