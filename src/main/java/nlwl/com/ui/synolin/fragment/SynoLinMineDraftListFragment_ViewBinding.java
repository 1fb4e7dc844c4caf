/*
 * Once unbind runs, the fragment's llLoading, wrlContent and rvContent are null again, which is
 * why the fragment's loading helpers check llLoading before use.
 */
package nlwl.com.ui.synolin.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

/**
 * Binds the loading layout, refresh layout and list of normemex_car_mine_list_draft. All three ids
 * must exist with these types, or construction throws.
 */
public class SynoLinMineDraftListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind clears it first, so a repeated call
   * throws IllegalStateException.
   */
  public SynoLinMineDraftListFragment target;

  /**
   * Called on the UI thread with the inflated layout root as source.
   */
  @UiThread
  public SynoLinMineDraftListFragment_ViewBinding(SynoLinMineDraftListFragment target,
      View source) {
    this.target = target;

    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.wrlContent = Utils.findRequiredViewAsType(source, R.id.wrl_content, "field 'wrlContent'", WyhRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynoLinMineDraftListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoading = null;
    target.wrlContent = null;
    target.rvContent = null;
  }
}
