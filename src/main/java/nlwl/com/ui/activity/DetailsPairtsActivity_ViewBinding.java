/*
 * Wires the views of a DetailsPairtsActivity layout into the activity's fields, then later
 * releases them. The constructor looks up each field by resource id under the given root view and
 * casts it to the field's declared type. It then registers the activity itself as the click
 * listener on four ids. unbind must follow the constructor exactly once: it nulls every field the
 * constructor set and the stored target, so a second call finds no target and throws.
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
public class DetailsPairtsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It also marks whether the bindings are live: unbind clears it, and a
   * null value makes a later unbind fail.
   */
  public DetailsPairtsActivity target;

  /**
   * Must run on the UI thread after the layout has been inflated into view. If a required id is
   * missing from view, or holds a widget of an incompatible type, ButterKnife's lookup throws an
   * IllegalStateException that quotes the description string. The activity therefore fails at bind
   * time rather than on first use of the field.
   */
  @UiThread
  public DetailsPairtsActivity_ViewBinding(DetailsPairtsActivity DetailsPairtsActivity,
      View view) {
    this.target = DetailsPairtsActivity;
    DetailsPairtsActivity.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
    DetailsPairtsActivity.ibBack = Utils.findRequiredViewAsType(view, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    DetailsPairtsActivity.tvShopName = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    DetailsPairtsActivity.tvDistance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    DetailsPairtsActivity.tvContact = Utils.findRequiredViewAsType(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    DetailsPairtsActivity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    DetailsPairtsActivity.ibGps = Utils.findRequiredViewAsType(view, R.id.ib_gps, "field 'ibGps'", ImageButton.class);
    DetailsPairtsActivity.tvShopDescribe = Utils.findRequiredViewAsType(view, R.id.tv_shop_describe, "field 'tvShopDescribe'", TextView.class);
    DetailsPairtsActivity.tvPairtsBrand = Utils.findRequiredViewAsType(view, R.id.tv_pairts_brand, "field 'tvPairtsBrand'", TextView.class);
    DetailsPairtsActivity.tvPairtsType = Utils.findRequiredViewAsType(view, R.id.tv_pairts_type, "field 'tvPairtsType'", TextView.class);
    DetailsPairtsActivity.sv = Utils.findRequiredViewAsType(view, R.id.sv, "field 'sv'", ScrollView.class);
    DetailsPairtsActivity.llFeedbacl = Utils.findRequiredViewAsType(view, R.id.ll_feedbacl, "field 'llFeedbacl'", LinearLayout.class);
    // This lookup uses R.id.llIM while most others use snake_case ids; the id must match the
    // layout exactly or the lookup throws.
    DetailsPairtsActivity.llIm = Utils.findRequiredViewAsType(view, R.id.llIM, "field 'llIm'", LinearLayout.class);
    DetailsPairtsActivity.llPhone = Utils.findRequiredViewAsType(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    DetailsPairtsActivity.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    DetailsPairtsActivity.ibShare = Utils.findRequiredViewAsType(view, R.id.ib_share, "field 'ibShare'", ImageButton.class);
    DetailsPairtsActivity.tagViewBrand = Utils.findRequiredViewAsType(view, R.id.tagViewBrand, "field 'tagViewBrand'", CustomeTagGroupView.class);
    DetailsPairtsActivity.tagViewType = Utils.findRequiredViewAsType(view, R.id.tagViewType, "field 'tagViewType'", CustomeTagGroupView.class);
    DetailsPairtsActivity.textView2 = Utils.findRequiredViewAsType(view, R.id.textView2, "field 'textView2'", TextView.class);
    DetailsPairtsActivity.llLoading = Utils.findRequiredViewAsType(view, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    // Click wiring runs from its own id list, separate from the field lookups above. Each id is
    // resolved with findRequiredView, so it must exist in the layout too. The activity, acting as
    // View.OnClickListener, receives every click and must tell them apart by view id.
    for (int id : new int[] {R.id.llIM, R.id.ll_feedbacl, R.id.ivShare, R.id.ibBack}) {
      Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(DetailsPairtsActivity);
    }
  }

  @Override // butterknife.Unbinder
  @CallSuper
  public void unbind() {
    DetailsPairtsActivity DetailsPairtsActivity = this.target;
    if (DetailsPairtsActivity != null) {
      // Clearing target first makes this the only call that succeeds; the assignments below work
      // through the local copy.
      this.target = null;
      DetailsPairtsActivity.banner = null;
      DetailsPairtsActivity.ibBack = null;
      DetailsPairtsActivity.tvShopName = null;
      DetailsPairtsActivity.tvDistance = null;
      DetailsPairtsActivity.tvContact = null;
      DetailsPairtsActivity.tvAddress = null;
      DetailsPairtsActivity.ibGps = null;
      DetailsPairtsActivity.tvShopDescribe = null;
      DetailsPairtsActivity.tvPairtsBrand = null;
      DetailsPairtsActivity.tvPairtsType = null;
      DetailsPairtsActivity.sv = null;
      DetailsPairtsActivity.llFeedbacl = null;
      DetailsPairtsActivity.llIm = null;
      DetailsPairtsActivity.llPhone = null;
      DetailsPairtsActivity.llBottom = null;
      DetailsPairtsActivity.ibShare = null;
      DetailsPairtsActivity.tagViewBrand = null;
      DetailsPairtsActivity.tagViewType = null;
      DetailsPairtsActivity.textView2 = null;
      DetailsPairtsActivity.llLoading = null;
      return;
    }
    // Reached only when target is already null, meaning unbind has already run.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
