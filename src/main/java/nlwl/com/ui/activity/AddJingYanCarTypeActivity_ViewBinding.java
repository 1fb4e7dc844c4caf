/*
 * Connects AddJingYanCarTypeActivity to its layout. The constructor finds the cancel button, save
 * button and list by id, stores them in the activity's fields and registers the activity as the
 * click listener of both buttons. unbind clears those fields.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AddJingYanCarTypeActivity_ViewBinding implements Unbinder {
    public AddJingYanCarTypeActivity target;

    @UiThread
    public AddJingYanCarTypeActivity_ViewBinding(AddJingYanCarTypeActivity target, View source) {
        this.target = target;

        target.ibN = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'ibN'", TextView.class);
        target.ibY = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'ibY'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.car_type_listView, "field 'lv'", ListView.class);
        // Both buttons send their clicks to the activity's onClick, which tells them apart by view
        // id.
        for (int id : new int[] {R.id.cancel_button, R.id.save_button}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AddJingYanCarTypeActivity target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibN = null;
        target.ibY = null;
        target.lv = null;
    }
}
