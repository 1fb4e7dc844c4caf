/*
 * Reads the earned points from the intent into the bound label and routes both buttons through one
 * click handler. ButterKnife.bind must follow setContentView, because the bound views are looked
 * up in the layout that call inflates.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.invite.InviteDialogActivity;
import nlwl.com.ui.base.BaseActivity;

/**
 * Popup-styled activity shown after a successful sign-in with the points it earned ("incrIntegral").
 * Share opens the invite sheet; close only dismisses.
 */
public class DialogSignActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_incrIntegral)
    public TextView tvIncrIntegral;
    @BindView(R.id.btn_share)
    public Button btnShare;
    @BindView(R.id.btn_close)
    public Button btnClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        ButterKnife.bind(this);
        String incrIntegral = getIntent().getStringExtra("incrIntegral");
        // A missing or empty extra leaves the layout's own text in place; for example, "5" becomes
        // 签到成功 +5积分.
        if (!TextUtils.isEmpty(incrIntegral)) {
            tvIncrIntegral.setText("签到成功 +" + incrIntegral + "积分");
        }
        btnShare.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                startActivity(new Intent(mActivity, InviteDialogActivity.class));
                // This screen finishes right after starting the invite sheet, so backing out of
                // the invite sheet does not return here.
                finish();
                break;
            case R.id.btn_close:
                finish();
                break;
        }
    }
}
