/*
 * Binds the activity's views. It looks up each required view by id in the given root and assigns
 * it to the matching field on the activity. It also registers the activity as the click listener
 * for back, feedback, chat and share. unbind nulls those same fields and can succeed only once.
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

public class CarefulDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null marks the binding as already cleared.
   */
  private CarefulDetailsActivity target;

  @UiThread
  public CarefulDetailsActivity_ViewBinding(CarefulDetailsActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ibGps = Utils.findRequiredViewAsType(source, R.id.ib_gps, "field 'ibGps'", ImageButton.class);
    target.tvShopDescribe = Utils.findRequiredViewAsType(source, R.id.tv_shop_describe, "field 'tvShopDescribe'", TextView.class);
    target.tvKs = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'tvKs'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.llFeedbacl = Utils.findRequiredViewAsType(source, R.id.ll_feedbacl, "field 'llFeedbacl'", LinearLayout.class);
    target.llIm = Utils.findRequiredViewAsType(source, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // These four ids feed the activity's onClick switch. ll_phone and ib_gps are not listed here,
    // so bindShopData sets their listeners instead.
    for (int id : new int[] {R.id.ib_back, R.id.ll_feedbacl, R.id.ll_im, R.id.ib_share}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CarefulDetailsActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first call has already
    // nulled target.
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
    target.tvKs = null;
    target.sv = null;
    target.llFeedbacl = null;
    target.llIm = null;
    target.llPhone = null;
    target.llBottom = null;
  }
}
