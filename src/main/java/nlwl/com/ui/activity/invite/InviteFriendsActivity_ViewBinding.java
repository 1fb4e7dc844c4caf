/*
 * Binds InviteFriendsActivity's views for ButterKnife: the constructor looks up nine views in the
 * given source by id, writes them into the activity's public fields, then makes the activity the
 * click listener of six views. unbind clears those fields and the stored target.
 */
package nlwl.com.ui.activity.invite;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.custom.MyListView;

import butterknife.internal.Utils;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
    public InviteFriendsActivity target;

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, 2131364715, "field 'tvNumber'", TextView.class);
        target.llWallet = Utils.findRequiredViewAsType(source, 2131363308, "field 'llWallet'", LinearLayout.class);
        target.tvMoneyTotal = Utils.findRequiredViewAsType(source, 2131364672, "field 'tvMoneyTotal'", TextView.class);
        target.llSgin = Utils.findRequiredViewAsType(source, 2131363250, "field 'llSgin'", LinearLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, 2131363364, "field 'lv'", MyListView.class);
        target.btnWallet = Utils.findRequiredViewAsType(source, 2131362090, "field 'btnWallet'", Button.class);
        target.tvMore = Utils.findRequiredViewAsType(source, 2131364673, "field 'tvMore'", TextView.class);
        target.sv = Utils.findRequiredViewAsType(source, 2131364073, "field 'sv'", ScrollView.class);
        // Each of the six ids must exist in source, since findRequiredView throws if one is
        // missing; the taps go to the activity's onClick switch.
        for (int id : new int[] {2131362538, 2131364673, 2131362090, 2131363109, 2131362036, 2131362559}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFriendsActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvNumber = null;
        target.llWallet = null;
        target.tvMoneyTotal = null;
        target.llSgin = null;
        target.lv = null;
        target.btnWallet = null;
        target.tvMore = null;
        target.sv = null;
    }
}
