/*
 * Assigns the activity's four view fields from views found in the given source and makes the
 * activity the click listener of the cancel and confirm buttons; unbind clears those fields again.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.halfbit.pinnedsection.PinnedSectionListView;

import nlwl.com.R;
import nlwl.com.ui.custom.SideIndexBar;

import butterknife.internal.Utils;

public class AddJingYingCarBrandActivity_ViewBinding implements Unbinder {
    public AddJingYingCarBrandActivity target;

    @UiThread
    public AddJingYingCarBrandActivity_ViewBinding(AddJingYingCarBrandActivity target, View source) {
        this.target = target;

        target.ibN = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'ibN'", TextView.class);
        target.ibY = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'ibY'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedSectionListView.class);
        target.sib = Utils.findRequiredViewAsType(source, R.id.sib, "field 'sib'", SideIndexBar.class);
        // Both buttons share the activity's onClick, which tells them apart by view id.
        for (int id : new int[] {R.id.cancel_button, R.id.confirm_button}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AddJingYingCarBrandActivity target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibN = null;
        target.ibY = null;
        target.lv = null;
        target.sib = null;
    }
}
