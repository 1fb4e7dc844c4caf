/*
 * Assigns TruckFriendGroupFragment's lv, dwRefreshLayout and llLoading from a bound view and nulls
 * them again on unbind, following the same pattern as the essay fragment's binding.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class TruckFriendGroupFragment_ViewBinding implements Unbinder {
  public TruckFriendGroupFragment target;

  @UiThread
  public TruckFriendGroupFragment_ViewBinding(TruckFriendGroupFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refresh_layout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    // The llLoading field is looked up under R.id.loadingLayout, so the field name and the layout
    // id differ.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckFriendGroupFragment target = this.target;
    // Guards against a double unbind. target is cleared before the fields, so afterwards the
    // binding holds no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
