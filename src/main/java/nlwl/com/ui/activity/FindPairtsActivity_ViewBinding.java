/*
 * Looks up FindPairtsActivity's twenty-one view fields by ID in the given layout, casts each to
 * its declared widget class, and sends taps on five of those views to the activity's onClick. A
 * missing ID or a view of the wrong type makes the lookup throw, with a message that names the
 * field. unbind can run only once; it clears the activity reference first and then every field, so
 * no view stays reachable through the activity.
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
import butterknife.internal.Utils;
import co.lujun.androidtagview.TagContainerLayout;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

public class FindPairtsActivity_ViewBinding implements Unbinder {
  public FindPairtsActivity target;

  @UiThread
  public FindPairtsActivity_ViewBinding(FindPairtsActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvPairts = Utils.findRequiredViewAsType(source, R.id.tv_pairts, "field 'tvPairts'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // This layout uses the ID tvKw rather than tv_kw, so the layout file and this lookup must
    // spell it the same way.
    target.tvKw = Utils.findRequiredViewAsType(source, R.id.tvKw, "field 'tvKw'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.clJoin = Utils.findRequiredViewAsType(source, R.id.cl_join, "field 'clJoin'", LinearLayout.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
    target.ivCarBrand = Utils.findRequiredViewAsType(source, R.id.iv_car_brand, "field 'ivCarBrand'", ImageView.class);
    target.llCarBrand = Utils.findRequiredViewAsType(source, R.id.ll_car_brand, "field 'llCarBrand'", LinearLayout.class);
    target.tvCarScope = Utils.findRequiredViewAsType(source, R.id.tv_car_scope, "field 'tvCarScope'", TextView.class);
    target.ivCarScope = Utils.findRequiredViewAsType(source, R.id.iv_car_scope, "field 'ivCarScope'", ImageView.class);
    target.llCarScope = Utils.findRequiredViewAsType(source, R.id.ll_car_scope, "field 'llCarScope'", LinearLayout.class);
    target.llHeightSub = Utils.findRequiredViewAsType(source, R.id.ll_height_sub, "field 'llHeightSub'", LinearLayout.class);
    // The tag container comes from a third-party tag view library and is bound like any other
    // view; its class must match the view in the layout.
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", TagContainerLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", RelativeLayout.class);
    target.llqx = Utils.findRequiredViewAsType(source, R.id.ll_qx, "field 'llqx'", LinearLayout.class);
    // Five views share onClick: the search row, the back button, the address row, and the brand
    // and scope rows. onClick tells them apart by view ID, and the keyword text view gets no
    // listener here.
    for (int id : new int[] {R.id.ll_search, R.id.ib_back, R.id.ll_address, R.id.ll_car_brand, R.id.ll_car_scope}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPairtsActivity target = this.target;
    // A second call to unbind throws, because the target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null releases the views from the activity once the binding is
    // cleared.
    target.ibBack = null;
    target.tvPairts = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvKw = null;
    target.llSearch = null;
    target.clJoin = null;
    target.tvCarBrand = null;
    target.ivCarBrand = null;
    target.llCarBrand = null;
    target.tvCarScope = null;
    target.ivCarScope = null;
    target.llCarScope = null;
    target.llHeightSub = null;
    target.tagView = null;
    target.lv = null;
    target.tv_end = null;
    target.dwRefreshLayout = null;
    target.llLoading = null;
    target.llHeight = null;
    target.llqx = null;
  }
}
