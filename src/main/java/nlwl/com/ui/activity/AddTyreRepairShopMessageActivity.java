/*
 * Collects a tyre repair shop's details in a form and posts them to IP.COMPANY_MSG_ADD with the
 * fixed type "4". Identity values (type, userId, phone, token, sid, friendRelationId) come from
 * the launch Intent and are replaced by any non-empty values saved in SharedPreferences. The image
 * list, the address with its coordinates, and the tyre brand come back from three child screens
 * through onActivityResult under request codes 1, 4 and 2. validateAndSubmit checks the form and
 * calls submitMessage, whose success callback saves the identity values and restarts the task at
 * HomeTyreRepairActivity.
 */
package nlwl.com.ui.activity;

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

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;

/**
 * 添加补胎修补店铺信息
 */

public class AddTyreRepairShopMessageActivity extends CameraActivity implements View.OnClickListener {

    /**
     * These view fields are assigned by AddTyreRepairShopMessageActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, and its unbind sets them back to null.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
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
    @BindView(R.id.tv_repair_type)
    TextView tvRepairType;
    @BindView(R.id.ll_add_tv_repair_type)
    LinearLayout llAddTvRepairType;
    @BindView(R.id.tv_luntai_brand)
    TextView tvLuntaiBrand;
    @BindView(R.id.ll_add_luntai_brand)
    LinearLayout llAddLuntaiBrand;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.btn_fabu)
    Button btnFabu;


    /**
     * Read from the Intent or the "type" preference, and written back to preferences only after a
     * successful submit.
     */
    private String type = "";//类型
    /**
     * Saved under the preference key "key", and also posted as the "key" request parameter.
     */
    private String sid = "";//sid
    private String remark = "";
    private String userName = "";
    private String userId = "";
    private String friendRelationId = "";
    /**
     * Read from edDescribe at submit time and posted as "desc" only when non-empty.
     */
    private String describe;//描述
    /**
     * Filled from the brand screen's "tyreBrand" result extra, and sent back to that screen as
     * "tyrebrand" when set.
     */
    private String tyreBrandId = "";//轮胎品牌id
    private String tyreBrandName = "";//经营轮胎品牌
    /**
     * Posted as "models". The picker always sets it together with repairTypeName, and the defaults
     * match the first picker row.
     */
    private String repairModel = "1";//修补类型（1货车、2小车、3大小车都修）
    private String repairTypeName = "货车";//修补类型（1货车、2小车、3大小车都修）
    private String contactName = "";//联系人
    private String phone = "";//手机
    /**
     * phone2 and phone3 are read from their fields at submit time and posted only when at least 7
     * characters long.
     */
    private String phone2;//手机2
    private String phone3;//手机3
    private String shopName = "";//店铺名称
    /**
     * Comma-separated image list returned by ShopImgActivity. It must be non-empty before a submit
     * is allowed.
     */
    private String shopImages = "";//店铺图片
    private String token;//token
    private boolean enabled = true;//enabled
    /**
     * Decides whether the back key shows the exit prompt or finishes at once.
     */
    private boolean exitConfirm = false;//退出确认
    /**
     * Built again on every call to showRepairTypePicker.
     */
    private OptionsPickerView repairTypePicker;

    /**
     * Shared by the camera and address actions and replaced on each tap.
     */
    Intent launchIntent = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tyre_repair_shop_message);
        // Binding must come before initData, because initData uses edName, edShopName and edPhone.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Applies the EmojiUtils filter with limits of 8 and 25 to the contact-name and shop-name
        // fields.
        EmojiUtils.setEmojiFilterLength(edName, 8);
        EmojiUtils.setEmojiFilterLength(edShopName, 25);
        // A missing "one" extra reads as 0, so the exit prompt is used only when the caller passes
        // 1.
        if (getIntent().getIntExtra("one", 0) == 1) {
            exitConfirm = true;
        } else {
            exitConfirm = false;
        }
        // Intent values are read first, and each is null if the caller left it out.
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        sid = getIntent().getStringExtra("sid");
        friendRelationId = getIntent().getStringExtra("friendRelationId");
        // A stored value wins only when it is non-empty, so an empty preference never erases an
        // Intent value. For example, an Intent token "abc" with a stored token "" leaves token as
        // "abc".
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("type"))) {
            type = SharedPreferencesUtils.getInstances(context).getString("type");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("userId"))) {
            userId = SharedPreferencesUtils.getInstances(context).getString("userId");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("token"))) {
            token = SharedPreferencesUtils.getInstances(context).getString("token");
        }
        // The session id is stored under "key", not "sid".
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("key"))) {
            sid = SharedPreferencesUtils.getInstances(context).getString("key");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("phone"))) {
            phone = SharedPreferencesUtils.getInstances(context).getString("phone");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("friendRelationId"))) {
            friendRelationId = SharedPreferencesUtils.getInstances(context).getString("friendRelationId");
        }
        // Pre-fills the main phone field with whichever phone value won above.
        edPhone.setText(phone);
    }

    //退出确认框
    private void showExitConfirm() {
        // Yes does nothing, so the user stays on the form; No finishes the activity.
        DialogHintUtils.showAlert(context, "提示", "只有完成店铺信息填写才有生意电话打进来哟！", "继续填写", "不需要", new ConfirmDialogListener() {
            @Override
            public void Yes() {

            }

            @Override
            public void No() {
                context.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every id handled here is registered for clicks by the binding class.
        switch (view.getId()) {
            case R.id.ib_back:
                showExitConfirm();
                break;
            case R.id.ib_camera:
                // The current image list is passed along so ShopImgActivity receives the images
                // already picked. The result comes back under request code 1.
                launchIntent = new Intent(context, ShopImgActivity.class);
                if (!TextUtils.isEmpty(shopImages)) {
                    launchIntent.putExtra("shopImgs", shopImages);
                }
                launchIntent.putExtra("sid", sid);
                startActivityForResult(launchIntent, 1);
                break;
            case R.id.ll_add_address:
                //添加地址
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(context);
                }
                // On grant, this opens ChoiceAddressActivity under request code 4. On denial, it
                // shows a dialog whose confirm button opens the app's settings page through
                // getAppDetailSettingIntent.
                rxPermissions.requestEach(new String[]{"android.permission.ACCESS_FINE_LOCATION"})
                        .subscribe(permission -> {
                            if (permission.granted) {
                                //用户接受该权限
                                launchIntent = new Intent(context, ChoiceAddressActivity.class);
                                startActivityForResult(launchIntent, 4);
                            } else if (permission.name.equals("android.permission.ACCESS_FINE_LOCATION")) {
                                DialogHintUtils.showAlert(context, "\u63d0\u793a",
                                        "\u8bf7\u5f00\u542f\u83b7\u53d6\u4f4d\u7f6e\u6743\u9650\uff08\u6743\u9650\u7ba1\u7406->\u4f4d\u7f6e\uff08\u5b9a\u4f4d\uff09)\u5141\u8bb8\uff09",
                                        "\u786e\u5b9a", "\u53d6\u6d88", new ConfirmDialogListener() {
                                    @Override
                                    public void Yes() {
                                        getAppDetailSettingIntent(context);
                                    }

                                    @Override
                                    public void No() {
                                    }
                                });
                            }
                        });
                break;
            case R.id.ll_add_tv_repair_type:
                //添加修补类型
                showRepairTypePicker();
                break;
            case R.id.ll_add_luntai_brand:
                // Brand selection comes back under request code 2.
                Intent intent = new Intent(context, AddJingyingLunTaiBrandActivity.class);
                if (!TextUtils.isEmpty(tyreBrandId)) {
                    intent.putExtra("tyrebrand", tyreBrandId);
                }
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_fabu:
                validateAndSubmit();
                break;
        }
    }

    /**
     * Holds the three picker rows. It is kept as a field and refilled on every opening.
     */
    private ArrayList<ProvinceBean> provinceBeans = new ArrayList<>();

    /**
     * The selected index maps to the model code: 0 gives "1" (货车), 1 gives "2" (小车), and any other
     * index gives "3" (大小车都修). The label is updated in the same step.
     */
    private void showRepairTypePicker() {
        repairTypePicker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 == 0) {
                    repairModel = "1";
                    repairTypeName = "货车";
                    tvRepairType.setText(repairTypeName);
                } else if (options1 == 1) {
                    repairModel = "2";
                    repairTypeName = "小车";
                    tvRepairType.setText(repairTypeName);
                } else {
                    repairModel = "3";
                    repairTypeName = "大小车都修";
                    tvRepairType.setText(repairTypeName);
                }
            }
        })
                .setTitleText("修补类型")
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(Color.parseColor("#4db3ff"))
                .setCancelColor(Color.parseColor("#4db3ff"))
                .build();
        // Empties the list before refilling it, so repeated openings do not stack duplicate rows.
        provinceBeans.removeAll(provinceBeans);

        provinceBeans.add(new ProvinceBean(1, "货车", "", ""));
        provinceBeans.add(new ProvinceBean(2, "小车", "", ""));
        provinceBeans.add(new ProvinceBean(3, "大小车都修", "", ""));
        repairTypePicker.setPicker(provinceBeans);
        // Always starts on the first row, whatever type was chosen before.
        repairTypePicker.setSelectOptions(0, 0, 0);
        repairTypePicker.show();
    }

    /**
     * 验证输入信息
     */
    private void validateAndSubmit() {
        // 检查网络连接状态
        if (!NetUtils.isConnected(context)) {
            // Fails early without a network connection, before any field is read.
            ToastUtils.showToastLong(context, "网络不可用");
            return;
        }

        // Text is captured into fields here because submitMessage posts them and the success
        // handler saves phone.
        shopName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        phone = edPhone.getText().toString();
        // Checks run in this order: address and coordinates, shop name, contact, a
        // PhoneNumberUtils-valid phone, then at least one image. The first failure shows a toast
        // and stops; the description, brand and extra phones are optional.
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(context, "请选择店铺地址");
            return;
        } else if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(context, "请输入店铺名称");
            return;
        } else if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showToastLong(context, "请输入联系人姓名");
            return;
        } else if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(context, "请输入正确联系电话");
            return;
        } else if (TextUtils.isEmpty(shopImages)) {
            ToastUtils.showToastLong(context, "请至少上传一张店铺图片");
            return;
        }

        // The loading dialog is created on first use and reused on later attempts.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        submitMessage();
    }

    private void submitMessage() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // These parameters are always sent. Type is fixed at "4" and source at "1", and images is
        // the raw comma-separated list.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(IP.COMPANY_MSG_ADD)
                .addParams("key", sid)
                .addParams("type", "4")
                .addParams("name", shopName)
                .addParams("models", repairModel)
                .addParams("contacts", contactName)
                .addParams("mobile", phone)
                .addParams("source", "1")
                .addParams("images", shopImages)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);
        // Optional parameters are added only when they have a value, so empty ones are left out of
        // the form.
        describe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(describe)) {
            builder.addParams("desc", describe);
        }
        if (!TextUtils.isEmpty(tyreBrandId)) {
            builder.addParams("tyreBrandId", tyreBrandId);
        }
        if (!TextUtils.isEmpty(tyreBrandName)) {
            builder.addParams("tyreBrandName", tyreBrandName);
        }
        phone2 = edPhone2.getText().toString();
        // Only length is checked here, not PhoneNumberUtils. For example, "123456" (6 characters)
        // is dropped and "1234567" is posted.
        if (!TextUtils.isEmpty(phone2) && phone2.length() >= 7) {
            builder.addParams("mobile2", phone2);
        }
        phone3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(phone3) && phone3.length() >= 7) {
            builder.addParams("mobile3", phone3);
        }
        builder.build()
                .execute(new ResultCallBack<MsgModel>() {
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and refused connections get fixed messages; anything else shows
                        // the exception message, where a null message becomes the text "null".
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(context, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(context, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(context, e.getMessage() + "");
                        }
                        loadingDialog.dismiss();
                    }

                    // A code of 0 saves the session and moves on. The message "无权限访问!" calls
                    // DataError.exitApp, and any other non-empty message is shown as a toast.
                    public void handleResponse(MsgModel resInfo, int id) {
                        loadingDialog.dismiss();
                        if (resInfo.getCode() == 0) {
                            ToastUtils.showToastShort(context, "信息添加成功");
                            // Besides the identity values, this resets integral to 0, sets
                            // companyId to 1 and turns shopSwitch on.
                            SharedPreferencesUtils.getInstances(context).putInt("integral", 0);
                            SharedPreferencesUtils.getInstances(context).putString("friendRelationId", friendRelationId);
                            SharedPreferencesUtils.getInstances(context).putString("type", type);
                            SharedPreferencesUtils.getInstances(context).putString("key", sid);
                            SharedPreferencesUtils.getInstances(context).putString("phone", phone);
                            SharedPreferencesUtils.getInstances(context).putInt("companyId", 1);
                            SharedPreferencesUtils.getInstances(context).putString("userId", userId);
                            SharedPreferencesUtils.getInstances(context).putBoolean("shopSwitch", true);
                            // A null or empty token is saved as "", so the preference is
                            // overwritten on every success.
                            if (!TextUtils.isEmpty(token)) {
                                SharedPreferencesUtils.getInstances(context).putString("token", token);
                            } else {
                                SharedPreferencesUtils.getInstances(context).putString("token", "");
                            }
                            // NEW_TASK with CLEAR_TASK removes this activity and everything below
                            // it, so back from the home screen cannot return to the form.
                            Intent it = new Intent(context, HomeTyreRepairActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            it.putExtra("addmsg", true);
                            startActivity(it);
                        } else if (resInfo != null && resInfo.getMsg() != null && resInfo.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        } else if (!TextUtils.isEmpty(resInfo.getMsg())) {
                            ToastUtils.showToastLong(context, resInfo.getMsg() + "");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch checks its request code and a non-null data Intent.
        if (requestCode == 1 && requestCode == 1 && data != null) {//获取店铺图片
            shopImages = data.getStringExtra("shopImgs");
            // Shows the first image of the list. For example, "a.jpg,b.jpg" loads IP.IP_IMAGE +
            // "a.jpg" into the camera button.
            Glide.with(context).load(IP.IP_IMAGE + shopImages.split(",")[0]).into(ibCamera);
        }
        if (requestCode == 4 && requestCode == 4 && data != null) {//获取店铺地址
            // All three values are assigned even when empty, but the label changes only for a
            // non-empty address.
            address = data.getStringExtra("address");
            locationX = data.getStringExtra("locationX");
            locationY = data.getStringExtra("locationY");
            if (!TextUtils.isEmpty(address)) {
                tvAddress.setText(address);
            }
        }
        if (requestCode == 2 && requestCode == 2 && data != null) {//获取经营轮胎品牌
            // The brand id comes from "tyreBrand" and the display name from "tyreBrandStr"; an
            // empty name puts the prompt text back.
            tyreBrandId = data.getStringExtra("tyreBrand");
            tyreBrandName = data.getStringExtra("tyreBrandStr");
            if (!TextUtils.isEmpty(tyreBrandName)) {
                tvLuntaiBrand.setText(tyreBrandName);
            } else {
                tvLuntaiBrand.setText("请选择经营品牌");
            }
        }
    }

    /**
     * 按返回键退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event is handled, and true is returned on both paths so the default
        // back handling does not also finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (exitConfirm) {
                showExitConfirm();
            } else {
                context.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
