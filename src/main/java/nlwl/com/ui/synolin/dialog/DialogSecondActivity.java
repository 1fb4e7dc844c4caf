/*
 * An activity shown as a dialog. It supplies its layout and plays the dialog enter/exit animations
 * both on the pre-Lollipop setup path and when it finishes. Clicking the close view stores true
 * under "addCarDialogBool" in shared preferences, then finishes.
 */
package nlwl.com.ui.synolin.dialog;

import nlwl.com.ui.R;
import android.view.View;

import butterknife.OnClick;

import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

@Deprecated
public class DialogSecondActivity extends BaseRecruitActivity {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_second_activity;
    }

    @Override
    public void initBelowLollipop() {
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, nlwl.com.ui.R.anim.dialog_exit);
    }

    @Override
    public void initContent() {
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so that the dialog animation replaces the default transition
        // for this closing activity.
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, nlwl.com.ui.R.anim.dialog_exit);
    }

    @OnClick({R.id.close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.close) {
            // The flag is written before finish(), so it is already stored when the activity
            // closes.
            SharedPreferencesUtils.getInstances(activity).putBoolean("addCarDialogBool", true);
            finish();
        }
    }
}
