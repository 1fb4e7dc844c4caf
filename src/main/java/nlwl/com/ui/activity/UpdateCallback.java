/*
 * Listener passed to UpdateManager by VersionCheckCallback. When the user cancels the install or
 * the download fails, it shows a toast and resumes the splash-screen startup.
 */
package nlwl.com.ui.activity;

import android.app.Activity;

import listener.UpdateListener;

import nlwl.com.ui.utils.ToastUtils;

public class UpdateCallback implements UpdateListener {

    public final VersionCheckCallback versionCheckCallback;

    public UpdateCallback(VersionCheckCallback outerClassReference) {
        this.versionCheckCallback = outerClassReference;
    }

    @Override
    public void onCancel() {
        ToastUtils.showToastLong(versionCheckCallback.activity, "取消安装");
        // ShaiXuan data is loaded while isNavigating is still true, so its own tryProceed call
        // holds. The explicit call after the flag is cleared is what releases navigation.
        versionCheckCallback.welcomeActivity.loadShaiXuanData(versionCheckCallback.activity);
        versionCheckCallback.welcomeActivity.isNavigating = false;
        versionCheckCallback.welcomeActivity.tryProceed();
    }

    @Override
    public void error() {
        ToastUtils.showToastLong(versionCheckCallback.activity, "下载失败");
        // Same resume order as onCancel.
        versionCheckCallback.welcomeActivity.loadShaiXuanData(versionCheckCallback.activity);
        versionCheckCallback.welcomeActivity.isNavigating = false;
        versionCheckCallback.welcomeActivity.tryProceed();
    }


}
