/*
 * A ButterKnife binding that assigns RecruitDetailsActivity's vpContent field from the vp_content
 * view in a given tree and clears it on unbind.
 */
package nlwl.com.ui.recruit.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import nlwl.com.ui.R;
import butterknife.internal.Utils;

public class RecruitDetailsActivity_ViewBinding implements Unbinder {

    public RecruitDetailsActivity target;

    @UiThread
    public RecruitDetailsActivity_ViewBinding(RecruitDetailsActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a ViewPager2, and names the field in the
        // message.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitDetailsActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
    }
}
