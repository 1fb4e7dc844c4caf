/*
 * Binds the views of the repair job-seeking form in AddUpdateThreeSeekJobRepairActivity to that
 * activity's fields, and routes their clicks. The constructor looks up each view under the given
 * source view, casts it and stores it on the activity. The nine clickable views also get a
 * debouncing listener that forwards to the activity's onViewClicked, and each is kept in one of
 * this object's view fields. unbind uses those kept references to detach the listeners, and it may
 * run only once per binding.
 */
package nlwl.com.ui.recruit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;

import nlwl.com.ui.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddUpdateThreeSeekJobRepairActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value here is how unbind detects
     * a second call.
     */
    public AddUpdateThreeSeekJobRepairActivity target;
    /**
     * Each viewNNNN field holds one clickable view only so that unbind can remove its listener
     * later; it stays set until unbind runs.
     */
    public View view2131362538;
    public View view2131363138;
    public View view2131363276;
    public View view2131364418;
    public View view2131365043;
    public View view2131362083;
    public View view2131364869;
    public View view2131364870;
    public View view2131363229;

    /**
     * Must run on the UI thread, and source must be the root that contains every id below. A
     * missing id or a view of the wrong class throws at construction, so the layout and the
     * activity's field types must agree.
     */
    @UiThread
    public AddUpdateThreeSeekJobRepairActivity_ViewBinding(final AddUpdateThreeSeekJobRepairActivity activity, View source) {
        this.target = activity;
        // findRequiredView is used instead of findRequiredViewAsType because this view is both a
        // field and a click target; the uncast reference is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        activity.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        this.view2131362538 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs; every bound
        // click ends in the same activity.onViewClicked, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                activity.onViewClicked(view2);
            }
        });
        // Views bound without a listener need no view field here; unbind only nulls the activity's
        // reference to them.
        activity.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        activity.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
        activity.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        activity.ivMachineRepair = Utils.findRequiredViewAsType(source, R.id.iv_machineRepair, "field 'ivMachineRepair'", ImageView.class);
        activity.tvMachineRepair = Utils.findRequiredViewAsType(source, R.id.tv_machineRepair, "field 'tvMachineRepair'", TextView.class);
        // Same pattern as the back button: cast into the activity field, kept for unbind, and
        // routed to onViewClicked.
        View view2 = Utils.findRequiredView(source, R.id.ll_machineRepair, "field 'llMachineRepair' and method 'onViewClicked'");
        activity.llMachineRepair = Utils.castView(view2, R.id.ll_machineRepair, "field 'llMachineRepair'", LinearLayout.class);
        this.view2131363138 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                activity.onViewClicked(view3);
            }
        });
        activity.ivTireRepair = Utils.findRequiredViewAsType(source, R.id.iv_tireRepair, "field 'ivTireRepair'", ImageView.class);
        activity.tvTireRepair = Utils.findRequiredViewAsType(source, R.id.tv_tireRepair, "field 'tvTireRepair'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_tireRepair, "field 'llTireRepair' and method 'onViewClicked'");
        activity.llTireRepair = Utils.castView(view3, R.id.ll_tireRepair, "field 'llTireRepair'", LinearLayout.class);
        this.view2131363276 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                activity.onViewClicked(view4);
            }
        });
        // A TextView bound as a click target; it follows the same keep-and-forward pattern as the
        // layouts above.
        View view4 = Utils.findRequiredView(source, R.id.tv_driving_license, "field 'tvDrivingLicense' and method 'onViewClicked'");
        activity.tvDrivingLicense = Utils.castView(view4, R.id.tv_driving_license, "field 'tvDrivingLicense'", TextView.class);
        this.view2131364418 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                activity.onViewClicked(view5);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_workAddress, "field 'tvWorkAddress' and method 'onViewClicked'");
        activity.tvWorkAddress = Utils.castView(view5, R.id.tv_workAddress, "field 'tvWorkAddress'", TextView.class);
        this.view2131365043 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                activity.onViewClicked(view6);
            }
        });
        // The next fields are plain bindings with no click handling.
        activity.etWorkExperience = Utils.findRequiredViewAsType(source, R.id.et_workExperience, "field 'etWorkExperience'", EditText.class);
        activity.etResume = Utils.findRequiredViewAsType(source, R.id.et_resume, "field 'etResume'", EditText.class);
        activity.tvRemarkInputStatus = Utils.findRequiredViewAsType(source, R.id.tv_remark_input_status, "field 'tvRemarkInputStatus'", TextView.class);
        activity.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LoadingLayout.class);
        // The submit button also goes through onViewClicked rather than a handler of its own.
        View view6 = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        activity.btnSubmit = Utils.castView(view6, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        this.view2131362083 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view7) {
                activity.onViewClicked(view7);
            }
        });
        // The two salary views each get their own listener and kept reference, so unbind clears
        // both separately.
        View view7 = Utils.findRequiredView(source, R.id.tv_salary_one, "field 'tvSalary_one' and method 'onViewClicked'");
        activity.tvSalary_one = Utils.castView(view7, R.id.tv_salary_one, "field 'tvSalary_one'", TextView.class);
        this.view2131364869 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view8) {
                activity.onViewClicked(view8);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.tv_salary_two, "field 'tvSalary_two' and method 'onViewClicked'");
        activity.tvSalary_two = Utils.castView(view8, R.id.tv_salary_two, "field 'tvSalary_two'", TextView.class);
        this.view2131364870 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view9) {
                activity.onViewClicked(view9);
            }
        });
        // Looked up only by its numeric id, and the description names just the method. No activity
        // field receives this view, so unbind only detaches its listener.
        View view9 = Utils.findRequiredView(source, 2131363229, "method 'onViewClicked'");
        this.view2131363229 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view10) {
                activity.onViewClicked(view10);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddUpdateThreeSeekJobRepairActivity target = this.target;
        // A second unbind on the same binding reaches this guard and throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the field resets, so a later call hits the guard even if a step
        // below throws.
        this.target = null;
        // After this point the activity's bound fields read as null, so activity code that runs
        // after unbind must not touch them.
        target.ibBack = null;
        target.rlTitle = null;
        target.etContacts = null;
        target.etPhone = null;
        target.ivMachineRepair = null;
        target.tvMachineRepair = null;
        target.llMachineRepair = null;
        target.ivTireRepair = null;
        target.tvTireRepair = null;
        target.llTireRepair = null;
        target.tvDrivingLicense = null;
        target.tvWorkAddress = null;
        target.etWorkExperience = null;
        target.etResume = null;
        target.tvRemarkInputStatus = null;
        target.llLoading = null;
        target.btnSubmit = null;
        target.tvSalary_one = null;
        target.tvSalary_two = null;
        // Removing each listener drops the anonymous listener that captured the activity, so the
        // view no longer refers back to it.
        this.view2131362538.setOnClickListener(null);
        this.view2131362538 = null;
        this.view2131363138.setOnClickListener(null);
        this.view2131363138 = null;
        this.view2131363276.setOnClickListener(null);
        this.view2131363276 = null;
        this.view2131364418.setOnClickListener(null);
        this.view2131364418 = null;
        this.view2131365043.setOnClickListener(null);
        this.view2131365043 = null;
        this.view2131362083.setOnClickListener(null);
        this.view2131362083 = null;
        this.view2131364869.setOnClickListener(null);
        this.view2131364869 = null;
        this.view2131364870.setOnClickListener(null);
        this.view2131364870 = null;
        this.view2131363229.setOnClickListener(null);
        this.view2131363229 = null;
    }
}
