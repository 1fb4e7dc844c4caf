/*
 * Looks up each view of the tyre-repair shop screen in the given source view by resource id, casts
 * it to the widget type the activity field declares, and stores it in that field of the target
 * activity. The constructor then makes the activity the click listener of seven of those views, so
 * the activity's own onClick must tell them apart by id. unbind reverses the field assignments and
 * clears target, which makes it a one-shot call: construction must come first, and a second unbind
 * throws.
 */
package nlwl.com.ui.activity.shop_message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.youth.banner.Banner;

import nlwl.com.ui.R;

import butterknife.internal.Utils;
public class TyreRepairMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  public TyreRepairMessageActivity target;

  /**
   * Runs on the UI thread. Each findRequiredViewAsType call fails with an exception naming the
   * quoted field if the id is absent from source or the view is not of the given class, so every
   * one of these ids must exist in the inflated layout, with a matching type, before binding.
   */
  @UiThread
  public TyreRepairMessageActivity_ViewBinding(TyreRepairMessageActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile1 = Utils.findRequiredViewAsType(source, R.id.tv_mobile1, "field 'tvMobile1'", TextView.class);
    target.tvMobile2Dingwei = Utils.findRequiredViewAsType(source, R.id.tv_mobile2_dingwei, "field 'tvMobile2Dingwei'", TextView.class);
    target.tvMobile2 = Utils.findRequiredViewAsType(source, R.id.tv_mobile2, "field 'tvMobile2'", TextView.class);
    target.tvMobile3 = Utils.findRequiredViewAsType(source, R.id.tv_mobile3, "field 'tvMobile3'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.tvRepairModule = Utils.findRequiredViewAsType(source, R.id.tv_repairModule, "field 'tvRepairModule'", TextView.class);
    target.tvLuntaiBrand = Utils.findRequiredViewAsType(source, R.id.tv_luntai_brand, "field 'tvLuntaiBrand'", TextView.class);
    target.tvLabels = Utils.findRequiredViewAsType(source, R.id.tv_labels, "field 'tvLabels'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    // v1 is the only field here taken through Utils.findRequiredView, with no class argument.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.llShopSwitch = Utils.findRequiredViewAsType(source, R.id.ll_shop_switch, "field 'llShopSwitch'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.btnShopSwitch = Utils.findRequiredViewAsType(source, R.id.btn_shop_switch, "field 'btnShopSwitch'", Button.class);
    target.rlGb = Utils.findRequiredViewAsType(source, R.id.rl_gb, "field 'rlGb'", RelativeLayout.class);
    target.ivXtClose = Utils.findRequiredViewAsType(source, R.id.iv_xt_close, "field 'ivXtClose'", ImageView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
    target.rlXt = Utils.findRequiredViewAsType(source, R.id.rl_xt, "field 'rlXt'", RelativeLayout.class);
    // All seven ids here are also bound to fields above, so each view is looked up a second time;
    // passing target to setOnClickListener requires the activity to implement
    // View.OnClickListener.
    for (int id : new int[] {R.id.tv_change, R.id.btn_shop_switch, R.id.ll_shop_switch, R.id.btn_phone, R.id.ll_share, R.id.ll_vip, R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TyreRepairMessageActivity target = this.target;
    // Reading target into a local before nulling the field lets the clearing below go on after
    // this.target is already null; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled here; the click listeners registered in the constructor stay on
    // the views.
    target.ibBack = null;
    target.tvChange = null;
    target.banner = null;
    target.tvShopName = null;
    target.tvName = null;
    target.tvMobile1 = null;
    target.tvMobile2Dingwei = null;
    target.tvMobile2 = null;
    target.tvMobile3 = null;
    target.ivOpen = null;
    target.tvRepairModule = null;
    target.tvLuntaiBrand = null;
    target.tvLabels = null;
    target.tvAddress = null;
    target.tvDescribe = null;
    target.sv = null;
    target.v1 = null;
    target.llShopSwitch = null;
    target.llShare = null;
    target.tvVip = null;
    target.llVip = null;
    target.llBottom = null;
    target.ivClose = null;
    target.btnShopSwitch = null;
    target.rlGb = null;
    target.ivXtClose = null;
    target.btnPhone = null;
    target.rlXt = null;
  }
}
