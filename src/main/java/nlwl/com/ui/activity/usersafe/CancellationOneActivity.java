/*
 * Cancels the signed-in account on the server and then ends the session locally. The cancel button
 * opens a confirm dialog, and its Yes runs cancelAccount. cancelAccount reads the stored key and
 * posts it to IP.USE_CANCELLATION while a loading dialog is shown. On code 0 it wipes the local
 * preferences, logs out of RongIM, calls ActivityControl.exitTwo and opens LoginVisitorActivity in
 * a fresh task. Any other outcome toasts the server message or a network error and leaves the user
 * on this screen to try again.
 */
package nlwl.com.ui.activity.usersafe;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import io.rong.imkit.RongIM;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * Account cancellation, opened from the settings screen once the server's check allowed it: the
 * user confirms, the account is cancelled on the server, and the session ends at the login screen.
 */
public class CancellationOneActivity extends BaseActivity {

    /**
     * Created on the first cancelAccount call and reused on later attempts; both response paths
     * dismiss it, so it never stays up after an answer.
     */
    public DialogLoading loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_one);
        // BaseActivity.onClick closes the screen for iv_back.
        findViewById(R.id.iv_back).setOnClickListener(this);
        // The dialog's No does nothing, so declining leaves the screen exactly as it was.
        findViewById(R.id.btn_cancellation).setOnClickListener(v ->
                DialogHintUtils.showAlert(mActivity, "提示", "注销后账号信息将无法恢复，确定注销？", "确定注销", "取消",
                        new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                cancelAccount();
                            }

                            @Override
                            public void No() {
                            }
                        }));
    }

    public final void cancelAccount() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Without a stored key there is nothing to cancel: DataError.exitApp is called and no
        // request is sent.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "注销中");
            // Not cancelable, so the back key cannot hide the spinner while the request is still
            // running.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
        OkHttpResUtils.post().url(IP.USE_CANCELLATION).addParams_2("key", key).build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        loadingDialog.dismiss();
                        // Code 0 is the only success; the local session is torn down only after
                        // the server has confirmed.
                        if (response.getCode() == 0) {
                            ToastUtils.showToastLong(mActivity, "账号已注销");
                            // Preferences are cleared before the login screen starts, so the key
                            // is already gone when it opens.
                            SharedPreferencesUtils.getInstances(mActivity).clear();
                            RongIM.getInstance().logout();
                            ActivityControl.exitTwo();
                            Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                            intent.putExtra("exit", true);
                            // NEW_TASK together with CLEAR_TASK discards the whole back stack, so
                            // pressing back on the login screen cannot return to screens of the
                            // cancelled account.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        // Timeouts and refused connections get fixed texts; any other failure
                        // shows the exception's own message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }
                });
    }
}
