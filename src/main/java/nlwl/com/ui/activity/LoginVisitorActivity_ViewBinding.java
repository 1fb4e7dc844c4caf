/*
 * Wires the views of an inflated login layout into fields of a LoginVisitorActivity and sends
 * their clicks back to it, in the ButterKnife Unbinder pattern. The constructor looks up each view
 * by id and assigns it to the activity's fields. It then attaches a debounced listener that calls
 * goToServerSelect, and installs the activity itself as the click listener for a fixed set of ids.
 * unbind releases those references; it may be called at most once per binding, after the
 * constructor has run.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import nlwl.com.ui.R;

public class LoginVisitorActivity_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can clear the activity's view fields; unbind sets it to null, which marks the
     * binding as released.
     */
    public LoginVisitorActivity target;
    /**
     * The tv_change view, kept so unbind can detach its debounced listener.
     */
    public View clickView;

    /**
     * Must run on the UI thread, with view as a root that contains every listed id. Each required
     * lookup throws IllegalStateException naming the field when an id is missing or the view has
     * another type, so a layout change without the matching id fails here rather than later.
     */
    @UiThread
    public LoginVisitorActivity_ViewBinding(LoginVisitorActivity target, View view) {
        this.target = target;
        target.ivClose = Utils.findRequiredViewAsType(view,R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvCall = Utils.findRequiredViewAsType(view,R.id.tv_call, "field 'tvCall'", TextView.class);
        target.iv_wechat = Utils.findRequiredViewAsType(view,R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
        target.edPhone = Utils.findRequiredViewAsType(view,R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.btnVcode = Utils.findRequiredViewAsType(view,R.id.btn_vcode, "field 'btnVcode'", Button.class);
        target.edCode = Utils.findRequiredViewAsType(view,R.id.ed_code, "field 'edCode'", EditText.class);
        target.btnLogin = Utils.findRequiredViewAsType(view,R.id.btn_login, "field 'btnLogin'", Button.class);
        target.tvRegister = Utils.findRequiredViewAsType(view,R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.cbArg = Utils.findRequiredViewAsType(view,R.id.cb_arg, "field 'cbArg'", CheckBox.class);
        target.tvAgreement = Utils.findRequiredViewAsType(view,R.id.tv_agreement, "field 'tvAgreement'", TextView.class);

        // The ll_N containers and their edt_N views come in pairs. The edt_N views are bound as
        // TextView, so an EditText in the layout also satisfies the cast.
        target.ll_1 = Utils.findRequiredViewAsType(view, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.edt_1 = Utils.findRequiredViewAsType(view, R.id.edt_1, "field 'edt_1'", TextView.class);
        target.ll_2 = Utils.findRequiredViewAsType(view, R.id.ll_2, "field 'll_2'", LinearLayout.class);
        target.edt_2 = Utils.findRequiredViewAsType(view, R.id.edt_2, "field 'edt_2'", TextView.class);
        target.ll_3 = Utils.findRequiredViewAsType(view, R.id.ll_3, "field 'll_3'", LinearLayout.class);
        target.edt_3 = Utils.findRequiredViewAsType(view, R.id.edt_3, "field 'edt_3'", TextView.class);
        target.ll_4 = Utils.findRequiredViewAsType(view, R.id.ll_4, "field 'll_4'", LinearLayout.class);
        target.edt_4 = Utils.findRequiredViewAsType(view, R.id.edt_4, "field 'edt_4'", TextView.class);
        target.ll_5 = Utils.findRequiredViewAsType(view, R.id.ll_5, "field 'll_5'", LinearLayout.class);
        target.edt_5 = Utils.findRequiredViewAsType(view, R.id.edt_5, "field 'edt_5'", TextView.class);
        target.ll_6 = Utils.findRequiredViewAsType(view, R.id.ll_6, "field 'll_6'", LinearLayout.class);
        target.edt_6 = Utils.findRequiredViewAsType(view, R.id.edt_6, "field 'edt_6'", TextView.class);
        target.ll_7 = Utils.findRequiredViewAsType(view, R.id.ll_7, "field 'll_7'", LinearLayout.class);
        target.ll_test = Utils.findRequiredViewAsType(view, R.id.ll_test, "field 'll_test'", LinearLayout.class);
        target.edt_7 = Utils.findRequiredViewAsType(view, R.id.edt_7, "field 'edt_7'", TextView.class);
        target.tv_set = Utils.findRequiredViewAsType(view, R.id.tv_set, "field 'tv_set'", TextView.class);


        target.edt_12 = Utils.findRequiredViewAsType(view, R.id.edt_12, "field 'edt_12'", TextView.class);
        target.ll_12 = Utils.findRequiredViewAsType(view, R.id.ll_12, "field 'll_12'", LinearLayout.class);

        target.edt_13 = Utils.findRequiredViewAsType(view, R.id.edt_13, "field 'edt_13'", TextView.class);
        target.ll_13 = Utils.findRequiredViewAsType(view, R.id.ll_13, "field 'll_13'", LinearLayout.class);

        target.edt_14 = Utils.findRequiredViewAsType(view, R.id.edt_14, "field 'edt_14'", TextView.class);
        target.ll_14 = Utils.findRequiredViewAsType(view, R.id.ll_14, "field 'll_14'", LinearLayout.class);

        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // posted through, so rapid taps on tv_change call goToServerSelect once.
        clickView = Utils.findRequiredView(view,R.id.tv_change, "method 'goToServerSelect'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goToServerSelect();
            }
        });
        // All of these ids share the activity's own onClick, so the activity must implement
        // View.OnClickListener and tell the ids apart itself. tv_receive appears only here and has
        // no field, while tv_set is both a bound field and a click source.
        for (int id : new int[] {R.id.tv_set, R.id.iv_close, R.id.btn_login, R.id.tv_call, R.id.tv_receive, R.id.tv_register, R.id.btn_vcode, R.id.iv_wechat, R.id.edt_1, R.id.ll_1, R.id.edt_2, R.id.ll_2, R.id.edt_3, R.id.ll_3, R.id.edt_4, R.id.ll_4, R.id.edt_5, R.id.ll_5, R.id.edt_6, R.id.ll_6, R.id.edt_7, R.id.ll_7, R.id.edt_12, R.id.ll_12, R.id.edt_13, R.id.ll_13, R.id.edt_14, R.id.ll_14}) {
            Utils.findRequiredView(view, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target into a local and nulling the field first makes a second call throw
        // instead of running again. After this, the activity's bound fields are null, so code that
        // runs later must not touch them.
        LoginVisitorActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivClose = null;
        target.tvCall = null;
        target.iv_wechat = null;
        target.edPhone = null;
        target.btnVcode = null;
        target.edCode = null;
        target.btnLogin = null;
        target.tvRegister = null;
        target.cbArg = null;
        target.tvAgreement = null;

        target.ll_1 = null;
        target.edt_1 = null;
        target.ll_2 = null;
        target.edt_2 = null;
        target.ll_3 = null;
        target.edt_3 = null;
        target.ll_4 = null;
        target.edt_4 = null;
        target.ll_5 = null;
        target.edt_5 = null;
        target.ll_6 = null;
        target.edt_6 = null;
        target.ll_7 = null;

        target.ll_test = null;
        target.edt_7 = null;
        target.tv_set = null;
        target.edt_12 = null;
        target.ll_12 = null;

        target.edt_13 = null;
        target.ll_13 = null;


        target.edt_14 = null;
        target.ll_14 = null;

        // Removing the listener drops the anonymous class's hold on the binding, which would
        // otherwise keep the old views reachable.
        clickView.setOnClickListener(null);
        clickView = null;

    }
}
