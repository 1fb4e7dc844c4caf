/*
 * Binds thirteen views of a fragment's layout into that fragment's fields: two buttons, nine text
 * inputs, a RecyclerView and one more button. unbind sets them back to null. The constructor
 * resolves the ids right away from the supplied root. unbind runs once and releases both the
 * fragment reference and every bound field.
 */
package nlwl.com.ui.recruit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nlwl.com.R;

public class AddSeekJobRepairFragmentOne_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while the bindings are live; null after unbind.
     */
    public AddSeekJobRepairFragmentOne target;

    @UiThread
    public AddSeekJobRepairFragmentOne_ViewBinding(AddSeekJobRepairFragmentOne target, View source) {
        this.target = target;

        target.btn1 = Utils.findRequiredViewAsType(
                source, R.id.btn1, "field 'btn1'", Button.class);
        target.btn2 = Utils.findRequiredViewAsType(
                source, R.id.btn2, "field 'btn2'", Button.class);
        target.edTime = Utils.findRequiredViewAsType(
                source, R.id.ed_time, "field 'edTime'", EditText.class);
        target.edSalary = Utils.findRequiredViewAsType(
                source, R.id.ed_salary, "field 'edSalary'", EditText.class);
        target.edAddress = Utils.findRequiredViewAsType(
                source, R.id.ed_address, "field 'edAddress'", EditText.class);
        target.edDriver = Utils.findRequiredViewAsType(
                source, R.id.ed_driver, "field 'edDriver'", EditText.class);
        // Fails with IllegalStateException when R.id.rv is absent or not a RecyclerView; the six
        // fields above would already be set.
        target.rv = Utils.findRequiredViewAsType(
                source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.edName = Utils.findRequiredViewAsType(
                source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(
                source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.edDescribe = Utils.findRequiredViewAsType(
                source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
        target.btnChange = Utils.findRequiredViewAsType(
                source, R.id.btn_change, "field 'btnChange'", Button.class);
        // The extra phone inputs are bound after btnChange, so if either id is absent, every other
        // field is already assigned when the helper throws.
        target.edPhone2 = Utils.findRequiredViewAsType(
                source, R.id.ed_phone2, "field 'edPhone2'", EditText.class);
        target.edPhone3 = Utils.findRequiredViewAsType(
                source, R.id.ed_phone3, "field 'edPhone3'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSeekJobRepairFragmentOne target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw above instead of running
        // again.
        this.target = null;

        target.btn1 = null;
        target.btn2 = null;
        target.edTime = null;
        target.edSalary = null;
        target.edAddress = null;
        target.edDriver = null;
        target.rv = null;
        target.edName = null;
        target.edPhone = null;
        target.edDescribe = null;
        target.btnChange = null;
        target.edPhone2 = null;
        target.edPhone3 = null;
    }
}
