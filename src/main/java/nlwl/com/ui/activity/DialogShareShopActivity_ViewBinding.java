/*
 * Looks up the share dialog's close and share buttons and two text views under a layout root,
 * stores them in the activity's fields, and sends clicks on both buttons to the activity's own
 * onClick. The binding keeps the activity so that unbind can later null those fields, and unbind
 * works once only.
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
public class DialogShareShopActivity_ViewBinding implements Unbinder {
  public DialogShareShopActivity target;

  @UiThread
  public DialogShareShopActivity_ViewBinding(DialogShareShopActivity target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    // Both buttons get the target itself as listener, so the activity must implement
    // View.OnClickListener and tell them apart by view id.
    for (int id : new int[] {R.id.btn_share, R.id.btn_close}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogShareShopActivity target = this.target;
    // Clearing this.target first makes a second unbind throw here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.tv1 = null;
    target.tv2 = null;
    target.btnShare = null;
  }
}
