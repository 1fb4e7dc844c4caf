/*
 * Receives the result of sharing the exported bill to a WeChat friend. Every outcome dismisses the
 * dialog it was given; cancel and error show a centred toast, and cancel also records a tracking
 * click. Only completion saves a share record through the activity and records channel events.
 */
package nlwl.com.ui.activity.niuDev.bookkeeping;

import android.app.Dialog;

import nlwl.com.ui.utils.ShareUtilsNew;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;

public class FriendShareCallback implements ShareUtilsNew.ShowResult {
    public final ShareChoiceListener shareChoiceListener;
    public final Dialog dialog;

    public FriendShareCallback(ShareChoiceListener shareChoiceListener, Dialog dialog) {
        this.shareChoiceListener = shareChoiceListener;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        ToastUtilsHelper.showLongCenter("取消分享");
        UmengTrackUtils.BookkeepingSharingChannelsClick(shareChoiceListener.exportListener.activity.hostActivity(), "取消", "导出后分享");
    }

    @Override
    public void onComplete() {
        dialog.dismiss();
        // Reaches the screen through shareChoiceListener.exportListener.activity and sends the
        // same module, scene and share numbers as MomentsShareCallback.
        shareChoiceListener.exportListener.activity.saveShareRecord("22", "2201", "2");
        UmengTrackUtils.BookkeepingSharingChannelsClick(shareChoiceListener.exportListener.activity.hostActivity(), "微信好友", "导出后分享");
        UmengTrackUtils.ShareChannelClick(shareChoiceListener.exportListener.activity.hostActivity(), "2201", "2", System.currentTimeMillis() + "", SharedPreferencesUtils.getInstances(shareChoiceListener.exportListener.activity.hostActivity()).getString("phone"), "好友/群");
    }

    @Override
    public void onError() {
        dialog.dismiss();
        ToastUtilsHelper.showLongCenter("分享失败");
    }
}
