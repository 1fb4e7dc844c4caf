/*
 * Fills the dialog activity's three view fields from the root view and registers the activity as
 * click listener on the two listed ids; unbind clears the fields and may be called only once.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
public class TuangouDialogActivity_ViewBinding implements Unbinder {
  public TuangouDialogActivity target;

  @UiThread
  public TuangouDialogActivity_ViewBinding(TuangouDialogActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, 2131362654, "field 'ivClose'", ImageView.class);
    target.btnSuccess = Utils.findRequiredViewAsType(source, 2131362084, "field 'btnSuccess'", Button.class);
    target.ll01 = Utils.findRequiredViewAsType(source, 2131362905, "field 'll01'", RelativeLayout.class);
    // Both ids share the activity as their listener; its onClick switch tells them apart by view
    // id.
    for (int id : new int[] {2131362654, 2131362084}) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TuangouDialogActivity target = this.target;
    // Fails on a repeated call, since the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btnSuccess = null;
    target.ll01 = null;
  }
}
