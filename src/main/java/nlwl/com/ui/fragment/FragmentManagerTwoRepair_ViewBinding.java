package nlwl.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;
import nlwl.com.ui.view.DriverItemView;
import nlwl.com.ui.view.MoreServiceView;
import nlwl.com.ui.view.MyServiceView;

import s.c_2;

/**
 * Binds the view fields of FragmentManagerTwoRepair from one source view and clears them again in
 * unbind. Any field added to the constructor must also be nulled in unbind, or that view stays
 * referenced after unbinding.
 */
public class FragmentManagerTwoRepair_ViewBinding implements Unbinder {
  public FragmentManagerTwoRepair target;

  @UiThread
  public FragmentManagerTwoRepair_ViewBinding(FragmentManagerTwoRepair target, View source) {
    this.target = target;

    target.ivShezhi = c_2.b(source, R.id.iv_shezhi, "field 'ivShezhi'", ImageView.class);
    target.ivTouxiang = c_2.b(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvPhoneName = c_2.b(source, R.id.tv_phone_name, "field 'tvPhoneName'", TextView.class);
    target.tvCenter = c_2.b(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvUserType = c_2.b(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvUserRank = c_2.b(source, R.id.tv_user_rank, "field 'tvUserRank'", TextView.class);
    target.tvQianbaoNumber = c_2.b(source, R.id.tv_qianbao_number, "field 'tvQianbaoNumber'", TextView.class);
    target.llQianbao = c_2.b(source, R.id.ll_qianbao, "field 'llQianbao'", LinearLayout.class);
    target.tvJifenNumber = c_2.b(source, R.id.tv_jifen_number, "field 'tvJifenNumber'", TextView.class);
    target.llJifen = c_2.b(source, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    target.clDingdan = c_2.b(source, R.id.cl_dingdan, "field 'clDingdan'", DriverItemView.class);
    target.clJianyi = c_2.b(source, R.id.cl_jianyi, "field 'clJianyi'", MoreServiceView.class);
    target.clTiezi = c_2.b(source, R.id.cl_tiezi, "field 'clTiezi'", MyServiceView.class);
    target.clDianpu = c_2.b(source, R.id.cl_dianpu, "field 'clDianpu'", MoreServiceView.class);
    target.clBiaoqian = c_2.b(source, R.id.cl_biaoqian, "field 'clBiaoqian'", MoreServiceView.class);
    target.clHuiyuan = c_2.b(source, R.id.cl_huiyuan, "field 'clHuiyuan'", DriverItemView.class);
    target.clGuke = c_2.b(source, R.id.cl_guke, "field 'clGuke'", MoreServiceView.class);
    target.clDizhi = c_2.b(source, R.id.cl_dizhi, "field 'clDizhi'", MoreServiceView.class);
    target.clErshouche = c_2.b(source, R.id.cl_ershouche, "field 'clErshouche'", MyServiceView.class);
    target.clRecruitment = c_2.b(source, R.id.cl_recruitment, "field 'clRecruitment'", MyServiceView.class);
    target.apprise = c_2.b(source, R.id.apprise, "field 'apprise'", MyServiceView.class);
    target.go_play = c_2.b(source, R.id.go_play, "field 'go_play'", TextView.class);
    target.tv_one = c_2.b(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_there = c_2.b(source, R.id.tv_there, "field 'tv_there'", TextView.class);
    target.ll_order_hint = c_2.b(source, R.id.ll_order_hint, "field 'll_order_hint'", LinearLayout.class);
    target.tv_close_time = c_2.b(source, R.id.tv_close_time, "field 'tv_close_time'", TextView.class);
    target.cl_ewm = c_2.b(source, R.id.cl_ewm, "field 'cl_ewm'", MoreServiceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentManagerTwoRepair target = this.target;
    // A second unbind throws instead of passing silently. The target is nulled right after this
    // check, so any repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the old view hierarchy be released while the fragment object
    // itself lives on. Keep this list in step with the constructor.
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
    target.go_play = null;
    target.tv_one = null;
    target.tv_there = null;
    target.ll_order_hint = null;
    target.tv_close_time = null;
    target.cl_ewm = null;
  }
}
