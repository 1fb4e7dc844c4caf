/*
 * Butter Knife-style binder for PaySuccessCPMActivity. The constructor assigns the four view
 * fields from the given root and registers the activity as click listener for the back and close
 * buttons. unbind clears the fields and must run at most once.
 */
package nlwl.com.ui.activity.callphonemoney;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.Utils;

public class PaySuccessCPMActivity_ViewBinding implements Unbinder {
    public PaySuccessCPMActivity target;

    @UiThread
    public PaySuccessCPMActivity_ViewBinding(PaySuccessCPMActivity target, View source) {
        this.target = target;
        target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rl01 = Utils.findRequiredViewAsType(source, 2131363825, "field 'rl01'", RelativeLayout.class);
        target.btnClose = Utils.findRequiredViewAsType(source, 2131362020, "field 'btnClose'", Button.class);
        // Only the back and close buttons get the activity as listener; rl01 and tvTitle are bound
        // but not clickable here.
        for (int id : new int[] {R.id.ib_back, R.id.btn_close}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySuccessCPMActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ibBack = null;
        target.tvTitle = null;
        target.rl01 = null;
        target.btnClose = null;
    }
}
