/*
 * Binds FragmentCustomer's list, refresh layout and loading layout from the inflated root view by
 * resource id, and clears them again on unbind.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import butterknife.internal.Utils;
public class FragmentCustomer_ViewBinding implements Unbinder {
  public FragmentCustomer target;

  @UiThread
  public FragmentCustomer_ViewBinding(FragmentCustomer target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type; the quoted field
    // name is used in that error.
    target.lv = Utils.findRequiredViewAsType(source, 2131363364, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, 2131363354, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCustomer target = this.target;
    // Unbinding a second time throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.dwRefreshLayout = null;
    target.loadingLayout = null;
  }
}
