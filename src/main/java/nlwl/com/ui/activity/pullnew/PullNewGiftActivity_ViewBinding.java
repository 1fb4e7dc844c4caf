/*
 * Binds PullNewGiftActivity's ibBack and iv fields to views in the inflated layout and makes the
 * activity the click listener of the back button. unbind clears both fields.
 */
package nlwl.com.ui.activity.pullnew;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PullNewGiftActivity_ViewBinding implements Unbinder {
    public PullNewGiftActivity target;

    @UiThread
    public PullNewGiftActivity_ViewBinding(PullNewGiftActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
        target.iv = Utils.findRequiredViewAsType(source, 2131362601, "field 'iv'", ImageView.class);
        // The only clickable id is the one also used for ibBack, so taps on iv reach no handler.
        for (int id : new int[] {2131362538}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        PullNewGiftActivity target = this.target;
        // Throws on a repeated unbind because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.iv = null;
    }
}
