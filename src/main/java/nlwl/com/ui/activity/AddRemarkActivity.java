/*
 * Lets the user change a contact's remark name. The screen is prefilled from the "name" extra, and
 * on confirm the session key, the contact's mobile and the new name are posted to
 * IP.UPDATA_REMARK. On a success code it returns the name with result code 1, posts an
 * EventTruckModel event and closes. A loading dialog covers the request and is dismissed on both
 * the error and the response path.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class AddRemarkActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the text read on confirm, which is also the value returned to the caller.
     */
    public String nickname;
    /**
     * From the "mobile" extra. It identifies whose remark is changed and is sent unchanged.
     */
    public String phoneNumber;
    /**
     * Created on first use and reused for later requests.
     */
    public DialogLoading loadingDialog;
    @BindView(R.id.ib_y)
    public TextView ibY;
    @BindView(R.id.ib_n)
    public TextView ibN;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.ll_addName)
    public LinearLayout llAddName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remark);
        ButterKnife.bind(this);
        nickname = getIntent().getStringExtra("name");
        phoneNumber = getIntent().getStringExtra("mobile");
        // Prefilled only when a name was passed, otherwise the field keeps its layout default.
        if (!TextUtils.isEmpty(nickname))
            edDescribe.setText(nickname);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_n:
                finish();
                break;
            case R.id.ib_y:
                // Read before validation. An empty value is rejected inside updateNickname.
                nickname = edDescribe.getText().toString();
                updateNickname(nickname);
                break;
        }
    }

    //修改备注名
    public void updateNickname(String nickName) {
        // Connectivity is checked first, then the empty name. Either failure returns before the
        // dialog is shown.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }

        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToastLong(this, "昵称不能为空");
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else
            loadingDialog.show();

        OkHttpResUtils.post()
                .url(IP.UPDATA_REMARK)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("mobile", phoneNumber)
                .addParams("niciName", nickName)
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException)
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        else if (e instanceof ConnectException)
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        else
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel msgModel, int id) {
                        loadingDialog.dismiss();
                        // Code 0 means success. Code 1 with the permission-denied message calls
                        // DataError.exitApp, and any other code only closes the dialog.
                        if (msgModel.getCode() == 0) {
                            sendResultAndFinish();
                        } else if (msgModel.getCode() == 1 && msgModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        }
                    }
                });
    }


    //带参数按键返回上一级
    public final void sendResultAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("name", nickname);
        // The caller reads the new name from "name" when the result code is 1.
        setResult(1, intent);
        // 发送事件
        EventBus.getDefault().post(new EventTruckModel("customer", 1));
        finish();
    }
}
