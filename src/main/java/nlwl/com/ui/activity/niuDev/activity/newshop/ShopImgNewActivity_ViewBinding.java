/*
 * Binds the six @BindView fields of ShopImgNewActivity to their layout views and clears them again
 * on unbind.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class ShopImgNewActivity_ViewBinding implements Unbinder {
  public ShopImgNewActivity target;

  @UiThread
  public ShopImgNewActivity_ViewBinding(ShopImgNewActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopImgNewActivity_ViewBinding(ShopImgNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.ivShop1 = Utils.findRequiredViewAsType(source, R.id.ivShop1, "field 'ivShop1'", ImageView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.rc_upload = Utils.findRequiredViewAsType(source, R.id.rc_upload, "field 'rc_upload'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopImgNewActivity target = this.target;
    // A second unbind throws, and target is cleared first so the binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShop1 = null;
    target.iv_1 = null;
    target.iv_delete = null;
    target.tv_1 = null;
    target.tv_save = null;
    target.rc_upload = null;
  }
}
