/*
 * Dialog-styled screen with two exits: the main button returns result code 3, while the close
 * button and the back key both return 4, so the caller can tell the two choices apart.
 */
package nlwl.com.ui.activity.shootactivities;

import nlwl.com.ui.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import nlwl.com.ui.base.BaseActivity;

public class SuccessUploadDialogActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                setResult(3,new Intent());
                finish();
                break;
            case R.id.btn_close:
                setResult(4,new Intent());
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_upload_dialog);
        // Both buttons share this class's onClick, which dispatches on the view id.
        for (int id : new int[] {R.id.btn, R.id.btn_close}) {
            findViewById(id).setOnClickListener(this);
        }
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, nlwl.com.ui.R.anim.dialog_exit);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Setting the result before delegating makes a back-press exit match the close button
        // instead of leaving the default RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(4,new Intent());
        }
        return super.onKeyDown(keyCode, event);
    }
}
