/*
 * Attaches the seven view fields of UpdataSecondCarTwoActivity to views under a root view, and
 * makes the activity the click listener of its back button, region text and submit button. unbind
 * may run only once and then nulls every field.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class UpdataSecondCarTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that is the signal that the bindings were already cleared.
   */
  private UpdataSecondCarTwoActivity target;

  @UiThread
  public UpdataSecondCarTwoActivity_ViewBinding(UpdataSecondCarTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another class.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvCarLookAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_look_address, "field 'tvCarLookAddress'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // These three ids are exactly the cases the activity's onClick handles. edName, edPhone,
    // edAddress and tvTitle get no listener.
    for (int id : new int[] {R.id.ib_back, R.id.tv_car_look_address, R.id.btn_next}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataSecondCarTwoActivity target = this.target;
    // A repeated unbind throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the activity was holding.
    target.ibBack = null;
    target.tvTitle = null;
    target.edName = null;
    target.edPhone = null;
    target.tvCarLookAddress = null;
    target.edAddress = null;
    target.btnNext = null;
  }
}
