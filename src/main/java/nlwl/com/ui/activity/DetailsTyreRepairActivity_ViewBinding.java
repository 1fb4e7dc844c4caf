/*
 * Binds the views of a DetailsTyreRepairActivity layout, including a tag group, a web container
 * and a nested scroller, into the activity's fields. The constructor finds each id under the root
 * view and casts it to the declared widget type, then registers the activity for clicks on four
 * ids. unbind nulls those fields and the target in a single allowed call; a second call throws.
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
public class DetailsTyreRepairActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings; unbind sets it to null, which blocks any further unbind.
   */
  public DetailsTyreRepairActivity target;

  /**
   * Run on the UI thread after the content view is set. All lookups are required, so a missing id
   * or a mismatched widget type throws an IllegalStateException while the screen is still
   * starting.
   */
  @UiThread
  public DetailsTyreRepairActivity_ViewBinding(DetailsTyreRepairActivity DetailsTyreRepairActivity,
      View view) {
    this.target = DetailsTyreRepairActivity;
    DetailsTyreRepairActivity.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
    // The back and share buttons use iv_back and iv_share ids but are cast to ImageButton. The
    // layout views must be ImageButtons, or a subclass, whatever the id prefix suggests.
    DetailsTyreRepairActivity.ibBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ibBack'", ImageButton.class);
    DetailsTyreRepairActivity.ibShare = Utils.findRequiredViewAsType(view, R.id.iv_share, "field 'ibShare'", ImageButton.class);
    DetailsTyreRepairActivity.tvShopName = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    DetailsTyreRepairActivity.tvDistance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    DetailsTyreRepairActivity.tvContact = Utils.findRequiredViewAsType(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    DetailsTyreRepairActivity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    DetailsTyreRepairActivity.ibGps = Utils.findRequiredViewAsType(view, R.id.ib_gps, "field 'ibGps'", ImageButton.class);
    DetailsTyreRepairActivity.tvTyreBrand = Utils.findRequiredViewAsType(view, R.id.tv_tyre_brand, "field 'tvTyreBrand'", TextView.class);
    DetailsTyreRepairActivity.tagView = Utils.findRequiredViewAsType(view, R.id.tagView, "field 'tagView'", CustomeTagGroupView.class);
    DetailsTyreRepairActivity.tvShopDescribe = Utils.findRequiredViewAsType(view, R.id.tv_shop_describe, "field 'tvShopDescribe'", TextView.class);
    // llWeb is a LinearLayout under ll_web and is only released here, not wired for clicks.
    DetailsTyreRepairActivity.llWeb = Utils.findRequiredViewAsType(view, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
    // sv must be a NestedScrollView in the layout; a plain ScrollView under this id fails the
    // cast.
    DetailsTyreRepairActivity.sv = Utils.findRequiredViewAsType(view, R.id.sv, "field 'sv'", NestedScrollView.class);
    DetailsTyreRepairActivity.llFeedbacl = Utils.findRequiredViewAsType(view, R.id.ll_feedbacl, "field 'llFeedbacl'", LinearLayout.class);
    DetailsTyreRepairActivity.llIm = Utils.findRequiredViewAsType(view, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    DetailsTyreRepairActivity.llPhone = Utils.findRequiredViewAsType(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    DetailsTyreRepairActivity.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    DetailsTyreRepairActivity.llLoading = Utils.findRequiredViewAsType(view, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // Click ids are back, share, feedback and IM. ll_phone is bound as a field but not listed
    // here, so the activity must attach any phone click handling itself.
    for (int id : new int[] {R.id.iv_back, R.id.iv_share, R.id.ll_feedbacl, R.id.ll_im}) {
      Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(DetailsTyreRepairActivity);
    }
  }

  @Override // butterknife.Unbinder
  @CallSuper
  public void unbind() {
    DetailsTyreRepairActivity DetailsTyreRepairActivity = this.target;
    if (DetailsTyreRepairActivity != null) {
      // target is cleared ahead of the fields, so the null check rejects every later call.
      this.target = null;
      DetailsTyreRepairActivity.banner = null;
      DetailsTyreRepairActivity.ibBack = null;
      DetailsTyreRepairActivity.ibShare = null;
      DetailsTyreRepairActivity.tvShopName = null;
      DetailsTyreRepairActivity.tvDistance = null;
      DetailsTyreRepairActivity.tvContact = null;
      DetailsTyreRepairActivity.tvAddress = null;
      DetailsTyreRepairActivity.ibGps = null;
      DetailsTyreRepairActivity.tvTyreBrand = null;
      DetailsTyreRepairActivity.tagView = null;
      DetailsTyreRepairActivity.tvShopDescribe = null;
      DetailsTyreRepairActivity.llWeb = null;
      DetailsTyreRepairActivity.sv = null;
      DetailsTyreRepairActivity.llFeedbacl = null;
      DetailsTyreRepairActivity.llIm = null;
      DetailsTyreRepairActivity.llPhone = null;
      DetailsTyreRepairActivity.llBottom = null;
      DetailsTyreRepairActivity.llLoading = null;
      return;
    }
    // Thrown when unbind runs a second time.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
