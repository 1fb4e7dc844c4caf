/*
 * Connects TruckFriendContentReportActivity's fields to its layout for ButterKnife: the
 * constructor looks up three views by id and sets the activity as the click listener of ibN and
 * ibY. unbind clears those fields and the stored target.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class TruckFriendContentReportActivity_ViewBinding implements Unbinder {
    public TruckFriendContentReportActivity target;

    @UiThread
    public TruckFriendContentReportActivity_ViewBinding(TruckFriendContentReportActivity target, View source) {
        this.target = target;

        // Each lookup fails when the view is absent from the layout or has the wrong type.
        target.ibN = Utils.findRequiredViewAsType(source, R.id.ibN, "field 'ibN'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.ibY = Utils.findRequiredViewAsType(source, R.id.ibY, "field 'ibY'", Button.class);
        // Both buttons share the activity's onClick, which tells them apart by id.
        for (int id : new int[] {R.id.ibN, R.id.ibY}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        TruckFriendContentReportActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibN = null;
        target.lv = null;
        target.ibY = null;
    }
}
