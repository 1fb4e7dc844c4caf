/*
 * Connects the activity's layout to its fields. The constructor looks up eight required views by
 * id, stores them in the activity's view fields and sets the activity as the click listener on the
 * same eight views. unbind clears those fields and drops its stored reference to the activity, so
 * calling it a second time throws.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class AddCarImgTwoActivity_ViewBinding implements Unbinder {
    private AddCarImgTwoActivity activity;

    @UiThread
    public AddCarImgTwoActivity_ViewBinding(AddCarImgTwoActivity target, View v) {
        this.activity = target;

        target.ibN = Utils.findRequiredViewAsType(v, R.id.ib_N, "field 'ibN'", TextView.class);
        target.ibY = Utils.findRequiredViewAsType(v, R.id.ib_Y, "field 'ibY'", TextView.class);
        target.ivSfz1 = Utils.findRequiredViewAsType(v, R.id.iv_sfz_1, "field 'ivSfz1'", ImageView.class);
        target.ivSfz2 = Utils.findRequiredViewAsType(v, R.id.iv_sfz_2, "field 'ivSfz2'", ImageView.class);
        target.ivCar1 = Utils.findRequiredViewAsType(v, R.id.iv_car1, "field 'ivCar1'", ImageView.class);
        target.ivCar2 = Utils.findRequiredViewAsType(v, R.id.iv_car2, "field 'ivCar2'", ImageView.class);
        target.ivCar3 = Utils.findRequiredViewAsType(v, R.id.iv_car3, "field 'ivCar3'", ImageView.class);
        target.ivCar4 = Utils.findRequiredViewAsType(v, R.id.iv_car4, "field 'ivCar4'", ImageView.class);
        // This list of ids must match the cases in AddCarImgTwoActivity.onClick, or a tap on that
        // view does nothing.
        for (int id : new int[] {R.id.ib_N, R.id.ib_Y, R.id.iv_car1, R.id.iv_car2, R.id.iv_car3, R.id.iv_car4, R.id.iv_sfz_1, R.id.iv_sfz_2}) {
            Utils.findRequiredView(v, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCarImgTwoActivity target = this.activity;
        // The first unbind nulls the reference, so any later call fails here instead of quietly
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.ibN = null;
        target.ibY = null;
        target.ivSfz1 = null;
        target.ivSfz2 = null;
        target.ivCar1 = null;
        target.ivCar2 = null;
        target.ivCar3 = null;
        target.ivCar4 = null;
    }
}
