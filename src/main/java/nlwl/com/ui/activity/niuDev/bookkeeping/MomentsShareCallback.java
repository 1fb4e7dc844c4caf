/*
 * Receives the result of sharing the exported bill to WeChat Moments. Every outcome dismisses the
 * dialog it was given, and cancel and error show a centred toast. Only completion saves a share
 * record through the activity and records a channel event labelled 朋友圈.
 */
package nlwl.com.ui.activity.niuDev.bookkeeping;

import android.app.Dialog;

import nlwl.com.ui.utils.ShareUtilsNew;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;

public class MomentsShareCallback implements ShareUtilsNew.ShowResult {
    public final ShareChoiceListener shareChoiceListener;
    public final Dialog dialog;


    public MomentsShareCallback(ShareChoiceListener shareChoiceListener, Dialog dialog) {
        this.shareChoiceListener = shareChoiceListener;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        ToastUtilsHelper.showLongCenter("取消分享");
    }

    @Override
    public void onComplete() {
        dialog.dismiss();
        // The record goes through the activity reached via shareChoiceListener.exportListener,
        // with the same numbers as FriendShareCallback.
        shareChoiceListener.exportListener.activity.saveShareRecord("22", "2201", "2");
        UmengTrackUtils.ShareChannelClick(shareChoiceListener.exportListener.activity.hostActivity(), "2201", "2", System.currentTimeMillis() + "", SharedPreferencesUtils.getInstances(shareChoiceListener.exportListener.activity.hostActivity()).getString("phone"), "朋友圈");
    }

    @Override
    public void onError() {
        dialog.dismiss();
        ToastUtilsHelper.showLongCenter("分享失败");
    }
}
