/*
 * Finds the three views that AppraiseWpjFragment marks with @BindView in the inflated root and
 * assigns them to its fields; unbind clears those fields and the binder's own target.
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

public class AppraiseWpjFragment_ViewBinding implements Unbinder {
  public AppraiseWpjFragment target;

  @UiThread
  public AppraiseWpjFragment_ViewBinding(AppraiseWpjFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or has the wrong
    // type, and the quoted field name appears in that message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseWpjFragment target = this.target;
    // A second unbind finds target null and throws, so each bind allows exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null.
    target.rv = null;
    target.dwRefreshLayout = null;
    target.loadingLayout = null;
  }
}
