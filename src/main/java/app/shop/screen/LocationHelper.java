/*
 * Gets one location fix for an activity. It records privacy consent with the AMap location client
 * and asks for fine-location permission at runtime through RxPermissions. Once permission is
 * granted, it starts a high-accuracy client that also requests address data. The first result
 * stops and destroys that client, then reaches LocationCallback as either the AMapLocation or a
 * failure text. A denied permission, or an exception while the client is set up, also ends in
 * error. Each call builds its own client, so calls share no state.
 */
package app.shop.screen;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class LocationHelper {
    /**
     * Returns at once; the result arrives later through callback, and a null callback simply drops
     * it.
     */
    public static void requestLocation(FragmentActivity activity, LocationCallback callback) {

        // Both privacy flags are set before any AMapLocationClient is constructed below.
        AMapLocationClient.updatePrivacyShow(activity, true, true);
        AMapLocationClient.updatePrivacyAgree(activity, true);

        // requestEach emits one Permission per requested name; with the single name here the
        // lambda runs once, for either a grant or a denial.
        new RxPermissions(activity).requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe((Consumer<Permission>) permissionResult -> {
            //允许获取权限后回调
            if (permissionResult.granted) {
                try {
                    // The application context is used, so the client does not keep a reference to
                    // the activity.
                    AMapLocationClient mLocationClient = new AMapLocationClient(activity.getApplicationContext());
                    mLocationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            // Releasing the client on the first callback, whether it succeeded or
                            // failed, makes this a one-shot request despite the interval set
                            // below.
                            mLocationClient.stopLocation();
                            mLocationClient.onDestroy();
                            // Error code 0 is success; any other code reaches the callback only as
                            // the fixed failure text, without the code itself.
                            if (aMapLocation.getErrorCode() == 0) {
                                if (callback != null) {
                                    callback.onLocation(aMapLocation);
                                }
                            } else {
                                if (callback != null) {
                                    callback.error("定位失败");
                                }
                            }
                        }
                    });
                    AMapLocationClientOption option = new AMapLocationClientOption();
                    option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    // 10000 ms between fixes; the client is stopped and destroyed after the first
                    // result.
                    option.setInterval(10000);
                    option.setLocationCacheEnable(true);
                    // Address data is requested so the fix carries a city name, which ScreenDialog
                    // reads with getCity.
                    option.setNeedAddress(true);
                    mLocationClient.setLocationOption(option);
                    mLocationClient.startLocation();

                } catch (Exception e) {
                    // Any exception from building, configuring or starting the client is reported
                    // through error, with its toString appended to the failure text.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.error("定位失败" + e.toString());
                    }
                }
            } else {
                if (callback != null) {
                    callback.error("定位失败，请开启定位权限");
                }
            }
        });
    }

    /**
     * For a successful fix, onLocation receives the AMapLocation whose error code is 0; every
     * failure path calls error with a readable text instead.
     */
    public interface LocationCallback {
        void onLocation(AMapLocation aMapLocation);

        void error(String error);
    }
}
