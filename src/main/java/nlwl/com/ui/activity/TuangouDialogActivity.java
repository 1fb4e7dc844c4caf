/*
 * Shows a dialog-style screen that keeps the "url" extra from its launching intent. The close view
 * only finishes it, while the confirm button opens WebActivity with that url and then finishes.
 * Opening and finishing each apply their own transition animation.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import nlwl.com.ui.base.BaseActivity;

public class TuangouDialogActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.btnSuccess)
    public Button btnSuccess;
    @BindView(R.id.ll_01)
    public RelativeLayout ll01;
    public String targetUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuangou_dialog);
        ButterKnife.bind(this);
        // The first argument gives the opening a custom enter animation, and 0 leaves the screen
        // beneath without an exit animation.
        overridePendingTransition(2130771992, 0);
        initData();
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish() so every close, including the one after opening WebActivity,
        // uses the custom exit animation.
        overridePendingTransition(0, 2130771993);
    }

    public final void initData() {
        targetUrl = getIntent().getStringExtra("url");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btnSuccess:
                Intent intent = new Intent(mActivity, WebActivity.class);
                // targetUrl is passed on exactly as read, so a missing extra reaches WebActivity
                // as null.
                intent.putExtra("url", targetUrl);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }


}
