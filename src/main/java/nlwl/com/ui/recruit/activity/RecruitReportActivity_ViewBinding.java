/*
 * Binds RecruitReportActivity's annotated view fields to views in its layout and forwards clicks
 * on the back and commit buttons to onViewClicked. The constructor fills every field from the
 * given root view. unbind later nulls those fields and detaches the two click listeners, so it can
 * succeed only once per binding.
 */
package nlwl.com.ui.recruit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import io.rong.imkit.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecruitReportActivity_ViewBinding implements Unbinder {
    public RecruitReportActivity target;

    /**
     * Kept so unbind can detach the listeners after the activity's own fields have been cleared.
     */
    public View ibBackView;
    public View btnCommitView;

    @UiThread
    public RecruitReportActivity_ViewBinding(final RecruitReportActivity activity, View view) {
        this.target = activity;

        // findRequiredView fails with this quoted description if the layout lacks the id, naming
        // both the field and the click method that depend on it.
        View backView = Utils.findRequiredView(view, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        activity.ibBack = Utils.castView(backView, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        this.ibBackView = backView;
        // DebouncingOnClickListener filters rapid repeat taps. doClick then passes the clicked
        // view to the shared handler, which switches on its id.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        // Views without click handlers are looked up and cast in one call.
        activity.rlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        activity.etReason = Utils.findRequiredViewAsType(view, R.id.et_reason, "field 'etReason'", EditText.class);
        activity.tvInputStatus = Utils.findRequiredViewAsType(view, R.id.tv_input_status, "field 'tvInputStatus'", TextView.class);

        View commitView = Utils.findRequiredView(view, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        activity.btnCommit = Utils.castView(commitView, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        activity.llEdit = Utils.findRequiredViewAsType(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        activity.llSuccess = Utils.findRequiredViewAsType(view, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecruitReportActivity activity = this.target;
        // target also serves as the bound flag: a second unbind finds it null and throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.ibBack = null;
        activity.rlTitle = null;
        activity.etReason = null;
        activity.tvInputStatus = null;
        activity.btnCommit = null;
        activity.llEdit = null;
        activity.llSuccess = null;
        // Listeners are removed through the saved views because the activity's fields were nulled
        // just above.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
