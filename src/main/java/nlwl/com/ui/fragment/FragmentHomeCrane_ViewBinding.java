/*
 * Binds eight view fields of FragmentHomeCrane from the inflated root view by resource id and
 * clears all of them on unbind. The refresh layout and the loading layout use the same ids as the
 * matching views bound for FragmentCustomer.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.custom.CustomeRecyclerView;

import butterknife.internal.Utils;
public class FragmentHomeCrane_ViewBinding implements Unbinder {
  public FragmentHomeCrane target;

  @UiThread
  public FragmentHomeCrane_ViewBinding(FragmentHomeCrane target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has another type, so the layout must contain
    // all eight ids with the declared types.
    target.tvType = Utils.findRequiredViewAsType(source, 2131365003, "field 'tvType'", TextView.class);
    target.llEwm = Utils.findRequiredViewAsType(source, 2131363062, "field 'llEwm'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, 2131363175, "field 'llPhone'", LinearLayout.class);
    target.llD = Utils.findRequiredViewAsType(source, 2131363032, "field 'llD'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, 2131363904, "field 'rv'", CustomeRecyclerView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.ivCard = Utils.findRequiredViewAsType(source, 2131362645, "field 'ivCard'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, 2131363354, "field 'llLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomeCrane target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.llEwm = null;
    target.llPhone = null;
    target.llD = null;
    target.rv = null;
    target.dwRefreshLayout = null;
    target.ivCard = null;
    target.llLoading = null;
  }
}
