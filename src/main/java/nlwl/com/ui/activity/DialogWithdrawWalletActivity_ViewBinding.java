/*
 * Wires DialogWithdrawWalletActivity's price text and two buttons from its layout and clears them
 * on unbind. A missing or mistyped id makes the constructor throw.
 */
package nlwl.com.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class DialogWithdrawWalletActivity_ViewBinding implements Unbinder {
  private DialogWithdrawWalletActivity target;

  @UiThread
  public DialogWithdrawWalletActivity_ViewBinding(DialogWithdrawWalletActivity target,
      View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnAttestation = Utils.findRequiredViewAsType(source, R.id.btn_attestation, "field 'btnAttestation'", Button.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    // Both buttons route to the activity's onClick, which tells them apart by id.
    for (int id : new int[] {R.id.btn_attestation, R.id.btn_close}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it makes a repeated unbind fail fast with
    // IllegalStateException.
    DialogWithdrawWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.btnAttestation = null;
    target.btnClose = null;
  }
}
