/*
 * Drives a join-group banner inside an activity's layout. The constructor wires the close and join
 * buttons and then asks the server whether to show the banner and with what text. Tapping join
 * opens a WeChat mini-program page and records a click event. Tapping close posts to the server
 * and hides the banner only when the reply code is 0. Both requests send the saved "key"
 * preference. A missing key, or a reply message of "无权限访问!", calls DataError.exitApp instead. The
 * activity must already contain views with the ids iv_close, tv_join, cl_join and
 * tv_group_content, since they are looked up at construction.
 */
package nlwl.com.ui.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.model.JoinGroupModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class JoinGroup implements View.OnClickListener {

    public Activity mActivity;
    /**
     * Along with eventName, passed to BuriedPointUtils when the join request is actually sent.
     */
    public String eventInter;
    public String eventName;

    /**
     * The banner container: getData shows or hides it, and a successful close hides it.
     */
    public ConstraintLayout cl_join;
    public TextView tv_group_content;

    /**
     * Created on the first close tap and shown again on later taps, so only one loading dialog
     * exists per instance.
     */
    public DialogLoading dialog;

    public String appId = "WECHAT_APP_ID"; // 填appId
    /**
     * Sent as the mini-program id in the launch request.
     */
    public String wechatName = "WECHAT_MINI_PROGRAM_ID";

    public JoinGroup(Activity activity, String eventInt, String name) {
        mActivity = activity;
        eventInter = eventInt;
        eventName = name;
        mActivity.findViewById(R.id.iv_close).setOnClickListener(this);
        mActivity.findViewById(R.id.tv_join).setOnClickListener(this);
        cl_join = mActivity.findViewById(R.id.cl_join);
        tv_group_content = mActivity.findViewById(R.id.tv_group_content);
        // Called last so that cl_join and tv_group_content are assigned before the response
        // callback touches them.
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close: {
                closeJoinGroup();
                break;
            }
            case R.id.tv_join: {
                // 通过WXAPIFactory工厂，获取IWXAPI的实例
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appId);
                // When WeChat is missing, only a toast appears and no click event is recorded.
                if (api.isWXAppInstalled()) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = wechatName; // 填小程序原始id
                    req.path = "pages/addGroup/addGroup";
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                    // The click is logged only after the launch request has been sent.
                    BuriedPointUtils.clickBuriedPoint(mActivity, eventInter, eventName, "Click");
                } else {
                    ToastUtils.showToastLong(mActivity, "微信未安装");
                }
                break;
            }
        }
    }

    /**
     * Asks the server to stop showing the banner. Offline, it shows a toast and sends nothing;
     * with no saved key, it exits through DataError.exitApp.
     */
    private void closeJoinGroup() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastShort(mActivity, "网络连接失败");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (dialog == null) {
            dialog = new DialogLoading(mActivity, "加载中");
            dialog.show();
        } else {
            dialog.show();
        }

        OkHttpResUtils.post().url(IP.CLOSE_JOIN_GROUP)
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
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                        // The dialog is dismissed after the toast on every error branch, so a
                        // failed request never leaves the spinner up.
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel playGuideModel, int id) {
                        dialog.dismiss();
                        // Code 0 hides the banner. For other codes, the permission message exits,
                        // code 1 shows the server's message if there is one, and any other code
                        // does nothing visible.
                        if (playGuideModel.getCode() == 0) {
                            cl_join.setVisibility(View.GONE);
                        } else {
                            if (playGuideModel != null && playGuideModel.getMsg() != null && playGuideModel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (playGuideModel.getCode() == 1) {
                                if (!TextUtils.isEmpty(playGuideModel.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, playGuideModel.getMsg());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Unlike closeJoinGroup, being offline here returns silently, leaving the banner in whatever
     * state the layout set.
     */
    private void getData() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.JOIN_GROUP)
                .addParams_2("key", key)
                .build()
                .execute(new ResultResCallBack<JoinGroupModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // errors are ignored silently
                    }

                    @Override
                    public void onResponse(JoinGroupModel playGuideModel, int id) {
                        // A status of 1 shows the banner and any other status hides it. A null
                        // text becomes "" so no stale text remains.
                        if (playGuideModel.getCode() == 0 && playGuideModel.getData() != null) {
                            if (playGuideModel.getData().getStatus() == 1) {
                                cl_join.setVisibility(View.VISIBLE);
                            } else {
                                cl_join.setVisibility(View.GONE);
                            }
                            tv_group_content.setText(playGuideModel.getData().getText() != null ?
                                    playGuideModel.getData().getText() : "");
                        } else {
                            // Same fallback as in closeJoinGroup: an exit on the permission
                            // message, a toast for code 1, and nothing for other codes.
                            if (playGuideModel != null && playGuideModel.getMsg() != null && playGuideModel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (playGuideModel.getCode() == 1) {
                                if (!TextUtils.isEmpty(playGuideModel.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, playGuideModel.getMsg());
                                }
                            }
                        }
                    }
                });
    }
}
