/*
 * Connects AddSecondCarFourActivity to its layout: the constructor looks up each view by id,
 * stores it in the matching activity field, and makes the activity the click listener for the
 * back, submit and region views. unbind clears those fields and drops the target, so the bindings
 * can be released exactly once.
 */
package nlwl.com.ui.activity.secondcar;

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

public class AddSecondCarFourActivity_ViewBinding implements Unbinder {
  private AddSecondCarFourActivity target;

  @UiThread
  public AddSecondCarFourActivity_ViewBinding(AddSecondCarFourActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, R.id.tv_shenche, "field 'tvShenche'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvCarLookAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_look_address, "field 'tvCarLookAddress'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // These are the only three ids the onClick switch of the activity handles.
    for (int id : new int[] {R.id.ib_back, R.id.btn_next, R.id.tv_car_look_address}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSecondCarFourActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvShenche = null;
    target.edName = null;
    target.edPhone = null;
    target.tvCarLookAddress = null;
    target.edAddress = null;
    target.btnNext = null;
  }
}
