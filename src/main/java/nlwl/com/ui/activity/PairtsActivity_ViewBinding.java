/*
 * Links ten view fields of PairtsActivity to views found by id under source. It also makes the
 * activity the click listener for four of those views: ib_back, tv_pairts, ll_car_brand and
 * ll_car_scope. The constructor needs a view tree that already contains every id. unbind releases
 * the target and sets the same ten fields back to null.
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

public class PairtsActivity_ViewBinding implements Unbinder {
  private PairtsActivity target;

  @UiThread
  public PairtsActivity_ViewBinding(PairtsActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of the wrong type throws with the field
    // name in the message, instead of leaving a null field.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvPairts = Utils.findRequiredViewAsType(source, R.id.tv_pairts, "field 'tvPairts'", TextView.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
    target.llCarBrand = Utils.findRequiredViewAsType(source, R.id.ll_car_brand, "field 'llCarBrand'", LinearLayout.class);
    target.tvCarScope = Utils.findRequiredViewAsType(source, R.id.tv_car_scope, "field 'tvCarScope'", TextView.class);
    target.llCarScope = Utils.findRequiredViewAsType(source, R.id.ll_car_scope, "field 'llCarScope'", LinearLayout.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagView'", TagContainerLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // All four ids share the activity's single onClick, which must tell them apart by view id.
    // Each of these views is also bound as a field above.
    for (int id : new int[] {R.id.ib_back, R.id.tv_pairts, R.id.ll_car_brand, R.id.ll_car_scope}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PairtsActivity target = this.target;
    // The target is dropped on the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, these fields no longer hold the views, and any later access in the activity
    // sees null.
    target.ibBack = null;
    target.tvPairts = null;
    target.tvCarBrand = null;
    target.llCarBrand = null;
    target.tvCarScope = null;
    target.llCarScope = null;
    target.tagView = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
  }
}
