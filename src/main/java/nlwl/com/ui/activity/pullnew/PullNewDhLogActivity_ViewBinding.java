/*
 * Fills PullNewDhLogActivity's ibBack and rv fields from the source view and registers the
 * activity as click listener on ib_back, which is how its onClick receives back presses. unbind
 * nulls the two fields, and a second call throws IllegalStateException.
 */
package nlwl.com.ui.activity.pullnew;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;

public class PullNewDhLogActivity_ViewBinding implements Unbinder {
    private PullNewDhLogActivity target;

    @UiThread
    public PullNewDhLogActivity_ViewBinding(PullNewDhLogActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The listener is set on a fresh lookup by id rather than through the ibBack field, so
        // clearing the fields in unbind leaves the listener in place.
        for (int id : new int[] {R.id.ib_back}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        PullNewDhLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.rv = null;
    }
}
