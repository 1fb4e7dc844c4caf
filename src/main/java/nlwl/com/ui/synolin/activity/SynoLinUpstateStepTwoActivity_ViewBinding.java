/*
 * Fills the step-two activity's seven view fields from the root view by id. The constructor then
 * registers the activity itself as click listener on the back, next and address-selector views, so
 * their clicks reach its onClick switch. unbind nulls the target and fields, and a second call
 * throws IllegalStateException. The tvTitle id comes from the io.rong.imkit R class.
 */
package nlwl.com.ui.synolin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nlwl.com.ui.R;

public class SynoLinUpstateStepTwoActivity_ViewBinding implements Unbinder {
    private SynoLinUpstateStepTwoActivity target;

    @UiThread
    public SynoLinUpstateStepTwoActivity_ViewBinding(SynoLinUpstateStepTwoActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_addressName, "field 'tvAddressName'", TextView.class);
        target.llSelectAddress = Utils.findRequiredViewAsType(source, R.id.ll_selectAddress, "field 'llSelectAddress'", LinearLayout.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        // These three ids must match the cases in the activity's onClick; a view missing from the
        // layout makes the lookup throw.
        for (int id : new int[] {R.id.ib_back, R.id.btn_next, R.id.ll_selectAddress}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        SynoLinUpstateStepTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.edName = null;
        target.edPhone = null;
        target.tvAddressName = null;
        target.llSelectAddress = null;
        target.btnNext = null;
    }
}
