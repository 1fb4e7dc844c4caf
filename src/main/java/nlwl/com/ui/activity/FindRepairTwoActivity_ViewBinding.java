/*
 * Binds the views of a FindRepairTwoActivity layout to the activity's fields and releases them in
 * unbind, the same way as the other bindings. Required lookups throw IllegalStateException on a
 * missing id or wrong type, and the activity is then registered as a click listener.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import butterknife.internal.Utils;
public class FindRepairTwoActivity_ViewBinding implements Unbinder {
  public FindRepairTwoActivity target;

  @UiThread
  public FindRepairTwoActivity_ViewBinding(FindRepairTwoActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvRepair = Utils.findRequiredViewAsType(source, R.id.tv_repair, "field 'tvRepair'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refresh_layout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Only the back button and tv_repair get the activity's onClick; the list and recycler views
    // get no click listener from this binding.
    for (int id : new int[] {R.id.ib_back, R.id.tv_repair}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRepairTwoActivity target = this.target;
    // unbind may run only once; because the first call nulls target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every field the constructor filled is null, so the activity must not touch these
    // views once unbound.
    target.ibBack = null;
    target.tvRepair = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
    target.llHeight = null;
    target.rv = null;
  }
}
