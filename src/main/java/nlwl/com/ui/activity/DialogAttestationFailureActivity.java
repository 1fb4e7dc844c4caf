/*
 * Shows an error text from the launching intent on a dialog-style screen and closes when either
 * button is pressed. Closing goes through the overridden finish. It plays the same animations used
 * on opening and, when a login key is stored, posts a notice request with the stored user details
 * to the server.
 */
package nlwl.com.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class DialogAttestationFailureActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_attestation)
    public Button btnAttestation;
    @BindView(R.id.btn_close)
    public Button btnClose;
    @BindView(R.id.tv_error)
    public TextView tvError;

    /**
     * Every exit passes through here, whether from a button or not. The server post therefore
     * fires once per finish call, and its result is neither checked nor waited for.
     */
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the play_in/play_out pair replaces the default closing
        // transition.
        overridePendingTransition(R.anim.play_in, R.anim.play_out);
        String key= SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // With no stored key, no request is sent. When a key exists, userType and userId are sent
        // exactly as read, even if they are empty. noticeType is always "1".
        if (TextUtils.isEmpty(key)){
            return;
        }
        OkHttpResUtils.post()
                .url(IP.GET_INDEX_DIALOG_SET)
                .addParams("key", key)
                .addParams("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams("noticeType", "1")
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_dialog_attestation_failure);
        ButterKnife.bind(this);
        // A missing or empty "error" extra sets the text to empty, replacing any placeholder text
        // in the layout.
        String errorStr=getIntent().getStringExtra("error");
        if(!TextUtils.isEmpty(errorStr)){
            tvError.setText(errorStr);
        }else{
            tvError.setText("");
        }
        overridePendingTransition(R.anim.play_in, R.anim.play_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons have the same effect. The network post on close lives in finish, so
            // nothing else is needed here.
            case R.id.btn_attestation:
            case R.id.btn_close:
                finish();
                break;
        }
    }
}
