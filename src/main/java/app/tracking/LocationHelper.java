/*
 * Gets the device location through an AMap client and shares the first successful fix with the
 * rest of the app. startLocation creates the client once, then attaches the listener and a
 * high-accuracy option that asks for an address. The listener copies coordinates, address and city
 * into App and writes province, city, codes and coordinates to SharedPreferences, where CallHelper
 * reads province and city. It stops the client after that first fix with error code 0.
 */
package app.tracking;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.ocr.sdk.utils.LogUtil;

import nlwl.com.ui.App;
import nlwl.com.ui.utils.AmapLocationCompliance;
import nlwl.com.ui.utils.SharedPreferencesUtils;

/**
 * 定位信息
 */
public class LocationHelper {
    private Context context;
    App app;
    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明定位回调监听器
    public AMapLocationListener locationListener;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption clientOption = null;
    /**
     * Text form "longitude,latitude" built on each callback.
     */
    String locationText = "";
    String address = null;//地址
    public LocationHelper(Context context) {
        this.context=context;
        app=(App)context.getApplicationContext();
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                locationText = location.getLongitude() + "," + location.getLatitude();
                address = location.getAddress();
                if (location != null) {
                    // Only error code 0 counts as a fix; any other code leaves the client running,
                    // so it tries again at the set interval.
                    if (location.getErrorCode()==0){
                        LogUtil.e("loc", "没有保存 时间 重新定位" + location.getCity());
                        app.setLocationText(locationText);
                        app.setAddress(address);
                        app.setCity(location.getCity());
                        app.setLongitude(location.getLongitude()+"");
                        app.setLatitude(location.getLatitude()+"");
                        app.setLocation(location);

                        SharedPreferencesUtils.getInstances(context).putString("province",location.getProvince());//省份
                        SharedPreferencesUtils.getInstances(context).putString("city",location.getCity());//城市
                        SharedPreferencesUtils.getInstances(context).putString("cityCode",location.getCityCode());//城市编码
                        SharedPreferencesUtils.getInstances(context).putString("adCode",location.getAdCode());//地区编码
                        SharedPreferencesUtils.getInstances(context).putString("Longitude", location.getLongitude() + "");//经度
                        SharedPreferencesUtils.getInstances(context).putString("Latitude", location.getLatitude() + "");//纬度
                        // Stops after the first good fix; a later startLocation call starts it
                        // again with the same client.
                        locationClient.stopLocation();
                    }
                }
            }
        };
    }

    public void startLocation() {
        try {
            // The client is built once and reused; the listener and option are set again on every
            // call.
            if (locationClient == null) {
                //初始化client
                locationClient = AmapLocationCompliance.newClient(context);
            }

            locationClient.setLocationListener(locationListener);
            //初始化定位参数
            clientOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式。
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Interval in milliseconds, so a failing client retries every 10 seconds until a fix
            // with error code 0 stops it.
            clientOption.setInterval(10000);
            //开启缓存
            clientOption.setLocationCacheEnable(true);
            //返回地址信息
            clientOption.setNeedAddress(true);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(clientOption);
            //启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            // Any failure creating or starting the client is only printed; no fix arrives and App
            // keeps its old values.
            e.printStackTrace();
        }
    }
}
