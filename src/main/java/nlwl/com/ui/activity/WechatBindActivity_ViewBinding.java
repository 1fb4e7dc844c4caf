/*
 * Looks up seven views of WechatBindActivity's layout by id and stores them in its fields: the
 * back button, the phone and code inputs, two views bound as ImageView, and the send-code and bind
 * buttons. unbind clears all seven again.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;
public class WechatBindActivity_ViewBinding implements Unbinder {
  public WechatBindActivity target;

  @UiThread
  public WechatBindActivity_ViewBinding(WechatBindActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, so the layout must keep
    // all seven ids with these view types.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", ImageView.class);
    target.btnVcode = Utils.findRequiredViewAsType(source, R.id.bt_vcode, "field 'btnVcode'", Button.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", ImageView.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btnBind'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatBindActivity target = this.target;
    // Calling unbind twice throws; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.edPhone = null;
    target.tvPhone = null;
    target.btnVcode = null;
    target.edCode = null;
    target.tvCode = null;
    target.btnBind = null;
  }
}
