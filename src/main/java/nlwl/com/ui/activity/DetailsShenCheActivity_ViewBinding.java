/*
 * Binds the views of a DetailsShenCheActivity layout to its fields and hooks the activity up as
 * listener for four clickable views. Several fields are found under layout ids that do not match
 * their field names, and the click list reuses those same ids. unbind clears every bound field and
 * the target once; calling it again throws.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.youth.banner.Banner;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.CustomeTagGroupView;

import butterknife.internal.Utils;
public class DetailsShenCheActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It stays non-null until unbind runs, and a null value marks the bindings as
   * cleared.
   */
  public DetailsShenCheActivity target;

  /**
   * Must run on the UI thread after inflation. Any missing id, or a view of the wrong type, throws
   * during construction with the quoted field description in the message.
   */
  @UiThread
  public DetailsShenCheActivity_ViewBinding(DetailsShenCheActivity DetailsShenCheActivity,
      View view) {
    this.target = DetailsShenCheActivity;
    DetailsShenCheActivity.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
    // ibBack, ibGps, llFeedbacl and llIm are looked up under differently named ids:
    // ibt_details_shop_back, btn_details_shop_xq_gps, ll_v3_shop_feedbacl and ll_details_im.
    // Renaming one of these in the layout means changing both its lookup here and its entry in the
    // click list.
    DetailsShenCheActivity.ibBack = Utils.findRequiredViewAsType(view, R.id.ibt_details_shop_back, "field 'ibBack'", ImageButton.class);
    DetailsShenCheActivity.tvShopName = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    DetailsShenCheActivity.tvDistance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    DetailsShenCheActivity.tvContact = Utils.findRequiredViewAsType(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    DetailsShenCheActivity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    DetailsShenCheActivity.ibGps = Utils.findRequiredViewAsType(view, R.id.btn_details_shop_xq_gps, "field 'ibGps'", ImageButton.class);
    DetailsShenCheActivity.tvShopDescribe = Utils.findRequiredViewAsType(view, R.id.tv_shop_describe, "field 'tvShopDescribe'", TextView.class);
    // tvKs is specific to this screen, so the layout needs a TextView with id tv_ks.
    DetailsShenCheActivity.tvKs = Utils.findRequiredViewAsType(view, R.id.tv_ks, "field 'tvKs'", TextView.class);
    DetailsShenCheActivity.sv = Utils.findRequiredViewAsType(view, R.id.sv, "field 'sv'", ScrollView.class);
    DetailsShenCheActivity.llFeedbacl = Utils.findRequiredViewAsType(view, R.id.ll_v3_shop_feedbacl, "field 'llFeedbacl'", LinearLayout.class);
    DetailsShenCheActivity.llIm = Utils.findRequiredViewAsType(view, R.id.ll_details_im, "field 'llIm'", LinearLayout.class);
    DetailsShenCheActivity.llPhone = Utils.findRequiredViewAsType(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    DetailsShenCheActivity.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    DetailsShenCheActivity.tagViewType = Utils.findRequiredViewAsType(view, R.id.tagViewType, "field 'tagViewType'", CustomeTagGroupView.class);
    DetailsShenCheActivity.llLoading = Utils.findRequiredViewAsType(view, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // The listener ids are the renamed ids for back, feedback, GPS and IM. The activity's onClick
    // must switch on these ids, not on ones shaped like the field names.
    for (int id : new int[] {R.id.ibt_details_shop_back, R.id.ll_v3_shop_feedbacl, R.id.btn_details_shop_xq_gps, R.id.ll_details_im}) {
      Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(DetailsShenCheActivity);
    }
  }

  @Override // butterknife.Unbinder
  @CallSuper
  public void unbind() {
    DetailsShenCheActivity DetailsShenCheActivity = this.target;
    if (DetailsShenCheActivity != null) {
      // Clearing target first guarantees that only the first unbind succeeds.
      this.target = null;
      DetailsShenCheActivity.banner = null;
      DetailsShenCheActivity.ibBack = null;
      DetailsShenCheActivity.tvShopName = null;
      DetailsShenCheActivity.tvDistance = null;
      DetailsShenCheActivity.tvContact = null;
      DetailsShenCheActivity.tvAddress = null;
      DetailsShenCheActivity.ibGps = null;
      DetailsShenCheActivity.tvShopDescribe = null;
      DetailsShenCheActivity.tvKs = null;
      DetailsShenCheActivity.sv = null;
      DetailsShenCheActivity.llFeedbacl = null;
      DetailsShenCheActivity.llIm = null;
      DetailsShenCheActivity.llPhone = null;
      DetailsShenCheActivity.llBottom = null;
      DetailsShenCheActivity.tagViewType = null;
      DetailsShenCheActivity.llLoading = null;
      return;
    }
    // A repeated unbind reaches this point because target is already null.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
