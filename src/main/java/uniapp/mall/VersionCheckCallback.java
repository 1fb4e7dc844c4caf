/*
 * Handles the server's version answer for one mini program and starts a package download when the
 * reported version differs from the local one. On every path except the download, it closes the
 * shared loading dialog and clears the app's downloading flag in UniMPLauncher. On the download
 * path, VersionDownloadListener does that cleanup instead.
 */
package uniapp.mall;

import androidx.fragment.app.FragmentActivity;

import app.api.ResultCallback;

import java.io.File;

import nlwl.com.ui.App;
import nlwl.com.ui.model.NewVersionModel;
import nlwl.com.ui.utils.FileDownLoader;

/**
 * 检查小程序版本，有新版本时下载
 */
public final class VersionCheckCallback implements ResultCallback<NewVersionModel> {
    public final FragmentActivity activity;
    public final UniMPLauncher.UniMallApp app;
    public final String currentVersion;
    public final boolean reopen;

    public VersionCheckCallback(FragmentActivity activity, UniMPLauncher.UniMallApp app, String currentVersion,
            boolean reopen) {
        this.activity = activity;
        this.app = app;
        this.currentVersion = currentVersion;
        this.reopen = reopen;
    }

    @Override
    public void onNext(NewVersionModel result) {
        // If the activity has closed, no download starts and only the shared state is cleared.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Only a result with code 0 and non-null data counts; anything else ends the check.
            if (result != null && result.getCode() == 0 && result.getData() != null) {
                File file = UniMPLauncher.getPackageFile(UniMPLauncher.INSTANCE, app);
                String version = result.getData().getVersion();
                // Any difference counts as an update, not only a higher number: local "1.2.0" and
                // server "1.1.0" still start a download.
                if (version != null && version.length() != 0 && !version.equals(currentVersion)) {
                    // The download goes to the app's package path, and the reopen flag is passed
                    // on to the listener.
                    FileDownLoader.getInstance()
                            .start(App.getInstance().getApplicationContext(), result.getData().getDownloadLink(),
                            file.getAbsolutePath(), new VersionDownloadListener(app, version, activity, reopen));
                } else {
                    UniMPLauncher.dismissLoading(UniMPLauncher.INSTANCE);
                    UniMPLauncher.removeDownloading(UniMPLauncher.INSTANCE, app);
                }
                return;
            }
            UniMPLauncher.dismissLoading(UniMPLauncher.INSTANCE);
            UniMPLauncher.removeDownloading(UniMPLauncher.INSTANCE, app);
            return;
        }
        UniMPLauncher.dismissLoading(UniMPLauncher.INSTANCE);
        UniMPLauncher.removeDownloading(UniMPLauncher.INSTANCE, app);
    }

    @Override
    public void onError(String message) {
        // A failed request clears the flag too, so the next checkUpdate for this app is not
        // blocked.
        UniMPLauncher.dismissLoading(UniMPLauncher.INSTANCE);
        UniMPLauncher.removeDownloading(UniMPLauncher.INSTANCE, app);
    }
}
