/*
 * Binds the list variant of the pay-success screen. The constructor fills five view fields of the
 * target from the root view, each through a required lookup that throws if its id is missing. It
 * then registers the activity as click listener for the close and back ids. unbind drops the
 * target reference first, then nulls the same five fields, and throws on a second call.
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


public class PaySuccessAddSecondListActivity_ViewBinding implements Unbinder {
    public PaySuccessAddSecondListActivity target;

    @UiThread
    public PaySuccessAddSecondListActivity_ViewBinding(PaySuccessAddSecondListActivity paySuccessAddSecondListActivity, View view) {
        this.target = paySuccessAddSecondListActivity;
        paySuccessAddSecondListActivity.ibBack = Utils.findRequiredViewAsType(view, 2131362538, "field 'ibBack'", ImageButton.class);
        paySuccessAddSecondListActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        paySuccessAddSecondListActivity.rl01 = Utils.findRequiredViewAsType(view, 2131363825, "field 'rl01'", RelativeLayout.class);
        paySuccessAddSecondListActivity.btnClose = Utils.findRequiredViewAsType(view, 2131362020, "field 'btnClose'", Button.class);
        paySuccessAddSecondListActivity.tv = Utils.findRequiredViewAsType(view, 2131364187, "field 'tv'", TextView.class);
        // Only these two ids get the listener, and the activity's onClick tests exactly these two.
        for (int id : new int[] {R.id.btn_close, R.id.ib_back}) {
            Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(paySuccessAddSecondListActivity);
        }
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PaySuccessAddSecondListActivity paySuccessAddSecondListActivity = this.target;
        // The null target marks a binding that was already unbound, so a repeated unbind stops
        // here instead of touching the activity again.
        if (paySuccessAddSecondListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        paySuccessAddSecondListActivity.ibBack = null;
        paySuccessAddSecondListActivity.tvTitle = null;
        paySuccessAddSecondListActivity.rl01 = null;
        paySuccessAddSecondListActivity.btnClose = null;
        // Every field set in the constructor is cleared here, so a newly bound field needs a
        // matching line in both places.
        paySuccessAddSecondListActivity.tv = null;
    }
}
