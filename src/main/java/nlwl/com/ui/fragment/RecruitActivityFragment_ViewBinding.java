/*
 * Assigns RecruitActivityFragment's lv, dwRefreshLayout and llLoading from views found by id under
 * the given root, and clears them on unbind. findRequiredViewAsType looks up each id and casts the
 * view to the field's type; the quoted field name is used in its error message when the view is
 * missing or of the wrong type.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

public class RecruitActivityFragment_ViewBinding implements Unbinder {
  public RecruitActivityFragment target;

  @UiThread
  public RecruitActivityFragment_ViewBinding(RecruitActivityFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, 2131363364, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitActivityFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
