/*
 * Registers the device with the manufacturer push client picked from a lowercase
 * manufacturer-plus-brand string, keeps the resulting token in a private preferences file, and
 * binds it on the app server to the signed-in user. initVendorPush runs one vendor initializer,
 * and each initializer's success path ends in saveToken, which stores token and type, submits them
 * through PushTokenReporter, re-applies the alias and calls bindPushToken. bindPushToken and
 * unbindPushToken share signLock, firstSync, lastSign and unbindCount to skip repeated binds and
 * to drop bind results that arrive after an unbind. onUserLogin, clearUser and setPushEnabled are
 * the entry points that drive these paths.
 */
package app.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.api.ApiClient;
import app.api.ResultCallback;

import app.im.PushTokenReporter;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.rong.push.PushType;

import java.util.List;

import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DeviceIdUtil;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.UserInfoUtils;

public final class VendorPushManager {
    /**
     * Set before any vendor client is started, so later initVendorPush calls return early even if
     * that registration fails; nothing in this class resets it, so re-enabling after init goes
     * through turnOnPush2 rather than a fresh init.
     */
    public static volatile boolean pushInitialized;

    private static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";
    private static final String HUAWEI_CATEGORY = "HCM";

    /**
     * Guards run in this order: null context, non-main process, push disabled by the user, already
     * initialized; only the first caller that passes all four starts a vendor client.
     */
    public static void initVendorPush(Context context) {
        if (context == null) {
            return;
        }
        if (!isMainProcess(context)) {
            return;
        }
        if (!isPushEnabled(context)) {
            return;
        }
        if (pushInitialized) {
            return;
        }
        pushInitialized = true;
        Context appContext = context.getApplicationContext();
        String brand = getDeviceBrand();
        String message = "init vendor push, brand=" + brand;
        // "honor" is tested before "huawei", so a combined string such as "huawei honor" goes to
        // the Honor client. A brand that matches no branch starts no client but still sets
        // pushInitialized and falls through to bindPushToken.
        if (brand.contains("honor")) {
            initHonorPush(appContext);
        } else if (brand.contains("huawei")) {
            initHuaweiPush(appContext);
        } else if (brand.contains("xiaomi") || brand.contains("redmi") || brand.contains("blackshark")) {
            initXiaomiPush(appContext);
        } else if (brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus") || brand.contains("oplus")) {
            initOppoPush(appContext);
        } else if (brand.contains("vivo") || brand.contains("iqoo")) {
            initVivoPush(appContext);
        }
        // Runs even before any new token arrives, so a token and type saved on an earlier run are
        // bound now; it returns early when no user or token is stored.
        bindPushToken(appContext);
    }

    /**
     * The client is initialized before the support check, and an unsupported device returns
     * without requesting a token; only onSuccess leads to saveToken.
     */
    public static void initHonorPush(final Context context) {
        HonorPushClient.getInstance().init(context, true);
        if (!HonorPushClient.getInstance().checkSupportHonorPush(context)) {
            return;
        }
        //荣耀推送
        HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
            @Override
            public void onSuccess(String token) {
                saveToken(context, PushType.HONOR, token);
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                String message = "honor getPushToken failed code=" + errorCode + " msg=" + errorString;
            }
        });
    }

    /**
     * Resumes delivery on whichever vendor client matches the brand; every Throwable is swallowed,
     * so a missing SDK or unsupported device leaves things silently unchanged.
     */
    public static void turnOnPush2(Context context) {
        String brand = getDeviceBrand();
        try {
            if (brand.contains("huawei")) {
                HmsMessaging.getInstance(context).turnOnPush();
            } else if (brand.contains("honor")) {
                HonorPushClient.getInstance().turnOnNotificationCenter(new HonorPushCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }

                    @Override
                    public void onFailure(int errorCode, String s) {
                        String message = "honor turnOn failed " + errorCode + " " + s;
                    }
                });

            } else if (brand.contains("xiaomi") || brand.contains("redmi") || brand.contains("blackshark")) {
                MiPushClient.enablePush(context);
            } else if (brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus") || brand.contains("oplus")) {
                HeytapPushManager.resumePush();
            } else if (brand.contains("vivo") || brand.contains("iqoo")) {
                PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        String message = "vivo turnOn state=" + state;
                    }
                });
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Counterpart of turnOnPush2, pausing or disabling delivery per brand, with failures likewise
     * swallowed.
     */
    public static void turnOffPush2(Context context) {
        String brand = getDeviceBrand();
        try {
            if (brand.contains("huawei")) {
                HmsMessaging.getInstance(context).turnOffPush();
            } else if (brand.contains("honor")) {
                HonorPushClient.getInstance().turnOffNotificationCenter(new HonorPushCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }

                    @Override
                    public void onFailure(int errorCode, String s) {
                        String message = "honor turnOff failed " + errorCode + " " + s;
                    }
                });

            } else if (brand.contains("xiaomi") || brand.contains("redmi") || brand.contains("blackshark")) {
                MiPushClient.disablePush(context);
            } else if (brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus") || brand.contains("oplus")) {
                HeytapPushManager.pausePush();
            } else if (brand.contains("vivo") || brand.contains("iqoo")) {
                PushClient.getInstance(context).turnOffPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        String message = "vivo turnOff state=" + state;
                    }
                });
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The token request runs on its own named thread, off the caller's thread; any Throwable ends
     * the thread without a token, and an empty token is later ignored by saveToken.
     */
    public static void initHuaweiPush(final Context context) {
        HmsMessaging.getInstance(context).setAutoInitEnabled(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String token = HmsInstanceId.getInstance(context).getToken(HUAWEI_APP_ID, HUAWEI_CATEGORY);
                    saveToken(context, PushType.HUAWEI, token);
                } catch (Throwable e) {
                }
            }
        }, "huawei-push-token").start();
    }

    /**
     * Only starts registration; saveToken is not called from this method.
     */
    public static void initXiaomiPush(Context context) {
        MiPushClient.registerPush(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
    }

    public static void initOppoPush(final Context context) {
        HeytapPushManager.init(context, true);
        if (!HeytapPushManager.isSupportPush(context)) {
            return;
        }
        // A responseCode of 0 is treated as success and the registerID becomes the stored token;
        // any other code stores nothing.
        HeytapPushManager.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String registerID, String packageName, String appKey) {
                if (responseCode == 0) {
                    saveToken(context, PushType.OPPO, registerID);
                } else {
                    String message = "oppo register failed code=" + responseCode + " id=" + registerID;
                }
            }

            @Override
            public void onUnRegister(int responseCode, String packageName, String appKey) {
            }

            @Override
            public void onGetPushStatus(int responseCode, int status) {
            }

            @Override
            public void onGetNotificationStatus(int responseCode, int status) {
            }

            @Override
            public void onSetPushTime(int responseCode, String pushTime) {
            }

            @Override
            public void onError(int responseCode, String errMsg, String packageName, String appKey) {
                String message = "oppo push error code=" + responseCode + " msg=" + errMsg;
            }
        });
    }

    public static void initVivoPush(final Context context) {
        try {
            // The privacy agreement is passed in the config before turnOnPush, and a regId is
            // requested only inside the turnOnPush callback, when state is 0.
            PushClient.getInstance(context).initialize(new PushConfig.Builder().agreePrivacyStatement(true).build());
            PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    if (state != 0) {
                        String message = "vivo turnOnPush state=" + state;
                        return;
                    }
                    PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                        @Override
                        public void onSuccess(String regId) {
                            saveToken(context, PushType.VIVO, regId);
                        }

                        @Override
                        public void onFail(Integer errorCode) {
                            String message = "vivo getRegId failed " + errorCode;
                        }
                    });
                }
            });
        } catch (Throwable e) {
        }
    }

    /**
     * Null or empty input returns early, so a failed fetch never overwrites a stored token. Token
     * and type replace any previous pair, so only the most recent vendor token is kept.
     */
    public static void saveToken(Context context, PushType pushType, String token) {
        if (context == null || pushType == null || TextUtils.isEmpty(token)) {
            return;
        }
        Context appContext = context.getApplicationContext();
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // the bindPushToken call below already reads this token and type.
        getPushPrefs(appContext)
                .edit()
                .putString("token", token)
                .putString("type", pushType.toString())
                .apply();
        String message = "vendor token type=" + pushType;
        PushTokenReporter.submitToken(appContext, pushType, token);
        // The userId stored by onUserLogin; when a token arrives after login, the alias is bound
        // here instead.
        String userId = getPushPrefs(appContext).getString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
            bindAlias2(appContext, userId);
        }
        bindPushToken(appContext);
    }

    /**
     * Reads the user id from the app's shared preferences and replaces dashes, e.g. "ab-12"
     * becomes "ab_12". It stores that id in the push preferences for saveToken and clearUser,
     * starts push if needed (initVendorPush still applies its own guards), then binds the alias
     * and token.
     */
    public static void onUserLogin(Context context) {
        if (context == null) {
            return;
        }
        String userId = normalizeUserId(SharedPreferencesUtils.getInstances(context).getString("userId"));
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Context appContext = context.getApplicationContext();
        getPushPrefs(appContext).edit().putString("userId", userId).apply();

        if (!pushInitialized) {
            initVendorPush(appContext);
        }

        bindAlias2(appContext, userId);
        bindPushToken(appContext);
    }

    public static void clearUser(Context context) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        // Runs first, so unbindCount is bumped and boundSign cleared while UserInfoUtils still
        // yields the user being removed.
        unbindPushToken(appContext);

        // Falls back to the app preferences when onUserLogin never stored an id, so the alias can
        // still be removed.
        String userId = getPushPrefs(appContext).getString("userId", "");
        if (TextUtils.isEmpty(userId)) {
            userId = normalizeUserId(SharedPreferencesUtils.getInstances(context).getString("userId"));
        }
        getPushPrefs(appContext).edit().remove("userId").apply();

        if (TextUtils.isEmpty(userId)) {
            return;
        }

        unbindAlias(appContext, userId);
    }

    private static final String KEY_ENABLED = "enabled";

    /**
     * Defaults to true when the user has never set the flag.
     */
    public static boolean isPushEnabled(Context context) {
        return getPushPrefs(context).getBoolean(KEY_ENABLED, true);
    }

    /**
     * The flag is saved from any process, but vendor clients are touched only from the main
     * process. Disabling before init only stores false, which initVendorPush checks later;
     * enabling before init runs the full init.
     */
    public static void setPushEnabled(Context context, boolean enabled) {
        getPushPrefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply();
        if (!isMainProcess(context)) {
            return;
        }
        if (enabled) {
            if (!pushInitialized) {
                initVendorPush(context);
            } else {
                turnOnPush2(context.getApplicationContext());
            }
        } else {
            if (pushInitialized) {
                turnOffPush2(context.getApplicationContext());
            }
        }
    }

    /**
     * Only the xiaomi/redmi/blackshark, vivo/iqoo and honor substrings are handled; other brands
     * get no alias. Errors are swallowed.
     */
    public static void bindAlias2(Context context, String userId) {
        String brand = getDeviceBrand();
        try {
            if (brand.contains("xiaomi") || brand.contains("redmi") || brand.contains("blackshark")) {
                MiPushClient.setAlias(context, userId, null);
            } else if (brand.contains("vivo") || brand.contains("iqoo")) {
                PushClient.getInstance(context).bindAlias(userId, new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        String message = "vivo bindAlias state=" + state;
                    }
                });
            } else if (brand.contains("honor")) {
                HonorPushClient.getInstance().addProfileId(userId, new HonorPushCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer userStatus) {
                    }

                    @Override
                    public void onFailure(int errorCode, String errorString) {
                        String message = "honor addProfileId failed code=" + errorCode + " msg=" + errorString;
                    }
                });
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Removes the alias with the same brand matching as bindAlias2.
     */
    public static void unbindAlias(Context context, String userId) {
        String brand = getDeviceBrand();
        try {
            if (brand.contains("xiaomi") || brand.contains("redmi") || brand.contains("blackshark")) {
                MiPushClient.unsetAlias(context, userId, null);
            } else if (brand.contains("vivo") || brand.contains("iqoo")) {
                PushClient.getInstance(context).unBindAlias(userId, new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        String message = "vivo unBindAlias state=" + state;
                    }
                });
            } else if (brand.contains("honor")) {
                HonorPushClient.getInstance().deleteProfileId(userId, new HonorPushCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer userStatus) {
                    }

                    @Override
                    public void onFailure(int errorCode, String errorString) {
                        String message = "honor deleteProfileId failed code=" + errorCode + " msg=" + errorString;
                    }
                });
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Guards firstSync and lastSign across bindPushToken calls and its response callbacks.
     */
    public static final Object signLock = new Object();
    /**
     * True until the first bindPushToken call in the process passes its user and token checks, so
     * that call reaches the server even when boundSign already matches.
     */
    public static boolean firstSync = true;
    /**
     * Sign of the bind request currently in flight; cleared when its response arrives.
     */
    public static String lastSign = "";
    /**
     * Incremented by each unbindPushToken call; bind responses compare it with a snapshot to
     * detect an unbind that happened while they were in flight.
     */
    public static volatile int unbindCount = 0;

    /**
     * The user comes from UserInfoUtils, not from the push preferences. The sign joins user,
     * stored type and token, e.g. "u1|HUAWEI|abc". A request is skipped when that sign matches
     * boundSign, the last confirmed bind, or lastSign, the one in flight.
     */
    public static void bindPushToken(Context context) {
        String userId = UserInfoUtils.INSTANCE.getKey();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String token = getPushPrefs(context).getString("token", "");
        String type = getPushPrefs(context).getString("type", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        final String sign = userId + "|" + type + "|" + token;

        // Skip a request for a user/type/token combination already bound or in flight, except on the first sync
        synchronized (signLock) {
            if (firstSync) {
                firstSync = false;
            } else {
                if (sign.equals(getPushPrefs(context).getString("boundSign", ""))
                        || sign.equals(lastSign)) {
                    return;
                }
            }
            lastSign = sign;
        }
        // Snapshot taken after the dedupe check and before the request, so any unbind after this
        // point invalidates the response.
        final int expectUnbind = unbindCount;
        String deviceId = DeviceIdUtil.getDeviceId(context);
        // The stored type string is turned into a short code by toBrandCode, and a null device id
        // is sent as "".
        ApiClient.getInstance().bindPushToken(userId, toBrandCode(type), token,
                deviceId == null ? "" : deviceId, new ResultCallback<MsgModel>() {
                    @Override
                    public void onError(String errorMsg) {
                        synchronized (signLock) {
                            // Cleared only while it still holds this request's sign, so a newer
                            // in-flight request stays deduplicated; clearing it lets the same sign
                            // be retried later.
                            if (sign.equals(lastSign)) lastSign = "";
                        }
                        String message = "bind push token failed " + errorMsg;
                    }

                    @Override
                    public void onNext(MsgModel model) {
                        synchronized (signLock) {
                            if (sign.equals(lastSign)) lastSign = "";
                        }
                        // If an unbind happened or the user changed since the request, boundSign
                        // is not recorded, so the next bindPushToken resends the bind.
                        if (expectUnbind != unbindCount
                                || !userId.equals(UserInfoUtils.INSTANCE.getKey())) {
                            return;
                        }
                        // Persisted so that binds after a restart, other than the first call in
                        // the process, skip an unchanged user, type and token.
                        getPushPrefs(context).edit().putString("boundSign", sign).apply();
                    }
                });
    }

    public static void unbindPushToken(Context context) {
        String userId = UserInfoUtils.INSTANCE.getKey();
        // Counter and boundSign are reset before the user check, so pending bind responses are
        // discarded and the next bind is sent even when no user key is present.
        unbindCount++;
        getPushPrefs(context).edit().remove("boundSign").apply();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // The unbind is sent as a bind with empty brand code, token and device id.
        ApiClient.getInstance().bindPushToken(userId, "", "", "", new ResultCallback<MsgModel>() {
            @Override
            public void onError(String errorMsg) {
                String message = "unbind push token failed " + errorMsg;
            }

            @Override
            public void onNext(MsgModel model) {
            }
        });
    }

    /**
     * Null or empty gives "", and every dash becomes an underscore.
     */
    public static String normalizeUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return "";
        }
        return userId.replace("-", "_");
    }

    /**
     * Full names are matched by substring and short codes exactly, after uppercasing; HONOR is
     * checked before HUAWEI so a value holding both gives "HO". For example "xiaomi" and "MI" both
     * give "XM", while an unmatched value is returned with its original case.
     */
    public static String toBrandCode(String brand) {
        if (TextUtils.isEmpty(brand)) {
            return "";
        }
        String upper = brand.toUpperCase();
        if (upper.contains("HONOR") || "HO".equals(upper)) {
            return "HO";
        }
        if (upper.contains("HUAWEI") || "HW".equals(upper)) {
            return "HW";
        }
        if (upper.contains("XIAOMI") || "MI".equals(upper) || "XM".equals(upper)) {
            return "XM";
        }
        if (upper.contains("OPPO") || "OP".equals(upper)) {
            return "OP";
        }
        if (upper.contains("VIVO") || "VV".equals(upper)) {
            return "VV";
        }
        return brand;
    }

    /**
     * Joins manufacturer and brand with a space and lowercases them, e.g. "HUAWEI" and "HONOR"
     * give "huawei honor"; a null field becomes "", so callers can use contains() without null
     * checks.
     */
    public static String getDeviceBrand() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String brand = Build.BRAND == null ? "" : Build.BRAND;
        return (manufacturer + " " + brand).toLowerCase();
    }

    public static SharedPreferences getPushPrefs(Context context) {
        // Always goes through the application context, so every caller reads and writes the same
        // preferences file.
        return context.getApplicationContext()
                .getSharedPreferences("nlwl.com.ui.vendor_push", Context.MODE_PRIVATE);
    }

    /**
     * Sets the launcher badge to 0 by calling the badge provider at this URI for the package's
     * launcher activity; a launcher without that provider throws, and the error is ignored.
     */
    public static void clearBadge(Context context) {
        if (context == null) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package", context.getPackageName());
            bundle.putString("class", "nlwl.com.ui.activity.WelcomeActivity");
            bundle.putInt("badgenumber", 0);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, bundle);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Compares the name of the process that owns the current pid with the package name. When the
     * manager, the process list or a matching pid is missing, it returns true, so push setup is
     * not skipped for lack of information.
     */
    public static boolean isMainProcess(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.CUPCAKE) {
            return true;
        }
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return context.getPackageName().equals(process.processName);
            }
        }
        return true;
    }
}
