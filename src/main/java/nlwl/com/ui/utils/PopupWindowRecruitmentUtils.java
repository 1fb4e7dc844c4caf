/*
 * Builds four share-preview popups for job postings and job seekers. Each one inflates its own
 * layout, fills its text fields from a RecruitmentShareModel and shows the result over the full
 * screen. Empty fields are blanked, except a few that show "无" in the job-seeker variants, and the
 * company line is hidden when empty. Each popup closes from its close icon and hands share taps to
 * an OnPopInter callback. No window is kept after a method returns, so every call creates a new
 * popup.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.model.RecruitmentShareModel;

public class PopupWindowRecruitmentUtils {

    /**
     * Driver recruitment variant: fills date, experience, driver type, number, salary, car type,
     * address, welfare and company. The model must be non-null, because its getters are called
     * without a check.
     */
    public static void showRecruitDriver(final Activity mActivity, RecruitmentShareModel model, final OnPopInter onPopInter) {
        View view = View.inflate(mActivity, R.layout.recruitment_driver, null);
        ImageView closeView = (ImageView) view.findViewById(R.id.close_view);
        TextView shareView = (TextView) view.findViewById(R.id.share_view);
        TextView dateView = (TextView) view.findViewById(R.id.date_view);
        TextView experienceView = (TextView) view.findViewById(R.id.experience_view);
        TextView driverTypeView = (TextView) view.findViewById(R.id.driverType_view);
        TextView numberView = (TextView) view.findViewById(R.id.number_view);
        TextView salaryView = (TextView) view.findViewById(R.id.salary_view);
        TextView carTypeView = (TextView) view.findViewById(R.id.carType_view);
        TextView addressView = (TextView) view.findViewById(R.id.address_view);
        TextView welfareView = (TextView) view.findViewById(R.id.welfare_view);
        TextView companyView = (TextView) view.findViewById(R.id.company_view);

        // Each field is set explicitly, even to an empty string, so any text defined in the layout
        // is always replaced and never left in place.
        if (!TextUtils.isEmpty(model.getDate())) {
            dateView.setText(model.getDate());
        } else {
            dateView.setText("");
        }
        if (!TextUtils.isEmpty(model.getExperience())) {
            experienceView.setText(model.getExperience());
        } else {
            experienceView.setText("");
        }
        if (!TextUtils.isEmpty(model.getDriverType())) {
            driverTypeView.setText(model.getDriverType());
        } else {
            driverTypeView.setText("");
        }
        if (!TextUtils.isEmpty(model.getNumber())) {
            numberView.setText(model.getNumber());
        } else {
            numberView.setText("");
        }
        if (!TextUtils.isEmpty(model.getSalary())) {
            salaryView.setText(model.getSalary());
        } else {
            salaryView.setText("");
        }
        if (!TextUtils.isEmpty(model.getCarType())) {
            carTypeView.setText(model.getCarType());
        } else {
            carTypeView.setText("");
        }
        if (!TextUtils.isEmpty(model.getAddress())) {
            addressView.setText(model.getAddress());
        } else {
            addressView.setText("");
        }
        if (!TextUtils.isEmpty(model.getWelfare())) {
            welfareView.setText(model.getWelfare());
        } else {
            welfareView.setText("");
        }
        // Unlike the other fields, a missing company name hides the view with GONE, so the row
        // also takes no space.
        if (!TextUtils.isEmpty(model.getCompanyName())) {
            companyView.setText(model.getCompanyName());
        } else {
            companyView.setVisibility(View.GONE);
        }

        // The inflated view has not been measured yet, so the sizes given to the constructor are
        // replaced on the next two lines by MATCH_PARENT in both directions.
        final PopupWindow popupWindow = new PopupWindow(view, view.getMeasuredWidth(), view.getMeasuredHeight());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The background fills the full-screen window behind the layout's content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x44444444));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimationPop);
        // Shown centered, with the AnimationPop style set above.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.showAsDropDown(view);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses the popup; the callback is not notified.
                popupWindow.dismiss();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share leaves the popup open, and the button does nothing when the callback is
                // null.
                if (onPopInter != null) {
                    onPopInter.selectShare();
                }
            }
        });
    }

    /**
     * Repair recruitment variant: the same flow as showRecruitDriver, using the
     * recruitment_repair_pop layout, with a repair type field in place of car type.
     */
    public static void showRecruitRepair(final Activity mActivity, RecruitmentShareModel model, final OnPopInter onPopInter) {
        View view = View.inflate(mActivity, R.layout.recruitment_repair_pop, null);
        ImageView closeView = (ImageView) view.findViewById(R.id.close_view);
        TextView shareView = (TextView) view.findViewById(R.id.share_view);
        TextView dateView = (TextView) view.findViewById(R.id.date_view);
        TextView experienceView = (TextView) view.findViewById(R.id.experience_view);
        TextView driverTypeView = (TextView) view.findViewById(R.id.driverType_view);
        TextView numberView = (TextView) view.findViewById(R.id.number_view);
        TextView salaryView = (TextView) view.findViewById(R.id.salary_view);
        TextView repairTypeView = (TextView) view.findViewById(R.id.repairType_view);
        TextView addressView = (TextView) view.findViewById(R.id.address_view);
        TextView welfareView = (TextView) view.findViewById(R.id.welfare_view);
        TextView companyView = (TextView) view.findViewById(R.id.company_view);
        if (!TextUtils.isEmpty(model.getDate())) {
            dateView.setText(model.getDate());
        } else {
            dateView.setText("");
        }
        if (!TextUtils.isEmpty(model.getExperience())) {
            experienceView.setText(model.getExperience());
        } else {
            experienceView.setText("");
        }
        if (!TextUtils.isEmpty(model.getDriverType())) {
            driverTypeView.setText(model.getDriverType());
        } else {
            driverTypeView.setText("");
        }
        if (!TextUtils.isEmpty(model.getNumber())) {
            numberView.setText(model.getNumber());
        } else {
            numberView.setText("");
        }
        if (!TextUtils.isEmpty(model.getSalary())) {
            salaryView.setText(model.getSalary());
        } else {
            salaryView.setText("");
        }
        // Repair type comes from getRepairType; an empty value blanks the field like the others.
        if (!TextUtils.isEmpty(model.getRepairType())) {
            repairTypeView.setText(model.getRepairType());
        } else {
            repairTypeView.setText("");
        }
        if (!TextUtils.isEmpty(model.getAddress())) {
            addressView.setText(model.getAddress());
        } else {
            addressView.setText("");
        }
        if (!TextUtils.isEmpty(model.getWelfare())) {
            welfareView.setText(model.getWelfare());
        } else {
            welfareView.setText("");
        }
        // Company name is again the only field that is hidden rather than blanked when empty.
        if (!TextUtils.isEmpty(model.getCompanyName())) {
            companyView.setText(model.getCompanyName());
        } else {
            companyView.setVisibility(View.GONE);
        }
        // Measured sizes are zero before layout; the MATCH_PARENT calls below set the real size.
        final PopupWindow popupWindow = new PopupWindow(view, view.getMeasuredWidth(), view.getMeasuredHeight());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x44444444));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimationPop);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.showAsDropDown(view);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopInter != null) {
                    onPopInter.selectShare();
                }
            }
        });
    }

    /**
     * Driver job-seeker variant, using the seekjob_driver_pop layout: date, type, experience,
     * driver type, salary and address. It has no number, welfare or company fields, so nothing is
     * hidden here.
     */
    public static void showSeekjobDriver(final Activity mActivity, RecruitmentShareModel model, final OnPopInter onPopInter) {
        View view = View.inflate(mActivity, R.layout.seekjob_driver_pop, null);
        ImageView closeView = (ImageView) view.findViewById(R.id.close_view);
        TextView shareView = (TextView) view.findViewById(R.id.share_view);
        TextView dateView = (TextView) view.findViewById(R.id.date_view);
        TextView typeView = (TextView) view.findViewById(R.id.type_view);
        TextView experienceView = (TextView) view.findViewById(R.id.experience_view);
        TextView driverTypeView = (TextView) view.findViewById(R.id.driverType_view);
        TextView salaryView = (TextView) view.findViewById(R.id.salary_view);
        TextView addressView = (TextView) view.findViewById(R.id.address_view);
        if (!TextUtils.isEmpty(model.getDate())) {
            dateView.setText(model.getDate());
        } else {
            dateView.setText("");
        }
        if (!TextUtils.isEmpty(model.getType())) {
            typeView.setText(model.getType());
        } else {
            typeView.setText("");
        }
        // An empty driver type shows "无" instead of a blank; every other field in this method is
        // blanked.
        if (!TextUtils.isEmpty(model.getDriverType())) {
            driverTypeView.setText(model.getDriverType());
        } else {
            driverTypeView.setText("无");
        }

        if (!TextUtils.isEmpty(model.getExperience())) {
            experienceView.setText(model.getExperience());
        } else {
            experienceView.setText("");
        }
        if (!TextUtils.isEmpty(model.getSalary())) {
            salaryView.setText(model.getSalary());
        } else {
            salaryView.setText("");
        }

        if (!TextUtils.isEmpty(model.getAddress())) {
            addressView.setText(model.getAddress());
        } else {
            addressView.setText("");
        }
        // Window setup matches the recruitment variants: full screen, touchable, focusable and
        // using AnimationPop.
        final PopupWindow popupWindow = new PopupWindow(view, view.getMeasuredWidth(), view.getMeasuredHeight());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x44444444));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimationPop);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.showAsDropDown(view);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopInter != null) {
                    onPopInter.selectShare();
                }
            }
        });
    }

    /**
     * Repair job-seeker variant, using the seekjob_repair_pop layout, with the same fields as
     * showSeekjobDriver.
     */
    public static void showSeekjobRepair(final Activity mActivity, RecruitmentShareModel model, final OnPopInter onPopInter) {
        View view = View.inflate(mActivity, R.layout.seekjob_repair_pop, null);
        ImageView closeView = (ImageView) view.findViewById(R.id.close_view);
        TextView shareView = (TextView) view.findViewById(R.id.share_view);
        TextView dateView = (TextView) view.findViewById(R.id.date_view);
        TextView typeView = (TextView) view.findViewById(R.id.type_view);
        TextView driverTypeView = (TextView) view.findViewById(R.id.driverType_view);
        TextView experienceView = (TextView) view.findViewById(R.id.experience_view);
        TextView salaryView = (TextView) view.findViewById(R.id.salary_view);
        TextView addressView = (TextView) view.findViewById(R.id.address_view);
        if (!TextUtils.isEmpty(model.getDate())) {
            dateView.setText(model.getDate());
        } else {
            dateView.setText("");
        }
        if (!TextUtils.isEmpty(model.getType())) {
            typeView.setText(model.getType());
        } else {
            typeView.setText("");
        }
        // Here both driver type and experience fall back to "无" when empty, one field more than in
        // showSeekjobDriver.
        if (!TextUtils.isEmpty(model.getDriverType())) {
            driverTypeView.setText(model.getDriverType());
        } else {
            driverTypeView.setText("无");
        }

        if (!TextUtils.isEmpty(model.getExperience())) {
            experienceView.setText(model.getExperience());
        } else {
            experienceView.setText("无");
        }
        if (!TextUtils.isEmpty(model.getSalary())) {
            salaryView.setText(model.getSalary());
        } else {
            salaryView.setText("");
        }

        if (!TextUtils.isEmpty(model.getAddress())) {
            addressView.setText(model.getAddress());
        } else {
            addressView.setText("");
        }
        // Same window setup as the other three popups; the close and share wiring below also
        // matches them.
        final PopupWindow popupWindow = new PopupWindow(view, view.getMeasuredWidth(), view.getMeasuredHeight());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x44444444));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimationPop);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.showAsDropDown(view);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopInter != null) {
                    onPopInter.selectShare();
                }
            }
        });
    }

    /**
     * Single callback used by all four popups. It runs on every share tap and leaves the popup
     * open.
     */
    public interface OnPopInter {
        void selectShare();
    }


}
