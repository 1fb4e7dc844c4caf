/*
 * Binds views of an inflated layout into fields of a DriverCarManagerActivity and makes the
 * activity the click listener for four of them. unbind later clears the same fields. The
 * constructor runs on the UI thread with the layout root as source. Each lookup throws if its id
 * is absent or the view has the wrong type. The binding holds the activity until unbind, and a
 * second unbind throws.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

public class DriverCarManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses a null here to detect a repeat
   * call.
   */
  public DriverCarManagerActivity activity;

  @UiThread
  public DriverCarManagerActivity_ViewBinding(DriverCarManagerActivity activity, View source) {
    this.activity = activity;

    activity.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    activity.tvRedact = Utils.findRequiredViewAsType(source, 2131364833, "field 'tvRedact'", TextView.class);
    activity.lv = Utils.findRequiredViewAsType(source, 2131363364, "field 'lv'", ListView.class);
    activity.dwRefreshLayout = Utils.findRequiredViewAsType(source, 2131362274, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    activity.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
    activity.btnAll = Utils.findRequiredViewAsType(source, 2131362011, "field 'btnAll'", Button.class);
    activity.btnDelete = Utils.findRequiredViewAsType(source, 2131362025, "field 'btnDelete'", Button.class);
    activity.llDelete = Utils.findRequiredViewAsType(source, 2131363037, "field 'llDelete'", LinearLayout.class);
    activity.btnAddCar = Utils.findRequiredViewAsType(source, 2131362008, "field 'btnAddCar'", Button.class);
    // The four listed ids share the activity as their OnClickListener, so the activity must
    // implement View.OnClickListener; btnDelete and llDelete are bound but given no listener here.
    for (int id : new int[] {R.id.ib_back, R.id.tv_redact, R.id.btn_all, R.id.btn_add_car}) { Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(activity); }
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverCarManagerActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind hit the guard above instead of touching
    // the activity again.
    this.activity = null;

    activity.ibBack = null;
    activity.tvRedact = null;
    activity.lv = null;
    activity.dwRefreshLayout = null;
    activity.llLoading = null;
    activity.btnAll = null;
    activity.btnDelete = null;
    activity.llDelete = null;
    activity.btnAddCar = null;
  }
}
