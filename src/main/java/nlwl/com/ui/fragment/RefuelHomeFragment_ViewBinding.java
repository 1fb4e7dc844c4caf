/*
 * Binds seven views of RefuelHomeFragment's layout to its fields: a CustomeRecyclerView, a
 * LoadingLayout, a WyhRefreshLayout, two ImageViews, a TextView and a LinearLayout. The
 * constructor fills the fields from the source view, and unbind() nulls them and drops the target.
 * unbind() succeeds only once.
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

public class RefuelHomeFragment_ViewBinding implements Unbinder {
  private RefuelHomeFragment target;

  @UiThread
  public RefuelHomeFragment_ViewBinding(RefuelHomeFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeRecyclerView.class);
    // llLoading is fed from R.id.loading_layout, so renaming either side must keep this pairing.
    // The quoted field name only appears in the failure message.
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
    RefuelHomeFragment target = this.target;
    // The first call nulled the target, so any repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
