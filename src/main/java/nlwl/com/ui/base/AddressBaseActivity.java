/*
 * Gets the device location for activities that extend this class, asking for the fine-location
 * permission first and reusing a cached fix while it is still fresh. requestLocation stores the
 * caller's callbacks, requests the permission, and calls locate once it is granted. locate either
 * reports success from the cache or starts an AMap location client, whose listener saves the fix
 * to preferences and to the app object. Results reach the stored LocationCallback as
 * onLocationSuccess, or as onLocationFailed with "2" for a denied permission and "1" for a failed
 * fix.
 */
package nlwl.com.ui.base;

import android.Manifest;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.ocr.sdk.utils.LogUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import nlwl.com.ui.utils.ComSharedPreferencesUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import callback.LocationCallback;
import location.LocationStateCallback;

public class AddressBaseActivity extends BaseActivity implements LocationCallback, LocationStateCallback {

    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;
    /**
     * Receives the final outcome. Every use checks it for null, so a null callback simply drops
     * the results.
     */
    public LocationCallback callback;
    /**
     * Gets onPermissionPrompt(true) before a first permission request and
     * onPermissionPrompt(false) once the user has answered.
     */
    public LocationStateCallback stateCallback;
    /**
     * Holds longitude and latitude joined by a comma, such as "120.15,30.28". It is set on every
     * non-null fix, even one with a non-zero error code.
     */
    public String coordinates = "";
    public String address = null;


    /**
     * When needNew is true, the stored expiry "locatime" is reset to 0, so locate starts a fresh
     * fix instead of using the cache.
     */
    public void requestLocation(LocationCallback callback, boolean needNew, LocationStateCallback stateCallback) {
        this.callback = callback;
        this.stateCallback = stateCallback;
        if (needNew) {
            SharedPreferencesUtils.getInstances(mActivity).putLong("locatime", 0);
        }
        // The "ACCESS_FINE_LOCATION" flag stays 0 until a permission answer is recorded, so this
        // prompt fires only before then. stateCallback is used here without a null check, so
        // callers must pass a non-null one.
        if (ComSharedPreferencesUtils.getInstances(mActivity).getInt("ACCESS_FINE_LOCATION", 0) == 0) {
            stateCallback.onPermissionPrompt(true);
        }
        // rxPermissions is created on the first call and reused on later ones.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(mActivity);
        }
        rxPermissions
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)

                .subscribe(permission -> {

                    // On grant, the first-use flag is set to 1 and locate runs. On refusal,
                    // "AddressPermissionRefused" is stored as true and the callback gets failure
                    // code "2".
                    if (permission.granted) {
                        LogUtil.e("niu", "获取定位权限");
                        if (this.stateCallback != null) {
                            this.stateCallback.onPermissionPrompt(false);
                            ComSharedPreferencesUtils.getInstances(mActivity).putInt("ACCESS_FINE_LOCATION", 1);
                        }
                        locate();


                    } else {

                        LogUtil.e("niu", "未获取定位权限");
                        if (this.stateCallback != null) {
                            this.stateCallback.onPermissionPrompt(false);
                        }
                        SharedPreferencesUtils.getInstances(mActivity).putBoolean("AddressPermissionRefused", true);
                        if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            //用户已经拒绝授予定位权限
                            if (callback != null) {
                                callback.onLocationFailed("2");
                                ComSharedPreferencesUtils.getInstances(mActivity).putInt("ACCESS_FINE_LOCATION", 1);
                            }
                            LogUtil.e("niu", "向用户定位权限");
                        }
                    }
                });
    }


    /**
     * "locatime" holds an expiry in milliseconds: the fix time plus 1200000 ms (20 minutes). A
     * value of 0, or an expiry already passed, starts a new fix. An unexpired value reports
     * success from the cached city at once, unless that city is empty. For example, a fix at time
     * T stores T+1200000; a call at T+600000 uses the cache, while a call at T+1300000 starts a
     * new fix.
     */
    public final void locate() {

        if (0 != SharedPreferencesUtils.getInstances(mActivity).getLong("locatime")) {
            if (SharedPreferencesUtils.getInstances(mActivity).getLong("locatime") < System.currentTimeMillis()) {
                LogUtil.e("niu", "超过20分钟重新定位");
                // Every start path uses high accuracy, a 10000 ms interval, the SDK cache and
                // address lookup. An exception while creating or starting the client is only
                // printed, and no callback is called in that case.
                try {
                    if (locationClient == null) {
                        locationClient = new AMapLocationClient(getApplicationContext());
                    }
                    //设置定位监听
                    locationClient.setLocationListener(locationListener);
                    //设置定位参数
                    locationOption = new AMapLocationClientOption();
                    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    locationOption.setInterval(10000);
                    locationOption.setLocationCacheEnable(true);
                    locationOption.setNeedAddress(true);
                    locationClient.setLocationOption(locationOption);
                    // 启动定位
                    locationClient.startLocation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                LogUtil.e("niu", "未超过20分钟 使用缓存定位");
                if (SharedPreferencesUtils.getInstances(mActivity).getString("city") == null || TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))) {
                    try {
                        if (locationClient == null) {
                            locationClient = new AMapLocationClient(getApplicationContext());
                        }
                        //设置定位监听
                        locationClient.setLocationListener(locationListener);
                        //设置定位参数
                        locationOption = new AMapLocationClientOption();
                        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        locationOption.setInterval(10000);
                        locationOption.setLocationCacheEnable(true);
                        locationOption.setNeedAddress(true);
                        locationClient.setLocationOption(locationOption);
                        // 启动定位
                        locationClient.startLocation();
                        LogUtil.e("niu", "缓存为空 重新定位");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (callback != null) {
                        LogUtil.e("niu", "未超过20分钟 使用缓存定位 请求数据");
                        // This success comes straight from the cached preferences, without
                        // contacting the location client.
                        callback.onLocationSuccess();
                    }
                }
            }
        } else {
            LogUtil.e("niu", "没有保存 时间 重新定位");
            try {
                if (locationClient == null) {
                    locationClient = new AMapLocationClient(getApplicationContext());
                }
                //设置定位监听
                locationClient.setLocationListener(locationListener);
                //设置定位参数
                locationOption = new AMapLocationClientOption();
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                locationOption.setInterval(10000);
                locationOption.setLocationCacheEnable(true);
                locationOption.setNeedAddress(true);
                locationClient.setLocationOption(locationOption);
                // 启动定位
                locationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            // Stops any running location updates when the activity is destroyed.
            locationClient.stopLocation();
        }
    }

    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null fix, or any non-zero error code including 12, ends in onLocationFailed("1")
            // and leaves the stored cache untouched.
            if (loc != null) {
                coordinates = loc.getLongitude() + "," + loc.getLatitude();
                address = loc.getAddress();
                if (loc.getErrorCode() == 0) {
                    LogUtil.e("niu", "没有保存 时间 重新定位" + loc.getCity());
                    app.setCity(coordinates);
                    app.setAddress(address);
                    app.setCity(loc.getCity());
                    app.setLongitude("" + loc.getLongitude());
                    app.setLatitude("" + loc.getLatitude());
                    app.setLocation(loc);
                    SharedPreferencesUtils.getInstances(mActivity).putString("province", loc.getProvince());
                    SharedPreferencesUtils.getInstances(mActivity).putString("city", loc.getCity());
                    SharedPreferencesUtils.getInstances(mActivity).putString("cityCode", loc.getCityCode());
                    SharedPreferencesUtils.getInstances(mActivity).putString("adCode", loc.getAdCode());
                    SharedPreferencesUtils.getInstances(mActivity).putString("Longitude", "" + loc.getLongitude());
                    SharedPreferencesUtils.getInstances(mActivity).putString("Latitude", "" + loc.getLatitude());
                    // Writes the new expiry 20 minutes ahead; locate compares it against the
                    // current time on its next call.
                    SharedPreferencesUtils.getInstances(mActivity).putLong("locatime", System.currentTimeMillis() + 1200000);
                    // Updates stop after the first good fix, so the 10000 ms interval set in
                    // locate does not keep firing success callbacks.
                    locationClient.stopLocation();
                    if (callback != null) {
                        callback.onLocationSuccess();
                    }

                } else if (loc.getErrorCode() == 12) {
                    if (callback != null) {
                        callback.onLocationFailed("1");
                    }
                } else {
                    if (callback != null) {
                        callback.onLocationFailed("1");
                    }
                }
            } else {
                if (callback != null) {
                    callback.onLocationFailed("1");
                }
            }
        }
    };


    /**
     * These are no-op implementations of both callback interfaces. Subclasses that pass themselves
     * to requestLocation override the ones they need.
     */
    @Override
    public void onLocationSuccess() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLocationFailed(String code) {

    }

    @Override
    public void onPermissionPrompt(boolean isFirst) {
    }
}
