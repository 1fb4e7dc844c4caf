/*
 * The Application object stores itself in a static field in onCreate, and screens reach it through
 * getInstance or getAppContext, both of which return null before onCreate runs. It keeps the last
 * location fix in several forms, five badge counters and the debug network log lists, all in
 * memory only. getBaseUrl and getPublicKey read a saved setting first and fall back to the
 * constants. initLibraries starts the crash handler, asks for the app secret and starts push from
 * that request's callback, then starts the mini program SDK and the database, at most once per
 * process.
 */
package nlwl.com.ui;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.api.ResultCallback;
import app.dialog2.NetLogDialog;
import app.im.ImInitializer;
import app.push.VendorPushManager;
import io.dcloud.feature.sdk.Interface.IUniMP;
import nlwl.com.ui.db.AppDataBase;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.CrashHandler;
import nlwl.com.ui.utils.NewSpUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import uniapp.mall.UniMPLauncher;

/**
 * The Application. Holds the last location fix, the tab badge counts, the IM connection state and
 * the network log list of the debug dialog; the SDKs start only after privacy consent, through
 * {@link #initRongCloud()} and {@link #initLibraries()}.
 */
public class App extends Application {

    /** Server used when no address is saved under "ipService". */
    public static final String DEFAULT_BASE_URL = "https://api.truckapp.example/";
    /** RSA public key of the login forms: a placeholder, a saved "publicKey" setting wins. */
    public static final String RSA_PUBLIC_KEY = "YOUR_RSA_PUBLIC_KEY";

    /**
     * Set in onCreate; getBaseUrl checks it for null and then uses the default server.
     */
    private static App instance;

    /** The running mini program, set by UniMPLauncher. */
    public IUniMP currentUniMP;

    // 定位: "longitude,latitude", address, city name, coordinates and the last fix
    private String city;
    private String address;
    /**
     * Holds the city name, in spite of its name; written through setToken(String) and read through
     * getToken2.
     */
    private String token;
    private String longitude;
    private String latitude;
    private AMapLocation location;

    // 首页消息角标
    private int role;
    /**
     * Badge counters, written by the int overloads further down, whose names differ from these
     * fields.
     */
    private int status;
    private int pageSize;
    private int pageNo;
    private int count;

    /**
     * The list object is final and handed out by its getter, so callers change it in place and
     * every caller sees the same entries.
     */
    private final List<NetLogDialog.NetLogEntry> netLogList = new ArrayList<>();
    private final List<NetLogDialog.NetLogEntry> netLogRecords = new ArrayList<>();
    /**
     * A map of request lists keyed by string, also handed out for in-place changes.
     */
    private final Map<String, List<String>> requestMap = new HashMap<>();
    private NetLogDialog netLogDialog;

    /**
     * Guards initLibraries so the SDKs start at most once per process; it is never reset.
     */
    private boolean librariesStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, the static accessors return null.
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * The server base URL, ending with "/": the address saved under "ipService" (server switch
     * screen), else the default server.
     */
    public static String getBaseUrl() {
        // Without an instance there is no context for the saved settings, so the default server is
        // used.
        if (instance != null) {
            String ip = SharedPreferencesUtils.getInstances(instance).getString("ipService");
            // An empty or missing setting also falls back to the default server.
            if (!TextUtils.isEmpty(ip)) {
                return ip;
            }
        }
        return DEFAULT_BASE_URL;
    }

    public void initRongCloud() {
        // Hands the IM set-up to ImInitializer; nothing here guards it, so every call reaches
        // ImInitializer.
        ImInitializer.INSTANCE.init(this);
    }

    /** Starts the SDKs that need the user's consent; later calls do nothing. */
    public void initLibraries() {
        if (librariesStarted) {
            return;
        }
        // Set before any of the work, so a repeat call made while the steps below run also returns
        // at once.
        librariesStarted = true;
        CrashHandler.getInstance().init(this);
        // The push set-up binds its token through the signed client, so it starts once the app
        // secret that SignatureInterceptor reads has been fetched and stored.
        ApiClient.getInstance().getAppSecret(null, new ResultCallback<MsgModel>() {
            @Override
            public void onNext(MsgModel model) {
                // A null model or null data skips the save but still starts push, and so does an
                // error; in both cases push starts without a freshly stored secret.
                if (model != null && model.getData() != null) {
                    NewSpUtils.getInstances().putString("appSecret", model.getData().appSecret);
                }
                VendorPushManager.initVendorPush(App.this);
            }

            @Override
            public void onError(String message) {
                VendorPushManager.initVendorPush(App.this);
            }
        });
        // These run after the request is issued, not inside its callback, so they don't wait for
        // the secret.
        UniMPLauncher.INSTANCE.initSdk(this);
        AppDataBase.getInstance();
    }

    /** The IM connection status last reported to ImInitializer (-1 before the first). */
    public int getConnectionStatus() {
        return ImInitializer.INSTANCE.getConnectionStatus();
    }

    public String getPublicKey() {
        String key = SharedPreferencesUtils.getInstances(this).getString("publicKey");
        return TextUtils.isEmpty(key) ? RSA_PUBLIC_KEY : key;
    }

    /** The channel from the manifest's UMENG_CHANNEL meta-data. */
    public String getChannel() {
        try {
            // Reads the manifest meta-data; a missing package or key gives an empty string.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf keeps meta-data that was stored as a number, such as an integer
                // channel, readable as text.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public List<NetLogDialog.NetLogEntry> getNetLogList() {
        return netLogList;
    }

    public List<NetLogDialog.NetLogEntry> getNetLogRecords() {
        return netLogRecords;
    }

    public Map<String, List<String>> getRequestMap() {
        return requestMap;
    }

    public NetLogDialog getNetLogDialog() {
        return netLogDialog;
    }

    public void setNetLogDialog(NetLogDialog netLogDialog) {
        this.netLogDialog = netLogDialog;
    }

    /** "longitude,latitude" of the last fix. */
    public String getCity() {
        return city;
    }

    /**
     * Writes the same field that setLocationText writes.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getLocation() {
        // Returns the same city field as getCity, so both give the location text.
        return city;
    }

    /** "longitude,latitude" of the last fix, under the name app.tracking.LocationHelper uses. */
    public void setLocationText(String locationText) {
        this.city = locationText;
    }

    public void setLocation(AMapLocation location) {
        // Stores the whole AMap fix; the string fields are set separately by their own setters.
        this.location = location;
    }

    public AMapLocation getAMapLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** City name of the last fix. */
    public String getToken2() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /** Longitude of the last fix, as the screens send it (locationX). */
    public String getLocationX() {
        return longitude;
    }

    /** Latitude of the last fix (locationY). */
    public String getLocationY() {
        return latitude;
    }

    // 角标: the home screens add each count of the server to its badge through these setters
    public void setAddress(int role) {
        // This int overload writes role and leaves address untouched.
        this.role = role;
    }

    public void setToken(int status) {
        // This int overload writes status, not token.
        this.status = status;
    }

    public void setCity(int pageSize) {
        // This int overload writes pageSize, not city.
        this.pageSize = pageSize;
    }

    public void setLongitude(int pageNo) {
        // This int overload writes pageNo, not longitude.
        this.pageNo = pageNo;
    }

    public void setLatitude(int count) {
        // This int overload writes count, not latitude.
        this.count = count;
    }

    public int getRole() {
        return role;
    }

    /**
     * Writes the same field as setAddress(int).
     */
    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
