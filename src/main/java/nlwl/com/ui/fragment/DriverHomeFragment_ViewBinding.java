/*
 * ButterKnife binding for DriverHomeFragment. The constructor finds seven views in source by id,
 * rv among them, and assigns them to the target's fields. unbind releases the binding once: it
 * clears the target reference, then nulls the same seven fields so the fragment no longer holds
 * the views.
 */
package nlwl.com.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeRecyclerView;

public class DriverHomeFragment_ViewBinding implements Unbinder {
  private DriverHomeFragment target;

  @UiThread
  public DriverHomeFragment_ViewBinding(DriverHomeFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class fails construction with an
    // error that names the field, for example field 'rv'.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeRecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'llLoading'", LoadingLayout.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    target.llX = Utils.findRequiredViewAsType(source, R.id.ll_x, "field 'llX'", LinearLayout.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields are nulled, a repeated unbind reaches the null
    // check and throws.
    this.target = null;

    target.rv = null;
    target.llLoading = null;
    target.tvSj = null;
    target.llX = null;
    target.dwRefreshLayout = null;
    target.ivEwm = null;
    target.ivWallet = null;
  }
}
