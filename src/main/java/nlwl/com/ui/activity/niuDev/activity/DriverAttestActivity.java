/*
 * Collects a driver's real name, ID card number, driving number, file number and licence class,
 * checks them locally, then posts them to the driver certification endpoint. When the intent extra
 * "type" is "2", onCreate pre-fills the form from a serialized ValidaterResponse, and checkInput
 * later compares against that copy to refuse an unchanged resubmission. The licence class lives in
 * tempType, which is set from that data or from the popup handled in onClick, and is read by
 * checkInput and sendData. The save button runs checkInput, then sendData; a server code of 0
 * posts an EventBus message and closes the screen.
 */
package nlwl.com.ui.activity.niuDev.activity;

import common.IdentityValidator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import com.melbelor.LoadingLayout;
import com.youth.banner.util.LogUtils;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.bean.DriverAttestResponse;
import nlwl.com.ui.model.bean.ValidaterResponse;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * [司机认证]
 */
public class DriverAttestActivity extends BaseActivity {
    public EditText mEdtName;
    public EditText mEdtIdCard;
    public EditText mEdtDrivingId;
    public EditText mEdtDriverId;
    public LoadingLayout mLoadingLayout;
    public String mStrName;
    public String mStrIdCard;
    public String mStrDrivingId;
    public String mStrDriverId;
    public LinearLayout mLlReason;
    public TextView mReason;
    /**
     * Holds the chosen licence class; the default text "驾照类型" means nothing is chosen yet, which
     * checkInput rejects and onClick's default branch restores.
     */
    public String tempType = "驾照类型";
    public PopupWindow mPopupWindow;
    public TextView mTitle;
    public TextView mTvDriverTypeHint;
    /**
     * Set only in edit mode ("type" equals "2"); while it stays null, checkInput skips the
     * unchanged-values check.
     */
    public ValidaterResponse validaterResponse;
    public String type;
    public Button mBtnSave;
    /**
     * Set in onStart and subtracted in onDestroy to report the milliseconds spent on this screen.
     */
    public long startTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment);
        // The activity is the click listener, so this view and every popup row are handled by the
        // switch in onClick.
        findViewById(R.id.tv_driver_type).setOnClickListener(this);
        mLlReason = (LinearLayout) findViewById(R.id.ll_reason);
        mReason = (TextView) findViewById(R.id.tv_reason);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mTitle.setText("司机认证");
        // Must run before the type branch below, because mBtnSave and the edit fields it fills are
        // only assigned in initView.
        initView();
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            // Any other value, including a missing extra, takes the new-submission branch;
            // InviteCodeActivity opens this screen with "1".
            if (type != null && type.equals("2")) {
                mBtnSave.setText("保存修改");
                validaterResponse = (ValidaterResponse) getIntent().getSerializableExtra("data");
                if (validaterResponse.getData() != null) {
                    if (!TextUtils.isEmpty(validaterResponse.getData().getReason())) {
                        mLlReason.setVisibility(View.VISIBLE);
                        mReason.setText("”" + validaterResponse.getData().getReason() + "”");
                    }
                    // Setting the ID card text fires the watcher, which copies it into
                    // mEdtDriverId; the file number set two lines later then overwrites that copy,
                    // so this order keeps the stored file number.
                    mEdtName.setText(validaterResponse.getData().getRealName());
                    mEdtIdCard.setText(validaterResponse.getData().getCardNum());
                    mEdtDrivingId.setText(validaterResponse.getData().getDriverNumber());
                    mEdtDriverId.setText(validaterResponse.getData().getFileNumber());
                    String driverCarType = validaterResponse.getData().getDriverCarType();
                    // Adopting the stored class keeps the unchanged check in checkInput true until
                    // the user picks a different class.
                    tempType = driverCarType;

                    setDriverHint(tempType);

                }
            } else {
                mBtnSave.setText("保存");
                mLlReason.setVisibility(View.GONE);
            }
        }
    }

    /**
     * [初始化控件]
     */
    private void initView() {
        mTvDriverTypeHint = findViewById(R.id.tv_driver_type_hint);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        // Shows the form immediately; sendData later switches to the loading state and back.
        mLoadingLayout.showContent();
        findViewById(R.id.btn_save).setOnClickListener(this);
        mBtnSave = (Button) findViewById(R.id.btn_save);
        mEdtName = (EditText) findViewById(R.id.edt_name);
        mEdtIdCard = (EditText) findViewById(R.id.edt_id);
        mEdtDrivingId = (EditText) findViewById(R.id.edt_driving_id);
        mEdtDriverId = (EditText) findViewById(R.id.edt_driver_id);
        //[身份证和驾驶证文本监听]
        mEdtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //[复制身份证编辑框的内容给驾驶证编辑框]
                mEdtDriverId.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * [检测是否有没填的信息]
     *
     * @return 返回值
     */
    private boolean checkInput() {

        mStrName = mEdtName.getText().toString().trim();
        mStrIdCard = mEdtIdCard.getText().toString().trim();
        mStrDrivingId = mEdtDrivingId.getText().toString().trim();
        mStrDriverId = mEdtDriverId.getText().toString().trim();

        // Runs before the emptiness checks. Example: in edit mode, with all four trimmed fields
        // and tempType equal to the stored values, the user sees "请修改后再提交" and nothing is sent.
        if (validaterResponse != null) {
            ValidaterResponse.DataDTO data = validaterResponse.getData();
            if (data != null && mStrName.equals(data.getRealName()) && mStrIdCard.equals(data.getCardNum())
                    && mStrDrivingId.equals(data.getDriverNumber()) && mStrDriverId.equals(data.getFileNumber()) && tempType.equals(data.getDriverCarType())) {
                ToastUtils.showToastShort(this, "请修改后再提交");
                return false;
            }
        }

        // The checks run in a fixed order and only the first failure is shown. No branch requires
        // the driving number, so an empty one passes.
        if (TextUtils.isEmpty(mStrName)) {
            ToastUtils.showToastShort(this, "请填写姓名");
        } else if (!IdentityValidator.isValidName(mStrName)) {
            ToastUtils.showToastShort(this, "请填写正确的姓名");
        } else if (TextUtils.isEmpty(mStrIdCard)) {
            ToastUtils.showToastShort(this, "请填写身份证号");
        } else if (!IdentityValidator.isValidIdCard(mStrIdCard)) {
            ToastUtils.showToastShort(this, "请填写正确的身份证号");
        } else if (TextUtils.isEmpty(mStrDriverId)) {
            ToastUtils.showToastShort(this, "请填写驾驶证号");
        } else if ("驾照类型".equals(tempType)) {
            ToastUtils.showToastShort(this, "请选择驾照类型");
        } else if (!mStrDriverId.equals(mStrIdCard)) {
            ToastUtils.showToastShort(this, "驾驶证号和身份证号不一致");
        } else {
            return true;
        }
        return false;
    }

    /**
     * [发送信息]
     */
    private void sendData() {
        // Shows loading before the network check so that both the offline path and every callback
        // must call showContent to restore the form.
        mLoadingLayout.showLoading("加载中");
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            mLoadingLayout.showContent();
            return;
        }
        // The stored "key" preference is sent as the first parameter together with the five form
        // values that checkInput last captured.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        OkHttpResUtils.post().
                url(IP.DRIVER_ATTEST)
                .addParams_2("key", key)
                .addParams_2("cardNum", mStrIdCard)
                .addParams_2("realName", mStrName)
                .addParams_2("driverCarType", tempType)
                .addParams_2("driverNumber", mStrDrivingId)
                .addParams_2("fileNumber", mStrDriverId)
                .build()
                .execute(new ResultResCallBack<DriverAttestResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        mLoadingLayout.showContent();
                        // Only timeouts and refused connections reach the user; other errors are
                        // logged, with the loading state already cleared.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            LogUtils.e(e.getMessage() + "id =" + id);
                        }
                    }

                    @Override
                    public void onResponse(DriverAttestResponse response, int id) {
                        mLoadingLayout.showContent();
                        // Code 0 records a result of 1, shows a success toast, posts the plain
                        // string "认证成功" for EventBus subscribers, and closes the screen. Every
                        // other code records 0 with the server message.
                        if (response.getCode() == 0) {
                            UmengTrackUtils.driverIdentityAuthenticationResult(mActivity, SharedPreferencesUtils.getInstances(mActivity).getString("phone"), mStrIdCard, mStrDrivingId, mStrDriverId, 1, "");
                            ToastUtils.showToastShort(DriverAttestActivity.this, "操作成功");
                            EventBus.getDefault().post("认证成功");
                            finish();
                        } else {
                            UmengTrackUtils.driverIdentityAuthenticationResult(mActivity, SharedPreferencesUtils.getInstances(mActivity).getString("phone"), mStrIdCard, mStrDrivingId, mStrDriverId, 0, response.getMsg());
                        }
                        // Only code 1 shows the server message. Its feedback tag is "1" when the
                        // message mentions "重复认证" and "0" otherwise. Codes other than 0 and 1 show
                        // the user nothing.
                        if (response.getCode() == 1) {
                            ToastUtils.showToastShort(DriverAttestActivity.this, response.getMsg());
                            if (response.getMsg().contains("重复认证")) {
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Personal_AuthenticationPage", "Personal_Authentication_Click", "click", "Feedback", "1");
                            }else {
                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Personal_AuthenticationPage", "Personal_Authentication_Click", "click", "Feedback", "0");
                            }
                        }
                        LogUtils.e(response.toString() + "id =" + id);
                    }
                });
    }

    /**
     * [PopWindow]
     */
    private void popuwindow() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popuwindow_driver_attest, null);
        // A new popup is built on each tap of the type row and replaces the previous reference,
        // which the row handlers dismiss.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupView.findViewById(R.id.tv_driver_a1).setOnClickListener(this);
        popupView.findViewById(R.id.tv_driver_a2).setOnClickListener(this);
        popupView.findViewById(R.id.tv_driver_b1).setOnClickListener(this);
        popupView.findViewById(R.id.tv_driver_b2).setOnClickListener(this);
        TextView tvC1 = (TextView) popupView.findViewById(R.id.tv_driver_c1);
        tvC1.setOnClickListener(this);
        // The C1 row is hidden, so its handler in onClick cannot be reached from this popup.
        tvC1.setVisibility(View.GONE);
        popupView.findViewById(R.id.tv_driver_a1af).setOnClickListener(this);
        mPopupWindow.setContentView(popupView);
        mPopupWindow.showAsDropDown(findViewById(R.id.tv_driver_type));
    }

    /**
     * [显示所选的驾照类型]
     *
     * @param type 参数
     */
    private void setDriverHint(String type) {
        mTvDriverTypeHint.setText(type);
        // Switches the hint from its placeholder look to dark text once a class is shown.
        mTvDriverTypeHint.setTextColor(getResources().getColor(R.color.black_33));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_driver_type:
                popuwindow();
                break;
            case R.id.tv_driver_a1:
                tempType = "A1";
                setDriverHint("A1");
                mPopupWindow.dismiss();
                break;
            case R.id.tv_driver_a2:
                tempType = "A2";
                setDriverHint("A2");
                mPopupWindow.dismiss();
                break;
            case R.id.tv_driver_b1:
                tempType = "B1";
                setDriverHint("B1");
                mPopupWindow.dismiss();
                break;
            case R.id.tv_driver_b2:
                tempType = "B2";
                setDriverHint("B2");
                mPopupWindow.dismiss();
                break;
            case R.id.tv_driver_c1:
                //暂时不能用C1
                tempType = "C1";
                setDriverHint("C1");
                mPopupWindow.dismiss();
                break;
            case R.id.tv_driver_a1af:
                //A1 A2 D
                tempType = "A1A2D";
                setDriverHint("A1A2D");
                mPopupWindow.dismiss();
                break;
            case R.id.btn_save:
                // Only a passing checkInput sends. The feedback event "2" is recorded as the
                // request starts, before its outcome is known.
                if (checkInput()) {
                    sendData();
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Personal_AuthenticationPage", "Personal_Authentication_Click", "click", "Feedback", "2");
                }
                break;
            // Any other clicked id clears the chosen class back to the placeholder, so checkInput
            // would then ask for a class again.
            default:
                tempType = "驾照类型";
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the time from the most recent onStart to destruction, in milliseconds.
        BuriedPointUtils.residenceTimeBuriedPoint(mActivity, "Inter_attest", "Personal_AuthenticationPage_View", "view", System.currentTimeMillis() - startTime);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    /**
     * Bean wrapping a list of testBean items under "data".
     */
    public static class Test{
        public List<testBean> data;

        public List<testBean> getData() {
            return data;
        }

        public void setData(List<testBean> data) {
            this.data = data;
        }
    }
    /**
     * Plain bean for one event record: OS name and version, event name, type and inter, IP, an int
     * event time, app version, and an int app type.
     */
    public static class testBean {

        public String osName;
        public String osVersion;
        public String eventName;
        public String ip;
        public int eventTime;
        public String appVersion;
        public int appType;
        public String eventType;
        public String eventInter;

        public String getOsName() {
            return osName;
        }

        public void setOsName(String osName) {
            this.osName = osName;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getEventTime() {
            return eventTime;
        }

        public void setEventTime(int eventTime) {
            this.eventTime = eventTime;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public int getAppType() {
            return appType;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public String getEventInter() {
            return eventInter;
        }

        public void setEventInter(String eventInter) {
            this.eventInter = eventInter;
        }
    }
}
