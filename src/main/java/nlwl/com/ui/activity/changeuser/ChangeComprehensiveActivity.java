/*
 * Lets a comprehensive-merchant user edit their shop profile and submit it after an SMS
 * verification step. Taps on the image slots, the ID field and the address field open the picker,
 * the ID-verification screen or the address picker. onActivityResult stores what comes back: it
 * uploads each picked image and keeps the upload response strings, and it saves the ID and
 * location results. submit validates every field, joins the shop photo responses and requests a
 * code. Its success opens the verify dialog, whose confirm button calls submitChange. A successful
 * change clears stored preferences, logs out of RongIM and restarts at LoginVisitorActivity.
 */
package nlwl.com.ui.activity.changeuser;

import com.luck.picture.lib.config.PictureConfig;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.RongIM;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.callback.ComprehensiveConfirmListener;
import app.callback.ComprehensivePhotoCallbackA;
import app.callback.ComprehensivePhotoCallbackB;
import app.callback.ComprehensivePhotoCallbackC;
import app.callback.ComprehensivePhotoCallbackD;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import io.reactivex.functions.Consumer;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.ChoiceAddressActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.baiduai.AttestationSFZActivity;
import nlwl.com.ui.base.CameraActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.service.MapService;
import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.CountDownButton;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.ServiceUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.rsa.OkHttpRsaUtils;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import okhttp3.Call;

import upload.UploadCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
/**
 * 用户修改个人资料-综合商家
 */

public class ChangeComprehensiveActivity extends CameraActivity implements View.OnClickListener {

    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, so nothing may touch
     * them before that call.
     */
    @BindView(R.id.et_shopname)
    public EditText edShopName;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ed_phone2)
    public EditText edPhone2;//联系电话2
    @BindView(R.id.ed_phone3)
    public EditText edPhone3;//联系电话3
    @BindView(R.id.ed_address)
    public EditText edAddress;
    @BindView(R.id.ed_sfz)
    public EditText edSfz;
    @BindView(R.id.btn_preserve)
    public Button btnPreserve;
    @BindView(R.id.iv_yy1)
    public ImageView ivYy1;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.iv_shop6)
    public ImageView ivShop6;
    @BindView(R.id.iv_shop7)
    public ImageView ivShop7;
    @BindView(R.id.iv_shop8)
    public ImageView ivShop8;
    /**
     * Built once in onCreate and applied to all four image previews: a centre crop with 5dp
     * rounded corners, and the same drawable used both while loading and on error.
     */
    public RequestOptions requestOptions;
    /**
     * Local files of the last successfully uploaded images: photoFile1 is the business licence,
     * and photoFile2 to photoFile4 are shop photos 6, 7 and 8. They are only written within this
     * class.
     */
    public File photoFile1;
    public File photoFile2;
    public File photoFile3;
    public File photoFile4;
    /**
     * One dialog instance is shared by image uploads, submit and submitChange, and it is created
     * lazily by whichever runs first. The text given at creation stays, so if an upload creates it
     * first, the later submit just shows that same dialog again.
     */
    public DialogLoading loadingDialog6;//加载框
    /**
     * Session id passed in the intent as "sid". When it is empty, uploads and submitChange use the
     * stored "key" preference instead.
     */
    public String sessionId = "";
    /**
     * Comma-joined upload responses for shop photos 6, 7 and 8, in that order. submit rebuilds it
     * on every call, so it always reflects the current slots.
     */
    public String imageUrls = "";
    /**
     * shopName, contactName and phone are reread from the text fields by submit. legalName and
     * legalCardNum come only from the ID-verification result.
     */
    public String shopName = "";
    public String contactName = "";
    public String legalName = "";
    public String legalCardNum = "";
    public String phone = "";
    public Intent addressIntent = null;
    /**
     * Upload response for image slot 1. It is optional: submitChange adds it only when it is
     * non-empty.
     */
    public String businessLicense = "";//营业执照
    public String legalIdFront = ""; // 法人身份证正面
    public String legalIdBack = "";  // 法人身份证反面
    public String describe; //商家描述
    public String phone2; //联系电话2
    public String phone3; //联系电话3
    /**
     * Upload response strings for the three shop photo slots. Each stays empty until its upload
     * succeeds, and submit skips empty ones when joining.
     */
    public String shopPhoto6 = "";
    public String shopPhoto7 = "";
    public String shopPhoto8 = "";
    /**
     * Reset to 0 on every image tap. requestEach emits one result per permission asked for, so the
     * picker opens on the third grant. Any denial only shows a toast, which leaves the count below
     * 3 for that tap.
     */
    public int permissionRequestCount = 0; // 已授予的权限数，达到3个后才打开图片选择
    public String verifyCode = null;
    /**
     * Kept so that submit can tell whether a verify dialog is already on screen and avoid opening
     * a second one.
     */
    public Dialog verifyDialog = null;
    /**
     * Created lazily in showVerifyDialog. submit restarts it only when it exists and a button was
     * passed in.
     */
    public CountDownButton countDownButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before initData,
        // which writes to edPhone.
        setContentView(R.layout.activity_change_comprehensive);
        ButterKnife.bind(this);
        // dip2px turns 5dp into device pixels for the corner radius. For example, on a density-2
        // screen the radius is 10px.
        requestOptions = new RequestOptions()
                .transform(new CenterCropRoundCornerTransform(DensityUtil.dip2px(mActivity, 5)))
                .placeholder(R.mipmap.tijiao_tupian).error(R.mipmap.tijiao_tupian);

        initData();
    }


    // 初始化编辑数据
    public final void initData() {
        // The login phone number prefills the phone field. The user may still edit it, because
        // submit reads the field again instead of keeping this value.
        phone = getIntent().getStringExtra("phone");//系统登录电话号码
        sessionId = getIntent().getStringExtra("sid");
        edPhone.setText(phone);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes are handled: 101 for the ID-verification result, CHOOSE_REQUEST for
        // an image pick and 4 for the address picker.
        super.onActivityResult(requestCode, resultCode, data);
        // Uploads use the session id from the intent, or the stored "key" when none was passed.
        // submitChange applies the same fallback.
        String key = "";
        if (!TextUtils.isEmpty(sessionId)) {
            key = sessionId;
        } else {
            key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        }
        // The ID result is taken whenever data is not null, whatever the resultCode. The extras
        // "name", "number", "sfzz" and "sfzf" fill the four legal fields that submit later checks.
        if (requestCode == 101) {
            if (requestCode == 101) {
                if (data != null) {
                    legalName = data.getStringExtra("name");
                    legalCardNum = data.getStringExtra("number");
                    legalIdFront = data.getStringExtra("sfzz");
                    legalIdBack = data.getStringExtra("sfzf");
                    // The field only shows a completion label. The real values live in the legal
                    // fields and are sent by submitChange.
                    edSfz.setText("认证完成");
                }
            }
        }
        // The inherited photoIndex chooses the target slot: 1 is the business licence, and 6, 7
        // and 8 are shop photos. The file is imageFiles[photoIndex - 1], so photoIndex 7 reads
        // imageFiles[6].
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (photoIndex == 1) {
                if (loadingDialog6 == null) {
                    loadingDialog6 = new DialogLoading(mActivity);
                    loadingDialog6.show();
                } else {
                    loadingDialog6.show();
                }
                // The upload runs with the session key computed above. On success the response
                // string becomes the value sent to the server, and the preview is then loaded from
                // the local file, not from the response.
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], key, new UploadCallback() {
                    @Override
                    public void success(String response) {
                        loadingDialog6.dismiss();
                        businessLicense = response;
                        photoFile1 = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(requestOptions).into(ivYy1);
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog6.dismiss();
                    }
                });
            }
            // Slot 6 works like slot 1, but it fills shopPhoto6, photoFile2 and the ivShop6
            // preview.
            if (photoIndex == 6) {
                if (loadingDialog6 == null) {
                    loadingDialog6 = new DialogLoading(mActivity);
                    loadingDialog6.show();
                } else {
                    loadingDialog6.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], key, new UploadCallback() {
                    @Override
                    public void success(String response) {
                        loadingDialog6.dismiss();
                        shopPhoto6 = response;
                        photoFile2 = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(requestOptions).into(ivShop6);
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog6.dismiss();
                    }
                });
            }
            // Slot 7 fills shopPhoto7, photoFile3 and the ivShop7 preview.
            if (photoIndex == 7) {
                if (loadingDialog6 == null) {
                    loadingDialog6 = new DialogLoading(mActivity);
                    loadingDialog6.show();
                } else {
                    loadingDialog6.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], key, new UploadCallback() {
                    @Override
                    public void success(String response) {
                        loadingDialog6.dismiss();
                        shopPhoto7 = response;
                        photoFile3 = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(requestOptions).into(ivShop7);
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog6.dismiss();
                    }
                });
            }
            // Slot 8 fills shopPhoto8, photoFile4 and the ivShop8 preview.
            if (photoIndex == 8) {
                if (loadingDialog6 == null) {
                    loadingDialog6 = new DialogLoading(mActivity);
                    loadingDialog6.show();
                } else {
                    loadingDialog6.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], key, new UploadCallback() {
                    @Override
                    public void success(String response) {
                        loadingDialog6.dismiss();
                        shopPhoto8 = response;
                        photoFile4 = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(requestOptions).into(ivShop8);
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog6.dismiss();
                    }
                });
            }
        }
        //地图定位返回结果
        if (requestCode == 4) {
            // address, locationX and locationY are inherited fields, and submit needs all three.
            // The coordinates are stored even when the address is empty, but the text field is
            // updated only for a non-empty address.
            if (requestCode == 4) {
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
    }

    // 商家修改接口
    public final void submitChange(String verifyCode) {
        if (loadingDialog6 == null) {
            // Made non-cancelable so that the user cannot leave the dialog while the change
            // request is running.
            loadingDialog6 = new DialogLoading(mActivity, "修改中");
            loadingDialog6.setCancelable(false);
            loadingDialog6.show();
        } else {
            loadingDialog6.show();
        }
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.COMPANY_MSG_CHANGE);
        builder.addParams_2("code", verifyCode);//验证码
        builder.addParams_2("key", TextUtils.isEmpty(sessionId) ? SharedPreferencesUtils.getInstances(mActivity).getString("key") : sessionId);//登录的sessionid
        // The type and subUserType values are fixed, so this screen always submits the same
        // merchant type.
        builder.addParams_2("type", 6 + "");
        builder.addParams_2("subUserType", "2");
        builder.addParams_2("name", shopName);//店铺名称
        builder.addParams_2("contacts", contactName);//联系人名称
        builder.addParams_2("mobile", phone);//联系电话
        // The value that submit built from the shop photo slots, such as "a,b" when only slots 7
        // and 8 were uploaded.
        builder.addParams_2("images", imageUrls);//多个店铺图片
        builder.addParams_2("legalName", legalName);//实名认证，真实姓名
        builder.addParams_2("legalCardNum", legalCardNum);//实名认证，身份证号
        builder.addParams_2("source", "1");//用户来源
        builder.addParams_2("legalIdImage", legalIdFront);//法人身份证正面
        builder.addParams_2("legalIdImage2", legalIdBack);//法人身份证反面
        builder.addParams_2("locationX", locationX);//地理位置
        builder.addParams_2("locationY", locationY);//地理位置
        builder.addParams_2("address", address);//店铺地址
        //非强制参数
        //商家描述
        describe = edDescribe.getText().toString();
        if (!TextUtils.isEmpty(describe)) {
            builder.addParams_2("desc", describe);
        }
        if (!TextUtils.isEmpty(businessLicense)) {
            builder.addParams_2("businessLicense", businessLicense);
        }
        //联系电话2
        phone2 = edPhone2.getText().toString();
        // A second number is sent only when it has at least seven characters. For example,
        // "123456" is silently left out of the request.
        if (!TextUtils.isEmpty(phone2)&& phone2.length()>=7) {
            builder.addParams_2("mobile2", phone2);
        }
        //联系电话3
        phone3 = edPhone3.getText().toString();
        // The third number follows the same seven-character rule.
        if (!TextUtils.isEmpty(phone3)&& phone3.length()>=7) {
            builder.addParams_2("mobile3", phone3);
        }
        builder.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and connection failures get fixed messages, and any other exception
                // shows its own message. The loading dialog is dismissed in every branch.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog6.dismiss();
            }

            @Override
            public void onResponse(MsgModel msgModel, int id) {
                loadingDialog6.dismiss();
                // Code 0 means the change was accepted. The user is then logged out, with the
                // teardown done on an io thread and the navigation done on the main thread.
                if (msgModel.getCode() == 0) {
                    Observable.create(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                            //清除sp缓存
                            SharedPreferencesUtils.getInstances(mActivity).clear();
                            RongIM.getInstance().logout();
                            final Set<String> tags = new LinkedHashSet<>();
                            //退出登录销毁service
                            if (ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService")) {
                                mActivity.stopService(new Intent(mActivity, MapService.class));
                            }
                            ActivityControl.exitTwo();
                            // No items are emitted. The observer reacts only to completion, so
                            // completion is the signal that the teardown finished.
                            e.onComplete();
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {

                        @Override
                        public void onComplete() {
                            // The new task and clear task flags drop the whole back stack before
                            // LoginVisitorActivity starts with exit=true and type 10. This
                            // activity then finishes.
                            Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                            intent.putExtra("exit", true);
                            intent.putExtra("type", 10);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(Integer integer) {

                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                    });
                } else if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    // Any other failure shows the server's message, but only when there is one.
                    if (!TextUtils.isEmpty(msgModel.getMsg())) {
                        ToastUtils.showToastLong(mActivity, "" + msgModel.getMsg());
                    }
                }
            }
        });
    }

    // 弹验证码输入框
    public final void showVerifyDialog() {
        if (countDownButton == null) {
            countDownButton = new CountDownButton();
        }
        View contentView = View.inflate(mActivity, R.layout.dialog_get_verify, null);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        Button btnConfirm = contentView.findViewById(R.id.btn_confirm);
        Button btnGetVerify = contentView.findViewById(R.id.btn_get_verify);
        EditText edPhoneVerify = contentView.findViewById(R.id.ed_phone);
        EditText edVerifyCode = contentView.findViewById(R.id.ed_verify_code);
        verifyDialog = new Dialog(mActivity, R.style.DialogTheme);
        verifyDialog.setContentView(contentView);
        // Back cannot close the dialog, so the close icon is the only way out besides a successful
        // change.
        verifyDialog.setCancelable(false);
        verifyDialog.show();
        countDownButton.init(mActivity, btnGetVerify);
        countDownButton.start();
        edPhoneVerify.setText(phone);
        btnGetVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend goes through the full submit path again: it revalidates every field,
                // requests a new code and restarts the countdown on this button.
                submit(btnGetVerify);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCode = edVerifyCode.getText().toString();
                // Only a length floor is enforced. An empty value or "123" is rejected, while
                // "12345" passes and goes to the server unchanged.
                if (TextUtils.isEmpty(verifyCode) || verifyCode.length() < 4) {
                    ToastUtils.showToastLong(mActivity, "请输入发送的四位数验证码!");
                    return;
                }
                submitChange(verifyCode);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Routes taps to submission, back navigation, the four image slots, ID verification and
        // the address picker.
        switch (v.getId()) {
            case R.id.btn_preserve://提交
                // Passing null means no countdown button is restarted here. The countdown starts
                // when showVerifyDialog opens.
                submit(null);
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_yy1:
                permissionRequestCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // Storage write, camera and storage read are requested together, and each result
                // arrives separately in this consumer.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permissionResult -> {
                    if (permissionResult.granted) {
                        permissionRequestCount++;
                        if (permissionRequestCount >= 3) {
                            // Slot number 1 matches the photoIndex branch in onActivityResult that
                            // stores businessLicense.
                            pickImage(1, new ComprehensivePhotoCallbackA(ChangeComprehensiveActivity.this));
                        }
                    } else {
                        ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                    }
                });
                break;
            case R.id.iv_shop6:
                permissionRequestCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permissionResult -> {
                    if (permissionResult.granted) {
                        permissionRequestCount++;
                        if (permissionRequestCount >= 3) {
                            // Slot number 6 matches the onActivityResult branch that fills
                            // shopPhoto6.
                            pickImage(6, new ComprehensivePhotoCallbackB(ChangeComprehensiveActivity.this));
                        }
                    } else {
                        ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                    }
                });
                break;
            case R.id.iv_shop7:
                permissionRequestCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permissionResult -> {
                    if (permissionResult.granted) {
                        permissionRequestCount++;
                        if (permissionRequestCount >= 3) {
                            // Slot number 7 matches the onActivityResult branch that fills
                            // shopPhoto7.
                            pickImage(7, new ComprehensivePhotoCallbackC(ChangeComprehensiveActivity.this));
                        }
                    } else {
                        ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                    }
                });
                break;
            case R.id.iv_shop8:
                permissionRequestCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permissionResult -> {
                    if (permissionResult.granted) {
                        permissionRequestCount++;
                        if (permissionRequestCount >= 3) {
                            // Slot number 8 matches the onActivityResult branch that fills
                            // shopPhoto8.
                            pickImage(8, new ComprehensivePhotoCallbackD(ChangeComprehensiveActivity.this));
                        }
                    } else {
                        ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                    }
                });
                break;
            //身份证认证
            case R.id.ed_sfz:
                // Request code 101 is what onActivityResult checks to read the name, ID number and
                // both ID images.
                mActivity.startActivityForResult(new Intent(mActivity, AttestationSFZActivity.class), 101);
                break;
            case R.id.ed_address://店铺地址
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // Fine location is required before the picker opens with request code 4. A denial
                // shows an alert whose confirm action belongs to ComprehensiveConfirmListener.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe((Consumer<Permission>) permissionResult -> {
                    if (permissionResult.granted) {
                        addressIntent = new Intent(mActivity, ChoiceAddressActivity.class);
                        startActivityForResult(addressIntent, 4);
                    } else {
                        if (permissionResult.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            DialogHintUtils.showAlert(mActivity, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。", "确定", "取消", new ComprehensiveConfirmListener(ChangeComprehensiveActivity.this));
                        }
                    }
                });
                break;
        }
    }

    // 检查输入信息
    public final void submit(Button btn) {
        // The network check comes first, so with no connection no field is read and imageUrls
        // stays as it was.
        if (!NetUtils.isConnected(ChangeComprehensiveActivity.this)) {
            ToastUtils.showToastLong(ChangeComprehensiveActivity.this, "网络不可用");
            return;
        }
        shopName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        phone = edPhone.getText().toString();
        // Joins non-empty slots with commas and adds a separator only after the first item. For
        // example, slots 6 empty, 7 "a" and 8 "b" give "a,b".
        StringBuilder strbuild = new StringBuilder();
        if (!TextUtils.isEmpty(shopPhoto6)) {
            if (strbuild.length() <= 0) {
                strbuild.append(shopPhoto6);
            } else {
                strbuild.append("," + shopPhoto6);
            }
        }
        if (!TextUtils.isEmpty(shopPhoto7)) {
            if (strbuild.length() <= 0) {
                strbuild.append(shopPhoto7);
            } else {
                strbuild.append("," + shopPhoto7);
            }
        }
        if (!TextUtils.isEmpty(shopPhoto8)) {
            if (strbuild.length() <= 0) {
                strbuild.append(shopPhoto8);
            } else {
                strbuild.append("," + shopPhoto8);
            }
        }
        imageUrls = strbuild.toString();
        // The checks run in this order: shop name, contact, ID verification, phone format, address
        // with coordinates, both ID images, then at least one shop photo. The business licence is
        // not required.
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(mActivity, "请输入店铺名称");
            return ;
        }
        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人");
            return ;
        }
        // Both values come from the ID-verification result, so the user must finish that flow
        // first.
        if (TextUtils.isEmpty(legalName) || TextUtils.isEmpty(legalCardNum)) {
            ToastUtils.showToastLong(mActivity, "请点击身份证认证");
            return ;
        }
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(mActivity, "请输入正确电话号码");
            return ;
        }
        // Typing in the address field is not enough: the coordinates come only from the address
        // picker result.
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(mActivity, "请选择店铺地址");
            return ;
        }
        if (TextUtils.isEmpty(legalIdFront)) {
            ToastUtils.showToastLong(mActivity, "请上传身份证（正面）");
            return ;
        }
        if (TextUtils.isEmpty(legalIdBack)) {
            ToastUtils.showToastLong(mActivity, "请上传身份证（反面）");
            return ;
        }
        if (TextUtils.isEmpty(imageUrls)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张加油站图片");
            return ;
        }
        if (loadingDialog6 == null) {
            loadingDialog6 = new DialogLoading(mActivity, "加载中");
            loadingDialog6.setCancelable(false);
            loadingDialog6.show();
        } else {
            loadingDialog6.show();
        }
        // The code is requested for the phone number just validated. Stored province and city are
        // sent when present, and empty strings are sent otherwise.
        OkHttpRsaUtils.post().url(IP.LOGIN_VCODE2) // 获取验证码接口
                .addParams("mobile", phone)
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city")).build().execute(new ResultRsaCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                }
                loadingDialog6.dismiss();
            }

            @Override
            public void onResponse(MsgModel msgModel, int id) {
                loadingDialog6.dismiss();
                if (msgModel.getCode() == 0) {
                    ToastUtils.showToastLong(mActivity, "验证码已发送");
                    // A button is passed only when resending from the dialog, so the countdown
                    // restarts on that button and not when the form is first submitted.
                    if (btn != null && countDownButton != null) {
                        countDownButton.init(mActivity, btn);
                        countDownButton.start();
                    }
                    // The dialog opens only if none is showing, so a resend from inside it reuses
                    // the open dialog.
                    if (verifyDialog == null || !verifyDialog.isShowing()) {
                        showVerifyDialog();
                    }
                } else {
                    // On a non-zero code, the server message is shown if it has one and the flow
                    // stops there without opening the dialog.
                    if (!TextUtils.isEmpty(msgModel.getMsg())) {
                        ToastUtils.showToastLong(mActivity, msgModel.getMsg());
                    }
                }
            }
        });
    }

}
