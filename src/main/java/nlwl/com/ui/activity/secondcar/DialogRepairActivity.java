/*
 * Shows a one-button notice screen that slides in from the bottom and slides out the same way.
 * Tapping the button stores "repairDialogBool" as true in shared preferences and closes the
 * screen.
 */
package nlwl.com.ui.activity.secondcar;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

public class DialogRepairActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repair_layout);
        // The single button's listener is set by hand here, before ButterKnife.bind, so the click
        // reaches onClick with no generated binding for it.
        for (int id : new int[] {R.id.button_second_know}) {
            findViewById(id).setOnClickListener(this);
        }
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);

    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the exit uses the slide animation pair instead of the
        // default transition.
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_second_know:
                //知道
                SharedPreferencesUtils.getInstances(mActivity).putBoolean("repairDialogBool", true);
                // Closes only after the flag is written, so the stored value is set before the
                // screen goes away.
                finish();
                break;
        }
    }
}
