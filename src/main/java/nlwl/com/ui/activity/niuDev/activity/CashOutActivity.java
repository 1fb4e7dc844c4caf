/*
 * Withdrawal screen: onCreate sets the layout and then initView creates the message dialog and
 * attaches the apply button. A click on the apply button shows a fixed text in that dialog, and
 * the CashOutListener callbacks do nothing.
 */
package nlwl.com.ui.activity.niuDev.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import withdraw.MessageDialog;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;

import za.CashOutListener;

/**
 * 提现页面
 */
public class CashOutActivity extends BaseActivity implements CashOutListener {
    public Button mBtnApplyCashout;
    public EditText mEdtCashInput;
    public MessageDialog mDialog;
    public TextView mTvCardName, mTvUsableCount;

    /**
     * Needs the layout to be set first, since the findViewById calls look inside it.
     */
    private void initView() {
        mDialog = new MessageDialog(this);
        mTvCardName = (TextView) findViewById(R.id.tv_card_name);
        mTvCardName = (TextView) findViewById(R.id.tv_usable_count);
        mTvCardName = (TextView) findViewById(R.id.tv_cash_input);
        mBtnApplyCashout = (Button) findViewById(R.id.btn_apply_cashout);
        mBtnApplyCashout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The only id this switch handles; other clicks are left to the base class handler.
            case R.id.btn_apply_cashout:  //申请提现按钮
                mDialog.showMessage(this, "由后台给数据");
                break;
        }
    }

    /**
     * Empty implementations, so CashOutListener callbacks have no effect on this screen.
     */
    @Override
    public void invite() {

    }

    @Override
    public void attest() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, or the views it looks up would not exist yet.
        setContentView(R.layout.activity_cash_out);
        initView();
    }
}
