/*
 * Collects a parts shop's edited details and submits them only after SMS verification. The details
 * are contact, phones, shop name, images, brands, business scope, address and description. Picker
 * screens return images, brands and address through onActivityResult under request codes 1, 2 and
 * 4, while the scope comes from an in-page dialog; all are cached in string fields. The change
 * button runs requestVerifyCode, which validates the form and asks the server for a code; on
 * success showVerifyDialog collects that code and submitChange posts everything. A successful
 * change clears local session state and restarts the app at the login screen.
 */
package nlwl.com.ui.activity.changeuser;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.rong.imkit.RongIM;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import app.callback.PairtsConfirmListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.AddJingYingCarBrandTwoActivity;
import nlwl.com.ui.activity.ChoiceAddressActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.ShopImgActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.service.MapService;
import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.CountDownButton;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ServiceUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.rsa.OkHttpRsaUtils;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import app.dialog3.CarScopeDialog;

import okhttp3.Call;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
/**
 * Views are injected by ButterKnife in onCreate, and the generated binding registers this activity
 * as click listener for seven view IDs, so onClick is never set up in this class itself.
 */
public class ChangePairtsActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ed_phone2)
    public EditText edPhone2;
    @BindView(R.id.ed_phone3)
    public EditText edPhone3;
    @BindView(R.id.ed_shop_name)
    public EditText edShopName;
    @BindView(R.id.ed_img)
    public EditText edImg;
    @BindView(R.id.ed_brand)
    public EditText edBrand;
    @BindView(R.id.ed_scope)
    public EditText edScope;
    @BindView(R.id.ed_address)
    public EditText edAddress;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.btn_change)
    public Button btnChange;

    /**
     * Created lazily on the first request and reused afterwards; each network callback dismisses
     * it, so every show is paired with one dismiss.
     */
    public DialogLoading loadingDialog;
    public Intent intent = null;

    /**
     * Session key from the launching intent, sent as key on submit and passed to the image screen.
     */
    public String sid = "";
    /**
     * These values are filled by the picker screens or the scope dialog and stay empty until
     * chosen; requestVerifyCode refuses to proceed with an empty image list, brand ID or scope ID.
     */
    public String carBrandId = "";//品牌ID
    public String carBrandName = "";//品牌名
    public String scopeIds = "";//经营范围ID
    public String scopeName = "";//经营范围名称
    public String shopImgs = "";//图片
    public String shopName = "";//店铺名称
    /**
     * contact and phone are copied from their text fields each time requestVerifyCode runs, so
     * submitChange sends the values checked at the latest code request.
     */
    public String contact = "";
    public String phone = "";
    /**
     * describe, phone2 and phone3 are read only at submit time and sent only when they pass the
     * checks in submitChange.
     */
    public String describe;
    public String verifyCode = null;
    public String phone2, phone3;
    /**
     * Kept so that a resend from inside the dialog does not open a second one; requestVerifyCode
     * opens it only when it is null or not showing.
     */
    public Dialog verifyDialog = null;
    /**
     * One countdown instance shared by the first dialog display and every resend, re-initialised
     * on the dialog's send button each time.
     */
    public CountDownButton countDownButton;

    /**
     * Holds the open scope dialog; both of its callbacks reset it to null.
     */
    public CarScopeDialog scopeDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pairts);
        // Binding must precede initData, which writes into edPhone.
        ButterKnife.bind(this);

        initData();
    }

    public final void initData()
    {
        // The intent's phone only pre-fills the field; the user may edit it, and requestVerifyCode
        // re-reads it.
        phone = getIntent().getStringExtra("phone");
        sid = getIntent().getStringExtra("sid");
        edPhone.setText(phone);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the image screen: the comma-separated list is stored as-is and
        // counted, so "a.jpg,b.jpg,c.jpg" shows 已上传3张图片. Each branch acts only when data is
        // non-null, so a return without data keeps earlier values.
        if(requestCode == 1)
        {
            if(requestCode == 1 && data != null)
            {
                shopImgs = data.getStringExtra("shopImgs");
                String[] arr = shopImgs.split(",");
                edImg.setText("已上传" + arr.length + "张图片");
            }
        }

        // Request code 2 is the brand picker; the ID string is always overwritten, but the text
        // field changes only when a non-empty name came back.
        if(requestCode == 2)
        {
            if(requestCode == 2 && data != null)
            {
                carBrandId = data.getStringExtra("carBrand");
                carBrandName = data.getStringExtra("carBrandStr");

                if(!TextUtils.isEmpty(carBrandName))
                {
                    edBrand.setText(carBrandName);
                }
            }
        }

        // Request code 3 carries scope IDs and names like the brand branch;
        // showBusinessScopeDialog writes the same two fields.
        if(requestCode == 3)
        {
            if(requestCode == 3 && data != null)
            {
                scopeIds = data.getStringExtra("carScope");
                scopeName = data.getStringExtra("carScopeStr");
                if(!TextUtils.isEmpty(scopeName))
                {
                    edScope.setText(scopeName);
                }
            }
        }

        // Request code 4 is the address chooser; the address and both coordinates feed the last
        // check in requestVerifyCode, which requires all three.
        if(requestCode == 4)
        {
            if(requestCode == 4 && data != null)
            {
                address = data.getStringExtra("address");
                locationX = data.getStringExtra("locationX");
                locationY = data.getStringExtra("locationY");

                if(!TextUtils.isEmpty(address))
                {
                    edAddress.setText(address);
                }
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // The image view and the image text field open the same screen; the current list is
            // passed for editing when present, and sid is sent every time.
            case R.id.iv_img:
            case R.id.ed_img:
                intent = new Intent(mActivity, ShopImgActivity.class);
                if(!TextUtils.isEmpty(shopImgs))
                {
                    intent.putExtra("shopImgs", shopImgs);
                }
                intent.putExtra("sid", sid);
                startActivityForResult(intent, 1);
                break;
            case R.id.ed_address:
                // RxPermissions is created on the first tap and reused for later ones.
                if(rxPermissions == null)
                {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits one result per requested permission, here a single one; a
                // grant opens the address chooser, any other result shows a settings hint whose
                // buttons are handled by PairtsConfirmListener.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe((Permission permissionResult) ->
                {
                    if(permissionResult.granted)
                    {
                        intent = new Intent(mActivity, ChoiceAddressActivity.class);
                        startActivityForResult(intent, 4);
                    }else if(permissionResult.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)){
                        DialogHintUtils.showAlert(mActivity, "提示",
                                "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。",
                                "确定",
                                "取消",
                                new PairtsConfirmListener(ChangePairtsActivity.this));
                    }
                });
                break;
            case R.id.ed_brand:
                // Earlier chosen brand IDs are passed under the key carbrand; the result comes
                // back with request code 2.
                intent = new Intent(mActivity, AddJingYingCarBrandTwoActivity.class);
                if(!TextUtils.isEmpty(carBrandId))
                {
                    intent.putExtra("carbrand", carBrandId);
                }
                startActivityForResult(intent, 2);
                break;
            case R.id.ed_scope:
                showBusinessScopeDialog();
                break;
            case R.id.btn_change:
                // Null marks the first request: no countdown is started from here, because
                // showVerifyDialog starts one itself once the code has been sent.
                requestVerifyCode(null);
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }

    public final void showBusinessScopeDialog()
    {
        // The dialog is seeded with the current scope IDs so that earlier choices carry over.
        scopeDialog = new CarScopeDialog(ChangePairtsActivity.this, scopeIds);
        scopeDialog.setOnClickListener(new CarScopeDialog.CarScopeListener()
        {
            @Override
            public void cancel()
            {
                scopeDialog = null;
            }

            @Override
            public void confirm(String scopeName, String scopeIds)
            {
                // Both fields are overwritten on confirm, while the text field changes only for a
                // non-empty name.
                ChangePairtsActivity.this.scopeName = scopeName;
                ChangePairtsActivity.this.scopeIds = scopeIds;
                if(!TextUtils.isEmpty(ChangePairtsActivity.this.scopeName))
                {
                    edScope.setText(scopeName);
                }
                scopeDialog = null;
            }
        });
        scopeDialog.show();
    }

    /**
     * Runs only after a code was sent, so the countdown starts at once on the dialog's send
     * button. The dialog cannot be cancelled by back or outside taps; the close icon dismisses it.
     */
    public final void showVerifyDialog()
    {
        if(countDownButton == null)
        {
            countDownButton = new CountDownButton();
        }
        View view = View.inflate(mActivity, R.layout.dialog_verifycode, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        final Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        Button btnSend = (Button) view.findViewById(R.id.btn_send);
        EditText ed_phone = (EditText) view.findViewById(R.id.ed_phone);
        final EditText edCode = (EditText) view.findViewById(R.id.ed_code);

        verifyDialog = new Dialog(mActivity, R.style.dialog_center);
        verifyDialog.setContentView(view);
        verifyDialog.setCancelable(false);
        verifyDialog.show();

        countDownButton.init(mActivity, btnSend);
        countDownButton.start();

        // Shows the phone checked by the last code request, which is also the one submitted.
        ed_phone.setText(phone);

        btnSend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A resend repeats the full form validation and passes this button so the
                // countdown restarts on it after success.
                requestVerifyCode(btnSend);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                verifyDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Any code of four or more characters is accepted: "123" gets the toast while
                // "12345" is submitted. No upper limit or digit check is applied here.
                verifyCode = edCode.getText().toString();
                if(!TextUtils.isEmpty(verifyCode) && verifyCode.length() >= 4)
                {
                    submitChange(verifyCode);
                }else{
                    ToastUtils.showToastLong(mActivity, "请输入发送的四位数验证码!");
                }
            }
        });
    }

    /**
     * Posts the whole form with the verification code and type "2" to the change endpoint, using
     * the values cached by requestVerifyCode, the pickers and the scope dialog.
     */
    public final void submitChange(String verifyCode)
    {
        if(loadingDialog == null)
        {
            loadingDialog = new DialogLoading(mActivity, "发送中");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }else{
            loadingDialog.show();
        }

        PostResFormBuilder postBuilder = OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_CHANGE)
                .addParams_2("code", verifyCode)
                .addParams_2("key", sid)
                .addParams_2("type", "2")
                .addParams_2("name", shopName)
                .addParams_2("brandIds", carBrandId)
                .addParams_2("brandName", carBrandName)
                .addParams_2("scopeIds", scopeIds)
                .addParams_2("scopeName", scopeName)
                .addParams_2("contacts", contact)
                .addParams_2("mobile", phone)
                .addParams_2("images", shopImgs)
                .addParams_2("locationX", locationX)
                .addParams_2("locationY", locationY)
                .addParams_2("address", address);

        // Optional values are read from the views now and added only when usable: the description
        // when non-empty, extra phones when at least seven characters long, so "123456" is dropped
        // and "1234567" is sent.
        describe = edDescribe.getText().toString();
        if(!TextUtils.isEmpty(describe))
        {
            postBuilder.addParams_2("desc", describe);
        }

        phone2 = edPhone2.getText().toString();
        if(!TextUtils.isEmpty(phone2) && phone2.length() >= 7)
        {
            postBuilder.addParams_2("mobile2", phone2);
        }

        phone3 = edPhone3.getText().toString();
        if(!TextUtils.isEmpty(phone3) && phone3.length() >= 7)
        {
            postBuilder.addParams_2("mobile3", phone3);
        }

        // Both callbacks dismiss the loading dialog; on error the toast is chosen by exception
        // type, falling back to the exception's message.
        postBuilder.build().execute(new ResultResCallBack<MsgModel>()
        {
            @Override
            public void onError(Call call, Exception e, int id)
            {
                e.printStackTrace();
                if(e instanceof SocketTimeoutException)
                {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                }else if(e instanceof ConnectException)
                {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                }else{
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id)
            {
                loadingDialog.dismiss();

                int code = response.getCode();
                // Code 0 means the change was accepted, after which the user is signed out and
                // sent to login.
                if(code == 0)
                {
                    //更改信息成功
                    Observable.create(new ObservableOnSubscribe<Integer>()
                    {
                        @Override
                        public void subscribe(ObservableEmitter<Integer> emitter) throws Exception
                        {
                            // Cleanup runs on an IO thread: preferences are cleared, the RongIM
                            // session is logged out, MapService is stopped if running, and
                            // ActivityControl.exitTwo is called. The emitter only completes and
                            // never emits an item.
                            SharedPreferencesUtils.getInstances(mActivity).clear();

                            //退出融云账号
                            RongIM.getInstance().logout();
                            Set<Activity> activities = new LinkedHashSet<>();

                            if(ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService"))
                            {
                                mActivity.stopService(new Intent(mActivity, MapService.class));
                            }
                            ActivityControl.exitTwo();
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>()
                    {
                        @Override
                        public void onComplete()
                        {
                            // On the main thread, the login screen starts in a new task with
                            // exit=true and type=10; FLAG_ACTIVITY_CLEAR_TASK drops the old back
                            // stack before this activity finishes.
                            Intent intent_quit = new Intent(mActivity, LoginVisitorActivity.class);
                            intent_quit.putExtra("exit", true);
                            intent_quit.putExtra("type", 10);
                            intent_quit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent_quit);
                            finish();
                        }

                        @Override
                        public void onNext(Integer car_vip)
                        {

                        }

                        @Override
                        public void onError(Throwable e)
                        {

                        }

                        @Override
                        public void onSubscribe(Disposable d)
                        {

                        }
                    });
                }else{
                    // The exact message 无权限访问! triggers DataError.exitApp; any other non-empty
                    // message becomes a toast, and an empty one is ignored.
                    if(response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!"))
                    {
                        DataError.exitApp(mActivity);
                    }else if(!TextUtils.isEmpty(response.getMsg())){
                        ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Validates in a fixed order: network, contact, phone format, shop name, images, brand, scope,
     * then address with both coordinates. It stops at the first failure with its own toast and
     * sends no request.
     */
    public final void requestVerifyCode(final Button btnSend)
    {
        if(!NetUtils.isConnected(this))
        {
            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }

        // Captured here rather than in submitChange, so the submitted values are those validated
        // at the latest code request.
        shopName = edShopName.getText().toString();
        contact = edName.getText().toString();
        phone = edPhone.getText().toString();

        if(TextUtils.isEmpty(contact))
        {
            ToastUtils.showToastLong(mActivity, "请输入联系人");
            return;
        }
        if(TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone))
        {
            ToastUtils.showToastLong(mActivity, "请输入正确电话号码");
            return;
        }

        if(TextUtils.isEmpty(shopName))
        {
            ToastUtils.showToastLong(mActivity, "请输入店铺名称");
            return;
        }
        if(TextUtils.isEmpty(shopImgs))
        {
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
            return;
        }
        if(TextUtils.isEmpty(carBrandId))
        {
            ToastUtils.showToastLong(mActivity, "请选择品牌");
            return;
        }
        if(TextUtils.isEmpty(scopeIds))
        {
            ToastUtils.showToastLong(mActivity, "请选择经营范围");
            return;
        }
        if(TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address))
        {
            ToastUtils.showToastShort(mActivity, "请选择店铺地址");
            return;
        }

        // Same lazy reuse of the loading dialog as in submitChange.
        if(loadingDialog == null)
        {
            loadingDialog = new DialogLoading(mActivity, "发送中");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }else{
            loadingDialog.show();
        }

        // The code request goes through the RSA client with the phone, the platform, and the
        // stored province and city, each sent as an empty string when nothing is stored.
        OkHttpRsaUtils.post()
                .url(IP.LOGIN_VCODE2)
                .addParams("mobile", phone)
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .build().execute(new ResultRsaCallBack<MsgModel>()
        {
            @Override
            public void onError(Call call, Exception e, int id)
            {
                e.printStackTrace();
                if(e instanceof SocketTimeoutException)
                {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                }else if(e instanceof ConnectException)
                {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                }else{
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id)
            {
                loadingDialog.dismiss();

                int code = response.getCode();

                if(code == 0)
                {
                    //成功
                    ToastUtils.showToastLong(mActivity, "验证码已发送");
                    // btnSend is non-null only for a resend from the dialog, so the countdown
                    // restarts there; the first request relies on showVerifyDialog starting it.
                    if(btnSend != null && countDownButton != null)
                    {
                        countDownButton.init(mActivity, btnSend);
                        countDownButton.start();
                    }
                    // Opens the dialog only when it is absent or hidden, so a resend keeps the
                    // current one and its typed code.
                    if(verifyDialog == null || !verifyDialog.isShowing())
                    {
                        showVerifyDialog();
                    }
                }else{
                    // A non-zero code shows the server message when present and changes nothing
                    // else, so the user can retry.
                    if(!TextUtils.isEmpty(response.getMsg()))
                    {
                        ToastUtils.showToastLong(mActivity, response.getMsg());
                    }
                }
            }
        });
    }
}
