/*
 * Puts the login screen's views into the activity's fields. The constructor finds seven required
 * views by id and assigns them. It then sets the activity as click listener on four views,
 * including tv_call, which has no field. unbind clears the seven fields and the held activity, and
 * a second call throws IllegalStateException.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.btnVcode = Utils.findRequiredViewAsType(source, R.id.btn_vcode, "field 'btnVcode'", Button.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    // These four ids are the cases LoginActivity.onClick handles, so a clickable id added there
    // must also be added to this array.
    for (int id : new int[] {R.id.tv_call, R.id.tv_receive, R.id.btn_vcode, R.id.btn_login}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.edPhone = null;
    target.tvCode = null;
    target.edCode = null;
    target.btnVcode = null;
    target.tvReceive = null;
    target.btnLogin = null;
  }
}
