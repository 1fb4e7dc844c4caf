/*
 * Generated ButterKnife binding for AppraiseWfwFragment: it looks up rv, dwRefreshLayout and
 * loadingLayout by id and later sets them back to null.
 */
package nlwl.com.ui.im.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class AppraiseWfwFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  public AppraiseWfwFragment target;

  @UiThread
  public AppraiseWfwFragment_ViewBinding(AppraiseWfwFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.appraise_wait_rv, "field 'rv'", RecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.appraise_wait_dw_refresh_layout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.appraise_wait_loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseWfwFragment target = this.target;
    // A second call throws instead of nulling fields on a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view-null checks in its network callbacks depend on these assignments.
    target.rv = null;
    target.dwRefreshLayout = null;
    target.loadingLayout = null;
  }
}
