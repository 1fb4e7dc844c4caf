/*
 * Lets a repair shop edit its company profile and save it to the server. On create it takes
 * session values from the launching intent, replaces each one with a non-empty stored preference,
 * and then fetches the current company record to fill the form. Car type, repair scope, shop
 * images and address are chosen on separate screens started for a result with request codes 1 to
 * 4, and onActivityResult writes their answers into shared fields. saveMessage checks those fields
 * and then calls updateCompanyMessage to post them. A switch dialog can post a work-status change,
 * and the back key asks before leaving when the screen was opened with the "one" extra.
 */
package nlwl.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.CameraActivity;
import listener.ConfirmDialogListener;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.UpdataCompanyStatusModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.EmojiUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ProvinceBean;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * Clicks are handled by a single switch on the view id in onClick. Request codes 1 to 4 tie each
 * launched screen to its branch in onActivityResult, so a code has to change in both places
 * together.
 */
public class UpdataRepairMessageActivity extends CameraActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.btn_preserve)
    Button btnPreserve;
    @BindView(R.id.ib_camera)
    ImageButton ibCamera;
    @BindView(R.id.tv_cartype)
    TextView tvCartype;
    @BindView(R.id.tv_carscope)
    TextView tvCarscope;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.ll_add_cartype)
    LinearLayout llAddCartype;
    @BindView(R.id.ll_add_carscope)
    LinearLayout llAddCarscope;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.ed_shop_name)
    EditText edShopName;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ll_add_repairtype)
    LinearLayout llAddRepairtype;
    @BindView(R.id.tv_repairtype)
    TextView tvRepairtype;

    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.ed_phone2)
    EditText edPhone2;
    @BindView(R.id.ed_phone3)
    EditText edPhone3;

    private String type = "";
    /**
     * Session key: it starts as the intent extra "sid" and is replaced by the stored "key" when
     * one exists. updateCompanyMessage sends it, and it goes to the image screen as "sid", but
     * loadCompanyMessage and updateWorkStatus read the stored key directly instead.
     */
    private String key = "";
    private String pendingValue = "";
    private String token = "";
    /**
     * Stays empty until the loaded record or the car-type screen fills it, and saveMessage refuses
     * to submit while it is empty; carScopeId below follows the same rule.
     */
    private String carTypeId = "";
    private String carTypeName = "";
    private String carScopeId = "";
    private String carScopeName = "";
    /**
     * Comma-separated image names. Only the first one is shown on the camera button, prefixed with
     * IP.IP_IMAGE, and the whole string is sent as "images".
     */
    private String shopImages = "";
    private String shopName = "";
    private String contactName = "";
    private String phone = "";
    private String contactPhone2;
    private String contactPhone3;
    /**
     * Server id of the record, set only by a successful load and sent as "id" on update, so it
     * stays empty if loading failed.
     */
    private String companyId = "";
    private String userId = "";


    /**
     * True only when the launching intent carries the extra "one" equal to 1; it switches the back
     * key to showExitHint instead of finishing at once.
     */
    private boolean isFirstLaunch = false;

    private List<File> imageFiles = null;

    Intent intent = null;

    private int unusedCount = 0;

    /**
     * Value sent as "models": "1" for 货车 (truck), "2" for 小车 (car), "3" for both. The default of
     * "1" matches the picker's first row and its label in repairTypeName.
     */
    private String repairModel = "1";
    private String repairTypeName = "货车";
    /**
     * Reused for every picker, and emptied before it is refilled, so it always holds exactly the
     * three fixed options.
     */
    private ArrayList<ProvinceBean> repairTypes = new ArrayList<>();
    private OptionsPickerView picker;

    /**
     * Filled from the loaded record and re-read from the description box on save; "desc" is sent
     * only when the box is not empty.
     */
    private String describe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_repair_message);
        // Views must be bound before initData, because initData sets filters and text on edName,
        // edShopName and edPhone.
        ButterKnife.bind(this);

        initData();
        // Runs after initData, so any non-null server values overwrite the phone number initData
        // just placed in the form.
        loadCompanyMessage();
    }

    /**
     * Intent extras come first, then every stored preference that is not empty wins. For example,
     * intent phone A with stored phone B shows B, and the server's mobile later replaces B if it
     * is not null.
     */
    private void initData() {
        // Name input is limited to 8 and shop name to 25 through EmojiUtils.
        EmojiUtils.setEmojiFilterLength(edName, 8);
        EmojiUtils.setEmojiFilterLength(edShopName,25);
        if (getIntent().getIntExtra("one",0)==1) {
            isFirstLaunch = true;
        } else {
            isFirstLaunch = false;
        }
        // These extras can be null if the caller omits them; only the non-empty preference checks
        // below overwrite them.
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        key = getIntent().getStringExtra("sid");

        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mContext).getString("type"))) {
            type = SharedPreferencesUtils.getInstances(mContext).getString("type");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mContext).getString("userId"))) {
            userId = SharedPreferencesUtils.getInstances(mContext).getString("userId");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mContext).getString("token"))) {
            token = SharedPreferencesUtils.getInstances(mContext).getString("token");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mContext).getString("key"))) {
            key = SharedPreferencesUtils.getInstances(mContext).getString("key");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mContext).getString("phone"))) {
            phone = SharedPreferencesUtils.getInstances(mContext).getString("phone");
        }

        edPhone.setText(phone);
    }



    /**
     * Reached only from onKeyDown on a first launch. "继续填写" (keep filling) does nothing and leaves
     * the form open, while "不需要" (not needed) finishes the activity.
     */
    private void showExitHint() {
        DialogHintUtils.showAlert(mContext, "提示", "只有完成店铺信息填写才有生意电话打进来哟！", "继续填写", "不需要", new ConfirmDialogListener() {
            @Override
            public void Yes() {

            }

            @Override
            public void No() {
                mContext.finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // The on-screen back button finishes directly and never shows the first-launch
                // hint that the hardware back key shows.
                finish();
                break;
            case R.id.btn_preserve:
                saveMessage();
                break;
            case R.id.ib_camera:
                // Passes the current image list, when there is one, so the image screen starts
                // from the saved images; its answer comes back under request code 1.
                intent = new Intent(mContext, ShopImgActivity.class);
                if (!TextUtils.isEmpty(shopImages)) {
                    intent.putExtra("shopImgs", shopImages);
                }
                intent.putExtra("sid", key);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_add_cartype:
                intent = new Intent(mContext, AddJingYanCarTypeActivity.class);
                // The current selection is passed in so the type screen can show it; scope below
                // works the same way with request code 3.
                if (!TextUtils.isEmpty(carTypeId)) {
                    intent.putExtra("cartype", carTypeId);
                }
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_add_carscope:
                intent = new Intent(mContext, AddJingYanCarScopeActivity.class);
                if (!TextUtils.isEmpty(carScopeId)) {
                    intent.putExtra("carscope", carScopeId);
                }
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_add_repairtype:
                showRepairTypePicker();
                break;
            case R.id.ll_add_address:

                // The permissions helper is created lazily on first use and reused on later taps.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mContext);

                }
                // requestEach emits once per requested permission, and only fine location is asked
                // for here, so the lambda runs once per tap.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(permission -> {
                            // The address screen (request code 4) opens only when location is
                            // granted. A denial instead shows a dialog whose confirm button opens
                            // the app's settings page.
                            if (permission.granted) {
                                intent = new Intent(mContext, ChoiceAddressActivity.class);
                                startActivityForResult(intent, 4);
                            } else if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                // Location was denied: offer to open the permission settings
                                DialogHintUtils.showAlert(mContext, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许）", "确定", "取消", new ConfirmDialogListener() {
                                    @Override
                                    public void Yes() {
                                        getAppDetailSettingIntent(mContext);
                                    }

                                    @Override
                                    public void No() {

                                    }
                                });
                            }
                        });
                break;
            case R.id.tv_switch:
                // Confirming the switch dialog posts work status "0". Declining opens
                // ShopCloseActivity instead.
                DialogHintUtils.showSwitch(mContext, new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        updateWorkStatus();
                    }

                    @Override
                    public void No() {
                        mContext.startActivity(new Intent(mContext, ShopCloseActivity.class));
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The picker is built again on each call. The selected row index maps to the model value: 0
     * gives "1" (truck), 1 gives "2" (car), and any other index gives "3" (both).
     */
    private void showRepairTypePicker() {
        // 条件选择器
        picker = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 == 0) {
                    repairModel = "1";
                    repairTypeName = "货车";
                    tvRepairtype.setText(repairTypeName);
                } else if (options1 == 1) {
                    repairModel = "2";
                    repairTypeName = "小车";
                    tvRepairtype.setText(repairTypeName);
                } else {
                    repairModel = "3";
                    repairTypeName = "大小车都修";
                    tvRepairtype.setText(repairTypeName);
                }
            }
        })
                .setTitleText("修理类型")
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();

        // removeAll with the list itself empties it, so opening the picker several times does not
        // stack six or nine entries.
        repairTypes.removeAll(repairTypes);
        repairTypes.add(new ProvinceBean(1, "货车", "", ""));
        repairTypes.add(new ProvinceBean(2, "小车", "", ""));
        repairTypes.add(new ProvinceBean(3, "大小车都修", "", ""));
        picker.setPicker(repairTypes);
        // The first row is always preselected, whatever repairModel currently holds.
        picker.setSelectOptions(0, 0, 0);      //设置当前
        picker.show();
    }

    /**
     * Checks run in a fixed order: network, location, shop name, contact, phone, car type, repair
     * scope, images. The first failure shows a toast and returns before any request is made. The
     * description and extra phones are not checked here.
     */
    private void saveMessage() {
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToastLong(mContext, "网络不可用");
            return;
        }
        // The three text fields are read into the shared fields here, because updateCompanyMessage
        // posts the field values and not the views.
        shopName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        phone = edPhone.getText().toString();

        // Location values are strings, so an X of "0.0" counts as having no position.
        if (locationX.equals("0.0") || locationY.equals("0,0")) {
            ToastUtils.showToastShort(mContext, "未能获取位置信息,请检查");
            return;
        }else if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(mContext, "请输入店铺名称");
            return;
        } else if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showToastLong(mContext, "请输入联系人");
            return;
        } else if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(mContext, "请输入正确电话号码");
            return;
        } else if (TextUtils.isEmpty(carTypeId)) {
            ToastUtils.showToastLong(mContext, "请选择修理车型");
            return;
        } else if (TextUtils.isEmpty(carScopeId)) {
            ToastUtils.showToastLong(mContext, "请选择修理范围");
            return;
        } else if (TextUtils.isEmpty(shopImages)) {
            ToastUtils.showToastLong(mContext, "请至少上传一张店铺图片");
            return;
        }

        // The loading dialog is created once and then reused for every request on this screen.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mContext);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        updateCompanyMessage();
    }

    /**
     * The type is fixed as "3" for every update. The other required values come from fields that
     * saveMessage has just checked, plus location and address from the last load or the address
     * screen.
     */
    private void updateCompanyMessage() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mContext);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        PostFormBuilder requestBuilder = OkHttpUtils.post().url(IP.COMPANY_MSG_UPDATE)
                .addParams("key", key)
                .addParams("id", companyId)
                .addParams("type", "3")
                .addParams("name", shopName)
                .addParams("models", repairModel)
                .addParams("repairScopeId", carScopeId)
                .addParams("repairTypeId", carTypeId)
                .addParams("repairScopeName", carScopeName)
                .addParams("repairTypeName", carTypeName)
                .addParams("contacts", contactName)
                .addParams("mobile", phone)
                .addParams("images", shopImages)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);

        describe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(describe)) {
            requestBuilder.addParams("desc", describe);
        }
        contactPhone2 = edPhone2.getText().toString();
        // Extra phones are sent only when they have at least 7 characters, so an entry such as
        // "12345" is left out of the request without any warning.
        if (!TextUtils.isEmpty(contactPhone2) && contactPhone2.length() >= 7) {
            requestBuilder.addParams("mobile2", contactPhone2);
        }
        contactPhone3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(contactPhone3) && contactPhone3.length() >= 7) {
            requestBuilder.addParams("mobile3", contactPhone3);
        }
        requestBuilder.build()
                .execute(new ResultCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mContext, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mContext, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mContext, e.getMessage() + "");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        loadingDialog.dismiss();
                        // Code 0 means saved, so the screen closes. The message "无权限访问!" (no
                        // access) ends the session through DataError.exitApp, and any other
                        // non-empty message is shown as a toast.
                        if (response.getCode() == 0) {
                            ToastUtils.showToastShort(mContext, "保存成功");
                            finish();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mContext);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mContext, response.getMsg() + "");
                        }
                    }
                });

    }

    /**
     * Fetches the record with the stored key. On code 0 with data, the switch row, its label and
     * the scroll view are made visible, and every non-null value overwrites the matching field and
     * view.
     */
    private void loadCompanyMessage() {
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToastLong(mContext, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mContext);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpUtils.post().url(IP.COMPANY_MSG_GET)
                .addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"))
                .build()
                .execute(new ResultCallBack<CompanyMsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mContext, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mContext, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mContext, e.getMessage() + "");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(CompanyMsgModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0 && response.getData() != null) {
                            llSwitch.setVisibility(View.VISIBLE);
                            sv.setVisibility(View.VISIBLE);
                            tvSwitch.setVisibility(View.VISIBLE);
                            // Appending "" turns the id into a string, whatever type get_id
                            // returns.
                            companyId = response.getData().get_id() + "";

                            if (response.getData().getCompanyName() != null) {
                                shopName = response.getData().getCompanyName();
                                edShopName.setText(shopName);
                            }
                            if (response.getData().getContacts() != null) {
                                contactName = response.getData().getContacts();
                                edName.setText(contactName);
                            }
                            if (response.getData().getMobile() != null) {
                                phone = response.getData().getMobile();
                                edPhone.setText(phone);
                            }

                            // Any models value other than 1 or 2, including 0, shows and keeps
                            // "3", meaning both kinds of car.
                            if (response.getData().getModels() == 1) {
                                repairModel = "1";
                                repairTypeName = "货车";
                                tvRepairtype.setText(repairTypeName);
                            } else if (response.getData().getModels() == 2) {
                                repairModel = "2";
                                repairTypeName = "小车";
                                tvRepairtype.setText(repairTypeName);
                            } else {
                                repairModel = "3";
                                repairTypeName = "大小车都修";
                                tvRepairtype.setText(repairTypeName);
                            }

                            if (response.getData().getMobile2() != null) {
                                edPhone2.setText(response.getData().getMobile2());
                            }

                            if (response.getData().getMobile3() != null) {
                                edPhone3.setText(response.getData().getMobile3());
                            }

                            // Id and name are applied only as a pair, so a record missing one
                            // keeps the empty id, and saveMessage will then ask for a choice.
                            // Scope below follows the same rule.
                            if (response.getData().getRepairTypeId() != null && response.getData().getRepairTypeName() != null) {
                                carTypeId = response.getData().getRepairTypeId();
                                carTypeName = response.getData().getRepairTypeName();
                                tvCartype.setText(carTypeName);
                            }
                            if (response.getData().getRepairScopeId() != null && response.getData().getRepairScopeName() != null) {
                                carScopeId = response.getData().getRepairScopeId();
                                carScopeName = response.getData().getRepairScopeName();
                                tvCarscope.setText(carScopeName);
                            }
                            if (response.getData().getWorkDescribe() != null) {
                                describe = response.getData().getWorkDescribe();
                                edDescribe.setText(describe);
                            }
                            if (response.getData().getImages() != null) {
                                shopImages = response.getData().getImages();
                                // A string with no comma splits into a single entry, so split[0]
                                // is then the whole value.
                                String[] split = shopImages.split(",");
                                Glide.with(mContext).load(IP.IP_IMAGE + split[0]).into(ibCamera);
                            }
                            // Index 0 of the location array becomes locationX and index 1 becomes
                            // locationY, both stored as strings for the update request.
                            if (response.getData().getLocation() != null) {
                                locationX = response.getData().getLocation()[0] + "";
                            }
                            if (response.getData().getLocation() != null) {
                                locationY = response.getData().getLocation()[1] + "";
                            }
                            if (response.getData().getAddress() != null) {
                                address = response.getData().getAddress();
                                tvAddress.setText(address);
                            }
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mContext);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mContext, response.getMsg() + "");
                        }
                    }
                });
    }


    /**
     * Posts workStatus "0" with the stored key. Success only records shopSwitch as true in
     * preferences, and nothing on this screen changes.
     */
    private void updateWorkStatus() {
        if (!NetUtils.isConnected(mContext)) {
            ToastUtils.showToastLong(mContext, "网络不可用");

            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mContext);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpUtils.post().url(IP.UPDATA_COMPANY_STATUS)
                .addParams("key", SharedPreferencesUtils.getInstances(mContext).getString("key"))
                .addParams("workStatus", "0")
                .build()
                .execute(new ResultCallBack<UpdataCompanyStatusModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Here the dialog is dismissed before the error toast, which is the
                        // reverse of the other two error handlers.
                        loadingDialog.dismiss();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mContext, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mContext, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mContext, e.getMessage() + "");
                        }

                    }

                    @Override
                    public void onResponse(UpdataCompanyStatusModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) {
                            SharedPreferencesUtils.getInstances(mContext).putBoolean("shopSwitch", true);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mContext);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mContext, response.getMsg() + "");
                        }

                    }
                });
    }

    /**
     * resultCode is never checked, so any returned intent with a matching request code is applied,
     * and a null intent leaves everything unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && requestCode == 1 && data != null) {
            // Replaces the whole image list and loads its first entry onto the camera button, just
            // as loading the record does.
            shopImages = data.getStringExtra("shopImgs");
            String[] split = shopImages.split(",");
            Glide.with(mContext).load(IP.IP_IMAGE + split[0]).into(ibCamera);

        }
        if (requestCode == 2) {
            if (requestCode == 2 && data != null) {
                // The id is always replaced from the result, while the label changes only when the
                // returned name is not empty.
                carTypeId = data.getStringExtra("carType");
                carTypeName = data.getStringExtra("carTypeStr");
                if (!TextUtils.isEmpty(carTypeName)) {
                    tvCartype.setText(carTypeName);
                }
            }
        }
        if (requestCode == 3) {
            if (requestCode == 3 && data != null) {
                carScopeId = data.getStringExtra("carScope");
                carScopeName = data.getStringExtra("carScopeStr");
                if (!TextUtils.isEmpty(carScopeName)) {
                    tvCarscope.setText(carScopeName);
                }
            }
        }

        if (requestCode == 4) {
            if (requestCode == 4 && data != null) {
                // Address and both coordinates are replaced together, so a later save posts the
                // newly picked position.
                address = data.getStringExtra("address");
                locationX = data.getStringExtra("locationX");
                locationY = data.getStringExtra("locationY");
                if (!TextUtils.isEmpty(address)) {
                    tvAddress.setText(address);
                }
            }
        }

    }

    /**
     * Only the back key's down event is consumed. It returns true so the default back handling
     * never runs, and every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isFirstLaunch) {
                showExitHint();
            } else {
                mContext.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
