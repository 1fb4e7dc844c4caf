/*
 * Lets a repair-shop merchant enter or edit shop details and send them to the server. A JSON
 * "data" extra in the launch intent selects edit mode, filling the form and making the save button
 * call update(). Without it the screen registers a new shop: identity values come from the intent
 * or, where stored, shared preferences, and saving goes through addCompanyMsg(), which on success
 * writes those values to shared preferences and opens the repair home screen. Child screens return
 * images and location through onActivityResult, pickers set vehicle category, car type and scope,
 * and EventBus events deliver images and labels. Leaving during registration can call
 * deleteCompany().
 */
package nlwl.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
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

import app.ui.callbacks.RepairConfirmListener;

import com.google.gson.Gson;

import com.bigkoo.pickerview.OptionsPickerView;

import app.dialog3.CarTypeDialog;
import app.dialog3.RepairScopeDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import listener.ConfirmDialogListener;

import login.LoginStateUtils;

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
import nlwl.com.ui.utils.ProvinceBean;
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
import com.tbruyelle.rxpermissions2.Permission;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Shares address, locationX and locationY with CameraActivity as the shop location:
 * onActivityResult and initFields write them, save() and update() require them, and both request
 * builders send them. It also uses the base mActivity, loadingDialog and rxPermissions.
 */
public class UpdateMessageRepairActivity extends CameraActivity implements View.OnClickListener {
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ed_shop_name)
    public EditText edShopName;
    @BindView(R.id.ed_img)
    public EditText edImg;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.iv_camare)
    public ImageView ivCamare;
    @BindView(R.id.btn_preserve)
    public TextView btnPreserve;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ed_type)
    public EditText edType;
    @BindView(R.id.ed_car_type)
    public EditText edCarType;
    @BindView(R.id.ed_scope)
    public EditText edScope;
    @BindView(R.id.ed_address)
    public EditText edAddress;
    @BindView(R.id.ed_phone2)
    public EditText edPhone2;
    @BindView(R.id.ed_phone3)
    public EditText edPhone3;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.ed_dpbq)
    public EditText ed_dpbq;
    @BindView(R.id.ll_dpbq)
    public LinearLayout ll_dpbq;
    /**
     * Each dialog reference is replaced on every open and set back to null by its listener on both
     * cancel and confirm.
     */
    public RepairScopeDialog scopePicker;
    public CarTypeDialog carTypePicker;
    /**
     * True only in registration mode; handed to the image screen together with any existing
     * images.
     */
    public boolean isRegist = false;
    public OptionsPickerView repairTypePicker;

    public String sourceType = "";//来源
    public String userId = "";//用户Id
    public String companyKey = "";//商家key
    public String ks = "";
    public String nickname;//用户名称
    public String headImg;
    public String friendRelationId;
    public String carTypeId = "";
    public String carTypeName = "";
    public String scopeId = "";
    public String scopeName = "";

    public String images = "";
    public String shopName = "";
    public String contacts = "";//联系人
    public String mobile = "";
    public String token = "";
    public String companyId = "";//商家信息Id
    public CompanyMsgModel.DataBean companyInfo;//商家信息

    public Intent launchIntent = null;
    public String workDescribe;
    /**
     * Vehicle category sent as "models": "1" truck, "2" small car, "3" both. initFields and the
     * category picker keep modelType and modelName in step, starting from truck.
     */
    public String modelType = "1";
    public String modelName = "货车";
    /**
     * Backing list for the category picker, rebuilt from scratch each time the picker opens.
     */
    public ArrayList<ProvinceBean> typeOptions = new ArrayList<>();

    /**
     * Backup numbers: the save click refreshes them from the fields before validation, and the
     * request builders read the fields again when building the form.
     */
    public String mobile2;
    public String mobile3;
    public String registMethod;//商家注册方式

    /**
     * Sent with the tracking event in onDestroy when editing; only a successful update sets it to
     * 1.
     */
    public int feedbackFlag = 0;//反馈是否发生变化（0无变化，1有变化）

    /**
     * ButterKnife binding must come before initData and initFields, which write to the bound
     * views. registMethod is read here because addCompanyMsg passes it on after a successful
     * registration. The EventBus registration is undone in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_message_repair);
        ButterKnife.bind(this);
        registMethod = getIntent().getStringExtra("registMethod");
        initData();
        initFields();
        EventBus.getDefault().register(this);
    }

    /**
     * The main phone field is made unfocusable because its value comes from the account or the
     * stored record, not from typing. The backup numbers read here still hold the layout's initial
     * text, since initFields runs afterwards; the save click reads them again.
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
     * Dispatches by request code alone: 1 shop images, 4 address with coordinates, 2 car type, 3
     * repair scope. The result code is not checked, so any returned non-null Intent is applied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {//商家图片返回
            if (requestCode == 1 && data != null) {
                images = data.getStringExtra("shopImgs");
                // The count shown is the number of comma-separated entries; for example
                // "a.jpg,b.jpg" gives 2.
                String[] split = images.split(",");
                edImg.setText("已上传" + split.length + "张图片");
            }
        }
        if (requestCode == 4) {//地址返回
            if (requestCode == 4 && data != null) {
                // The address and coordinates are stored even when empty, but the text field is
                // only overwritten by a non-empty address.
                address = data.getStringExtra("address");
                locationX = data.getStringExtra("locationX");
                locationY = data.getStringExtra("locationY");
                if (!TextUtils.isEmpty(address)) {
                    edAddress.setText(address);
                }
            }
        }
        if (requestCode == 2) {//车型返回
            if (requestCode == 2 && data != null) {
                // The id is stored even when the returned name is empty, in which case the field
                // keeps its old text; the scope branch below works the same way.
                carTypeId = data.getStringExtra("carType");
                carTypeName = data.getStringExtra("carTypeStr");
                if (!TextUtils.isEmpty(carTypeName)) {
                    edCarType.setText(carTypeName);
                }
            }
        }


        if (requestCode == 3) {//车修理范围返回
            if (requestCode == 3 && data != null) {
                scopeId = data.getStringExtra("carScope");
                scopeName = data.getStringExtra("carScopeStr");
                if (!TextUtils.isEmpty(scopeName)) {
                    edScope.setText(scopeName);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_address:
                // The RxPermissions instance is created on first use and reused for later address
                // clicks.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach reports the location permission's own result. When granted, the
                // address picker opens with request code 4 and its answer is read in
                // onActivityResult; when refused, an alert explains why location is needed and
                // hands its buttons to RepairConfirmListener.
                rxPermissions.requestEach(
                        Manifest.permission.ACCESS_FINE_LOCATION).subscribe((Consumer<Permission>) permissionResult -> {
                    if (permissionResult.granted) {
                        launchIntent = new Intent(mActivity, ChoiceAddressActivity.class);
                        startActivityForResult(launchIntent, 4);
                    } else {
                        if (permissionResult.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            DialogHintUtils.showAlert(
                                    mActivity,
                                    "提示",
                                    "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。",
                                    "确定",
                                    "取消",
                                    new RepairConfirmListener(UpdateMessageRepairActivity.this)
                            );

                        }
                    }
                });
                break;
            case R.id.ed_type://修理类型
                showRepairTypePickerView();
                break;
            case R.id.btn_preserve://保存按钮
                // The backup numbers are re-read here because save() and update() validate these
                // fields, not the text views.
                mobile2 = edPhone2.getText().toString();
                mobile3 = edPhone3.getText().toString();
                // A null companyInfo means the screen was opened without a "data" extra, so it
                // registers a new shop; otherwise it edits the loaded one.
                if (companyInfo == null) {
                    save();
                } else {
                    update();
                }
                break;
            case R.id.iv_camare://店铺图片
            case R.id.ed_img:
                launchIntent = new Intent(mActivity, ShopImgNewActivity.class);
                // Existing images and the registration flag travel only when images are already
                // set; the shop key is always passed as "sid". The chosen images come back through
                // request code 1 or the "img" event.
                if (!TextUtils.isEmpty(images)) {
                    launchIntent.putExtra("shopImgs", images).putExtra("isregist", isRegist);
                }
                launchIntent.putExtra("sid", companyKey);
                startActivityForResult(launchIntent, 1);
                break;
            case R.id.ed_car_type:
                showCarTypePicker();
                break;
            case R.id.ed_scope:
                showScopePicker();
                break;
            case R.id.ib_back://操作栏返回
                // During registration, leaving goes through the skip dialog instead of simply
                // closing.
                if (companyInfo == null) {
                    showSkipDialog();
                } else {
                    mActivity.finish();
                }
                break;
            case R.id.ed_dpbq:
                // Started without a request code; the chosen labels arrive later as a "lab"
                // EventBus event.
                mActivity.startActivity(new Intent(mActivity, AddShopLabelActivity.class)
                        .putExtra("rukou", 1));
                break;
        }

    }

    /**
     * Runs on the main thread because it writes to views. An "img" event replaces the image list
     * and uploads it at once through updateMsgImage, separately from the save button; a "lab"
     * event only updates the label text; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel model) {
        if (model != null && model.getCode().equals("img")) {
            images = model.getStr();
            String[] split = images.split(",");
            edImg.setText("已上传" + split.length + "张图片");
            updateMsgImage();
        } else if (model != null && model.getCode().equals("lab")) {
            ed_dpbq.setText(model.getStr());
        }
    }

    /**
     * Unregisters from EventBus to match onCreate. In edit mode a tracking event records
     * feedbackFlag, which is 0 unless updateCompanyMsg succeeded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (companyInfo != null) {
            BuriedPointUtils.clickBuriedPoint(mActivity,
                    "Inter_Company_Info", "MyStoreInfo_Revise_Click", "click",
                    "Feedback", feedbackFlag + "");
        }
    }

    /**
     * 初始化界面
     */
    public final void initFields() {
        // A non-empty "data" extra holds the existing shop as JSON and selects edit mode; the
        // fields below mirror it so the save path can send unchanged values back.
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {//商家信息返回
            Gson gson = new Gson();
            companyInfo = gson.fromJson(data, CompanyMsgModel.DataBean.class);
            // In edit mode the shop key comes only from shared preferences.
            companyKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            tv_title.setText("修改商家信息");
            btnPreserve.setText("保存修改");
            ll_dpbq.setVisibility(View.VISIBLE);

            // The record id becomes the "id" parameter of the update request.
            companyId = companyInfo.get_id() + "";
            if (companyInfo.getCompanyName() != null) {
                shopName = companyInfo.getCompanyName();
                edShopName.setText(shopName);
            }
            if (companyInfo.getContacts() != null) {
                contacts = companyInfo.getContacts();
                edName.setText(contacts);
            }

            isRegist = false;

            // Any models value other than 1 or 2, for example 0, falls through to "3", both kinds.
            if (companyInfo.getModels() == 1) {
                modelType = "1";
                modelName = "货车";
                edType.setText("货车");
            } else if (companyInfo.getModels() == 2) {
                modelType = "2";
                modelName = "小车";
                edType.setText("小车");
            } else {
                modelType = "3";
                modelName = "大小车都修";
                edType.setText("大小车都修");
            }
            if (companyInfo.getMobile() != null) {
                mobile = companyInfo.getMobile();
                // Numbers longer than 11 characters are treated as encrypted and decrypted with
                // DESTwoUtils; an 11-character mobile number is shown as stored. The same rule is
                // applied to both backup numbers below.
                if (mobile.length() > 11) {
                    mobile = DESTwoUtils.decrypt(mobile);//手机号解密
                }
                edPhone.setText(mobile);
            }
            if (companyInfo.getMobile2() != null) {
                String dataMobile2 = companyInfo.getMobile2();
                if (dataMobile2.length() > 11) {
                    dataMobile2 = DESTwoUtils.decrypt(dataMobile2);//手机号解密
                }
                edPhone2.setText(dataMobile2);
            }
            if (companyInfo.getMobile3() != null) {
                String dataMobile3 = companyInfo.getMobile3();
                if (dataMobile3.length() > 11) {
                    dataMobile3 = DESTwoUtils.decrypt(dataMobile3);//手机号解密
                }
                edPhone3.setText(dataMobile3);
            }
            // Type and scope are only loaded when both id and name exist; otherwise they stay
            // empty and save validation asks for them.
            if (companyInfo.getRepairTypeId() != null && companyInfo.getRepairTypeName() != null) {
                carTypeId = companyInfo.getRepairTypeId();
                carTypeName = companyInfo.getRepairTypeName();
                edCarType.setText(carTypeName);
            }
            if (companyInfo.getRepairScopeId() != null && companyInfo.getRepairScopeName() != null) {
                scopeId = companyInfo.getRepairScopeId();
                scopeName = companyInfo.getRepairScopeName();
                edScope.setText(scopeName);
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
                // Index 0 becomes locationX and index 1 locationY; updateCompanyMsg parses them
                // back into a double[2] in the same order.
                locationX = companyInfo.getLocation()[0] + "";
                locationY = companyInfo.getLocation()[1] + "";
            }
            if (companyInfo.getAddress() != null) {
                address = companyInfo.getAddress();
                edAddress.setText(address);
            }
            if (companyInfo.getLabels() != null && !companyInfo.getLabels().isEmpty()) {
                String labelName = "";
                // Joins label names with commas, so labels A and B become "A,B"; the first name is
                // taken as is, so no leading comma appears.
                for (int i = 0; i < companyInfo.getLabels().size(); i++) {
                    if (labelName.equals("")) {
                        labelName = companyInfo.getLabels().get(i).getName();
                    } else {
                        labelName = labelName + "," + companyInfo.getLabels().get(i).getName();
                    }
                }
                ed_dpbq.setText(labelName);
            }
        } else {//信息采集进入
            // Registration mode: the launch intent supplies the identity values, which stored
            // preferences may override below; nickname and headImg come only from the intent.
            isRegist = true;
            btnPreserve.setText("保存");
            sourceType = getIntent().getStringExtra("type");
            userId = getIntent().getStringExtra("userId");
            mobile = getIntent().getStringExtra("phone");
            token = getIntent().getStringExtra("token");
            companyKey = getIntent().getStringExtra("sid");
            ks = getIntent().getStringExtra("ks");
            nickname = getIntent().getStringExtra("nickname");
            headImg = getIntent().getStringExtra("headImg");
            friendRelationId = getIntent().getStringExtra("friendRelationId");

            // 本地已保存的值优先于启动参数
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("type"))) {
                sourceType = SharedPreferencesUtils.getInstances(mActivity).getString("type");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("userId"))) {
                userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
                companyKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");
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
            // The unfocusable phone field shows the resolved mobile, which save() validates and
            // addCompanyMsg sends and stores.
            edPhone.setText(mobile);
        }

    }


    /**
     * 保存数据
     */
    public final void save() {
        // Checks run in a fixed order, and the first failure shows a toast and stops: network,
        // contact name, main phone, optional backup phones, shop name, images, car type, scope,
        // location. Only when all pass does the loading dialog appear and addCompanyMsg run.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        shopName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        mobile = edPhone.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人");
            return;
        }
        // The main number is required and must satisfy isPhoneNumber; the backup numbers below are
        // optional and checked with isTelPhoneNumber only when non-empty.
        if (!TextUtils.isEmpty(mobile)) {
            if (PhoneNumberUtils.isPhoneNumber(mobile)) {
            } else {
                ToastUtils.showToastLong(mActivity, "请输入正确电话号码");
                return;
            }
        } else {
            ToastUtils.showToastLong(mActivity, "请输入正确电话号码");
            return;
        }

        if (!TextUtils.isEmpty(mobile2)) {
            if (PhoneNumberUtils.isTelPhoneNumber(mobile2)) {

            } else {
                ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
                return;
            }
        }

        if (!TextUtils.isEmpty(mobile3)) {
            if (PhoneNumberUtils.isTelPhoneNumber(mobile3)) {

            } else {
                ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
                return;
            }
        }

        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(mActivity, "请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(images)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
            return;
        }
        if (TextUtils.isEmpty(carTypeId)) {
            ToastUtils.showToastLong(mActivity, "请选择修理车型");
            return;
        }
        if (TextUtils.isEmpty(scopeId)) {
            ToastUtils.showToastLong(mActivity, "请选择修理范围");
            return;
        }
        // Here only null coordinates stop the request; update() also rejects empty strings.
        if (locationX == null || locationY == null) {
            ToastUtils.showToastShort(mActivity, "未能获取位置信息,请检查");
            return;
        }

        // A dialog created here is made non-cancelable, so the user cannot dismiss it while the
        // add request runs.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        addCompanyMsg();
    }

    /**
     * 更新修理商家信息
     */
    public final void update() {
        // Runs the same checks in the same order as save(), then shows the loading dialog and
        // sends the edit through updateCompanyMsg.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        shopName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        mobile = edPhone.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人");
            return;
        }
        if (!TextUtils.isEmpty(mobile)) {
            if (PhoneNumberUtils.isPhoneNumber(mobile)) {
            } else {
                ToastUtils.showToastLong(mActivity, "请输入正确电话号码");
                return;
            }
        } else {
            ToastUtils.showToastLong(mActivity, "请输入正确电话号码");
            return;
        }

        if (!TextUtils.isEmpty(mobile2)) {
            if (PhoneNumberUtils.isTelPhoneNumber(mobile2)) {

            } else {
                ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
                return;
            }
        }

        if (!TextUtils.isEmpty(mobile3)) {
            if (PhoneNumberUtils.isTelPhoneNumber(mobile3)) {

            } else {
                ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
                return;
            }
        }

        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(mActivity, "请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(images)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
            return;
        }
        if (TextUtils.isEmpty(carTypeId)) {
            ToastUtils.showToastLong(mActivity, "请选择修理车型");
            return;
        }
        if (TextUtils.isEmpty(scopeId)) {
            ToastUtils.showToastLong(mActivity, "请选择修理范围");
            return;
        }
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY)) {
            ToastUtils.showToastShort(mActivity, "未能获取位置信息,请检查");
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        updateCompanyMsg();
    }

    /**
     * 显示修理类型选择窗
     */
    public final void showRepairTypePickerView() {
        // Builds a fresh picker on every call. The first-level index maps to the category: 0 gives
        // "1" truck, 1 gives "2" small car, and any other index gives "3" both.
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    modelType = "1";
                    modelName = "货车";
                    edType.setText(modelName);
                } else if (options1 == 1) {
                    modelType = "2";
                    modelName = "小车";
                    edType.setText(modelName);
                } else {
                    modelType = "3";
                    modelName = "大小车都修";
                    edType.setText(modelName);
                }
            }
        });
        builder.setTitleText("修理类型");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5f);
        builder.setDividerColor(Color.parseColor("#F08500"));
        builder.setTextColorCenter(Color.parseColor("#F08500"));
        repairTypePicker = builder.build();
        // Removing the list from itself empties it, so reopening the picker keeps exactly three
        // entries.
        typeOptions.removeAll(typeOptions);
        typeOptions.add(new ProvinceBean(1, "货车", "", ""));
        typeOptions.add(new ProvinceBean(2, "小车", "", ""));
        typeOptions.add(new ProvinceBean(3, "大小车都修", "", ""));
        repairTypePicker.setPicker(typeOptions);
        // The wheel always starts on the first option, not on the current category.
        repairTypePicker.setSelectOptions(0, 0, 0);
        repairTypePicker.show();
    }

    /**
     * 显示范围选择窗
     */
    public final void showScopePicker() {
        // The dialog receives the current scope id. On confirm the id and name are stored, the
        // text field changes only for a non-empty name, and the reference is cleared in both
        // outcomes.
        scopePicker = new RepairScopeDialog(this, scopeId);
        scopePicker.setOnClickListener(new RepairScopeDialog.ScopeSelectListener() {
            @Override
            public void cancel() {
                scopePicker = null;
            }

            @Override
            public void confirm(String text, String id) {
                scopeName = text;
                scopeId = id;
                if (!TextUtils.isEmpty(scopeName)) {
                    edScope.setText(scopeName);
                }
                scopePicker = null;
            }
        });
        scopePicker.show();
    }

    /**
     * 修改商家信息
     */
    public final void updateCompanyMsg() {
        // Sends the edited shop as a form with version "1", the shop key, the record id, type "3"
        // and the fields validated in update().
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        PostResFormBuilder post = OkHttpResUtils.post().url(IP.COMPANY_MSG_UPDATE)
                .addParams("version", "1")
                .addParams("key", companyKey)
                .addParams("id", companyId)
                .addParams("type", "3")//type 3 是修理厂
                .addParams("name", shopName)
                .addParams("models", modelType)//1 货车，2 小车，3 大小车都修
                .addParams("repairScopeId", scopeId)//修理范围
                .addParams("repairTypeId", carTypeId)//修理车型
                .addParams("repairScopeName", scopeName)
                .addParams("repairTypeName", carTypeName)
                .addParams("contacts", contacts)//联系人
                .addParams("mobile", mobile)//手机
                .addParams("images", images)//店铺图片
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);//详细地址
        // The description is optional and only sent when non-empty.
        workDescribe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(workDescribe)) {
            post.addParams("desc", workDescribe);
        }
        mobile2 = edPhone2.getText().toString();
        // Backup numbers shorter than 7 characters are left out of the form, so a 5-digit entry
        // sends no mobile2; the success handler applies the same rule to the local record.
        if (!TextUtils.isEmpty(mobile2) && mobile2.length() >= 7) {
            post.addParams("mobile2", mobile2);
        }
        mobile3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(mobile3) && mobile3.length() >= 7) {
            post.addParams("mobile3", mobile3);
        }
        post.build()
                .execute(new ResultResCallBack<MsgModel>() {

                    // Timeouts and failed connections get their own messages, and other errors
                    // show the exception text. The loading dialog is dismissed in every error
                    // case.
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
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        loadingDialog.dismiss();
                        // Snapshot of the current field texts, used by the tracking calls in every
                        // outcome branch.
                        UserConstant userConstant = new UserConstant(edName.getText().toString(), edPhone2.getText().toString()
                                , edPhone3.getText().toString(), edShopName.getText().toString(), images, edAddress.getText().toString(), edDescribe.getText().toString());
                        // Code 0 copies the sent values into companyInfo and returns it to the
                        // caller as the "data" extra with result code 1. It then asks listeners to
                        // refresh shop data with the "fleshShopdata" event and closes.
                        if (response.getCode() == 0) {
                            ToastUtils.showToastShort(mActivity, "保存成功");
                            //更新商家信息
                            companyInfo.setCompanyName(shopName);
                            companyInfo.setRepairScopeId(scopeId);
                            companyInfo.setRepairScopeName(scopeName);
                            companyInfo.setRepairTypeId(carTypeId);
                            companyInfo.setRepairTypeName(carTypeName);
                            companyInfo.setModels(Integer.parseInt(modelType));
                            companyInfo.setContacts(contacts);
                            companyInfo.setMobile(mobile);
                            companyInfo.setImages(images);
                            // Coordinates are parsed back from the strings set in initFields or
                            // onActivityResult.
                            double[] db = new double[2];//经纬度信息
                            db[0] = Double.parseDouble(locationX);
                            db[1] = Double.parseDouble(locationY);
                            companyInfo.setLocation(db);
                            companyInfo.setAddress(address);
                            workDescribe = edDescribe.getText().toString();
                            if (!TextUtils.isEmpty(workDescribe)) {
                                companyInfo.setWorkDescribe(workDescribe);
                            } else {
                                companyInfo.setWorkDescribe(null);
                            }
                            // Mirrors the form rule: a backup number of 7 or more characters is
                            // kept, and anything else clears it to null.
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
                            UmengTrackUtils.merchantModifyResult(mActivity, userConstant, "", "", edType.getText().toString(), edCarType.getText().toString(), edScope.getText().toString(), "", "", "", "", 1, "");
                            // The record is passed as Serializable, so the cast relies on
                            // CompanyMsgModel.DataBean implementing that interface.
                            Intent data = new Intent()
                                    .putExtra("data", (Serializable) companyInfo);
                            // Set before finish so the tracking event in onDestroy reports a
                            // change.
                            feedbackFlag = 1;
                            setResult(1, data);//返回新的商家信息
                            EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));
                            finish();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            UmengTrackUtils.merchantModifyResult(mActivity, userConstant, "", "", edType.getText().toString(), edCarType.getText().toString(), edScope.getText().toString(), "", "", "", "", 0, "无权限访问");
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                UmengTrackUtils.merchantModifyResult(mActivity, userConstant, "", "", edType.getText().toString(), edCarType.getText().toString(), edScope.getText().toString(), "", "", "", "", 0, response.getMsg());
                                ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                            }
                        }
                    }
                });
    }

    public final void updateMsgImage() {
        // Called from the "img" event: posts only the shop key and the image list, with no loading
        // dialog or validation. On code 0 with a true data flag it posts the "fleshShopdata"
        // event; errors and rejections are shown as in the other requests.
        OkHttpResUtils.post().url(IP.COMPANY_DRIVER_UPDATE_IMG)
                .addParams("key", companyKey)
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
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                    }

                    @Override
                    public void onResponse(ResponseSuess response, int id) {
                        if (response.getCode() == 0) {
                            if (response.isData()) {
                                EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                            }
                        }
                    }
                });
    }


    /**
     * 删除商家信息
     */
    public final void deleteCompany() {
        // Reached only from the skip dialog's "不需要" button. Posts the shop key through
        // OkHttpRsaUtils to IP.DELETECOMPANYINFO.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpRsaUtils.post().url(IP.DELETECOMPANYINFO)
                .addParams("key", companyKey)
                .build()
                .execute(new ResultRsaCallBack<RegistClear>() {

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
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(RegistClear response, int id) {
                        loadingDialog.dismiss();
                        // Code 0 closes the screen only when data is present, first posting its
                        // msgCode as a "gotype" event; the other response branches close it too.
                        // Network errors leave the screen open.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                EventBus.getDefault().post(new EventModel("gotype", response.getData().getMsgCode()));
                                mActivity.finish();
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                            mActivity.finish();
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                            }
                            mActivity.finish();
                        }
                        // Every response, whatever its code, posts true on the LiveEventBus
                        // "isFinish" channel.
                        LiveEventBus.get("isFinish", Boolean.class).post(true);

                    }
                });
    }

    /**
     * 添加修理厂商家信息
     */
    public final void addCompanyMsg() {
        // Builds the registration form like updateCompanyMsg but without version or record id,
        // with the same optional description and the same 7-character rule for backup numbers.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        PostResFormBuilder post = OkHttpResUtils.post().url(IP.COMPANY_MSG_ADD)
                .addParams("key", companyKey)
                .addParams("type", "3")//type 3 是修理厂
                .addParams("name", shopName)
                .addParams("models", modelType)//1 货车，2 小车，3 大小车都修
                .addParams("repairScopeId", scopeId)//修理范围
                .addParams("repairTypeId", carTypeId)//修理车型
                .addParams("repairScopeName", scopeName)
                .addParams("repairTypeName", carTypeName)
                .addParams("contacts", contacts)//联系人
                .addParams("mobile", mobile)//手机
                .addParams("images", images)//店铺图片
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);//详细地址
        workDescribe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(workDescribe)) {
            post.addParams("desc", workDescribe);
        }
        mobile2 = edPhone2.getText().toString();
        if (!TextUtils.isEmpty(mobile2) && mobile2.length() >= 7) {
            post.addParams("mobile2", mobile2);
        }
        mobile3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(mobile3) && mobile3.length() >= 7) {
            post.addParams("mobile3", mobile3);
        }
        post.build()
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
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        loadingDialog.dismiss();
                        UserConstant userConstant = new UserConstant(edName.getText().toString(), edPhone2.getText().toString()
                                , edPhone3.getText().toString(), edShopName.getText().toString(), images, edAddress.getText().toString(), edDescribe.getText().toString());
                        //信息添加成功
                        if (response.getCode() == 0) {
                            // On success the registration is tracked and reported to
                            // LoginStateUtils with the shop type label and the registMethod taken
                            // from the launch intent.
                            UmengTrackUtils.merchantRegisterResult(mActivity, userConstant, "", "", edType.getText().toString(), edCarType.getText().toString(), edScope.getText().toString(), "", "", "", "", 1, "");
                            LoginStateUtils.onRegisterSuccess(UpdateMessageRepairActivity.this, "修理厂", registMethod);
                            ToastUtils.showToastShort(mActivity, "信息添加成功");
                            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Register", "click");
                            //积分清0
                            SharedPreferencesUtils.getInstances(mActivity).putInt("integral", 0);
                            // Writes the identity values resolved in initFields back to shared
                            // preferences, where the next registration launch reads them first;
                            // companyId is set to 1 and shopSwitch to true.
                            SharedPreferencesUtils.getInstances(mActivity).putString("friendRelationId", friendRelationId);

                            SharedPreferencesUtils.getInstances(mActivity).putString("type", sourceType);
                            SharedPreferencesUtils.getInstances(mActivity).putString("key", companyKey);
                            SharedPreferencesUtils.getInstances(mActivity).putString("phone", mobile);
                            SharedPreferencesUtils.getInstances(mActivity).putInt("companyId", 1);
                            SharedPreferencesUtils.getInstances(mActivity).putString("userId", userId);
                            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                            // A missing token, headImg or nickname is stored as an empty string,
                            // while a missing ks is stored as the text "null".
                            if (!TextUtils.isEmpty(token)) {
                                SharedPreferencesUtils.getInstances(mActivity).putString("token", token);
                            } else {
                                SharedPreferencesUtils.getInstances(mActivity).putString("token", "");
                            }

                            SharedPreferencesUtils.getInstances(UpdateMessageRepairActivity.this).put("typeMsg", "修理商家");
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
                            //成功跳转
                            Intent sucessIntent = new Intent(mActivity, HomeRepairActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // The flags clear the whole task, so this screen and everything
                            // beneath it close when the repair home screen opens; "addmsg" is
                            // passed as true.
                            sucessIntent.putExtra("addmsg", true);
                            startActivity(sucessIntent);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            UmengTrackUtils.merchantRegisterResult(mActivity, userConstant, "", "", edType.getText().toString(), edCarType.getText().toString(), edScope.getText().toString(), "", "", "", "", 0, "无权限访问");
                            DataError.exitApp(mActivity);
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                UmengTrackUtils.merchantRegisterResult(mActivity, userConstant, "", "", edType.getText().toString(), edCarType.getText().toString(), edScope.getText().toString(), "", "", "", "", 0, response.getMsg());
                                ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                            }
                        }
                    }
                });
    }

    /**
     * 显示跳过窗口
     */
    public final void showSkipDialog() {
        // Shown when leaving during registration. "继续填写" only records the choice and keeps the
        // form open; "不需要" records it and calls deleteCompany, which may close the screen once a
        // response arrives.
        UmengTrackUtils.merchantRegisterSelectTypeAlert(mActivity, "");
        DialogHintUtils.showAlert(mActivity,
                "提示",
                "只有完成店铺信息填写才有生意电话打进来哟！",
                "继续填写",
                "不需要",
                new ConfirmDialogListener() {
                    @Override
                    public void No() {//不需要
                        UmengTrackUtils.merchantRegisterInfoAlert(mActivity, "不需要");
                        deleteCompany();
                    }

                    @Override
                    public void Yes() {//继续填写
                        UmengTrackUtils.merchantRegisterInfoAlert(mActivity, "继续填写");
                    }
                }
        );
    }

    /**
     * 车型选择弹窗
     */
    public final void showCarTypePicker() {
        // Works like showScopePicker: the dialog gets the current car type id, confirm stores the
        // id and name, and the reference is cleared on cancel or confirm.
        carTypePicker = new CarTypeDialog(this, carTypeId);
        carTypePicker.setOnClickListener(new CarTypeDialog.CarTypeSelectListener() {
            @Override
            public void cancel() {
                carTypePicker = null;
            }

            @Override
            public void confirm(String text, String id) {
                carTypeName = text;
                carTypeId = id;
                if (!TextUtils.isEmpty(carTypeName)) {
                    edCarType.setText(carTypeName);
                }
                carTypePicker = null;
            }
        });
        carTypePicker.show();
    }

    /**
     * The back key follows the same rule as the toolbar back button. Returning true consumes the
     * key so the system does not close the activity itself; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (companyInfo == null) {
                showSkipDialog();
            } else {
                mActivity.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
