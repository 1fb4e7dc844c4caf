/*
 * On Yes in the first share prompt, raises the activity's shareCount by one and shares the same
 * response again. The next ShareResultListener.onComplete therefore sees the higher count.
 */
package nlwl.com.ui.synolin.activity;

import listener.ConfirmDialogListener;

public class ShareFirstDialogListener implements ConfirmDialogListener {

    public final ShareResultListener shareResult;

    public ShareFirstDialogListener(ShareResultListener shareResultListener) {

        shareResult = shareResultListener;
    }

    @Override
    public void Yes() {

        shareResult.activity.shareCount = shareResult.activity.shareCount + 1;
        shareResult.activity.shareNew(shareResult.reponse);
    }

    @Override
    public void No() {

    }
}
