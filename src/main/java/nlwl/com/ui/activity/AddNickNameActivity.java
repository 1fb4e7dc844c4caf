/*
 * Lets the user edit a nickname and send it to the server. onCreate binds the views, then fills
 * the edit box from the "name" extra and then from the stored "nickname" preference, which wins
 * when it is non-empty. The confirm button strips spaces, checks the text, shows a loading dialog
 * and posts the key and nickname. On a code 0 reply the value is saved locally and returned to the
 * caller, while the cancel button just closes the screen.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class AddNickNameActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_n)
    public TextView ibN;
    @BindView(R.id.ib_y)
    public TextView ibY;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.ll_add_name)
    public LinearLayout llAddName;
    /**
     * The upload callback and setResultAndFinish read this field rather than a parameter, so it
     * must hold the cleaned value before the request is sent.
     */
    public String nickName;
    /**
     * Created on the first upload and shown again on later ones.
     */
    public DialogLoading loadingDialog;

    /**
     * Runs before onCreate reads the preference, so a non-empty stored nickname replaces the text
     * set here.
     */
    public final void initData() {
        if (getIntent() != null && getIntent().getStringExtra("name") != null) {
            nickName = getIntent().getStringExtra("name");
            edDescribe.setText(nickName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_n:
                finish();
                break;
            case R.id.ib_y:
                nickName = edDescribe.getText().toString();
                /**上传昵称*/
                uploadNickName(nickName);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_name);
        ButterKnife.bind(this);
        initData();
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("nickname"))) {
            edDescribe.setText(SharedPreferencesUtils.getInstances(mActivity).getString("nickname"));
        }
    }

    /**
     * 上传昵称
     * */
    public void uploadNickName(String nickName) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToastLong(this, "昵称不能为空");
            return;
        }
        // Only the space character is removed, wherever it appears: " a b " becomes "ab", while "
        // " passes the check above, becomes empty and is rejected below.
        nickName = nickName.replace(" ","");
        this.nickName = nickName;
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToastLong(this, "昵称不能为空");
            return;
        }
        // Not cancelable, so the back key does not close it while the request runs.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Without a stored key no request is sent and DataError.exitApp is called instead.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
        } else {
            OkHttpResUtils.post()
                    .url(IP.UPLOAD_NICK_NAME)
                    .addParams("key", key)
                    .addParams("nickname",nickName)
                    .build()
                    .execute(new ResultResCallBack<MsgModel>() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            // Timeout and connection failures get fixed messages; any other
                            // exception shows its own message.
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong( mActivity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong( mActivity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong( mActivity, "" + e.getMessage());
                            }
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onResponse(MsgModel response, int id) {
                            loadingDialog.dismiss();
                            // Code 0 means success: an analytics event with value 1 is recorded,
                            // the cleaned nickname is saved under "nickname", and the screen
                            // returns it.
                            if (response.getCode() == 0) {
                                //上传成功  去更新本地数据
                                UmengTrackUtils.httpMobClickAgent(mActivity, "UserNicknameModifyResult", 1, "");
                                SharedPreferencesUtils.getInstances(mActivity).putString("nickname", AddNickNameActivity.this.nickName);
                                setResultAndFinish();
                            } else if (response.getCode() == 1 && response.getMsg().equals("无权限访问!")) {
                                UmengTrackUtils.httpMobClickAgent(mActivity, "UserNicknameModifyResult", 0, "无权限访问");
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                UmengTrackUtils.httpMobClickAgent(mActivity, "UserNicknameModifyResult", 0, response.getMsg());
                            }
                        }
                    });
        }
    }
    /**
     * Returns result code 4 with the nickname in the "name" extra and closes; an empty field shows
     * a toast and keeps the screen open.
     */
    public final void setResultAndFinish() {
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToastLong(mActivity, "添加昵称不能为空");
        } else {
            Intent data = new Intent();
            data.putExtra("name", nickName);
            setResult(4, data);
            finish();
        }
    }
}
