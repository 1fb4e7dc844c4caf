/*
 * Shows a small screen with a confirm button and a close icon, reading a "url" extra when created.
 * Confirming opens that url in WebActivity with sharing turned off, and both buttons then finish
 * this screen. Custom enter and exit animations are applied in onCreate and finish.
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

public class ShopSignDialogActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.btnSuccess)
    public Button btnSuccess;
    @BindView(R.id.ll_01)
    public RelativeLayout ll01;

    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_sign_dialog);
        ButterKnife.bind(this);
        // overridePendingTransition takes animation resource ids, given here as raw numbers; 0
        // leaves the outgoing screen unanimated.
        overridePendingTransition(2130771992, 0);

        initData();
    }

    public final void initData() {
        // May be null if the caller sets no "url" extra; it is passed on to WebActivity as is.
        url = getIntent().getStringExtra("url");
    }

    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btnSuccess) {
            Intent intent = new Intent(mActivity, WebActivity.class);
            intent.putExtra("url", url);
            // The "share" extra set to "no" is read by WebActivity.
            intent.putExtra("share", "no");
            startActivity(intent);
            // Finishing right after the launch removes this screen from the back stack, so Back
            // from the web page skips it.
            finish();

        } else if (i == R.id.iv_close) {
            finish();

        }
    }

    /**
     * Overridden so every exit path, including both buttons, runs the exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 2130771993);
    }
}
