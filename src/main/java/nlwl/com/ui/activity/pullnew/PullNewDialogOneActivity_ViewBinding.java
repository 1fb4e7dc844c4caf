/*
 * Connects PullNewDialogOneActivity to its inflated layout. The constructor looks up each view by
 * numeric id into the activity's public fields and makes the activity the click listener of two
 * views, and unbind clears those fields again.
 */
package nlwl.com.ui.activity.pullnew;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PullNewDialogOneActivity_ViewBinding implements Unbinder {
    public PullNewDialogOneActivity target;

    @UiThread
    public PullNewDialogOneActivity_ViewBinding(PullNewDialogOneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source or the view is not of
        // the given class. The quoted text names the field in that failure.
        target.tvFen = Utils.findRequiredViewAsType(source, 2131364446, "field 'tvFen'", TextView.class);
        target.tvMiao = Utils.findRequiredViewAsType(source, 2131364656, "field 'tvMiao'", TextView.class);
        target.btnKai = Utils.findRequiredViewAsType(source, 2131362051, "field 'btnKai'", Button.class);
        target.ll01 = Utils.findRequiredViewAsType(source, 2131362905, "field 'll01'", RelativeLayout.class);
        target.btnClose = Utils.findRequiredViewAsType(source, 2131362020, "field 'btnClose'", Button.class);
        // These two numbers equal the ones bound to btnClose and btnKai, so both buttons deliver
        // clicks to the activity's onClick.
        for (int id : new int[] {2131362020, 2131362051}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        PullNewDialogOneActivity target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFen = null;
        target.tvMiao = null;
        target.btnKai = null;
        target.ll01 = null;
        target.btnClose = null;
    }
}
