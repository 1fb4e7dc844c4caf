/*
 * Lets the user enter a bank card number and cardholder name, then posts them to the add-card
 * endpoint. onCreate binds the views and attaches a watcher that regroups the number into blocks
 * of four as it is typed. The bound click handler sends the back button to finish and the save
 * button to submit. submit validates the input and reuses one loading dialog. On success it
 * returns result code 101 to the caller and finishes.
 */
package nlwl.com.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class AddCardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ed_bank_number)
    public EditText edBankNumber;
    @BindView(R.id.ed_user_name)
    public TextView edUserName;
    @BindView(R.id.btn_save)
    public Button btnSave;
    /**
     * Created on the first submit and reused by later ones; both network callbacks dismiss it.
     */
    public DialogLoading loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(this);
        edBankNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() != 0) {
                    //每四位数字后插入一个空格，其他位置的空格去掉
                    StringBuilder stringBuilder = new StringBuilder();
                    // Positions 4, 9, 14 and 19 are separator slots whose character is copied as
                    // is, and spaces anywhere else are dropped. Whenever the built text reaches
                    // length 5, 10, 15 or 20 and its last character is not a space, a space is
                    // inserted before that last character.
                    for (int i = 0; i < s.length(); i++) {
                        if (i == 4 || i == 9 || i == 14 || i == 19) {
                            stringBuilder.append(s.charAt(i));
                        } else {
                            if (s.charAt(i) != ' ') {
                                stringBuilder.append(s.charAt(i));
                            }
                        }
                        if (stringBuilder.length() == 5 || stringBuilder.length() == 10 ||
                                stringBuilder.length() == 15 || stringBuilder.length() == 20) {
                            if (stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                                stringBuilder.insert(stringBuilder.length() - 1, ' ');
                            }
                        }
                    }

                    //格式化后的文本与输入不同时，重新设置文本并调整光标位置
                    if (!stringBuilder.toString().equals(s.toString())) {
                        // Example: typing the fifth digit of "62228" gives start 4 and before 0.
                        // The loop builds "6222 8", and the character at 4 is a space, so index
                        // goes from 5 to 6 and the cursor lands after the 8. When a character was
                        // deleted (before is 1), the index moves back instead.
                        int index = start + 1;
                        if (start < stringBuilder.length() && stringBuilder.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }
                        // setText fires this watcher again, but on the already formatted "6222 8"
                        // the loop rebuilds the same string, so the equality check above ends the
                        // recursion.
                        edBankNumber.setText(stringBuilder.toString());
                        // Math.min keeps the cursor inside the text when the computed index runs
                        // past its end.
                        edBankNumber.setSelection(Math.min(index, stringBuilder.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                AddCardActivity.this.finish();
                break;
            case R.id.btn_save:
                submit();
                break;
        }
    }

    /**
     * Checks run in order: empty number, empty name, then fewer than 16 digits once spaces are
     * removed. Each failing check shows its own toast and stops. For example, "6222 0000 1111 222"
     * strips to 15 digits and is rejected. The stripped digits, not the displayed text, are sent
     * as number.
     */
    public final void submit() {
        String number = edBankNumber.getText().toString();
        String name = edUserName.getText().toString();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showToastLong(mActivity, "请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToastLong(mActivity, "请输入持卡人姓名");
            return;
        }
        String regxNumber = number.replace(" ", "");
        if (regxNumber.length() < 16) {
            ToastUtils.showToastLong(mActivity, "请输入正确银行卡号");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The stored session key goes with the request; if there is none, the app's exit handler
        // runs and no request is sent.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        //请求添加银行卡
        OkHttpResUtils.post().url(IP.ADD_BANK_CARD)
                .addParams("key", key)
                .addParams("number", regxNumber)
                .addParams("userName", name)
                .build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and refused connections get fixed messages; any other exception shows
                // its own message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                loadingDialog.dismiss();
                // Code 0 returns result code 101 with result=success so the opening screen can
                // react, then closes.
                if (response.getCode() == 0) {//成功
                    ToastUtils.showToastShort(mActivity, "添加成功");
                    Intent intent = new Intent().putExtra("result", "success");
                    setResult(101, intent);
                    mActivity.finish();
                } else {
                    // The no-permission message sends the user through the exit handler. Code 1
                    // shows the server's message, and other codes show nothing.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else if (response.getCode() == 1) {
                        ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    }
                }
            }
        });
    }
}
