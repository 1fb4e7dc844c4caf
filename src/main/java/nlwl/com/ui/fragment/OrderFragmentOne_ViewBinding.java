/*
 * Looks up three views inside a source view and assigns them to an OrderFragmentOne's fields, then
 * nulls those fields on unbind. Construct it with the inflated view; unbind works once per
 * binding.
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

public class OrderFragmentOne_ViewBinding implements Unbinder {
  public OrderFragmentOne target;

  @UiThread
  public OrderFragmentOne_ViewBinding(OrderFragmentOne target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.lol = Utils.findRequiredViewAsType(source, R.id.lol, "field 'lol'", LoadingOrderLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhOrderRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragmentOne target = this.target;
    // The first unbind nulls target, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment holding views that are no longer in use.
    target.lol = null;
    target.rv = null;
    target.dwRefreshLayout = null;
  }
}
