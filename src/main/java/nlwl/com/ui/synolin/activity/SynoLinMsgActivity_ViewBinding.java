/*
 * Binds SynoLinMsgActivity's views. The constructor looks up each required view by id in the
 * source view and stores it in the activity's public fields, and unbind clears them again. unbind
 * may run only once; a second call throws.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class SynoLinMsgActivity_ViewBinding implements Unbinder {
  public SynoLinMsgActivity target;

  @UiThread
  public SynoLinMsgActivity_ViewBinding(SynoLinMsgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, so every field is
    // non-null after construction; vCollect and vBegBuy stay plain Views.
    target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
    target.llCollect = Utils.findRequiredViewAsType(source, 2131363018, "field 'llCollect'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, 2131364348, "field 'tvCollect'", TextView.class);
    target.vCollect = Utils.findRequiredView(source, 2131365123, "field 'vCollect'");
    target.llBegBuy = Utils.findRequiredViewAsType(source, 2131362974, "field 'llBegBuy'", LinearLayout.class);
    target.tvBegBuy = Utils.findRequiredViewAsType(source, 2131364251, "field 'tvBegBuy'", TextView.class);
    target.vBegBuy = Utils.findRequiredView(source, 2131365118, "field 'vBegBuy'");
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynoLinMsgActivity target = this.target;
    // target doubles as the bound flag, and nulling it first makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.ibBack = null;
    target.llCollect = null;
    target.tvCollect = null;
    target.vCollect = null;
    target.llBegBuy = null;
    target.tvBegBuy = null;
    target.vBegBuy = null;
    target.flContent = null;
  }
}
