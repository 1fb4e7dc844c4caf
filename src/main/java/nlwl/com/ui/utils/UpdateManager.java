/*
 * Drives an app update. A dialog asks the user, and a confirm starts download(), which streams the
 * file at url into update.apk behind a progress dialog. A finished download goes to install(),
 * which hands the file to the package installer. The listener hears of a cancel or a download
 * error, while hintListener hears only of a skip. Both dialogs are not cancelable, so the back key
 * cannot close them without a choice.
 */
package nlwl.com.ui.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import listener.UpdateHintListener;
import listener.UpdateListener;
import okhttp3.Call;

/**
 * Offers a new version, downloads the APK from the given link and starts its installation.
 * Status 4 is a forced update (no skip); cancelling the download or a failed one reports to the
 * listener.
 */
public class UpdateManager {

    /**
     * Status value that marks an update the user may not skip; any other value adds the skip
     * button.
     */
    private static final int FORCED = 4;

    private final Context context;
    private final UpdateListener listener;
    private final String url;

    public UpdateManager(Context context, UpdateListener listener, String url) {
        this.context = context;
        this.listener = listener;
        this.url = url;
    }

    /** Asks whether to update now. */
    public void checkUpdateInfo() {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("是否立即更新？")
                .setCancelable(false)
                .setPositiveButton("立即更新", (d, w) -> download())
                .setNegativeButton("取消", (d, w) -> listener.onCancel())
                .show();
    }

    /** Shows the version and what is new; a forced update has no skip button. */
    public void checkUpdateInfoNew(int status, String version, String describe, final UpdateHintListener hintListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + version)
                .setMessage(describe)
                .setCancelable(false)
                .setPositiveButton("立即更新", (d, w) -> download());
        // With status 4 only the positive button exists, and since the dialog is not cancelable,
        // the only way out is to update.
        if (status != FORCED) {
            builder.setNegativeButton("暂不更新", (d, w) -> hintListener.onSkip());
        }
        builder.show();
    }

    private void download() {
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        progress.setTitle("正在下载");
        progress.setCancelable(false);
        progress.show();
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files directory is the fallback.
        File dir = context.getExternalFilesDir(null);
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(
                (dir != null ? dir : context.getFilesDir()).getAbsolutePath(), "update.apk") {
            @Override
            public void inProgress(float p, long total, int id) {
                // p is a fraction of the whole download: 0.37 becomes 37 of the maximum 100.
                progress.setProgress((int) (p * 100));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog cannot be cancelled by the user, so each outcome must dismiss it.
                progress.dismiss();
                listener.error();
            }

            @Override
            public void onResponse(File file, int id) {
                progress.dismiss();
                install(file);
            }
        });
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "nlwl.com.ui.FileProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer; the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
