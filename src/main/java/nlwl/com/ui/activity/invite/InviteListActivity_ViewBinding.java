/*
 * Fills the activity's four view fields by looking each one up in the source view by id and
 * expected type. It also registers the activity as click listener on one of those views. unbind
 * clears the same fields and drops the target.
 */
package nlwl.com.ui.activity.invite;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

public class InviteListActivity_ViewBinding implements Unbinder {
  public InviteListActivity target;

  @UiThread
  public InviteListActivity_ViewBinding(InviteListActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.lv = Utils.findRequiredViewAsType(source, 2131363364, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
    // Uses the same id as ibBack, so the activity's onClick receives back-button taps.
    for (int id : new int[] {2131362538}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call finds it null and throws
    // IllegalStateException.
    this.target = null;

    target.ibBack = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
