/*
 * Lets a tyre-repair merchant either register shop details for the first time or edit existing
 * ones, and sends them to the server. The mode depends on the launching intent: a "data" JSON
 * extra fills companyMsg and selects edit mode, while no extra selects registration mode and reads
 * session values from extras and preferences. The save button and the back key both branch on
 * companyMsg. A null companyMsg leads to save()/submitNew and an exit confirmation, while a
 * non-null one leads to update()/submitUpdate and a plain finish. Pickers return images, address
 * and brand through onActivityResult under codes 1, 4 and 12, and images and labels also arrive as
 * EventBus events. The instance registers with EventBus at the end of onCreate and unregisters in
 * onDestroy.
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

import app.ui.callbacks.TyreRepairConfirmListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import login.LoginStateUtils;

import listener.ConfirmDialogListener;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改商家信息
 */
public class UpdateMessageTyreRepairActivity extends CameraActivity implements View.OnClickListener {


    /**
     * The views below are injected by ButterKnife.bind in onCreate. They stay null until that
     * call, so initData, loadFromIntent and every handler that reads them must run after it.
     */
    @BindView(R.id.iv_camare)
    public ImageView ivCamare;
    @BindView(R.id.edImg)
    public EditText edImg;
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
    @BindView(R.id.edType)
    public EditText edType;
    @BindView(R.id.edBrand)
    public EditText edBrand;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.edAddress)
    public EditText edAddress;
    @BindView(R.id.btnPreserve)
    public TextView btnPreserve;
    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.ed_dpbq)
    public EditText ed_dpbq;

    @BindView(R.id.ll_dpbq)
    public LinearLayout ll_dpbq;

    /**
     * Set to true only in the registration branch of loadFromIntent. It is passed to the image
     * screen as "isregist", but only when images is already non-empty.
     */
    public boolean isRegister = false;
    /**
     * In registration mode this starts from the "type" extra and is replaced by a non-empty stored
     * preference. submitNew writes it back to preferences after a successful registration.
     */
    public String type = "";
    // 用户 id
    public String userId = "";
    /**
     * Sent as the "key" parameter on every request in this class. Edit mode reads it from
     * preferences; registration mode takes the "sid" extra and lets a non-empty "key" preference
     * replace it.
     */
    public String key = "";
    /**
     * Taken from the "ks" extra and replaced by a non-empty preference of the same name. On
     * successful registration it is stored again, or as the literal text "null" when empty.
     */
    public String ks = "";
    // 经营品牌
    public String tyreBrandId = "";
    /**
     * Filled from the brand picker result (request code 12) or from companyMsg. Each brand value
     * is sent only when it is non-empty.
     */
    public String tyreBrandName = "";
    // 修补类型
    public String models = "1";
    /**
     * Holds the code "1", "2" or "3", matched to picker positions 0, 1 and 2 and to
     * companyMsg.getModels(). submitUpdate parses it as an int, so it must stay one of these digit
     * strings.
     */
    public String modelName = "货车";
    // 上传图片地址
    public String images = "";
    // 商户名称
    public String shopName = "";
    // 联系人
    public String contacts = "";
    // 联系方式
    public String mobile = "";
    // 联系方式
    public String mobile2;
    // 联系方式
    public String mobile3;
    /**
     * Stored in preferences after a successful registration; an empty value is written as "".
     */
    public String token = "";
    /**
     * Built from companyMsg.get_id() by string concatenation and sent as "id" by submitUpdate.
     */
    public String shopId = "";
    // 服务描述
    public String workDescribe;

    /**
     * A new picker is built on every showRepairTypePickerView call and kept here.
     */
    public OptionsPickerView optionsPicker;
    /**
     * Read from the "registMethod" extra in onCreate and handed to
     * LoginStateUtils.onRegisterSuccess.
     */
    public String registMethod;

    /**
     * Null means registration mode and non-null means edit mode; the back handling, save dispatch
     * and onDestroy analytics all test it. After a successful update it is refreshed and returned
     * to the caller.
     */
    public CompanyMsgModel.DataBean companyMsg;
    /**
     * Reused for both the image screen and the address screen launches.
     */
    public Intent pendingIntent = null;
    public String nickname;

    public String headImg;
    /**
     * Backing list for the repair-type picker. It is cleared and refilled each time the picker
     * opens, so its entries do not pile up.
     */
    public ArrayList<ProvinceBean> repairTypes = new ArrayList<>();
    public String friendRelationId;

    /**
     * Runs on the main thread. The "img" event carries a comma-separated list: the counter is
     * updated (for example "x,y,z" shows 3) and the list goes straight to the server through
     * updateMsgImage. The "lab" event only replaces the label text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventModel event) {
        if (event != null && event.getCode().equals("img")) {
            images = event.getStr();
            String[] strings = images.split(",");
            edImg.setText("已上传" + strings.length + "张图片");
            updateMsgImage();
        }else if (event != null && event.getCode().equals("lab")){
            ed_dpbq.setText(event.getStr());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_message_tyre_repair_business);
        ButterKnife.bind(this);
        registMethod = getIntent().getStringExtra("registMethod");
        initData();
        loadFromIntent();
        EventBus.getDefault().register(this);
    }

    /**
     * Makes the primary phone field unfocusable, so it only shows the value that loadFromIntent
     * sets. It also passes a length of 8 to EmojiUtils for the contact name. The backup numbers
     * read here are taken before loadFromIntent fills the fields; onClick and the submit methods
     * read them again.
     */
    public final void initData() {
        edPhone.setCursorVisible(false);
        edPhone.setFocusable(false);
        edPhone.setFocusableInTouchMode(false);
        EmojiUtils.setEmojiFilterLength(edName, 8);
        //电话
        mobile2 = edPhone2.getText().toString();
        //备用电话
        mobile3 = edPhone3.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1) && (requestCode == 1) && (data != null)) {
            images = data.getStringExtra("shopImgs");
            String[] strings = images.split(",");
            edImg.setText("已上传" + strings.length + "张图片");
        }
        if (requestCode == 4) {
            if (requestCode == 4 && (data != null)) {
                // Address and both coordinates are taken together from the address picker. The
                // visible text changes only when the new address is non-empty.
                address = data.getStringExtra("address");
                locationX = data.getStringExtra("locationX");
                locationY = data.getStringExtra("locationY");
                if (!TextUtils.isEmpty(address)) {
                    edAddress.setText(address);
                }

            }
        }

        //经营品牌
        if (requestCode == 12) {
            // Brand id and display name come back together. An empty name puts the prompt text
            // back in the field, so the field never shows a blank.
            if (requestCode == 12 && (data != null)) {
                tyreBrandId = data.getStringExtra("tyreBrand");
                tyreBrandName = data.getStringExtra("tyreBrandStr");
                if (!TextUtils.isEmpty(tyreBrandName)) {
                    edBrand.setText(tyreBrandName);
                } else {
                    edBrand.setText("请选择经营品牌");
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camare:
            case R.id.ed_img:
                // Opens the image screen with request code 1. The key is always sent as "sid"; the
                // current list and isRegister are added only when images already exist, so the
                // screen can show them.
                pendingIntent = new Intent(mActivity, ShopImgNewActivity.class);
                if (!TextUtils.isEmpty(images)) {
                    pendingIntent.putExtra("shopImgs", images)
                            .putExtra("isregist", isRegister);
                }
                pendingIntent.putExtra("sid", key);
                startActivityForResult(pendingIntent, 1);

                break;
            case R.id.btn_preserve:
                // Backup numbers are read here because save() checks the mobile2 and mobile3
                // fields without reading the views again.
                mobile2 = edPhone2.getText().toString();
                mobile3 = edPhone3.getText().toString();
                // Registration mode creates the record; edit mode sends an update for shopId.
                if (companyMsg == null) {
                    save();
                } else {
                    update();
                }
                break;

            case R.id.ib_back:
                // In registration mode leaving goes through a dialog, whose "不需要" choice deletes
                // the partly registered company. In edit mode the screen just closes.
                if (companyMsg == null) {
                    showExitConfirm();
                } else {
                    mActivity.finish();
                }
                break;
            case R.id.ed_type:
                showRepairTypePickerView();
                break;
            case R.id.ed_brand:
                //经营品牌
                Intent intentBrand = new Intent(mActivity, AddJingyingLunTaiBrandTwoActivity.class);
                // Passes the current selection to the brand screen only when both the id and the
                // name are set. The result comes back under request code 12.
                if (!TextUtils.isEmpty(tyreBrandId) && !TextUtils.isEmpty(tyreBrandName)) {
                    intentBrand.putExtra("tyreBrandStr", tyreBrandName);
                    intentBrand.putExtra("tyrebrand", tyreBrandId);
                }
                startActivityForResult(intentBrand, 12);
                break;
            case R.id.ed_address:
                //添加权限检查
                if (rxPermissions == null) {
                    // Created lazily on the first address click and then reused.
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits one Permission for the single requested permission. If
                // granted, the address picker opens with request code 4. If denied, an alert
                // explains the need for location access and TyreRepairConfirmListener handles its
                // buttons.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)//位置权限
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    pendingIntent = new Intent(mActivity, ChoiceAddressActivity.class);
                                    startActivityForResult(pendingIntent, 4);
                                } else {
                                    if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                        DialogHintUtils.showAlert(mActivity,
                                                "提示",
                                                "请开启获取位置权限（权限管理->位置（定位)）允许），我们更好才能为您提供附近的商家服务。",
                                                "确定",
                                                "取消",
                                                new TyreRepairConfirmListener(UpdateMessageTyreRepairActivity.this));
                                    }
                                }
                            }
                        });
                break;
            case R.id.ll_dpbq:
                // Opened without a request code. The chosen labels reach ed_dpbq through the "lab"
                // EventBus event, not through onActivityResult.
                mActivity.startActivity(new Intent(mActivity, AddShopLabelActivity.class).putExtra("rukou",1));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (companyMsg == null) {
                showExitConfirm();
            } else {
                mActivity.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * 保存商家信息
     */
    public final void save() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        shopName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        mobile = edPhone.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人姓名");
            return;
        }
        // The primary number must pass isPhoneNumber, while the backups use isTelPhoneNumber and
        // are checked only when non-empty. An empty backup field therefore passes.
        if ((TextUtils.isEmpty(mobile) || !PhoneNumberUtils.isPhoneNumber(mobile))) {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
            return;
        }
        if ((!TextUtils.isEmpty(mobile2) && !PhoneNumberUtils.isTelPhoneNumber(mobile2))) {
            ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
            return;
        }
        if ((!TextUtils.isEmpty(mobile3) && !PhoneNumberUtils.isTelPhoneNumber(mobile3))) {
            ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
            return;
        }
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(mActivity, "请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(images)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
            return;
        }
        // All three of locationX, locationY and address must be non-empty. The loading dialog is
        // created once and reused on later taps.
        if (!TextUtils.isEmpty(locationX) && !TextUtils.isEmpty(locationY) && !TextUtils.isEmpty(address)) {
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            submitNew();
        } else {
            ToastUtils.showToastShort(mActivity, "请选择店铺地址");
            return;
        }

    }

    /**
     * 打开类型选择
     */
    public final void showRepairTypePickerView() {
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1==0){
                    models = "1";
                    modelName = "货车";
                    edType.setText(modelName);
                }else if (options1==1){
                    models = "2";
                    modelName = "小车";
                    edType.setText(modelName);
                }else {
                    models = "3";
                    modelName = "大小车都修";
                    edType.setText(modelName);
                }
            }
        });
        builder.setTitleText("修补类型");
        builder.setSubmitColor(Color.parseColor("#e37e00"));
        builder.setCancelColor(Color.parseColor("#e37e00"));
        builder.setLineSpacingMultiplier(2.5F);
        builder.setTextColorCenter(Color.parseColor("#F08500"));
        builder.setDividerColor(Color.parseColor("#F08500"));
        optionsPicker = builder.build();
        //重新添加之前需要先删除列表
        repairTypes.removeAll(repairTypes);
        repairTypes.add(new ProvinceBean(1, "货车", "", ""));
        repairTypes.add(new ProvinceBean(2, "小车", "", ""));
        repairTypes.add(new ProvinceBean(3, "大小车都修", "", ""));
        optionsPicker.setPicker(repairTypes);
        optionsPicker.setSelectOptions(0, 0, 0);
        optionsPicker.show();
    }

    /**
     * 修改商家信息
     */
    public final void update() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        shopName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        mobile = edPhone.getText().toString();
        mobile2 = edPhone2.getText().toString();
        mobile3 = edPhone3.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人姓名");
            return;
        }
        if ((TextUtils.isEmpty(mobile) || !PhoneNumberUtils.isPhoneNumber(mobile))) {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
            return;
        }
        if ((!TextUtils.isEmpty(mobile2) && !PhoneNumberUtils.isTelPhoneNumber(mobile2))) {
            ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
            return;
        }
        if ((!TextUtils.isEmpty(mobile3) && !PhoneNumberUtils.isTelPhoneNumber(mobile3))) {
            ToastUtils.showToastLong(mActivity, "请输入正确备用电话号码");
            return;
        }
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(mActivity, "请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(images)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
            return;
        }
        if (!TextUtils.isEmpty(locationX) && !TextUtils.isEmpty(locationY) && !TextUtils.isEmpty(address)) {
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            submitUpdate();
        } else {
            ToastUtils.showToastShort(mActivity, "请选择店铺地址");
            return;
        }

    }

    /**
     * Pushes the new image list for the current key as soon as the image screen reports it through
     * EventBus, without waiting for the save button. On code 0 with a true data flag it posts a
     * "fleshShopdata" event so other screens can reload. The loading dialog is not used here.
     */
    public final void updateMsgImage() {
        OkHttpResUtils.post().url(IP.COMPANY_DRIVER_UPDATE_IMG)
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
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                    }

                    @Override
                    public void onResponse(ResponseSuess response, int id) {
                        if (response.getCode() == 0) {
                            if (response.isData()) {
                                EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));
                            }
                        } else {
                            // The server message "无权限访问!" ends the session through
                            // DataError.exitApp; any other non-empty message is shown as a toast.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                            }
                        }

                    }
                });
    }

    /**
     * Fills the form according to the mode. In edit mode it copies each non-null field of the
     * parsed company into both the String fields and the views. In registration mode it takes the
     * session values from intent extras and lets non-empty preferences replace them.
     */
    public final void loadFromIntent() {
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            //进来修改时候的数据更新
            companyMsg = new Gson().fromJson(data, CompanyMsgModel.DataBean.class);
            key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            // Only edit mode shows the shop label row and changes the button text and the title.
            ll_dpbq.setVisibility(View.VISIBLE);
            btnPreserve.setText("保存修改");
            tv_title.setText("修改商家信息");
            shopId = companyMsg.get_id() + "";
            isRegister = false;
            //名称
            if (companyMsg.getCompanyName() != null) {
                shopName = companyMsg.getCompanyName();
                edShopName.setText(shopName);
            }
            //联系人姓名
            if (companyMsg.getContacts() != null) {
                contacts = companyMsg.getContacts();
                edName.setText(contacts);
            }
            //联系人电话
            if (companyMsg.getMobile() != null) {
                mobile = companyMsg.getMobile();
                // A stored number longer than 11 characters is treated as encrypted and decoded
                // with DESTwoUtils; 11 characters or fewer are shown as they are. The two backup
                // numbers below follow the same length rule.
                if (mobile.length() > 11) {
                    mobile = DESTwoUtils.decrypt(mobile);
                }
                edPhone.setText(mobile);
            }
            //备用电话
            if (companyMsg.getMobile2() != null) {
                String phone = "";
                if (companyMsg.getMobile2().length() > 11) {
                    phone = DESTwoUtils.decrypt(companyMsg.getMobile2());
                } else {
                    phone = companyMsg.getMobile2();
                }
                edPhone2.setText(phone);
            }
            //备用电话
            if (companyMsg.getMobile3() != null) {
                String phone3 = "";
                if (companyMsg.getMobile3().length() > 11) {
                    phone3 = DESTwoUtils.decrypt(companyMsg.getMobile3());
                } else {
                    phone3 = companyMsg.getMobile3();
                }
                edPhone3.setText(phone3);
            }

            //经营品牌
            if (companyMsg.getTyreBrandId() != null && companyMsg.getTyreBrandName() != null) {
                tyreBrandId = companyMsg.getTyreBrandId();
                tyreBrandName = companyMsg.getTyreBrandName();
                edBrand.setText(tyreBrandName);
            }

            // Model 1 maps to code "1" and model 2 to code "2"; every other value, including 0,
            // falls through to code "3".
            if (companyMsg.getModels() == 1) {
                models = "1";
                modelName = "货车";
                edType.setText(modelName);
            } else if (companyMsg.getModels() == 2) {
                models = "2";
                modelName = "小车";
                edType.setText(modelName);
            } else {
                models = "3";
                modelName = "大小车都修";
                edType.setText(modelName);
            }

            //服务描述
            if (companyMsg.getWorkDescribe() != null) {
                workDescribe = companyMsg.getWorkDescribe();
                edDescribe.setText(workDescribe);
            }
            //图片
            if (companyMsg.getImages() != null) {
                images = companyMsg.getImages();
                String[] strings = images.split(",");
                edImg.setText("已上传" + strings.length + "张图片");
            }
            //坐标
            if (companyMsg.getLocation() != null) {
                // The location array is read as index 0 for X and index 1 for Y, converted to
                // strings.
                locationX = companyMsg.getLocation()[0] + "";
            }
            if (companyMsg.getLocation() != null) {
                locationY = companyMsg.getLocation()[1] + "";
            }
            //地址
            if (companyMsg.getAddress() != null) {
                address = companyMsg.getAddress();
                edAddress.setText(address);
            }
            //商铺标签
            if (companyMsg.getLabels() != null && !companyMsg.getLabels().isEmpty()) {
                // Joins the label names with commas and no leading separator; labels named A, B
                // and C give "A,B,C".
                String sbName = "";
                for (int i = 0; i < companyMsg.getLabels().size(); i++) {
                    if (sbName.equals("")) {
                        sbName = companyMsg.getLabels().get(i).getName();
                    } else {
                        sbName += "," + companyMsg.getLabels().get(i).getName();
                    }
                }
                ed_dpbq.setText(sbName);
            }
        } else {
            // Registration branch. Example: an intent "sid" of P and a stored "key" of Q leave key
            // as Q, because a non-empty preference replaces the extra.
            isRegister = true;
            btnPreserve.setText("保存");
            //初始化数据使用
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
            // Shows the resolved primary number in the read-only field; later validation reads it
            // back from there.
            edPhone.setText(mobile);
        }
    }

    /**
     * Builds the create request with type fixed at "4" and source "1", plus the validated fields.
     * Description, brand id and brand name are added only when non-empty. On success it saves the
     * session to preferences and restarts the home screen.
     */
    public final void submitNew() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        PostResFormBuilder form = OkHttpResUtils.post().url(IP.COMPANY_MSG_ADD)
                .addParams("key", key)
                .addParams("type", "4")
                .addParams("name", shopName)
                .addParams("models", models)
                .addParams("contacts", contacts)
                .addParams("mobile", mobile)
                .addParams("source", "1")
                .addParams("images", images)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);
        workDescribe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(workDescribe)) {
            form.addParams("desc", workDescribe);
        }
        if (!TextUtils.isEmpty(tyreBrandId)) {
            form.addParams("tyreBrandId", tyreBrandId);
        }
        if (!TextUtils.isEmpty(tyreBrandName)) {
            form.addParams("tyreBrandName", tyreBrandName);
        }
        mobile2 = edPhone2.getText().toString();
        // A backup number is sent only with 7 or more characters. "123456" is left out of the
        // form, while "1234567" is sent.
        if (!TextUtils.isEmpty(mobile2) && mobile2.length() >= 7) {
            form.addParams("mobile2", mobile2);
        }
        mobile3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(mobile3) && mobile3.length() >= 7) {
            form.addParams("mobile3", mobile3);
        }
        form.build()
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
                        // The analytics snapshot is taken from the views before the code is
                        // checked, so both the success and the failure reports get the same data.
                        UserConstant u = new UserConstant(edName.getText().toString(),
                                edPhone2.getText().toString(),
                                edPhone3.getText().toString(),
                                edShopName.getText().toString(),
                                images,
                                edAddress.getText().toString(),
                                edDescribe.getText().toString());
                        if (response.getCode() == 0) {
                            ToastUtils.showToastShort(mActivity, "信息添加成功");
                            //注册成功埋点
                            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home" ,"Register","click");
                            LoginStateUtils.onRegisterSuccess(UpdateMessageTyreRepairActivity.this, "流动补胎",registMethod);
                            UmengTrackUtils.merchantRegisterResult(mActivity, u, edType.getText().toString(), edBrand.getText().toString(),"","","","","","","",1,"");//注册结果埋点
                            // These preferences make up the session that later screens read.
                            // companyId is set to 1, shopSwitch to true and integral reset to 0,
                            // next to the identity values gathered in loadFromIntent.
                            SharedPreferencesUtils.getInstances(mActivity).putInt("integral", 0);
                            SharedPreferencesUtils.getInstances(mActivity).putString("friendRelationId", friendRelationId);
                            SharedPreferencesUtils.getInstances(mActivity).putString("type", type);
                            SharedPreferencesUtils.getInstances(mActivity).putString("key", key);
                            SharedPreferencesUtils.getInstances(mActivity).putString("phone", mobile);
                            SharedPreferencesUtils.getInstances(mActivity).putInt("companyId", 1);
                            SharedPreferencesUtils.getInstances(mActivity).putString("userId", userId);
                            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);

                            // Empty session values are stored as "", so an earlier value is not
                            // left behind; ks below is the exception, stored as "null" text.
                            if (!TextUtils.isEmpty(token)) {
                                SharedPreferencesUtils.getInstances(mActivity).putString("token", token);
                            } else {
                                SharedPreferencesUtils.getInstances(mActivity).putString("token", "");
                            }
                            SharedPreferencesUtils.getInstances(UpdateMessageTyreRepairActivity.this).put("typeMsg", "补胎商家");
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
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so back
                            // from the home screen does not return to this form. The "addmsg"
                            // extra marks that the user arrived from a fresh registration.
                            Intent intent = new Intent(mActivity, HomeTyreRepairActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("addmsg", true);
                            startActivity(intent);
                        } else {
                            // Each failure logs a registration result with code 0 and the reason.
                            // A permission failure also ends the session, and any other failure
                            // toasts the server message.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                UmengTrackUtils.merchantRegisterResult(mActivity, u, edType.getText().toString(), edBrand.getText().toString(),"","","","","","","",0,"无权限访问");//注册失败信息埋点
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                UmengTrackUtils.merchantRegisterResult(mActivity, u, edType.getText().toString(), edBrand.getText().toString(),"","","","","","","",0,response.getMsg());//注册失败信息埋点
                                ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                            }
                        }

                    }
                });
    }

    /**
     * Logs that the dialog was shown, then asks whether to keep filling in the form. "继续填写" only
     * logs the choice and keeps the form open; "不需要" logs it and deletes the company record
     * through deleteCompany.
     */
    public final void showExitConfirm() {
        UmengTrackUtils.merchantRegisterSelectTypeAlert(mActivity, "");
        DialogHintUtils.showAlert(mActivity,
                "提示",
                "只有完成店铺信息填写才有生意电话打进来哟！",
                "继续填写",
                "不需要",
                new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        UmengTrackUtils.merchantRegisterInfoAlert(mActivity, "继续填写");
                    }

                    @Override
                    public void No() {
                        UmengTrackUtils.merchantRegisterInfoAlert(mActivity, "不需要");
                        deleteCompany();
                    }
                });
    }

    /**
     * Builds the edit request: the same parameters as submitNew plus "version" "1" and the record
     * "id" from shopId. On success the sent values are copied into companyMsg, which is returned
     * to the caller with result code 1 before the screen closes.
     */
    public final void submitUpdate() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        PostResFormBuilder form = OkHttpResUtils.post().url(IP.COMPANY_MSG_UPDATE)
                .addParams("version", "1")
                .addParams("key", key)
                .addParams("id", shopId)
                .addParams("type", "4")
                .addParams("name", shopName)
                .addParams("models", models)
                .addParams("contacts", contacts)
                .addParams("mobile", mobile)
                .addParams("source", "1")
                .addParams("images", images)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);
        workDescribe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(workDescribe)) {
            form.addParams("desc", workDescribe);
        }
        if (!TextUtils.isEmpty(tyreBrandId)) {
            form.addParams("tyreBrandId", tyreBrandId);
        }
        if (!TextUtils.isEmpty(tyreBrandName)) {
            form.addParams("tyreBrandName", tyreBrandName);
        }
        mobile2 = edPhone2.getText().toString();
        if (!TextUtils.isEmpty(mobile2) && mobile2.length() >= 7) {
            form.addParams("mobile2", mobile2);
        }
        mobile3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(mobile3) && mobile3.length() >= 7) {
            form.addParams("mobile3", mobile3);
        }
        form.build()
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
                        UserConstant u = new UserConstant(edName.getText().toString(),
                                edPhone2.getText().toString(),
                                edPhone3.getText().toString(),
                                edShopName.getText().toString(),
                                images,
                                edAddress.getText().toString(),
                                edDescribe.getText().toString());
                        if (response.getCode() == 0) {
                            ToastUtils.showToastShort(mActivity, "保存成功");
                            companyMsg.setCompanyName(shopName);
                            // models only ever holds "1", "2" or "3" as assigned in this class, so
                            // parseInt gives 1 to 3. The coordinates must be numeric strings for
                            // parseDouble.
                            companyMsg.setModels(Integer.parseInt(models));
                            companyMsg.setContacts(contacts);
                            companyMsg.setMobile(mobile);
                            companyMsg.setImages(images);
                            companyMsg.setLocation(new double[]{Double.parseDouble(locationX), Double.parseDouble(locationY)});
                            companyMsg.setAddress(address);
                            if (!TextUtils.isEmpty(tyreBrandId)) {
                                companyMsg.setTyreBrandId(tyreBrandId);
                            }
                            if (!TextUtils.isEmpty(tyreBrandName)) {
                                companyMsg.setTyreBrandName(tyreBrandName);
                            }
                            // The description and backup numbers use the same non-empty and
                            // 7-character rules as the request, and are set to null otherwise.
                            // This keeps the returned bean in line with what the server received.
                            workDescribe = edDescribe.getText().toString();
                            if (!TextUtils.isEmpty(workDescribe)) {
                                companyMsg.setWorkDescribe(workDescribe);
                            } else {
                                companyMsg.setWorkDescribe(null);

                            }
                            mobile2 = edPhone2.getText().toString();
                            if (!TextUtils.isEmpty(mobile2) && mobile2.length() >= 7) {
                                companyMsg.setMobile2(mobile2);
                            } else {
                                companyMsg.setMobile2(null);
                            }
                            mobile3 = edPhone3.getText().toString();
                            if (!TextUtils.isEmpty(mobile3) && mobile3.length() >= 7) {
                                companyMsg.setMobile3(mobile3);
                            } else {
                                companyMsg.setMobile3(null);
                            }
                            EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));
                            Intent returnIntent = new Intent().putExtra("data", (Serializable) companyMsg);
                            // Marks the edit as saved, so the onDestroy analytics report Feedback
                            // 1.
                            feedback = 1;
                            EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));
                            // Result code 1 carries the updated bean under "data", so the caller
                            // can refresh without reloading.
                            setResult(1, returnIntent);
                            UmengTrackUtils.merchantModifyResult(mActivity, u, edType.getText().toString(), edBrand.getText().toString(),"","","","","","","",1,"");//修改结果埋点
                            finish();
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                UmengTrackUtils.merchantModifyResult(mActivity, u, edType.getText().toString(), edBrand.getText().toString(),"","","","","","","",0,"无权限访问");//修改失败信息埋点
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                UmengTrackUtils.merchantModifyResult(mActivity, u, edType.getText().toString(), edBrand.getText().toString(),"","","","","","","",0,response.getMsg());//修改失败信息埋点
                                ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                            }
                        }

                    }
                });
    }

    /**
     * Read only by onDestroy, and reported only in edit mode: 0 while unsaved, 1 after a
     * successful submitUpdate.
     */
    public int feedback = 0;//0：未保存，1：保存成功

    /**
     * 埋点还需要提交结果的
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (companyMsg != null){
            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info" ,"MyStoreInfo_Revise_Click","click","Feedback",feedback+"");
        }
    }
    /**
     * 删除商家信息
     */
    public final void deleteCompany() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpRsaUtils.post().url(IP.DELETECOMPANYINFO)
                .addParams("key", key)
                .build()
                .execute(new ResultRsaCallBack<RegistClear>() {
                    @Override
                    public void onResponse(RegistClear response, int id) {
                        loadingDialog.dismiss();
                        // On success the screen closes only when data is present, after posting a
                        // "gotype" event with the returned message code. A success without data
                        // leaves the screen open.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                EventBus.getDefault().post(new EventModel("gotype", response.getData().getMsgCode()));
                                mActivity.finish();
                            }
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                                mActivity.finish();
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                                mActivity.finish();
                            } else {
                                mActivity.finish();
                            }
                        }
                        // Posted after every server response, whatever its code, so listeners of
                        // "isFinish" learn that the deletion attempt is finished.
                        LiveEventBus.get("isFinish",Boolean.class).post(true);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and connection failures get fixed messages; other errors show
                        // the exception message. The loading dialog is dismissed last in each
                        // case.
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
                });
    }

}
