/*
 * Opens the uni mini program that matches the user's type, keeps its wgt package on disk and
 * updates it from the server. openAppWithConfig starts the SDK if needed, then releases an
 * existing package to the run path, opens it and begins a background version check. With no
 * package on disk it resets the stored version and downloads first. checkUpdate hands off to
 * VersionCheckCallback and VersionDownloadListener, which call back into the static helpers here.
 * Shared static sets stop the same app from being released or downloaded twice at once, and one
 * static loading dialog and open configuration are shared by all calls.
 */
package uniapp.mall;

import android.app.Application;
import android.app.Dialog;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiClient;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXModule;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.uniapp.common.UniException;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.File;
import java.util.HashSet;
import java.util.Objects;

import nlwl.com.ui.App;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.FileUtil;
import nlwl.com.ui.utils.NewSpUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UserInfoUtils;

/**
 * uni小程序接入
 */
public final class UniMPLauncher {
    /**
     * The callbacks reach instance methods through this shared instance and the static bridge
     * methods below.
     */
    public static final UniMPLauncher INSTANCE = new UniMPLauncher();

    /**
     * Each UniMallApp pairs an app id with the platform type sent to the version check and with
     * the preferences key that holds its installed version.
     */
    public static final UniMallApp defaultApp = new UniMallApp("YOUR_MALL_UNI_APP_ID", "3", "program_version");

    /**
     * 轮胎专用小程序
     */
    public static final UniMallApp tyreApp = new UniMallApp("YOUR_TYRE_UNI_APP_ID", "5", "program_version_tyre");

    /**
     * 正在下载的uni应用
     */
    public static final HashSet<String> downloadingApps = new HashSet<>();

    /**
     * 正在启动的uni应用，防止重复调用 releaseWgtToRunPath
     */
    public static final HashSet<String> launchingApps = new HashSet<>();

    /**
     * Only one loading dialog exists at a time: showLoading reuses a visible one, and
     * dismissLoading always clears this field.
     */
    public static DialogLoading loadingDialog;
    /**
     * Holds the last configuration given to openAppWithConfig; VersionDownloadListener reuses it
     * to reopen the app after an update.
     */
    public static UniMPOpenConfiguration openConfiguration;

    /**
     * User types "3" and "4" get the tyre app; any other type, null included, gets the default
     * app.
     */
    public final boolean isMerchantUser() {
        return "4".equals(UserInfoUtils.INSTANCE.getType())
                || "3".equals(UserInfoUtils.INSTANCE.getType());
    }

    /**
     * 当前登录用户使用的小程序。
     */
    public final UniMallApp currentApp() {
        return isMerchantUser() ? tyreApp : defaultApp;
    }

    /**
     * 初始化 UniMP SDK
     */
    public final void initSdk(Application app) {
        DCSDKInitConfig.Builder builder = new DCSDKInitConfig.Builder();
        builder.setCapsule(true);
        builder.setEnableBackground(false);
        // The result is dropped, so a failed start only shows up later, when openAppWithConfig
        // finds the SDK not initialized.
        DCUniMPSDK.getInstance().initialize(app, builder.build(), UniMPLauncher::onInitResult);
    }

    // 初始化结果不做处理
    public static final void onInitResult(boolean success) {
    }

    /**
     * 注册 自定义module
     * @param moduleName 名称
     */
    public final void registerWeexModule(String moduleName, Class<? extends WXModule> clazz) {
        try {
            // A registration failure is only printed as a stack trace and is not rethrown.
            WXSDKEngine.registerModule(moduleName, clazz);
        } catch (UniException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前登录用户使用的小程序。
     */
    public final void openApp(FragmentActivity context, UniMPOpenConfiguration uniMPOpenConfiguration) {
        openAppWithConfig(context, uniMPOpenConfiguration, currentApp());
    }

    public final void openAppWithConfig(FragmentActivity context, UniMPOpenConfiguration uniMPOpenConfiguration,
            UniMallApp app) {
        if (DCUniMPSDK.getInstance().isInitialize()) {
            // Every launch uses SplashViewProvider as its splash, replacing whatever the caller
            // set.
            uniMPOpenConfiguration.splashClass = SplashViewProvider.class;
            openConfiguration = uniMPOpenConfiguration;
            File file = getPackageFile(app);
            if (file.exists()) {
                // add returns false while a release for this app is still pending, so a repeated
                // open is ignored until onWgtReleased removes the id.
                if (!launchingApps.add(app.getAppId())) {
                    return;
                }
                // Closes any dialog left over from a download before the release starts.
                dismissLoading();
                UniMPReleaseConfiguration configuration = new UniMPReleaseConfiguration();
                configuration.wgtPath = file.getAbsolutePath();
                // The release runs asynchronously; its callback gets the result code and opens the
                // app.
                DCUniMPSDK.getInstance()
                        .releaseWgtToRunPath(app.getAppId(), configuration,
                        (code, data) -> onWgtReleased(app, context, uniMPOpenConfiguration, file, code, data));
            } else {
                // With no package on disk, the stored version is reset to "0.0.0", so any other
                // server version counts as new and is downloaded. reopen=true then opens the app
                // once the download finishes.
                NewSpUtils.getInstances().putString(app.getVersionKey(), "0.0.0");
                checkUpdate(context, true, true, app);
            }
        } else {
            // Shows a waiting toast and starts the SDK with the same settings as initSdk.
            // reopenAfterInit then calls this method again, and does nothing if the start failed.
            ToastUtilsHelper.showLongCenter("\u5546\u57ce\u542f\u52a8\u4e2d,\u8bf7\u7a0d\u7b49!");
            DCSDKInitConfig.Builder builder = new DCSDKInitConfig.Builder();
            builder.setCapsule(true);
            builder.setEnableBackground(false);
            DCUniMPSDK.getInstance()
                    .initialize(App.getInstance(), builder.build(),
                    success -> reopenAfterInit(context, uniMPOpenConfiguration, app, success));
        }
    }

    /**
     * 释放 wgt 后的回调：成功则打开小程序并检查更新，失败则删除本地包并重置版本
     */
    public static final void onWgtReleased(UniMallApp app, FragmentActivity context,
            UniMPOpenConfiguration uniMPOpenConfiguration, File file, int code, Object data) {
        // The id is removed before the code is checked, so both success and failure allow a later
        // launch.
        launchingApps.remove(app.getAppId());
        // Code 1 counts as a successful release; any other code is a failure.
        if (code == 1) {
            try {
                IUniMP uniMP = DCUniMPSDK.getInstance().openUniMP(context, app.getAppId(), uniMPOpenConfiguration);
                // Stored so VersionDownloadListener can close and restart the running app after an
                // update.
                App.getInstance().currentUniMP = uniMP;
                // Checks for a newer package in the background, with no loading dialog.
                // reopen=false means a new package is only used on the next launch.
                INSTANCE.checkUpdate(context, false, false, app);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A failed release deletes the package and resets the version, so the next open goes
            // through the download branch.
            FileUtil.deleteFile(file.getPath());
            NewSpUtils.getInstances().putString(app.getVersionKey(), "0.0.0");
            ToastUtilsHelper.showLongCenter("\u5c0f\u7a0b\u5e8f\u542f\u52a8\u5931\u8d25,\u8bf7\u91cd\u8bd5");
        }
    }

    // SDK 初始化回调后重新尝试打开小程序
    public static final void reopenAfterInit(FragmentActivity context, UniMPOpenConfiguration uniMPOpenConfiguration,
            UniMallApp app, boolean success) {
        if (!success) {
            return;
        }
        INSTANCE.openAppWithConfig(context, uniMPOpenConfiguration, app);
    }

    public static final UniMPOpenConfiguration getUniMPOpenConfiguration() {
        return openConfiguration;
    }

    public final File getPackageFile(UniMallApp app) {
        return new File(getProgramDir(), app.getPackageFileName());
    }

    public final File getProgramDir() {
        // Packages live in a "program" folder under FileUtil's file path, and the folder is
        // created the first time it is needed.
        File file = new File(FileUtil.getFilePath(App.getInstance()) + File.separator + "program");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public final void showLoading(FragmentActivity context) {
        // No dialog is shown for an activity that is finishing or destroyed.
        if (!context.isFinishing() && !context.isDestroyed()) {
            Dialog dialog = loadingDialog;
            // A dialog that is already visible is kept, so repeated calls still show only one.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            // Clears a stored dialog that is no longer showing before a new one is created.
            dismissLoading();
            DialogLoading loading = new DialogLoading(context);
            loading.show();
            loadingDialog = loading;
        }
    }

    public final void dismissLoading() {
        // Any exception from dismiss is swallowed and the field is cleared anyway, so this can be
        // called at any time.
        try {
            Dialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        loadingDialog = null;
    }

    public final String getLocalVersion(UniMallApp app) {
        NewSpUtils instances = NewSpUtils.getInstances();
        String localVersion = "0.0.0";
        String version = instances.getString(app.getVersionKey(), "0.0.0");
        // A missing or empty stored version both fall back to "0.0.0".
        if (!TextUtils.isEmpty(version)) {
            localVersion = version;
        }
        return localVersion;
    }

    public final void removeDownloading(UniMallApp app) {
        downloadingApps.remove(app.getAppId());
    }

    public final void checkUpdate(FragmentActivity context, boolean reopen, boolean showLoading, UniMallApp app) {
        // add fails when a check or download for this app is already running. The caller then only
        // gets the loading dialog, and the running flow clears the id when it ends.
        if (!downloadingApps.add(app.getAppId())) {
            if (showLoading) {
                showLoading(context);
            }
            return;
        }
        if (showLoading) {
            showLoading(context);
        }
        String localVersion = getLocalVersion(app);
        // The platform type tells the server which app to report on; the callback keeps the local
        // version for the comparison.
        ApiClient.getInstance().inspectVersion(context, localVersion, app.getPlatformType(),
                new VersionCheckCallback(context, app, localVersion, reopen));
    }

    // 供版本检查与下载回调调用
    public static final void dismissLoading(UniMPLauncher launcher) {
        launcher.dismissLoading();
    }

    public static final File getPackageFile(UniMPLauncher launcher, UniMallApp app) {
        return launcher.getPackageFile(app);
    }

    public static final void removeDownloading(UniMPLauncher launcher, UniMallApp app) {
        launcher.removeDownloading(app);
    }

    public static final class UniMallApp {
        public final String appId;
        public final String platformType;
        public final String versionKey;

        public UniMallApp(String appId, String platformType, String versionKey) {
            this.appId = appId;
            this.platformType = platformType;
            this.versionKey = versionKey;
        }

        public final String getAppId() {
            return appId;
        }

        public final String getPlatformType() {
            return platformType;
        }

        public final String getVersionKey() {
            return versionKey;
        }

        /**
         * For example, an appId of "abc" gives "abc.wgt" inside getProgramDir().
         */
        public final String getPackageFileName() {
            return appId + ".wgt";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UniMallApp)) {
                return false;
            }
            UniMallApp app = (UniMallApp) other;
            // All three fields must match, and Objects.equals treats two nulls as equal.
            if (!Objects.equals(appId, app.appId)) {
                return false;
            }
            if (!Objects.equals(platformType, app.platformType)) {
                return false;
            }
            if (!Objects.equals(versionKey, app.versionKey)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three fields with the usual 31 multiplier. Unlike equals, it calls
            // hashCode on each field, so a null field throws NullPointerException.
            return (appId.hashCode() * 31 + platformType.hashCode()) * 31 + versionKey.hashCode();
        }

        @Override
        public String toString() {
            return "UniMallApp(appId=" + appId + ", platformType=" + platformType + ", versionKey=" + versionKey + ")";
        }
    }
}
