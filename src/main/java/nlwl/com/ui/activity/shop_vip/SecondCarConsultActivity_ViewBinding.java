package nlwl.com.ui.activity.shop_vip;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingOrderLayout;

import nlwl.com.ui.R;

import s.c_2;

/**
 * Binds seven views of the consult screen. vv is the only one taken through c_2.a, with no class
 * argument.
 */
public class SecondCarConsultActivity_ViewBinding implements Unbinder {
  public SecondCarConsultActivity target;

  @UiThread
  public SecondCarConsultActivity_ViewBinding(SecondCarConsultActivity target, View source) {
    this.target = target;

    target.ibBack = c_2.b(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.rl01 = c_2.b(source, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    target.vv = c_2.a(source, R.id.vv, "field 'vv'");
    // Bound as a RelativeLayout, like the field of the same name in
    // MemberPaymentActivity_ViewBinding.
    target.llKtBg = c_2.b(source, R.id.ll_kt_bg, "field 'llKtBg'", RelativeLayout.class);
    target.rv = c_2.b(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.lol = c_2.b(source, R.id.lol, "field 'lol'", LoadingOrderLayout.class);
    target.tvState = c_2.b(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException. All seven fields set in the constructor are nulled
   * here.
   */
  @Override
  @CallSuper
  public void unbind() {
    SecondCarConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rl01 = null;
    target.vv = null;
    target.llKtBg = null;
    target.rv = null;
    target.lol = null;
    target.tvState = null;
  }
}
