/*
 * Wires OneRepairActivity to its layout: each view field is looked up by id in source, and
 * findRequiredViewAsType fails if a view is missing or of the wrong type. The activity is also set
 * as click listener on the publish and back buttons, which routes those taps into its onClick.
 * unbind clears the fields and the stored target, so a second call throws IllegalStateException.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;
public class OneRepairActivity_ViewBinding implements Unbinder {
  public OneRepairActivity target;

  @UiThread
  public OneRepairActivity_ViewBinding(OneRepairActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvShenche = Utils.findRequiredViewAsType(source, R.id.tv_shenche, "field 'tvShenche'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.btnFabu = Utils.findRequiredViewAsType(source, R.id.btn_fabu, "field 'btnFabu'", Button.class);
    // Both ids share one listener, the activity itself, which tells them apart by view id.
    for (int id : new int[] {R.id.btn_fabu, R.id.ib_back}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    OneRepairActivity target = this.target;
    // target is set to null on the first unbind, so this check makes a second call fail instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvShenche = null;
    target.rv1 = null;
    target.rv2 = null;
    target.btnFabu = null;
  }
}
