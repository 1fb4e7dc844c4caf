/*
 * Connects ImComplaintMainActivity's annotated fields to their views and sends the back and submit
 * clicks to the activity's onClick. Binding looks up each required view by id, checks its type and
 * assigns it. unbind() then clears those fields and may only run once.
 */
package nlwl.com.ui.im;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;
import nlwl.com.ui.custom.IVGridView;

import butterknife.internal.Utils;

public class ImComplaintMainActivity_ViewBinding implements Unbinder {
    public ImComplaintMainActivity target;

    @UiThread
    public ImComplaintMainActivity_ViewBinding(ImComplaintMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImComplaintMainActivity_ViewBinding(ImComplaintMainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the view is missing or of the
        // wrong type.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", IVGridView.class);
        target.evComplaint = Utils.findRequiredViewAsType(source, R.id.ev_complaint, "field 'evComplaint'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
        target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
        // The activity is the listener for both buttons, and its onClick tells them apart by view
        // id.
        for (int id : new int[] {R.id.ib_back, R.id.btn_save}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ImComplaintMainActivity target = this.target;
        // A second unbind is an error, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvNumber = null;
        target.gv = null;
        target.evComplaint = null;
        target.btnSave = null;
        target.tvNumber2 = null;
    }
}
