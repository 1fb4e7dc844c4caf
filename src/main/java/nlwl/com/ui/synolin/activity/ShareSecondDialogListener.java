/*
 * Yes handler for the second share prompt, which is shown at count 2. It normally raises
 * shareCount to 3 and shares the same response again, so the next completion reaches the branch
 * that calls giveShareGoods.
 */
package nlwl.com.ui.synolin.activity;

import listener.ConfirmDialogListener;

public class ShareSecondDialogListener implements ConfirmDialogListener {

    public final ShareResultListener shareResult;

    public ShareSecondDialogListener(ShareResultListener shareResultListener) {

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
