/*
 * Dialog-styled activity for agreeing to a money prompt. The confirm button may set result code 10
 * before closing, and the background view just closes. Both opening and finishing use the dialog
 * enter and exit animations.
 */
package nlwl.com.ui.activity.callphonemoney;

import nlwl.com.ui.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import nlwl.com.ui.base.BaseActivity;

public class DialogMoneyAgreeActivity extends BaseActivity implements View.OnClickListener {

    public int homeFragmentFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_money_agree_activity);
        // Click listeners are attached by hand for the confirm button and the background view;
        // onClick tells them apart by id.
        for (int id : new int[] {R.id.btn_confirm_131, R.id.view_2ef}) {
            findViewById(id).setOnClickListener(this);
        }
        ButterKnife.bind(this);
        // The caller passes "homefragment" as 1 to ask for a result; a missing extra defaults to
        // 0.
        homeFragmentFlag = getIntent().getIntExtra("homefragment", 0);
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, nlwl.com.ui.R.anim.dialog_exit);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, nlwl.com.ui.R.anim.dialog_exit);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_confirm_131) {
            // Only when homefragment is 1 does confirm set result code 10, with an empty intent,
            // for the caller's onActivityResult.
            if (homeFragmentFlag == 1) {
                Intent intent = new Intent();
                setResult(10, intent);
            }
            // Confirm finishes through mActivity, while the background click calls this activity's
            // finish.
            mActivity.finish();
        }
        if (i == R.id.view_2ef) {
            finish();
        }
    }
}
