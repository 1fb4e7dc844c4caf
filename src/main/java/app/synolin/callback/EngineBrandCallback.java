package app.synolin.callback;

import kp.EngineBrandPicker;

import nlwl.com.ui.synolin.activity.SynoLinAddStepThreeActivity;

public class EngineBrandCallback implements EngineBrandPicker {
    public final SynoLinAddStepThreeActivity activity;
    public EngineBrandCallback(SynoLinAddStepThreeActivity activity) { this.activity = activity; }

    /**
     * The id is stored as a string, so 12 becomes "12"; times and date are ignored.
     */
    @Override
    public void onEngineBrandSelected(int id, String brand, int times, String date) {
        SynoLinAddStepThreeActivity.getCarInfo(activity).setEngineBrandId(id + "");
        SynoLinAddStepThreeActivity.getCarInfo(activity).setEngineBrandName(brand);
        activity.tvEngineBrand.setText(brand);
    }
}
