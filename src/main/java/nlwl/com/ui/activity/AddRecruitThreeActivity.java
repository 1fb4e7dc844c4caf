/*
 * Final step of posting a recruitment: it collects a contact name and phone number and sends them,
 * with the values gathered in earlier steps, to IP.FABU_RECRUIT. initData copies the intent extras
 * into fields once in onCreate. submitRecruit checks the input, shows a blocking loading dialog,
 * checks the stored login key and sends a form post. The response callback dismisses the dialog,
 * then either finishes with an EventBus notice or reports the failure.
 */
package nlwl.com.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.EmojiUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * 发布招聘 第三页
 */
public class AddRecruitThreeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by the ButterKnife binding created in onCreate and are unset before
     * ButterKnife.bind runs.
     */
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.tv_shenche)
    public TextView tvShenche;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    /**
     * The fields below come from intent extras and stay null if an extra is absent; they are sent
     * as they are.
     */
    public String cityName;
    public String city;
    public String province;
    public String provinceName;
    public String driveTypeId;   //车辆类型id
    public String driveTypeName;   //车辆类型名称
    public String salary;
    public String number;
    public String describe;   //描述
    public String idCardFront;  //身份证正面
    public String idCardBack;   //身份证反面
    public String carPhoto;    //车辆照片
    public String driveCardType;
    public String driveOld;
    public String driveCardTypeId;
    /**
     * Created on the first submit and reused, so later submits show the same dialog.
     */
    public DialogLoading loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_recruit_three);
        // Binding also sets this activity as the click listener for ib_back and btn_next, which is
        // how onClick gets its events.
        ButterKnife.bind(this);
        initData();
    }

    public final void initData() {
        // Applies EmojiUtils' filter to the name field with a limit argument of 8.
        EmojiUtils.setEmojiFilterLength(edName, 8);

        // Extra keys differ from field names; for example "jiaLing" fills driveOld and "xinZiStr"
        // fills salary, so the sending screen must use these exact keys.
        idCardFront = getIntent().getStringExtra("sfz1Str");
        idCardBack = getIntent().getStringExtra("sfz2Str");
        carPhoto = getIntent().getStringExtra("carStr");
        describe = getIntent().getStringExtra("describeStr");
        driveTypeId = getIntent().getStringExtra("truckTypeId");
        driveTypeName = getIntent().getStringExtra("truckTypeIdStr");
        driveOld = getIntent().getStringExtra("jiaLing");
        salary = getIntent().getStringExtra("xinZiStr");
        number = getIntent().getStringExtra("manNumber");
        cityName = getIntent().getStringExtra("cityStr");
        city = getIntent().getStringExtra("city");
        province = getIntent().getStringExtra("province");
        provinceName = getIntent().getStringExtra("provinceStr");
        driveCardType = getIntent().getStringExtra("jiaZhaoStr");
        driveCardTypeId = getIntent().getStringExtra("jiaZhaoId");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:    //返回
                finish();
                break;
            case R.id.btn_next:    //提交
                submitRecruit();
                break;
        }
    }

    /**
     * 提交我要招聘
     */
    public final void submitRecruit() {
        // Only emptiness is checked; the phone text is sent without any format check.
        String contacts = edName.getText().toString();
        String mobile = edPhone.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(mActivity, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastLong(mActivity, "请输入联系电话");
            return;
        }
        // setCancelable(false) stops the user from dismissing the dialog by hand, so only the
        // request callbacks close it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else loadingDialog.show();

        // The login key from shared preferences authorises the post; an empty key is handled by
        // DataError.exitApp instead of sending.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // All of these parameters are added whether or not their fields were set by an extra.
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.FABU_RECRUIT)
                .addParams("key", key)
                .addParams("driveTypeId", driveTypeId)
                .addParams("driveTypeName", driveTypeName)
                .addParams("province", province)
                .addParams("provinceName", provinceName)
                .addParams("city", city)
                .addParams("cityName", cityName)
                .addParams("driveCardTypeId", driveCardTypeId)
                .addParams("driveCardType", driveCardType)
                .addParams("driveOld", driveOld)
                .addParams("salary", salary)
                .addParams("number", number)
                .addParams("contacts", contacts)
                .addParams("mobile", mobile)
                .addParams("truckPhoto", carPhoto);
        // describe is optional and is sent only when it is non-empty.
        if (!TextUtils.isEmpty(describe))
            builder.addParams("describe", describe);
        // Both ID card images are needed. For example, "a.jpg" and "b.jpg" become runCardPhoto
        // "a.jpg,b.jpg"; if either side is missing, the parameter is left out.
        if (!TextUtils.isEmpty(idCardFront) && !TextUtils.isEmpty(idCardBack)) {
            builder.addParams("runCardPhoto", idCardFront + "," + idCardBack);
        }

        builder.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and failed connections get fixed messages; any other exception shows
                // its own message, or "null" if it has none.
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
            public void onResponse(MsgModel model, int id) {
                loadingDialog.dismiss();
                // Code 0 means success: the String event "addrecruit" is posted on the default
                // EventBus for any String subscriber, then the screen closes.
                if (model.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity, "发布成功");
                    EventBus.getDefault().post("addrecruit");
                    mActivity.finish();
                } else if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (model.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, "" + model.getMsg());
                }
            }
        });
    }


}
