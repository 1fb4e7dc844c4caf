/*
 * Fetches one explanation text from the server and shows it in tvExplain; the back button closes
 * the screen. onCreate calls loadExplain once. loadExplain checks connectivity, shows a loading
 * dialog the user cannot cancel, and posts the stored key with activityType() to IP.GET_EXPLAIN.
 * Both callbacks dismiss the dialog, and a permission message sends the user to DataError.exitApp.
 * Without a network connection, only a toast appears and nothing is requested.
 */
package nlwl.com.ui.activity.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ExplainModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class DrawExplainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_explain)
    public TextView tvExplain;
    /**
     * Created on the first load and reused for later loads.
     */
    public DialogLoading loadingDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_explain);
        ButterKnife.bind(this);
        loadExplain(mActivity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void loadExplain(final Activity activity) {
        if (!NetUtils.isConnected(activity)) {//判断网络是否可用
            ToastUtils.showToastLong(activity, "网络不可用");
        } else {
            // Reusing one dialog keeps repeated loads from stacking several dialogs.
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(activity);
                // Because the dialog cannot be cancelled, only the request callbacks close it.
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            final String key = SharedPreferencesUtils.getInstances(activity).getString("key");
            if (TextUtils.isEmpty(key)) {//数据出问题，验证不过
                DataError.exitApp(activity);
            } else {
                OkHttpResUtils.post()
                        .url(IP.GET_EXPLAIN)
                        .addParams_2("key",key)
                        .addParams_2("activityType", activityType())
                        .build()
                        .execute(new ResultResCallBack<ExplainModel>() {
                            @Override
                            public void onResponse(ExplainModel response, int id) {
                                // Dismissed before branching so that every response path clears
                                // the dialog.
                                loadingDialog.dismiss();
                                // Only the first entry's content is shown, and only if it is
                                // non-empty. An empty list or blank content with code 0 leaves the
                                // text unchanged and shows no message.
                                if (response.getCode() == 0 && response.getData() != null && response.getData().size() > 0 && !TextUtils.isEmpty((response.getData().get(0)).getContent())) {
                                    tvExplain.setText((response.getData().get(0)).getContent());
                                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(activity);
                                } else if (response.getCode() == 1) {
                                    ToastUtils.showToastLong(activity, response.getMsg() + "");
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                e.printStackTrace();
                                // Timeouts and refused connections get fixed messages; other
                                // exceptions show their own message, and the dialog is closed
                                // afterwards.
                                if (e instanceof SocketTimeoutException) {
                                    ToastUtils.showToastLong(activity, "网络连接超时");
                                } else if (e instanceof ConnectException) {
                                    ToastUtils.showToastLong(activity, "网络连接失败");
                                } else {
                                    ToastUtils.showToastLong(activity, "" + e.getMessage());
                                }
                                loadingDialog.dismiss();
                            }
                        });
            }
        }
    }

    /** The server's activity type whose explanation this screen shows: 2 is the withdrawal rules. */
    public String activityType() {
        return "2";
    }
}
