/*
 * Collects a shop record on one form and submits it once the input checks pass. Session values
 * (type, userId, phone, token, sid, friendRelationId) are read from the launching Intent, and any
 * non-empty stored preference then replaces them. Images and the address arrive later through
 * onActivityResult, from two child screens opened with request codes 1 and 4. validateAndSubmit
 * needs a chosen address and at least one image before postCompanyMessage sends the form, and a
 * success reply writes the session back to preferences. The back key either asks through
 * showExitDialog or finishes at once, depending on singleMode.
 */
package nlwl.com.ui.activity;

import android.Manifest;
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

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;

/**
 * Form for adding a type 6 company record. It collects the shop name, contact, phones, address and
 * images, posts them to IP.COMPANY_MSG_ADD, and on success stores the session values and restarts
 * into HomeRefuelActivity.
 */
public class AddRefuelMessageActivity extends CameraActivity implements View.OnClickListener {
    @BindView(R.id.ed_describe)
    EditText edDescribe;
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
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * The session values below start empty and are filled in initData. type, userId, phone, token,
     * sid and friendRelationId are written back to preferences after a successful submit.
     */
    private String type = "";
    private String sid = "";
    private String token = "";
    private String extraText = "";
    /**
     * Comma-separated image paths returned by ShopImgActivity. While it is empty, submission is
     * blocked. It is also passed back to ShopImgActivity so earlier picks reappear there.
     */
    private String shopImgs = "";
    private String shopName = "";
    private String contactName = "";
    /**
     * Holds the session phone first, which is used to prefill edPhone. validateAndSubmit then
     * replaces it with the edited field text, so the phone saved after success is the one typed.
     */
    private String phone = "";
    private String spareText = "";
    private String userId = "";
    private String describe;
    private String phone2;
    private String phone3;
    private String friendRelationId = "";
    private boolean enabled = true;    //标志位
    /**
     * True only when the launching Intent carries the extra "one" equal to 1; it decides whether
     * the back key asks before closing.
     */
    private boolean singleMode = false;
    /**
     * Reused for each child screen launch, so it holds only the last Intent built.
     */
    Intent launchIntent = null;
    @BindView(R.id.ib_camera)
    ImageButton ibCamera;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.btn_fabu)
    Button btnFabu;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_shenche)
    TextView tvShenche;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_refuel_message);

        // Binding must come before initData, which sets filters on edName and edShopName and
        // writes into edPhone.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        EmojiUtils.setEmojiFilterLength(edName, 8);//控制表情输入的最长长度，过滤不让其输入
        EmojiUtils.setEmojiFilterLength(edShopName, 25);//控制表情输入的最长长度，过滤不让其输入
        // A missing extra defaults to 0, so singleMode stays false unless the caller passes one=1.
        if (getIntent().getIntExtra("one", 0) == 1) {
            singleMode = true;
        } else {
            singleMode = false;
        }
        // SharedPreferencesUtils 中有存储时优先使用其值
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        sid = getIntent().getStringExtra("sid");

        friendRelationId = getIntent().getStringExtra("friendRelationId");

        // Each stored value replaces the Intent value only when it is non-empty. For example,
        // Intent phone "A" with stored phone "B" gives "B", while an empty stored phone keeps "A".
        // sid is read from the preference named "key", the same name it is saved under after
        // success.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("type"))) {
            type = SharedPreferencesUtils.getInstances(context).getString("type");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("userId"))) {
            userId = SharedPreferencesUtils.getInstances(context).getString("userId");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("token"))) {
            token = SharedPreferencesUtils.getInstances(context).getString("token");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("key"))) {
            sid = SharedPreferencesUtils.getInstances(context).getString("key");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("phone"))) {
            phone = SharedPreferencesUtils.getInstances(context).getString("phone");
        }

        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("friendRelationId"))) {
            friendRelationId = SharedPreferencesUtils.getInstances(context).getString("friendRelationId");
        }

        // Prefills the contact phone with the resolved session phone; the user may edit it before
        // submitting.
        edPhone.setText(phone);
    }

    /**
     * Yes leaves the form open with its input intact; No finishes the activity.
     */
    private void showExitDialog() {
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
        // Handles the four views wired in the view binding class. The back button always asks
        // through showExitDialog, whereas the back key does so only in singleMode.
        switch (view.getId()) {
            case R.id.btn_fabu:
                validateAndSubmit();
                break;
            case R.id.ib_back:
                showExitDialog();
                break;
            case R.id.ib_camera:
                // onActivityResult matches request code 1 to read back shopImgs. The current
                // images are passed along only when some exist.
                launchIntent = new Intent(context, ShopImgActivity.class);
                if (!TextUtils.isEmpty(shopImgs)) {
                    launchIntent.putExtra("shopImgs", shopImgs);
                }
                launchIntent.putExtra("sid", sid);
                startActivityForResult(launchIntent, 1);
                break;
            case R.id.ll_add_address:
                // rxPermissions is inherited, created lazily on the first tap and reused on later
                // taps.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(context);
                }
                // ChoiceAddressActivity opens under request code 4 only in the permission.granted
                // branch. If permission.name names fine location instead, the dialog offers
                // openPermissionSettings.
                rxPermissions.requestEach(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                        .subscribe(permission -> {
                            if (permission.granted) { //用户同意权限
                                launchIntent = new Intent(context, ChoiceAddressActivity.class);
                                startActivityForResult(launchIntent, 4);
                            } else if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                DialogHintUtils.showAlert(context, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许）", "确定", "取消", new ConfirmDialogListener() {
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
        }
    }

    /**
     * 校验输入并提交
     */
    private void validateAndSubmit() {
        // The network check runs first, so no field is read or validated while offline.
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            return;
        }
        shopName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        phone = edPhone.getText().toString();
        // Checks run in a fixed order and stop at the first failure, each with its own toast. The
        // order is: address (locationX, locationY and address, all set by request code 4), shop
        // name, contact, phone format, then images.
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(context, "请选择店铺地址");
            return;
        }
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(context, "请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showToastLong(context, "请输入联系人姓名");
            return;
        }
        // Only the main phone is format-checked here; the spare phones are filtered later, in
        // postCompanyMessage.
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(context, "请输入正确联系电话");
            return;
        }
        if (TextUtils.isEmpty(shopImgs)) {
            ToastUtils.showToastLong(context, "请至少上传一张店铺图片");
            return;
        }
        // The loading dialog is created once and reused. It is dismissed in both the error path
        // and the response path of the request.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        postCompanyMessage();
    }

    /**
     * 接口实现,提交加油站信息
     */
    private void postCompanyMessage() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Required fields are always sent. type is fixed to "6" and source to "1", whatever type
        // was read from the session.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(IP.COMPANY_MSG_ADD)
                .addParams("key", sid)
                .addParams("type", "6")
                .addParams("name", shopName)
                .addParams("contacts", contactName)
                .addParams("mobile", phone)
                .addParams("images", shopImgs)
                .addParams("source", "1")
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);

        /******************
         * 提交非必填字段
         *******************/
        describe = edDescribe.getText().toString();
        // Optional fields are added only when filled; desc is sent only when it is non-empty.
        if (!TextUtils.isEmpty(describe)) {
            builder.addParams("desc", describe);
        }
        phone2 = edPhone2.getText().toString();
        // A spare phone is sent only when it has at least 7 characters. For example, "1234567" is
        // sent as mobile2, while "123456" is dropped without a message.
        if (!TextUtils.isEmpty(phone2) && phone2.length() >= 7) {
            builder.addParams("mobile2", phone2);
        }
        phone3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(phone3) && phone3.length() >= 7) {
            builder.addParams("mobile3", phone3);
        }
        builder.build()
                .execute(new ResultCallBack<MsgModel>() {
                    // The parsed MsgModel is handed to handleResponse, which does all the result
                    // handling.
                    @Override
                    public void onResponse(MsgModel response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and connection failures get fixed messages. Any other exception
                        // shows its own message, and + "" turns a null message into the text
                        // "null".
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(context, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(context, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(context, e.getMessage() + "");
                        }
                        // Dismissed after the toast, so the form is usable again for a retry.
                        loadingDialog.dismiss();
                    }

                    // Code 0 means success. Any other code either exits the app through DataError
                    // when the message is the no-permission text, or shows a non-empty message as
                    // a toast; an empty message shows nothing.
                    public void handleResponse(MsgModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) {   //加油站信息添加成功
                            // On success, integral is reset to 0 and the session values resolved
                            // in initData are saved, together with the phone typed in the form,
                            // companyId 1 and shopSwitch true.
                            SharedPreferencesUtils.getInstances(context).putInt("integral", 0);
                            ToastUtils.showToastShort(context, "信息添加成功");

                            SharedPreferencesUtils.getInstances(context).putString("friendRelationId", friendRelationId);
                            SharedPreferencesUtils.getInstances(context).putString("type", type);   //账户类型
                            SharedPreferencesUtils.getInstances(context).putString("key", sid);     //密钥
                            SharedPreferencesUtils.getInstances(context).putString("phone", phone); //联系方式
                            SharedPreferencesUtils.getInstances(context).putInt("companyId", 1);
                            SharedPreferencesUtils.getInstances(context).putString("userId", userId); //用户id
                            SharedPreferencesUtils.getInstances(context).putBoolean("shopSwitch", true);
                            // An empty or null token is stored as an empty string rather than left
                            // unchanged.
                            if (!TextUtils.isEmpty(token)) {
                                SharedPreferencesUtils.getInstances(context).putString("token", token);
                            } else {
                                SharedPreferencesUtils.getInstances(context).putString("token", "");
                            }
                            // NEW_TASK with CLEAR_TASK removes this form and everything under it
                            // from the back stack, so back on the home screen cannot return here.
                            // addmsg=true is passed to that screen.
                            Intent mIntent = new Intent(context, HomeRefuelActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mIntent.putExtra("addmsg", true);
                            startActivity(mIntent);
                        } else if (response != null && response.getMsg() != null && (response.getMsg().equals("无权限访问!"))) {
                            DataError.exitApp(context);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(context, response.getMsg() + "");
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns from ShopImgActivity. shopImgs replaces the previous list, and
        // the first path, prefixed with IP.IP_IMAGE, is shown on the camera button; for example,
        // "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg". Null data keeps the old images.
        if (requestCode == 1) {
            if (requestCode == 1 && data != null) {
                shopImgs = data.getStringExtra("shopImgs");
                Glide.with(context)
                        .load(IP.IP_IMAGE + shopImgs.split(",")[0])
                        .into(ibCamera);
            }
        }
        // Request code 4 returns from ChoiceAddressActivity and sets the inherited address and
        // coordinates that validateAndSubmit requires. The label is updated only for a non-empty
        // address.
        if (requestCode == 4) {
            if (requestCode == 4 && data != null) {
                address = data.getStringExtra("address");
                locationX = data.getStringExtra("locationX");
                locationY = data.getStringExtra("locationY");
                if (!TextUtils.isEmpty(address)) {
                    tvAddress.setText(address);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed: in singleMode it asks first, otherwise
        // the activity closes at once. Other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (singleMode) {
                showExitDialog();
            } else {
                context.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
