/*
 * Binds the views of a DetailsRefuelActivity layout to the activity's fields and sets the activity
 * as click handler for four of them. Each field is found by id under the root view and cast to its
 * declared type; a missing or mistyped view makes the constructor throw. unbind reverses the
 * constructor by nulling each field and the target, and it may run only once.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.youth.banner.Banner;

import nlwl.com.ui.R;

import butterknife.internal.Utils;
public class DetailsRefuelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a repeated unbind throw.
   */
  public DetailsRefuelActivity target;

  /**
   * Call on the UI thread once the content view exists. Every lookup here is required, so the
   * layout must contain all sixteen field ids and the four click ids.
   */
  @UiThread
  public DetailsRefuelActivity_ViewBinding(DetailsRefuelActivity DetailsRefuelActivity,
      View view) {
    this.target = DetailsRefuelActivity;
    DetailsRefuelActivity.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
    DetailsRefuelActivity.ibBack = Utils.findRequiredViewAsType(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    DetailsRefuelActivity.tvShopName = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    DetailsRefuelActivity.tvDistance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    DetailsRefuelActivity.tvContact = Utils.findRequiredViewAsType(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    DetailsRefuelActivity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    DetailsRefuelActivity.ibGps = Utils.findRequiredViewAsType(view, R.id.ib_gps, "field 'ibGps'", ImageButton.class);
    DetailsRefuelActivity.tvShopDescribe = Utils.findRequiredViewAsType(view, R.id.tv_shop_describe, "field 'tvShopDescribe'", TextView.class);
    DetailsRefuelActivity.sv = Utils.findRequiredViewAsType(view, R.id.sv, "field 'sv'", ScrollView.class);
    DetailsRefuelActivity.llFeedbacl = Utils.findRequiredViewAsType(view, R.id.ll_feedbacl, "field 'llFeedbacl'", LinearLayout.class);
    DetailsRefuelActivity.llIm = Utils.findRequiredViewAsType(view, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    DetailsRefuelActivity.llPhone = Utils.findRequiredViewAsType(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    DetailsRefuelActivity.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // ivPhone and tvPhone appear only in this activity's binding among the detail screens, so this
    // layout must carry iv_phone and tv_phone.
    DetailsRefuelActivity.ivPhone = Utils.findRequiredViewAsType(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    DetailsRefuelActivity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    DetailsRefuelActivity.llLoading = Utils.findRequiredViewAsType(view, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // Four ids get the activity as listener. ib_back and ib_gps are also bound as fields above, so
    // the same view serves both as a field and as a click source.
    for (int id : new int[] {R.id.ib_back, R.id.ib_gps, R.id.ll_feedbacl, R.id.ll_im}) {
      Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(DetailsRefuelActivity);
    }
  }

  @Override // butterknife.Unbinder
  @CallSuper
  public void unbind() {
    DetailsRefuelActivity DetailsRefuelActivity = this.target;
    if (DetailsRefuelActivity != null) {
      // Nulling target before the fields means a second unbind falls through to the exception,
      // even if this call is interrupted.
      this.target = null;
      DetailsRefuelActivity.banner = null;
      DetailsRefuelActivity.ibBack = null;
      DetailsRefuelActivity.tvShopName = null;
      DetailsRefuelActivity.tvDistance = null;
      DetailsRefuelActivity.tvContact = null;
      DetailsRefuelActivity.tvAddress = null;
      DetailsRefuelActivity.ibGps = null;
      DetailsRefuelActivity.tvShopDescribe = null;
      DetailsRefuelActivity.sv = null;
      DetailsRefuelActivity.llFeedbacl = null;
      DetailsRefuelActivity.llIm = null;
      DetailsRefuelActivity.llPhone = null;
      DetailsRefuelActivity.llBottom = null;
      DetailsRefuelActivity.ivPhone = null;
      DetailsRefuelActivity.tvPhone = null;
      DetailsRefuelActivity.llLoading = null;
      return;
    }
    // Thrown when unbind is called after the bindings are already gone.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
