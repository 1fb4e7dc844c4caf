/*
 * Collects a repair shop's details and posts them to the shop-creation endpoint: address, name,
 * contact, phones, repair vehicle type and scope, images and description. Sub-screens opened with
 * request codes 1 to 4 (images, vehicle type, scope, address) return their picks to
 * onActivityResult, which stores them in fields. validateAndSubmit checks those fields in a fixed
 * order, and then submitCompanyMsg builds the form. Session values come from the launching Intent,
 * each replaced by a non-empty SharedPreferences value, and are written back to preferences on
 * success before the task is replaced by HomeRepairActivity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import nlwl.com.ui.R;
import nlwl.com.ui.base.CameraActivity;
import listener.ConfirmDialogListener;
import nlwl.com.ui.model.MsgModel;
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

/**
 * 添加维修店铺信息
 */
public class AddRepairMessageActivity extends CameraActivity implements View.OnClickListener {

    /**
     * Account type, read in loadIntentData and saved to preferences on success; the request itself
     * always sends type "3".
     */
    private String type = "";
    /**
     * Session key, posted as "key" and passed to the image screen; the preference stored under
     * "key" replaces the Intent's "sid" extra.
     */
    private String sid = "";
    private String remark = "";

    @BindView(R.id.ib_back)
    ImageButton ibBack;

    /**
     * Vehicle type id returned under request code 2; while empty, submission is refused and no
     * preselection extra is sent to the picker screen.
     */
    private String carTypeId = "";

    private String token = "";
    private String carTypeName = "";
    /**
     * Repair scope id returned under request code 3; while empty, submission is refused and no
     * preselection extra is sent.
     */
    private String carScopeId = "";
    private String carScopeName = "";
    /**
     * Posted as "models": "1" for trucks, "2" for small cars, "3" for both; the picker keeps it in
     * step with repairTypeLabel, and it defaults to trucks.
     */
    private String repairModel = "1";//修理类型单选

    private String repairTypeLabel = "货车";
    /**
     * Comma-separated image list returned under request code 1; the whole string is posted as
     * "images", and only its first entry is shown on the camera button.
     */
    private String shopImgs = "";
    private String shopName = "";
    private String contacts = "";
    private String phone = "";

    /**
     * Optional extra numbers, read only at submit time and sent only when at least 7 characters
     * long.
     */
    private String phone3;
    private String phone2;
    private String placeholder = "";

    private String userId = "";
    private String friendRelationId = "";

    /**
     * Set only when the Intent extra "one" equals 1; decides whether the hardware back key asks
     * before leaving.
     */
    private boolean needConfirmExit = false;

    /**
     * Reused by every sub-screen launch, so it holds only the most recently built Intent.
     */
    Intent pendingIntent = null;

    @BindView(R.id.tv_shenche)
    TextView tvShenche;
    @BindView(R.id.ib_camera)
    ImageButton ibCamera;
    @BindView(R.id.ed_shop_name)
    EditText edShopName;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_phone2)
    EditText edPhone2;
    @BindView(R.id.ed_phone3)
    EditText edPhone3;
    @BindView(R.id.tv_cartype)
    TextView tvCartype;
    @BindView(R.id.ll_add_cartype)
    LinearLayout llAddCartype;
    @BindView(R.id.tv_carscope)
    TextView tvCarscope;
    @BindView(R.id.ll_add_carscope)
    LinearLayout llAddCarscope;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.btn_fabu)
    Button btnFabu;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.tv_repairtype)
    TextView tvRepairtype;
    @BindView(R.id.ll_add_repairtype)
    LinearLayout llAddRepairtype;

    private String describe;

    /**
     * Rebuilt on every open of the repair-type row rather than cached.
     */
    private OptionsPickerView repairTypePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_repair_message);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it installs filters on and writes into the
        // bound EditTexts.
        loadIntentData();

    }

    private void loadIntentData() {
        // Installs EmojiUtils filters on the contact-name and shop-name fields, with 8 and 25 as
        // the length arguments.
        EmojiUtils.setEmojiFilterLength(edName, 8);
        EmojiUtils.setEmojiFilterLength(edShopName, 25);
        if (getIntent().getIntExtra("one", 0) == 1) {
            needConfirmExit = true;
        } else {
            needConfirmExit = false;
        }

        // Intent extras give the first values; a missing extra leaves the field null until a
        // preference replaces it.
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        sid = getIntent().getStringExtra("sid");
        friendRelationId = getIntent().getStringExtra("friendRelationId");

        // A non-empty preference wins over the Intent. For example, if the Intent's sid is "a" and
        // the stored "key" is "b", sid becomes "b".
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("type"))) {
            type = SharedPreferencesUtils.getInstances(activity).getString("type");
        }

        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {
            userId = SharedPreferencesUtils.getInstances(activity).getString("userId");
        }

        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("token"))) {
            token = SharedPreferencesUtils.getInstances(activity).getString("token");
        }

        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("key"))) {
            sid = SharedPreferencesUtils.getInstances(activity).getString("key");
        }

        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("phone"))) {
            phone = SharedPreferencesUtils.getInstances(activity).getString("phone");
        }

        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("friendRelationId"))) {
            friendRelationId = SharedPreferencesUtils.getInstances(activity).getString("friendRelationId");
        }
        // Pre-fills the phone field with the resolved phone, which the user may still edit before
        // submitting.
        edPhone.setText(phone);
    }


    /**
     * 显示退出确认
     */
    private void showExitConfirm() {
        // Yes leaves the user on the form; only No finishes the activity.
        DialogHintUtils.showAlert(activity, "提示", "只有完成店铺信息填写才有生意电话打进来哟！",
                "继续填写", "不需要", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                    }

                    @Override
                    public void No() {
                        activity.finish();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back://返回键
                // The on-screen back button always confirms, whereas the hardware key confirms
                // only when needConfirmExit is set.
                showExitConfirm();
                break;
            case R.id.ib_camera:
                // Existing images are passed along so the image screen can start from the current
                // selection; its result returns under request code 1.
                pendingIntent = new Intent(activity, ShopImgActivity.class);
                if (!TextUtils.isEmpty(shopImgs)) {
                    pendingIntent.putExtra("shopImgs", shopImgs);
                }
                pendingIntent.putExtra("sid", sid);
                startActivityForResult(pendingIntent, 1);
                break;
            case R.id.ll_add_repairtype:
                showRepairTypePicker();
                break;
            case R.id.ll_add_address:
                // rxPermissions is inherited from CameraActivity and created lazily on first use.
                if (rxPermissions == null)
                    rxPermissions = new RxPermissions(activity);
                // requestEach emits one Permission per requested name, here a single one for fine
                // location.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(permission -> handleLocationPermission(permission));
                break;
            case R.id.ll_add_cartype:
                // Vehicle-type selection returns under request code 2, and the current id is
                // passed for preselection.
                pendingIntent = new Intent(activity, AddJingYanCarTypeActivity.class);
                if (!TextUtils.isEmpty(carTypeId)) {
                    pendingIntent.putExtra("cartype", carTypeId);
                }
                startActivityForResult(pendingIntent, 2);
                break;
            case R.id.ll_add_carscope:
                // Scope selection returns under request code 3.
                pendingIntent = new Intent(activity, AddJingYanCarScopeActivity.class);
                if (!TextUtils.isEmpty(carScopeId)) {
                    pendingIntent.putExtra("carscope", carScopeId);
                }
                startActivityForResult(pendingIntent, 3);
                break;

            //发布店铺信息
            case R.id.btn_fabu:
                validateAndSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * 定位权限结果：已授权则选择地址，否则提示开启权限
     */
    private void handleLocationPermission(Permission permission) {
        // Once granted, the address picker opens under request code 4, whose result fills address,
        // locationX and locationY.
        if (permission.granted) {
            pendingIntent = new Intent(activity, ChoiceAddressActivity.class);
            startActivityForResult(pendingIntent, 4);
        } else if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            DialogHintUtils.showAlert(activity, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许）",
                    "确定", "取消", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            // Yes hands the activity to the inherited getAppDetailSettingIntent.
                            getAppDetailSettingIntent(activity);
                        }

                        @Override
                        public void No() {
                        }
                    });
        }
    }

    /**
     * 显示修理类型选择器
     */
    private void showRepairTypePicker() {
        repairTypePicker = new OptionsPickerView.Builder(activity,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Maps the picker index to the code: index 0 gives "1", index 1 gives "2",
                        // and any other index gives "3".
                        if (options1 == 0) {
                            repairModel = "1";
                            repairTypeLabel = "货车";
                            tvRepairtype.setText(repairTypeLabel);
                        } else if (options1 == 1) {
                            repairModel = "2";
                            repairTypeLabel = "小车";
                            tvRepairtype.setText(repairTypeLabel);
                        } else {
                            repairModel = "3";
                            repairTypeLabel = "大小车都修";
                            tvRepairtype.setText(repairTypeLabel);
                        }
                    }
                }).setTitleText("修理类型").setLineSpacingMultiplier(2.5f).setSubmitColor(Color.parseColor("#4db3ff")).setCancelColor(Color.parseColor("#4db3ff")).build();

        // Removing the list from itself empties it, so repeated opens show three entries rather
        // than piling up duplicates.
        repairTypes.removeAll(repairTypes);
        repairTypes.add(new ProvinceBean(1L, "货车", "", ""));
        repairTypes.add(new ProvinceBean(2L, "小车", "", ""));
        repairTypes.add(new ProvinceBean(3L, "大小车都修", "", ""));
        repairTypePicker.setPicker(repairTypes);
        // The picker always opens on the first option, not on the current repairModel.
        repairTypePicker.setSelectOptions(0, 0, 0);
        repairTypePicker.show();

    }

    private ArrayList<ProvinceBean> repairTypes = new ArrayList<>();

    /**
     * 表单验证
     */
    private void validateAndSubmit() {
        // Connectivity is checked first, before any field is read.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        shopName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        phone = edPhone.getText().toString();

        // Checks run in order, and only the first failure shows a toast. The location fields are
        // inherited and are set only by request code 4.
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(activity, "请选择店铺地址");
        } else if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(activity, "请输入店铺名称");
        } else if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToastLong(activity, "请输入联系人");

        } else if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            // The primary phone must also pass PhoneNumberUtils.isPhoneNumber, unlike the two
            // optional numbers.
            ToastUtils.showToastLong(activity, "请输入正确电话号码");
        } else if (TextUtils.isEmpty(carTypeId)) {
            ToastUtils.showToastLong(activity, "请选择修理车型");

        } else if (TextUtils.isEmpty(carScopeId)) {
            ToastUtils.showToastLong(activity, "请选择修理范围");

        } else if (TextUtils.isEmpty(shopImgs)) {
            ToastUtils.showToastLong(activity, "请至少上传一张店铺图片");

        } else {
            // The loading dialog is created once, non-cancelable, and reused on later submits.
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(activity);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            submitCompanyMsg();
        }
    }

    /**
     * 新增店铺信息
     */
    private void submitCompanyMsg() {

        // Also shows the dialog itself, so this method works when called without
        // validateAndSubmit.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // Fixed form fields; the type sent is always "3", independent of the stored type field.
        PostFormBuilder builder = OkHttpUtils.post().url(IP.COMPANY_MSG_ADD)
                .addParams("key", sid)
                .addParams("type", "3")
                .addParams("name", shopName)
                .addParams("models", repairModel)
                .addParams("repairScopeId", carScopeId)//修理范围
                .addParams("repairTypeId", carTypeId)
                .addParams("repairScopeName", carScopeName)
                .addParams("repairTypeName", carTypeName)
                .addParams("contacts", contacts)
                .addParams("mobile", phone)
                .addParams("images", shopImgs)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);
        // Description is added only when non-empty, so a blank field sends no "desc" at all.
        describe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(describe)) {
            builder.addParams("desc", describe);
        }
        phone2 = edPhone2.getText().toString();
        // Extra numbers are length-checked only. For example, "12345" (5 chars) is dropped and
        // "1234567" is sent as mobile2.
        if (!TextUtils.isEmpty(phone2) && phone2.length() >= 7) {
            builder.addParams("mobile2", phone2);
        }
        phone3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(phone3) && phone3.length() >= 7) {
            builder.addParams("mobile3", phone3);
        }
        builder.build().execute(new ResultCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        handleResult(response, id);
                    }

                    public void handleResult(MsgModel response, int id) {
                        // Dismisses the dialog before branching, so every server reply closes it.
                        loadingDialog.dismiss();
                        // A code of 0 means success: the session values are stored and the user
                        // moves on.
                        if (response.getCode() == 0) {
                            ToastUtils.showToastShort(activity, "信息添加成功");
                            // Persists the session values so the next launch of this form, and
                            // other screens, read them from preferences. It also sets integral 0,
                            // companyId 1 and shopSwitch true.
                            SharedPreferencesUtils.getInstances(activity).putInt("integral", 0);
                            SharedPreferencesUtils.getInstances(activity).putString("friendRelationId", friendRelationId);
                            SharedPreferencesUtils.getInstances(activity).putString("type", type);
                            SharedPreferencesUtils.getInstances(activity).putString("key", sid);
                            SharedPreferencesUtils.getInstances(activity).putString("phone", phone);
                            SharedPreferencesUtils.getInstances(activity).putInt("companyId", 1);
                            SharedPreferencesUtils.getInstances(activity).putString("userId", userId);
                            SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", true);
                            // An empty or null token is stored as "".
                            if (!TextUtils.isEmpty(token)) {
                                SharedPreferencesUtils.getInstances(activity).putString("token", token);
                            } else {
                                SharedPreferencesUtils.getInstances(activity).putString("token", "");
                            }
                            // NEW_TASK | CLEAR_TASK removes this form and every screen below it,
                            // so back from HomeRepairActivity cannot return here.
                            Intent intent = new Intent(activity,
                                    HomeRepairActivity.class).setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("addmsg", true);
                            startActivity(intent);
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else {
                            // Other failures toast the server message, or show nothing if it is
                            // empty.
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(activity, "" + response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages; other errors show
                        // the exception text. The dialog is dismissed in every case.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }
                }
                );
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode is not checked; only a non-null data Intent matters. For example,
        // "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg" into the camera button.
        if (requestCode == 1 && requestCode == 1 && data != null) {
            shopImgs = data.getStringExtra("shopImgs");
            Glide.with(activity).load(IP.IP_IMAGE + shopImgs.split(",")[0])
                    .into(ibCamera);
        }

        // All three location values are assigned from the result, but the label changes only when
        // address is non-empty.
        if (requestCode == 4 && requestCode == 4 && data != null) {//定位传值
            address = data.getStringExtra("address");
            locationX = data.getStringExtra("locationX");
            locationY = data.getStringExtra("locationY");
            if (!TextUtils.isEmpty(address)) {
                tvAddress.setText(address);
            }
        }

        // Reads the extras "carType" and "carTypeStr"; the label keeps its old text if the
        // returned name is empty.
        if (requestCode == 2 && requestCode == 2 && data != null) {//修理车型
            carTypeId = data.getStringExtra("carType");
            carTypeName = data.getStringExtra("carTypeStr");
            if (!TextUtils.isEmpty(carTypeName)) {
                tvCartype.setText(carTypeName);
            }
        }
        // Reads the extras "carScope" and "carScopeStr"; the id is replaced even when the returned
        // name is empty.
        if (requestCode == 3 && requestCode == 3 && data != null) {//修理范围
            carScopeId = data.getStringExtra("carScope");
            carScopeName = data.getStringExtra("carScopeStr");
            if (!TextUtils.isEmpty(carScopeName)) {
                tvCarscope.setText(carScopeName);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN event of the back key is intercepted; other keys fall through to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (needConfirmExit) {
                showExitConfirm();
            } else {
                activity.finish();
            }
            // Returning true consumes the key, so the default back handling never finishes the
            // activity by itself.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
