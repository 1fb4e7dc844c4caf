/*
 * Connects PayAddSecondGoldActivity's view fields to views found under a given root and clears
 * them again on unbind. It binds the same eleven fields as the PayAddSecondActivity binding,
 * looked up by the same ids, plus eleven more. It also registers the activity as click listener on
 * five views. Each lookup is required, so a missing view or a wrong type makes construction fail
 * before the activity can use its fields.
 */
package nlwl.com.ui.old;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class PayAddSecondGoldActivity_ViewBinding implements Unbinder {
  public PayAddSecondGoldActivity target;

  /**
   * Assigns the fields in a fixed order, and an error on any lookup stops construction, so later
   * fields stay unassigned in that case. tvTitle comes from io.rong.imkit.R, while every other
   * field uses a literal id.
   */
  @UiThread
  public PayAddSecondGoldActivity_ViewBinding(final PayAddSecondGoldActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl01 = Utils.findRequiredViewAsType(source, 2131363825, "field 'rl01'", RelativeLayout.class);
    target.tvFen = Utils.findRequiredViewAsType(source, 2131364446, "field 'tvFen'", TextView.class);
    target.tvMiao = Utils.findRequiredViewAsType(source, 2131364656, "field 'tvMiao'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, 2131364795, "field 'tvPrice'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, 2131362853, "field 'ivWx'", ImageView.class);
    target.llWx = Utils.findRequiredViewAsType(source, 2131363318, "field 'llWx'", LinearLayout.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, 2131362863, "field 'ivZfb'", ImageView.class);
    target.llZfb = Utils.findRequiredViewAsType(source, 2131363336, "field 'llZfb'", LinearLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, 2131362061, "field 'btnPay'", Button.class);
    // The eleven fields from here down have no counterpart in the other binding; edGold is the
    // only one typed as EditText.
    target.ivEx = Utils.findRequiredViewAsType(source, 2131362671, "field 'ivEx'", ImageView.class);
    target.ivSj = Utils.findRequiredViewAsType(source, 2131362810, "field 'ivSj'", ImageView.class);
    target.llEx = Utils.findRequiredViewAsType(source, 2131363064, "field 'llEx'", LinearLayout.class);
    target.tvManzhu1 = Utils.findRequiredViewAsType(source, 2131364654, "field 'tvManzhu1'", TextView.class);
    target.tvManzhu2 = Utils.findRequiredViewAsType(source, 2131364655, "field 'tvManzhu2'", TextView.class);
    target.tvBili = Utils.findRequiredViewAsType(source, 2131364256, "field 'tvBili'", TextView.class);
    target.edGold = Utils.findRequiredViewAsType(source, 2131362302, "field 'edGold'", EditText.class);
    target.tvDkRmb = Utils.findRequiredViewAsType(source, 2131364407, "field 'tvDkRmb'", TextView.class);
    target.tvShifu = Utils.findRequiredViewAsType(source, 2131364916, "field 'tvShifu'", TextView.class);
    target.tvGoldCount = Utils.findRequiredViewAsType(source, 2131364488, "field 'tvGoldCount'", TextView.class);
    target.llBfb = Utils.findRequiredViewAsType(source, 2131362975, "field 'llBfb'", LinearLayout.class);
    // Adds ll_bfb to the four ids bound in the other binding. Because target is passed to
    // setOnClickListener, PayAddSecondGoldActivity must implement View.OnClickListener and
    // receives all five clicks through the same onClick method.
    for (int id : new int[] {R.id.ll_bfb, R.id.ib_back, R.id.ll_wx, R.id.ll_zfb, R.id.btn_pay}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  /**
   * Clears target first, so a second call finds null and throws IllegalStateException. All
   * twenty-two fields assigned in the constructor are nulled, but the click listeners stay
   * attached to their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayAddSecondGoldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.rl01 = null;
    target.tvFen = null;
    target.tvMiao = null;
    target.tvPrice = null;
    target.ivWx = null;
    target.llWx = null;
    target.ivZfb = null;
    target.llZfb = null;
    target.btnPay = null;
    target.ivEx = null;
    target.ivSj = null;
    target.llEx = null;
    target.tvManzhu1 = null;
    target.tvManzhu2 = null;
    target.tvBili = null;
    target.edGold = null;
    target.tvDkRmb = null;
    target.tvShifu = null;
    target.tvGoldCount = null;
    target.llBfb = null;
  }
}
