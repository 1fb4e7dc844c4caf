/*
 * Attaches the fragment's three view fields to the views in the source tree and clears them again.
 * The constructor finds each id with findRequiredViewAsType, which fails when a view is missing or
 * has the wrong type. unbind sets the fields back to null.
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

public class IndexMyFragmentTwo_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so calling unbind a second time throws IllegalStateException.
   */
  public IndexMyFragmentTwo target;

  @UiThread
  public IndexMyFragmentTwo_ViewBinding(IndexMyFragmentTwo target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refresh_layout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexMyFragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.dwRefreshLayout = null;
    target.loadingLayout = null;
  }
}
