/*
 * Receives the outcome of the WeChat share started by ShareDialogListener and always closes the
 * share dialog. A completed share is saved through the activity's saveShare with the listener's id
 * and type, and the share click is tracked. Errors and cancellations only show a centered toast.
 */
package nlwl.com.ui.activity;

import android.app.Dialog;

import nlwl.com.ui.utils.ShareUtilsNew;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;

public class ShareResultListener implements ShareUtilsNew.ShowResult {
    public final ShareDialogListener listener;
    public final Dialog dialog;

    public ShareResultListener(ShareDialogListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onComplete() {
        dialog.dismiss();
        // The channel code "2102" matches the one written into the shared path's scene.
        listener.activity.saveShare(listener.id, "21", "2102", "1", listener.type);
        UmengTrackUtils.ShareChannelClick(listener.activity.mActivity, "2102", "1", System.currentTimeMillis() + "", SharedPreferencesUtils.getInstances(listener.activity.mActivity).getString("phone"), "好友/群");
    }

    @Override
    public void onError() {
        dialog.dismiss();
        ToastUtilsHelper.showLongCenter("分享失败");
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        ToastUtilsHelper.showLongCenter("取消分享");
    }
}
