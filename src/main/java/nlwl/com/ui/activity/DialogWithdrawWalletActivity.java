/*
 * Shows a small dialog-style screen with an amount taken from the launching intent and two
 * buttons: one opens WalletActivity, the other just closes. Both buttons end in finish, which
 * plays the exit animation. It then posts the user's stored key, type and userId with noticeType
 * "2" to IP.GET_INDEX_DIALOG_SET. The reply and any error are received but not acted on.
 */
package nlwl.com.ui.activity;

import com.zhy.http.okhttp.OkHttpUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.wallet.WalletActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import okhttp3.Call;

public class DialogWithdrawWalletActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_attestation)
    Button btnAttestation;
    @BindView(R.id.btn_close)
    Button btnClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_withdraw_wallet);
        ButterKnife.bind(this);
        // A missing extra defaults to 0.
        double money = getIntent().getDoubleExtra("money", 0);
        // Plain double concatenation, so 12.5 shows as "12.5元" and the default 0 shows as "0.0元".
        tvPrice.setText(money+"元");
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_attestation:
                startActivity(new Intent(mContext, WalletActivity.class));
                finish();
                break;
            case R.id.btn_close:
                finish();
                break;
        }
    }

    /**
     * Overriding finish means every close path, including the wallet button, sends the request
     * below once per call.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);

        //app可弹窗口设置
        OkHttpUtils.post().url(IP.GET_INDEX_DIALOG_SET)
                .addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"))
                .addParams("userType" , SharedPreferencesUtils.getInstances(mContext).getString("type"))
                .addParams("noticeType" , "2")
                .addParams("userId", SharedPreferencesUtils.getInstances(mContext).getString("userId"))
                .build().execute(new ResultCallBack<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                handleResponse(response, id);
            }

            public void handleResponse(MsgModel response, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
