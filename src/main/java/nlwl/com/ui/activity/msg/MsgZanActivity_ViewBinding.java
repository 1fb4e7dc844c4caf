/*
 * Wires MsgZanActivity's four view fields from the inflated layout and sends ibBack clicks to the
 * activity's onClick, then clears those fields on unbind. The constructor fills the fields once;
 * unbind may run only once, because it nulls target and a second call throws
 * IllegalStateException.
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

public class MsgZanActivity_ViewBinding implements Unbinder {
  public MsgZanActivity target;

  @UiThread
  public MsgZanActivity_ViewBinding(MsgZanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // ibBack is the only id routed to onClick.
    for (int id : new int[] {R.id.ibBack}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgZanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.ibBack = null;
    target.rv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
