/*
 * Generated ButterKnife binder for RepairDetailsActivity. The constructor looks up each annotated
 * view in the inflated layout, writes it into the activity's fields, and then registers the
 * activity as the click listener for five ids. unbind clears those fields and the stored target,
 * and it may run only once. The binder must be created after setContentView, as ButterKnife.bind
 * does in onCreate.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.youth.banner.Banner;

import nlwl.com.ui.R;

public class RepairDetailsActivity_ViewBinding implements Unbinder {
  private RepairDetailsActivity target;

  /**
   * Each findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
   * the view has a different type, so layout and field changes must stay in step.
   */
  @UiThread
  public RepairDetailsActivity_ViewBinding(RepairDetailsActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ibGps = Utils.findRequiredViewAsType(source, R.id.ib_gps, "field 'ibGps'", ImageButton.class);
    target.tvShopDescribe = Utils.findRequiredViewAsType(source, R.id.tv_shop_describe, "field 'tvShopDescribe'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvPairtsType = Utils.findRequiredViewAsType(source, R.id.tv_pairts_type, "field 'tvPairtsType'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.llFeedbacl = Utils.findRequiredViewAsType(source, R.id.ll_feedbacl, "field 'llFeedbacl'", LinearLayout.class);
    target.llIm = Utils.findRequiredViewAsType(source, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Routes back, share, feedback, chat and phone taps to the activity's onClick; ib_share is
    // wired here even though it has no field.
    for (int id : new int[] {R.id.ib_back, R.id.ib_share, R.id.ll_feedbacl, R.id.ll_im, R.id.ll_phone}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairDetailsActivity target = this.target;
    // A second unbind throws, because the first call nulled target. The click listeners set in the
    // constructor are not removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ibBack = null;
    target.tvShopName = null;
    target.tvDistance = null;
    target.tvContact = null;
    target.tvAddress = null;
    target.ibGps = null;
    target.tvShopDescribe = null;
    target.tvCarType = null;
    target.tvPairtsType = null;
    target.sv = null;
    target.llFeedbacl = null;
    target.llIm = null;
    target.llPhone = null;
    target.llBottom = null;
  }
}
