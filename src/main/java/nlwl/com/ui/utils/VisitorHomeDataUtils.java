/*
 * Loads the visitor home page. When the device is offline, it falls back to cached data through
 * VisitorHomeDataCacheUtils. Otherwise it sends two POST requests at the same time, one for home
 * data and one for adverts, and joins their results. Each accepted reply stores its model, caches
 * it and increments count, and whichever reply arrives second passes both models to the callback.
 * The instance fields are never reset, so each load needs a fresh instance.
 */
package nlwl.com.ui.utils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import callback.CacheLoadCallback;
import callback.HomeDataCallback;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import nlwl.com.ui.model.AdvertisModel;
import nlwl.com.ui.model.DriverHomeModel;

import okhttp3.Call;

public class VisitorHomeDataUtils {

    public void getHomeData(final FragmentActivity mActivity, final HomeDataCallback homeDataInterface) {
        //获取本地城市id
        String cityCode = SharedPreferencesUtils.getInstances(mActivity).getString("adCode");
        //检查是否有网络
        if (!NetUtils.isConnected(mActivity)) {
            // When offline, the user is warned and the callback is answered from the cache; no
            // request is sent.
            ToastUtils.showToastLong(mActivity, "网络连接失败!");
            VisitorHomeDataCacheUtils.getCache(mActivity, new CacheLoadCallback() {
                @Override
                public void success(DriverHomeModel tempHomedata, AdvertisModel tempAdvertisData) {
                    homeDataInterface.success(tempHomedata, tempAdvertisData);
                }

                @Override
                public void error(String msg) {
                    /**
                     * 描述：网络不好时，缓存中无数据
                     */
                    homeDataInterface.error(msg);
                }
            });
            // Returning here keeps the offline path from also starting the two network requests.
            return;
        }

        //获取首页数据
        PostFormBuilder builder = OkHttpUtils.post().url(IP.DRIVER_HOME);
        // The city id is sent only when one has been stored; otherwise the request goes without
        // it.
        if (!TextUtils.isEmpty(cityCode)) {
            builder.addParams("currentCityId", cityCode);
        }
        builder.build().execute(new ResultCallBack<DriverHomeModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Once any failure has been reported, later errors from this request are dropped
                // so the callback does not get a second failure report.
                if (stopBool) {
                    return;
                }
                stopBool = true;
                if (e instanceof SocketTimeoutException) {
                    homeDataInterface.error("网络连接超时");
                } else if (e instanceof ConnectException) {
                    homeDataInterface.error("网络连接失败");
                } else {
                    homeDataInterface.error(e.toString());
                }
            }

            @Override
            public void onResponse(DriverHomeModel userMsgModel, int id) {
                if (stopBool) {
                    return;
                }
                // Only a reply with data, advert and article list all present counts. Any other
                // reply without the denial message is reported as an error.
                if (userMsgModel.getCode() == 0 && userMsgModel.getData() != null && userMsgModel.getData().getAdvert() != null && userMsgModel.getData().getArticleList() != null) {
                    //更新缓存信息
                    VisitorHomeDataCacheUtils.setHomeDataCache(mActivity, userMsgModel);
                    homedata = userMsgModel;
                    count++;
                    // Join point: e.g. the advert reply arrives first (count 1), then the home
                    // reply brings count to 2 and success fires with both models.
                    if (count >= 2) {
                        homeDataInterface.success(homedata, advertisData);
                    }
                } else if (userMsgModel != null && userMsgModel.getMsg() != null && userMsgModel.getMsg().equals("无权限访问!")) {
                    stopBool = true;
                    // The server's denial message "无权限访问!" makes the app exit rather than report
                    // an error, and stopBool blocks further handling.
                    DataError.exitApp(mActivity);
                } else {
                    stopBool = true;
                    homeDataInterface.error(userMsgModel.getMsg());
                }
            }
        });

        //获取全局通知（广告）
        String province = SharedPreferencesUtils.getInstances(mActivity).getString("province");
        PostFormBuilder advertisBbuilder = OkHttpUtils.post().url(IP.ADVERTIS_ALL);
        // Fixed request values: appVersions "1" and type "2"; a province is added only when one is
        // stored.
        advertisBbuilder.addParams("appVersions", "1");
        advertisBbuilder.addParams("type", "2");
        if (!TextUtils.isEmpty(province)) {
            advertisBbuilder.addParams("areaName", province);
        }
        advertisBbuilder.build().execute(new ResultCallBack<AdvertisModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (stopBool) {
                    return;
                }
                stopBool = true;
                if (e instanceof SocketTimeoutException) {
                    homeDataInterface.error("网络连接超时");
                } else if (e instanceof ConnectException) {
                    homeDataInterface.error("网络连接失败");
                } else {
                    homeDataInterface.error(e.toString());
                }
            }

            @Override
            public void onResponse(AdvertisModel userMsgModel, int id) {
                // An advert reply is accepted on code 0 alone, with no check of its contents. This
                // handler has no stopBool check, so it still caches and counts after the home
                // request has failed. Success still cannot fire then, because the failed request
                // never incremented count.
                if (userMsgModel.getCode() == 0) {
                    VisitorHomeDataCacheUtils.setAdvertisCache(mActivity, userMsgModel);
                    advertisData = userMsgModel;
                    count++;
                    if (count >= 2) {
                        homeDataInterface.success(homedata, advertisData);
                    }
                } else if (userMsgModel != null && userMsgModel.getMsg() != null && userMsgModel.getMsg().equals("无权限访问!")) {
                    stopBool = true;
                    DataError.exitApp(mActivity);
                } else {
                    stopBool = true;
                    homeDataInterface.error(userMsgModel.getMsg());
                }
            }
        });
    }

    /**
     * Counts accepted replies, from 0 up to 2; success is delivered only when it reaches 2.
     */
    public int count = 0;//计算两个请求是否完成
    /**
     * Set by the first error, rejected reply or denial, after which home replies and later errors
     * are ignored.
     */
    public boolean stopBool = false;
    public DriverHomeModel homedata;//首页数据
    public AdvertisModel advertisData;//广告

}
