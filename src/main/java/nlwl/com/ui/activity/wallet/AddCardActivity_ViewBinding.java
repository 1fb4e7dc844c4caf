/*
 * Wires AddCardActivity to its layout. The constructor looks up each view by id, checks its type
 * and stores it in the matching public field. It then makes the activity the click listener for
 * the back and save buttons, which feeds its onClick. unbind reverses the field assignments.
 */
package nlwl.com.ui.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

public class AddCardActivity_ViewBinding implements Unbinder {
  public AddCardActivity target;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edBankNumber = Utils.findRequiredViewAsType(source, R.id.ed_bank_number, "field 'edBankNumber'", EditText.class);
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    for (int id : new int[] {R.id.ib_back, R.id.btn_save}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardActivity target = this.target;
    // Clearing target right after this check means a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.edBankNumber = null;
    target.edUserName = null;
    target.btnSave = null;
  }
}
