/*
 * Binds the views of a DetailsRepairActivity layout, including two tag groups and a nested
 * scroller, into the activity's fields. The constructor resolves each id under the given root view
 * and casts it to the field's type, then makes the activity the click listener for five ids.
 * unbind nulls the same fields and the target exactly once; calling it again throws.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.youth.banner.Banner;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeTagGroupView;

import butterknife.internal.Utils;
public class DetailsRepairActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; a null value is the signal that unbinding
   * already happened.
   */
  public DetailsRepairActivity target;

  /**
   * Expects to run on the UI thread with view as the inflated root. Each required lookup throws an
   * IllegalStateException naming the field when its id is absent or the widget type does not
   * match.
   */
  @UiThread
  public DetailsRepairActivity_ViewBinding(DetailsRepairActivity DetailsRepairActivity,
      View view) {
    this.target = DetailsRepairActivity;
    DetailsRepairActivity.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
    DetailsRepairActivity.ibBack = Utils.findRequiredViewAsType(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    DetailsRepairActivity.ibShare = Utils.findRequiredViewAsType(view, R.id.ib_share, "field 'ibShare'", ImageButton.class);
    DetailsRepairActivity.tvShopName = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    DetailsRepairActivity.tvDistance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    DetailsRepairActivity.tvContact = Utils.findRequiredViewAsType(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    DetailsRepairActivity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    DetailsRepairActivity.ibGps = Utils.findRequiredViewAsType(view, R.id.ib_gps, "field 'ibGps'", ImageButton.class);
    DetailsRepairActivity.tvCarType = Utils.findRequiredViewAsType(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    // tagViewType and tagViewPairtsType are both CustomeTagGroupView. The layout must hold that
    // custom view, or a subclass, under these ids, or the cast step fails.
    DetailsRepairActivity.tagViewType = Utils.findRequiredViewAsType(view, R.id.tagViewType, "field 'tagViewType'", CustomeTagGroupView.class);
    DetailsRepairActivity.tvPairtsType = Utils.findRequiredViewAsType(view, R.id.tv_pairts_type, "field 'tvPairtsType'", TextView.class);
    DetailsRepairActivity.tagViewPairtsType = Utils.findRequiredViewAsType(view, R.id.tagViewPairtsType, "field 'tagViewPairtsType'", CustomeTagGroupView.class);
    DetailsRepairActivity.tvShopDescribe = Utils.findRequiredViewAsType(view, R.id.tv_shop_describe, "field 'tvShopDescribe'", TextView.class);
    // sv is cast to NestedScrollView, unlike the plain ScrollView used by other detail bindings.
    // If the layout's sv element is changed to a plain ScrollView, this lookup throws.
    DetailsRepairActivity.sv = Utils.findRequiredViewAsType(view, R.id.sv, "field 'sv'", NestedScrollView.class);
    DetailsRepairActivity.llFeedbacl = Utils.findRequiredViewAsType(view, R.id.ll_feedbacl, "field 'llFeedbacl'", LinearLayout.class);
    DetailsRepairActivity.llIm = Utils.findRequiredViewAsType(view, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    DetailsRepairActivity.llPhone = Utils.findRequiredViewAsType(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    DetailsRepairActivity.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    DetailsRepairActivity.llLoading = Utils.findRequiredViewAsType(view, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // This screen also routes ll_phone clicks to the activity, giving five click ids. The
    // activity's onClick must handle each id, and all five must resolve or binding fails.
    for (int id : new int[] {R.id.ib_back, R.id.ib_share, R.id.ll_im, R.id.ll_phone, R.id.ll_feedbacl}) {
      Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(DetailsRepairActivity);
    }
  }

  @Override // butterknife.Unbinder
  @CallSuper
  public void unbind() {
    DetailsRepairActivity DetailsRepairActivity = this.target;
    if (DetailsRepairActivity != null) {
      // target is cleared before the fields so the null check above rejects any later call.
      this.target = null;
      DetailsRepairActivity.banner = null;
      DetailsRepairActivity.ibBack = null;
      DetailsRepairActivity.ibShare = null;
      DetailsRepairActivity.tvShopName = null;
      DetailsRepairActivity.tvDistance = null;
      DetailsRepairActivity.tvContact = null;
      DetailsRepairActivity.tvAddress = null;
      DetailsRepairActivity.ibGps = null;
      DetailsRepairActivity.tvCarType = null;
      DetailsRepairActivity.tagViewType = null;
      DetailsRepairActivity.tvPairtsType = null;
      DetailsRepairActivity.tagViewPairtsType = null;
      DetailsRepairActivity.tvShopDescribe = null;
      DetailsRepairActivity.sv = null;
      DetailsRepairActivity.llFeedbacl = null;
      DetailsRepairActivity.llIm = null;
      DetailsRepairActivity.llPhone = null;
      DetailsRepairActivity.llBottom = null;
      DetailsRepairActivity.llLoading = null;
      return;
    }
    // Signals a second unbind on the same binding object.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
