/*
 * Binds the target activity's annotated fields to views in the given root, mostly through literal
 * ids, and makes the activity the click listener for three views. unbind drops the stored target
 * and nulls each bound field. The constructor needs every view to exist with the stated type.
 * unbind can run only once.
 */
package nlwl.com.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingOrderLayout;

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class OrderCallPhoneDetailActivity_ViewBinding implements Unbinder {
  public OrderCallPhoneDetailActivity target;

  @UiThread
  public OrderCallPhoneDetailActivity_ViewBinding(OrderCallPhoneDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view is of
    // another type.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, 2131364715, "field 'tvNumber'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, 2131364756, "field 'tvPayType'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, 2131364755, "field 'tvPayState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, 2131364980, "field 'tvTime'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, 2131363904, "field 'rv'", RecyclerView.class);
    target.tvState = Utils.findRequiredViewAsType(source, 2131364957, "field 'tvState'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, 2131364987, "field 'tvTips'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, 2131362061, "field 'btnPay'", Button.class);
    target.llHeight = Utils.findRequiredViewAsType(source, 2131363099, "field 'llHeight'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, 2131362901, "field 'll'", LinearLayout.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, 2131362976, "field 'll_bg'", LinearLayout.class);
    target.ll_rv = Utils.findRequiredViewAsType(source, 2131363227, "field 'll_rv'", LinearLayout.class);
    target.lol = Utils.findRequiredViewAsType(source, 2131363358, "field 'lol'", LoadingOrderLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, 2131364795, "field 'tvPrice'", TextView.class);
    target.tvFg = Utils.findRequiredViewAsType(source, 2131364449, "field 'tvFg'", TextView.class);
    // This id, and the three click ids below, are resolved through the imported R class instead of
    // written as literal numbers.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, 2131363860, "field 'rlPay'", RelativeLayout.class);
    // The activity is passed as the listener, so it must implement View.OnClickListener; all three
    // views share its onClick.
    for (int id : new int[] {R.id.tvPhone, R.id.tvPhone2, R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCallPhoneDetailActivity target = this.target;
    // Calling unbind again after the bindings are cleared throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null so the activity no longer holds its views after unbinding.
    target.ibBack = null;
    target.tvNumber = null;
    target.tvPayType = null;
    target.tvPayState = null;
    target.tvTime = null;
    target.rv = null;
    target.tvState = null;
    target.tvTips = null;
    target.btnPay = null;
    target.llHeight = null;
    target.ll = null;
    target.ll_bg = null;
    target.ll_rv = null;
    target.lol = null;
    target.tvPrice = null;
    target.tvFg = null;
    target.tv_title = null;
    target.rlPay = null;
  }
}
