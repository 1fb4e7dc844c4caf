/*
 * Lets a parts-supplier shop owner view and edit their shop profile. onCreate binds the views and
 * reads identity values from the launching intent, with non-empty stored preferences taking
 * precedence, then posts the stored key to fetch the company record into both the fields and the
 * widgets. Brands, scope, images and address are chosen in other screens started for result with
 * request codes 1 to 4, and onActivityResult writes their answers back into the same fields.
 * Saving validates the form and posts every field in one form request, closing the screen on code
 * 0. A status switch posts workStatus "0", and the back key may ask for confirmation before
 * leaving.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import listener.ConfirmDialogListener;
import nlwl.com.ui.base.CameraActivity;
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
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

/**
 * @描述: 配件商更新信息
 */

public class UpdataPairtsMessageActivity extends CameraActivity implements View.OnClickListener {
    /**
     * Optional second and third phone numbers; each is only sent on save when its text has at
     * least 7 characters.
     */
    @BindView(R.id.ed_phone2)
    EditText edPhone2;
    @BindView(R.id.ed_phone3)
    EditText edPhone3;
    /**
     * Hold the extra phone texts read from the form at the moment of submission.
     */
    private String phone2Text, phone3Text;
    //app类型
    private String type = "";
    //key
    private String key = "";
    private String pendingText = "";
    /**
     * Filled in initData from the intent extra "token", then replaced by the stored "token"
     * preference when that is non-empty.
     */
    private String token = "";
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.btn_preserve)
    Button btnPreserve;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.ib_camera)
    ImageButton ibCamera;
    @BindView(R.id.ed_shop_name)
    EditText edShopName;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ed_name)
    EditText edName;

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_jingying_brand)
    TextView tvJingyingBrand;
    @BindView(R.id.tv_jingying_scope)
    TextView tvJingyingScope;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.ll_add_jingying_brand)
    LinearLayout llAddJingyingBrand;
    @BindView(R.id.ll_add_jingying_scope)
    LinearLayout llAddJingyingScope;
    //品牌id
    private String brandIds = "";
    /**
     * Display text for the chosen brands; it is shown in tvJingyingBrand and posted as brandName
     * next to brandIds.
     */
    private String brandName = "";
    //经营范围id
    private String scopeIds = "";
    /**
     * Display text for the chosen business scope, shown in tvJingyingScope and posted as scopeName
     * next to scopeIds.
     */
    private String scopeName = "";
    //店铺图片
    private String shopImages = "";
    //名称
    private String companyName = "";
    //联系人
    private String contacts = "";
    //手机号
    private String mobile = "";
    //工作描述
    private String workDescribe = "";
    //公司id
    private String companyId = "";
    //userId
    private String userId = "";
    private boolean isFirstLoad = true;
    //返回时是否提示完善信息
    private boolean showExitHint = false;
    private int unusedCount = 0;
    /**
     * Shared Intent reused by every navigation case in onClick; the location-permission callback
     * also assigns it when permission arrives.
     */
    Intent intent = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pairts_message);
        // Binding must come before initData, because initData installs input filters on the bound
        // EditTexts; loadCompanyInfo then fills those same views.
        ButterKnife.bind(this);
        initData();
        loadCompanyInfo();
    }

    private void initData() {
        // Caps the contact name at 8 and the shop name at 25 characters through EmojiUtils.
        EmojiUtils.setEmojiFilterLength(edName, 8);
        EmojiUtils.setEmojiFilterLength(edShopName, 25);
        // The extra "one" equal to 1 turns on the confirm dialog for the back key; a missing extra
        // defaults to 0, so no dialog.
        if (getIntent().getIntExtra("one", 0) == 1) {
            showExitHint = true;
        } else {
            showExitHint = false;
        }
        // Intent values are the fallback; note the intent carries the key as "sid" while the
        // preference is named "key".
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        mobile = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        key = getIntent().getStringExtra("sid");
        //本地已保存的值优先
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
            key = SharedPreferencesUtils.getInstances(context).getString("key");
        }
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("phone"))) {
            mobile = SharedPreferencesUtils.getInstances(context).getString("phone");
        }
    }

    //提示填写完整的Dialog
    private void showExitConfirm() {
        // Choosing "继续填写" (Yes) does nothing, so the dialog just closes and the user stays; "不需要"
        // (No) finishes the activity.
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

    /**
     * 点击监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.ib_back:
                // The on-screen back button finishes directly and never shows the exit dialog,
                // unlike the hardware back key in onKeyDown.
                finish();
                break;
            //保存
            case R.id.btn_preserve:
                checkInputAndSave();
                break;
            case R.id.tv_switch:
                // Yes posts the status change through switchShopOpen; No opens ShopCloseActivity
                // instead.
                DialogHintUtils.showSwitch(context, new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        switchShopOpen();
                    }

                    @Override
                    public void No() {
                        context.startActivity(new Intent(context, ShopCloseActivity.class));
                    }
                });
                break;
            case R.id.ib_camera:
                // Request code 1; the current comma-separated image list is passed so the picker
                // starts from it, together with the key as "sid".
                intent = new Intent(context, ShopImgActivity.class);
                if (!TextUtils.isEmpty(shopImages)) {
                    intent.putExtra("shopImgs", shopImages);
                }
                intent.putExtra("sid", key);
                startActivityForResult(intent, 1);
                break;
            //经营品牌
            case R.id.ll_add_jingying_brand:
                // Request code 2; current brand ids go out as "carbrand", while the result comes
                // back under "carBrand" and "carBrandStr".
                intent = new Intent(context, AddJingYingCarBrandActivity.class);
                if (!TextUtils.isEmpty(brandIds)) {
                    intent.putExtra("carbrand", brandIds);

                }
                startActivityForResult(intent, 2);
                break;
            //经营范围
            case R.id.ll_add_jingying_scope:
                // Request code 3; current scope ids go out as "carscope", and the answer returns
                // as "carScope" and "carScopeStr".
                intent = new Intent(context, AddJingYingCarScopeActivity.class);
                if (!TextUtils.isEmpty(scopeIds)) {
                    intent.putExtra("carscope", scopeIds);
                }
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_add_address:
                // RxPermissions is created once and reused; requestEach emits one result per
                // requested permission, here only fine location.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(context);
                }
                // When granted, the address picker opens with request code 4; when denied, the
                // user is offered the app settings screen through getAppDetailSettingIntent.
                rxPermissions.requestEach(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}).subscribe(permission -> {
                    if (permission.granted) {
                        // 已授予位置权限
                        intent = new Intent(context, ChoiceAddressActivity.class);
                        startActivityForResult(intent, 4);
                    } else if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // 位置权限拒绝了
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
     * 店铺信息的获取
     */

    private void loadCompanyInfo() {
        // Without a network the request is skipped, and the switch and scroll view are not made
        // visible by this method.
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            return;
        }
        // The loading dialog is created once and reused; switchShopOpen and checkInputAndSave
        // follow the same pattern.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // Posts the key straight from preferences rather than the key field, which may have come
        // from the intent's "sid".
        OkHttpUtils.post().url(IP.COMPANY_MSG_GET).addParams("key", SharedPreferencesUtils.getInstances(context).getString("key")).build().execute(new ResultCallBack<CompanyMsgModel>() {
            @Override
            public void onResponse(CompanyMsgModel response, int id) {
                CompanyMsgModel model = response;
                loadingDialog.dismiss();
                // Only code 0 with data reveals the form. Each value is copied only when non-null,
                // so anything missing keeps its empty-string default and its widget stays
                // unchanged.
                if (model.getCode() == 0 && model.getData() != null) {
                    llSwitch.setVisibility(View.VISIBLE);
                    sv.setVisibility(View.VISIBLE);
                    tvSwitch.setVisibility(View.VISIBLE);
                    // String concatenation turns the id into text so it can be posted back as "id"
                    // on save.
                    companyId = "" + model.getData().get_id();
                    if (model.getData().getCompanyName() != null) {
                        companyName = model.getData().getCompanyName();
                        edShopName.setText(companyName);
                    }

                    if (model.getData().getContacts() != null) {
                        contacts = model.getData().getContacts();
                        edName.setText(contacts);
                    }

                    if (model.getData().getMobile() != null) {
                        mobile = model.getData().getMobile();
                        edPhone.setText(mobile);
                    }

                    if (model.getData().getMobile2() != null) {
                        edPhone2.setText(model.getData().getMobile2());
                    }

                    if (model.getData().getMobile3() != null) {
                        edPhone3.setText(model.getData().getMobile3());
                    }

                    // Ids and names are taken only as a pair, so the label never shows names that
                    // do not match the stored ids.
                    if (model.getData().getBrandIds() != null && model.getData().getBrandName() != null) {
                        brandIds = model.getData().getBrandIds();
                        brandName = model.getData().getBrandName();
                        tvJingyingBrand.setText(brandName);
                    }
                    if (model.getData().getScopeIds() != null && model.getData().getScopeName() != null) {
                        scopeIds = model.getData().getScopeIds();
                        scopeName = model.getData().getScopeName();
                        tvJingyingScope.setText(scopeName);
                    }

                    if (model.getData().getWorkDescribe() != null) {
                        workDescribe = model.getData().getWorkDescribe();
                        edDescribe.setText(workDescribe);
                    }

                    if (model.getData().getImages() != null) {
                        shopImages = model.getData().getImages();
                        // Images are a comma-separated list; only the first entry, prefixed with
                        // IP.IP_IMAGE, is shown, so "a.jpg,b.jpg" displays a.jpg.
                        Glide.with(context).load(IP.IP_IMAGE + shopImages.split(",")[0]).into(ibCamera);
                    }
                    if (model.getData().getLocation() != null) {
                        // The location array holds two values: index 0 becomes locationX and index
                        // 1 becomes locationY, both as text.
                        locationX = "" + model.getData().getLocation()[0];
                    }

                    if (model.getData().getLocation() != null) {
                        locationY = "" + model.getData().getLocation()[1];
                    }

                    if (model.getData().getAddress() != null) {
                        address = model.getData().getAddress();
                        tvAddress.setText(address);
                    }
                } else {
                    // The exact message "无权限访问!" calls DataError.exitApp; any other non-empty
                    // message is shown as a toast. Every callback in this class uses this rule.
                    if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(context);
                    } else {
                        if (!TextUtils.isEmpty(model.getMsg())) {
                            ToastUtils.showToastLong(context, "" + model.getMsg());
                        }
                    }


                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and connection failures get fixed messages; any other error shows its
                // own message text.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(context, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(context, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(context, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }
        });

    }


    /*
       更新店铺营业状态
       */
    private void switchShopOpen() {
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Sends workStatus "0" with the stored key; on code 0 only the preference "shopSwitch" is
        // set to true, and no view on this screen changes.
        OkHttpUtils.post().url(IP.UPDATA_COMPANY_STATUS).addParams("key", SharedPreferencesUtils.getInstances(context).getString("key")).addParams("workStatus", "0").build().execute(new ResultCallBack<UpdataCompanyStatusModel>() {
            @Override
            public void onResponse(UpdataCompanyStatusModel response, int id) {
                UpdataCompanyStatusModel model = response;
                loadingDialog.dismiss();

                if (model.getCode() == 0) {

                    SharedPreferencesUtils.getInstances(context).putBoolean("shopSwitch", true);
                } else {
                    if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(context);
                    } else {
                        if (!TextUtils.isEmpty(model.getMsg())) {
                            ToastUtils.showToastLong(context, "" + model.getMsg());
                        }
                    }


                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                loadingDialog.dismiss();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(context, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(context, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(context, "" + e.getMessage());
                }

            }
        });
    }


    /**
     * 配件商保存
     */
    private void checkInputAndSave() {
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            return;
        }
        // Fields are re-read from the form on each save, so edits override the values loaded from
        // the server.
        companyName = edShopName.getText().toString();
        contacts = edName.getText().toString();
        mobile = edPhone.getText().toString();
        // The address and both coordinates must be set before anything else is checked; after
        // that, the checks run in order and the first failure stops with its own toast.
        if (!TextUtils.isEmpty(locationX) && !TextUtils.isEmpty(locationY) && !TextUtils.isEmpty(address)) {
            if (TextUtils.isEmpty(companyName)) {
                ToastUtils.showToastLong(context, "请输入店铺名称");
                return;
            }
            if (TextUtils.isEmpty(contacts)) {
                ToastUtils.showToastLong(context, "请输入联系人");
                return;
            }
            // The main phone must be non-empty and pass PhoneNumberUtils.isPhoneNumber; the extra
            // phones only get the length test in submitCompanyInfo.
            if (TextUtils.isEmpty(mobile) || !PhoneNumberUtils.isPhoneNumber(mobile)) {
                ToastUtils.showToastLong(context, "请输入正确电话号码");
                return;
            }

            if (TextUtils.isEmpty(brandIds)) {
                ToastUtils.showToastLong(context, "请选择品牌");
                return;
            }
            if (TextUtils.isEmpty(scopeIds)) {
                ToastUtils.showToastLong(context, "请选择经营范围");
                return;
            }
            if (TextUtils.isEmpty(shopImages)) {
                ToastUtils.showToastLong(context, "请至少上传一张店铺图片");
                return;
            }
        } else {
            ToastUtils.showToastShort(context, "请选择店铺地址");
            return;

        }

        // The dialog shown here is dismissed by the submitCompanyInfo callbacks, on both response
        // and error.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        submitCompanyInfo();
    }

    private void submitCompanyInfo() {
        // Required fields are posted with the fixed type "2"; key is the field resolved in
        // initData, and id is the companyId taken from the loaded record.
        PostFormBuilder builder = OkHttpUtils.post().url(IP.COMPANY_MSG_UPDATE).addParams("key", key).addParams("id", companyId).addParams("type", "2").addParams("name", companyName).addParams("brandIds", brandIds).addParams("brandName", brandName).addParams("scopeIds", scopeIds).addParams("scopeName", scopeName).addParams("contacts", contacts).addParams("mobile", mobile).addParams("images", shopImages).addParams("locationX", locationX).addParams("locationY", locationY).addParams("address", address);


        // The description is optional and is added as "desc" only when non-empty.
        workDescribe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(workDescribe)) {
            builder.addParams("desc", workDescribe);
        }
        phone2Text = edPhone2.getText().toString();
        // A number shorter than 7 characters is left out of the request instead of being sent, so
        // "12345" adds no mobile2 parameter.
        if (!TextUtils.isEmpty(phone2Text) && phone2Text.length() >= 7) {
            builder.addParams("mobile2", phone2Text);
        }
        phone3Text = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(phone3Text) && phone3Text.length() >= 7) {
            builder.addParams("mobile3", phone3Text);
        }
        builder.build().execute(new ResultCallBack<MsgModel>() {
            @Override
            public void onResponse(MsgModel response, int id) {
                MsgModel model = response;
                loadingDialog.dismiss();
                if (model.getCode() == 0) {
                    ToastUtils.showToastLong(context, "保存成功");
                    // A successful save closes the screen; on failure the form stays open so the
                    // user can retry.
                    finish();
                } else {
                    if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(context);
                    } else {
                        if (!TextUtils.isEmpty(model.getMsg())) {
                            ToastUtils.showToastLong(context, "" + model.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(context, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(context, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(context, "" + e.getMessage());
                }
                loadingDialog.dismiss();
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts on any non-null data without looking at resultCode, so a returned
        // intent always overwrites the stored values.
        if (requestCode == 1) {
            if (requestCode == 1 && data != null) {
                shopImages = data.getStringExtra("shopImgs");
                // The returned list replaces the whole image list, and its first entry becomes the
                // new thumbnail.
                Glide.with(context).load(IP.IP_IMAGE + shopImages.split(",")[0]).into(ibCamera);
            }
        }
        if (requestCode == 2) {
            if (requestCode == 2 && data != null) {
                brandIds = data.getStringExtra("carBrand");
                brandName = data.getStringExtra("carBrandStr");
                // The label changes only when a non-empty name is returned, but brandIds and
                // brandName take the returned values in any case.
                if (!TextUtils.isEmpty(brandName)) {
                    tvJingyingBrand.setText(brandName);
                }
            }
        }
        if (requestCode == 3) {
            if (requestCode == 3 && data != null) {
                scopeIds = data.getStringExtra("carScope");
                scopeName = data.getStringExtra("carScopeStr");
                if (!TextUtils.isEmpty(scopeName)) {
                    tvJingyingScope.setText(scopeName);
                }
            }
        }
        if (requestCode == 4) {
            if (requestCode == 4 && data != null) {
                // The address and coordinates from ChoiceAddressActivity are what the address
                // check in checkInputAndSave needs.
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
        // Only key-down of the back key is handled: it shows the exit dialog when showExitHint is
        // set, otherwise it finishes. Returning true stops the default back handling, and other
        // keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (showExitHint) {
                showExitConfirm();
            } else {
                context.finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}
