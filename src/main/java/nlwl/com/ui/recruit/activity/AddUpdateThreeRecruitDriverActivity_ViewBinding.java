/*
 * Connects the views of the driver-recruitment form layout to fields of
 * AddUpdateThreeRecruitDriverActivity and routes their clicks back to it. The constructor looks up
 * each view by id in source, casts it to the field's type and stores it on target. Eleven of those
 * views also get a debouncing listener that forwards to target.onViewClicked, and those eleven are
 * kept in this object's own fields. unbind reverses both steps so the activity and its view tree
 * can be released, and it may be called only once.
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

public class AddUpdateThreeRecruitDriverActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. The constructor sets it and unbind clears it to null, which is how
     * unbind detects a second call.
     */
    public AddUpdateThreeRecruitDriverActivity target;

    /**
     * Clickable views are kept only so that unbind can detach their listeners. Each is set in the
     * constructor right after its lookup and cast.
     */
    public View ibBackView;
    public View tvSalaryOneView;
    public View tvSalaryTwoView;
    public View tvCarTypeView;
    public View tvDrivingLicenseView;
    public View tvAddressView;
    public View tvWelfareView;
    public View ivPicUpPanoramicView;
    public View ivPicUpPartialView;
    public View llSView;
    public View btnSubmitView;

    @UiThread
    public AddUpdateThreeRecruitDriverActivity_ViewBinding(final AddUpdateThreeRecruitDriverActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view takes two steps, a plain lookup followed by a cast, because the untyped
        // view is also needed for setOnClickListener and for the field kept here.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        ibBackView = view;
        // Every clickable view gets its own listener instance, but all of them call the same
        // onViewClicked, so that method must branch on v's id. The debouncing base class drops a
        // repeat click that arrives before it re-enables itself, so a fast double tap reaches the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A view without a click handler is found and cast in one call and is not stored here,
        // since unbind has no listener to remove from it.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvRecruitTitle = Utils.findRequiredViewAsType(source, R.id.tv_recruit_title, "field 'tvRecruitTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_salary_one, "field 'tvSalary_one' and method 'onViewClicked'");
        target.tvSalary_one = Utils.castView(view, R.id.tv_salary_one, "field 'tvSalary_one'", TextView.class);
        tvSalaryOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_salary_two, "field 'tvSalary_two' and method 'onViewClicked'");
        target.tvSalary_two = Utils.castView(view, R.id.tv_salary_two, "field 'tvSalary_two'", TextView.class);
        tvSalaryTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onViewClicked'");
        target.tvCarType = Utils.castView(view, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        tvCarTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_driving_license, "field 'tvDrivingLicense' and method 'onViewClicked'");
        target.tvDrivingLicense = Utils.castView(view, R.id.tv_driving_license, "field 'tvDrivingLicense'", TextView.class);
        tvDrivingLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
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
        view = Utils.findRequiredView(source, R.id.iv_pic_up_panoramic, "field 'ivPicUpPanoramic' and method 'onViewClicked'");
        target.ivPicUpPanoramic = Utils.castView(view, R.id.iv_pic_up_panoramic, "field 'ivPicUpPanoramic'", ImageView.class);
        ivPicUpPanoramicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic_up_partial, "field 'ivPicUpPartial' and method 'onViewClicked'");
        target.ivPicUpPartial = Utils.castView(view, R.id.iv_pic_up_partial, "field 'ivPicUpPartial'", ImageView.class);
        ivPicUpPartialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvRemarkInputStatus = Utils.findRequiredViewAsType(source, R.id.tv_remark_input_status, "field 'tvRemarkInputStatus'", TextView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
        // ll_s is a LinearLayout container, yet it gets the same click routing as the single
        // widgets.
        view = Utils.findRequiredView(source, R.id.ll_s, "field 'll_s' and method 'onViewClicked'");
        target.ll_s = Utils.castView(view, R.id.ll_s, "field 'll_s'", LinearLayout.class);
        llSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id is tv_submit, but the view must be a Button or castView throws during binding.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.tv_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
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
        // Takes a local copy before clearing this.target. The nulling below can still reach the
        // activity, while any later unbind call fails the null check.
        AddUpdateThreeRecruitDriverActivity target = this.target;
        // Calling unbind twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree. After unbind, code
        // in the activity that uses these fields gets a NullPointerException instead of touching a
        // stale view.
        target.ibBack = null;
        target.rlTitle = null;
        target.tvRecruitTitle = null;
        target.etName = null;
        target.etPhone = null;
        target.etNumber = null;
        target.tvSalary_one = null;
        target.tvSalary_two = null;
        target.tvCarType = null;
        target.tvDrivingLicense = null;
        target.tvAddress = null;
        target.tvWelfare = null;
        target.ivPicUpPanoramic = null;
        target.ivPicUpPartial = null;
        target.etRemark = null;
        target.tvRemarkInputStatus = null;
        target.llLoading = null;
        target.ll_s = null;
        target.btnSubmit = null;

        // Removing each listener breaks the link from the view back to target through the
        // anonymous listener. These stored views are never null here, because an object of this
        // class exists only if the constructor assigned all of them.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        tvSalaryOneView.setOnClickListener(null);
        tvSalaryOneView = null;
        tvSalaryTwoView.setOnClickListener(null);
        tvSalaryTwoView = null;
        tvCarTypeView.setOnClickListener(null);
        tvCarTypeView = null;
        tvDrivingLicenseView.setOnClickListener(null);
        tvDrivingLicenseView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvWelfareView.setOnClickListener(null);
        tvWelfareView = null;
        ivPicUpPanoramicView.setOnClickListener(null);
        ivPicUpPanoramicView = null;
        ivPicUpPartialView.setOnClickListener(null);
        ivPicUpPartialView = null;
        llSView.setOnClickListener(null);
        llSView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
