/*
 * Shows a dialog-styled screen after sharing: one button closes it, and the other opens
 * PullNewMainActivity. Dialog enter and exit animations frame it. It uses findViewById directly
 * instead of ButterKnife.
 */
package nlwl.com.ui.activity.pullnew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;

public class PullNewShareSuccessActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_new_share_success_activity);
        // Both buttons must exist in the layout, otherwise findViewById returns null and setting
        // the listener throws.
        for (int id : new int[] {R.id.btn_close, R.id.btn}) {
            findViewById(id).setOnClickListener(this);
        }
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so dialog_exit replaces the default close transition.
        overridePendingTransition(0, nlwl.com.ui.R.anim.dialog_exit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //返回
            case R.id.btn_close:
                finish();
                break;
            //兑换
            case R.id.btn:
                 // Starts the main screen without finishing this one, so going back from it
                 // returns to this dialog.
                 startActivity(new Intent(mActivity,PullNewMainActivity.class));
                break;
            default:
                break;
        }
    }
}
