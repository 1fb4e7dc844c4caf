/*
 * Starts a high-accuracy location client. On the first fix without an error, it copies the
 * position into the App object and shared preferences and then stops the client. startLocation
 * creates the client once and reuses it. The listener writes the coordinates and address fields
 * and uses the App reference taken from the context.
 */
package app.core;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.ocr.sdk.utils.LogUtil;

import nlwl.com.ui.App;
import nlwl.com.ui.utils.SharedPreferencesUtils;

public class LocationHelper {

	public AMapLocationClient locationClient = null;
	public AMapLocationClientOption clientOption = null;
	public Context context;
	public App app;

	public LocationHelper(Context context) {
		app = (App) context.getApplicationContext();
		this.context = context;
	}

	public void startLocation() {

		try {
			// The client is created lazily on the first call; the options are rebuilt and
			// reapplied on every call.
			if (locationClient == null)
				locationClient = new AMapLocationClient(context);
			locationClient.setLocationListener(locationListener);
			// 设置定位参数
			clientOption = new AMapLocationClientOption();
			// 设置定位模式
			clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			// 设置定位时间间隔
			clientOption.setInterval(10 * 1000);

			// 设置是否开启定位缓存机制
			clientOption.setLocationCacheEnable(true);

			clientOption.setNeedAddress(true);
			locationClient.setLocationOption(clientOption);
			// The interval is in milliseconds, so fixes repeat every 10 seconds until the listener
			// stops the client.
			locationClient.startLocation();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public String coordinates = "";
	public String address = null;

	public AMapLocationListener locationListener = new AMapLocationListener() {

		@Override
		public void onLocationChanged(AMapLocation location) {

				// coordinates is formatted as longitude,latitude, in that order.
				coordinates = location.getLongitude()
						+ "," + location.getLatitude();
				address = location.getAddress();
				Double longitude = location.getLongitude();
				Double latitude = location.getLatitude();

			// Only an error code of 0 counts as a fix; failed fixes leave the App and preferences
			// untouched, and the client keeps running.
			if (location != null && location.getErrorCode() == 0) {
					LogUtil.e("location", "没有保存 时间 重新定位" + location.getCity());
					app.setCity(coordinates);
					app.setAddress(address);
					app.setToken(location.getCity());
					app.setLongitude(longitude + "");
					app.setLatitude(latitude + "");
					app.setLocation(location);

					SharedPreferencesUtils.getInstances(context).putString("province", location.getProvince());
					SharedPreferencesUtils.getInstances(context).putString("city", location.getCity());
					SharedPreferencesUtils.getInstances(context).putString("cityCode", location.getCityCode());
					SharedPreferencesUtils.getInstances(context).putString("adCode", location.getAdCode());
					SharedPreferencesUtils.getInstances(context).putString("Longitude", longitude + "");
					SharedPreferencesUtils.getInstances(context).putString("Latitude", latitude + "");
					// Stopping after the first good fix ends the repeating updates.
					locationClient.stopLocation();// 停止定位


			}
		}
	};

}
