/*
 * Fills the five view fields of the label screen from the source view by id and type, and makes
 * the activity the click listener of the back button and btn_ok, which its onClick maps to finish
 * and submitLabels. unbind nulls the fields and clears target, so it may run only once after
 * construction; a second call throws.
 */
package nlwl.com.ui.activity.shop_vip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingOrderLayout;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class AddShopLabelActivity_ViewBinding implements Unbinder {
  public AddShopLabelActivity target;

  @UiThread
  public AddShopLabelActivity_ViewBinding(AddShopLabelActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.rl01 = Utils.findRequiredViewAsType(source, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.lol = Utils.findRequiredViewAsType(source, R.id.lol, "field 'lol'", LoadingOrderLayout.class);
    // Both ids are already bound to fields, so each view is found a second time just to attach the
    // listener.
    for (int id : new int[] {R.id.ib_back, R.id.btn_ok}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShopLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.rl01 = null;
    target.rv = null;
    target.btnOk = null;
    target.lol = null;
  }
}
