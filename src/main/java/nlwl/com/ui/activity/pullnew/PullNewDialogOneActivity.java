/*
 * Popup that offers to open the invite feature and starts a timer bound to two text views.
 * initData reads a login flag and a URL from the Intent and starts the timer, and clicks reach
 * onClick through ButterKnife's binding. A logged-in user triggers openPullNew, which posts the
 * stored key and on success returns the URL to the caller as the activity result. Otherwise the
 * login screen is started, an event is reported, and the popup closes.
 */
package nlwl.com.ui.activity.pullnew;

import nlwl.com.ui.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PeterTimeCountRefresh;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class PullNewDialogOneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_fen)
    public TextView tvFen;
    @BindView(R.id.tv_miao)
    public TextView tvMiao;
    @BindView(R.id.btn_kai)
    public Button btnKai;
    @BindView(R.id.ll_01)
    public RelativeLayout ll01;
    @BindView(R.id.btn_close)
    public Button btnClose;

    /**
     * Taken from the boolean extra "key", and false when that extra is absent.
     */
    public boolean loggedIn;
    /**
     * URL supplied by the caller and handed back unchanged in the success result.
     */
    public String url;
    /**
     * Set while an open request is in flight so that repeated taps send only one request. It is
     * cleared in both callbacks, so after any failure the button works again.
     */
    public boolean opening = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_new_dialog_one);
        // Fills the @BindView fields and attaches the click listeners that deliver taps to
        // onClick.
        ButterKnife.bind(this);
        overridePendingTransition(nlwl.com.ui.R.anim.dialog_enter, 0);
        initData();
    }

    public final void initData() {

        loggedIn = getIntent().getBooleanExtra("key", false);
        url = getIntent().getStringExtra("url");
        // The timer gets 300 * 1000 = 300000 ms in total with a 1000 ms step, plus the two text
        // views. It is started here and not kept in a field.
        new PeterTimeCountRefresh(300 * 1000, 1000, tvFen, tvMiao).start();


    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, nlwl.com.ui.R.anim.dialog_exit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_kai:
                if (loggedIn) {
                    openPullNew();
                } else {
                    startActivity(new Intent(mActivity, PullNewLoginActivity.class));
                    reportPullNew();
                    finish();
                }
                break;
        }
    }

    /**
     * Sends a POST with no parameters and ignores the response, and errors are only printed. With
     * no network it shows a toast and sends nothing.
     */
    public final void reportPullNew() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        OkHttpResUtils
                .post()
                .url(IP.PULL_NEW_MAIDIAN)
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {

                    }
                });
    }

    public final void openPullNew() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils
                .getInstances(mActivity)
                .getString("key");
        // An empty key returns with no message and without setting opening.
        if (TextUtils.isEmpty(key)) return;
        if (opening) return;
        opening = true;
        OkHttpResUtils
                .post()
                .url(IP.PULL_NEW_OPEN)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        opening = false;
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        opening = false;
                        // Success returns result code 1 with pullnew=true and the stored url, then
                        // closes the popup. A non-zero code leaves the popup open with no message.
                        if (response.getCode() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("pullnew", true);
                            intent.putExtra("url", url);
                            setResult(1, intent);
                            mActivity.finish();
                        }

                    }
                });
    }
}
