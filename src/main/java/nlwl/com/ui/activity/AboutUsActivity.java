/*
 * Shows a static about page with the app's name and the version name that VersionUtils gives.
 */
package nlwl.com.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.utils.VersionUtils;

/**
 * 关于我们: opened from the settings screen; shows the app's name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // BaseActivity.onClick closes the screen for iv_back.
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvVersion = findViewById(R.id.tv_version);
        // Joins the app_name string, a space, the letter v and the installed version name.
        tvVersion.setText(getString(R.string.app_name) + " v" + VersionUtils.getAppVersionName(this));
    }
}
