/*
 * Copies the ib_back ImageButton and the vs ViewStub from the source view into
 * PullNewAddressListActivity's fields, and unbind sets them back to null. Unlike the log screen's
 * binding it registers no click listeners, so the activity sets its own.
 */
package nlwl.com.ui.activity.pullnew;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class PullNewAddressListActivity_ViewBinding implements Unbinder {
    private PullNewAddressListActivity target;

    @UiThread
    public PullNewAddressListActivity_ViewBinding(PullNewAddressListActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", ViewStub.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PullNewAddressListActivity target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.vs = null;
    }
}
