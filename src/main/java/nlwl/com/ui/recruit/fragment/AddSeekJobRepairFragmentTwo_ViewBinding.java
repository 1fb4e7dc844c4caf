/*
 * Looks up twelve buttons and edit texts in the fragment's inflated layout by resource id, stores
 * them in the fragment's fields, and clears those fields again on unbind. The constructor runs
 * once on the main thread after the view exists. Unbind may be called only once: a second call
 * finds the target already cleared and throws.
 */
package nlwl.com.ui.recruit.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AddSeekJobRepairFragmentTwo_ViewBinding implements Unbinder {
  public AddSeekJobRepairFragmentTwo target;

  @UiThread
  public AddSeekJobRepairFragmentTwo_ViewBinding(AddSeekJobRepairFragmentTwo target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.btn1 = Utils.findRequiredViewAsType(source, 2131361999, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, 2131362000, "field 'btn2'", Button.class);
    target.edTime = Utils.findRequiredViewAsType(source, 2131362327, "field 'edTime'", EditText.class);
    target.edSalary = Utils.findRequiredViewAsType(source, 2131362320, "field 'edSalary'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, 2131362278, "field 'edAddress'", EditText.class);
    target.edDriver = Utils.findRequiredViewAsType(source, 2131362296, "field 'edDriver'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, 2131362312, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, 2131362314, "field 'edPhone'", EditText.class);
    target.edDescribe = Utils.findRequiredViewAsType(source, 2131362292, "field 'edDescribe'", EditText.class);
    target.btnChange = Utils.findRequiredViewAsType(source, 2131362019, "field 'btnChange'", Button.class);
    target.edPhone2 = Utils.findRequiredViewAsType(source, 2131362315, "field 'edPhone2'", EditText.class);
    target.edPhone3 = Utils.findRequiredViewAsType(source, 2131362316, "field 'edPhone3'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before clearing the views marks this binder
    // as used, so a repeated unbind reaches the exception instead of clearing again.
    AddSeekJobRepairFragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.edTime = null;
    target.edSalary = null;
    target.edAddress = null;
    target.edDriver = null;
    target.edName = null;
    target.edPhone = null;
    target.edDescribe = null;
    target.btnChange = null;
    target.edPhone2 = null;
    target.edPhone3 = null;
  }
}
