/*
 * Turns the share-channel choice into a ShareUtilsNew call on the exported file. The friend choice
 * sends a titled message and picks share type 2 or 4 from asImage, while the Moments choice always
 * uses type 2; each passes the dialog on to its result callback.
 */
package nlwl.com.ui.activity.niuDev.bookkeeping;

import android.app.Dialog;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import nlwl.com.ui.utils.ShareUtilsNew;

import app.dialog3.ShareDialog;

public class ShareChoiceListener implements ShareDialog.ShareListener {
    public final ExportListener exportListener;

    public ShareChoiceListener(ExportListener exportListener) {
        this.exportListener = exportListener;
    }

    @Override
    public void onWechatShare(Dialog dialog) { // 分享到微信好友时触发
        BookkeepingActivity activity = exportListener.activity;
        // The title carries the screen's current year and month, so it follows the picker rather
        // than the moment of export.
        ShareUtilsNew.showDetailsShareNew(activity.hostActivity(), true, Wechat.NAME, "卡兄卡弟", "卡兄卡弟" + activity.year + "年" + activity.month + "月出车明细", exportListener.filePath, "", exportListener.asImage ? 2 : 4, "", new FriendShareCallback(this, dialog), ""); // 分享给好友:
    }

    @Override
    public void onWechatFriendsShare(Dialog dialog) { // 分享到朋友圈时触发
        ShareUtilsNew.showDetailsShareNew(exportListener.activity.hostActivity(), true, WechatMoments.NAME, "", "", exportListener.filePath, "", 2, "", new MomentsShareCallback(this, dialog), "");
    }
}
