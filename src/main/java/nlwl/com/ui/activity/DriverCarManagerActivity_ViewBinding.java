/*
 * Wires a DriverCarManagerActivity to its inflated layout. The constructor looks up each required
 * view under the given root, stores it in the activity's fields, and makes the activity the click
 * listener for four of them. unbind later drops those field references. The constructor must run
 * before the activity touches these fields, and unbind may run only once.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

/**
 * 车辆管理
 */

public class DriverCarManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private DriverCarManagerActivity target;

  @UiThread
  public DriverCarManagerActivity_ViewBinding(DriverCarManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // a layout change fails at bind time rather than at first use.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvRedact = Utils.findRequiredViewAsType(source, R.id.tv_redact, "field 'tvRedact'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.btnAll = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'btnAll'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.btnAddCar = Utils.findRequiredViewAsType(source, R.id.btn_add_car, "field 'btnAddCar'", Button.class);
    // The activity itself receives clicks for ib_back, tv_redact, btn_all and btn_add_car.
    // btnDelete and llDelete are bound as fields only, with no listener set here.
    for (int id : new int[] {R.id.ib_back, R.id.tv_redact, R.id.btn_all, R.id.btn_add_car}) { Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target); }
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverCarManagerActivity target = this.target;
    // A second unbind reaches this check and throws instead of quietly doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on.
    target.ibBack = null;
    target.tvRedact = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
    target.btnAll = null;
    target.btnDelete = null;
    target.llDelete = null;
    target.btnAddCar = null;
  }
}
