/*
 * Fills five labelled text rows from string extras of the starting intent, each label followed by
 * the value passed. The back button closes the screen; nothing is fetched or edited here.
 */
package nlwl.com.ui.activity.baiduai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;

/**
 * 驾驶员认证资料: shows the verified driver's name, ID number, licence number, licence date and
 * licence class as the mine page passes them.
 */
public class DriveAttestationActivity extends BaseActivity implements View.OnClickListener {

    public ImageButton ibBack;
    public TextView tvName;
    public TextView tvIdNumber;
    public TextView tvFileNumber;
    public TextView tvTime;
    public TextView tvDriveType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_attestation);
        ibBack = (ImageButton) findViewById(R.id.ib_back);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvIdNumber = (TextView) findViewById(R.id.tv_id_number);
        tvFileNumber = (TextView) findViewById(R.id.tv_file_number);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvDriveType = (TextView) findViewById(R.id.tv_drive_type);
        ibBack.setOnClickListener(this);
        tvName.setText("姓名：" + text("name"));
        tvIdNumber.setText("身份证号：" + text("idNumber"));
        tvFileNumber.setText("驾驶证档案编号：" + text("fileNumber"));
        tvTime.setText("初次领证日期：" + text("time"));
        tvDriveType.setText("准驾车型：" + text("driveType"));
    }

    /**
     * Turns a missing or empty extra into an empty string, so an intent without "name" shows 姓名：
     * followed by nothing rather than the text null.
     */
    public final String text(String extra) {
        String value = getIntent().getStringExtra(extra);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so its id is the one case handled.
        if (v.getId() == R.id.ib_back) {
            finish();
        }
    }
}
