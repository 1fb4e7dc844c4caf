package app.permission2;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import nlwl.com.ui.shoppingmall.niudev.adapter.CallRecoredItemAdapter;
import nlwl.com.ui.shoppingmall.niudev.adapter.CallRecoredItemAdapter.ItemHolder.CallRecordHolder;

import app.dialog.ConfirmDialogListener;

/**
 * Confirm handler for a dialog raised from a call-record list item. Only Yes acts.
 */
public class SettingsDialogListener implements ConfirmDialogListener{

    public final CallRecordHolder adapterItem;

    public SettingsDialogListener(CallRecordHolder itemHolder) {
        this.adapterItem = itemHolder;
    }

    // Opens this app's details page in the system settings.
    @Override
    public void Yes() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Lets the settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "package:" URI selects which app's details page opens. The name comes from the
        // activity reached through the holder's adapter.
        Uri uri = Uri.parse("package:" + CallRecoredItemAdapter.getActivity(adapterItem.parent.adapter).getPackageName());
        intent.setData(uri);
        CallRecoredItemAdapter.getActivity(adapterItem.parent.adapter).startActivity(intent);
    }

    /**
     * Declining takes no action.
     */
    @Override
    public void No() {

    }
}
