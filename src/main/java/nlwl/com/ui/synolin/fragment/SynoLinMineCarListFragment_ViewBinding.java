/*
 * Binds the six views SynoLinMineCarListFragment uses into its fields and nulls them again in
 * unbind: a loading layout, a refresh layout, a list, the add-car row and two text views. Every id
 * is required, so the constructor throws if the layout lacks one of them or holds it as a
 * different class.
 */
package nlwl.com.ui.synolin.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

public class SynoLinMineCarListFragment_ViewBinding implements Unbinder {
  public SynoLinMineCarListFragment target;

  @UiThread
  public SynoLinMineCarListFragment_ViewBinding(SynoLinMineCarListFragment target,
      View source) {
    this.target = target;

    // The lookups run in this order, so when several ids are missing, the loading layout is the
    // one reported.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.wrlContent = Utils.findRequiredViewAsType(source, R.id.wrl_content, "field 'wrlContent'", WyhRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.llAddCar = Utils.findRequiredViewAsType(source, R.id.ll_add_car, "field 'llAddCar'", LinearLayout.class);
    target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
    target.tvToRefreshShop = Utils.findRequiredViewAsType(source, R.id.tv_to_refresh_shop, "field 'tvToRefreshShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind sees a null target and throws IllegalStateException, so this must be called
    // exactly once.
    SynoLinMineCarListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoading = null;
    target.wrlContent = null;
    target.rvContent = null;
    target.llAddCar = null;
    target.tvRefreshTime = null;
    target.tvToRefreshShop = null;
  }
}
