/*
 * Lets a repair shop edit its profile: the user fills in name, contact, phone, shop images, repair
 * model, vehicle types, scope and address, then asks for an SMS code and submits the whole form
 * with that code. Images, vehicle types and address come back from child screens through
 * onActivityResult, keyed by request codes 1, 2 and 4. The repair model and scope are picked in
 * in-place pickers that write straight into fields. The change button validates the form and
 * requests the code; a successful request opens a verification dialog whose confirm button calls
 * submitRepair with the typed code. Once the server accepts the change, local preferences are
 * cleared, chat is logged out, the map service is stopped and the login screen opens in a fresh
 * task.
 */
package nlwl.com.ui.activity.changeuser;

import android.Manifest;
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

import app.callback.RepairConfirmListener;

import com.bigkoo.pickerview.OptionsPickerView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.dialog3.RepairScopeDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.AddJingYanCarTypeActivity;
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

/**
 * Form state lives in string fields shared by the child-screen results, the pickers and both
 * network calls. Name, contact and phone are copied from their EditTexts during validation;
 * description and the two extra phones are read only when the form is submitted.
 */
public class ChangeRepairActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_camare)
    ImageView ivCamare; //拍照
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.ib_back)
    ImageButton ibBack; //返回
    @BindView(R.id.ed_type)
    EditText edType; //类型
    @BindView(R.id.ed_carType)
    EditText edCarType; //类型
    @BindView(R.id.ed_scope)
    EditText edScope; //范围
    @BindView(R.id.ed_img)
    EditText edImg; //图片
    @BindView(R.id.ed_describe)
    EditText edDescribe; //描述
    @BindView(R.id.ed_address)
    EditText edAddress; //地址
    @BindView(R.id.ed_phone)
    EditText edPhone; //手机号
    @BindView(R.id.ed_phone2)
    EditText edPhone2; //手机号
    @BindView(R.id.ed_phone3)
    EditText edPhone3; //手机号
    @BindView(R.id.ed_shopName)
    EditText edShopName; //名称
    @BindView(R.id.ed_name)
    EditText edName; //姓名
    /**
     * Rebuilt each time the repair-type picker is shown, so only the latest instance is kept here.
     */
    private OptionsPickerView pvCustomOptions; // 修理类型 条件选择器
    /**
     * Cleared and refilled on every showing, so opening the picker again does not pile up
     * duplicate rows.
     */
    private ArrayList<ProvinceBean> provinces = new ArrayList<>(); //修理类型选项

    private Intent mIntent = null;
    private DialogLoading loadingDialog; //加载提示
    /**
     * Taken from the launching intent's "sid" extra; it is handed to the image screen and sent as
     * "key" when the change is submitted.
     */
    private String sid = "";
    /**
     * Filled from the vehicle-type screen's result and passed back to it as "cartype" so the
     * current choice can be preselected; validation fails while it is empty.
     */
    private String carTypeId = ""; //项目类型id
    private String carTypeName = ""; //项目类型
    /**
     * Also passed to RepairScopeDialog so the current scope can be preselected.
     */
    private String carScopeId = ""; //范围id
    private String carScopeName = ""; //范围
    /**
     * Sent as "models"; the values must line up with the picker rows mapped in
     * showRepairTypePickerView, and "1" is sent if the picker is never opened.
     */
    private String repairModel = "1"; //修车模式 货车 小车 货车和小车都修 (1 2 3 依次)
    private String repairTypeName = "货车"; //修车模式名称
    /**
     * Comma-separated list returned by ShopImgActivity; its piece count is what the image field
     * displays.
     */
    private String shopImgs = ""; //多张门店和门头图片
    private String shopName = "";
    private String contactName = ""; //姓名
    private String phone = "";
    private String describeText; //描述文字
    private String phone2; //手机号
    private String phone3; //手机号
    private RepairScopeDialog scopePicker;

    /**
     * Holds the code typed in the verification dialog at the moment its confirm button is pressed.
     */
    private String pickedType = null;


    /**
     * Kept so that a resend does not stack a second dialog on top of one that is still showing.
     */
    private Dialog verifyDialog = null;

    /**
     * Created lazily in showVerifyDialog; until then sendVerifyCode skips restarting a countdown.
     */
    private CountDownButton countDownButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_repair);
        // These listeners only need findViewById, so they work before ButterKnife.bind; the
        // handlers use the bound fields later.
        for (int id : new int[] {R.id.iv_camare, R.id.ed_img, R.id.ib_back, R.id.btn_change, R.id.ed_type, R.id.ed_scope, R.id.ed_carType, R.id.ed_address}) {
            findViewById(id).setOnClickListener(this);
        }
        // Binding must come before initData, which writes into edPhone.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // The phone only pre-fills the field; the user can edit it, and it is read and checked
        // again during validation.
        phone = getIntent().getStringExtra("phone");
        sid = getIntent().getStringExtra("sid");
        edPhone.setText(phone);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from ShopImgActivity. For example, "a.jpg,b.jpg" splits into 2 pieces and the
        // field shows "已上传2张图片".
        if (requestCode == 1) {
            if (data != null) {
                shopImgs = data.getStringExtra("shopImgs");
                String[] imgs = shopImgs.split(",");
                edImg.setText("已上传" + imgs.length + "张图片");

            }
        }

        // Address and both coordinates are stored even when empty, but the field text changes only
        // for a non-empty address; validation later requires all three.
        if (requestCode == 4) { //选择地址回调
            if (data != null) {
                address = data.getStringExtra("address");
                locationX = data.getStringExtra("locationX");
                locationY = data.getStringExtra("locationY");
                if (!TextUtils.isEmpty(address)) {
                    edAddress.setText(address);
                }

            }
        }
        // Both values are overwritten from the result, so a result without these extras sets them
        // to null and validation will ask for the vehicle type again.
        if (requestCode == 2) { //选择车型回调
            if (data != null) {
                carTypeId = data.getStringExtra("carType");
                carTypeName = data.getStringExtra("carTypeStr");
                if (!TextUtils.isEmpty(carTypeName)) {
                    edCarType.setText(carTypeName);
                }

            }
        }
        if (requestCode == 3) { //选择范围回调
            if (data != null) {
                carScopeId = data.getStringExtra("carScope");
                carScopeName = data.getStringExtra("carScopeStr");
                if (!TextUtils.isEmpty(carScopeName)) {
                    edScope.setText(carScopeName);
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the camera icon and the image field open the image screen, passing any existing
            // list so it can be edited instead of started over.
            case R.id.iv_camare:
            case R.id.ed_img:
                mIntent = new Intent(mActivity, ShopImgActivity.class);
                if (!TextUtils.isEmpty(shopImgs)) {
                    mIntent.putExtra("shopImgs", shopImgs);
                }
                mIntent.putExtra("sid", sid);
                startActivityForResult(mIntent, 1);
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_change:
                // Passing null means no countdown is restarted here; the verification dialog
                // starts its own countdown when it opens.
                sendVerifyCode((Button) null);
                break;
            case R.id.ed_type:
                showRepairTypePickerView();
                break;
            case R.id.ed_scope:
                showScopePicker();
                break;
            case R.id.ed_carType:
                mIntent = new Intent(mActivity, AddJingYanCarTypeActivity.class);
                if (!TextUtils.isEmpty(carTypeId)) {
                    mIntent.putExtra("cartype", carTypeId);
                }
                startActivityForResult(mIntent, 2);
                break;
            case R.id.ed_address:
                // The RxPermissions instance is created once and reused on later taps.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits one Permission per requested name. If location is granted, the
                // address chooser opens with request code 4; if not, an alert explains how to
                // enable it.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        mIntent = new Intent(mActivity, ChoiceAddressActivity.class);
                        startActivityForResult(mIntent, 4);
                    } else {
                        if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            DialogHintUtils.showAlert(mActivity, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。",
                                    "确定", "取消", new RepairConfirmListener(ChangeRepairActivity.this));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 修理类型选择
     */
    private void showRepairTypePickerView() {            // 弹出选择器
        // The callback maps the first-level index to repairModel: 0 gives "1" (货车), 1 gives "2"
        // (小车), and any other index gives "3". For example, choosing the third row, index 2, sets
        // "3" and "大小车都修".
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(mActivity, (options1, option2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            if (options1 == 0) {
                repairModel = "1";
                repairTypeName = "货车";
                edType.setText(repairTypeName);
            } else if (options1 == 1) {
                repairModel = "2";
                repairTypeName = "小车";
                edType.setText(repairTypeName);
            } else {
                repairModel = "3";
                repairTypeName = "大小车都修";
                edType.setText(repairTypeName);
            }
        });
        optionsPickerBuilder.setTitleText("修理类型");
        optionsPickerBuilder.setSubmitColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setCancelColor(Color.parseColor("#e37e00"));
        optionsPickerBuilder.setLineSpacingMultiplier(2.5f);
        optionsPickerBuilder.setDividerColor(Color.parseColor("#F08500"));
        optionsPickerBuilder.setTextColorCenter(Color.parseColor("#F08500"));

        pvCustomOptions = optionsPickerBuilder.build();
        // Removing the list from itself empties it before the three rows are added.
        provinces.removeAll(provinces);
        provinces.add(new ProvinceBean(1, "货车", "", ""));
        provinces.add(new ProvinceBean(2, "小车", "", ""));
        provinces.add(new ProvinceBean(3, "大小车都修", "", ""));
        pvCustomOptions.setPicker(provinces);
        // The first row is preselected on every showing, whatever repairModel currently holds.
        pvCustomOptions.setSelectOptions(0, 0, 0);
        pvCustomOptions.show();
    }

    /**
     * 范围选择
     */
    private void showScopePicker() {
        // A new dialog is made each time and is seeded with the current scope id.
        scopePicker = new RepairScopeDialog(this, carScopeId);
        scopePicker.setOnClickListener(new RepairScopeDialog.ScopeSelectListener() {
            @Override
            public void cancel() {
                // The reference is dropped on either outcome, so the dialog is not held after it
                // closes.
                scopePicker = null;
            }

            @Override
            public void confirm(String carScope, String carScopeId1) {
                // Confirm always updates both name and id, but the field text is replaced only
                // when the name is non-empty.
                carScopeName = carScope;
                carScopeId = carScopeId1;
                if (!TextUtils.isEmpty(carScopeName)) {
                    edScope.setText(carScopeName);
                }
                scopePicker = null;
            }
        });
        scopePicker.show();
    }

    /**
     * 校验资料并发送验证码
     */
    private void sendVerifyCode(Button verifyCode) {
        // The network check comes first, so no field is read or validated while offline.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "网络不可用");
        } else {
            shopName = edShopName.getText().toString();
            contactName = edName.getText().toString();
            phone = edPhone.getText().toString();

            // Checks run in this order, and the first failure shows its toast and returns, so the
            // user sees one problem at a time; the address check needs both coordinates as well as
            // the text.
            if (TextUtils.isEmpty(contactName)) {
                ToastUtils.showToastLong(mActivity, "请输入联系人");
                return;
            }
            if (TextUtils.isEmpty(phone) || (!PhoneNumberUtils.isPhoneNumber(phone))) {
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
            if (TextUtils.isEmpty(carTypeId)) {
                ToastUtils.showToastLong(mActivity, "请选择修理车型");
                return;
            }
            if (TextUtils.isEmpty(carScopeId)) {
                ToastUtils.showToastLong(mActivity, "请选择修理范围");
                return;
            }
            if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
                ToastUtils.showToastShort(mActivity, "请选择店铺地址");
                return;
            }
            // One loading dialog is created, made non-cancelable and reused by both requests.
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity, "发送中");
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }

            // Requests the SMS code with the mobile and platform, plus the stored province and
            // city, each sent as "" when stored empty.
            OkHttpRsaUtils.post().url(IP.LOGIN_VCODE2)
                    .addParams("mobile", phone)
                    .addParams("platformType", "android")
                    .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                    .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                    .build().execute(new ResultRsaCallBack<MsgModel>() {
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
                public void onResponse(MsgModel msgModel, int id) {
                    loadingDialog.dismiss();
                    // Code 0 means the SMS was sent; the countdown restarts on the passed button
                    // only when the dialog's resend button made the request and the counter
                    // exists.
                    if (msgModel.getCode() == 0) {
                        ToastUtils.showToastLong(mActivity, "验证码已发送");

                        if (verifyCode != null) {
                            if (countDownButton != null) {
                                countDownButton.init(mActivity, verifyCode);
                                countDownButton.start();
                            }
                        }
                        // A dialog still on screen is reused on resend; one that was closed or
                        // never made is replaced by a new one.
                        if (verifyDialog == null || !verifyDialog.isShowing()) {
                            showVerifyDialog();
                        }

                    } else {
                        // A non-zero code shows the server's message when it has one and leaves
                        // the form as it is.
                        if (!TextUtils.isEmpty(msgModel.getMsg())) {
                            ToastUtils.showToastLong(mActivity, msgModel.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 提交资料
     */
    private void submitRepair(String phoneCode) {

        // Submission uses the name, contact and phone captured at the last validation, so edits
        // made after requesting the code are not sent unless the code is requested again.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "发送中");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // Builds the form with type "3" and every validated field; optional values are appended
        // below only when present.
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post().url(IP.COMPANY_MSG_CHANGE)
                .addParams("code", phoneCode)
                .addParams("key", sid)
                .addParams("type", "3")
                .addParams("name", shopName)
                .addParams("models", repairModel)
                .addParams("repairScopeId", carScopeId)
                .addParams("repairTypeId", carTypeId)
                .addParams("repairScopeName", carScopeName)
                .addParams("repairTypeName", carTypeName)
                .addParams("contacts", contactName)
                .addParams("mobile", phone)
                .addParams("images", shopImgs)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);

        // The description is optional and sent as "desc" only when not empty.
        describeText = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(describeText)) {
            postResFormBuilder.addParams("desc", describeText);
        }
        phone2 = edPhone2.getText().toString();
        // Extra phones are sent only with at least 7 characters; for example, "12345" is dropped
        // without any message.
        if (!TextUtils.isEmpty(phone2) && phone2.length() >= 7) {
            postResFormBuilder.addParams("mobile2", phone2);
        }
        phone3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(phone3) && phone3.length() >= 7) {
            postResFormBuilder.addParams("mobile3", phone3);
        }
        postResFormBuilder.build().execute(new ResultResCallBack<MsgModel>() {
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
            public void onResponse(MsgModel msgModel, int id) {
                loadingDialog.dismiss();
                if (msgModel.getCode() == 0) {
                    // On success, the logout clean-up runs on the io scheduler, and the login
                    // screen is opened from onComplete on the main thread.
                    Observable.create(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                            SharedPreferencesUtils.getInstances(mActivity).clear();
                            RongIM.getInstance().logout();

                            final Set<String> tagSet = new LinkedHashSet<>();

                            // The service is looked up by this class-name string, which must match
                            // MapService for the stop to happen.
                            boolean isServiceWork = ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService");
                            if (isServiceWork) {
                                mActivity.stopService(new Intent(mActivity, MapService.class));
                            }
                            ActivityControl.exitTwo();
                            e.onComplete();
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer integer) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so the
                            // user cannot go back to screens of the logged-out session.
                            Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                            intent.putExtra("exit", true);
                            intent.putExtra("type", 10);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    // This exact server message triggers DataError.exitApp; any other non-empty
                    // message is shown as a toast.
                    if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(msgModel.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + msgModel.getMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * 验证码
     */
    private void showVerifyDialog() {
        // One countdown is created and shared by the dialog's send button and any later resends.
        if (countDownButton == null) {
            countDownButton = new CountDownButton();
        }
        View verify_dialog_root = View.inflate(mActivity, R.layout.login_verify, null);
        final ImageView btnClose = verify_dialog_root.findViewById(R.id.iv_close);
        final Button btnBand = verify_dialog_root.findViewById(R.id.btn_band);
        final Button sendButton = verify_dialog_root.findViewById(R.id.btn_send);
        // This local edPhone shadows the field of the same name and shows the phone captured
        // during validation.
        final EditText edPhone = verify_dialog_root.findViewById(R.id.ed_phone);
        final EditText edCode = verify_dialog_root.findViewById(R.id.ed_code);
        verifyDialog = new Dialog(mActivity, R.style.MyDialog);
        //将布局设置给Dialog
        verifyDialog.setContentView(verify_dialog_root);
        verifyDialog.setCancelable(false);
        verifyDialog.show();//显示对话框
        // The countdown starts at once because the dialog only opens after a code was sent
        // successfully.
        countDownButton.init(mActivity, sendButton);
        countDownButton.start();
        edPhone.setText(phone);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode(sendButton);
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; verifyDialog still refers to it, and because
                // it is no longer showing, the next successful send builds a new one.
                verifyDialog.dismiss();
            }
        });
        btnBand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickedType = edCode.getText().toString();
                // At least 4 characters are required. For example, "123" shows the toast, while
                // "1234" or "12345" is submitted.
                if (!TextUtils.isEmpty(pickedType) && pickedType.length() >= 4) {
                    submitRepair(pickedType);
                } else {
                    ToastUtils.showToastLong(mActivity, "请输入发送的四位数验证码!");
                }
            }
        });
    }
}
