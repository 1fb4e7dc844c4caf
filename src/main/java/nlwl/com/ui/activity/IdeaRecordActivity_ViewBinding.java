/*
 * Binds IdeaRecordActivity's four view fields from the given root view and registers the activity
 * as click listener for ib_back and ib_history. unbind clears those fields and drops the target,
 * so it may run only once.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import io.rong.sight.R;

import butterknife.internal.Utils;

public class IdeaRecordActivity_ViewBinding implements Unbinder {
  public IdeaRecordActivity target;

  @UiThread
  public IdeaRecordActivity_ViewBinding(IdeaRecordActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_RefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // Both ids must exist in the layout; the required lookup fails at bind time if either is
    // missing.
    for (int id : new int[] {R.id.ib_back, R.id.ib_history}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeaRecordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
