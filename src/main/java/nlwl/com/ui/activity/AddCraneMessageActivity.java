/*
 * Collects a crane shop's listing and posts it as a form to the company-message endpoint: shop
 * name, contact, up to three phones, tonnage, address, photos and description. Session values come
 * first from the launching intent and are then replaced by any non-empty stored preference. Photos
 * and address arrive through onActivityResult from two child screens, under request codes 1 and 4.
 * validateAndSubmit calls submitMessage only when all required fields are present. On a success
 * code the session is written back to preferences and the crane home screen replaces the task.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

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
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class AddCraneMessageActivity extends CameraActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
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
    @BindView(R.id.ed_dunwei)
    EditText edDunwei;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.btn_fabu)
    Button btnFabu;

    /**
     * Session values. They start empty, are filled in initData from intent extras and are then
     * overwritten by non-empty stored preferences.
     */
    private String type = "";

    private String sid = "";

    private String token = "";

    private String reserved1 = "";

    /**
     * Comma-separated image list returned by ShopImgActivity. Its first entry is shown on the
     * camera button, and it must be non-empty before submitting.
     */
    private String shopImgs = "";

    private String shopName = "";
    private String contactName = "";
    private String phone = "";
    /**
     * Read only at submit time. Each is sent only when present, and the extra phones also need at
     * least 7 characters.
     */
    private String phone2;
    private String phone3;
    private String describe;
    private String reserved2 = "";

    private String userId = "";

    private String friendRelationId = "";
    private String tonnage = ""; //最大起吊吨位
    private boolean enabled = true;
    /**
     * True when the activity is launched with extra "one" equal to 1. Back then asks for
     * confirmation instead of finishing at once.
     */
    private boolean onlyOne = false;

    /**
     * Shared field, reused for each child-screen launch.
     */
    Intent intent = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_crane_message);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {

        // Length limits go through EmojiUtils: 8 for the contact name and 25 for the shop name.
        EmojiUtils.setEmojiFilterLength(edName, 8);
        EmojiUtils.setEmojiFilterLength(edShopName, 25);

        if (getIntent().getIntExtra("one", 0) == 1) {
            onlyOne = true;
        } else {
            onlyOne = false;
        }
        // Extras are read first; getStringExtra yields null for any extra that is absent.
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        sid = getIntent().getStringExtra("sid");
        friendRelationId = getIntent().getStringExtra("friendRelationId");

        // A stored preference wins over the intent extra whenever it is non-empty; note that sid
        // is read from the preference key "key".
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
        // Prefills the main phone field with the resolved phone, which may still be null.
        edPhone.setText(phone);
    }

    private void showExitConfirm() {
        // Yes has an empty handler, so the user stays on the form; No finishes the activity.
        DialogHintUtils.showAlert(activity, "提示", "只有完成店铺信息填写才有生意电话打进来哟！", "继续填写", "不需要", new ConfirmDialogListener() {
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
            case R.id.btn_fabu:
                validateAndSubmit();
                break;
            case R.id.ib_back:
                showExitConfirm();
                break;
            case R.id.ib_camera:
                // Passes any existing image list to the picker; request code 1 is matched in
                // onActivityResult.
                intent = new Intent(activity, ShopImgActivity.class);
                if (!TextUtils.isEmpty(shopImgs)) {
                    intent.putExtra("shopImgs", shopImgs);
                }
                intent.putExtra("sid", sid);
                startActivityForResult(intent, 1);//图片传回来
                break;
            case R.id.ll_add_address:
                // Lazily creates the inherited RxPermissions helper. The address picker, request
                // code 4, opens only when fine location is granted; otherwise a dialog offers to
                // open the app's settings screen.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(activity);
                }
                rxPermissions.requestEach(new String[]{"android.permission.ACCESS_FINE_LOCATION"}).subscribe(permission -> {
                    if (permission.granted) {
                        intent = new Intent(activity, ChoiceAddressActivity.class);
                        startActivityForResult(intent, 4);
                    } else if (permission.name.equals("android.permission.ACCESS_FINE_LOCATION")) {
                        DialogHintUtils.showAlert(activity, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许）", "确定", "取消", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                getAppDetailSettingIntent(activity);
                            }

                            @Override
                            public void No() {

                            }
                        });
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so the user sees one
     * message at a time; for example, an empty address is reported even if the shop name is also
     * empty.
     */
    private void validateAndSubmit() {
        if (!(NetUtils.isConnected(activity))) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // Copies the views into fields because submitMessage and the success handler read these
        // fields, not the views.
        shopName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        phone = edPhone.getText().toString();
        tonnage = edDunwei.getText().toString();
        // locationX, locationY and address are inherited and set only by the address picker
        // result.
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(activity, "请选择店铺地址");
        } else if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(activity, "请输入公司名称");
        } else if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showToastLong(activity, "请输入联系人姓名");
        } else if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(activity, "请输入正确联系电话");
        } else if (TextUtils.isEmpty(tonnage)) {
            ToastUtils.showToastLong(activity, "请输入最大起吊吨位");
        } else if (TextUtils.isEmpty(shopImgs)) {
            ToastUtils.showToastLong(activity, "请至少上传一张店铺图片");
        } else {
            // Shows the inherited loading dialog, creating it on first use.
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(activity);
                loadingDialog.show();

            } else {
                loadingDialog.show();
            }
            submitMessage();
        }
    }

    private void submitMessage() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();

        } else {
            loadingDialog.show();
        }
        // Required form params: type is fixed to "7" and source to "1", and images is the
        // comma-separated list exactly as the picker returned it.
        PostFormBuilder postRequestBuilder = OkHttpUtils.post().url(IP.COMPANY_MSG_ADD)
                .addParams("key", sid)
                .addParams("type", "7")
                .addParams("name", shopName)
                .addParams("contacts", contactName)
                .addParams("mobile", phone)
                .addParams("tonne", tonnage)
                .addParams("source", "1")
                .addParams("images", shopImgs)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);

        describe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(describe)) {
            postRequestBuilder.addParams("desc", describe);
        }
        phone2 = (edPhone2.getText().toString());
        // Extra numbers are optional and sent only at 7 or more characters; for example "12345" is
        // dropped without notice while "1234567" is sent.
        if (!TextUtils.isEmpty(phone2) && phone2.length() >= 7) {
            postRequestBuilder.addParams("mobile2", phone2);
        }
        phone3 = (edPhone3.getText().toString());
        if (!TextUtils.isEmpty(phone3) && phone3.length() >= 7) {
            postRequestBuilder.addParams("mobile3", phone3);
        }
        // Both the success and the error path dismiss the loading dialog.
        postRequestBuilder.build().execute(new ResultCallBack<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and failed connections get their own toasts; any other error shows the
                // exception message.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            // Code 0 means success. The session fields are persisted, companyId is set to 1,
            // shopSwitch to true and integral to 0, and token is stored as an empty string when
            // absent.
            public void handleResponse(MsgModel ts, int id) {
                loadingDialog.dismiss();
                if (ts.getCode() == 0) {
                    ToastUtils.showToastShort(activity, "信息添加成功");
                    SharedPreferencesUtils.getInstances(activity).putString("friendRelationId", friendRelationId);
                    SharedPreferencesUtils.getInstances(activity).putString("type", type);
                    SharedPreferencesUtils.getInstances(activity).putString("key", sid);
                    SharedPreferencesUtils.getInstances(activity).putString("phone", phone);
                    SharedPreferencesUtils.getInstances(activity).putInt("companyId", 1);
                    SharedPreferencesUtils.getInstances(activity).putString("userId", userId);
                    SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", true);
                    SharedPreferencesUtils.getInstances(activity).putInt("integral", 0);
                    if (!TextUtils.isEmpty(token)) {
                        SharedPreferencesUtils.getInstances(activity).putString("token", token);
                    } else {
                        SharedPreferencesUtils.getInstances(activity).putString("token", "");
                    }
                    // NEW_TASK together with CLEAR_TASK drops this screen and the back stack, so
                    // back from the home screen cannot return here. The "addmsg" extra tells the
                    // home screen a listing was just added.
                    Intent intent =
                            new Intent(activity, CraneHomeActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("addmsg", true);
                    startActivity(intent);
                } else if (ts != null && ts.getMsg() != null && ts.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(activity);
                } else if (!TextUtils.isEmpty(ts.getMsg())) {
                    ToastUtils.showToastLong(activity, "" + ts.getMsg());
                }
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        // Consumes the back key on key-down; only the onlyOne flow asks for confirmation.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (onlyOne) {
                showExitConfirm();
            } else {
                activity.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && requestCode == 1 && data != null) {
            // Request 1 returns the image list, and only its first entry, prefixed with
            // IP.IP_IMAGE, is loaded into the camera button; for example "a.jpg,b.jpg" shows
            // a.jpg.
            shopImgs = data.getStringExtra("shopImgs");
            Glide.with(activity).load(IP.IP_IMAGE + shopImgs.split(",")[0]).into(ibCamera);

        } else if (requestCode == 4 && requestCode == 4 && data != null) {
            // Request 4 fills the inherited address and coordinates that validateAndSubmit
            // requires; the label updates only when the address is non-empty.
            address = data.getStringExtra("address");
            locationX = data.getStringExtra("locationX");
            locationY = data.getStringExtra("locationY");
            if (!TextUtils.isEmpty(address)) {
                tvAddress.setText(address);
            }
        }
    }
}
