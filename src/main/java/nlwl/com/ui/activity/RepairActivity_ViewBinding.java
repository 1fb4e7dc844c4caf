/*
 * Connects RepairActivity's fields to views in a source view by resource id, casting each to its
 * declared type. The types include a tag container, a ListView, a refresh layout and a loading
 * layout. Utils fails when a required view is absent. The activity becomes click listener for four
 * ids, and unbind nulls every field after releasing the target.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import co.lujun.androidtagview.TagContainerLayout;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

public class RepairActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * released.
   */
  private RepairActivity target;

  @UiThread
  public RepairActivity_ViewBinding(RepairActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvRepair = Utils.findRequiredViewAsType(source, R.id.tv_repair, "field 'tvRepair'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    target.tvPairtsType = Utils.findRequiredViewAsType(source, R.id.tv_pairts_type, "field 'tvPairtsType'", TextView.class);
    target.llPairtsType = Utils.findRequiredViewAsType(source, R.id.ll_pairts_type, "field 'llPairtsType'", LinearLayout.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagView'", TagContainerLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // tv_repair is both bound to the tvRepair field and wired here, so clicks on it reach
    // RepairActivity.onClick, as do back and the two type rows.
    for (int id : new int[] {R.id.ib_back, R.id.ll_car_type, R.id.ll_pairts_type, R.id.tv_repair}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairActivity target = this.target;
    // Clearing target first makes a second unbind throw an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvRepair = null;
    target.tvCarType = null;
    target.llCarType = null;
    target.tvPairtsType = null;
    target.llPairtsType = null;
    target.tagView = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
