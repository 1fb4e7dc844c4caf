/*
 * Binds nine views of an inflated hierarchy into MyRecruitmentThreeActivity's fields. Five of them
 * also get a DebouncingOnClickListener that forwards clicks to the activity's onViewClicked. Those
 * five views are kept in this binding's own fields so unbind can detach their listeners. unbind
 * then sets every field back to null, and it can run only once.
 */
package nlwl.com.ui.recruit.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class MyRecruitmentThreeActivity_ViewBinding implements Unbinder {
    private MyRecruitmentThreeActivity target;

    /**
     * These five view fields exist only so unbind can remove the click listeners it set in the
     * constructor.
     */
    private View ibBackView;

    private View tvEditView;

    private View tvSelectAllView;

    private View tvDeleteView;

    private View llAddRecruitView;

    @UiThread
    public MyRecruitmentThreeActivity_ViewBinding(final MyRecruitmentThreeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, and castView fails when the
        // view has the wrong type. The quoted strings name the field and method in those failure
        // messages.
        view = Utils.findRequiredView(source, 2131362538, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(view, 2131362538, "field 'ibBack'", ImageButton.class);
        ibBackView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The listener holds the final target parameter, not this.target, so it keeps
                // calling the activity until it is removed in unbind.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131364424, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, 2131364424, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.stl = Utils.findRequiredViewAsType(source, 2131364058, "field 'stl'", SlidingTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, 2131365174, "field 'vpContent'", ViewPager.class);
        view = Utils.findRequiredView(source, 2131364879, "field 'tvSelectAll' and method 'onViewClicked'");
        target.tvSelectAll = Utils.castView(view, 2131364879, "field 'tvSelectAll'", TextView.class);
        tvSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131364379, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, 2131364379, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llEdit = Utils.findRequiredViewAsType(source, 2131363054, "field 'llEdit'", LinearLayout.class);
        view = Utils.findRequiredView(source, 2131362959, "field 'llAddRecruit' and method 'onViewClicked'");
        target.llAddRecruit = Utils.castView(view, 2131362959, "field 'llAddRecruit'", LinearLayout.class);
        llAddRecruitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.flOperation = Utils.findRequiredViewAsType(source, 2131362485, "field 'flOperation'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRecruitmentThreeActivity target = this.target;
        // target is cleared before anything else, so a second unbind throws instead of nulling the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvEdit = null;
        target.stl = null;
        target.vpContent = null;
        target.tvSelectAll = null;
        target.tvDelete = null;
        target.llEdit = null;
        target.llAddRecruit = null;
        target.flOperation = null;

        // Removing the listeners stops each view from keeping a reference to the activity through
        // the anonymous listeners.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvSelectAllView.setOnClickListener(null);
        tvSelectAllView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        llAddRecruitView.setOnClickListener(null);
        llAddRecruitView = null;
    }
}
