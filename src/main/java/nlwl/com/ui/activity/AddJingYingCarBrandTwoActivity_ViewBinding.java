/*
 * Binds an AddJingYingCarBrandTwoActivity to its inflated layout. The constructor looks up seven
 * required views under the given root, casts each to its declared type and stores it in the
 * activity's fields. It then routes clicks from three views to the activity's onClick. unbind
 * undoes the field assignments and may run only once per binding.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.SideIndexBarTwo;
import nlwl.com.ui.view.SearchView;

import butterknife.internal.Utils;

public class AddJingYingCarBrandTwoActivity_ViewBinding implements Unbinder {
    public AddJingYingCarBrandTwoActivity target;

    @UiThread
    public AddJingYingCarBrandTwoActivity_ViewBinding(AddJingYingCarBrandTwoActivity target, View source) {
        this.target = target;

        target.ibN = Utils.findRequiredViewAsType(source, R.id.ib_n, "field 'ibN'", TextView.class);
        target.ibY = Utils.findRequiredViewAsType(source, R.id.ib_y, "field 'ibY'", TextView.class);
        target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
        target.sib = Utils.findRequiredViewAsType(source, R.id.sib, "field 'sib'", SideIndexBarTwo.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.mSearchView, "field 'mSearchView'", SearchView.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
        // cl_add_title gets a click listener but no field, so the activity's onClick has to tell
        // it apart by view id.
        for (int id : new int[] {R.id.ib_n, R.id.cl_add_title, R.id.ib_y}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and then nulling this.target makes a second unbind throw
        // instead of clearing again.
        AddJingYingCarBrandTwoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the view fields are cleared here; the click listeners set in the constructor stay
        // on the views.
        target.ibN = null;
        target.ibY = null;
        target.rvOption = null;
        target.sib = null;
        target.tvNumber = null;
        target.mSearchView = null;
        target.rvSearch = null;
    }
}
