/*
 * Binds AddRecruitThreeActivity's six view fields from a root view and sets the activity as the
 * click listener for the back and next buttons. unbind clears the fields once, and a second call
 * throws.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class AddRecruitThreeActivity_ViewBinding implements Unbinder {
    public AddRecruitThreeActivity target;

    @UiThread
    public AddRecruitThreeActivity_ViewBinding(AddRecruitThreeActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is missing or has another
        // type.
        target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvShenche = Utils.findRequiredViewAsType(source, 2131364909, "field 'tvShenche'", TextView.class);
        target.edName = Utils.findRequiredViewAsType(source, 2131362312, "field 'edName'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, 2131362314, "field 'edPhone'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, 2131362056, "field 'btnNext'", Button.class);
        // Only these two views get the listener; the title, tvShenche and both edit fields are
        // bound but not made clickable here.
        for (int id : new int[] {R.id.ib_back, R.id.btn_next}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRecruitThreeActivity target = this.target;
        // target also serves as the cleared flag, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields are cleared; the two click listeners stay set on their views.
        target.ibBack = null;
        target.tvTitle = null;
        target.tvShenche = null;
        target.edName = null;
        target.edPhone = null;
        target.btnNext = null;
    }
}
