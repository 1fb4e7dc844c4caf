/*
 * Finds the RecyclerView by id under the root view and assigns it to ShopGoodsFragmentOne.rv,
 * checking its type on lookup. unbind clears that field.
 */
package nlwl.com.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopGoodsFragmentOne_ViewBinding implements Unbinder {
  public ShopGoodsFragmentOne target;

  @UiThread
  public ShopGoodsFragmentOne_ViewBinding(ShopGoodsFragmentOne target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, 2131363904, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsFragmentOne target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
