/*
 * Binds seven views of the parts home screen into fields of PairtsHomeFragment, among them a
 * custom recycler view and a refresh layout. unbind nulls them again and throws if called a second
 * time.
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

public class PairtsHomeFragment_ViewBinding implements Unbinder {
  private PairtsHomeFragment target;

  @UiThread
  public PairtsHomeFragment_ViewBinding(PairtsHomeFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", CustomeRecyclerView.class);
    // The field is named llLoading but its id is loading_layout. Renaming either one means keeping
    // this lookup in step.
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
    PairtsHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first is what makes a repeated unbind throw.
    this.target = null;

    // Each field set here goes back to null, so the fragment no longer holds views from a
    // destroyed layout.
    target.rv = null;
    target.llLoading = null;
    target.tvSj = null;
    target.llX = null;
    target.dwRefreshLayout = null;
    target.ivEwm = null;
    target.ivWallet = null;
  }
}
