/*
 * Runnable that sleeps one second on whatever thread runs it, then shows the no-call dialog and
 * passes itself to a NoCallListener, which reads the activity and tag id.
 */
package nlwl.com.ui.activity;

import nlwl.com.ui.utils.DialogHintUtils;

public class DelayedNoCallTask implements Runnable {
    public final HomeDriverActivity activity;
    public final String tagId;

    public DelayedNoCallTask(HomeDriverActivity activity, String tagId) {
        this.activity = activity;
        this.tagId = tagId;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
            DialogHintUtils.showNoCall(activity.mActivity, new NoCallListener(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
