/*
 * Copies each view that the fragment's layout must contain into a field of NewShopFragment, and
 * clears those fields again on unbind. The constructor does every lookup in one pass against the
 * source view. A layout that lacks one of these ids, or has one of the wrong class, fails right
 * there with ButterKnife's IllegalStateException rather than later as a null field. unbind() takes
 * the target kept by the constructor, drops it, and nulls the same fields. It works once per
 * binding instance and throws on a second call.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;
/**
 * Implements ButterKnife's Unbinder, so whoever holds this object releases the fragment's view
 * references by calling unbind() when the views are no longer needed.
 */
public class NewShopFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(); a null value is how unbind() detects that
   * it has already run.
   */
  public NewShopFragment target;

  /**
   * Must run on the main thread, as the annotation states, because it reads the view hierarchy;
   * source is the root view searched for every id, and target receives the results.
   */
  @UiThread
  public NewShopFragment_ViewBinding(NewShopFragment target, View source) {
    // Kept so that unbind() can later reach the same fragment without being given it again.
    this.target = target;

    // Each call finds the id under source and casts it to the given class; the quoted field
    // description is used only to build the exception message when the view is missing or of
    // another type.
    target.dwRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dwRefreshLayout, "field 'dwRefreshLayout'", WyhRefreshLayout.class);
    // The field name is camel case while the id uses underscores; the lookup goes by id, so
    // renaming either side means editing this line.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    target.tv_shop_state = Utils.findRequiredViewAsType(source, R.id.tv_shop_state, "field 'tv_shop_state'", TextView.class);
    target.tv_shop_update_state = Utils.findRequiredViewAsType(source, R.id.tv_shop_update_state, "field 'tv_shop_update_state'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_contact = Utils.findRequiredViewAsType(source, R.id.tv_shop_contact, "field 'tv_shop_contact'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rl_count = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rl_count'", RelativeLayout.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_shop_img = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'iv_shop_img'", ImageView.class);
    target.tv_dhf_ts = Utils.findRequiredViewAsType(source, R.id.tv_dhf_ts, "field 'tv_dhf_ts'", TextView.class);
    target.tv_close_shop_time = Utils.findRequiredViewAsType(source, R.id.tv_close_shop_time, "field 'tv_close_shop_time'", TextView.class);
    target.tv_zd_state = Utils.findRequiredViewAsType(source, R.id.tv_zd_state, "field 'tv_zd_state'", TextView.class);
    target.tv_yx_state = Utils.findRequiredViewAsType(source, R.id.tv_yx_state, "field 'tv_yx_state'", TextView.class);
    target.tv_zd_xf = Utils.findRequiredViewAsType(source, R.id.tv_zd_xf, "field 'tv_zd_xf'", TextView.class);
    target.tv_yx_xf = Utils.findRequiredViewAsType(source, R.id.tv_yx_xf, "field 'tv_yx_xf'", TextView.class);
    target.tv_dhb = Utils.findRequiredViewAsType(source, R.id.tv_dhb, "field 'tv_dhb'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.iv_there = Utils.findRequiredViewAsType(source, R.id.iv_there, "field 'iv_there'", ImageView.class);
    target.iv_four = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv_four'", ImageView.class);
    target.iv_five = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'iv_five'", ImageView.class);
    target.iv_six = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'iv_six'", ImageView.class);
    target.iv_shop_icon1 = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon1, "field 'iv_shop_icon1'", ImageView.class);
    target.iv_shop_icon2 = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon2, "field 'iv_shop_icon2'", ImageView.class);
    // Bound as ImageView although the field name starts with tv, so the layout view with this id
    // has to be an ImageView and the fragment's field type has to accept one.
    target.tv_pho_hint = Utils.findRequiredViewAsType(source, R.id.tv_pho_hint, "field 'tv_pho_hint'", ImageView.class);
    target.tv_gz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tv_gz'", TextView.class);
    target.tv_zfdhf = Utils.findRequiredViewAsType(source, R.id.tv_zfdhf, "field 'tv_zfdhf'", TextView.class);
    target.tv_zdxf = Utils.findRequiredViewAsType(source, R.id.tv_zdxf, "field 'tv_zdxf'", TextView.class);
    target.tv_yxxf = Utils.findRequiredViewAsType(source, R.id.tv_yxxf, "field 'tv_yxxf'", TextView.class);
    target.tv_gmhy = Utils.findRequiredViewAsType(source, R.id.tv_gmhy, "field 'tv_gmhy'", TextView.class);
    target.tv_gmdhb = Utils.findRequiredViewAsType(source, R.id.tv_gmdhb, "field 'tv_gmdhb'", TextView.class);
    target.tv_wdhbcz = Utils.findRequiredViewAsType(source, R.id.tv_wdhbcz, "field 'tv_wdhbcz'", TextView.class);
    target.tv_gdyy = Utils.findRequiredViewAsType(source, R.id.tv_gdyy, "field 'tv_gdyy'", TextView.class);
    target.tv_sh = Utils.findRequiredViewAsType(source, R.id.tv_sh, "field 'tv_sh'", TextView.class);
    target.tv_tq_hint = Utils.findRequiredViewAsType(source, R.id.tv_tq_hint, "field 'tv_tq_hint'", TextView.class);
    target.tv_percent_package = Utils.findRequiredViewAsType(source, R.id.tv_percent_package, "field 'tv_percent_package'", TextView.class);
    // The only ProgressBar bound here; a different widget class under this id would make the cast
    // check throw.
    target.progress_bar_package = Utils.findRequiredViewAsType(source, R.id.progress_bar_package, "field 'progress_bar_package'", ProgressBar.class);
    target.tv_yj_call_number = Utils.findRequiredViewAsType(source, R.id.tv_yj_call_number, "field 'tv_yj_call_number'", TextView.class);
    target.tv_new_qfei = Utils.findRequiredViewAsType(source, R.id.tv_new_qfei, "field 'tv_new_qfei'", TextView.class);
    target.rl_zd = Utils.findRequiredViewAsType(source, R.id.rl_zd, "field 'rl_zd'", RelativeLayout.class);
    target.rl_yx = Utils.findRequiredViewAsType(source, R.id.rl_yx, "field 'rl_yx'", RelativeLayout.class);
    target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    target.tv_bgcs = Utils.findRequiredViewAsType(source, R.id.tv_bgcs, "field 'tv_bgcs'", TextView.class);
    target.tv_bgcs_count = Utils.findRequiredViewAsType(source, R.id.tv_bgcs_count, "field 'tv_bgcs_count'", TextView.class);
    target.tv_hddh = Utils.findRequiredViewAsType(source, R.id.tv_hddh, "field 'tv_hddh'", TextView.class);
    target.tv_hddh_count = Utils.findRequiredViewAsType(source, R.id.tv_hddh_count, "field 'tv_hddh_count'", TextView.class);
    target.tv_hdpf = Utils.findRequiredViewAsType(source, R.id.tv_hdpf, "field 'tv_hdpf'", TextView.class);
    target.tv_hdpf_count = Utils.findRequiredViewAsType(source, R.id.tv_hdpf_count, "field 'tv_hdpf_count'", TextView.class);
    target.tv_pm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tv_pm'", TextView.class);
    target.tv_pm_count = Utils.findRequiredViewAsType(source, R.id.tv_pm_count, "field 'tv_pm_count'", TextView.class);
    target.tv_hint_title = Utils.findRequiredViewAsType(source, R.id.tv_hint_title, "field 'tv_hint_title'", TextView.class);
    target.tv_djxg = Utils.findRequiredViewAsType(source, R.id.tv_djxg, "field 'tv_djxg'", TextView.class);
    target.tv_hint_call = Utils.findRequiredViewAsType(source, R.id.tv_hint_call, "field 'tv_hint_call'", TextView.class);
    target.ll_close_jjgb = Utils.findRequiredViewAsType(source, R.id.ll_close_jjgb, "field 'll_close_jjgb'", LinearLayout.class);
    target.ll_xtgb = Utils.findRequiredViewAsType(source, R.id.ll_xtgb, "field 'll_xtgb'", LinearLayout.class);
    target.ll_zdfw = Utils.findRequiredViewAsType(source, R.id.ll_zdfw, "field 'll_zdfw'", LinearLayout.class);
    target.ll_jyzb = Utils.findRequiredViewAsType(source, R.id.ll_jyzb, "field 'll_jyzb'", LinearLayout.class);
    target.ll_zdyxfw = Utils.findRequiredViewAsType(source, R.id.ll_zdyxfw, "field 'll_zdyxfw'", LinearLayout.class);
    target.ll_yxfw = Utils.findRequiredViewAsType(source, R.id.ll_yxfw, "field 'll_yxfw'", LinearLayout.class);
    target.ll_dpfw = Utils.findRequiredViewAsType(source, R.id.ll_dpfw, "field 'll_dpfw'", LinearLayout.class);
    target.rl_close_hint = Utils.findRequiredViewAsType(source, R.id.rl_close_hint, "field 'rl_close_hint'", RelativeLayout.class);
    target.ll_bxtgb = Utils.findRequiredViewAsType(source, R.id.ll_bxtgb, "field 'll_bxtgb'", LinearLayout.class);
    target.ll_xyh_hint = Utils.findRequiredViewAsType(source, R.id.ll_xyh_hint, "field 'll_xyh_hint'", LinearLayout.class);
    target.ll_wdhbcz = Utils.findRequiredViewAsType(source, R.id.ll_wdhbcz, "field 'll_wdhbcz'", LinearLayout.class);
    target.rl_gz = Utils.findRequiredViewAsType(source, R.id.rl_gz, "field 'rl_gz'", RelativeLayout.class);
    // Both RecyclerView fields are bound only as views; nothing here sets an adapter or layout
    // manager, so the fragment still has to configure them.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv_lab = Utils.findRequiredViewAsType(source, R.id.rv_lab, "field 'rv_lab'", RecyclerView.class);
    target.rl_dyz = Utils.findRequiredViewAsType(source, R.id.rl_dyz, "field 'rl_dyz'", RelativeLayout.class);
    target.rl_one = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    target.rl_shop_detail = Utils.findRequiredViewAsType(source, R.id.rl_shop_detail, "field 'rl_shop_detail'", RelativeLayout.class);
    target.ll_ewm = Utils.findRequiredViewAsType(source, R.id.ll_ewm, "field 'll_ewm'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    // As with tv_pho_hint, the field prefix and the bound class differ: this one is a
    // RelativeLayout, so changing the layout element to a LinearLayout would fail the type check.
    target.ll_fb = Utils.findRequiredViewAsType(source, R.id.ll_fb, "field 'll_fb'", RelativeLayout.class);
    // The only binding made through Utils.findRequiredView and without a class argument.
    target.vb = Utils.findRequiredView(source, R.id.vb, "field 'vb'");
    // The two Button fields are bound the same way as the text views; no click listeners are
    // attached in this class.
    target.btn_y = Utils.findRequiredViewAsType(source, R.id.btn_y, "field 'btn_y'", Button.class);
    target.btn_n = Utils.findRequiredViewAsType(source, R.id.btn_n, "field 'btn_n'", Button.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.ll_ewm_new = Utils.findRequiredViewAsType(source, R.id.ll_ewm_new, "field 'll_ewm_new'", LinearLayout.class);
    target.iv_my_card = Utils.findRequiredViewAsType(source, R.id.iv_my_card, "field 'iv_my_card'", ImageView.class);
    // The field is named ivEwm but the id is iv_ewm, so the names do not match; the id is what the
    // lookup uses.
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
  }

  /**
   * Annotated CallSuper, so a subclass that overrides unbind() must call this version, or the
   * fields below stay set and the target reference is not dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first because the instance field is cleared on the next lines, while the
    // local is still needed to null the fragment's fields.
    NewShopFragment target = this.target;
    // A second unbind() on the same instance lands here, because the first call left this.target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, in the same order, so each view reference the
    // fragment got from this binding is released; a field added to the constructor needs a
    // matching line here.
    target.dwRefreshLayout = null;
    target.llLoading = null;
    target.tv_shop_state = null;
    target.tv_shop_update_state = null;
    target.tv_shop_name = null;
    target.tv_shop_contact = null;
    target.tv_count = null;
    target.rl_count = null;
    target.tv_phone_num = null;
    target.tv_address = null;
    target.iv_shop_img = null;
    target.tv_dhf_ts = null;
    target.tv_close_shop_time = null;
    target.tv_zd_state = null;
    target.tv_yx_state = null;
    target.tv_zd_xf = null;
    target.tv_yx_xf = null;
    target.tv_dhb = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_there = null;
    target.iv_four = null;
    target.iv_five = null;
    target.iv_six = null;
    target.iv_shop_icon1 = null;
    target.iv_shop_icon2 = null;
    target.tv_pho_hint = null;
    target.tv_gz = null;
    target.tv_zfdhf = null;
    target.tv_zdxf = null;
    target.tv_yxxf = null;
    target.tv_gmhy = null;
    target.tv_gmdhb = null;
    target.tv_wdhbcz = null;
    target.tv_gdyy = null;
    target.tv_sh = null;
    target.tv_tq_hint = null;
    target.tv_percent_package = null;
    target.progress_bar_package = null;
    target.tv_yj_call_number = null;
    target.tv_new_qfei = null;
    target.rl_zd = null;
    target.rl_yx = null;
    target.rl_phone = null;
    target.tv_bgcs = null;
    target.tv_bgcs_count = null;
    target.tv_hddh = null;
    target.tv_hddh_count = null;
    target.tv_hdpf = null;
    target.tv_hdpf_count = null;
    target.tv_pm = null;
    target.tv_pm_count = null;
    target.tv_hint_title = null;
    target.tv_djxg = null;
    target.tv_hint_call = null;
    target.ll_close_jjgb = null;
    target.ll_xtgb = null;
    target.ll_zdfw = null;
    target.ll_jyzb = null;
    target.ll_zdyxfw = null;
    target.ll_yxfw = null;
    target.ll_dpfw = null;
    target.rl_close_hint = null;
    target.ll_bxtgb = null;
    target.ll_xyh_hint = null;
    target.ll_wdhbcz = null;
    target.rl_gz = null;
    target.rv = null;
    target.rv_lab = null;
    target.rl_dyz = null;
    target.rl_one = null;
    target.rl_shop_detail = null;
    target.ll_ewm = null;
    target.ll_phone = null;
    target.ll_fb = null;
    target.vb = null;
    target.btn_y = null;
    target.btn_n = null;
    target.tv_type = null;
    target.ll_ewm_new = null;
    target.iv_my_card = null;
    // After this the fragment's bound view fields are null, so fragment code that runs later must
    // check them before use.
    target.ivEwm = null;
  }
}
