/*
 * Connects TruckFriendRecruitmentFragment to its layout: the constructor looks up the four tab
 * TextViews and the FrameLayout by id in the given root view and assigns them to the fragment's
 * public fields, and unbind clears those fields.
 */
package nlwl.com.ui.recruit.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class TruckFriendRecruitmentFragment_ViewBinding implements Unbinder {
    public TruckFriendRecruitmentFragment target;

    @UiThread
    public TruckFriendRecruitmentFragment_ViewBinding(TruckFriendRecruitmentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error that uses the quoted field description if the
        // id is missing or the view has the wrong type.
        target.tvDr = Utils.findRequiredViewAsType(source, R.id.tv_dr, "field 'tvDr'", TextView.class);
        target.tvDs = Utils.findRequiredViewAsType(source, R.id.tv_ds, "field 'tvDs'", TextView.class);
        target.tvRr = Utils.findRequiredViewAsType(source, R.id.tv_rr, "field 'tvRr'", TextView.class);
        target.tvRs = Utils.findRequiredViewAsType(source, R.id.tv_rs, "field 'tvRs'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TruckFriendRecruitmentFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDr = null;
        target.tvDs = null;
        target.tvRr = null;
        target.tvRs = null;
        target.fl = null;
    }
}
