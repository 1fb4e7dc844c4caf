/*
 * Binds an AddJingYingCarScopeActivity to its layout. The constructor looks up the two TextView
 * buttons and the ListView, stores them in the activity's fields and makes both buttons call the
 * activity's onClick. unbind clears those three fields and throws if called a second time.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class AddJingYingCarScopeActivity_ViewBinding implements Unbinder {
    public AddJingYingCarScopeActivity target;

    @UiThread
    public AddJingYingCarScopeActivity_ViewBinding(AddJingYingCarScopeActivity target, View source) {
        this.target = target;

        target.ibN = Utils.findRequiredViewAsType(source, R.id.ib_n, "field 'ibN'", TextView.class);
        target.ibY = Utils.findRequiredViewAsType(source, R.id.ib_y, "field 'ibY'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        // These two ids are the same ones the activity's onClick switches on.
        for (int id : new int[] {R.id.ib_n, R.id.ib_y}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AddJingYingCarScopeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ibN = null;
        target.ibY = null;
        target.lv = null;
    }
}
