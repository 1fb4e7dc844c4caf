/*
 * Lets a merchant fill in or edit a crane-type shop profile: contact name, main and backup phones,
 * shop name, maximum lifting tonnage, images, address and labels. populateFields picks the mode
 * from the "data" intent extra. If that JSON is present, the shop is being edited: shopData is
 * filled, and the save button runs update and then submitUpdate. If it is absent, a new merchant
 * is registering: credentials come from the intent and preferences, and the save button runs save
 * and then submitRegister. Images and the address come back from child screens through
 * onActivityResult, and images and labels also arrive through EventBus events. In registration
 * mode, the back button shows an alert whose decline calls deleteCompany.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import app.ui.callbacks.CraneConfirmListener;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import com.jeremyliao.liveeventbus.LiveEventBus;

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
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.EmojiUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.rsa.OkHttpRsaUtils;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

import login.LoginStateUtils;

import listener.ConfirmDialogListener;

public class UpdateMessageCraneActivity extends CameraActivity implements View.OnClickListener {

    /**
     * Views bound by ButterKnife in onCreate. They are null until ButterKnife.bind runs, so no
     * method here may touch them before that call.
     */
    @BindView(R.id.iv_camare)
    public ImageView ivCamare;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.ed_dpbq)
    public EditText ed_dpbq;
    @BindView(R.id.ll_dpbq)
    public LinearLayout ll_dpbq;
    @BindView(R.id.ed_phone2)
    public EditText edPhone2;
    @BindView(R.id.ed_phone3)
    public EditText edPhone3;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ed_shop_name)
    public EditText edShopName;//商铺名称
    @BindView(R.id.ed_name)
    public EditText edName;//联系人姓名
    @BindView(R.id.ed_phone)
    public EditText edPhone;//联系电话
    @BindView(R.id.ed_dunwei)
    public EditText edDunwei;//最大起吊载重吨位
    @BindView(R.id.ed_img)
    public EditText edImg;//商铺图片
    @BindView(R.id.ed_address)
    public EditText edAddress;//商铺地址
    @BindView(R.id.btn_preserve)
    public TextView btnPreserve;//保存按钮
    /**
     * True in registration mode and false in edit mode. It is passed to the image screen as the
     * "isregist" extra.
     */
    public boolean isRegist = false;
    /**
     * Read from the launching intent and passed on to LoginStateUtils.onRegisterSuccess after a
     * successful registration.
     */
    public String registMethod;
    public String type = "";
    /**
     * Form values and credentials shared between populateFields, the validators and the request
     * builders. The empty-string defaults let TextUtils.isEmpty checks and addParams run before
     * any value is loaded.
     */
    public String key = "", ks = "", images = "", companyName = "", contacts = "", phone = "", token = "", shopId = "", userId = "", tonne = "";
    /**
     * Backup phones are read from the views again on each save click and again while the request
     * is built, so these fields only hold the latest snapshot.
     */
    public String workDescribe, phone2, phone3;//商铺描述，备用电话1，备用电话2
    /**
     * headImg, nickname and friendRelationId are only used in registration mode. They are copied
     * into preferences after a successful registration.
     */
    public String headImg;
    public String nickname;
    public String friendRelationId;
    /**
     * Set only in edit mode. A null value means registration mode, and onClick, onKeyDown and
     * onDestroy all branch on this.
     */
    public CompanyMsgModel.DataBean shopData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout must be set and bound before initData and populateFields
        // touch the views, and registMethod is read before the form is filled.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_crane_new1);
        ButterKnife.bind(this);
        initData();
        registMethod = getIntent().getStringExtra("registMethod");
        populateFields();
        // EventBus is registered last, so "img" and "lab" events are only handled once the form
        // has been filled.
        EventBus.getDefault().register(this);
    }

    public final void initData() {
        // The main phone field is made non-editable. Its value comes only from the intent,
        // preferences or shop data.
        edPhone.setCursorVisible(false);
        edPhone.setFocusable(false);
        edPhone.setFocusableInTouchMode(false);
        // Applies EmojiUtils' filter to the contact name field with a limit argument of 8.
        EmojiUtils.setEmojiFilterLength(edName, 8);
        // populateFields has not run yet, so the backup phone views are still unfilled here. The
        // real values are read again when the save button is clicked.
        phone2 = edPhone2.getText().toString();
        phone3 = edPhone3.getText().toString();
    }

    public final void populateFields() {
        // A non-empty "data" extra holds the shop as JSON. Gson maps it onto
        // CompanyMsgModel.DataBean, and from then on the screen is in edit mode.
        String dataStr = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(dataStr)) {
            tv_title.setText("修改商家信息");
            btnPreserve.setText("保存修改");
            ll_dpbq.setVisibility(View.VISIBLE);
            //修改商铺信息走这里
            Gson gson = new Gson();
            shopData = gson.fromJson(dataStr, CompanyMsgModel.DataBean.class);
            isRegist = false;
            // In edit mode the session key always comes from preferences, never from the intent.
            key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            shopId = shopData.get_id() + "";
            if (shopData.getCompanyName() != null) {
                companyName = shopData.getCompanyName();
                edShopName.setText(companyName);
            }
            // A tonnage of 0 is treated as unset and leaves the field blank.
            if (shopData.getTonne() != 0) {
                tonne = shopData.getTonne() + "";
                edDunwei.setText(tonne);
            }
            if (shopData.getContacts() != null) {
                contacts = shopData.getContacts();
                edName.setText(contacts);
            }
            if (shopData.getMobile() != null) {
                phone = shopData.getMobile();
                // A mobile value longer than 11 characters is treated as DES-encrypted and
                // decrypted before display. An 11-digit number such as "13800000000" is shown
                // unchanged. The two backup phones below follow the same rule.
                if (phone.length() > 11) {
                    phone = DESTwoUtils.decrypt(phone);
                }
                edPhone.setText(phone);
            }
            if (shopData.getMobile2() != null) {
                if (shopData.getMobile2().length() > 11) {
                    edPhone2.setText(DESTwoUtils.decrypt(shopData.getMobile2()));
                } else {
                    edPhone2.setText(shopData.getMobile2());
                }
            }
            if (shopData.getMobile3() != null) {
                if (shopData.getMobile3().length() > 11) {
                    edPhone3.setText(DESTwoUtils.decrypt(shopData.getMobile3()));
                } else {
                    edPhone3.setText(shopData.getMobile3());
                }
            }
            if (shopData.getWorkDescribe() != null) {
                workDescribe = shopData.getWorkDescribe();
                edDescribe.setText(workDescribe);
            }

            // Only the image count is shown. For example, "a.jpg,b.jpg,c.jpg" splits into 3
            // entries and the field shows 3. The full string stays in images for submission.
            if (shopData.getImages() != null) {
                images = shopData.getImages();
                String[] imgs = images.split(",");
                edImg.setText("已上传" + imgs.length + "张图片");
            }
            // The location array is read as [x, y]: index 0 goes to locationX and index 1 to
            // locationY. Both are stored as strings for the request parameters.
            if (shopData.getLocation() != null) {
                locationX = shopData.getLocation()[0] + "";
            }
            if (shopData.getLocation() != null) {
                locationY = shopData.getLocation()[1] + "";
            }
            if (shopData.getAddress() != null) {
                address = shopData.getAddress();
                edAddress.setText(address);
            }
            // Label names are joined with commas, with no leading comma. For example, the labels A
            // and B become "A,B". The label text is only shown on screen and is not sent by save
            // or update.
            if (shopData.getLabels() != null && !shopData.getLabels().isEmpty()) {
                String text = "";
                for (int i = 0; i < shopData.getLabels().size(); i++) {
                    if (text.equals("")) {
                        text = shopData.getLabels().get(i).getName();
                    } else {
                        text = text + "," + shopData.getLabels().get(i).getName();
                    }
                }
                ed_dpbq.setText(text);
            }
        } else {
            // In registration mode, the credentials from intent extras are read first.
            isRegist = true;
            btnPreserve.setText("保存");
            type = getIntent().getStringExtra("type");
            userId = getIntent().getStringExtra("userId");
            phone = getIntent().getStringExtra("phone");
            token = getIntent().getStringExtra("token");
            key = getIntent().getStringExtra("sid");
            ks = getIntent().getStringExtra("ks");
            nickname = getIntent().getStringExtra("nickname");
            headImg = getIntent().getStringExtra("headImg");
            friendRelationId = getIntent().getStringExtra("friendRelationId");
            // Any non-empty preference value then overrides the matching intent extra, so stored
            // values win over what the launching screen passed.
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
                phone = SharedPreferencesUtils.getInstances(mActivity).getString("phone");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId"))) {
                friendRelationId = SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId");
            }
            // Only the main phone is filled in this mode. All other fields start empty.
            edPhone.setText(phone);
        }
    }


    /**
     * Runs on the main thread because it updates views. Events with the code "img" carry the new
     * comma-separated image list, and events with the code "lab" carry the label text to display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel eventModel) {
        if (eventModel != null && eventModel.getCode().equals("img")) {
            images = eventModel.getStr();
            String[] imgs = images.split(",");
            edImg.setText("已上传" + imgs.length + "张图片");
            // The new image list is sent to the server at once, without waiting for the save
            // button.
            updateMsgImage();
        } else if (eventModel != null && eventModel.getCode().equals("lab")) {
            ed_dpbq.setText(eventModel.getStr());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, pairing with the registration done in onCreate.
        EventBus.getDefault().unregister(this);
        // A tracking event is sent only in edit mode. It reports resultFlag, which is 1 only after
        // submitUpdate succeeded and 0 otherwise.
        if (null != shopData) {
            BuriedPointUtils.clickBuriedPoint(
                    mActivity,
                    "Inter_Company_Info",
                    "MyStoreInfo_Revise_Click",
                    "click",
                    "Feedback",
                    resultFlag + "");
        }
    }

    /**
     * Holds the last intent launched for a result, either the image screen or the address picker.
     */
    public Intent pendingIntent = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.ib_back:
                // In registration mode, the back button shows the skip alert instead of closing.
                // In edit mode it simply finishes.
                if (shopData == null) {
                    showSkipAlert();
                } else {
                    mActivity.finish();
                }
                break;
            //店铺标签
            case R.id.ed_dpbq:
                //跳转商铺标签
                mActivity.startActivity(new Intent(mActivity, AddShopLabelActivity.class)
                        .putExtra("rukou", 1));
                // The label screen is started without a result. Its label text comes back through
                // the "lab" EventBus event.
                break;
            //跳转图片上传
            case R.id.iv_camare:
            // The camera icon and the image field both open the image screen with request code 1.
            // Existing images and the session key are passed so the screen can show and upload
            // them.
            case R.id.ed_img:
                pendingIntent = new Intent(mActivity, ShopImgNewActivity.class)
                        .putExtra("isregist", isRegist);
                if (!TextUtils.isEmpty(images)) {
                    pendingIntent.putExtra("shopImgs", images);
                }
                pendingIntent.putExtra("sid", key);
                startActivityForResult(pendingIntent, 1);
                break;
            //跳转位置选择
            case R.id.ed_address:
                // The RxPermissions helper is created lazily and kept for later clicks.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits one Permission for each requested permission. Only fine
                // location is requested, so there is one emission.
                rxPermissions
                        .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // When the permission is granted, the address picker opens with
                                // request code 4. Its result is read in onActivityResult.
                                if (permission.granted) {
                                    pendingIntent = new Intent(mActivity, ChoiceAddressActivity.class);
                                    startActivityForResult(pendingIntent, 4);
                                } else {
                                    // When the permission is denied, an alert explains why
                                    // location is needed, and CraneConfirmListener handles the
                                    // user's choice.
                                    if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                        DialogHintUtils.showAlert(
                                                mActivity,
                                                "提示",
                                                "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。",
                                                "确定",
                                                "取消",
                                                new CraneConfirmListener(UpdateMessageCraneActivity.this)
                                        );
                                    }
                                }
                            }
                        });
                break;
            //保存商铺信息
            case R.id.btn_preserve:
                // Backup phones are read here because save and update validate phone2 and phone3
                // before reading the other fields.
                phone2 = edPhone2.getText().toString();
                phone3 = edPhone3.getText().toString();
                // A null shopData means registration, so the click goes to save. Otherwise it goes
                // to update.
                if (shopData == null) {
                    save();
                } else {
                    update();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is toasted. Network first, then
     * contact, main phone, backup phones, name, images, tonnage and address. Tonnage that is no
     * whole number is rejected, and of the numbers only values above 1000.
     */
    public final void save() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        companyName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        phone = edPhone.getText().toString();
        // tonne must match -?\d{1,9}, so at most nine digits and an optional minus sign. This
        // keeps Integer.parseInt within int range. For example, "12.5" fails the pattern, "1500"
        // passes it but is over 1000, and "-3" is accepted by save.
        tonne = edDunwei.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人姓名");
        } else if (TextUtils.isEmpty(phone) || (!PhoneNumberUtils.isPhoneNumber(phone))) {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
        } else if (!TextUtils.isEmpty(phone2) && !PhoneNumberUtils.isTelPhoneNumber(phone2)) {
            ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
        } else if (!TextUtils.isEmpty(phone3) && !PhoneNumberUtils.isTelPhoneNumber(phone3)) {
            ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
        } else if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToastLong(mActivity, "请输入公司名称");
        } else if (TextUtils.isEmpty(images)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
        } else if (TextUtils.isEmpty(tonne)) {
            ToastUtils.showToastLong(mActivity, "请输入最大起吊吨位");
        } else if (!tonne.matches("-?\\d{1,9}")) {
            ToastUtils.showToastLong(mActivity, "请输入正确最大起吊吨位");
        } else if (Integer.parseInt(tonne) > 1000) {
            ToastUtils.showToastLong(mActivity, "输入的吨位不能超过1000");
        } else if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(mActivity, "请选择店铺地址");
        } else {
            // The loading dialog is created lazily and reused. submitRegister shows it again,
            // which is harmless when it is already showing.
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            submitRegister();
        }
    }

    /**
     * Builds the registration POST from the validated fields, with the fixed values type "7" and
     * source "1". The server response decides whether the merchant is stored locally and sent to
     * the home screen.
     */
    public final void submitRegister() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_ADD)
                .addParams("key", key)
                .addParams("type", "7")
                .addParams("name", companyName)
                .addParams("contacts", contacts)
                .addParams("mobile", phone)
                .addParams("tonne", tonne)
                .addParams("source", "1")
                .addParams("images", images)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);
        // The description is sent only when it is non-empty.
        workDescribe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(workDescribe)) {
            postResFormBuilder.addParams("desc", workDescribe);
        }
        phone2 = edPhone2.getText().toString();
        // A backup phone is sent only when it has at least 7 characters. Anything shorter has
        // already been rejected by isTelPhoneNumber, or the field is empty.
        if (!TextUtils.isEmpty(phone2) && phone2.length() >= 7) {
            postResFormBuilder.addParams("mobile2", phone2);
        }
        phone3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(phone3) && phone3.length() >= 7) {
            postResFormBuilder.addParams("mobile3", phone3);
        }

        // Both callbacks dismiss the shared loadingDialog. The error path picks its toast by
        // exception type: timeout, connection failure, or the exception message.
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
                // The tracking payload is built from the current view texts before the code
                // branch, so success and failure report the same form data.
                UserConstant userConstant = new UserConstant(
                        edName.getText().toString(), edPhone2.getText().toString(),
                        edPhone3.getText().toString(), edShopName.getText().toString(), images,
                        edAddress.getText().toString(), edDescribe.getText().toString());
                // A code of 0 means the merchant was created. The session and profile values are
                // then written to preferences, where populateFields reads them on a later visit.
                if (msgModel.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity, "信息添加成功");
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Register", "click");
                    SharedPreferencesUtils.getInstances(mActivity).putString("friendRelationId", friendRelationId);
                    SharedPreferencesUtils.getInstances(mActivity).putString("type", type);
                    SharedPreferencesUtils.getInstances(mActivity).putString("key", key);
                    SharedPreferencesUtils.getInstances(mActivity).putString("phone", phone);
                    // The companyId is written as 1, and the integral is reset to 0 for the new
                    // merchant.
                    SharedPreferencesUtils.getInstances(mActivity).putInt("companyId", 1);
                    SharedPreferencesUtils.getInstances(mActivity).putString("userId", userId);
                    SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                    SharedPreferencesUtils.getInstances(mActivity).putInt("integral", 0);
                    // Missing optional values are stored as empty strings, so later reads do not
                    // see stale values from an earlier session.
                    if (!TextUtils.isEmpty(token)) {
                        SharedPreferencesUtils.getInstances(mActivity).putString("token", token);
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putString("token", "");
                    }
                    // Registration success is reported to LoginStateUtils with the merchant type
                    // label and registMethod.
                    LoginStateUtils.onRegisterSuccess(UpdateMessageCraneActivity.this, "吊车", registMethod);
                    UmengTrackUtils.merchantRegisterResult(
                            mActivity,
                            userConstant,
                            "", "", "", "", "", "", "", "",
                            edDunwei.getText().toString(),
                            1,
                            ""
                    );
                    SharedPreferencesUtils.getInstances(UpdateMessageCraneActivity.this).put("typeMsg", "吊车商家");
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
                    // Unlike the other optional values, an empty ks is stored as the literal
                    // string "null".
                    if (!TextUtils.isEmpty(ks)) {
                        SharedPreferencesUtils.getInstances(mActivity).putString("ks", ks);
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putString("ks", "null");
                    }
                    // NEW_TASK together with CLEAR_TASK removes every activity in the current
                    // task, including this screen, before the crane home screen opens with
                    // "addmsg" set.
                    Intent intent = new Intent(mActivity, HomeCraneActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("addmsg", true);
                    startActivity(intent);
                } else if (msgModel != null && msgModel.getMsg() != null &&
                        msgModel.getMsg().equals("无权限访问!")) {
                    // The server's no-permission message is tracked as a failure, and then
                    // DataError.exitApp runs.
                    UmengTrackUtils.merchantRegisterResult(
                            mActivity,
                            userConstant,
                            "", "", "", "", "", "", "", "",
                            edDunwei.getText().toString(),
                            0,
                            msgModel.getMsg()
                    );
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(msgModel.getMsg())) {
                    // Any other non-empty message is tracked as a failure and shown as a toast. A
                    // non-zero code with an empty message produces no feedback.
                    UmengTrackUtils.merchantRegisterResult(
                            mActivity,
                            userConstant,
                            "", "", "", "", "", "", "", "",
                            edDunwei.getText().toString(),
                            0,
                            msgModel.getMsg()
                    );
                    ToastUtils.showToastLong(mActivity, "" + msgModel.getMsg());
                }
            }
        });
    }


    /**
     * Runs the same checks in the same order as save, on the same fields. The one extra rule is
     * that tonnage below 1 is also rejected. For example, "0" and "-3" both fail here.
     */
    public final void update() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        companyName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        phone = edPhone.getText().toString();
        tonne = edDunwei.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人姓名");
        } else if (TextUtils.isEmpty(phone) || (!PhoneNumberUtils.isPhoneNumber(phone))) {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
        } else if (!TextUtils.isEmpty(phone2) && !PhoneNumberUtils.isTelPhoneNumber(phone2)) {
            ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
        } else if (!TextUtils.isEmpty(phone3) && !PhoneNumberUtils.isTelPhoneNumber(phone3)) {
            ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
        } else if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToastLong(mActivity, "请输入公司名称");
        } else if (TextUtils.isEmpty(images)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
        } else if (TextUtils.isEmpty(tonne)) {
            ToastUtils.showToastLong(mActivity, "请输入最大起吊吨位");
        } else if (!tonne.matches("-?\\d{1,9}")) {
            ToastUtils.showToastLong(mActivity, "请输入正确最大起吊吨位");
        } else if (Integer.parseInt(tonne) > 1000) {
            ToastUtils.showToastLong(mActivity, "输入的吨位不能超过1000");
        } else if (Integer.parseInt(tonne) < 1) {
            ToastUtils.showToastLong(mActivity, "输入的有效吨位");
        } else if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(mActivity, "请选择店铺地址");
        } else {
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            submitUpdate();
        }
    }

    /**
     * Sends the current image list to COMPANY_DRIVER_UPDATE_IMG with the session key. A successful
     * response whose data flag is true posts "fleshShopdata" so other screens reload the shop.
     * Nothing here shows or dismisses the loading dialog.
     */
    public final void updateMsgImage() {
        OkHttpResUtils.post()
                .url(IP.COMPANY_DRIVER_UPDATE_IMG)
                .addParams("key", key)
                .addParams("images", images)
                .build()
                .execute(new ResultResCallBack<ResponseSuess>() {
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
                    }

                    @Override
                    public void onResponse(ResponseSuess responseSuess, int id) {
                        // A code of 0 with a false data flag does nothing.
                        if (responseSuess.getCode() == 0) {
                            if (responseSuess.isData()) {
                                EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));
                            }
                        } else if (responseSuess != null && responseSuess.getMsg() != null &&
                                responseSuess.getMsg().equals("无权限访问!")) {
                            // The no-permission message calls DataError.exitApp. Any other
                            // non-empty message is toasted.
                            DataError.exitApp(mActivity);
                        } else if (!TextUtils.isEmpty(responseSuess.getMsg())) {
                            ToastUtils.showToastLong(mActivity, "" + responseSuess.getMsg());
                        }
                    }
                });
    }

    /**
     * Set to 1 when submitUpdate succeeds. onDestroy reports it to tracking.
     */
    public int resultFlag = 0;

    /**
     * Same form as submitRegister, plus the shop id and "version" "1", sent to the update
     * endpoint. On success, shopData is changed in place and returned to the caller.
     */
    public final void submitUpdate() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_UPDATE)
                .addParams("key", key)
                .addParams("id", shopId)
                .addParams("type", "7")
                .addParams("name", companyName)
                .addParams("contacts", contacts)
                .addParams("mobile", phone)
                .addParams("tonne", tonne)
                .addParams("source", "1")
                .addParams("images", images)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);
        // The version parameter is only sent on update, not on registration.
        postResFormBuilder.addParams("version", "1");
        workDescribe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(workDescribe)) {
            postResFormBuilder.addParams("desc", workDescribe);
        }
        phone2 = edPhone2.getText().toString();
        // The same 7-character minimum as registration decides whether a backup phone is sent.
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
                UserConstant userConstant = new UserConstant(
                        edName.getText().toString(), edPhone2.getText().toString(),
                        edPhone3.getText().toString(), edShopName.getText().toString(), images,
                        edAddress.getText().toString(), edDescribe.getText().toString());
                // On success, shopData is updated to match exactly what was sent. tonne and the
                // coordinates have already been checked or set, so parsing them here works from
                // validated values.
                if (msgModel.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity, "保存成功");
                    shopData.setCompanyName(companyName);                                           //商铺名称
                    shopData.setTonne(Integer.parseInt(tonne));                                     //商铺载重
                    shopData.setContacts(contacts);                                                 //联系人姓名
                    shopData.setMobile(phone);                                                      //联系电话
                    shopData.setImages(images);                                                     //商铺图片
                    // The coordinate strings go back into a [x, y] array, the same order
                    // populateFields reads them in.
                    shopData.setLocation(new double[]{
                            Double.parseDouble(locationX),
                            Double.parseDouble(locationY)});                                        //商铺位置
                    shopData.setAddress(address);                                                   //商铺地址
                    workDescribe = edDescribe.getText().toString();                                 //商铺描述
                    if (!TextUtils.isEmpty(workDescribe)) {
                        shopData.setWorkDescribe(workDescribe);
                    } else {
                        shopData.setWorkDescribe(null);
                    }
                    // A backup phone that was not sent is cleared to null, so the returned data
                    // does not keep an old number.
                    phone2 = edPhone2.getText().toString();
                    if (!TextUtils.isEmpty(phone2) && phone2.length() >= 7) {
                        shopData.setMobile2(phone2);
                    } else {
                        shopData.setMobile2(null);
                    }
                    phone3 = edPhone3.getText().toString();
                    if (!TextUtils.isEmpty(phone3) && phone3.length() >= 7) {
                        shopData.setMobile3(phone3);
                    } else {
                        shopData.setMobile3(null);
                    }
                    UmengTrackUtils.merchantModifyResult(
                            mActivity,
                            userConstant,
                            "", "", "", "", "", "", "", "",
                            edDunwei.getText().toString(),
                            1,
                            ""
                    );
                    // "fleshShopdata" asks other listeners to reload the shop. The updated object
                    // also goes back as the activity result.
                    EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));
                    // The cast requires CompanyMsgModel.DataBean to implement Serializable.
                    // Otherwise it throws ClassCastException at this point.
                    Intent intent = new Intent().putExtra("data", (Serializable) shopData);
                    // resultFlag must be set before finish so that onDestroy reports 1. The result
                    // code 1 with the "data" extra tells the caller that the shop changed.
                    resultFlag = 1;
                    setResult(1, intent);
                    finish();
                } else if (msgModel != null && msgModel.getMsg() != null &&
                        msgModel.getMsg().equals("无权限访问!")) {
                    // On the no-permission message, the fixed reason text is tracked as a failure,
                    // and then the app exits through DataError.
                    UmengTrackUtils.merchantModifyResult(
                            mActivity,
                            userConstant,
                            "", "", "", "", "", "", "", "",
                            edDunwei.getText().toString(),
                            0,
                            "无权限访问"
                    );
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(msgModel.getMsg())) {
                    UmengTrackUtils.merchantModifyResult(
                            mActivity,
                            userConstant,
                            "", "", "", "", "", "", "", "",
                            edDunwei.getText().toString(),
                            0,
                            msgModel.getMsg()
                    );
                    ToastUtils.showToastLong(mActivity, "" + msgModel.getMsg());
                }
            }
        });
    }

    /**
     * Deletes this account's company info using the session key only. It is reached only from the
     * skip alert's decline button, so it only runs in registration mode.
     */
    public final void deleteCompany() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpRsaUtils.post()
                .url(IP.DELETECOMPANYINFO)
                .addParams("key", key)
                .build().execute(new ResultRsaCallBack<RegistClear>() {
            @Override
            public void onResponse(RegistClear clear, int id) {
                loadingDialog.dismiss();
                // On success with data, "gotype" carries the server's msgCode to listeners, and
                // this screen finishes. Success without data leaves the screen open.
                if (clear.getCode() == 0) {
                    if (clear.getData() != null) {
                        EventBus.getDefault().post(new EventModel("gotype", clear.getData().getMsgCode()));
                        mActivity.finish();
                    }
                } else if (clear != null && clear.getMsg() != null &&
                        clear.getMsg().equals("无权限访问!")) {
                    // The other failure branches also finish this screen: after exitApp, or after
                    // toasting any non-empty message.
                    DataError.exitApp(mActivity);
                    mActivity.finish();
                } else {
                    if (!TextUtils.isEmpty(clear.getMsg())) {
                        ToastUtils.showToastLong(mActivity, "" + clear.getMsg());
                    }
                    mActivity.finish();
                }
                // "isFinish" is posted on LiveEventBus after every server response, whatever its
                // code. It is not posted on a network error.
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
     * Shown only in registration mode, from the back button or the back key. The alert encourages
     * finishing the profile. Both buttons are tracked, and only the decline button deletes the
     * company info.
     */
    public final void showSkipAlert() {
        UmengTrackUtils.merchantRegisterSelectTypeAlert(mActivity, "");
        DialogHintUtils.showAlert(
                mActivity,
                "提示",
                "只有完成店铺信息填写才有生意电话打进来哟！",
                "继续填写",
                "不需要",
                new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        // Continuing only records the choice, so the user stays on the form.
                        UmengTrackUtils.merchantRegisterInfoAlert(
                                mActivity,
                                "继续填写");
                    }

                    @Override
                    public void No() {
                        UmengTrackUtils.merchantRegisterInfoAlert(
                                mActivity,
                                "不需要");
                        // Declining starts deleteCompany, which finishes this screen once the
                        // server replies.
                        deleteCompany();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns the comma-separated image list in "shopImgs". resultCode is
        // ignored, and only a non-null data intent is required.
        if (requestCode == 1 && requestCode == 1 && data != null) {
            images = data.getStringExtra("shopImgs");
            String[] imgs = images.split(",");
            edImg.setText("已上传" + imgs.length + "张图片");
        }
        // Request code 4 returns the address text and the two coordinates chosen in the address
        // picker.
        if (requestCode == 4 && requestCode == 4 && data != null) {
            address = data.getStringExtra("address");
            // The coordinates are always replaced, even when the returned address text is empty.
            // In that case the field keeps its old text.
            locationX = data.getStringExtra("locationX");
            locationY = data.getStringExtra("locationY");
            if (!TextUtils.isEmpty(address)) {
                edAddress.setText(address);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back button. Returning true consumes
        // the event, so the default back handling does not also close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (shopData == null) {
                showSkipAlert();
            } else {
                mActivity.finish();
            }
            return true;
        }
        // Every other key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
