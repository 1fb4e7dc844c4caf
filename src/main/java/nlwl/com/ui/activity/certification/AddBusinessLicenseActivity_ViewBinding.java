/*
 * Butter Knife-style binder for AddBusinessLicenseActivity. The constructor fills the back button,
 * shop name, shop type and submit button fields from the root view, and registers the activity as
 * click listener on three of them. unbind nulls the fields and may be called only once.
 */
package nlwl.com.ui.activity.certification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
public class AddBusinessLicenseActivity_ViewBinding implements Unbinder {
    public AddBusinessLicenseActivity target;

    @UiThread
    public AddBusinessLicenseActivity_ViewBinding(AddBusinessLicenseActivity target, View source) {
        // The lookups throw, naming the field, when a view is absent or has another type.
        this.target = target;
        target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
        target.edShopName = Utils.findRequiredViewAsType(source, 2131362324, "field 'edShopName'", EditText.class);
        target.edShopType = Utils.findRequiredViewAsType(source, 2131362325, "field 'edShopType'", EditText.class);
        target.btn = Utils.findRequiredViewAsType(source, 2131361998, "field 'btn'", Button.class);
        // These are the same ids used for btn, edShopType and ibBack, so those three reach the
        // activity's onClick; edShopName does not.
        for (int id : new int[] {2131361998, 2131362325, 2131362538}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBusinessLicenseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ibBack = null;
        target.edShopName = null;
        target.edShopType = null;
        target.btn = null;
    }
}
