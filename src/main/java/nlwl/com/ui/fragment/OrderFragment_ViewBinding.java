/*
 * Connects an OrderFragment to three views found in its inflated layout, and clears them again in
 * unbind. The refresh layout is looked up by the id dwRefreshLayout, while the other two order
 * bindings use dw_refresh_layout. The layout must declare that exact id.
 */
package nlwl.com.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingOrderLayout;
import com.peltatra.refreshlayout.view.WyhOrderRefreshLayout;

import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class OrderFragment_ViewBinding implements Unbinder {
  public OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is absent or the view has a
    // different type.
    target.lol = Utils.findRequiredViewAsType(source, R.id.lol, "field 'lol'", LoadingOrderLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhOrderRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means any later unbind call throws instead of clearing twice.
    this.target = null;

    target.lol = null;
    target.rv = null;
    target.dwRefreshLayout = null;
  }
}
