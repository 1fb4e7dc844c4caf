/*
 * Lets a signed-in user submit an invite code and, when the server accepts it, swaps the input
 * form for a panel showing an amount from the response. check trims and validates the code, reads
 * the stored key, and posts both. onResponse sends code 0 to setState and shows the message for
 * any other code, tagging known messages for feedback tracking. onClick handles back, submit, and
 * a link that opens DriverAttestActivity in its new-submission mode. onStart and onDestroy bracket
 * the visit to report the time spent on the screen.
 */
package nlwl.com.ui.activity.niuDev.activity;

import ab.MoneyFormatter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import nlwl.com.ui.R;
import com.youth.banner.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.bean.InviteCodeResponse;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * [输入邀请码进入]
 *
 */
public class InviteCodeActivity extends BaseActivity {


    public EditText mEdtInviteCode;
    public TextView mTvGoAttest;
    public String mEdtCodeStr;
    public LinearLayout mLlNoSubmitState;
    public LinearLayout mLlSumbitState;
    public TextView mTvMoney;
    public Button mBtnSubmit;
    /**
     * Reset on each onStart, so onDestroy measures only from the last time the screen became
     * visible.
     */
    public long startTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        initView();
        // Applied after the layout is set; it tints both the status bar and the navigation bar
        // white.
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * [初始化控件]
     */
    private void initView() {
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mEdtInviteCode = (EditText) findViewById(R.id.edt_invite_code);
        mLlNoSubmitState = (LinearLayout) findViewById(R.id.ll_no_submit_state);
        mLlSumbitState = (LinearLayout) findViewById(R.id.ll_submit_state);
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mTvGoAttest = (TextView) findViewById(R.id.tv_go_attest);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mTvGoAttest.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    /**
     * [校验邀请码]
     */
    private void check() {
        mEdtCodeStr = mEdtInviteCode.getText().toString().trim();
        if (TextUtils.isEmpty(mEdtCodeStr)) {
            ToastUtils.showToastShort(this, "请输入邀请码！");
            return;
        }
        // Only a minimum length is enforced: "12345" is rejected, while "1234567" is sent
        // unchanged.
        if (mEdtCodeStr.length() < 6) {
            ToastUtils.showToastShort(this, "请输入6位数邀请码！");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Without a stored key, nothing is sent and no message is shown.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.INVITE_CODE)
                .addParams_2("key", key)
                .addParams_2("inviteCode", mEdtCodeStr)
                .build()
                .execute(new ResultResCallBack<InviteCodeResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            LogUtils.e(e.getMessage() + "id =" + id);
                        }
                    }

                    @Override
                    public void onResponse(InviteCodeResponse response, int id) {
                        // Code 0 shows the amount and records feedback "2"; any other code shows
                        // the server message.
                        if (response.getCode() == 0) {
                            setState(response);
                            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_InvitationCodePage", "InvitationCode_Click", "click", "Feedback", "2");
                        } else {
                            ToastUtils.showToastLong(InviteCodeActivity.this, response.getMsg());
                            // Messages containing "邀请码错误" record feedback "0" and those containing
                            // "时间过长" record "1"; other failure messages record nothing.
                            if (response.getMsg().contains("邀请码错误")) {
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_InvitationCodePage", "InvitationCode_Click", "click", "Feedback", "0");
                            }else if (response.getMsg().contains("时间过长")) {
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_InvitationCodePage", "InvitationCode_Click", "click", "Feedback", "1");
                            }

                        }
                    }
                });


    }

    /**
     * [切换界面状态显示]
     *
     * @param response 参数
     */
    private void setState(InviteCodeResponse response) {
        // Shows the response data passed through MoneyFormatter.format.
        mTvMoney.setText(MoneyFormatter.format(response.getData()));
        // Hides the input area and the submit button so the accepted code cannot be submitted
        // again from this screen.
        mLlSumbitState.setVisibility(View.VISIBLE);
        mLlNoSubmitState.setVisibility(View.GONE);
        mBtnSubmit.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_attest:
                // Passing "1" puts DriverAttestActivity on its non-edit branch: the button reads
                // "保存" and the reason row is hidden.
                startActivity(new Intent(this, DriverAttestActivity.class).putExtra("type", "1"));
                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_InvitationCodePage", "InvitationCode_Authentication_Click", "click");
                break;
            case R.id.btn_submit:
                check();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_code", "InvitationCodePage_View", "view", System.currentTimeMillis() - startTime);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    /**
     * 设置状态栏和导航栏颜色
     *
     * @param activity 目标界面
     * @param color    颜色资源
     */
    public void setWindowStatusBarColor(Activity activity, int color) {
        try {
            // Runs only on API 21 and above; older versions keep the default bar colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // setStatusBarColor and setNavigationBarColor only take effect while the window
                // draws the system bar backgrounds.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(color));
                window.setNavigationBarColor(activity.getResources().getColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
