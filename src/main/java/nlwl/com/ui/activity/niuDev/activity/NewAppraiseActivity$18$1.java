package nlwl.com.ui.activity.niuDev.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import listener.ConfirmDialogListener;

/**
 * Confirm-dialog listener whose Yes opens this app's page in the system settings.
 */
public class NewAppraiseActivity$18$1 implements ConfirmDialogListener {
    public final NewAppraiseActivity$18 parent;
    public NewAppraiseActivity$18$1(NewAppraiseActivity$18 parent) {
        this.parent = parent;
    }
    @Override
    public void Yes() {
        Intent appDetailIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        // The settings screen opens in its own task.
        appDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The "package:" URI selects this app's details page.
        appDetailIntent.setData(Uri.parse("package:" + parent.this$0.mActivity.getPackageName()));

        parent.this$0.mActivity.startActivity(appDetailIntent);
    }

    /**
     * Declining takes no action.
     */
    @Override
    public void No() {
    }
}
