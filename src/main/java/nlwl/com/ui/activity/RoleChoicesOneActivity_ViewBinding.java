/*
 * Binds RoleChoicesOneActivity's back button and two role images by id, and makes the activity the
 * click listener of all three. unbind nulls the three fields once and throws on a repeat call.
 */
package nlwl.com.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import nlwl.com.ui.R;

import butterknife.internal.Utils;
public class RoleChoicesOneActivity_ViewBinding implements Unbinder {
    public RoleChoicesOneActivity target;

    @UiThread
    public RoleChoicesOneActivity_ViewBinding(RoleChoicesOneActivity target, View source) {
        this.target = target;

        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_choice_back, "field 'ibBack'", ImageButton.class);
        target.ivSj = Utils.findRequiredViewAsType(source, R.id.iv_choices_regist_sj, "field 'ivSj'", ImageView.class);
        // The view with this tv_-prefixed id must be an ImageView, or the typed lookup throws.
        target.ivQt = Utils.findRequiredViewAsType(source, R.id.tv_choices_regist_qt, "field 'ivQt'", ImageView.class);
        // All three views share one onClick, so the activity must tell them apart by view id.
        for (int id : new int[] {R.id.ib_choice_back, R.id.iv_choices_regist_sj, R.id.tv_choices_regist_qt}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        RoleChoicesOneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.ivSj = null;
        target.ivQt = null;
    }
}
