/*
 * Puts the driver sell-car screen's views into the activity's fields. The constructor looks up
 * five required views by id in the given root view and assigns them. It then sets the activity
 * itself as click listener on the add button and the back button. unbind sets the held activity
 * reference and those fields back to null.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

public class DriverSellCarActivity_ViewBinding implements Unbinder {
  private DriverSellCarActivity target;

  @UiThread
  public DriverSellCarActivity_ViewBinding(DriverSellCarActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.btnAddSellCar = Utils.findRequiredViewAsType(source, R.id.btn_add_sell_car, "field 'btnAddSellCar'", Button.class);
    // setOnClickListener receives the activity itself, so it must be a View.OnClickListener, and
    // its onClick tells these two ids apart.
    for (int id : new int[] {R.id.btn_add_sell_car, R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverSellCarActivity target = this.target;
    // Clearing the reference first makes a second unbind throw instead of quietly nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
    target.btnAddSellCar = null;
  }
}
