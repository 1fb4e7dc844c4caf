/*
 * Handles the two buttons of the export-finished dialog: confirm records a tracking click and
 * opens a ShareDialog whose choices go to a ShareChoiceListener built around this listener, and
 * cancel only records the click.
 */
package nlwl.com.ui.activity.niuDev.bookkeeping;

import nlwl.com.ui.utils.UmengTrackUtils;

import app.dialog3.MessageDialog;
import app.dialog3.ShareDialog;

public class ExportListener implements MessageDialog.MessageListener {
    public final BookkeepingActivity activity;
    public final boolean asImage;
    public final String filePath;

    public ExportListener(BookkeepingActivity activity, boolean asImage, String filePath) {
        this.activity = activity;
        this.asImage = asImage;
        this.filePath = filePath;
    }

    @Override
    public void onConfirm() {
        UmengTrackUtils.BookkeepingExportShareBtnClick(activity.hostActivity(), "分享");
        // asImage and filePath stay on this object; ShareChoiceListener reads them through its
        // exportListener field.
        new ShareDialog(activity.hostActivity(), true, asImage, new ShareChoiceListener(this)).show();
    }

    @Override
    public void onCancel() {
        UmengTrackUtils.BookkeepingExportShareBtnClick(activity.hostActivity(), "取消");
    }
}
