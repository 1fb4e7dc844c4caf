/*
 * ButterKnife binding for FragmentDescribeSelect: the constructor finds the view with id rv in the
 * inflated root and stores it in the fragment's rv, and the lookup fails if the view is missing or
 * of another type. unbind clears the field and may run only once.
 */
package nlwl.com.ui.activity.shopmsgguide.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class FragmentDescribeSelect_ViewBinding implements Unbinder {
  public FragmentDescribeSelect target;

  @UiThread
  public FragmentDescribeSelect_ViewBinding(FragmentDescribeSelect target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDescribeSelect target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
