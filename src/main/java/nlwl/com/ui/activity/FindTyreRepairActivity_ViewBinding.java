/*
 * Binds fourteen views of a FindTyreRepairActivity layout to the activity's fields and wires five
 * of them to the activity's onClick. Each field is filled by a required lookup that throws
 * IllegalStateException if the id is not in source or the view is not of the requested class. The
 * layout must therefore contain all fourteen ids. unbind undoes this once: it clears the stored
 * activity and sets every bound field back to null.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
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
public class FindTyreRepairActivity_ViewBinding implements Unbinder {
  public FindTyreRepairActivity target;

  @UiThread
  public FindTyreRepairActivity_ViewBinding(FindTyreRepairActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvButai = Utils.findRequiredViewAsType(source, R.id.tv_butai, "field 'tvButai'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvKw = Utils.findRequiredViewAsType(source, R.id.tv_kw, "field 'tvKw'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.clJoin = Utils.findRequiredViewAsType(source, R.id.cl_join, "field 'clJoin'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    // ll_car_brand is bound as a field here and also as a click target below, so the same view is
    // looked up twice.
    target.ll_car_brand = Utils.findRequiredViewAsType(source, R.id.ll_car_brand, "field 'll_car_brand'", LinearLayout.class);
    target.llqx = Utils.findRequiredViewAsType(source, R.id.ll_qx, "field 'llqx'", LinearLayout.class);
    target.tv_car_brand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tv_car_brand'", TextView.class);
    // The activity implements View.OnClickListener, so its onClick is shared by these five views
    // and must dispatch on which one was tapped.
    for (int id : new int[] {R.id.ib_back, R.id.ll_address, R.id.ll_car_brand, R.id.ll_search, R.id.tv_butai}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTyreRepairActivity target = this.target;
    // A second call to unbind hits this check because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views; the activity sees null in them from here on.
    target.ibBack = null;
    target.tvButai = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvKw = null;
    target.llSearch = null;
    target.clJoin = null;
    target.lv = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
    target.tv_end = null;
    target.ll_car_brand = null;
    target.llqx = null;
    target.tv_car_brand = null;
  }
}
