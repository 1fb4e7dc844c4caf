/*
 * Wires the activity's views and clicks for ButterKnife. The constructor assigns five required
 * views from source to the target's fields, and sets the activity as the click listener on ibN,
 * ibBack and ibY so taps reach its onClick. unbind clears those fields and drops the target; a
 * second call throws IllegalStateException.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import nlwl.com.ui.R;
import nlwl.com.ui.view.SearchView;

import butterknife.internal.Utils;

public class AddJingyingLunTaiBrandTwoActivity_ViewBinding implements Unbinder {
    public AddJingyingLunTaiBrandTwoActivity target;

    @UiThread
    public AddJingyingLunTaiBrandTwoActivity_ViewBinding(AddJingyingLunTaiBrandTwoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view is the wrong type.
        target.ibN = Utils.findRequiredViewAsType(source, R.id.ibN, "field 'ibN'", TextView.class);
        target.ibY = Utils.findRequiredViewAsType(source, R.id.ibY, "field 'ibY'", TextView.class);
        target.tvNumber=Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);

        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.mSearchView, "field 'mSearchView'", SearchView.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);

        // ibBack has no field, but it still sends its taps to the activity's onClick.
        for (int id : new int[] {R.id.ibN, R.id.ibBack, R.id.ibY}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AddJingyingLunTaiBrandTwoActivity target = this.target;
        // Guards against a second unbind after the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibN = null;
        target.ibY = null;

        target.tvNumber = null;

        target.mSearchView = null;
        target.rvSearch = null;

    }
}
