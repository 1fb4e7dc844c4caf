/*
 * Binds views from an inflated layout onto fields of a PartnerMainActivity, and releases them in
 * unbind. The constructor looks up fifteen ids under the root view, casts each to its field's type
 * and assigns it to the activity. Two of those views, ib_back and btn_add, also get the activity
 * as click listener. unbind must follow construction and only once: it clears the stored activity
 * and sets each of the fifteen fields back to null.
 */
package nlwl.com.ui.activity.partner;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.melbelor.LoadingOrderLayout;

import nlwl.com.R;

import butterknife.internal.Utils;

public class PartnerMainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null signals that the bindings are gone.
     */
    public PartnerMainActivity activity;

    /**
     * Call on the main thread after the layout exists under view. A missing id or a view of
     * another class makes Butter Knife throw, naming the quoted field.
     */
    @UiThread
    public PartnerMainActivity_ViewBinding(PartnerMainActivity activity, View view) {
        this.activity = activity;
        activity.ibBack = Utils.findRequiredViewAsType(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        activity.rl01 = Utils.findRequiredViewAsType(view, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
        activity.tvState = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'tvState'", TextView.class);
        activity.llKtBg = Utils.findRequiredViewAsType(view, R.id.ll_kt_bg, "field 'llKtBg'", RelativeLayout.class);
        activity.tvPrive = Utils.findRequiredViewAsType(view, R.id.tv_prive, "field 'tvPrive'", TextView.class);
        activity.cd01 = Utils.findRequiredViewAsType(view, R.id.cd_01, "field 'cd01'", CardView.class);
        activity.tvYuanjia = Utils.findRequiredViewAsType(view, R.id.tv_yuanjia, "field 'tvYuanjia'", TextView.class);
        activity.tvJianshao = Utils.findRequiredViewAsType(view, R.id.tv_jianshao, "field 'tvJianshao'", TextView.class);
        activity.tvXianjia = Utils.findRequiredViewAsType(view, R.id.tv_xianjia, "field 'tvXianjia'", TextView.class);
        activity.cd02 = Utils.findRequiredViewAsType(view, R.id.cd_02, "field 'cd02'", CardView.class);
        activity.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        activity.tvCallNumber = Utils.findRequiredViewAsType(view, R.id.tv_call_number, "field 'tvCallNumber'", TextView.class);
        activity.cd03 = Utils.findRequiredViewAsType(view, R.id.cd_03, "field 'cd03'", CardView.class);
        activity.btnAdd = Utils.findRequiredViewAsType(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        activity.lol = Utils.findRequiredViewAsType(view, R.id.lol, "field 'lol'", LoadingOrderLayout.class);
        // The activity must implement View.OnClickListener. Both ids go to the same onClick, and
        // both views are also stored above, as ibBack and btnAdd.
        for (int id : new int[] {R.id.ib_back, R.id.btn_add}) {
            Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(activity);
        }
    }

    /**
     * CallSuper requires overriding subclasses to invoke this method too.
     */
    @Override
    @CallSuper
    public void unbind() {
        PartnerMainActivity activity = this.activity;
        // Makes a repeated unbind fail instead of silently re-clearing fields.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so after this call the binding no longer references the
        // activity.
        this.activity = null;

        activity.ibBack = null;
        activity.rl01 = null;
        activity.tvState = null;
        activity.llKtBg = null;
        activity.tvPrive = null;
        activity.cd01 = null;
        activity.tvYuanjia = null;
        activity.tvJianshao = null;
        activity.tvXianjia = null;
        activity.cd02 = null;
        activity.tvNumber = null;
        activity.tvCallNumber = null;
        activity.cd03 = null;
        activity.btnAdd = null;
        activity.lol = null;
    }
}
