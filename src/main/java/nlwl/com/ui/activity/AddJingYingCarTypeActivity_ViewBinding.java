/*
 * Binds an AddJingYingCarTypeActivity to its layout. The constructor fills the activity's two
 * TextView fields and its ListView from the given root and sends clicks on both TextViews to the
 * activity's onClick. unbind nulls those fields and throws on a second call.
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

public class AddJingYingCarTypeActivity_ViewBinding implements Unbinder {
    public AddJingYingCarTypeActivity target;

    @UiThread
    public AddJingYingCarTypeActivity_ViewBinding(AddJingYingCarTypeActivity target, View source) {
        this.target = target;

        target.ibN = Utils.findRequiredViewAsType(source, R.id.ib_n, "field 'ibN'", TextView.class);
        target.ibY = Utils.findRequiredViewAsType(source, R.id.ib_y, "field 'ibY'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        // These are the two ids the activity's onClick handles, for closing and for saving.
        for (int id : new int[] {R.id.ib_n, R.id.ib_y}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AddJingYingCarTypeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ibN = null;
        target.ibY = null;
        target.lv = null;
    }
}
