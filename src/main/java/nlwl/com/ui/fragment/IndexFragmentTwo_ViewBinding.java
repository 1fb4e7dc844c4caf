/*
 * Binds IndexFragmentTwo's list, refresh layout and loading layout from the inflated root view,
 * and sets those fields back to null on unbind.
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

public class IndexFragmentTwo_ViewBinding implements Unbinder {
  public IndexFragmentTwo target;

  @UiThread
  public IndexFragmentTwo_ViewBinding(IndexFragmentTwo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with this id is missing or has another type, so a
    // layout mismatch fails at bind time.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragmentTwo target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.dwRefreshLayout = null;
    target.loadingLayout = null;
  }
}
