/*
 * Connects a FragmentManagerTwoShenche instance to the views of its inflated layout. The
 * constructor looks up each view by id inside source, casts it to the declared type and stores it
 * in the matching field of target. unbind reverses this by setting those same fields back to null.
 * Binding must happen on the UI thread once the layout exists, and unbind works only once per
 * binding object.
 */
package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.R;
import nlwl.com.ui.view.DriverItemView;
import nlwl.com.ui.view.MoreServiceView;
import nlwl.com.ui.view.MyServiceView;

import butterknife.internal.Utils;
public class FragmentManagerTwoShenche_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same fragment. unbind sets it to null, which also marks this
   * binding as used up.
   */
  public FragmentManagerTwoShenche target;

  /**
   * source must be the root of the layout that holds every id below. Each lookup is required, so a
   * missing id or a view of another class makes Utils throw an IllegalStateException naming the
   * field from its description string. Fields after the failing one are then left unassigned.
   */
  @UiThread
  public FragmentManagerTwoShenche_ViewBinding(FragmentManagerTwoShenche target, View source) {
    this.target = target;

    // The lookups do not depend on each other, so their order does not matter. Any field added
    // here needs a matching null assignment in unbind.
    target.ivShezhi = Utils.findRequiredViewAsType(source, R.id.iv_shezhi, "field 'ivShezhi'", ImageView.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'tvPhoneName'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvUserRank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'tvUserRank'", TextView.class);
    target.tvQianbaoNumber = Utils.findRequiredViewAsType(source, R.id.tv_qianbao_number, "field 'tvQianbaoNumber'", TextView.class);
    target.llQianbao = Utils.findRequiredViewAsType(source, R.id.ll_qianbao, "field 'llQianbao'", LinearLayout.class);
    target.tvJifenNumber = Utils.findRequiredViewAsType(source, R.id.tv_jifen_number, "field 'tvJifenNumber'", TextView.class);
    target.llJifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    // Custom views from nlwl.com.ui.view are cast the same way. The layout must declare these ids
    // with these classes or subclasses of them, or the cast fails when binding.
    target.clDingdan = Utils.findRequiredViewAsType(source, R.id.cl_dingdan, "field 'clDingdan'", DriverItemView.class);
    target.clJianyi = Utils.findRequiredViewAsType(source, R.id.cl_jianyi, "field 'clJianyi'", MoreServiceView.class);
    target.clTiezi = Utils.findRequiredViewAsType(source, R.id.cl_tiezi, "field 'clTiezi'", MyServiceView.class);
    target.clDianpu = Utils.findRequiredViewAsType(source, R.id.cl_dianpu, "field 'clDianpu'", MoreServiceView.class);
    target.clBiaoqian = Utils.findRequiredViewAsType(source, R.id.cl_biaoqian, "field 'clBiaoqian'", MoreServiceView.class);
    target.clHuiyuan = Utils.findRequiredViewAsType(source, R.id.cl_huiyuan, "field 'clHuiyuan'", DriverItemView.class);
    target.clGuke = Utils.findRequiredViewAsType(source, R.id.cl_guke, "field 'clGuke'", MoreServiceView.class);
    target.clDizhi = Utils.findRequiredViewAsType(source, R.id.cl_dizhi, "field 'clDizhi'", MoreServiceView.class);
    target.clErshouche = Utils.findRequiredViewAsType(source, R.id.cl_ershouche, "field 'clErshouche'", MyServiceView.class);
    target.clRecruitment = Utils.findRequiredViewAsType(source, R.id.cl_recruitment, "field 'clRecruitment'", MyServiceView.class);
    target.apprise = Utils.findRequiredViewAsType(source, 2131362182, "field 'apprise'", MyServiceView.class);
    target.cl_ewm = Utils.findRequiredViewAsType(source, R.id.cl_ewm, "field 'cl_ewm'", MoreServiceView.class);
    target.go_play = Utils.findRequiredViewAsType(source, R.id.go_play, "field 'go_play'", TextView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_there = Utils.findRequiredViewAsType(source, R.id.tv_there, "field 'tv_there'", TextView.class);
    target.ll_order_hint = Utils.findRequiredViewAsType(source, R.id.ll_order_hint, "field 'll_order_hint'", LinearLayout.class);
    target.tv_close_time = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tv_close_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fragment's fields can still be cleared after this.target is
    // reset.
    FragmentManagerTwoShenche target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the fields makes a second call stop at the check above with
    // an exception instead of clearing again.
    this.target = null;

    // Nulling each reference stops the fragment from holding on to these views after unbinding.
    // The list mirrors the constructor's assignments one to one.
    target.ivShezhi = null;
    target.ivTouxiang = null;
    target.tvPhoneName = null;
    target.tvCenter = null;
    target.tvUserType = null;
    target.tvUserRank = null;
    target.tvQianbaoNumber = null;
    target.llQianbao = null;
    target.tvJifenNumber = null;
    target.llJifen = null;
    target.clDingdan = null;
    target.clJianyi = null;
    target.clTiezi = null;
    target.clDianpu = null;
    target.clBiaoqian = null;
    target.clHuiyuan = null;
    target.clGuke = null;
    target.clDizhi = null;
    target.clErshouche = null;
    target.clRecruitment = null;
    target.apprise = null;
    target.cl_ewm = null;
    target.go_play = null;
    target.tv_one = null;
    target.tv_there = null;
    target.ll_order_hint = null;
    target.tv_close_time = null;
  }
}
