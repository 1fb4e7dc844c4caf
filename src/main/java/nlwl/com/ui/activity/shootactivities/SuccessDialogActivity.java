/*
 * Shows a dialog-styled confirmation whose button closes it and returns result code 4 to the
 * caller; pressing back also reports code 4.
 */
package nlwl.com.ui.activity.shootactivities;

import nlwl.com.ui.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import nlwl.com.ui.base.BaseActivity;

public class SuccessDialogActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                setResult(4,new Intent());
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_dialog);
        // Only the single button is wired, and it must exist in activity_success_dialog for
        // findViewById to return it.
        for (int id : new int[] {R.id.btn}) {
            findViewById(id).setOnClickListener(this);
        }
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, nlwl.com.ui.R.anim.dialog_exit);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before the key is passed on, so leaving by back reports the same code
        // as the button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(4,new Intent());
        }
        return super.onKeyDown(keyCode, event);
    }
}
