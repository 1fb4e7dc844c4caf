/*
 * Looks up fourteen views in the given source view by id, casts each to its expected class and
 * stores it in a field of DetailsCraneActivity; unbind clears the same fields again. Construction
 * has to happen after the activity's layout is set, because every lookup is required and fails
 * when the id is absent or the view has another type. The binding is single-use: one construction,
 * at most one unbind.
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
import butterknife.internal.Utils;

import com.melbelor.LoadingLayout;
import com.youth.banner.Banner;

import nlwl.com.ui.R;

/** Binds DetailsCraneActivity's @BindView fields, as ButterKnife.bind(this) in its onCreate expects. */
public class DetailsCraneActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the binding as already cleared.
   */
  public DetailsCraneActivity target;

  @UiThread
  public DetailsCraneActivity_ViewBinding(DetailsCraneActivity target, View source) {
    this.target = target;
    // The quoted field name is what appears in the failure message when this id is missing or the
    // view has the wrong class.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopDescribe = Utils.findRequiredViewAsType(source, R.id.tv_shop_describe, "field 'tvShopDescribe'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llFeedbacl = Utils.findRequiredViewAsType(source, R.id.ll_feedbacl, "field 'llFeedbacl'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llIm = Utils.findRequiredViewAsType(source, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LoadingLayout.class);
    target.ibGps = Utils.findRequiredViewAsType(source, R.id.ibGps, "field 'ibGps'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsCraneActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then clears every view field on the activity so
    // the views are no longer held after teardown. Any field added to the constructor needs a
    // matching null assignment here.
    this.target = null;
    target.tvShopName = null;
    target.tvShopDescribe = null;
    target.tvAddress = null;
    target.banner = null;
    target.tvDistance = null;
    target.llPhone = null;
    target.llFeedbacl = null;
    target.llBottom = null;
    target.llIm = null;
    target.tvContact = null;
    target.ibBack = null;
    target.sv = null;
    target.llLoading = null;
    target.ibGps = null;
  }
}
