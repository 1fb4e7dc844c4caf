/*
 * Binds HomeDriverActivity's views in the constructor: a frame, a guide layout, a relative layout,
 * the vb view, two buttons and a type label. Each is fetched from the source view by id. unbind
 * clears every field together with target, and calling it again throws IllegalStateException.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
public class HomeDriverActivity_ViewBinding implements Unbinder {
  public HomeDriverActivity target;

  @UiThread
  public HomeDriverActivity_ViewBinding(HomeDriverActivity target, View source) {
    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, 2131362476, "field 'fl'", FrameLayout.class);
    target.ll_guide = Utils.findRequiredViewAsType(source, 2131363092, "field 'll_guide'", LinearLayout.class);
    // The view with this id is cast to RelativeLayout, so it must be a RelativeLayout in the
    // layout.
    target.ll_fb = Utils.findRequiredViewAsType(source, 2131363070, "field 'll_fb'", RelativeLayout.class);
    // vb is the only field fetched through Utils.findRequiredView, without a view class argument.
    target.vb = Utils.findRequiredView(source, 2131365111, "field 'vb'");
    target.btn_y = Utils.findRequiredViewAsType(source, 2131362095, "field 'btn_y'", Button.class);
    target.btn_n = Utils.findRequiredViewAsType(source, 2131362054, "field 'btn_n'", Button.class);
    target.tv_type = Utils.findRequiredViewAsType(source, 2131365003, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.fl = null;
    target.ll_guide = null;
    target.ll_fb = null;
    target.vb = null;
    target.btn_y = null;
    target.btn_n = null;
    target.tv_type = null;
  }
}
