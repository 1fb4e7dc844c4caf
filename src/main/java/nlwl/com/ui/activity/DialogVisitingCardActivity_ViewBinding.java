/*
 * Connects DialogVisitingCardActivity to its inflated layout. The constructor looks up each view
 * id in the source view and stores the result in the matching activity field, and unbind clears
 * those fields again. It must run after the layout is set, because every lookup is required.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class DialogVisitingCardActivity_ViewBinding implements Unbinder {
  private DialogVisitingCardActivity target;

  @UiThread
  public DialogVisitingCardActivity_ViewBinding(DialogVisitingCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted string names the field in that error.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.llRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
    target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
    target.llPhone2 = Utils.findRequiredViewAsType(source, R.id.ll_phone2, "field 'llPhone2'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    // Both buttons share one listener, the activity itself, whose onClick switches on the view id.
    for (int id : new int[] {R.id.btn_share, R.id.btn_close}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and then nulling it makes a second unbind fail with IllegalStateException
    // instead of running twice.
    DialogVisitingCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout's views. Any later use
    // of them in the activity would throw NullPointerException.
    target.tvShopName = null;
    target.tvName = null;
    target.tvScope = null;
    target.llRepair = null;
    target.tvPhone1 = null;
    target.tvPhone2 = null;
    target.llPhone2 = null;
    target.tvAddress = null;
    target.ivType = null;
    target.ivEwm = null;
    target.llCard = null;
    target.btnShare = null;
    target.btnClose = null;
  }
}
