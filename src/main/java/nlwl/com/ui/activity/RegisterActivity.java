/*
 * Runs the phone-number sign-up screen: the user types a number, which a text watcher regroups as
 * 3-4-4, asks for an SMS code, then submits the number, the code, the user type and an optional
 * inviter and location. ButterKnife binds the views in onCreate, and the back, send-code and next
 * ids are routed to onClick. An SMS broadcast receiver and an EventBus subscription are set up in
 * onCreate and released in onDestroy, so an EventModel tagged "code" can fill the code field. Both
 * requests share one non-cancelable loading dialog, which every callback path dismisses. A
 * successful registration either stores the session and opens the driver home screen, or passes
 * the credentials to a follow-up screen chosen by type.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.http.okhttp.OkHttpUtils;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.base.AddressBaseActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.UserCheckIngModel;
import nlwl.com.ui.model.UserSMSVerifyModel;
import nlwl.com.ui.receiver.SmsReciver;
import nlwl.com.ui.utils.CountDownButton;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zhy.http.okhttp.builder.PostFormBuilder;
public class RegisterActivity extends AddressBaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.btn_vcode)
    Button btnVcode;
    @BindView(R.id.ed_vcode)
    EditText edVcode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ed_inviter)
    EditText edInviter;
    @BindView(R.id.rl_inviter)
    RelativeLayout rlInviter;
    /**
     * Read from the "usertype" extra in initView. It is sent as the form's type and compared with
     * "1" through "7" to pick the screen shown after registration.
     */
    private String userType;//用户类型
    /**
     * Holds the number with spaces removed, as read by the latest sendVerifyCode or register call.
     * The register success handler reads it from here to store it or pass it on.
     */
    private String phone;
    /**
     * Created by whichever request runs first and reused by later requests, so only one dialog
     * instance exists.
     */
    private DialogLoading loadingDialog;
    /**
     * Created in initView, but bound to btnVcode and started only after the server accepts a
     * send-code request.
     */
    private CountDownButton countDownButton;
    private String vcode;
    private SmsReciver smsReceiver;
    private String inviter;
    /**
     * Optional "phone" extra, used to prefill the field only when it has exactly 11 characters.
     */
    private String initialPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initialPhone = getIntent().getStringExtra("phone");
        // An invite launch hides the inviter row. INVISIBLE still keeps the row's space in the
        // layout.
        if (getIntent().getBooleanExtra("isInvite",false)){
            rlInviter.setVisibility(View.INVISIBLE);
        }
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Returns early on empty text, so clearing the field never rebuilds it or moves
                // the cursor.
                if (s == null || s.length() == 0) return;
                // 将手机号格式化为 3-4-4 分段
                StringBuilder sb = new StringBuilder();
                // Spaces are dropped unless they already sit at index 3 or 8. Every other
                // character is copied, and a space is inserted before it when it becomes the 4th
                // or 9th character of the rebuilt text.
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {


                        continue;
                    } else {


                        sb.append(s.charAt(i));
                        // Example: typing "1381" gives sb "1381" at i=3; the length is 4 and '1'
                        // is not a space, so a space goes in before it, giving "138 1".
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            if (s.charAt(i) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // setText below fires this watcher again. On that pass the rebuilt text equals the
                // input, which ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // Typing puts the cursor at start+1, or at start+2 when a space now sits at
                    // the typed position. For "1381", start=3 and sb[3] is a space, so the cursor
                    // goes to 5, after the '1'. A one-character deletion leaves the cursor at
                    // start.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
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
                    edPhone.setText(sb.toString());
                    // Clamped because the computed index can pass the end of the rebuilt text.
                    edPhone.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 13 characters is a full 11-digit number plus its two group spaces.
                if(edPhone.getText().length()>=13){
                    closeKeybord(edPhone, activity);
                }
            }
        });
        edVcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires once four or more code characters are present. It passes edPhone, not
                // edVcode, to closeKeybord.
                if(edVcode.getText().length()>=4) {
                    closeKeybord(edPhone, activity);
                }
            }
        });
        // setText runs the formatter above, so a prefilled "13812345678" is shown as "138 1234
        // 5678".
        if(initialPhone!=null){
            if (!TextUtils.isEmpty(initialPhone) && initialPhone.length() == 11) {
                edPhone.setText(initialPhone);
            }
        }
        // Listens for the SMS_RECEIVED action while this screen exists. The receiver must be
        // unregistered in onDestroy, or the registration outlives the activity.
        smsReceiver = new SmsReciver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, intentFilter);
        // Subscribes EventBus1 below. It must be paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Runs last, so userType and countDownButton are set before any click can reach
        // sendVerifyCode or register.
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus1(EventModel eventModel) {//自动填入短信验证码
        // Only events whose string is "code" fill the verification field; any other EventModel is
        // ignored.
        if (eventModel.getStr().equals("code")) {
            edVcode.setText(eventModel.getCode());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsReceiver);
        EventBus.getDefault().unregister(this);

    }

    private void initView() {
        userType = getIntent().getStringExtra("usertype");
        countDownButton = new CountDownButton();
        // A type ending in "1" finishes sign-up on this screen, so the button gets a different
        // label. Other types go on to a follow-up screen, so the label reads as a next step.
        if(userType.endsWith("1")){
            btnNext.setText("注册");
        }else {
            btnNext.setText("下一步");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onClick(View view) {
        // The binding class attaches this listener to exactly these three ids. Any other id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_vcode:
                sendVerifyCode();
                break;
            case R.id.btn_next:
                register();
                break;
        }
    }

    private void sendVerifyCode() {
        // Spaces come from the 3-4-4 formatting and are removed before validation and sending.
        phone = edPhone.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(this, "请输入正确手机号码");
            return;
        }
        if (!NetUtils.isConnected(RegisterActivity.this)) {
            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }
        // Shown before the request starts. Both onError and handleResponse dismiss it, so it never
        // stays up after a reply.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Posts only the number as "mobile" to IP.SMS_SEND. The response is parsed as
        // UserCheckIngModel.
        OkHttpUtils.post().url(IP.SMS_SEND)
                .addParams("mobile", phone)
                .build().execute(new ResultCallBack<UserCheckIngModel>() {

            @Override
            public void onResponse(UserCheckIngModel response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages. Any other error shows its
                // message; the + "" makes a null message show as "null" rather than passing null.
                if (e instanceof java.net.SocketTimeoutException) {
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof java.net.ConnectException) {
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, e.getMessage() + "");
                }
                loadingDialog.dismiss();
            }

            public void handleResponse(UserCheckIngModel optimizeModel, int id) {
                loadingDialog.dismiss();
                // Code 0 means the code was sent. Any other code shows the server's msg and leaves
                // the send button as it is.
                switch (optimizeModel.getCode()) {
                    case 0:
                        ToastUtils.showToastShort(activity, "验证码发送成功");
                        // The countdown is bound to btnVcode only on success, so a failed send can
                        // be retried at once.
                        countDownButton.init(activity, btnVcode);
                        countDownButton.start();
                        break;
                    default:
                        ToastUtils.showToastLong(activity, optimizeModel.getMsg());
                        break;
                }
            }
        });


    }

    private void register() {
        // Reads all three inputs before validating. The inviter may be empty and is then left out
        // of the form.
        phone = edPhone.getText().toString().replace(" ", "");
        vcode = edVcode.getText().toString();
        inviter = edInviter.getText().toString();
        // The App instance supplies address and coordinates that were collected elsewhere. Each
        // one is sent only when it is non-empty.
        App app=(App) activity.getApplication();
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(this, "请输入正确手机号码");
            return;
        }

        if (TextUtils.isEmpty(vcode)) {
            ToastUtils.showToastLong(this, "请输入验证码");
            return;
        }
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
       // mobile, source "1", type and code are always sent. referrer, address, locationX and
       // locationY are added below only when they are non-empty.
       PostFormBuilder builder= OkHttpUtils.post().url(IP.SMS_REGISTER)
                .addParams("mobile", phone)
                .addParams("source", "1")
                .addParams("type", userType)
                .addParams("code", vcode);
        if(!TextUtils.isEmpty(inviter)){
            builder.addParams("referrer",inviter);
        }
        if (!TextUtils.isEmpty(app.getAddress())){
            builder.addParams("address",app.getAddress());
        }
        if (!TextUtils.isEmpty(app.getLocationX())){
            builder.addParams("locationX",app.getLocationX());
        }
        if (!TextUtils.isEmpty(app.getLocationY())){
            builder.addParams("locationY",app.getLocationY());
        }
        builder.build().execute(new ResultCallBack<UserSMSVerifyModel>() {
            @Override
            public void onResponse(UserSMSVerifyModel response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof java.net.SocketTimeoutException) {
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof java.net.ConnectException) {
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, e.getMessage() + "");
                }
                loadingDialog.dismiss();
            }

            public void handleResponse(UserSMSVerifyModel optimizeModel, int id) {
                loadingDialog.dismiss();
                // On code 0, getData() supplies key, token, userId and friendRelationId. userId
                // and friendRelationId are turned into strings with "" + before they are stored or
                // passed on.
                switch (optimizeModel.getCode()) {
                    case 0:
                        // Type "1" saves the session in SharedPreferences with integral reset to
                        // 0, then opens the driver home screen.
                        if(userType.equals("1")){
                        ToastUtils.showToastShort(activity,"注册成功");
                            SharedPreferencesUtils.getInstances(activity).putString("type","1");
                        SharedPreferencesUtils.getInstances(activity).putString("friendRelationId",""+optimizeModel.getData().getFriendRelationId());
                        SharedPreferencesUtils.getInstances(activity).putString("userId",""+optimizeModel.getData().getUserId());
                        SharedPreferencesUtils.getInstances(activity).putString("token",optimizeModel.getData().getToken());
                        SharedPreferencesUtils.getInstances(activity).putString("key",optimizeModel.getData().getKey());
                            SharedPreferencesUtils.getInstances(activity).putString("phone",phone);
                            SharedPreferencesUtils.getInstances(activity).putInt("integral",0);
                        // CLEAR_TASK with NEW_TASK drops the existing back stack, so Back cannot
                        // return to the registration flow.
                        Intent intent1=new Intent(activity, DriverHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.putExtra("addmsg",true);
                        startActivity(intent1);
                        }
                        // Types "2" to "7" each pass type, key (as "sid"), token, userId,
                        // friendRelationId, phone and one=1 to their own completion screen. These
                        // types store nothing locally here.
                        if (userType.equals("2")){
                            Intent intent=new Intent(activity, AddPairtsMessageActivity.class);
                            intent.putExtra("type",userType);
                            intent.putExtra("sid",optimizeModel.getData().getKey());
                            intent.putExtra("token",optimizeModel.getData().getToken());
                            intent.putExtra("userId",""+optimizeModel.getData().getUserId());
                            intent.putExtra("friendRelationId",""+optimizeModel.getData().getFriendRelationId());
                            intent.putExtra("phone",phone);
                            intent.putExtra("one",1);
                            startActivity(intent);
                        }
                        if (userType.equals("3")){
                            Intent intent=new Intent(activity, AddRepairMessageActivity.class);
                            intent.putExtra("type",userType);
                            intent.putExtra("sid",optimizeModel.getData().getKey());
                            intent.putExtra("token",optimizeModel.getData().getToken());
                            intent.putExtra("userId",""+optimizeModel.getData().getUserId());
                            intent.putExtra("friendRelationId",""+optimizeModel.getData().getFriendRelationId());
                            intent.putExtra("phone",phone);
                            intent.putExtra("one",1);
                            startActivity(intent);
                        }
                        if (userType.equals("4")){
                            Intent intent=new Intent(activity, AddTyreRepairShopMessageActivity.class);
                            intent.putExtra("type",userType);
                            intent.putExtra("sid",optimizeModel.getData().getKey());
                            intent.putExtra("token",optimizeModel.getData().getToken());
                            intent.putExtra("userId",""+optimizeModel.getData().getUserId());
                            intent.putExtra("friendRelationId",""+optimizeModel.getData().getFriendRelationId());
                            intent.putExtra("phone",phone);
                            intent.putExtra("one",1);
                            startActivity(intent);
                        }
                        if (userType.equals("5")){
                            Intent intent=new Intent(activity, UpdataQiuShenMessageActivity.class);
                            intent.putExtra("type",userType);
                            intent.putExtra("sid",optimizeModel.getData().getKey());
                            intent.putExtra("token",optimizeModel.getData().getToken());
                            intent.putExtra("userId",""+optimizeModel.getData().getUserId());
                            intent.putExtra("friendRelationId",""+optimizeModel.getData().getFriendRelationId());
                            intent.putExtra("phone",phone);
                            intent.putExtra("one",1);
                            startActivity(intent);
                        }
                        if (userType.equals("6")){
                            Intent intent=new Intent(activity, AddRefuelMessageActivity.class);
                            intent.putExtra("type",userType);
                            intent.putExtra("sid",optimizeModel.getData().getKey());
                            intent.putExtra("token",optimizeModel.getData().getToken());
                            intent.putExtra("userId",""+optimizeModel.getData().getUserId());
                            intent.putExtra("friendRelationId",""+optimizeModel.getData().getFriendRelationId());
                            intent.putExtra("phone",phone);
                            intent.putExtra("one",1);
                            startActivity(intent);
                        }
                        if (userType.equals("7")){
                            Intent intent=new Intent(activity, AddCraneMessageActivity.class);
                            intent.putExtra("type",userType);
                            intent.putExtra("sid",optimizeModel.getData().getKey());
                            intent.putExtra("token",optimizeModel.getData().getToken());
                            intent.putExtra("userId",""+optimizeModel.getData().getUserId());
                            intent.putExtra("friendRelationId",""+optimizeModel.getData().getFriendRelationId());
                            intent.putExtra("phone",phone);
                            intent.putExtra("one",1);
                            startActivity(intent);
                        }
                        // Runs for any successful response, whatever the type, including a type
                        // that matched no branch above.
                        activity.finish();
                        break;
                    default:
                        // A non-zero code shows the server's msg; with the + "", a null msg
                        // appears as "null".
                        ToastUtils.showToastLong(activity, optimizeModel.getMsg()+"");
                        break;
                }
            }
        });


    }
}
