/*
 * Connects an AddRecruitImgActivity to its views. The constructor finds two text views and six
 * image views in the given root view by resource id, stores them in the activity's fields, and
 * sets the activity as the click listener for all eight. unbind clears those fields, and each
 * binding can be unbound only once.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AddRecruitImgActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity; it is set to null on unbind, which also marks the
     * binding as cleared.
     */
    public AddRecruitImgActivity target;

    @UiThread
    public AddRecruitImgActivity_ViewBinding(AddRecruitImgActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type, so binding stops at the first bad lookup.
        target.ibN = Utils.findRequiredViewAsType(source, 2131362532, "field 'ibN'", TextView.class);
        target.ibY = Utils.findRequiredViewAsType(source, 2131362533, "field 'ibY'", TextView.class);
        target.ivSfz1 = Utils.findRequiredViewAsType(source, 2131362786, "field 'ivSfz1'", ImageView.class);
        target.ivSfz2 = Utils.findRequiredViewAsType(source, 2131362787, "field 'ivSfz2'", ImageView.class);
        target.ivCar1 = Utils.findRequiredViewAsType(source, 2131362637, "field 'ivCar1'", ImageView.class);
        target.ivCar2 = Utils.findRequiredViewAsType(source, 2131362638, "field 'ivCar2'", ImageView.class);
        target.ivCar3 = Utils.findRequiredViewAsType(source, 2131362639, "field 'ivCar3'", ImageView.class);
        target.ivCar4 = Utils.findRequiredViewAsType(source, 2131362640, "field 'ivCar4'", ImageView.class);
        // These are the same eight ids as the fields above, in a different order; the activity
        // must implement View.OnClickListener to be passed here.
        for (int id : new int[] {2131362532, 2131362786, 2131362787, 2131362637, 2131362638, 2131362639, 2131362640, 2131362533}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRecruitImgActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields are cleared; the click listeners stay on the views.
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
