/*
 * Connects RegisterActivity's annotated fields to the views in a source view by resource id and
 * casts each to its declared type. Utils.findRequiredViewAsType and findRequiredView fail when a
 * required view is absent. It also sets the activity as click listener for back, send-code and
 * next. unbind clears the target reference and then nulls each field.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.btnVcode = Utils.findRequiredViewAsType(source, R.id.btn_vcode, "field 'btnVcode'", Button.class);
    target.edVcode = Utils.findRequiredViewAsType(source, R.id.ed_vcode, "field 'edVcode'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.edInviter = Utils.findRequiredViewAsType(source, R.id.ed_inviter, "field 'edInviter'", EditText.class);
    target.rlInviter = Utils.findRequiredViewAsType(source, R.id.rl_inviter, "field 'rlInviter'", RelativeLayout.class);
    // These are the only ids whose clicks reach RegisterActivity.onClick.
    for (int id : new int[] {R.id.ib_back, R.id.btn_vcode, R.id.btn_next}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.edPhone = null;
    target.btnVcode = null;
    target.edVcode = null;
    target.btnNext = null;
    target.edInviter = null;
    target.rlInviter = null;
  }
}
