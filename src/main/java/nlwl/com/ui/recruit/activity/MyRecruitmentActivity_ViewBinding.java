/*
 * Wires an inflated view hierarchy into a MyRecruitmentActivity. The constructor looks up seven
 * required views by id, casts each one to its expected widget type and stores it in the activity's
 * fields. It then makes the activity itself the click listener of four of them. unbind sets those
 * fields back to null and can run only once. Both methods expect the UI thread.
 */
package nlwl.com.ui.recruit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class MyRecruitmentActivity_ViewBinding implements Unbinder {
    private MyRecruitmentActivity target;

    @UiThread
    public MyRecruitmentActivity_ViewBinding(MyRecruitmentActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from source or the view has another type.
        // The quoted text names the field in that failure message.
        target.ibBack = Utils.findRequiredViewAsType(source, 2131362538, "field 'ibBack'", ImageButton.class);
        target.stl = Utils.findRequiredViewAsType(source, 2131364058, "field 'stl'", SlidingTabLayout.class);
        target.tvBianji = Utils.findRequiredViewAsType(source, 2131364255, "field 'tvBianji'", TextView.class);
        target.vpZhaopinQiuzhi = Utils.findRequiredViewAsType(source, 2131365176, "field 'vpZhaopinQiuzhi'", ViewPager.class);
        target.btnAll = Utils.findRequiredViewAsType(source, 2131362011, "field 'btnAll'", Button.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, 2131362025, "field 'btnDelete'", Button.class);
        target.llDelete = Utils.findRequiredViewAsType(source, 2131363037, "field 'llDelete'", LinearLayout.class);
        // These four ids are the ones bound to ibBack, tvBianji, btnAll and btnDelete above.
        // Passing target as the listener requires MyRecruitmentActivity to implement
        // View.OnClickListener.
        for (int id : new int[] {2131362538, 2131364255, 2131362011, 2131362025}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(target);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRecruitmentActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.stl = null;
        target.tvBianji = null;
        target.vpZhaopinQiuzhi = null;
        target.btnAll = null;
        target.btnDelete = null;
        target.llDelete = null;
    }
}
