/*
 * Connects the dialog's views and clicks to the activity once its layout is inflated, and clears
 * those references again on unbind.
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

public class ConsultDialogActivity_ViewBinding implements Unbinder {
    public ConsultDialogActivity target;

    @UiThread
    public ConsultDialogActivity_ViewBinding(ConsultDialogActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, so a layout mismatch shows up at bind time.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.btnSuccess = Utils.findRequiredViewAsType(source, R.id.btnSuccess, "field 'btnSuccess'", Button.class);
        target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'll01'", RelativeLayout.class);
        // Both ids share the activity's single onClick, which tells them apart by id; ll01 gets no
        // listener.
        for (int id : new int[] {R.id.ivClose, R.id.btnSuccess}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultDialogActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivClose = null;
        target.btnSuccess = null;
        target.ll01 = null;
    }
}
