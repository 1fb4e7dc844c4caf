/*
 * Picker callback that writes the chosen id and brand into the activity's draft and shows the
 * brand; times and date are ignored.
 */
package app.synolin.callback;

import kp.EngineBrandPicker;

import nlwl.com.ui.synolin.activity.SynoLinAddStepThreeActivity;

public class EngineBrandCallback implements EngineBrandPicker {
    public final SynoLinAddStepThreeActivity activity;
    public EngineBrandCallback(SynoLinAddStepThreeActivity activity) { this.activity = activity; }

    @Override
    public void onPicked(int id, String brand, int times, String date) {
        // Adding "" gives the decimal text, e.g. 12 becomes "12".
        activity.draft.setEngineBrandId(id + "");
        activity.draft.setEngineBrandName(brand);
        activity.tvEngineBrand.setText(brand);
    }
}
