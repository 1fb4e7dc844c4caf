/*
 * Connects the views of the driver job-seeking form to AddUpdateThreeSeekJobDriverActivity and
 * sends their clicks to its onViewClicked. The constructor finds each id in source, casts the view
 * and assigns it to target. It attaches a debouncing listener to nine views, which it also keeps
 * here. unbind undoes this once: it nulls the activity's fields, then removes each listener and
 * drops the stored views.
 */
package nlwl.com.ui.recruit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;

import nlwl.com.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddUpdateThreeSeekJobDriverActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bound views. unbind sets it to null, and a second unbind call throws
     * when it finds it null.
     */
    public AddUpdateThreeSeekJobDriverActivity target;

    public View ibBackView;
    public View edDrivingLicenseView;
    public View edWorkAddressView;
    public View edCarTypesView;
    public View edWorkLicenseView;
    public View btnSubmitView;
    public View tvSalaryOneView;
    public View tvSalaryTwoView;
    /**
     * Holds the view with id ll_salary, which has a click handler but no field on target.
     */
    public View llSView;

    @UiThread
    public AddUpdateThreeSeekJobDriverActivity_ViewBinding(final AddUpdateThreeSeekJobDriverActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'edName'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edPhone'", EditText.class);
        // Four of the EditText fields are also clickable, and their clicks reach onViewClicked
        // like the buttons' do. edName, edPhone, etWorkExperience and edResume get no click
        // handler.
        view = Utils.findRequiredView(source, R.id.et_drivingLicense, "field 'edDrivingLicense' and method 'onViewClicked'");
        target.edDrivingLicense = Utils.castView(view, R.id.et_drivingLicense, "field 'edDrivingLicense'", EditText.class);
        edDrivingLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_workAddress, "field 'edWorkAddress' and method 'onViewClicked'");
        target.edWorkAddress = Utils.castView(view, R.id.et_workAddress, "field 'edWorkAddress'", EditText.class);
        edWorkAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_carTypes, "field 'edCarTypes' and method 'onViewClicked'");
        target.edCarTypes = Utils.castView(view, R.id.et_carTypes, "field 'edCarTypes'", EditText.class);
        edCarTypesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etWorkExperience = Utils.findRequiredViewAsType(source, R.id.et_workExperience, "field 'etWorkExperience'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_workLicense, "field 'edWorkLicense' and method 'onViewClicked'");
        target.edWorkLicense = Utils.castView(view, R.id.et_workLicense, "field 'edWorkLicense'", EditText.class);
        edWorkLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edResume = Utils.findRequiredViewAsType(source, R.id.et_resume, "field 'edResume'", EditText.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LoadingLayout.class);
        // The submit view is found by the id btnSubmit and must be a Button for the cast to
        // succeed.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRemarkInputStatus = Utils.findRequiredViewAsType(source, R.id.tvRemarkInputStatus, "field 'tvRemarkInputStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSalary_one, "field 'tvSalary_one' and method 'onViewClicked'");
        target.tvSalary_one = Utils.castView(view, R.id.tvSalary_one, "field 'tvSalary_one'", TextView.class);
        tvSalaryOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSalary_two, "field 'tvSalary_two' and method 'onViewClicked'");
        target.tvSalary_two = Utils.castView(view, R.id.tvSalary_two, "field 'tvSalary_two'", TextView.class);
        tvSalaryTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a listener is bound for ll_salary, so no cast is made and the view may be of any
        // type.
        view = Utils.findRequiredView(source, R.id.ll_salary, "method 'onViewClicked'");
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
        // The local copy lets the activity's fields be cleared after this.target is nulled, and a
        // repeated call throws at the check below.
        AddUpdateThreeSeekJobDriverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields removes the activity's hold on the views. Code in the activity
        // that reads them after unbind sees null.
        target.ibBack = null;
        target.rlTitle = null;
        target.edName = null;
        target.edPhone = null;
        target.edDrivingLicense = null;
        target.edWorkAddress = null;
        target.edCarTypes = null;
        target.etWorkExperience = null;
        target.edWorkLicense = null;
        target.edResume = null;
        target.llLoading = null;
        target.btnSubmit = null;
        target.tvRemarkInputStatus = null;
        target.tvSalary_one = null;
        target.tvSalary_two = null;

        // Detaching listeners removes each view's reference back to target. The stored views are
        // all non-null here, because an object of this class exists only if the constructor
        // assigned all of them.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        edDrivingLicenseView.setOnClickListener(null);
        edDrivingLicenseView = null;
        edWorkAddressView.setOnClickListener(null);
        edWorkAddressView = null;
        edCarTypesView.setOnClickListener(null);
        edCarTypesView = null;
        edWorkLicenseView.setOnClickListener(null);
        edWorkLicenseView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvSalaryOneView.setOnClickListener(null);
        tvSalaryOneView = null;
        tvSalaryTwoView.setOnClickListener(null);
        tvSalaryTwoView = null;
        llSView.setOnClickListener(null);
        llSView = null;
    }
}
