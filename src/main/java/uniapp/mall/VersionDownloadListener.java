/*
 * Reacts to the end of one mini program's package download. On success it saves the new version
 * under the app's key, then on the UI thread clears the downloading flag and either reopens the
 * app or just closes the loading dialog. On failure it shows a toast and clears the dialog and the
 * flag. start and progress do nothing.
 */
package uniapp.mall;

import androidx.fragment.app.FragmentActivity;

import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import nlwl.com.ui.App;
import nlwl.com.ui.utils.FileDownLoader;
import nlwl.com.ui.utils.NewSpUtils;
import nlwl.com.ui.utils.TimerTaskUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;

/**
 * 小程序新版本下载监听，下载完成后保存版本号并按需重启小程序
 */
public final class VersionDownloadListener implements FileDownLoader.IDownloadListener {
    public final UniMPLauncher.UniMallApp app;
    public final String version;
    public final FragmentActivity activity;
    public final boolean reopen;

    public VersionDownloadListener(UniMPLauncher.UniMallApp app, String version, FragmentActivity activity,
            boolean reopen) {
        this.app = app;
        this.version = version;
        this.activity = activity;
        this.reopen = reopen;
    }

    @Override
    public void start() {
    }

    @Override
    public void progress(int curProgress, int maxProgress) {
    }

    @Override
    public void completed() {
        // The version is saved before the work moves to the UI thread, so the next getLocalVersion
        // matches the downloaded package.
        NewSpUtils.getInstances().putString(app.getVersionKey(), version);
        FragmentActivity activity = this.activity;
        activity.runOnUiThread(() -> onDownloadCompleted(app, reopen, activity));
    }

    @Override
    public void error(Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
        ToastUtilsHelper.showLongCenter("\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25");
        // The version key is left unchanged, so the next check compares against the old version
        // and downloads again.
        activity.runOnUiThread(() -> onDownloadFailed(app));
    }

    public static final void onDownloadCompleted(UniMPLauncher.UniMallApp app, boolean reopen,
            FragmentActivity activity) {
        // Cleared first so that the reopen below, or a later checkUpdate, is not blocked.
        UniMPLauncher.removeDownloading(UniMPLauncher.INSTANCE, app);
        // reopen is true when the download began from a launch with no package. It is false for
        // the background check after a successful launch, where the new package waits for the next
        // open.
        if (reopen) {
            IUniMP uniMP = App.getInstance().currentUniMP;
            // A running app is closed and, after the timer finishes, opened again with the saved
            // configuration, so the new package is released and loaded.
            if (uniMP != null && uniMP.isRuning()) {
                UniMPLauncher.dismissLoading(UniMPLauncher.INSTANCE);
                ToastUtilsHelper.showLongCenter("\u65b0\u7248\u672c\u5347\u7ea7\u5b8c\u6210,\u5373\u5c06\u91cd\u542f!");
                uniMP.closeUniMP();
                // 关闭后延时重新打开小程序
                TimerTaskUtils.INSTANCE.start("unni", 1000L, 1000L, new TimerTaskUtils.TaskCallback() {
                    public void onFinish() {
                        UniMPLauncher launcher = UniMPLauncher.INSTANCE;
                        UniMPOpenConfiguration configuration = UniMPLauncher.getUniMPOpenConfiguration();
                        launcher.openAppWithConfig(activity, configuration, app);
                    }

                    public void onTick(long millis) {
                    }
                });
            } else {
                // Nothing is running, so the app opens at once; openAppWithConfig closes the
                // loading dialog when the package exists.
                UniMPLauncher launcher = UniMPLauncher.INSTANCE;
                UniMPOpenConfiguration configuration = UniMPLauncher.getUniMPOpenConfiguration();
                launcher.openAppWithConfig(activity, configuration, app);
            }
        } else {
            // Without reopen, only the dialog is closed.
            UniMPLauncher.dismissLoading(UniMPLauncher.INSTANCE);
        }
    }

    /**
     * Runs on the UI thread and does the same cleanup as the failure paths in
     * VersionCheckCallback.
     */
    public static final void onDownloadFailed(UniMPLauncher.UniMallApp app) {
        UniMPLauncher.dismissLoading(UniMPLauncher.INSTANCE);
        UniMPLauncher.removeDownloading(UniMPLauncher.INSTANCE, app);
    }
}
