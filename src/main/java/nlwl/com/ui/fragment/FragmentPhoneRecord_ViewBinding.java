/*
 * Binds the list, refresh layout and loading layout into the given FragmentPhoneRecord when
 * constructed, and nulls them again in unbind. A second unbind throws IllegalStateException.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

/**
 * 通话记录fragment的视图绑定
 */

public class FragmentPhoneRecord_ViewBinding implements Unbinder {
  public FragmentPhoneRecord target;

  @UiThread
  public FragmentPhoneRecord_ViewBinding(FragmentPhoneRecord target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and this.target is nulled before the fields are cleared, so any later
    // unbind call hits the already-cleared check.
    FragmentPhoneRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.dwRefreshLayout = null;
    target.loadingLayout = null;
  }
}
