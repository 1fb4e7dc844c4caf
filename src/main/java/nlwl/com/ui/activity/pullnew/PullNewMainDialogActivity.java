/*
 * Shows a dialog-styled screen whose OK button closes it. Dialog enter and exit animations are
 * applied when it opens and closes. The click listener on btnOk is attached by the ViewBinding
 * class rather than by this class.
 */
package nlwl.com.ui.activity.pullnew;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;

public class PullNewMainDialogActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_ok)
    public Button btnOk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_new_main_dialog);
        ButterKnife.bind(this);
        // A zero exit animation leaves the previous screen still while this one plays
        // dialog_enter.
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, 0);
        initData();
    }

    public final void initData() {

    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the dialog_exit animation replaces the default close
        // transition. The entering side is given no animation.
        overridePendingTransition(0, nlwl.com.ui.R.anim.dialog_exit);
    }

    @Override
    public void onClick(View v) {
        // Only btn_ok is routed here, so any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_ok:
                finish();
                break;
        }
    }
}
