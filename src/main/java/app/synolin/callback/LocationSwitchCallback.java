/*
 * Reacts to a location-switch result: true opens the system location-source settings, and false
 * records two tracking events and then either refuses the address change or starts address
 * selection. Every access to the activity goes through static helpers that take it as an argument.
 */
package app.synolin.callback;

import android.content.Intent;
import android.provider.Settings;

import callback.LocationSwitchListener;

import nlwl.com.ui.synolin.activity.SynoLinAddStepThreeActivity;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

import app.tracking.TrackingHelper;

public class LocationSwitchCallback implements LocationSwitchListener {
    public final SynoLinAddStepThreeActivity activity;
    public LocationSwitchCallback(SynoLinAddStepThreeActivity activity) { this.activity = activity; }

    @Override
    public void onResult(boolean on) {
        if (on) {
            Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            SynoLinAddStepThreeActivity.getSettingsContext(activity).startActivity(locationIntent);
        } else {
            UmengTrackUtils.CommClickCar(SynoLinAddStepThreeActivity.getUmengContext(activity), "TruckEditorAddress");
            TrackingHelper.track(SynoLinAddStepThreeActivity.getTrackingContext(activity));
            // Only edit mode with a non-editable address stops here with a toast, and any other
            // mode falls through to selection; a null mode would throw from equals.
            if (SynoLinAddStepThreeActivity.getMode(activity).equals("edit") && !SynoLinAddStepThreeActivity.isAddressEditable(activity)) {
                ToastUtils.showToastShort(SynoLinAddStepThreeActivity.getToastContext(activity), "不能修改地址");
                return;
            }
            SynoLinAddStepThreeActivity.selectAddress(activity);
        }
    }
}
