/*
 * Connects the views of the repair-worker recruitment form to AddUpdateThreeRecruitRepairActivity
 * and sends their clicks to its onViewClicked. The constructor resolves each id in source, casts
 * the view and writes it into target. It attaches a debouncing listener to twelve views and
 * remembers those views here. One clickable view, found by id salary, has a listener but no field
 * on target, so it lives only in llSView. unbind clears the activity's fields, then detaches and
 * forgets every stored listener view, and it may run only once.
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

import nlwl.com.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddUpdateThreeRecruitRepairActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views and clicks. It is null after unbind, and a second unbind call
     * uses that null to throw.
     */
    public AddUpdateThreeRecruitRepairActivity target;

    public View ibBackView;
    public View tvWorkExperienceView;
    public View tvDrivingLicenseView;
    public View tvWorkAddressView;
    public View tvWelfareView;
    public View btnSubmitView;
    public View tvOtherView;
    public View llMachineRepairView;
    public View llTireRepairView;
    public View tvSalaryOneView;
    public View tvSalaryTwoView;
    /**
     * Holds the view with id salary. No target field refers to it, so this is the only reference
     * unbind can use to remove its listener.
     */
    public View llSView;

    @UiThread
    public AddUpdateThreeRecruitRepairActivity_ViewBinding(final AddUpdateThreeRecruitRepairActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackView = view;
        // Each listener only forwards the clicked view, so onViewClicked receives the same View
        // object stored in the matching field and can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
        // The activity fields etPhone and etNumber are filled from the ids et_swp_phone and
        // et_swp_number. The field names and the layout ids do not match, so renaming one side
        // means editing this lookup as well.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_swp_phone, "field 'etPhone'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_swp_number, "field 'etNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.work_experience, "field 'tvWorkExperience' and method 'onViewClicked'");
        target.tvWorkExperience = Utils.castView(view, R.id.work_experience, "field 'tvWorkExperience'", TextView.class);
        tvWorkExperienceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.driving_license, "field 'tvDrivingLicense' and method 'onViewClicked'");
        target.tvDrivingLicense = Utils.castView(view, R.id.driving_license, "field 'tvDrivingLicense'", TextView.class);
        tvDrivingLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_address, "field 'tvWorkAddress' and method 'onViewClicked'");
        target.tvWorkAddress = Utils.castView(view, R.id.work_address, "field 'tvWorkAddress'", TextView.class);
        tvWorkAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_welfare, "field 'tvWelfare' and method 'onViewClicked'");
        target.tvWelfare = Utils.castView(view, R.id.tv_welfare, "field 'tvWelfare'", TextView.class);
        tvWelfareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etJobDesc = Utils.findRequiredViewAsType(source, R.id.et_jobdesc, "field 'etJobDesc'", EditText.class);
        // The loading view is looked up by the id llLoading, and the cast requires it to be a
        // LoadingLayout.
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_repair_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_repair_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other, "field 'tv_other' and method 'onViewClicked'");
        target.tv_other = Utils.castView(view, R.id.tv_other, "field 'tv_other'", TextView.class);
        tvOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The icon and label of each repair-type row are bound without listeners. Only the
        // enclosing LinearLayout for the row gets a click handler here.
        target.ivMachineRepair = Utils.findRequiredViewAsType(source, R.id.iv_machine_repair, "field 'ivMachineRepair'", ImageView.class);
        target.tvMachineRepair = Utils.findRequiredViewAsType(source, R.id.machine_repair, "field 'tvMachineRepair'", TextView.class);
        // The row container is bound as a clickable LinearLayout, and its listener is removed in
        // unbind together with the other stored views.
        view = Utils.findRequiredView(source, R.id.ll_machine_repair, "field 'llMachineRepair' and method 'onViewClicked'");
        target.llMachineRepair = Utils.castView(view, R.id.ll_machine_repair, "field 'llMachineRepair'", LinearLayout.class);
        llMachineRepairView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTireRepair = Utils.findRequiredViewAsType(source, R.id.iv_tire_repair, "field 'ivTireRepair'", ImageView.class);
        target.tvTireRepair = Utils.findRequiredViewAsType(source, R.id.tire_repair, "field 'tvTireRepair'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tire_repair, "field 'llTireRepair' and method 'onViewClicked'");
        target.llTireRepair = Utils.castView(view, R.id.ll_tire_repair, "field 'llTireRepair'", LinearLayout.class);
        llTireRepairView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRemarkInputStatus = Utils.findRequiredViewAsType(source, R.id.tv_remark_input_status, "field 'tvRemarkInputStatus'", TextView.class);
        // The two salary text views and the salary view below all forward to the same handler, so
        // onViewClicked has to separate them by id.
        view = Utils.findRequiredView(source, R.id.salary_one, "field 'tvSalary_one' and method 'onViewClicked'");
        target.tvSalary_one = Utils.castView(view, R.id.salary_one, "field 'tvSalary_one'", TextView.class);
        tvSalaryOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.salary_two, "field 'tvSalary_two' and method 'onViewClicked'");
        target.tvSalary_two = Utils.castView(view, R.id.salary_two, "field 'tvSalary_two'", TextView.class);
        tvSalaryTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a click is bound for this id, so the view is never cast and may be any View
        // subclass.
        view = Utils.findRequiredView(source, R.id.salary, "method 'onViewClicked'");
        llSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the nulling below still works and
        // a repeated call fails fast.
        AddUpdateThreeRecruitRepairActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are cleared first. The salary view is absent from this list because
        // it was never assigned to target.
        target.ibBack = null;
        target.rlTitle = null;
        target.etContacts = null;
        target.etPhone = null;
        target.etNumber = null;
        target.tvWorkExperience = null;
        target.tvDrivingLicense = null;
        target.tvWorkAddress = null;
        target.tvWelfare = null;
        target.etJobDesc = null;
        target.llLoading = null;
        target.btnSubmit = null;
        target.tv_other = null;
        target.ivMachineRepair = null;
        target.tvMachineRepair = null;
        target.llMachineRepair = null;
        target.ivTireRepair = null;
        target.tvTireRepair = null;
        target.llTireRepair = null;
        target.tvRemarkInputStatus = null;
        target.tvSalary_one = null;
        target.tvSalary_two = null;

        // Each stored view loses its listener and its reference here, including llSView, which is
        // the sole handle on the salary view.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        tvWorkExperienceView.setOnClickListener(null);
        tvWorkExperienceView = null;
        tvDrivingLicenseView.setOnClickListener(null);
        tvDrivingLicenseView = null;
        tvWorkAddressView.setOnClickListener(null);
        tvWorkAddressView = null;
        tvWelfareView.setOnClickListener(null);
        tvWelfareView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvOtherView.setOnClickListener(null);
        tvOtherView = null;
        llMachineRepairView.setOnClickListener(null);
        llMachineRepairView = null;
        llTireRepairView.setOnClickListener(null);
        llTireRepairView = null;
        tvSalaryOneView.setOnClickListener(null);
        tvSalaryOneView = null;
        tvSalaryTwoView.setOnClickListener(null);
        tvSalaryTwoView = null;
        llSView.setOnClickListener(null);
        llSView = null;
    }
}
