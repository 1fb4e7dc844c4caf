/*
 * Connects PayAddSecondActivity's view fields to views found under a given root and later clears
 * them. The constructor looks up each required view by id, assigns it to the matching public
 * field, and sets the activity as click listener on four views. unbind nulls those same fields.
 */
package nlwl.com.ui.old;

import android.view.View;
import android.widget.Button;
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

public class PayAddSecondActivity_ViewBinding implements Unbinder {
  public PayAddSecondActivity target;

  /**
   * findRequiredViewAsType fails when a view is absent or of another type; the quoted string names
   * the field in that failure. tvTitle is looked up through io.rong.imkit.R, while the other
   * fields use literal ids.
   */
  @UiThread
  public PayAddSecondActivity_ViewBinding(final PayAddSecondActivity target, View source) {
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
    // These four ids are the same four cases that the activity's onClick handles; passing target
    // to setOnClickListener requires it to be a View.OnClickListener.
    for (int id : new int[] {R.id.ib_back, R.id.btn_pay, R.id.ll_wx, R.id.ll_zfb}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  /**
   * Works only once: the first call clears target, so a second call throws IllegalStateException.
   * The click listeners set in the constructor are left in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayAddSecondActivity target = this.target;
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
  }
}
