package nlwl.com.ui.activity.shootactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import nlwl.com.ui.base.BaseActivity;

/**
 * The button and Back both return result code 4, so the caller sees the same result either way.
 */
public class SuccessDialogActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131361998:
                setResult(4,new Intent());
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558782);
        for (int id : new int[] {2131361998}) {
            findViewById(id).setOnClickListener(this);
        }
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, nlwl.com.ui.R.anim.dialog_exit);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back still finishes through super, carrying result code 4.
            setResult(4,new Intent());
        }
        return super.onKeyDown(keyCode, event);
    }
}
