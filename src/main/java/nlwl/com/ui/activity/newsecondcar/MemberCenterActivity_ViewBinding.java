/*
 * Wires the views of a member-center screen into the fields of a MemberCenterActivity, and later
 * clears them again. The constructor looks up each view by id under the given root view, casts it
 * to the field's type and stores it on the target. It then makes the activity itself the click
 * listener for the back button. unbind reverses the field assignments by nulling every view field
 * and the stored target, so it must come after construction and may run only once.
 */
package nlwl.com.ui.activity.newsecondcar;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;


import nlwl.com.ui.R;

public class MemberCenterActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the same activity; it is set to null during unbind, which is how a
     * second unbind call is detected.
     */
    public MemberCenterActivity target;

    @UiThread
    public MemberCenterActivity_ViewBinding(MemberCenterActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent under source or the view is of
        // another type, and the quoted text names the field in that error.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvKaitong3 = Utils.findRequiredViewAsType(source, R.id.tv_kaitong3, "field 'tvKaitong3'", TextView.class);
        target.tvSj3 = Utils.findRequiredViewAsType(source, R.id.tv_sj3, "field 'tvSj3'", TextView.class);
        target.lrZhiding = Utils.findRequiredViewAsType(source, R.id.lr_zhiding, "field 'lrZhiding'", RelativeLayout.class);
        target.llChongdie = Utils.findRequiredViewAsType(source, R.id.ll_chongdie, "field 'llChongdie'", LinearLayout.class);
        target.tvSj1 = Utils.findRequiredViewAsType(source, R.id.tv_sj1, "field 'tvSj1'", TextView.class);
        target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.rlCallpackage = Utils.findRequiredViewAsType(source, R.id.rl_callpackage, "field 'rlCallpackage'", RelativeLayout.class);
        target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_height, "field 'llHeight'", LinearLayout.class);
        target.tvPartnerState = Utils.findRequiredViewAsType(source, R.id.tv_partner_state, "field 'tvPartnerState'", TextView.class);
        target.rlPartner = Utils.findRequiredViewAsType(source, R.id.rl_partner, "field 'rlPartner'", RelativeLayout.class);
        target.tvOptimizationState = Utils.findRequiredViewAsType(source, R.id.tv_optimization_state, "field 'tvOptimizationState'", TextView.class);
        target.rlOptimization = Utils.findRequiredViewAsType(source, R.id.rl_optimization, "field 'rlOptimization'", RelativeLayout.class);
        target.tvSiliao = Utils.findRequiredViewAsType(source, R.id.tv_siliao, "field 'tvSiliao'", TextView.class);
        target.rlSiliao = Utils.findRequiredViewAsType(source, R.id.rl_siliao, "field 'rlSiliao'", RelativeLayout.class);
        // Loops over a one-element id array; the target is passed as the listener, so
        // MemberCenterActivity must implement View.OnClickListener and its onClick receives
        // back-button taps.
        for (int id : new int[] {R.id.ib_back}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberCenterActivity target = this.target;
        // A null target means bindings were already cleared, so a repeated unbind throws rather
        // than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding stops holding the activity even if a later
        // step fails.
        this.target = null;

        // Nulling the fields drops the activity's references into the view tree; the click
        // listener set on ib_back is left in place.
        target.ibBack = null;
        target.tvKaitong3 = null;
        target.tvSj3 = null;
        target.lrZhiding = null;
        target.llChongdie = null;
        target.tvSj1 = null;
        target.rlVip = null;
        target.tvState = null;
        target.rlCallpackage = null;
        target.llHeight = null;
        target.tvPartnerState = null;
        target.rlPartner = null;
        target.tvOptimizationState = null;
        target.rlOptimization = null;
        target.tvSiliao = null;
        target.rlSiliao = null;
    }
}
