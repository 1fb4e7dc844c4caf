/*
 * ButterKnife binding for CraneHomeFragment. The constructor resolves seven views from source by
 * id and writes them into the target's fields. unbind drops the target reference and nulls the
 * same seven fields, so the fragment stops holding those views. Each of the two calls is meant to
 * happen once, constructor first.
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

public class CraneHomeFragment_ViewBinding implements Unbinder {
  private CraneHomeFragment target;

  @UiThread
  public CraneHomeFragment_ViewBinding(CraneHomeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if source lacks the id or the view has
    // another class, so the layout must contain all seven ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", CustomeRecyclerView.class);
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
    CraneHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling the fields makes any later unbind call throw instead of
    // repeating the work.
    this.target = null;

    target.recyclerView = null;
    target.llLoading = null;
    target.tvSj = null;
    target.llX = null;
    target.dwRefreshLayout = null;
    target.ivEwm = null;
    target.ivWallet = null;
  }
}
