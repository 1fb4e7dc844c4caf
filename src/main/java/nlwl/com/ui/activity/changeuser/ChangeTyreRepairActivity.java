/*
 * Edits a tyre repair shop's listing and saves it only after an SMS verification code is
 * confirmed. The form fields come partly from typing and partly from other screens: shop images
 * (request 1), a location-gated address picker (request 4) and a brand picker (request 12), whose
 * results onActivityResult stores in fields. The change button runs sendVerifyCode, which
 * validates the form, asks the server for a code and then opens the code dialog. The dialog's
 * confirm button calls submitRepair, which posts every collected field. On success it clears the
 * stored login, logs out of RongIM and restarts at the login screen.
 */
package nlwl.com.ui.activity.changeuser;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;

import io.rong.imkit.RongIM;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import app.callback.TyreRepairConfirmListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.AddJingyingLunTaiBrandTwoActivity;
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
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ServiceUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.rsa.OkHttpRsaUtils;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import okhttp3.Call;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
public class ChangeTyreRepairActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ed_shopName)
    public EditText edShopName;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ed_phone2)
    public EditText edPhone2;
    @BindView(R.id.ed_phone3)
    public EditText edPhone3;
    @BindView(R.id.ed_address)
    public EditText edAddress;
    @BindView(R.id.ed_type)
    public EditText edType;
    /**
     * Defaults match picker index 0, so a user who never opens the type picker submits models "1"
     * with the label 货车.
     */
    public String typeName = "货车";
    public String models = "1";
    @BindView(R.id.btn_change)
    public Button btnChange;
    @BindView(R.id.ed_img)
    public EditText edImg;
    @BindView(R.id.iv_camare)
    public ImageView ivCamare;
    @BindView(R.id.ed_brand)
    public EditText edBrand;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;

    // 修补类型选择器
    public OptionsPickerView pickerView;
    /**
     * Backing list for the repair-type picker, refilled on every opening of the picker.
     */
    public ArrayList<ProvinceBean> provinces = new ArrayList<>();

    /**
     * Comma-separated image list returned by ShopImgActivity; sent unchanged as "images" and
     * required before a code can be sent.
     */
    public String shopImgs = "";
    /**
     * Reused for every launched screen; only valid until the next click replaces it.
     */
    public Intent intent = null;
    /**
     * Taken from the launching intent, forwarded to ShopImgActivity and sent as the "key"
     * parameter on submit.
     */
    public String sid = "";
    public String shopName = "";
    public String contactName = "";
    /**
     * Prefilled from the launching intent, then overwritten with the phone field's text each time
     * sendVerifyCode runs; submitRepair sends this last validated value.
     */
    public String phone = "";

    //    验证码
    public String verifyCode = null;
    //    验证码弹窗
    public Dialog verifyDialog = null;
    /**
     * Created lazily by showVerifyCodeDialog, so it is null until the first code dialog has been
     * shown.
     */
    public CountDownButton countDownButton;
    /**
     * Created once and shared by both network calls; the non-cancelable flag is set only when it
     * is created.
     */
    public DialogLoading loadingDialog;
    /**
     * Optional extra numbers; read at submit time and sent only if they are at least seven
     * characters long.
     */
    public String mobile2;

    public String mobile3;
    public String description;
    //    品牌
    public String tyreBrandId = "";
    public String tyreBrandName = "";

    /**
     * Every bound view routes through this one handler; the request codes used here (1, 4, 12) are
     * the ones onActivityResult matches.
     */
    @OnClick({R.id.ib_back, R.id.btn_change, R.id.iv_camare, R.id.ed_type, R.id.ed_img, R.id.ed_address, R.id.ed_brand})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_change:
                // Passing null means no button is counted down yet; the code dialog starts its own
                // countdown when it opens.
                sendVerifyCode(null);
                break;
            case R.id.iv_camare:
            case R.id.ed_img:
                intent = new Intent(mActivity, ShopImgActivity.class);
                // Passes the current image list back so the image screen can show what was already
                // uploaded.
                if (!TextUtils.isEmpty(shopImgs)) {
                    intent.putExtra("shopImgs", shopImgs);
                }
                intent.putExtra("sid", sid);
                startActivityForResult(intent, 1);
                break;
            case R.id.ed_type:
                showRepairTypePickerView();
                break;
            case R.id.ed_address:
                // Created on first use only and then reused for later address taps.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits one result per requested permission; the picker opens only on
                // a grant, otherwise a hint explains how to enable location.
                rxPermissions.requestEach(android.Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(permissionResult -> {
                            if (permissionResult.granted) {
                                intent = new Intent(mActivity, ChoiceAddressActivity.class);
                                startActivityForResult(intent, 4);
                            } else {
                                if (permissionResult.name.equals(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    DialogHintUtils.showAlert(mActivity, "提示",
                                            "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。",
                                            "确定", "取消", new TyreRepairConfirmListener(ChangeTyreRepairActivity.this));
                                }
                            }
                        });
                break;
            case R.id.ed_brand:
                intent = new Intent(mActivity, AddJingyingLunTaiBrandTwoActivity.class);
                // Sends the current brand only when both id and name are set, so a half-filled
                // selection is never passed on.
                if (!TextUtils.isEmpty(tyreBrandId) && !TextUtils.isEmpty(tyreBrandName)) {
                    intent.putExtra("tyreBrandStr", tyreBrandName);
                    intent.putExtra("tyrebrand", tyreBrandId);
                }
                startActivityForResult(intent, 12);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuxiao);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because it writes into the bound edPhone view.
        initData();
    }

    public final void initData() {
        // Both values come from the launching intent and are null if the caller omitted them.
        phone = getIntent().getStringExtra("phone");
        sid = getIntent().getStringExtra("sid");
        edPhone.setText(phone);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image result: the count shown is the number of comma-separated entries, e.g.
        // "a.jpg,b.jpg,c.jpg" gives "已上传3张图片".
        if (requestCode == 1 && requestCode == 1 && data != null) {
//            取出数据
            shopImgs = data.getStringExtra("shopImgs");
            String[] split = shopImgs.split(",");
            edImg.setText("已上传" + split.length + "张图片");
        }
        // Address result stores coordinates and text; all three are later required by
        // sendVerifyCode and sent by submitRepair.
        if (requestCode == 4 && requestCode == 4 && data != null) {
            address = data.getStringExtra("address");
            locationX = data.getStringExtra("locationX");
            locationY = data.getStringExtra("locationY");
            // The text field changes only for a non-empty address, although the stored address is
            // overwritten either way.
            if (!TextUtils.isEmpty(address)) {
                edAddress.setText(address);
            }
        }

//        经营品牌
        if (requestCode == 12 && requestCode == 12 && data != null) {
            //            取出数据
            tyreBrandId = data.getStringExtra("tyreBrand");
            // An empty name resets the field to its prompt, and sendVerifyCode will then refuse to
            // proceed.
            tyreBrandName = data.getStringExtra("tyreBrandStr");
            if (!TextUtils.isEmpty(tyreBrandName)) {
                edBrand.setText(tyreBrandName);
            } else {
                edBrand.setText("请选择经营品牌");
            }
        }
    }

    /**
     * Builds a new picker on each call, and the selection callback maps the chosen row to the
     * server's models code.
     */
    public final void showRepairTypePickerView() {
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Row index maps to a models code: index 0 gives "1" (货车), index 1 gives "2" (小车),
                // and any other index gives "3" (大小车都修).
                if (options1 == 0) {
                    models = "1";
                    typeName = "货车";
                    edType.setText(typeName);
                } else if (options1 == 1) {
                    models = "2";
                    typeName = "小车";
                    edType.setText(typeName);
                } else {
                    models = "3";
                    typeName = "大小车都修";
                    edType.setText(typeName);
                }
            }
        });
        optionsPickerBuilder.setTitleText("修补类型");
        optionsPickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setLineSpacingMultiplier(2.5f);
        optionsPickerBuilder.setDividerColor(Color.parseColor("#F08500"));
        optionsPickerBuilder.setTextColorCenter(Color.parseColor("#F08500"));
        pickerView = optionsPickerBuilder.build();
        // Clears the shared list before refilling it, so repeated openings show three rows rather
        // than six, nine and so on.
        provinces.removeAll(provinces);
        provinces.add(new ProvinceBean(1, "货车", "", ""));
        provinces.add(new ProvinceBean(2, "小车", "", ""));
        provinces.add(new ProvinceBean(3, "大小车都修", "", ""));
        pickerView.setPicker(provinces);
        // Always opens on the first row, not on the type picked earlier.
        pickerView.setSelectOptions(0, 0, 0);
        pickerView.show();
    }

    //    发送验证码
    public final void sendVerifyCode(final Button codeButton) {
        // A missing network aborts before any field is read or any dialog is shown.
        if (!NetUtils.isConnected(ChangeTyreRepairActivity.this)) {
            ToastUtils.showToastLong(ChangeTyreRepairActivity.this, "网络不可用");
            return;
        }
        shopName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        phone = edPhone.getText().toString();
        // Checks run in a fixed order (contact, phone, shop name, images, brand, address) and only
        // the first failure is reported.
        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(mActivity, "请输入正确电话号码");
            return;
        }
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(mActivity, "请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(shopImgs)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
            return;
        }
        if (TextUtils.isEmpty(tyreBrandName)) {
            ToastUtils.showToastLong(mActivity, "请选择经营品牌");
            return;
        }
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(mActivity, "请选择店铺地址");
            return;
        }
        // Reuses the existing loading dialog if one was already created by an earlier send or
        // submit.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "发送中");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpRsaUtils.post()
                .url(IP.LOGIN_VCODE2)
                .addParams("mobile", phone)
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .build()
                .execute(new ResultRsaCallBack<nlwl.com.ui.model.MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages; any other failure
                        // shows the exception message.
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
                    public void onResponse(nlwl.com.ui.model.MsgModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) {
                            ToastUtils.showToastLong(mActivity, "验证码已发送");
                            // Only a resend from the dialog passes a button; the first send from
                            // the form has none to count down.
                            if (codeButton != null && countDownButton != null) {
                                countDownButton.init(mActivity, codeButton);
                                countDownButton.start();
                            }
                            // When a resend comes from the open dialog, the dialog is kept as it
                            // is; a new one is built only if none is showing.
                            if (verifyDialog == null || !verifyDialog.isShowing()) {
                                showVerifyCodeDialog();
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Builds the code dialog and wires its buttons: resend calls sendVerifyCode again and confirm
     * calls submitRepair.
     */
    public final void showVerifyCodeDialog() {
        if (countDownButton == null) {
            countDownButton = new CountDownButton();
        }
        View view = View.inflate(mActivity, R.layout.dialog_verify_code, null);
        ImageView closeView = view.findViewById(R.id.iv_close);
        Button confirmButton = view.findViewById(R.id.btn_confirm);
        Button sendCodeButton = view.findViewById(R.id.btn_sendCode);
        EditText phoneEdit = view.findViewById(R.id.ed_phone);
        EditText codeEdit = view.findViewById(R.id.ed_code);
        // A new dialog is created on every call, and verifyDialog is replaced so the close handler
        // and the check in sendVerifyCode use the latest one.
        verifyDialog = new Dialog(mActivity, R.style.dialog_invite_win_style);
        verifyDialog.setContentView(view);
        // Back presses and outside taps are blocked, so the close icon is the only way out.
        verifyDialog.setCancelable(false);
        verifyDialog.show();
        // The countdown starts immediately because a code was sent just before the dialog opened.
        countDownButton.init(mActivity, sendCodeButton);
        countDownButton.start();
        phoneEdit.setText(phone);
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resending runs the full form validation again, since sendVerifyCode rereads
                // every field.
                sendVerifyCode(sendCodeButton);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyDialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCode = codeEdit.getText().toString();
                // Any input of four or more characters is accepted, e.g. "1234" is submitted and
                // "123" shows the toast.
                if (!TextUtils.isEmpty(verifyCode) && verifyCode.length() >= 4) {
                    submitRepair(verifyCode);
                } else {
                    ToastUtils.showToastLong(mActivity, "请输入发送的四位数验证码!");
                }
            }
        });
    }

    /**
     * Posts the edited listing with the entered code; the required fields were already validated
     * by sendVerifyCode, so they are sent without further checks.
     */
    public final void submitRepair(String code) {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "发送中");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Required parameters are added unconditionally, and the optional ones below are appended
        // to the same builder only when present.
        PostResFormBuilder type = OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_CHANGE)
                .addParams_2("code", code)
                .addParams_2("key", sid)
                .addParams_2("type", "4")
                .addParams_2("name", shopName)
                .addParams_2("models", models)
                .addParams_2("contacts", contactName)
                .addParams_2("mobile", phone)
                .addParams_2("source", "1")
                .addParams_2("images", shopImgs)
                .addParams_2("locationX", locationX)
                .addParams_2("locationY", locationY)
                .addParams_2("address", address);
//        描述
        description = edDescribe.getText().toString();
        // Description and brand are omitted entirely when empty rather than sent as empty strings.
        if (!TextUtils.isEmpty(description)) {
            type.addParams_2("desc", description);
        }

//        编号
        if (!TextUtils.isEmpty(tyreBrandId)) {
            type.addParams_2("tyreBrandId", tyreBrandId);
        }
//        编号名称
        if (!TextUtils.isEmpty(tyreBrandName)) {
            type.addParams_2("tyreBrandName", tyreBrandName);
        }
        mobile2 = edPhone2.getText().toString();
        // Short entries are silently dropped, e.g. "1234567" is sent but "123456" is not.
        if (!TextUtils.isEmpty(mobile2) && mobile2.length() >= 7) {
            type.addParams_2("mobile2", mobile2);
        }
        mobile3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(mobile3) && mobile3.length() >= 7) {
            type.addParams_2("mobile3", mobile3);
        }
        type.build()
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
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        loadingDialog.dismiss();
                        // On success the session is torn down; the whole account flow restarts
                        // from login.
                        if (response.getCode() == 0) {
                            // The teardown runs on an IO thread, and navigation waits for
                            // onComplete on the main thread.
                            Observable.create(new ObservableOnSubscribe<Integer>() {
                                @Override
                                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                                    //        清空缓存的登陆信息
                                    SharedPreferencesUtils.getInstances(mActivity).clear();
//        退出融云
                                    RongIM.getInstance().logout();
                                    Set<String> tagSet = new LinkedHashSet<String>();
                                    //                    取消后台的定位
                                    if (ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService")) {
                                        // The map service is stopped only if it is currently
                                        // running.
                                        mActivity.stopService(new Intent(mActivity, MapService.class));
                                    }
                                    ActivityControl.exitTwo();
//        跳转到登录
                                    e.onComplete();
                                }
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<Integer>() {
                                        @Override
                                        public void onComplete() {
                                            // NEW_TASK with CLEAR_TASK empties the back stack, so
                                            // the user cannot return to this form after logging
                                            // out.
                                            Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                                            intent.putExtra("exit", true);
                                            intent.putExtra("type", 10);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        }

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }


                                        @Override
                                        public void onNext(Integer o) {
                                        }


                                        @Override
                                        public void onError(Throwable e) {
                                        }
                                    });
                        } else {
                            // This exact server message is handled by DataError.exitApp; other
                            // messages are only shown as a toast, and nothing is shown when the
                            // message is empty.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                            }
                        }
                    }
                });
    }
}
