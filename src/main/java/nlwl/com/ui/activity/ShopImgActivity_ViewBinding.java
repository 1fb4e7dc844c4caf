/*
 * Connects ShopImgActivity's four image fields to their views and sends taps on six views to its
 * onClick. The constructor does all lookups at bind time, and unbind clears the fields afterwards.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopImgActivity_ViewBinding implements Unbinder {
  public ShopImgActivity target;

  @UiThread
  public ShopImgActivity_ViewBinding(ShopImgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has a different type, so a layout
    // mismatch fails at bind time.
    target.ivShop1 = Utils.findRequiredViewAsType(source, 2131362795, "field 'ivShop1'", ImageView.class);
    target.ivShop2 = Utils.findRequiredViewAsType(source, 2131362796, "field 'ivShop2'", ImageView.class);
    target.ivShop3 = Utils.findRequiredViewAsType(source, 2131362797, "field 'ivShop3'", ImageView.class);
    target.ivShop4 = Utils.findRequiredViewAsType(source, 2131362798, "field 'ivShop4'", ImageView.class);
    // The last four ids match the image fields above, so each image is both bound and clickable.
    for (int id : new int[] {2131362066, 2131362538, 2131362795, 2131362796, 2131362797, 2131362798}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopImgActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShop1 = null;
    target.ivShop2 = null;
    target.ivShop3 = null;
    target.ivShop4 = null;
  }
}
