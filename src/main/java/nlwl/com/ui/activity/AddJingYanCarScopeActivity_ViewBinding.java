/*
 * Connects AddJingYanCarScopeActivity's three annotated views to its layout, registers the
 * activity as the click listener of both buttons, and lets unbind clear those fields.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class AddJingYanCarScopeActivity_ViewBinding
    implements Unbinder
{
    public AddJingYanCarScopeActivity target;

    /**
     * Each lookup is required, so a missing or wrongly typed view throws during binding with a
     * message naming the field.
     */
    @UiThread
    public AddJingYanCarScopeActivity_ViewBinding(AddJingYanCarScopeActivity target, View source)
    {
        this.target = target;
        target.ibN = Utils.findRequiredViewAsType(source, 2131362532, "field 'ibN'", TextView.class);
        target.ibY = Utils.findRequiredViewAsType(source, 2131362533, "field 'ibY'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, 2131363364, "field 'lv'", ListView.class);
        for (int id : new int[] {2131362532, 2131362533}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // twice.
        AddJingYanCarScopeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ibN = null;
        target.ibY = null;
        target.lv = null;
    }
}
