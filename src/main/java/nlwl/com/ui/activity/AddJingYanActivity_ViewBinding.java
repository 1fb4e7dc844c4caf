/*
 * Connects AddJingYanActivity's annotated fields to the views of its inflated layout and routes
 * both button clicks to the activity's onClick. unbind reverses the field assignments.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import io.rong.imkit.R;

public class AddJingYanActivity_ViewBinding
    implements Unbinder
{
    public AddJingYanActivity target;

    /**
     * Each lookup is required, so a missing view, or one of the wrong type, stops binding with an
     * exception that names the field. Both buttons share the activity as their listener.
     */
    @UiThread
    public AddJingYanActivity_ViewBinding(AddJingYanActivity target, View source)
    {
        this.target = target;
        target.ibN = Utils.findRequiredViewAsType(source, 2131362532, "field 'ibN'", TextView.class);
        target.ibY = Utils.findRequiredViewAsType(source, 2131362533, "field 'ibY'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, 2131363364, "field 'lv'", ListView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        for (int id : new int[] {R.id.ib_n, R.id.ib_y}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Clearing target before the fields means a second unbind finds it null and throws. Each
        // binding can therefore be cleared only once.
        AddJingYanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ibN = null;
        target.ibY = null;
        target.lv = null;
        target.tvTitle = null;
    }
}
