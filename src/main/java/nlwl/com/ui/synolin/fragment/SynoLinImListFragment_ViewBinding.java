/*
 * Binds SynoLinImListFragment's list, refresh layout and loading layout into its fields, and
 * clears them again. The constructor looks up rv_content, wrl_content and ll_loading in source and
 * throws if any is missing or has another class. unbind nulls the same three fields and may run
 * only once, because a second call finds target already null and throws.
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

public class SynoLinImListFragment_ViewBinding implements Unbinder {
  public SynoLinImListFragment target;

  @UiThread
  public SynoLinImListFragment_ViewBinding(SynoLinImListFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.wrlContent = Utils.findRequiredViewAsType(source, R.id.wrl_content, "field 'wrlContent'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynoLinImListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.wrlContent = null;
    target.llLoading = null;
  }
}
