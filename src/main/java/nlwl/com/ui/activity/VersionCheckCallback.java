/*
 * Handles the version-check reply on the splash screen. A reply with status 3 or 4 and a download
 * link holds navigation and hands the update to UpdateManager; the prompt and download outcomes
 * come back through UpdateHintCallback and UpdateCallback. Every other outcome either loads
 * ShaiXuan data through loadShaiXuanData or counts a completed request directly. Both paths end in
 * tryProceed.
 */
package nlwl.com.ui.activity;

import android.app.Activity;
import android.text.TextUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.model.NewVersionModel;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UpdateManager;

import okhttp3.Call;

public class VersionCheckCallback extends ResultCallBack<NewVersionModel> {

    /**
     * Public so the two update callbacks can reach the splash screen's flags, and the context used
     * for toasts.
     */
    public final WelcomeActivity welcomeActivity; // WelcomeActivity 的引用
    public final Activity activity;

    public VersionCheckCallback(WelcomeActivity welcomeActivity, Activity activity) {
        this.welcomeActivity = welcomeActivity;
        this.activity = activity;
    }

    @Override
    public void onResponse(NewVersionModel response, int id) {
        if (response.getCode() == 0 && response.getData() != null) {
            int status = response.getData().getStatus();
            if (status == 3 || status == 4) {
                if (!TextUtils.isEmpty(response.getData().getDownloadLink())) {
                    String url = response.getData().getDownloadLink();
                    // Holds navigation until the user skips, cancels or the download fails;
                    // tryProceed returns at once while this is true.
                    welcomeActivity.isNavigating = true;
                    welcomeActivity.updateManager = new UpdateManager(
                            welcomeActivity,
                            new UpdateCallback(this),
                            url
                    );
                    // The prompt is shown only when both version and description are non-empty.
                    // Otherwise the hold is dropped and startup continues as if there were no
                    // update.
                    if (response.getData().getVersion() != null
                            && !TextUtils.isEmpty(response.getData().getVersion())
                            && response.getData().getDescribe() != null
                            && !TextUtils.isEmpty(response.getData().getDescribe())) {
                        welcomeActivity.updateManager.checkUpdateInfoNew(
                                status,
                                response.getData().getVersion(),
                                response.getData().getDescribe(),
                                new UpdateHintCallback(this)
                        );
                    } else {
                        welcomeActivity.isNavigating = false;
                        welcomeActivity.loadShaiXuanData(activity);
                    }
                } else {
                    welcomeActivity.loadShaiXuanData(activity);
                }
            } else {
                welcomeActivity.loadShaiXuanData(activity);
            }
        } else {
            // A failed or empty reply skips the ShaiXuan load and counts straight toward the
            // single completion tryProceed needs.
            welcomeActivity.completedRequests++;
            welcomeActivity.tryProceed();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Failures are reported by type, then counted so the splash screen still moves on.
        e.printStackTrace();
        if (e instanceof SocketTimeoutException) {
            ToastUtils.showToastLong(activity, "网络连接超时");
        } else if (e instanceof ConnectException) {
            ToastUtils.showToastLong(activity, "网络连接失败");
        } else {
            ToastUtils.showToastLong(activity, e.getMessage() + "");
        }
        welcomeActivity.completedRequests++;
        welcomeActivity.tryProceed();
    }
}
