/*
 * Connects PayAddSecondListActivity's annotated fields to views found by id in the given root
 * view. It registers the activity as the click listener for the pay button, the back button and
 * the two channel rows, which are the ids its onClick handles. unbind clears those field
 * references once and rejects a second call.
 */
package nlwl.com.ui.activity.secondcar;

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
import butterknife.internal.Utils;

import nlwl.com.ui.R;


/**
 * Holds the activity only until unbind, which sets the target back to null.
 */
public class PayAddSecondListActivity_ViewBinding implements Unbinder {
  public PayAddSecondListActivity target;

  @UiThread
  public PayAddSecondListActivity_ViewBinding(PayAddSecondListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so layout and field types must agree.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    // The title id comes from the io.rong.imkit R class, not the app's R, so the layout must
    // contain a view with that library id.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl01 = Utils.findRequiredViewAsType(source, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tvFen, "field 'tvFen'", TextView.class);
    target.tvMiao = Utils.findRequiredViewAsType(source, R.id.tvMiao, "field 'tvMiao'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", Button.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The same activity instance listens to all four views. Its onClick tells them apart by id.
    for (int id : new int[] {R.id.btnPay, R.id.ibBack, R.id.ll_wx, R.id.ll_zfb}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAddSecondListActivity target = this.target;
    // A second unbind throws IllegalStateException because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above also rejects a later call.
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
    target.tv = null;
  }
}
