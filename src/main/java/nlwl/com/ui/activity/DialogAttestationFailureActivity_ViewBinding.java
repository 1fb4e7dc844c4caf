/*
 * Finds DialogAttestationFailureActivity's error text and two buttons by id, assigns them to its
 * fields, and routes clicks on both buttons to the activity. unbind clears the three fields and
 * the target once and throws on any repeat.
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
public class DialogAttestationFailureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; a null value makes the next unbind throw.
   */
  public DialogAttestationFailureActivity target;

  /**
   * onCreate binds right after setContentView, so tv_error, btn_attestation and btn_close must
   * exist in the layout with matching types, or construction throws.
   */
  @UiThread
  public DialogAttestationFailureActivity_ViewBinding(DialogAttestationFailureActivity DialogAttestationFailureActivity,
      View view) {
    this.target = DialogAttestationFailureActivity;
    DialogAttestationFailureActivity.tvError = Utils.findRequiredViewAsType(view, R.id.tv_error, "field 'tvError'", TextView.class);
    DialogAttestationFailureActivity.btnAttestation = Utils.findRequiredViewAsType(view, R.id.btn_attestation, "field 'btnAttestation'", Button.class);
    DialogAttestationFailureActivity.btnClose = Utils.findRequiredViewAsType(view, R.id.btn_close, "field 'btnClose'", Button.class);
    // Both button ids serve as fields and as click sources; the activity's onClick handles either
    // one by calling finish.
    for (int id : new int[] {R.id.btn_attestation, R.id.btn_close}) {
      Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(DialogAttestationFailureActivity);
    }
  }

  @Override // butterknife.Unbinder
  @CallSuper
  public void unbind() {
    DialogAttestationFailureActivity DialogAttestationFailureActivity = this.target;
    if (DialogAttestationFailureActivity != null) {
      this.target = null;
      DialogAttestationFailureActivity.tvError = null;
      DialogAttestationFailureActivity.btnAttestation = null;
      DialogAttestationFailureActivity.btnClose = null;
      return;
    }
    // Reached when unbind is called again after the target was cleared.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
