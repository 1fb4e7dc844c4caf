/*
 * Handles the two buttons of the no-call dialog for a DelayedNoCallTask. Yes opens the activity's
 * share dialog for the task's tag id; No opens the truck-friend post editor for that tag. Each
 * choice is recorded with its own tracking code.
 */
package nlwl.com.ui.activity;

import android.content.Intent;

import listener.ConfirmDialogListener;

import nlwl.com.ui.activity.truckfriendring.AddTruckFrientRingContentActivity;
import nlwl.com.ui.utils.UmengTrackUtils;

public class NoCallListener implements ConfirmDialogListener {
    public final DelayedNoCallTask task;

    public NoCallListener(DelayedNoCallTask task) {
        this.task = task;
    }

    @Override
    public void Yes() {
        // Type 1 is passed through ShareDialogListener to saveShare once a share completes.
        task.activity.showShareDialog(task.tagId, 1);
        // 埋点
        UmengTrackUtils.BlogPostSharingNoResponse(task.activity.mActivity, "1");
    }

    @Override
    public void No() {
        Intent intent = new Intent(task.activity.mActivity, AddTruckFrientRingContentActivity.class);
        // The post editor receives friend id "3", the tag id and update flag 1.
        intent.putExtra("tvTruckFriendId", "3");
        intent.putExtra("tagId", task.tagId);
        intent.putExtra("update", 1);
        task.activity.startActivity(intent);
        // 埋点
        UmengTrackUtils.BlogPostSharingNoResponse(task.activity.mActivity, "2");
    }

}
