/*
 * Collects and submits the profile of a type "5" shop, either registering a new one or editing an
 * existing one. In onCreate, loadCompanyInfo chooses the mode. When the intent carries a "data"
 * JSON extra, it parses that into companyInfo and prefills the fields for editing. Otherwise it
 * works in registration mode and reads its credentials from intent extras and shared preferences.
 * Picker screens (request codes 1, 2 and 4), the scope popup and the EventBus events "img" and
 * "lab" fill the shared state, and the save button validates that state in save or update before
 * addCompany or updateCompany posts the form. A successful registration writes the session to
 * preferences and runs logout2, while a successful edit returns the updated companyInfo with
 * result code 1.
 */
package nlwl.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callbacks.ShenCheConfirmListener;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashSet;
import java.util.Set;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopImgNewActivity;
import nlwl.com.ui.activity.shop_vip.AddShopLabelActivity;
import nlwl.com.ui.base.CameraActivity;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.RegistClear;
import nlwl.com.ui.model.ResponseSuess;
import nlwl.com.ui.model.bean.UserConstant;
import nlwl.com.ui.service.MapService;
import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.EmojiUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ServiceUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.rsa.OkHttpRsaUtils;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog3.CarTypePopup;

/**
 * Uses several fields that are not declared here (mActivity, loadingDialog, rxPermissions,
 * address, locationX and locationY), so they come from CameraActivity or one of its ancestors and
 * are shared with that code.
 */
public class UpdateMessageShenCheActivity extends CameraActivity implements View.OnClickListener {

    /**
     * loadCompanyInfo sets its label to match the mode.
     */
    @BindView(R.id.btnPreserve)
    public TextView btnPreserve;
    /**
     * Null means registration mode and non-null means edit mode. This decides whether the back key
     * asks before leaving and whether saving calls save or update. After a successful update,
     * updateCompany changes it in place and sends it back to the caller.
     */
    public CompanyMsgModel.DataBean companyInfo;
    @BindView(R.id.ed_name)
    public EditText edName;
    /**
     * initData makes this field non-editable, so the main number always comes from the intent,
     * from preferences or from the stored company record.
     */
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    /**
     * Optional backup number; save and update reject it only when it is non-empty and fails
     * PhoneNumberUtils.isTelPhoneNumber.
     */
    @BindView(R.id.ed_phone2)
    public EditText edPhone2;
    @BindView(R.id.ed_phone3)
    public EditText edPhone3;
    @BindView(R.id.ed_shopName)
    public EditText edShopName;
    @BindView(R.id.ed_type)
    public EditText edType;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    /**
     * Shows only an image count; the real value lives in images.
     */
    @BindView(R.id.ed_img)
    public EditText edImg;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.ed_address)
    public EditText edAddress;
    /**
     * Made visible only in edit mode, in loadCompanyInfo.
     */
    @BindView(R.id.ll_dpbq)
    public LinearLayout ll_dpbq;
    @BindView(R.id.ed_dpbq)
    public EditText ed_dpbq;
    @BindView(R.id.ivCamare)
    public ImageView ivCamare;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    // 数据
    public String type = "";
    /**
     * Sent as the "key" parameter with every request. In edit mode it is read from preferences; in
     * registration mode it starts as the "sid" extra, and a non-empty preference value replaces
     * it.
     */
    public String key = "";
    /**
     * Read like key; on a successful registration it is stored back as "ks", or as the literal
     * text "null" when it is empty.
     */
    public String ks = "";
    /**
     * Required before saving; set by the scope popup, by request code 2 or by the stored company
     * record.
     */
    public String checkScopeId = "";
    public String checkScopeName = "";
    /**
     * Comma-separated image list whose piece count becomes the "已上传N张图片" text; for example
     * "a.jpg,b.jpg" splits into 2 pieces and shows 2.
     */
    public String images = "";
    public String companyName = "";
    public String contacts = "";
    public String mobile = "";
    /**
     * Not initialised; initData takes a first snapshot, and onClick reads the field again before
     * every save.
     */
    public String mobile2;
    public String mobile3;
    public String token = "";
    public String companyId = "";
    public String userId = "";
    /**
     * Taken from the intent or preferences in registration mode and written back to preferences
     * after a successful registration.
     */
    public String friendRelationId;

    public Intent intent = null;
    public CarTypePopup scopeDialog;
    public String workDescribe;
    /**
     * Stays 0 unless updateCompany succeeds, which sets it to 1 just before finishing; onDestroy
     * reports the value.
     */
    public int feedbackCount = 0;

    /**
     * Passed to the image screen as "isregist", but only when images is already non-empty.
     */
    public boolean isNewRegister = false;
    public String nickname;
    public String headImg;

    /**
     * Receives EventBus events on the main thread while the screen is registered between onCreate
     * and onDestroy. An "img" event replaces images, refreshes the count and uploads the list at
     * once through updateMsgImage. A "lab" event only changes the label text and stores no field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel mode) {

        if (mode != null && mode.getCode().equals("img")) {
            images = mode.getStr();
            String[] split = images.split(",");
            edImg.setText("已上传" + split.length + "张图片");
            updateMsgImage();
        } else if (mode != null && mode.getCode().equals("lab")) {
            ed_dpbq.setText(mode.getStr());
        }
    }

    /**
     * Binding must happen before initData and loadCompanyInfo because both touch the bound views.
     * Registering with EventBus comes last, after the mode and state are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shencheactivity);
        ButterKnife.bind(this);
        getIntent().getStringExtra("registMethod");
        initData();
        loadCompanyInfo();
        EventBus.getDefault().register(this);
    }

    /**
     * Runs before loadCompanyInfo, so the mobile2 and mobile3 snapshot here is taken from
     * still-empty fields; the limit of 8 set on the name field goes to
     * EmojiUtils.setEmojiFilterLength.
     */
    public final void initData() {
        edPhone.setCursorVisible(false);
        edPhone.setFocusable(false);
        edPhone.setFocusableInTouchMode(false);
        EmojiUtils.setEmojiFilterLength(edName, 8);
        mobile2 = edPhone2.getText().toString();
        mobile3 = edPhone3.getText().toString();
    }

    /**
     * Accepts any resultCode as long as data is non-null. Request code 1 brings back the image
     * list and only refreshes the count, with no upload. Code 4 brings back the address and
     * coordinates. Code 2 brings back the scope id and name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && requestCode == 1 && data != null) {
            images = data.getStringExtra("shopImgs");
            String[] split = images.split(",");
            edImg.setText("已上传" + split.length + "张图片");
        }
        if (requestCode == 4 && requestCode == 4 && data != null) {
            // The address and both coordinates are assigned even when empty; only the text view is
            // guarded, and the address check in save or update then catches a missing value.
            address = data.getStringExtra("address");
            locationX = data.getStringExtra("locationX");
            locationY = data.getStringExtra("locationY");
            if (!TextUtils.isEmpty(address)) {
                edAddress.setText(address);
            }
        }

        if (requestCode == 2 && requestCode == 2 && data != null) {
            // The id is stored even when the name comes back empty, and in that case the old text
            // stays on screen.
            checkScopeId = data.getStringExtra("carType");
            checkScopeName = data.getStringExtra("carTypeStr");
            if (!TextUtils.isEmpty(checkScopeName)) {
                edType.setText(checkScopeName);
            }
        }
    }

    /**
     * Dispatches clicks by view id; both the image row and the camera icon open the same image
     * screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back://返回
                // In registration mode, leaving first shows showIncompleteAlert, so the user can
                // keep filling in or have the server-side record deleted.
                if (companyInfo == null) {
                    showIncompleteAlert();
                } else {
                    mActivity.finish();
                }
                break;
            case R.id.btn_preserve://保存
                // Reads the backup numbers again because the snapshot from initData comes from
                // before prefilling and user edits; save and update validate these fields without
                // reading the views themselves.
                mobile2 = edPhone2.getText().toString();
                mobile3 = edPhone3.getText().toString();
                if (companyInfo == null) {
                    save();
                } else {
                    update();
                }
                break;
            case R.id.rl_address://选择店铺地址
                // The RxPermissions helper is created lazily on the first address click and reused
                // afterwards.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits one Permission per requested permission. If it is granted, the
                // address picker opens with request code 4; if it is refused, an explanation
                // dialog is shown and ShenCheConfirmListener receives its buttons.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission result) {
                                if (result.granted) {
                                    intent = new Intent(mActivity, ChoiceAddressActivity.class);
                                    startActivityForResult(intent, 4);
                                } else {
                                    if (result.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                        DialogHintUtils.showAlert(mActivity, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。", "确定", "取消", new ShenCheConfirmListener(UpdateMessageShenCheActivity.this));
                                    }
                                }
                            }
                        });
                break;
            case R.id.rl_img://选择图片
            case R.id.iv_camare:
                // The existing list and the mode flag are attached only when images already holds
                // a value, while "sid" is always passed.
                intent = new Intent(mActivity, ShopImgNewActivity.class);
                if (!TextUtils.isEmpty(images)) {
                    intent.putExtra("shopImgs", images).putExtra("isregist", isNewRegister);
                }
                intent.putExtra("sid", key);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_type://选择服务类型
                showScopeDialog();
                break;
            case R.id.rl_dpbq://选择店铺标签

                // Opened without a result code; the chosen labels come back through the "lab"
                // EventBus event.
                mActivity.startActivity(new Intent(mActivity, AddShopLabelActivity.class).putExtra("rukou", 1));
                break;
            default:
                break;
        }
    }

    /**
     * Consumes the back key by returning true so the default finish does not run, and applies the
     * same mode check as the back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (companyInfo == null) {
                showIncompleteAlert();
            } else {
                mActivity.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: network, contact
     * name, main mobile, the optional backup numbers, shop name, at least one image, scope id, and
     * finally both coordinates plus the address. The description is optional. When all checks
     * pass, it shows the loading dialog and calls addCompany.
     */
    public final void save() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        companyName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        mobile = edPhone.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
            return;
        } else if (!PhoneNumberUtils.isPhoneNumber(mobile)) {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
            return;
        }
        if (!TextUtils.isEmpty(mobile2) && !PhoneNumberUtils.isTelPhoneNumber(mobile2)) {
            ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
            return;
        }
        if (!TextUtils.isEmpty(mobile3) && !PhoneNumberUtils.isTelPhoneNumber(mobile3)) {
            ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToastLong(mActivity, "请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(images)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
            return;
        }
        if (TextUtils.isEmpty(checkScopeId)) {
            ToastUtils.showToastLong(mActivity, "请选择服务范围");
            return;
        }
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(mActivity, "请选择店铺地址");
            return;
        }
        // The dialog is made non-cancelable only when it is created here; a dialog that already
        // exists keeps whatever cancel setting it was given elsewhere.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        addCompany();
    }

    /**
     * Runs the same checks in the same order as save, then calls updateCompany. The dialog it
     * creates is not marked non-cancelable.
     */
    public final void update() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        companyName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        mobile = edPhone.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
            return;
        } else if (!PhoneNumberUtils.isPhoneNumber(mobile)) {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
            return;
        }
        if (!TextUtils.isEmpty(mobile2) && !PhoneNumberUtils.isTelPhoneNumber(mobile2)) {
            ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
            return;
        }
        if (!TextUtils.isEmpty(mobile3) && !PhoneNumberUtils.isTelPhoneNumber(mobile3)) {
            ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToastLong(mActivity, "请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(images)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
            return;
        }
        if (TextUtils.isEmpty(checkScopeId)) {
            ToastUtils.showToastLong(mActivity, "请选择服务范围");
            return;
        }
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(mActivity, "请选择店铺地址");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        updateCompany();
    }

    /**
     * The unregister call pairs with the register call in onCreate. The tracking point is sent
     * only in edit mode, with feedbackCount as "0" or "1" to tell whether an update succeeded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (companyInfo != null) {
            //我类型的企业详情修改页面埋点
            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_Revise_Click", "click", "Feedback", feedbackCount + "");
        }
    }
    //修改商图片

    public final void updateMsgImage() {
        // Uploads the current image list alone, with no loading dialog. Code 0 with data true
        // posts "fleshShopdata" for other screens. The message "无权限访问!" sends the user through
        // DataError.exitApp, and any other non-empty message is shown as a toast.
        OkHttpResUtils.post()
                .url(IP.COMPANY_DRIVER_UPDATE_IMG)
                .addParams("key", key)
                .addParams("images", images)
                .build()
                .execute(new ResultResCallBack<ResponseSuess>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // The exception type picks the toast: timeout, connection failure, or the
                        // raw exception message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResponseSuess responseSuess, int id) {
                        if (responseSuess.getCode() == 0) {
                            if (responseSuess.isData()) {
                                EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));
                            }
                        } else {
                            if (responseSuess != null && responseSuess.getMsg() != null && responseSuess.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(responseSuess.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + responseSuess.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 资料里面的删除公司信息
     */
    public final void deleteCompanyInfo() {
        // Deletes the server-side company info with only the key and shows the loading dialog
        // while waiting. Code 0 with data posts "gotype" carrying the msgCode and finishes; code 0
        // without data stays open. Every other response finishes the screen. A network error only
        // shows a toast and dismisses the dialog.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpRsaUtils.post()
                .url(IP.DELETECOMPANYINFO)
                .addParams("key", key)
                .build()
                .execute(new ResultRsaCallBack<RegistClear>() {
                    @Override
                    public void onResponse(RegistClear registClear, int id) {
                        loadingDialog.dismiss();
                        if (registClear.getCode() == 0) {
                            if (registClear.getData() != null) {
                                EventBus.getDefault().post(new EventModel("gotype", registClear.getData().getMsgCode()));
                                mActivity.finish();
                            }
                        } else if (registClear != null && registClear.getMsg() != null && registClear.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                            mActivity.finish();
                        } else {
                            if (!TextUtils.isEmpty(registClear.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + registClear.getMsg());
                            }
                            mActivity.finish();
                        }
                        // Posted after every server response, whichever branch ran, and never
                        // after a network error.
                        LiveEventBus.get("isFinish", Boolean.class).post(true);
                    }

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
                });
    }

    /**
     * Clears the local session on an io thread and, when that completes, starts
     * HomeVisitorActivity as a fresh task on the main thread. The observable emits no items, only
     * completion or an error, and each outcome is reported to UmengTrackUtils.userLoginOut with 1
     * or 0. An error skips the navigation.
     */
    public final void logout2() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                String yonghuming = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
                // Dashes become underscores before unbinding the push alias; for example "ab-cd"
                // is unbound as "ab_cd".
                if (yonghuming.contains("-")) {
                    yonghuming = yonghuming.replace("-", "_");
                }
                //注销个推别名
                String bindUser = "推送别名解绑是否成功=" + PushManager.getInstance().unBindAlias(mActivity, yonghuming, true);
                // Clears every preference, including the values addCompany wrote just before
                // calling this, and then writes "set" as 1.
                SharedPreferencesUtils.getInstances(mActivity).clear();
                SharedPreferencesUtils.getInstances(mActivity).putInt("set", 1);
                RongIM.getInstance().logout();
                Set<String> set = new LinkedHashSet<>();
                // Stops MapService only if ServiceUtils reports that it is running.
                if (ServiceUtils.isServiceWork(mActivity, MapService.class.getName())) {
                    Intent mMapServiceIntent = new Intent(mActivity, MapService.class);
                    mActivity.stopService(mMapServiceIntent);
                }
                PhoneNumberAuthHelper phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), null);
                phoneNumberAuthHelper.quitLoginPage();
                ActivityControl.exitTwo();
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()) // 设置被观察者在io线程中进行
                .observeOn(AndroidSchedulers.mainThread()) // 设置观察者在主线程中进行
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer string) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        UmengTrackUtils.userLoginOut(mActivity, 0, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        UmengTrackUtils.userLoginOut(mActivity, 1, "");
                        Intent intent = new Intent(mActivity, HomeVisitorActivity.class);
                        // NEW_TASK with CLEAR_TASK removes the existing task stack, so back cannot
                        // return to this form.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    //加载公司信息
    public final void loadCompanyInfo() {

        // A non-empty "data" extra means edit mode. It is parsed with Gson, the key comes from
        // preferences and each form field is filled only when its value is non-null. Otherwise the
        // credentials come from intent extras, and non-empty preference values for type, userId,
        // key, ks, phone and friendRelationId override them. nickname, headImg and token come only
        // from the intent.
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            companyInfo = new Gson().fromJson(data, CompanyMsgModel.DataBean.class);
            key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            tv_title.setText("修改商家信息");
            btnPreserve.setText("保存修改");
            ll_dpbq.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the id into text for the "id" parameter in
            // updateCompany.
            companyId = companyInfo.get_id() + "";
            isNewRegister = false;
            if (companyInfo.getCompanyName() != null) {
                companyName = companyInfo.getCompanyName();
                edShopName.setText(companyName);
            }
            if (companyInfo.getContacts() != null) {
                contacts = companyInfo.getContacts();
                edName.setText(contacts);
            }
            if (companyInfo.getMobile() != null) {
                mobile = companyInfo.getMobile();
                // A stored number longer than 11 characters is treated as encrypted and decrypted
                // with DESTwoUtils; one of 11 or fewer, such as "13800000000", is shown as it is.
                if (mobile.length() > 11) {
                    mobile = DESTwoUtils.decrypt(mobile);
                }
                edPhone.setText(mobile);
            }

            if (companyInfo.getMobile2() != null) {
                String text;
                if (companyInfo.getMobile2().length() > 11) {
                    text = DESTwoUtils.decrypt(companyInfo.getMobile2());
                } else {
                    text = companyInfo.getMobile2();
                }
                // Only the view is filled here; mobile2 itself is read from the view again on the
                // save click.
                edPhone2.setText(text);
            }
            if (companyInfo.getMobile3() != null) {
                String text;
                if (companyInfo.getMobile3().length() > 11) {
                    text = DESTwoUtils.decrypt(companyInfo.getMobile3());
                } else {
                    text = companyInfo.getMobile3();
                }
                edPhone3.setText(text);
            }
            // The scope is restored only when both id and name are present, so a half-filled
            // record leaves the scope empty and save must pick it again.
            if (companyInfo.getCheckScopeId() != null && companyInfo.getCheckScopeName() != null) {
                checkScopeId = companyInfo.getCheckScopeId();
                checkScopeName = companyInfo.getCheckScopeName();
                edType.setText(checkScopeName);
            }
            if (companyInfo.getWorkDescribe() != null) {
                workDescribe = companyInfo.getWorkDescribe();
                edDescribe.setText(workDescribe);
            }
            if (companyInfo.getImages() != null) {
                images = companyInfo.getImages();
                String[] split = images.split(",");
                edImg.setText("已上传" + split.length + "张图片");
            }
            if (companyInfo.getLocation() != null) {
                // The location array holds X at index 0 and Y at index 1, and both are kept as
                // text for the form.
                locationX = companyInfo.getLocation()[0] + "";
            }
            if (companyInfo.getLocation() != null) {
                locationY = companyInfo.getLocation()[1] + "";
            }
            if (companyInfo.getAddress() != null) {
                address = companyInfo.getAddress();
                edAddress.setText(address);
            }
            if (companyInfo.getLabels() != null) {
                if (!companyInfo.getLabels().isEmpty()) {
                    String labels = "";
                    // Joins the label names with commas, for example names A and B give "A,B".
                    // While the text is still empty, the next name replaces it instead of being
                    // appended, so no leading comma appears.
                    for (int i = 0; i < companyInfo.getLabels().size(); i++) {
                        if (labels.equals("")) {
                            labels = companyInfo.getLabels().get(i).getName();
                        } else {
                            labels = labels + "," + companyInfo.getLabels().get(i).getName();
                        }
                    }
                    ed_dpbq.setText(labels);
                }
            }
        } else {
            isNewRegister = true;
            btnPreserve.setText("保存");
            type = getIntent().getStringExtra("type");
            userId = getIntent().getStringExtra("userId");
            mobile = getIntent().getStringExtra("phone");
            token = getIntent().getStringExtra("token");
            key = getIntent().getStringExtra("sid");
            ks = getIntent().getStringExtra("ks");
            nickname = getIntent().getStringExtra("nickname");
            headImg = getIntent().getStringExtra("headImg");
            friendRelationId = getIntent().getStringExtra("friendRelationId");

            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("type"))) {
                type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("userId"))) {
                userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
                key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("ks"))) {
                ks = SharedPreferencesUtils.getInstances(mActivity).getString("ks");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("phone"))) {
                mobile = SharedPreferencesUtils.getInstances(mActivity).getString("phone");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId"))) {
                friendRelationId = SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId");
            }
            // In registration mode only the locked main number is prefilled.
            edPhone.setText(mobile);
        }

    }

    //添加公司
    public final void addCompany() {
        // Registers the shop with fixed "type" 5 and "source" 1. "desc" is sent only when the
        // description is non-empty. Each backup number is sent only when it has at least 7
        // characters, so "123456" is left out and "1234567" is sent.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_ADD)
                .addParams("key", key)
                .addParams("type", "5")
                .addParams("name", companyName)
                .addParams("checkScopeId", checkScopeId)
                .addParams("checkScopeName", checkScopeName)
                .addParams("contacts", contacts)
                .addParams("mobile", mobile)
                .addParams("source", "1")
                .addParams("images", images)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);
        workDescribe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(workDescribe)) {
            postResFormBuilder.addParams("desc", workDescribe);
        }
        mobile2 = edPhone2.getText().toString();
        if (!TextUtils.isEmpty(mobile2) && mobile2.length() >= 7) {
            postResFormBuilder.addParams("mobile2", mobile2);
        }
        mobile3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(mobile3) && mobile3.length() >= 7) {
            postResFormBuilder.addParams("mobile3", mobile3);
        }
        postResFormBuilder.build()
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
                    public void onResponse(MsgModel msgModel, int id) {
                        // The UserConstant is built from the current view text only for tracking,
                        // and it is built before the result branches so both outcomes can use it.
                        loadingDialog.dismiss();
                        UserConstant userConstant = new UserConstant(edName.getText().toString(), edPhone2.getText().toString(), edPhone3.getText().toString(),
                                edShopName.getText().toString(), images, edAddress.getText().toString(), edDescribe.getText().toString());
                        // On success it writes the session values to preferences: companyId is
                        // stored as the int 1 and shopSwitch as true. An empty token, headImg or
                        // nickname is stored as "", and an empty ks is stored as "null". After
                        // writing, it calls logout2.
                        if (msgModel.getCode() == 0) {
                            ToastUtils.showToastShort(mActivity, "信息添加成功");
                            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Register", "click");
                            //商家注册（服务商）
                            UmengTrackUtils.merchantRegisterResult(mActivity, userConstant, "", "", "", "", "", "", "", edType.getText().toString(), "", 1, "");
                            SharedPreferencesUtils.getInstances(mActivity).putInt("integral", 0);
                            SharedPreferencesUtils.getInstances(mActivity).putString("friendRelationId", friendRelationId);
                            SharedPreferencesUtils.getInstances(mActivity).putString("type", type);
                            SharedPreferencesUtils.getInstances(mActivity).putString("key", key);
                            SharedPreferencesUtils.getInstances(mActivity).putString("phone", mobile);
                            SharedPreferencesUtils.getInstances(mActivity).putInt("companyId", 1);
                            SharedPreferencesUtils.getInstances(mActivity).putString("userId", userId);
                            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                            if (!TextUtils.isEmpty(token)) {
                                SharedPreferencesUtils.getInstances(mActivity).putString("token", token);
                            } else {
                                SharedPreferencesUtils.getInstances(mActivity).putString("token", "");
                            }
                            SharedPreferencesUtils.getInstances(UpdateMessageShenCheActivity.this).put("typeMsg", "审车商家");
                            if (!TextUtils.isEmpty(headImg)) {
                                SharedPreferencesUtils.getInstances(mActivity).putString("headImg", headImg);
                            } else {
                                SharedPreferencesUtils.getInstances(mActivity).putString("headImg", "");
                            }
                            if (!TextUtils.isEmpty(nickname)) {
                                SharedPreferencesUtils.getInstances(mActivity).putString("nickname", nickname);
                            } else {
                                SharedPreferencesUtils.getInstances(mActivity).putString("nickname", "");
                            }
                            if (!TextUtils.isEmpty(ks)) {
                                SharedPreferencesUtils.getInstances(mActivity).putString("ks", ks);
                            } else {
                                SharedPreferencesUtils.getInstances(mActivity).putString("ks", "null");

                            }
                            logout2();
                        } else {
                            // The message "无权限访问!" triggers DataError.exitApp. Any other non-empty
                            // message is shown as a toast. With an empty message, only the loading
                            // dialog is dismissed. Each failure that has a message is tracked with
                            // result 0.
                            if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                                UmengTrackUtils.merchantRegisterResult(mActivity, userConstant, "", "", "", "", "", "", "", edType.getText().toString(), "", 0, "无权限访问");
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(msgModel.getMsg())) {
                                UmengTrackUtils.merchantRegisterResult(mActivity, userConstant, "", "", "", "", "", "", "", edType.getText().toString(), "", 0, msgModel.getMsg());
                                ToastUtils.showToastLong(mActivity, "" + msgModel.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Tracks that the alert was shown. "继续填写" only tracks and keeps the form open. "不需要" tracks
     * and calls deleteCompanyInfo, which closes the screen after most responses.
     */
    public final void showIncompleteAlert() {
        UmengTrackUtils.merchantRegisterSelectTypeAlert(mActivity, "");
        DialogHintUtils.showAlert(mActivity, "提示", "只有完成店铺信息填写才有生意电话打进来哟！", "继续填写", "不需要", new ConfirmDialogListener() {
            @Override
            public void Yes() {
                UmengTrackUtils.merchantRegisterInfoAlert(mActivity, "继续填写");
            }

            @Override
            public void No() {
                UmengTrackUtils.merchantRegisterInfoAlert(mActivity, "不需要");
                deleteCompanyInfo();
            }
        });
    }

    //类型弹窗

    public final void showScopeDialog() {
        // Builds a new popup on each click, preselected with the current checkScopeId. Both cancel
        // and confirm drop the reference. Confirm stores the id even when the name is empty but
        // updates the text only for a non-empty name.
        scopeDialog = new CarTypePopup(UpdateMessageShenCheActivity.this, checkScopeId);
        scopeDialog.setOnClickListener(new CarTypePopup.CarTypeListener() {
            @Override
            public void cancel() {
                scopeDialog = null;
            }

            @Override
            public void confirm(String texts, String carTypeId) {
                checkScopeName = texts;
                checkScopeId = carTypeId;
                if (!TextUtils.isEmpty(checkScopeName)) {
                    edType.setText(checkScopeName);
                }
                scopeDialog = null;
            }
        });
        scopeDialog.show();
    }

    //更新公司信息

    public final void updateCompany() {
        // Sends the same form as addCompany plus "version" 1 and the record "id". Description and
        // backup numbers follow the same rules for non-empty text and at least 7 characters.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_UPDATE)
                .addParams("version", "1")
                .addParams("key", key)
                .addParams("id", companyId)
                .addParams("type", "5")
                .addParams("name", companyName)
                .addParams("checkScopeId", checkScopeId)
                .addParams("checkScopeName", checkScopeName)
                .addParams("contacts", contacts)
                .addParams("mobile", mobile)
                .addParams("source", "1")
                .addParams("images", images)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);
        workDescribe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(workDescribe)) {
            postResFormBuilder.addParams("desc", workDescribe);
        }
        mobile2 = edPhone2.getText().toString();
        if (!TextUtils.isEmpty(mobile2) && mobile2.length() >= 7) {
            postResFormBuilder.addParams("mobile2", mobile2);
        }
        mobile3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(mobile3) && mobile3.length() >= 7) {
            postResFormBuilder.addParams("mobile3", mobile3);
        }
        postResFormBuilder.build()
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
                    public void onResponse(MsgModel msgModel, int id) {
                        loadingDialog.dismiss();
                        UserConstant userConstant = new UserConstant(edName.getText().toString(), edPhone2.getText().toString(), edPhone3.getText().toString(),
                                edShopName.getText().toString(), images, edAddress.getText().toString(), edDescribe.getText().toString());
                        // On success it copies the sent values into companyInfo. The stored
                        // description and backup numbers become null when they were left out of
                        // the request, so the local copy matches what was sent. The main mobile is
                        // stored as plain text.
                        if (msgModel.getCode() == 0) {
                            ToastUtils.showToastShort(mActivity, "保存成功");
                            companyInfo.setCompanyName(companyName);
                            companyInfo.setCheckScopeId(checkScopeId);
                            companyInfo.setCheckScopeName(checkScopeName);
                            companyInfo.setContacts(contacts);
                            companyInfo.setMobile(mobile);
                            companyInfo.setImages(images);
                            // Double.parseDouble needs both coordinates to be numeric text, as
                            // produced by loadCompanyInfo from the location array or by the
                            // address picker.
                            companyInfo.setLocation(new double[]{Double.parseDouble(locationX), Double.parseDouble(locationY)});
                            companyInfo.setAddress(address);
                            workDescribe = edDescribe.getText().toString();
                            if (!TextUtils.isEmpty(workDescribe)) {
                                companyInfo.setWorkDescribe(workDescribe);
                            } else {
                                companyInfo.setWorkDescribe(null);
                            }
                            mobile2 = edPhone2.getText().toString();
                            if (!TextUtils.isEmpty(mobile2) && mobile2.length() >= 7) {
                                companyInfo.setMobile2(mobile2);
                            } else {
                                companyInfo.setMobile2(null);
                            }
                            mobile3 = edPhone3.getText().toString();
                            if (!TextUtils.isEmpty(mobile3) && mobile3.length() >= 7) {
                                companyInfo.setMobile3(mobile3);
                            } else {
                                companyInfo.setMobile3(null);
                            }
                            //商家注册修改结果（服务商）
                            UmengTrackUtils.merchantModifyResult(mActivity, userConstant, "", "", "", "", "", "", "", edType.getText().toString(), "", 1, "");
                            EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));
                            // The caller receives companyInfo under "data" with result code 1.
                            // feedbackCount is set before finish so onDestroy reports the update
                            // as successful.
                            Intent intent = new Intent().putExtra("data", (Serializable) companyInfo);
                            feedbackCount = 1;
                            setResult(1, intent);
                            finish();
                        } else {
                            // Same failure handling as addCompany, except that the outcome is
                            // tracked with UmengTrackUtils.merchantModifyResult.
                            if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                                UmengTrackUtils.merchantModifyResult(mActivity, userConstant, "", "", "", "", "", "", "", edType.getText().toString(), "", 0, "无权限访问");
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(msgModel.getMsg())) {
                                //商家注册修改结果（服务商）
                                UmengTrackUtils.merchantModifyResult(mActivity, userConstant, "", "", "", "", "", "", "", edType.getText().toString(), "", 0, msgModel.getMsg());
                                ToastUtils.showToastLong(mActivity, "" + msgModel.getMsg());
                            }
                        }

                    }
                });
    }


}
