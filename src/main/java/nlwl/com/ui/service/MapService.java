/*
 * Runs the AMap location client in a started service and keeps the latest fix in string fields.
 * Each start command rebuilds the client in startLocation. The listener copies coordinates and
 * address into the fields; after a fix with error code 0 and a non-empty address, it stops updates
 * if no "key" is stored in shared preferences. onDestroy stops the client.
 */
package nlwl.com.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import nlwl.com.ui.utils.SharedPreferencesUtils;

public class MapService extends Service {

    //声明AMapLocationClient类对象，定位发起端
    public AMapLocationClient locationClient = null;
    //声明定位回调监听器
    public AMapLocationListener locationListener = null;
    //声明AMapLocationClientOption对象，定位参数
    public AMapLocationClientOption clientOption = null;
    public String address = null;
    /**
     * Longitude, then latitude, joined by a comma, for example "120.1,30.2".
     */
    public String lngLat;
    public String longitude;
    public String latitude;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service must be started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止定位
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startLocation();

        return super.onStartCommand(intent, flags, startId);
    }

    public void startLocation() {
        // 声明定位回调监听器
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // 经纬度
                lngLat = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                // These fields are overwritten on every callback, including those with a non-zero
                // error code.
                address = aMapLocation.getAddress();
                longitude = aMapLocation.getLongitude() + "";
                latitude = aMapLocation.getLatitude() + "";

                // Only a fix with error code 0 and a non-empty address can stop updates.
                if (aMapLocation.getErrorCode() == 0 && !TextUtils.isEmpty(address)) {
                    // 处理位置信息
                    stopLocationIfNoKey(address);
                }
            }
        };

        // 初始化定位
        try {
            // Stops and destroys the client left from an earlier start command before a new one
            // replaces it, so only one client keeps running.
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            // Each new client uses high-accuracy mode, one fix every 60 * 1000 ms (one minute),
            // and address lookup.
            locationClient = new AMapLocationClient(getApplicationContext());
            // 设置定位回调监听
            locationClient.setLocationListener(locationListener);
            //初始化AMapLocationClientOption对象
            clientOption = new AMapLocationClientOption();

            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // 设置定位间隔
            clientOption.setInterval(60 * 1000);

            //设置是否返回地址信息
            clientOption.setNeedAddress(true);

            // 给定位客户端对象设置定位参数
            locationClient.setLocationOption(clientOption);

            // 启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            // If setup throws, no location is requested until the next start command.
            e.printStackTrace();
        }
    }

    public final void stopLocationIfNoKey(String address) {
        String key = SharedPreferencesUtils.getInstances(this).getString("key");

        // With a stored key, fixes keep coming every minute; without one, the client stops after
        // the first fix that has an address.
        if (TextUtils.isEmpty(key)) {
            if (locationClient != null) {
                locationClient.stopLocation();
            }
        }
    }
}
