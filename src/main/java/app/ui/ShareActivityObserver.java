/*
 * Receives the share-activity config after an export. On success it opens the share-activity
 * dialog with the exported image file's path. When the dialog calls back, it reports a share event
 * and records channel-click tracking. Errors are ignored.
 */
package app.ui;

import androidx.annotation.NonNull;

import app.api.ResultCallback;

import java.io.File;

import nlwl.com.ui.activity.niuDev.bookkeeping.BookkeepingActivity;
import nlwl.com.ui.model.ShareActivityModel;
import nlwl.com.ui.utils.ShareActivityUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

public class ShareActivityObserver implements ResultCallback<ShareActivityModel> {

    /**
     * Supplies the activity from which every context and report in this class is taken.
     */
    public final BookkeepingActivity.ExportFileCallback holder;
    public final File imageFile;

    public ShareActivityObserver(BookkeepingActivity.ExportFileCallback holder, File imageFile) {
        this.holder = holder;
        this.imageFile = imageFile;
    }

    @Override
    public void onError(String value) {
        //暂不处理
    }

    @Override
    public void onNext(ShareActivityModel data) {
        // Only the image path is filled in; the other slots get empty strings or null.
        ShareActivityUtils.INSTANCE.showActivity(BookkeepingActivity.getShareContext(holder.activity), data.data.activityConfig, "",
                "", imageFile.getPath(), "", null, new ShareActivityUtils.IShareActivityCallBack() {

                    @Override
                    public void callBack(@NonNull String error) {
                        // The last code is "2" here, whereas the export callbacks report "1".
                        BookkeepingActivity.reportShareEvent(holder.activity, "22", "2201", "2");
                        UmengTrackUtils.BookkeepingSharingChannelsClick(BookkeepingActivity.getChannelTrackContext(holder.activity), "微信好友", "导出后分享");
                        // The click carries the current time in milliseconds as a string, plus the
                        // saved "phone" preference.
                        UmengTrackUtils.ShareChannelClick(BookkeepingActivity.getShareTrackContext(holder.activity), "2201", "2",
                                System.currentTimeMillis() + "", SharedPreferencesUtils.getInstances(BookkeepingActivity.getPreferencesContext(holder.activity)).getString("phone"), "好友/群");
                    }
                });
    }
}
