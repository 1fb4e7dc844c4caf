package nlwl.com.ui.activity.pullnew;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import nlwl.com.ui.base.BaseActivity;

public class PullNewExpActivity extends BaseActivity implements View.OnClickListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558695);
        for (int id : new int[] {2131362538}) {
            findViewById(id).setOnClickListener(this);
        }
        // The light status bar flag exists only from API 23 (M), so older versions keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onClick(View v) {
        // Only one id is handled, and it closes the screen. Other clicks do nothing.
        switch (v.getId()) {
            case 2131362538:
                finish();
                break;

        }
    }
}
