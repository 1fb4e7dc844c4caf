/*
 * Stores the sign-in dialog's points text view and its share and close buttons from a layout root
 * into the activity's fields. Unlike the share dialog binding, it attaches no click listeners, so
 * the activity must wire its own buttons. unbind nulls the three fields and throws if it is called
 * a second time.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class DialogSignActivity_ViewBinding implements Unbinder {
  public DialogSignActivity target;

  @UiThread
  public DialogSignActivity_ViewBinding(DialogSignActivity target, View source) {
    this.target = target;

    target.tvIncrIntegral = Utils.findRequiredViewAsType(source, R.id.tv_incrIntegral, "field 'tvIncrIntegral'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSignActivity target = this.target;
    // A null target means unbind already ran; the check turns a repeated call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncrIntegral = null;
    target.btnShare = null;
    target.btnClose = null;
  }
}
