/*
 * Static screen that shows its layout and closes when the back button is tapped.
 */
package nlwl.com.ui.activity.pullnew;

import nlwl.com.ui.R;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import nlwl.com.ui.base.BaseActivity;

public class PullNewExpActivity extends BaseActivity implements View.OnClickListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_new_exp);
        // Wires the back button directly with findViewById rather than through a binding.
        for (int id : new int[] {R.id.ib_back}) {
            findViewById(id).setOnClickListener(this);
        }
        // From API 23 the light-status-bar flag is set on the decor view so that status bar icons
        // are drawn dark. The call replaces the decor view's other system UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;

        }
    }
}
