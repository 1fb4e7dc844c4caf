/*
 * Lists the user's invite records: onCreate sends the stored "key" to IP.PULL_NEW_KB and shows the
 * returned logs in a vertical list. The list's adapter also receives the kb value from the same
 * reply. Failures follow the pattern of the main screen, with a toast, or an exit through
 * DataError.exitApp on the "无权限访问!" message. The back button reaches onClick through the
 * ViewBinding class.
 */
package nlwl.com.ui.activity.pullnew;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.PnKbdAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.PullNewKbModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * ibBack is wired by the generated binding, so onCreate does not set its listener.
 */
public class PullNewMyKbActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.rv)
    public RecyclerView rv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_new_my_kb);

        //绑定控件
        ButterKnife.bind(this);
        //设置状态栏字体颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //获取当前界面的decorView
            View decorView = getWindow().getDecorView();
            // On API 23 and above this makes the status bar icons dark. It also replaces any other
            // system UI flags.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getData();
    }

    /**
     * Returns silently when the stored key is empty. A missing connection shows a toast instead.
     */
    public final void getData() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Sends the key as the only parameter. On success the RecyclerView gets its layout manager
        // and adapter together, so before a reply the list shows nothing.
        OkHttpResUtils.post()
                .url(IP.PULL_NEW_KB)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<PullNewKbModel>() {
                    @Override
                    public void onResponse(final PullNewKbModel model, int id) {
                        // Unlike the main screen, success also requires a non-null log list. A
                        // reply with code 0 but null logs falls through to the message branches.
                        if (model.getCode() == 0 && model.getData() != null && model.getData().getLogs() != null) {
                            rv.setLayoutManager(new LinearLayoutManager(mActivity));
                            rv.setAdapter(new PnKbdAdapter(model.getData().getLogs(), model.getData().getKb(), mActivity));
                        } else if(model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        }  else {
                            // Null or empty messages are skipped, leaving the list empty with no
                            // feedback.
                            if (!TextUtils.isEmpty(model.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeout and connection refusal get fixed text. Other exceptions show
                        // their own message.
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

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener, so the default branch is never reached
        // from the shown bindings.
        switch (v.getId()) {
            //返回键
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }
}
