/*
 * Looks up the views of a FindRepairThreeActivity layout by resource id, stores them in the
 * activity's fields, and clears them again later. The constructor runs on the UI thread once the
 * layout exists. It fills each field through Butter Knife's required-view lookup, which throws
 * IllegalStateException if an id is absent or the view has the wrong type. It then registers the
 * activity itself as the click listener for six views. unbind is the counterpart: it drops the
 * activity reference and nulls every field it set, and it may be called only once.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import butterknife.internal.Utils;
public class FindRepairThreeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how unbind detects a
   * repeated call.
   */
  public FindRepairThreeActivity target;

  @UiThread
  public FindRepairThreeActivity_ViewBinding(FindRepairThreeActivity target, View source) {
    this.target = target;

    // Each lookup searches source, the root view, for the id; the quoted text only names the field
    // in the exception thrown when the view is missing or not of the given class.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvRepair = Utils.findRequiredViewAsType(source, R.id.tv_repair, "field 'tvRepair'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvKw = Utils.findRequiredViewAsType(source, R.id.tv_kw, "field 'tvKw'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.clJoin = Utils.findRequiredViewAsType(source, R.id.cl_join, "field 'clJoin'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.ivCarType = Utils.findRequiredViewAsType(source, R.id.iv_car_type, "field 'ivCarType'", ImageView.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    target.tvPairtsType = Utils.findRequiredViewAsType(source, R.id.tv_pairts_type, "field 'tvPairtsType'", TextView.class);
    target.ivPairtsType = Utils.findRequiredViewAsType(source, R.id.iv_pairts_type, "field 'ivPairtsType'", ImageView.class);
    target.llPairtsType = Utils.findRequiredViewAsType(source, R.id.ll_pairts_type, "field 'llPairtsType'", LinearLayout.class);
    target.llHeightSub = Utils.findRequiredViewAsType(source, R.id.ll_height_sub, "field 'llHeightSub'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv_1, "field 'lv1'", ListView.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", RelativeLayout.class);
    target.llqx = Utils.findRequiredViewAsType(source, R.id.ll_qx, "field 'llqx'", LinearLayout.class);
    // The activity is passed as the listener, so it must implement View.OnClickListener; its one
    // onClick receives taps from all six views and has to tell them apart by the clicked view.
    for (int id : new int[] {R.id.ib_back, R.id.ll_car_type, R.id.ll_pairts_type, R.id.ll_address, R.id.ll_search, R.id.tv_repair}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRepairThreeActivity target = this.target;
    // A second call finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks the binding as spent for the check above.
    this.target = null;

    // Nulling each field lets the views be released; any code reading these fields after unbind
    // sees null.
    target.ibBack = null;
    target.tvRepair = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvKw = null;
    target.llSearch = null;
    target.clJoin = null;
    target.tvCarType = null;
    target.tv_end = null;
    target.ivCarType = null;
    target.llCarType = null;
    target.tvPairtsType = null;
    target.ivPairtsType = null;
    target.llPairtsType = null;
    target.llHeightSub = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
    target.lv1 = null;
    target.llHeight = null;
    target.llqx = null;
  }
}
