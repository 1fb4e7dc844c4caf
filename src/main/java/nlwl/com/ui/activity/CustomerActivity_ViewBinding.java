/*
 * Binds CustomerActivity's fields and click handlers to views in its inflated layout, and nulls
 * them again on unbind.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import io.rong.imkit.R;

import butterknife.internal.Utils;
public class CustomerActivity_ViewBinding implements Unbinder {
  public CustomerActivity target;

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
    this.target = target;

    // Ids come from the imported R class, either by name or as numeric literals; each lookup
    // throws if the view is missing or of the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFabu = Utils.findRequiredViewAsType(source, 2131364438, "field 'tvFabu'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, 2131363364, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, 2131363354, "field 'loadingLayout'", LoadingLayout.class);
    // Both ids route to the activity's single onClick, which switches on the view id.
    for (int id : new int[] {R.id.tv_fabu, R.id.imgBack}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerActivity target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFabu = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.loadingLayout = null;
  }
}
