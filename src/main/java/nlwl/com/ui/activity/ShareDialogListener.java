/*
 * Listener for HomeDriverActivity's share dialog. A WeChat share first closes jobPopupDialog, then
 * builds a mini-program path from the item id, the stored phone and type, and today's date.
 * ShareUtilsNew carries out the share and reports the result to a ShareResultListener that holds
 * this listener and the dialog. The friends-circle option only closes jobPopupDialog.
 */
package nlwl.com.ui.activity;

import android.app.Dialog;

import cn.sharesdk.wechat.friends.Wechat;

import app.dialog3.ShareDialog;

import nlwl.com.ui.utils.ShareUtilsNew;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;

public class ShareDialogListener implements ShareDialog.ShareListener {
    public final HomeDriverActivity activity;
    public final String id;
    public final int type;

    public ShareDialogListener(HomeDriverActivity activity, String id, int type) {
        this.activity = activity;
        this.id = id;
        this.type = type;
    }

    @Override
    public void onWechatShare(Dialog dialog) {
        // The share dialog of HomeDriverActivity is closed first when it is showing.
        if (activity.jobPopupDialog.isShowing()) {
            activity.jobPopupDialog.dismiss();
        }
        String phone = SharedPreferencesUtils.getInstances(activity.mActivity).getString("phone");
        // For example, id 12 gives "pages/share/share?id=12&type=501&scene=" followed by the
        // phone, "@2102@", the stored type, "@@01@", today's date with its dashes removed, and
        // "@1".
        String shareUrl = "pages/share/share?id=" + id + "&type=501&scene=" + phone + "@2102@" + SharedPreferencesUtils.getInstances(activity.mActivity).getString("type") + "@@01@" + TimeUtils.getToDay().replace("-", "") + "@1";
        // The same path is passed in both URL positions, and the result listener gets the dialog
        // so that it can close it.
        ShareUtilsNew.showDetailsShareNew(activity.mActivity, false, Wechat.NAME, "", "", "", shareUrl, 3, shareUrl, new ShareResultListener(this, dialog), "");
    }

    @Override
    public void onWechatFriendsShare(Dialog dialog) {
        // No share call is made for this channel.
        if (activity.jobPopupDialog.isShowing()) {
            activity.jobPopupDialog.dismiss();
        }
    }
}
