/*
 * Connects MessageManageActivity's annotated view fields to its layout and releases them again.
 * The constructor looks up each required view by id and casts it to the field's type. It then
 * makes the activity the click listener for seven ids, which is how onClick receives taps. unbind
 * nulls every field and drops the target, so a second call throws.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class MessageManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active and set to null by unbind.
   */
  public MessageManageActivity target;

  @UiThread
  public MessageManageActivity_ViewBinding(MessageManageActivity target, View source) {
    this.target = target;

    // Fails when the id is missing or the view has another type. The description string names the
    // field in that error.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.llAddTouxiang = Utils.findRequiredViewAsType(source, R.id.ll_add_touxiang, "field 'llAddTouxiang'", LinearLayout.class);
    target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
    target.llAddNickname = Utils.findRequiredViewAsType(source, R.id.ll_add_nickname, "field 'llAddNickname'", LinearLayout.class);
    target.tvApprove = Utils.findRequiredViewAsType(source, R.id.tv_approve, "field 'tvApprove'", TextView.class);
    target.llAddApprove = Utils.findRequiredViewAsType(source, R.id.ll_add_approve, "field 'llAddApprove'", LinearLayout.class);
    target.ivApprove = Utils.findRequiredViewAsType(source, R.id.iv_approve, "field 'ivApprove'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.llDriverCarManager = Utils.findRequiredViewAsType(source, R.id.ll_driver_car_manager, "field 'llDriverCarManager'", LinearLayout.class);
    target.llAttest = Utils.findRequiredViewAsType(source, R.id.ll_attest, "field 'llAttest'", LinearLayout.class);
    // These are the same seven ids that onClick handles, so a new case there also needs its id
    // here.
    for (int id : new int[] {R.id.ib_back, R.id.ll_add_touxiang, R.id.ll_add_nickname, R.id.ll_add_approve, R.id.ll_card, R.id.ll_driver_car_manager, R.id.ll_attest}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageManageActivity target = this.target;
    // Reading the target into a local and nulling it first makes a repeated unbind throw instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared. The click listeners set in the constructor are left on the
    // views.
    target.ibBack = null;
    target.ivTouxiang = null;
    target.llAddTouxiang = null;
    target.tvNikename = null;
    target.llAddNickname = null;
    target.tvApprove = null;
    target.llAddApprove = null;
    target.ivApprove = null;
    target.tvPhone = null;
    target.tvCar = null;
    target.llCard = null;
    target.llDriverCarManager = null;
    target.llAttest = null;
  }
}
