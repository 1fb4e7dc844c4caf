/*
 * ButterKnife view binding for AppraiseWaitFragment: the constructor fills the fragment's three
 * view fields from the inflated layout, and unbind sets them back to null.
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

public class AppraiseWaitFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind fails.
   */
  public AppraiseWaitFragment target;

  @UiThread
  public AppraiseWaitFragment_ViewBinding(AppraiseWaitFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.appraise_wait_rv, "field 'rv'", RecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.appraise_wait_dw_refresh_layout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.appraise_wait_loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseWaitFragment target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the fragment's null checks on its views rely on after
    // onDestroyView.
    target.rv = null;
    target.dwRefreshLayout = null;
    target.loadingLayout = null;
  }
}
