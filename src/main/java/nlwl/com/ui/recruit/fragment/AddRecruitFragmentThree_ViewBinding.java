/*
 * Fills twelve button and text-input fields of a fragment from its inflated layout and empties
 * them again in unbind. The lookups happen only once, in the constructor, against the root view it
 * receives; nothing is looked up later on demand. The target reference connects the two steps and
 * is dropped when the bindings are released.
 */
package nlwl.com.ui.recruit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nlwl.com.R;

public class AddRecruitFragmentThree_ViewBinding implements Unbinder {
    public AddRecruitFragmentThree target;

    /**
     * Must be called on the main thread, and source must already contain every id referenced
     * below.
     */
    @UiThread
    public AddRecruitFragmentThree_ViewBinding(AddRecruitFragmentThree target, View source) {
        this.target = target;

        // If any id is absent, the helper throws IllegalStateException with the quoted field text
        // in its message. A layout edit that drops a view therefore shows up at bind time, not at
        // first use.
        target.btn1 = Utils.findRequiredViewAsType(
                source, R.id.btn1, "field 'btn1'", Button.class);
        target.btn2 = Utils.findRequiredViewAsType(
                source, R.id.btn2, "field 'btn2'", Button.class);
        target.btn3 = Utils.findRequiredViewAsType(
                source, R.id.btn3, "field 'btn3'", Button.class);
        target.edTime = Utils.findRequiredViewAsType(
                source, R.id.ed_time, "field 'edTime'", EditText.class);
        target.edSalary = Utils.findRequiredViewAsType(
                source, R.id.ed_salary, "field 'edSalary'", EditText.class);
        target.edNumber = Utils.findRequiredViewAsType(
                source, R.id.ed_number, "field 'edNumber'", EditText.class);
        target.edAddress = Utils.findRequiredViewAsType(
                source, R.id.ed_address, "field 'edAddress'", EditText.class);
        target.edDriver = Utils.findRequiredViewAsType(
                source, R.id.ed_driver, "field 'edDriver'", EditText.class);
        target.edName = Utils.findRequiredViewAsType(
                source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(
                source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.edDescribe = Utils.findRequiredViewAsType(
                source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
        target.btnChange = Utils.findRequiredViewAsType(
                source, R.id.btn_change, "field 'btnChange'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRecruitFragmentThree target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line the binding refuses further unbind calls. The fragment fields are then
        // cleared one by one, matching the set assigned in the constructor.
        this.target = null;

        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
        target.edTime = null;
        target.edSalary = null;
        target.edNumber = null;
        target.edAddress = null;
        target.edDriver = null;
        target.edName = null;
        target.edPhone = null;
        target.edDescribe = null;
        target.btnChange = null;
    }
}
