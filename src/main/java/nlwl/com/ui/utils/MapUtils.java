/*
 * Opens driving navigation in an installed Gaode or Baidu map app through URI intents, after
 * showing a two-item choice dialog. The launch is gated by a scan of the installed package list,
 * and a missing app gets a short toast instead. Exceptions from building or starting an intent are
 * caught and printed. The class also offers a Gaode-to-Baidu coordinate conversion and a
 * data-directory check for a package.
 */
package nlwl.com.ui.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.igexin.push.R;

import java.io.File;
import java.net.URISyntaxException;
import java.util.List;

import listener.AlertListListener;

public class MapUtils {
    /**
     * Built on the first openMap call and reused for every later choice dialog.
     */
    public static DialogHintUtils dialogHintUtils;

    /**
     * 判断App是否安装。
     */
    @SuppressLint("NewApi")
    public static boolean checkAppInstalled(Context context, String pkgName) {
        // A null or empty package name returns false without asking the package manager. Otherwise
        // every installed package is compared by exact name.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (packageInfos != null && !packageInfos.isEmpty()) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (pkgName.equals(packName)) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * 由高德坐标系（火星坐标系）转百度坐标系
     */
    public static double[] gaoDeToBaidu(double lng, double lat) {
        double x = lng;
        double y = lat;
        // The point is treated as polar: the radius and angle are each nudged by a sine or cosine
        // of the other coordinate, scaled by the fixed constant.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        double[] gps = new double[2];
        // After converting back from polar form and adding 0.0065 and 0.006, fixed offsets are
        // subtracted from longitude and latitude before returning [lng, lat].
        gps[0] = tempLon - 0.01185;
        gps[1] = tempLat - 0.00328;
        return gps;
    }

    public static boolean isInstallPackage(String packageName) {
        // Checks only whether that package's data directory exists at the given path.
        return new File("/data/data/" + packageName).exists();
    }

    public static void openBaiduMap(String name, String lng, String lat, Context context) {
        try {
            // The intent is parsed before the install check, so a name that breaks URI parsing
            // throws. The error is printed and nothing opens.
            Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + name
                    + "&mode=driving&#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

            boolean b = checkAppInstalled(context, "com.baidu.BaiduMap");
            if (b) {
                context.startActivity(intent);
            } else {
                ToastUtils.showToastShort(context, "未安装百度地图");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void openGaoDeMap(String name, String lng, String lat, Context context) {
        try {
            boolean b = checkAppInstalled(context, "com.autonavi.minimap");
            if (b) {
                Intent intent;
                // A longitude of "0" or "0.0" switches to keyword search using only the name.
                // Otherwise, navigation goes to the given coordinates, with the app_name string
                // resource as the source.
                if (lng.equals("0") || lng.equals("0.0")) {
                    //关键字的方式
                    intent = Intent.getIntent("androidamap://keywordNavi?sourceApplication="
                            + "demoapp" + "&keyword=" + name + "&style=2");
                } else {
                    intent = Intent.getIntent("androidamap://navi?sourceApplication=" + context.getResources().getString(R.string.app_name)
                            + "&poiname=" + name
                            + "&lat=" + lat
                            + "&lon=" + lng
                            + "&dev=0");
                }

                context.startActivity(intent);
            } else {
                ToastUtils.showToastShort(context, "未安装高德地图");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openGaode(String name, String lng, String lat, Context context) {
        try {
            // Launches without checking the installed packages. Only a URISyntaxException is
            // caught here.
            Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + context.getResources().getString(R.string.app_name)
                    + "&poiname=" + name
                    + "&lat=" + lat
                    + "&lon=" + lng
                    + "&dev=0");
            context.startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Without coordinates: Gaode then navigates by the address as a keyword.
     */
    public static void openMap(String address, Context context) {
        openMap(address, "0", "0", context);
    }

    public static void openMap(final String address, final String lat, final String lon, final Context context) {
        // Item 0 opens Gaode, and any other index opens Baidu. Cancel does nothing.
        String[] strings = {"高德地图", "百度地图"};
        if (dialogHintUtils == null) {
            dialogHintUtils = new DialogHintUtils();
        }
        dialogHintUtils.showAlertList(context, "地图选择", strings, "取消", new AlertListListener() {
            @Override
            public void itemNumber(int i) {
                if (i == 0) {
                    openGaoDeMap(address, lat, lon, context);
                } else {
                    openBaiduMap(address, lat, lon, context);
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

}
