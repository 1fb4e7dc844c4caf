/*
 * Binds the views of the pay-success activity. The constructor looks up four required views in the
 * given root view, stores them in the activity's fields, and makes the activity the click listener
 * for the close and back buttons. unbind later clears those fields. It may run only once per
 * binding.
 */
package nlwl.com.ui.activity.secondcar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;


public class PaySuccessAddSecondActivity_ViewBinding implements Unbinder {
    public PaySuccessAddSecondActivity target;

    @UiThread
    public PaySuccessAddSecondActivity_ViewBinding(PaySuccessAddSecondActivity paySuccessAddSecondActivity, View view) {
        this.target = paySuccessAddSecondActivity;
        // findRequiredViewAsType throws instead of returning null when the id is absent, and the
        // quoted text names the field in the message, so a layout without this view fails here at
        // bind time.
        paySuccessAddSecondActivity.ibBack = Utils.findRequiredViewAsType(view, 2131362538, "field 'ibBack'", ImageButton.class);
        paySuccessAddSecondActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        paySuccessAddSecondActivity.rl01 = Utils.findRequiredViewAsType(view, 2131363825, "field 'rl01'", RelativeLayout.class);
        paySuccessAddSecondActivity.btnClose = Utils.findRequiredViewAsType(view, 2131362020, "field 'btnClose'", Button.class);
        // The activity itself receives both clicks, so it must implement View.OnClickListener.
        for (int id : new int[] {R.id.btn_close, R.id.ib_back}) {
            Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(paySuccessAddSecondActivity);
        }
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PaySuccessAddSecondActivity paySuccessAddSecondActivity = this.target;
        // A second unbind on the same binding finds target already null and throws.
        if (paySuccessAddSecondActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        paySuccessAddSecondActivity.ibBack = null;
        paySuccessAddSecondActivity.tvTitle = null;
        paySuccessAddSecondActivity.rl01 = null;
        paySuccessAddSecondActivity.btnClose = null;
    }
}
