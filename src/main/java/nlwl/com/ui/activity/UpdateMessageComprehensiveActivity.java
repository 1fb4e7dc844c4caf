/*
 * Screen where a comprehensive-service merchant either fills in shop details for the first time or
 * edits an existing shop. loadIntentData picks the mode from the intent. A JSON "data" extra
 * becomes companyInfo and pre-fills the form. Without it, account values come from intent extras
 * and SharedPreferences. onClick starts the image pickers, the address chooser and ID
 * verification, and onActivityResult uploads picked images and stores the returned paths, address
 * and legal-person data in fields. On submit, save or update validates those fields and then
 * addShop or submitShopUpdate posts them as one form; a null companyInfo marks add mode
 * everywhere, including the back handling that can delete the unfinished company.
 */
package nlwl.com.ui.activity;

import com.luck.picture.lib.config.PictureConfig;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import listener.ConfirmDialogListener;
import upload.UploadCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import com.bumptech.glide.request.RequestOptions;

import app.ui.callbacks.ComprehensiveConfirmListener;
import app.ui.callbacks.ComprehensiveImageCallbackC;
import app.ui.callbacks.ComprehensiveImageCallbackB;
import app.ui.callbacks.ComprehensiveImageCallbackD;
import app.ui.callbacks.ComprehensiveImageCallbackA;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import login.LoginStateUtils;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.baiduai.AttestationSFZActivity;
import nlwl.com.ui.activity.shop_vip.AddShopLabelActivity;
import nlwl.com.ui.base.CameraActivity;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.RegistClear;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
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

import io.reactivex.functions.Consumer;

/*
 * 综合服务商家信息填写与修改
 * */
public class UpdateMessageComprehensiveActivity extends CameraActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    public TextView tv_title;

    /**
     * Made read-only in initData; its text is the mobile that save and update validate and the
     * request sends.
     */
    @BindView(R.id.ed_phone)
    public EditText edPhone;

    @BindView(R.id.ed_name)
    public EditText edName;

    @BindView(R.id.etAddress)
    public EditText edAddress;

    @BindView(R.id.ed_describe)
    public EditText edDescribe;//商家描述

    @BindView(R.id.etsfz)
    public EditText edSfz;//身份证

    @BindView(R.id.ed_phone2)
    public EditText edPhone2;//更多电话1

    @BindView(R.id.ed_phone3)
    public EditText edPhone3;//更多电话2

    @BindView(R.id.btnPreserve)
    public Button btnPreserve;

    @BindView(R.id.ibBack)
    public ImageButton ibBack;

    @BindView(R.id.ed_shop_name)
    public EditText edShopName;

    @BindView(R.id.iv_yy_1)
    public ImageView ivYy1;//营业执照图标

    @BindView(R.id.iv_shop6)
    public ImageView ivShop6;

    @BindView(R.id.iv_shop7)
    public ImageView ivShop7;

    @BindView(R.id.iv_shop8)
    public ImageView ivShop8;

    /**
     * Account key sent with every request. In edit mode it is read from SharedPreferences. In add
     * mode it comes from the intent and is then replaced by a non-empty stored value.
     * onActivityResult falls back to the stored key when this is empty.
     */
    public String key = "";
    public String accountType = "";//账号类型
    public String extraInfo = "";
    /**
     * Rebuilt by save and update from shopImage1 to shopImage3 just before each submit, so any
     * earlier value is overwritten; it is also handed to ShopImgActivity when non-empty.
     */
    public String shopImages = "";//多张图片链接,用逗号隔开

    public String shopName = "";//店铺名称
    public String contactName = "";//联系人姓名
    public String legalName = "";//法定代表人姓名
    public String legalCardNum = "";//法定代表人身份证号码
    public String mobile = "";//联系人电话


    public String nickname;
    public String headImgUrl;
    public String token = "";
    public String companyId = "";//公司ID
    public String userId = "";
    /**
     * Holds the last intent started for a result, either the address chooser (request 4) or
     * ShopImgActivity (request 1).
     */
    public Intent pendingIntent = null;
    public String registMethod;

    /**
     * Null in add mode and set from the "data" extra in edit mode; back handling, the
     * save-or-update choice and the onDestroy report all branch on whether it is null.
     */
    public CompanyMsgModel.DataBean companyInfo;//修改店铺信息

    /**
     * mobile2 and mobile3 are read again from their boxes right before each submit, so the values
     * captured in initData only matter until then. businessLicense holds either the uploaded
     * licence path or the one from companyInfo, and is sent only when non-empty.
     */
    public String workDescribe, mobile2, mobile3, businessLicense = "";
    public String legalIdImage = "";//正面
    public String legalIdImage2 = "";//反面

    /**
     * Read from the "updateshop" extra. When true, image and ID changes are refused and the name,
     * contact and description boxes become read-only.
     */
    public boolean updateMode;//修改模式
    @BindView(R.id.ll_dpbq)
    public LinearLayout ll_dpbq;//店铺标签
    @BindView(R.id.ed_dpbq)
    public EditText ed_dpbq;//选择的店铺标签

    /**
     * Server paths of the three shop photos, filled by uploads (photo indexes 6, 7, 8) or by
     * splitting companyInfo's image list; an empty slot is skipped when the list is joined.
     */
    public String shopImage1 = "";
    public String shopImage2 = "";
    public String shopImage3 = "";

    public String friendRelationId;

    /**
     * Counts granted results of the current three-permission request; reset to 0 on every image
     * click so grants from an earlier click never count toward a new one.
     */
    public int permissionGrantCount = 0;

    /**
     * onDestroy sends this value only when companyInfo is non-null, so it is reported for edit
     * sessions alone, as 0 unless submitShopUpdate succeeded.
     */
    public int reviseFeedback = 0;//修改成功后置为1，退出时埋点上报

    /**
     * Shared by every preview load: centre-crop with corners rounded by 5dp converted to pixels,
     * using the same drawable as placeholder and error image.
     */
    public RequestOptions glideOptions;

    /**
     * Each of these keeps the local file of the last successful upload for its slot; the licence
     * uses tempPhotoFile and the shop photos use photoFileOne to photoFileThree.
     */
    public File tempPhotoFile;
    public File photoFileOne;
    public File photoFileTwo;
    public File photoFileThree;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order here matters. Views must be bound and glideOptions built before
        // loadIntentData, because that method writes into the bound views and loads remote images
        // with glideOptions.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_comprehensive_message_add); //设置layout
        ButterKnife.bind(this); //绑定
        glideOptions = new RequestOptions().transform(new CenterCropRoundCornerTransform(DensityUtil.dip2px(mActivity, 5.0F)))
                .placeholder(R.drawable.tryencoding).error(R.drawable.tryencoding);
        //初始化数据
        initData();
        // Only used after a successful add, where it is passed to
        // LoginStateUtils.onRegisterSuccess.
        registMethod = getIntent().getStringExtra("registMethod");

        //加载数据
        loadIntentData();
    }

    /**
     * 初始化控件
     */
    public final void initData() {

        // Disabling cursor and both focus modes keeps the phone box from being edited, so its text
        // stays the value set by loadIntentData.
        edPhone.setCursorVisible(false);
        edPhone.setFocusable(false);
        edPhone.setFocusableInTouchMode(false);

        // Applies EmojiUtils' filter to the contact-name box with length 8.
        EmojiUtils.setEmojiFilterLength(edName, 8);

        // The extra phone boxes are still empty at this point; submit re-reads them, so these
        // start-up values are replaced before they are used.
        mobile2 = edPhone2.getText().toString();

        mobile3 = edPhone3.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three kinds of result: a picked image (upload it and fill a slot), an address
        // from the chooser (request 4), and legal-person data from ID verification (request 101).
        super.onActivityResult(requestCode, resultCode, data);

        // Upload key: the field when set, otherwise the key stored in SharedPreferences, so
        // uploads still carry a key if the field is empty.
        String keyTwo = "";
        if (!TextUtils.isEmpty(key)) {
            keyTwo = key;
        } else {
            String keyOne = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            keyTwo = keyOne;
        }

        // Only a successful image pick reaches the upload branches. photoIndex picks the slot: 1
        // is the business licence, and 6, 7 and 8 are the three shop photos, matching the
        // pickImage calls in onClick.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {

            if (photoIndex == 1) {
                // The dialog is created once and reused; both upload callbacks dismiss it, so it
                // never stays up after success or failure.
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }

                // imageFiles is indexed from zero, so photoIndex 1 reads element 0 and photoIndex
                // 8 reads element 7.
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], keyTwo, new UploadCallback() {
                    @Override
                    public void success(String result) {
                        loadingDialog.dismiss();

                        // The returned server path is what gets submitted later as
                        // businessLicense. The preview is drawn from the local file, not from the
                        // server copy.
                        businessLicense = result;
                        tempPhotoFile = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(glideOptions).into(ivYy1);
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }
                });
            }

            // First shop photo: same flow as the licence, storing the path in shopImage1 and
            // previewing into ivShop6.
            if (photoIndex == 6) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }

                uploadTokenFileOrdered(imageFiles[photoIndex - 1], keyTwo, new UploadCallback() {
                    @Override
                    public void success(String result) {
                        loadingDialog.dismiss();

                        shopImage1 = result;
                        photoFileOne = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(glideOptions).into(ivShop6);
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }
                });
            }

            // Second shop photo, stored in shopImage2 and shown in ivShop7.
            if (photoIndex == 7) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }

                uploadTokenFileOrdered(imageFiles[photoIndex - 1], keyTwo, new UploadCallback() {
                    @Override
                    public void success(String result) {
                        loadingDialog.dismiss();

                        shopImage2 = result;
                        photoFileTwo = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(glideOptions).into(ivShop7);
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }
                });
            }

            // Third shop photo, stored in shopImage3 and shown in ivShop8.
            if (photoIndex == 8) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }

                uploadTokenFileOrdered(imageFiles[photoIndex - 1], keyTwo, new UploadCallback() {
                    @Override
                    public void success(String result) {
                        loadingDialog.dismiss();

                        shopImage3 = result;
                        photoFileThree = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(glideOptions).into(ivShop8);
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }
                });
            }
        }

        if (requestCode == 4) {
            if (requestCode == 4) {
                // Result from ChoiceAddressActivity. The address and both coordinates are kept
                // even when the address is empty, but the box is only updated for a non-empty
                // address; save and update later require all three to be non-empty.
                if (data != null) {
                    address = data.getStringExtra("address");
                    locationX = data.getStringExtra("locationX");
                    locationY = data.getStringExtra("locationY");
                    if (!TextUtils.isEmpty(address)) {
                        edAddress.setText(address);
                    }
                }
            }
        }

        if (requestCode == 101) {
            if (requestCode == 101) {
                // Result from AttestationSFZActivity. legalName and legalCardNum come from its
                // "name" and "number" extras and are what save checks and both requests send.
                if (data != null) {
                    legalName = data.getStringExtra("name");
                    legalCardNum = data.getStringExtra("number");
                    legalIdImage = data.getStringExtra("");
                    legalIdImage2 = data.getStringExtra("");
                    edSfz.setText("");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ib_back://返回
                // With no companyInfo (add mode), leaving is routed through the incomplete-info
                // alert, which may delete the company; in edit mode the screen simply closes.
                if (companyInfo == null) {
                    showIncompleteInfoAlert();
                } else {
                    mActivity.finish();
                }
                break;
            case R.id.bt_yyzz001://营业执照

                // In update mode image slots cannot be changed, so the click only shows a toast.
                if (updateMode) {
                    ToastUtils.showToastLong(mActivity, "");
                    return;
                }

                permissionGrantCount = 0;

                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }

                // requestEach emits one result per permission. The picker opens only when the
                // count reaches 3, meaning all three were granted; each denied permission shows
                // the toast instead. For example, with storage granted, camera granted and read
                // denied, the count stops at 2 and no picker opens.
                this.rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) result -> {

                    if (result.granted) {

                        permissionGrantCount++;
                        if (permissionGrantCount >= 3) {
                            // Index 1 marks the licence slot for onActivityResult.
                            pickImage(1, new ComprehensiveImageCallbackC(UpdateMessageComprehensiveActivity.this));
                        }
                    } else {
                        ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                        return;
                    }
                });
                break;
            case R.id.bt_dp006://店铺照片1

                if (updateMode) {
                    ToastUtils.showToastLong(mActivity, "");
                    return;
                }

                // The three shop-photo cases repeat the licence flow with indexes 6, 7 and 8 and
                // their own callback classes.
                permissionGrantCount = 0;

                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }

                this.rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) result -> {

                    if (result.granted) {

                        permissionGrantCount++;
                        if (permissionGrantCount >= 3) {
                            pickImage(6, new ComprehensiveImageCallbackB(UpdateMessageComprehensiveActivity.this));
                        }
                    } else {
                        ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                        return;
                    }
                });

                break;
            case R.id.bt_dp007://店铺照片2

                if (updateMode) {
                    ToastUtils.showToastLong(mActivity, "");
                    return;
                }

                permissionGrantCount = 0;

                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }

                this.rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) result -> {

                    if (result.granted) {

                        permissionGrantCount++;
                        if (permissionGrantCount >= 3) {
                            pickImage(7, new ComprehensiveImageCallbackA(UpdateMessageComprehensiveActivity.this));
                        }
                    } else {
                        ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                        return;
                    }
                });

                break;

            case R.id.bt_dp008://店铺照片3

                if (updateMode) {
                    ToastUtils.showToastLong(mActivity, "");
                    return;
                }

                permissionGrantCount = 0;

                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }

                this.rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) result -> {

                    if (result.granted) {

                        permissionGrantCount++;
                        if (permissionGrantCount >= 3) {
                            pickImage(8, new ComprehensiveImageCallbackD(UpdateMessageComprehensiveActivity.this));
                        }
                    } else {
                        ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                        return;
                    }
                });

                break;

            case R.id.ll_dpbq://选择标签
                // Opens the shop-label chooser; nothing is expected back through onActivityResult.
                mActivity.startActivity(new Intent(mActivity, AddShopLabelActivity.class).putExtra("", 1));
                break;
            case R.id.btn_preserve://提交

                // The extra phones are read here so save and update validate the current text;
                // companyInfo then decides between the first save and the update of an existing
                // shop.
                mobile2 = edPhone2.getText().toString();
                mobile3 = edPhone3.getText().toString();

                if (companyInfo == null) {
                    save();
                } else {
                    update();
                }
                break;
            case R.id.etsfz://身份证

                // Re-verifying the ID is refused in update mode. Otherwise verification starts
                // with request 101 and passes the key when one is set.
                if (updateMode) {
                    ToastUtils.showToastLong(mActivity, "不可重新认证");
                    return;
                } else {
                    Intent intent = new Intent(mActivity, AttestationSFZActivity.class);
                    if (!TextUtils.isEmpty(key)) {
                        intent.putExtra("", key);
                    }
                    mActivity.startActivityForResult(intent, 101);
                }

                break;
            case R.id.etAddress://地址

                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }

                // Only the fine-location permission is requested. When granted, the address
                // chooser opens with request 4; when denied, an alert explains why location is
                // needed.
                this.rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe((Consumer<Permission>) result -> {

                    if (result.granted) {
                        pendingIntent = new Intent(mActivity, ChoiceAddressActivity.class);
                        startActivityForResult(pendingIntent, 4);
                    } else {
                        if (result.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            DialogHintUtils.showAlert(mActivity, "", "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。", "", "", new ComprehensiveConfirmListener(UpdateMessageComprehensiveActivity.this));
                        }
                    }
                });

                break;
            case R.id.et_yyzz001:
            case R.id.btn_more_info://更多信息

                // The licence text box and the more-info button share this case: both open
                // ShopImgActivity with request 1, passing the current joined image list and the
                // key.
                pendingIntent = new Intent(mActivity, ShopImgActivity.class);
                if (!TextUtils.isEmpty(shopImages)) {
                    pendingIntent.putExtra("shopImgs", shopImages);
                }
                pendingIntent.putExtra("", key);
                startActivityForResult(pendingIntent, 1);

                break;
            default:
                break;
        }
    }

    /**
     * 点击键盘返回事件,
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system never finishes the activity by
        // itself; the same add-versus-edit rule as the on-screen back button applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (companyInfo == null) {
                showIncompleteInfoAlert();
            } else {
                mActivity.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 第一次保存
     */
    public final void save() {
        // First-time submit: checks connectivity, copies the form into fields, joins the photo
        // paths, then validates in order. The first failing check shows its toast and returns, so
        // the user sees one problem at a time.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }
        shopName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        mobile = edPhone.getText().toString();

        //多张照片
        StringBuilder moreShopImg = new StringBuilder();

        // Joins the non-empty slots in order with commas and no leading comma. For example, an
        // empty shopImage1 with "a.jpg" and "b.jpg" in slots 2 and 3 gives "a.jpg,b.jpg".
        if (!TextUtils.isEmpty(shopImage1)) {
            if (moreShopImg.length() <= 0) {
                moreShopImg.append(shopImage1);
            } else {
                moreShopImg.append("," + shopImage1);
            }
        }
        if (!TextUtils.isEmpty(shopImage2)) {
            if (moreShopImg.length() <= 0) {
                moreShopImg.append(shopImage2);
            } else {
                moreShopImg.append("," + shopImage2);
            }
        }
        if (!TextUtils.isEmpty(shopImage3)) {
            if (moreShopImg.length() <= 0) {
                moreShopImg.append(shopImage3);
            } else {
                moreShopImg.append("," + shopImage3);
            }
        }
        shopImages = moreShopImg.toString();

        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }

        if (TextUtils.isEmpty(contactName)) { //联系人
            ToastUtils.showToastLong(mActivity, "请输入联系人");
            return;
        }

        // Both legal fields only get values from the ID-verification result, so a first save needs
        // that step to have finished.
        if (!TextUtils.isEmpty(legalName) && !TextUtils.isEmpty(legalCardNum)) {
        } else {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }

        // The main mobile must pass isPhoneNumber; the extra phones below are optional and only
        // checked with isTelPhoneNumber when non-empty.
        if (TextUtils.isEmpty(mobile) || !PhoneNumberUtils.isPhoneNumber(mobile)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }
        if (!TextUtils.isEmpty(mobile2)) {
            if (!PhoneNumberUtils.isTelPhoneNumber(mobile2)) {
                ToastUtils.showToastLong(mActivity, "");
                return;
            }
        }
        if (!TextUtils.isEmpty(mobile3)) {
            if (!PhoneNumberUtils.isTelPhoneNumber(mobile3)) {
                ToastUtils.showToastLong(mActivity, "");
                return;
            }
        }

        // Coordinates and address only come from the address chooser result, so a shop cannot be
        // saved without using it.
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(mActivity, "请选择店铺地址");
            return;
        }

        // Both ID image paths must be present for a first save; update skips these checks.
        if (TextUtils.isEmpty(legalIdImage)) {
            ToastUtils.showToastLong(mActivity, "请上传身份证（正面）");
            return;
        }
        if (TextUtils.isEmpty(legalIdImage2)) {
            ToastUtils.showToastLong(mActivity, "请上传身份证（反面）");
            return;
        }

        // At least one uploaded shop photo is required; the licence is optional and sent only when
        // present.
        if (TextUtils.isEmpty(shopImages)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
            return;
        }

        //加载数据
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        addShop();
    }

    /**
     * 修改后保存
     */
    public final void update() {
        // Edit submit: the same steps as save except that the legal name, ID number and ID image
        // checks are left out, then submitShopUpdate sends the changes.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }
        shopName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        mobile = edPhone.getText().toString();

        //多张照片
        StringBuilder moreShopImg = new StringBuilder();

        if (!TextUtils.isEmpty(shopImage1)) {
            if (moreShopImg.length() <= 0) {
                moreShopImg.append(shopImage1);
            } else {
                moreShopImg.append("," + shopImage1);
            }
        }
        if (!TextUtils.isEmpty(shopImage2)) {
            if (moreShopImg.length() <= 0) {
                moreShopImg.append(shopImage2);
            } else {
                moreShopImg.append("," + shopImage2);
            }
        }
        if (!TextUtils.isEmpty(shopImage3)) {
            if (moreShopImg.length() <= 0) {
                moreShopImg.append(shopImage3);
            } else {
                moreShopImg.append("," + shopImage3);
            }
        }
        // The joined list replaces the stored images completely, so a slot that is now empty is
        // dropped from the shop.
        shopImages = moreShopImg.toString();

        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }
        if (TextUtils.isEmpty(contactName)) { //联系人
            ToastUtils.showToastLong(mActivity, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(mobile) || !PhoneNumberUtils.isPhoneNumber(mobile)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }
        if (!TextUtils.isEmpty(mobile2)) {
            if (!PhoneNumberUtils.isTelPhoneNumber(mobile2)) {
                ToastUtils.showToastLong(mActivity, "");
                return;
            }
        }
        if (!TextUtils.isEmpty(mobile3)) {
            if (!PhoneNumberUtils.isTelPhoneNumber(mobile3)) {
                ToastUtils.showToastLong(mActivity, "");
                return;
            }
        }
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(mActivity, "请选择店铺地址");
            return;
        }

        if (TextUtils.isEmpty(shopImages)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张店铺图片");
            return;
        }

        //加载数据
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        submitShopUpdate();
    }

    /**
     * 信息未完善提交提示
     */
    public final void showIncompleteInfoAlert() {
        // Shown on back in add mode. Yes only records a tracking event and leaves the user on the
        // form; No records it and then deletes the partly created company through
        // deleteCompanyInfo.
        UmengTrackUtils.merchantRegisterSelectTypeAlert(mActivity, "");
        DialogHintUtils.showAlert(mActivity, "", "只有完成店铺信息填写才有生意电话打进来哟！", "", "", new ConfirmDialogListener() {
            @Override
            public void Yes() {
                UmengTrackUtils.merchantRegisterInfoAlert(mActivity, "");
            }

            @Override
            public void No() {
                UmengTrackUtils.merchantRegisterInfoAlert(mActivity, "");
                deleteCompanyInfo();
            }
        });
    }

    /**
     * 修改店铺信息
     */
    public final void submitShopUpdate() {
        // Posts the edited shop to COMPANY_MSG_UPDATE. Unlike addShop it also sends companyId and
        // a version field; on success it copies the sent values into companyInfo and returns it to
        // the caller.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // Required fields are always sent, even when empty. Optional ones below are added only
        // when they have a value.
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.COMPANY_MSG_UPDATE)
                .addParams("key", key)
                .addParams("", companyId)
                .addParams("type", "6")
                .addParams("subUserType", "2")
                .addParams("name", shopName)
                .addParams("contacts", contactName)
                .addParams("mobile", mobile)
                .addParams("images", shopImages)//多张图片链接,用逗号隔开
                .addParams("legalName", legalName)
                .addParams("legalCardNum", legalCardNum)
                .addParams("source", "1")
                .addParams("legalIdImage", legalIdImage)
                .addParams("legalIdImage2", legalIdImage2)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address)
                .addParams("version", "1");
        // Description and licence are sent only when non-empty, so clearing the description omits
        // the field rather than sending an empty one.
        workDescribe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(workDescribe)) {
            builder.addParams("desc", workDescribe);
        }
        if (!TextUtils.isEmpty(businessLicense)) {
            builder.addParams("businessLicense", businessLicense);
        }
        mobile2 = edPhone2.getText().toString();
        // An extra phone is sent only with 7 or more characters. For example, "12345" has 5 and is
        // left out of the request, and the success handler then stores null for it.
        if (!TextUtils.isEmpty(mobile2) && mobile2.length() >= 7) {
            builder.addParams("mobile2", mobile2);
        }
        mobile3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(mobile3) && mobile3.length() >= 7) {
            builder.addParams("mobile3", mobile3);
        }
        builder.build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and connection failures get fixed toasts; any other exception
                        // shows its message. The dialog is dismissed in every case.
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        loadingDialog.dismiss();
                        // Code 0 means saved. The local companyInfo is updated to match what was
                        // sent, so the caller can refresh without fetching again.
                        if (response.getCode() == 0) {
                            ToastUtils.showToastShort(mActivity, "");

                            companyInfo.setCompanyName(shopName);//名称
                            companyInfo.setContacts(contactName);//联系人
                            companyInfo.setMobile(mobile);//电话
                            companyInfo.setImages(shopImages);//图片
                            // update already required both coordinates to be non-empty before
                            // sending; a value that is not numeric would throw here.
                            companyInfo.setLocation(new double[]{Double.parseDouble(locationX), Double.parseDouble(locationY)});//位置
                            companyInfo.setAddress(address);//地址

                            companyInfo.setLegalIdImage(legalIdImage);//身份证
                            companyInfo.setLegalIdImage2(legalIdImage2);//身份证
                            companyInfo.setBusinessLicense(businessLicense);//营业执照

                            // The description and extra phones are read again from their boxes and
                            // follow the same rules as the request, so companyInfo ends up holding
                            // exactly what was sent, with null for anything omitted.
                            if (!TextUtils.isEmpty(workDescribe = edDescribe.getText().toString())) {
                                companyInfo.setWorkDescribe(workDescribe);//描述
                            } else {
                                companyInfo.setWorkDescribe(null);//描述
                            }
                            if (!TextUtils.isEmpty(mobile2 = edPhone2.getText().toString()) && mobile2.length() >= 7) {
                                companyInfo.setMobile2(mobile2);//第一个电话
                            } else {
                                companyInfo.setMobile2(null);
                            }
                            if (!TextUtils.isEmpty(mobile3 = edPhone3.getText().toString()) && mobile3.length() >= 7) {
                                companyInfo.setMobile3(mobile3);//第二个电话
                            } else {
                                companyInfo.setMobile3(null);
                            }

                            // Tells EventBus subscribers listening for "fleshShopdata" to reload
                            // the shop data.
                            EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));

                            Intent intent = new Intent();
                            // The updated model goes back with result code 1, and reviseFeedback
                            // is set before finish so onDestroy reports the edit as successful.
                            intent.putExtra("data", (Serializable) companyInfo);// 存入数据
                            reviseFeedback = 1;
                            setResult(1, intent);
                            finish();
                        } else if (response == null || response.getMsg() == null || !response.getMsg().equals("")) {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        } else {
                            DataError.exitApp(mActivity);
                        }
                    }
                });
    }


    /**
     * 删除店铺信息
     */
    public final void deleteCompanyInfo() {
        // Deletes the company created for this key; called only from the No button of the
        // incomplete-info alert.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        //创建请求网络的参数信息
        OkHttpRsaUtils.post()
                .url(IP.DELETECOMPANYINFO)
                .addParams("key", key)
                .build()
                .execute(new ResultRsaCallBack<RegistClear>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(RegistClear response, int id) {
                        loadingDialog.dismiss();
                        // On success with data, the server's msgCode is posted as a "gotype" event
                        // before closing. A success without data leaves the screen open, while a
                        // non-zero code closes it after the message or exitApp handling.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                EventBus.getDefault().post(new EventModel("gotype", response.getData().getMsgCode()));
                                mActivity.finish();
                            }
                        } else {
                            if (response == null || response.getMsg() == null || !response.getMsg().equals("")) {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                }
                                mActivity.finish();
                            } else {
                                DataError.exitApp(mActivity);
                                mActivity.finish();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only edit sessions are reported, with reviseFeedback as 1 after a successful update and
        // 0 otherwise.
        if (companyInfo != null) {
            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_Revise_Click", "click", "Feedback", "" + reviseFeedback);
        }
    }

    /**
     * 加载Intent传过来的数据
     */
    public final void loadIntentData() {
        // Decides the screen mode. A non-empty "data" extra means an existing shop: it is parsed
        // into companyInfo and spread into fields and views. Without it, the add-mode account
        // values are collected instead.
        updateMode = getIntent().getBooleanExtra("updateshop", false);

        String dataStr = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(dataStr)) {//修改模式

            if (updateMode) {//修改
                ll_dpbq.setVisibility(View.VISIBLE);
                btnPreserve.setText("");
            } else {
                btnPreserve.setText("");
            }

            tv_title.setText("修改商家信息");

            View.OnClickListener oc = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToastLong(mActivity, "");
                }
            };
            // In update mode these three boxes cannot gain focus; taps reach the shared listener,
            // which only shows a toast.
            if (updateMode) {
                edShopName.setCursorVisible(false);
                edShopName.setFocusableInTouchMode(false);
                edShopName.setFocusable(false);
                edShopName.setClickable(true);
                edShopName.setOnClickListener(oc);
                edName.setCursorVisible(false);
                edName.setFocusableInTouchMode(false);
                edName.setFocusable(false);
                edName.setClickable(true);
                edName.setOnClickListener(oc);
                edDescribe.setCursorVisible(false);
                edDescribe.setFocusableInTouchMode(false);
                edDescribe.setFocusable(false);
                edDescribe.setClickable(true);
                edDescribe.setOnClickListener(oc);
            }
            // companyInfo becomes non-null from here on, which switches submit to update and
            // changes back handling.
            companyInfo = new Gson().fromJson(dataStr, CompanyMsgModel.DataBean.class);
            key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            // Concatenating with "" turns the id into a String, so a null id becomes the text
            // "null".
            companyId = companyInfo.get_id() + "";


            if (companyInfo.getCompanyName() != null) {//名称
                shopName = companyInfo.getCompanyName();
                edShopName.setText(shopName);
            }
            if (companyInfo.getContacts() != null) {//联系人
                contactName = companyInfo.getContacts();
                edName.setText(contactName);
            }
            if (companyInfo.getLegalName() != null) {//法定代表人姓名
                legalName = companyInfo.getLegalName();
            }
            if (companyInfo.getLegalCardNum() != null) {//法定代表人身份证
                legalCardNum = companyInfo.getLegalCardNum();
            }
            if (updateMode) {
                edSfz.setText("");
            }
            if (companyInfo.getMobile() != null) {//联系人电话
                mobile = companyInfo.getMobile();
                // A value longer than 11 characters is passed through DESTwoUtils.decrypt before
                // display; 11 characters or fewer is shown as stored.
                if (mobile.length() > 11) {
                    mobile = DESTwoUtils.decrypt(mobile);
                }
                edPhone.setText(mobile);
            }
            if (companyInfo.getMobile2() != null) {//联系人电话备用
                // This local variable hides the field of the same name, so the decoded value only
                // goes into the box; submit reads the field back from the box.
                String mobile2 = companyInfo.getMobile2();
                if (mobile2.length() > 11) {
                    mobile2 = DESTwoUtils.decrypt(mobile2);
                }
                edPhone2.setText(mobile2);
            }
            if (companyInfo.getMobile3() != null) {//联系人电话备用
                String mobile3 = companyInfo.getMobile3();
                if (mobile3.length() > 11) {
                    mobile3 = DESTwoUtils.decrypt(mobile3);
                }
                edPhone3.setText(mobile3);
            }
            if (companyInfo.getWorkDescribe() != null) {//描述
                workDescribe = companyInfo.getWorkDescribe();
                edDescribe.setText(workDescribe);
            }
            // Location is read as [x, y]; both are turned into strings so save and update can test
            // them with TextUtils.isEmpty.
            if (companyInfo.getLocation() != null) {//X坐标
                locationX = companyInfo.getLocation()[0] + "";
            }
            if (companyInfo.getLocation() != null) {//Y坐标
                locationY = companyInfo.getLocation()[1] + "";
            }
            if (companyInfo.getAddress() != null) {//地址
                address = companyInfo.getAddress();
                edAddress.setText(address);
            }
            // Stored images are server paths, so previews use IP.IP_IMAGE plus the path, while
            // fresh uploads preview from the local file.
            if (companyInfo.getBusinessLicense() != null) {//营业执照
                businessLicense = companyInfo.getBusinessLicense();
                Glide.with(mActivity).load(IP.IP_IMAGE + businessLicense).apply(glideOptions).into(ivYy1);
            }
            if (companyInfo.getLegalIdImage() != null) {//身份证正面
                legalIdImage = companyInfo.getLegalIdImage();
            }
            if (companyInfo.getLegalIdImage2() != null) {//身份证反面
                legalIdImage2 = companyInfo.getLegalIdImage2();
            }
            if (!TextUtils.isEmpty(companyInfo.getImages())) {//图片列表
                // Fills slots in order from the comma list. For example, "p1,p2" sets shopImage1
                // and shopImage2 and leaves slot 3 empty; "p1,p2,p3,p4" keeps the first three, so
                // the fourth is dropped at the next submit.
                String[] imgArray = companyInfo.getImages().split(",");
                if (imgArray.length > 0) {
                    if (imgArray.length == 1) {

                        shopImage1 = imgArray[0];
                        Glide.with(mActivity).load(IP.IP_IMAGE + shopImage1).apply(glideOptions).into(ivShop6);

                    }
                    if (imgArray.length == 2) {

                        shopImage1 = imgArray[0];
                        shopImage2 = imgArray[1];

                        Glide.with(mActivity).load(IP.IP_IMAGE + shopImage1).apply(glideOptions).into(ivShop6);
                        Glide.with(mActivity).load(IP.IP_IMAGE + shopImage2).apply(glideOptions).into(ivShop7);

                    }
                    if (imgArray.length >= 3) {

                        shopImage1 = imgArray[0];
                        shopImage2 = imgArray[1];
                        shopImage3 = imgArray[2];

                        Glide.with(mActivity).load(IP.IP_IMAGE + shopImage1).apply(glideOptions).into(ivShop6);
                        Glide.with(mActivity).load(IP.IP_IMAGE + shopImage2).apply(glideOptions).into(ivShop7);
                        Glide.with(mActivity).load(IP.IP_IMAGE + shopImage3).apply(glideOptions).into(ivShop8);

                    }
                }
            }
            //商品多个标签
            if (companyInfo.getLabels() != null && !companyInfo.getLabels().isEmpty()) {
                // Joins label names with commas for display. For example, labels named A and B
                // show as "A,B".
                String labelName = "";
                for (int i = 0; i < companyInfo.getLabels().size(); i++) {
                    if (labelName.equals("")) {
                        labelName = companyInfo.getLabels().get(i).getName();
                    } else
                        labelName = labelName + "," + companyInfo.getLabels().get(i).getName();
                }
                ed_dpbq.setText(labelName);
            }
        } else {//新增
            // Add mode: values arrive as intent extras first; then any non-empty value stored in
            // SharedPreferences replaces them.
            btnPreserve.setText("");

            accountType = getIntent().getStringExtra("type");
            userId = getIntent().getStringExtra("userId");
            mobile = getIntent().getStringExtra("phone");
            token = getIntent().getStringExtra("token");
            key = getIntent().getStringExtra("");
            extraInfo = getIntent().getStringExtra("");

            nickname = getIntent().getStringExtra("nickname");

            headImgUrl = getIntent().getStringExtra("headImg");

            friendRelationId = getIntent().getStringExtra("friendRelationId");

            // Stored values win. For example, with "key" set both in the intent and in
            // SharedPreferences, the stored key is the one sent with requests.
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("type"))) {
                accountType = SharedPreferencesUtils.getInstances(mActivity).getString("type");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("userId"))) {
                userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
                key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString(""))) {
                extraInfo = SharedPreferencesUtils.getInstances(mActivity).getString("");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("phone"))) {
                mobile = SharedPreferencesUtils.getInstances(mActivity).getString("phone");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId"))) {
                friendRelationId = SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId");
            }
            // The phone box is read-only, so this number is what the add request sends unless the
            // stored "phone" replaced it above.
            edPhone.setText(mobile);
        }
    }

    //----------------------------------添加商家-------------------------------

    /**
     * 注册
     */
    public final void addShop() {
        // Posts a new shop to COMPANY_MSG_ADD with the fields checked by save. On success it saves
        // the login session to SharedPreferences and restarts the app at the home screen.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Same parameter set as the update request, except that no companyId or version is sent;
        // optional fields follow below under the same non-empty and 7-character rules.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_ADD)
                .addParams("key", key)
                .addParams("type", "6")
                .addParams("subUserType", "2")
                .addParams("name", shopName)
                .addParams("contacts", contactName)
                .addParams("mobile", mobile)
                .addParams("images", shopImages)//多张图片链接,用逗号隔开
                .addParams("legalName", legalName)
                .addParams("legalCardNum", legalCardNum)
                .addParams("source", "1")
                .addParams("legalIdImage", legalIdImage)
                .addParams("legalIdImage2", legalIdImage2)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);

        workDescribe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(workDescribe)) {
            builder.addParams("desc", workDescribe);
        }
        if (!TextUtils.isEmpty(businessLicense)) {
            builder.addParams("businessLicense", businessLicense);
        }
        mobile2 = edPhone2.getText().toString();
        if (!TextUtils.isEmpty(mobile2) && mobile2.length() >= 7) {
            builder.addParams("mobile2", mobile2);
        }
        mobile3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(mobile3) && mobile3.length() >= 7) {
            builder.addParams("mobile3", mobile3);
        }
        builder.build()
                .execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        loadingDialog.dismiss();
                        // Code 0: register success is reported and tracked, then each session
                        // value is written before the home screen starts, so it can read them.
                        if (response.getCode() == 0) {

                            SharedPreferencesUtils.getInstances(mActivity).putInt("integral", 0);
                            ToastUtils.showToastShort(mActivity, "信息添加成功");
                            LoginStateUtils.onRegisterSuccess(UpdateMessageComprehensiveActivity.this, "", registMethod);

                            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Register", "click");

                            SharedPreferencesUtils.getInstances(mActivity).putString("friendRelationId", friendRelationId);

                            SharedPreferencesUtils.getInstances(mActivity).putString("type", accountType);
                            // Writing key, type, phone and userId here saves the values collected
                            // in loadIntentData, where stored values had already taken priority
                            // over intent extras.
                            SharedPreferencesUtils.getInstances(mActivity).putString("key", key);

                            SharedPreferencesUtils.getInstances(mActivity).putString("phone", mobile);

                            SharedPreferencesUtils.getInstances(mActivity).putInt("companyId", 1);
                            SharedPreferencesUtils.getInstances(mActivity).putInt("subUserType", 2);
                            SharedPreferencesUtils.getInstances(mActivity).putString("userId", userId);
                            SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);

                            // token, headImg and nickname are always written, falling back to an
                            // empty string, so old values from an earlier session do not remain.
                            if (!TextUtils.isEmpty(token)) {
                                SharedPreferencesUtils.getInstances(mActivity).putString("token", token);
                            } else {
                                SharedPreferencesUtils.getInstances(mActivity).putString("token", "");
                            }
                            SharedPreferencesUtils.getInstances(UpdateMessageComprehensiveActivity.this).put("typeMsg", "综合服务商家");
                            if (!TextUtils.isEmpty(headImgUrl)) {
                                SharedPreferencesUtils.getInstances(mActivity).putString("headImg", headImgUrl);
                            } else {
                                SharedPreferencesUtils.getInstances(mActivity).putString("headImg", "");
                            }
//非空判断
                            if (!TextUtils.isEmpty(nickname)) {
                                SharedPreferencesUtils.getInstances(mActivity).putString("nickname", nickname);
                            } else {
                                SharedPreferencesUtils.getInstances(mActivity).putString("nickname", "");
                            }
                            if (!TextUtils.isEmpty(extraInfo)) {
                                SharedPreferencesUtils.getInstances(mActivity).putString("", extraInfo);
                            } else {
                                SharedPreferencesUtils.getInstances(mActivity).putString("", "null");
                            }
                            // NEW_TASK with CLEAR_TASK clears the whole back stack, this screen
                            // included, so back cannot return to the form after registering.
                            Intent intent = new Intent(mActivity, HomeRefuelActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("", true);
                            startActivity(intent);
                        } else if (response == null || response.getMsg() == null || !response.getMsg().equals("")) {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        } else {
                            DataError.exitApp(mActivity);
                        }
                    }
                });

    }
}
