/*
 * Shows why an identity check failed. It picks a title, a message and sometimes a button label
 * from the "err_code" and "verify_status" intent extras. Views are bound before the extras are
 * read so that the selection can write to them. onCloseVerify and onRecollect both only finish the
 * screen.
 */
package nlwl.com.ui.activity.baiduai;

import nlwl.com.ui.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.idl.face.platform.ui.BaseBaiduActivity;

public class CollectFailureBaiduActivity extends BaseBaiduActivity {

    public static final String TAG = CollectFailureBaiduActivity.class.getSimpleName();

    public TextView titleText;     // 失败标题
    public TextView messageText;   // 失败详细原因
    public Button confirmButton;   // 确认按钮

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_failure_baidu);
        // Must run before showErrorFromIntent, which writes to the fields set here.
        bindViews();
        showErrorFromIntent();
    }


    // 处理错误提示
    public final void showErrorFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0, which matches no specific case and falls to the final
            // generic branch.
            int code = intent.getIntExtra("err_code", 0);
            int status = intent.getIntExtra("verify_status", 0);
            showFailureState(code, status);
        }
    }

    // 应对不同错误
    public final void showFailureState(int errorCode, int verifyStatus) {
        String logMessage = "errCode = " + errorCode + ", verifyStatus = " + verifyStatus;

        // Branches are checked in order, so a verifyStatus of 2 wins over any code. Code 223120
        // with status 1 gives the 223120 text, because that branch comes before the status-1
        // check.
        if (errorCode == 222350 || errorCode == 222355 || verifyStatus == 2) {
            titleText.setText("公安网不存在或质量低");
            messageText.setText("请到派出所更新身份证图片");
            // The button label is set only here and in the final branch; the other branches keep
            // the layout's label.
            confirmButton.setText("确定");
        } else if (errorCode == 223120) {
            titleText.setText("身份核验失败");
            messageText.setText("请确保是本人操作且正脸采集");
        } else if (errorCode == 222351 ||
                errorCode == 222354 ||
                errorCode == 222360 ||
                errorCode == -1 ||
                verifyStatus == 1) {
            titleText.setText("身份核验失败");
            messageText.setText("请重新尝试");
        } else if (errorCode == 222356) {
            titleText.setText("身份核验失败");
            messageText.setText("未检测到人脸 请确保正脸采集且清晰完整");
        } else {
            titleText.setText("身份核验失败");
            messageText.setText("请重新尝试");
            confirmButton.setText("确定");
        }
    }

    public void onCloseVerify(View view) {
        finish();
    }

    public void onRecollect(View view) {
        finish();
    }

    public final void bindViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        messageText = (TextView) findViewById(R.id.message_text);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        ImageView loadingIcon = (ImageView) findViewById(R.id.loading_icon_30c);
    }

}
