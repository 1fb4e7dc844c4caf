/*
 * Fills DrawListActivity's four view fields from the given source view and makes the activity the
 * click listener for the back button, so its onClick receives those taps. unbind clears the fields
 * and the stored target. A second call to unbind throws IllegalStateException because the target
 * is already null.
 */
package nlwl.com.ui.activity.wallet;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class DrawListActivity_ViewBinding implements Unbinder {
  public DrawListActivity target;

  @UiThread
  public DrawListActivity_ViewBinding(DrawListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view found has a
    // different type.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refresh_layout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
