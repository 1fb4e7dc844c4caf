/*
 * Binds the thirteen view fields of PullNewLoginActivity to the inflated layout and registers the
 * activity as click listener for ten views, and unbind drops the target and nulls every field. The
 * activity must implement View.OnClickListener for setOnClickListener(target) to compile.
 */
package nlwl.com.ui.activity.pullnew;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class PullNewLoginActivity_ViewBinding implements Unbinder {
    public PullNewLoginActivity target;

    @UiThread
    public PullNewLoginActivity_ViewBinding(PullNewLoginActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view has a different class, and it names
        // the field in the message. The layout must therefore contain all thirteen views.
        target.edPhone = Utils.findRequiredViewAsType(source, 2131362314, "field 'edPhone'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, 2131362287, "field 'edCode'", EditText.class);
        target.btnVcode = Utils.findRequiredViewAsType(source, 2131362089, "field 'btnVcode'", Button.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, 2131362052, "field 'btnLogin'", Button.class);
        target.ivWeixin = Utils.findRequiredViewAsType(source, 2131362852, "field 'ivWeixin'", ImageView.class);
        target.tvWeixin = Utils.findRequiredViewAsType(source, 2131365034, "field 'tvWeixin'", TextView.class);
        target.tvReceive = Utils.findRequiredViewAsType(source, 2131364825, "field 'tvReceive'", TextView.class);
        target.rl01 = Utils.findRequiredViewAsType(source, 2131363825, "field 'rl01'", RelativeLayout.class);
        target.cbArg = Utils.findRequiredViewAsType(source, 2131362141, "field 'cbArg'", CheckBox.class);
        target.tvUser = Utils.findRequiredViewAsType(source, 2131365013, "field 'tvUser'", TextView.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, 2131364804, "field 'tvPrivacy'", TextView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, 2131362020, "field 'btnClose'", Button.class);
        target.tvCall = Utils.findRequiredViewAsType(source, 2131364267, "field 'tvCall'", TextView.class);
        // Nine of these numbers equal the ids bound to btnClose, btnVcode, btnLogin, ivWeixin,
        // tvWeixin, tvUser, tvPrivacy, tvCall and tvReceive, and R.id.tv_regist is clickable
        // without having a field. edPhone, edCode, rl01 and cbArg get no listener.
        for (int id : new int[] {2131362020, 2131362089, 2131362052, 2131362852, 2131365034, R.id.tv_regist, 2131365013, 2131364804, 2131364267, 2131364825}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        PullNewLoginActivity target = this.target;
        // Guards against a second unbind. target is cleared before the fields, so any later call
        // reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edPhone = null;
        target.edCode = null;
        target.btnVcode = null;
        target.btnLogin = null;
        target.ivWeixin = null;
        target.tvWeixin = null;
        target.tvReceive = null;
        target.rl01 = null;
        target.cbArg = null;
        target.tvUser = null;
        target.tvPrivacy = null;
        target.btnClose = null;
        target.tvCall = null;
    }
}
