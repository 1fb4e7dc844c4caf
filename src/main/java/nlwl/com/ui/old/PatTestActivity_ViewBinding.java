/*
 * Assigns PatTestActivity's six bound view fields from the layout by id when ButterKnife.bind runs
 * in onCreate, and nulls them all again on unbind. Each lookup throws if its id is missing or, for
 * typed lookups, of the wrong view class. No click listeners are registered here, so the
 * activity's empty onClick is never reached through this binding.
 */
package nlwl.com.ui.old;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.gongwen.marqueen.SimpleMarqueeView;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class PatTestActivity_ViewBinding implements Unbinder {
  public PatTestActivity target;

  @UiThread
  public PatTestActivity_ViewBinding(PatTestActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.rl01 = Utils.findRequiredViewAsType(source, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    // vv is fetched as a plain View, so no type check applies to it.
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatTestActivity target = this.target;
    // Calling unbind twice throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rl01 = null;
    target.vv = null;
    target.sv = null;
    target.simpleMarqueeView = null;
    target.btnPay = null;
  }
}
