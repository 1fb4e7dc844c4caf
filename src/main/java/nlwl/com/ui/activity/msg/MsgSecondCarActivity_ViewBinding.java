/*
 * Connects MsgSecondCarActivity's annotated fields to views in the given layout and routes the
 * back button's clicks to the activity's onClick. The constructor looks up each id as a required
 * view of the expected type. unbind nulls those fields and the stored target.
 */
package nlwl.com.ui.activity.msg;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class MsgSecondCarActivity_ViewBinding implements Unbinder {
  public MsgSecondCarActivity target;

  @UiThread
  public MsgSecondCarActivity_ViewBinding(MsgSecondCarActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dw_refreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // The activity itself becomes the click listener, so its onClick receives the view and
    // switches on the id.
    for (int id : new int[] {R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSecondCarActivity target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
