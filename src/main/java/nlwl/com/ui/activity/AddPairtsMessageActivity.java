/*
 * Collects a parts shop's profile (shop name, contact, up to three phone numbers, brands, business
 * scope, address and shop photos) and posts it to the server. Brand, scope, photo and address
 * choices come from child screens opened with request codes 2, 3, 1 and 4. onActivityResult reads
 * them back into the fields that submitMessage sends. The publish button runs submitCheck, which
 * validates in a fixed order, shows a loading dialog and calls submitMessage. On a success code
 * the session values are written to preferences and the app restarts into HomePairtsActivity on a
 * fresh task.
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
import com.tbruyelle.rxpermissions2.Permission;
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

/**
 * 填写店铺信息
 */

public class AddPairtsMessageActivity extends CameraActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding, which also routes
     * clicks on six of these views to onClick; all are null before that call.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_shenche)
    TextView tvShenche;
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
    @BindView(R.id.tv_jingying_brand)
    TextView tvJingyingBrand;
    @BindView(R.id.ll_add_jingying_brand)
    LinearLayout llAddJingyingBrand;
    @BindView(R.id.tv_jingying_scope)
    TextView tvJingyingScope;
    @BindView(R.id.ll_add_jingying_scope)
    LinearLayout llAddJingyingScope;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.ib_camera)
    ImageButton ibCamera;
    @BindView(R.id.btn_fabu)
    Button btnFabu;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;

    private String type = "";
    /**
     * Session key sent as the "key" request parameter and handed to the photo screen; read from
     * the "sid" extra or the stored "key" preference.
     */
    private String sid = "";//密钥
    private String unusedText = "";
    private String token = "";
    /**
     * Id value returned by the brand screen under "carBrand"; it must be non-empty to publish and
     * is handed back to that screen as "carbrand" when it is reopened.
     */
    private String carBrand = "";//经营品牌id
    private String carBrandStr = "";//经营品牌
    private String carScope = "";//经营范围id
    private String carScopeStr = "";//经营范围
    /**
     * Comma-separated image names from the photo screen; the first one is shown on the camera
     * button and at least one is required to publish.
     */
    private String shopImgs = "";//店铺图片
    private String shopName = "";//店铺名称
    private String contactName = "";//联系人
    private String phone = "";//联系电话
    private String unusedValue = "";
    private String userId = "";
    private String friendRelationId = "";
    private String describe;//描述
    private String secondPhone;//第二电话
    private String thirdPhone;//第三电话

    /**
     * True only when the "one" extra equals 1; then the hardware back key asks before leaving
     * instead of finishing at once.
     */
    private boolean isSingleMode = false;

    /**
     * Shared holder reused for every child-screen launch; each click overwrites it.
     */
    Intent intent = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pairts_message);
        // Binding must follow setContentView so the views exist, and must precede initData, which
        // writes into edName, edShopName and edPhone.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        //限制emoji输入长度
        EmojiUtils.setEmojiFilterLength(edName, 8);
        EmojiUtils.setEmojiFilterLength(edShopName, 25);
        //获取传值
        int one = getIntent().getIntExtra("one", 0);
        if (one == 1) {
            isSingleMode = true;
        } else {
            isSingleMode = false;
        }
        // Extras give the starting identity values; getStringExtra yields null for any extra the
        // caller did not supply.
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        sid = getIntent().getStringExtra("sid");
        friendRelationId = getIntent().getStringExtra("friendRelationId");
        //初始化用户信息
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
        // Prefills the contact phone, which the user may still edit before submitCheck reads it
        // back.
        edPhone.setText(phone);
    }

    /**
     * 提示退出
     */
    private void showExitDialog() {
        // Choosing to continue runs nothing; declining finishes this screen and the entered data
        // is dropped.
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
        // The back button always asks before leaving, unlike the back key, which asks only in
        // single mode.
        switch (v.getId()) {
            case R.id.ib_back://退出
                showExitDialog();
                break;
            case R.id.ll_add_jingying_brand://添加经营品牌
                // Passes the current brand ids, when any, so the brand screen receives the
                // existing choice; its result arrives with request code 2.
                intent = new Intent(activity, AddJingYingCarBrandActivity.class);
                if (!TextUtils.isEmpty(carBrand)) {
                    intent.putExtra("carbrand", carBrand);
                }
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_add_jingying_scope://添加经营范围
                intent = new Intent(activity, AddJingYingCarScopeActivity.class);
                if (!TextUtils.isEmpty(carScope)) {
                    intent.putExtra("carscope", carScope);
                }
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_add_address://添加地址
                // Created lazily on first use and kept for later address taps.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(activity);
                }
                // requestEach emits one Permission per requested name, here only fine location, to
                // handleLocationPermission.
                rxPermissions.requestEach(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}).subscribe(this::handleLocationPermission);
                break;
            case R.id.ib_camera://添加图片
                // The photo screen gets the session key and any images already chosen; its result
                // arrives with request code 1.
                intent = new Intent(activity, ShopImgActivity.class);
                if (!TextUtils.isEmpty(shopImgs)) {
                    intent.putExtra("shopImgs", shopImgs);
                }
                intent.putExtra("sid", sid);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_fabu://发布店铺信息
                submitCheck();
                break;
        }
    }

    /**
     * 定位权限结果：已授权则选择地址，否则提示开启权限
     */
    private void handleLocationPermission(Permission permission) {
        // A grant opens the address picker with request code 4; a refusal for fine location shows
        // a prompt whose confirm button opens the app's system settings page.
        if (permission.granted) {
            intent = new Intent(activity, ChoiceAddressActivity.class);
            startActivityForResult(intent, 4);
        } else if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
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
    }

    /**
     * 发布信息检查
     */
    private void submitCheck() {
        // Checks run in a fixed order and stop at the first failure with a toast: network,
        // address, shop name, contact, main phone, brand, scope, then photos. Only when all pass
        // does it show the loading dialog and submit.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // Current text is copied into the fields here because submitMessage reads these fields,
        // not the views.
        shopName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        phone = edPhone.getText().toString();
        // All three address values come together from the address screen result; a missing
        // coordinate blocks publishing even if the address text is set.
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(activity, "请选择店铺地址");
            return;
        }
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(activity, "请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showToastLong(activity, "请输入联系人");
            return;
        }
        // Only the main phone gets the PhoneNumberUtils check; the second and third numbers are
        // filtered by length in submitMessage.
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(activity, "请输入正确电话号码");
            return;
        }
        if (TextUtils.isEmpty(carBrand)) {
            ToastUtils.showToastLong(activity, "请选择品牌");
            return;
        }
        if (TextUtils.isEmpty(carScope)) {
            ToastUtils.showToastLong(activity, "请选择经营范围");
            return;
        }
        if (TextUtils.isEmpty(shopImgs)) {
            ToastUtils.showToastLong(activity, "请至少上传一张店铺图片");
            return;
        }
        // The dialog is made non-cancelable once and reused on later submits, so the user cannot
        // dismiss it while a request runs; the response and error callbacks dismiss it.
        if (null == loadingDialog) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        submitMessage();
    }

    /**
     * 发布信息
     */
    private void submitMessage() {
        //拼接请求参数
        PostFormBuilder postRequestBuilder = OkHttpUtils.post().url(IP.COMPANY_MSG_ADD)
                .addParams("key", sid)
                .addParams("type", "2")
                .addParams("name", shopName)
                .addParams("brandIds", carBrand)
                .addParams("brandName", carBrandStr)
                .addParams("scopeIds", carScope)
                .addParams("scopeName", carScopeStr)
                .addParams("contacts", contactName)
                .addParams("mobile", phone)
                .addParams("images", shopImgs)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);
        //描述
        describe = edDescribe.getText().toString();
        // The description is sent only when non-empty; an empty box leaves the "desc" parameter
        // out entirely.
        if (!TextUtils.isEmpty(describe)) {
            postRequestBuilder.addParams("desc", describe);
        }
        //联系电话2
        secondPhone = edPhone2.getText().toString();
        // A second number shorter than 7 characters is left out without a message, e.g. "123456"
        // is dropped while "1234567" is sent as "mobile2".
        if (!TextUtils.isEmpty(secondPhone) && secondPhone.length() >= 7) {
            //联系电话2
            postRequestBuilder.addParams("mobile2", secondPhone);
        }
        //联系电话3
        thirdPhone = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(thirdPhone) && thirdPhone.length() >= 7) {
            //联系电话3
            postRequestBuilder.addParams("mobile3", thirdPhone);
        }
        // The request runs asynchronously; the callbacks below report the outcome and close the
        // loading dialog.
        postRequestBuilder.build().execute(new ResultCallBack<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and refused connections get fixed messages; any other exception shows
                // its own message text, which reads "null" when the exception has none.
                if (e instanceof SocketTimeoutException) {
                    //判断超时异常
                    ToastUtils.showToastLong(activity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    //判断连接异常
                    ToastUtils.showToastLong(activity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(activity, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }

            public void handleResponse(MsgModel result, int id) {
                loadingDialog.dismiss();
                // Code 0 means success: the identity values gathered in initData are saved, the
                // shop flags are set (integral 0, companyId 1, shopSwitch true) and the home
                // screen is opened.
                if (result.getCode() == 0) {
                    ToastUtils.showToastShort(activity, "信息添加成功");
                    SharedPreferencesUtils.getInstances(activity).putInt("integral", 0);//设置积分
                    SharedPreferencesUtils.getInstances(activity).putString("friendRelationId", friendRelationId);//好友关系id
                    SharedPreferencesUtils.getInstances(activity).putString("type", type);//用户类型
                    SharedPreferencesUtils.getInstances(activity).putString("key", sid);//保存密钥
                    SharedPreferencesUtils.getInstances(activity).putString("phone", phone);//手机号码
                    SharedPreferencesUtils.getInstances(activity).putInt("companyId", 1);
                    SharedPreferencesUtils.getInstances(activity).putString("userId", userId);//用户id
                    SharedPreferencesUtils.getInstances(activity).putBoolean("shopSwitch", true);
                    // An absent token is stored as an empty string, overwriting any earlier stored
                    // value.
                    if (!TextUtils.isEmpty(token)) {
                        SharedPreferencesUtils.getInstances(activity).putString("token", token);
                    } else {
                        SharedPreferencesUtils.getInstances(activity).putString("token", "");
                    }
                    // NEW_TASK with CLEAR_TASK removes this screen and everything beneath it from
                    // the back stack, so back from the home screen cannot return here; the intent
                    // also carries "addmsg" set to true.
                    Intent intent = new Intent(activity, HomePairtsActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("addmsg", true);
                    startActivity(intent);
                } else if (null != result && null != result.getMsg() && result.getMsg().equals("无权限访问!")) {
                    // This exact server message is handed to DataError.exitApp instead of being
                    // shown as a toast.
                    DataError.exitApp(activity);
                } else {
                    // Other failures show the server message, or nothing if it is empty.
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        ToastUtils.showToastLong(activity, "" + result.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch below applies only when the returned Intent is non-null; the request code
        // selects which child screen answered.
        super.onActivityResult(requestCode, resultCode, data);
        //获取店铺图片
        if (requestCode == 1 && requestCode == 1 && null != data) {
            shopImgs = data.getStringExtra("shopImgs");
            // Only the first image is shown: for "a.jpg,b.jpg" the button loads IP.IP_IMAGE +
            // "a.jpg", while the full list stays in shopImgs for upload.
            String[] split = shopImgs.split(",");
            Glide.with(activity).load(IP.IP_IMAGE + split[0]).into(ibCamera);
        }
        //获取经营品牌
        if (requestCode == 2 && requestCode == 2 && null != data) {
            // The ids always replace the old ones, but the label text is updated only when a name
            // came back.
            carBrand = data.getStringExtra("carBrand");
            carBrandStr = data.getStringExtra("carBrandStr");
            if (!TextUtils.isEmpty(carBrandStr)) {
                tvJingyingBrand.setText(carBrandStr);
            }
        }
        //获取经营范围
        if (requestCode == 3 && requestCode == 3 && null != data) {
            carScope = data.getStringExtra("carScope");
            carScopeStr = data.getStringExtra("carScopeStr");
            if (!TextUtils.isEmpty(carScopeStr)) {
                tvJingyingScope.setText(carScopeStr);
            }
        }
        //获取地址
        if (requestCode == 4 && requestCode == 4 && null != data) {
            // Address text and both coordinates are stored for submitCheck; the label changes only
            // when the address is non-empty.
            address = data.getStringExtra("address");
            locationX = data.getStringExtra("locationX");
            locationY = data.getStringExtra("locationY");
            if (!TextUtils.isEmpty(address)) {
                tvAddress.setText(address);
            }
        }
    }

    //点击返回
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Handles only the back key's press; other keys and the key release fall through to the
        // default handling. Returning true consumes the event in both modes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isSingleMode) {
                showExitDialog();
            } else {
                activity.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
