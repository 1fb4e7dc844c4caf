/*
 * Edits a fuel station's registration details: it collects the station name, contact, phone, an
 * address from a map picker, the legal person's identity from an ID verification screen, and
 * uploaded licence, certificate and station photos, then sends everything to the server behind an
 * SMS code. Image tiles in onClick check permissions and call pickImage with a slot index, and
 * onActivityResult uploads the picked file for that slot and stores the returned URL in a matching
 * field. The change button runs sendVerifyCode, which checks the form and requests a code, then
 * showCodeDialog, whose confirm button calls submitChange. A successful change clears local login
 * state and returns to the login screen.
 */
package nlwl.com.ui.activity.changeuser;

import com.luck.picture.lib.config.PictureConfig;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.RongIM;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import span.AgreementClickableSpan;

import app.callback.RefuelTwoConfirmListener;
import app.callback.RefuelTwoPhotoCallbackA;
import app.callback.RefuelTwoPhotoCallbackF;
import app.callback.RefuelTwoPhotoCallbackG;
import app.callback.RefuelTwoPhotoCallbackH;
import app.callback.RefuelTwoPhotoCallbackI;
import app.callback.RefuelTwoPhotoCallbackB;
import app.callback.RefuelTwoPhotoCallbackC;
import app.callback.RefuelTwoPhotoCallbackD;
import app.callback.RefuelTwoPhotoCallbackE;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.ChoiceAddressActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.PrivacyAgreementActivity;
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

import io.reactivex.functions.Consumer;

import upload.UploadCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
/**
 * The inherited members photoIndex, imageFiles, pickImage, uploadTokenFileOrdered, rxPermissions,
 * address, locationX and locationY are not declared here. The image, code-request and submit steps
 * all share them and the fields below.
 */
public class ChangeRefuelTwoActivity extends CameraActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ed_shop_name)
    public EditText edShopName;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ed_phone2)
    public EditText edPhone2;
    @BindView(R.id.ed_phone3)
    public EditText edPhone3;
    @BindView(R.id.ed_describe)
    public EditText edDescribe;
    @BindView(R.id.ed_address)
    public EditText edAddress;

    @BindView(R.id.ed_sfz)
    public EditText edSfz;
    @BindView(R.id.iv_shop6)
    public ImageView ivShop6;
    @BindView(R.id.iv_shop7)
    public ImageView ivShop7;
    @BindView(R.id.iv_shop8)
    public ImageView ivShop8;

    @BindView(R.id.iv_yy1)
    public ImageView ivYy1;
    @BindView(R.id.iv_ls_2)
    public ImageView ivLs2;

    @BindView(R.id.ll_qita1)
    public LinearLayout llQita1;
    @BindView(R.id.ll_qita3_3cd)
    public ImageView ivQita1;
    @BindView(R.id.ll_qita2)
    public LinearLayout llQita2;
    @BindView(R.id.iv_qita2)
    public ImageView ivQita2;
    @BindView(R.id.ll_qita3)
    public LinearLayout llQita3;
    @BindView(R.id.iv_qita3)
    public ImageView ivQita3;
    @BindView(R.id.ll_qita4)
    public LinearLayout llQita4;
    @BindView(R.id.iv_qita4)
    public ImageView ivQita4;
    @BindView(R.id.cb_arg)
    public CheckBox cbArg;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.btn_change)
    public Button btnChange;

    /**
     * One loading dialog is shared by image uploads, the code request and submission. Whichever
     * path runs first creates it, and later paths reuse that instance.
     */
    public DialogLoading loadingDialog;
    //key
    public String sid = "";
    //店铺图片
    public String shopImages = "";

    /**
     * Read from the input boxes each time sendVerifyCode runs, so they match the form only after
     * the change button or the dialog's resend button has been pressed.
     */
    public String shopName = "";
    public String contactName = "";
    /**
     * Set only from the ID verification result (request code 101), never from a text box, and both
     * must be non-empty before a code is requested.
     */
    public String legalName = "";//法人
    public String legalCardNum = "";//法人身份证号
    /**
     * Starts as the "phone" intent extra and is later overwritten with whatever the phone box
     * holds when a code is requested.
     */
    public String phone = "";//归属手机号

    /**
     * Holds the last map-picker intent. The result comes back through request code 4, not through
     * this field.
     */
    public Intent choiceIntent = null;

    /**
     * Server URLs of the required documents. The first two come from upload callbacks, the two ID
     * images from the verification result, and an empty string means not provided yet.
     */
    public String businessLicense = "";
    public String retailCertificate = "";
    public String legalIdImage = "";
    public String legalIdImage2 = "";

    /**
     * URLs of up to three station photos and four extra certificates, one per picker slot (6–8 and
     * 11–14). sendVerifyCode joins each group into a comma-separated string.
     */
    public String shopImage1 = "";
    public String shopImage2 = "";
    public String shopImage3 = "";
    public String otherImage1 = "";
    public String otherImage2 = "";
    public String otherImage3 = "";
    public String otherImage4 = "";

    /**
     * Comma-joined URLs of the extra certificate images. It is sent only when at least one slot
     * has been uploaded.
     */
    public String otherCertificates = "";//额外证书

    /**
     * Filled from the form inside submitChange's conditions just before the request is built.
     */
    public String desc;
    public String phone2;
    public String phone3;


    /**
     * Counts granted permissions for the current image tap. Each tap resets it to 0, so grants
     * left over from an earlier tap cannot open the picker.
     */
    public int permissionCount = 0;
    /**
     * The local file whose upload produced the matching URL field. Each is set together with its
     * URL in the upload success callback.
     */
    public File businessLicenseFile;
    public File retailCertificateFile;
    public File shopImage1File;
    public File shopImage2File;
    public File shopImage3File;
    public File otherImage1File;
    public File otherImage2File;
    public File otherImage3File;
    public File otherImage4File;


    /**
     * Built once in onCreate and used for every preview, so each thumbnail gets the same rounded
     * corners and default placeholder.
     */
    public RequestOptions requestOptions;//glide加载
    /**
     * The code last typed into the dialog. It is passed to submitChange only once it has at least
     * four characters.
     */
    public String smsCode = null;
    /**
     * Created lazily by showCodeDialog and rebound to whichever send button is being used.
     */
    public CountDownButton countDownButton;
    /**
     * Null until the first code request succeeds. sendVerifyCode checks it so a second success
     * does not open a second dialog.
     */
    public Dialog codeDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the @BindView fields would stay null.
        // initData runs after binding because it writes into edPhone.
        setContentView(R.layout.activity_changeuser_refueltwo);
        ButterKnife.bind(this);
        // The 5 dp corner radius is converted to pixels for the current screen density before the
        // transform is built.
        requestOptions = new RequestOptions()
                .transform(new CenterCropRoundCornerTransform(DensityUtil.dip2px(mActivity, 5.0F)))
                .placeholder(R.drawable.ic_upload_img_default)
                .error(R.drawable.ic_upload_img_default);
        initData();
        //协议显示
        tvAgreement.setText(buildAgreementText());
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod. Without this
        // line the agreement link would show as coloured text that does nothing.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void initData() {
        // Both extras may be missing. A null phone leaves the box empty, and a null or empty sid
        // makes uploads and submission fall back to the stored key.
        phone = getIntent().getStringExtra("phone");
        sid = getIntent().getStringExtra("sid");
        edPhone.setText(phone);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uploads use the sid passed in the intent and fall back to the stored key when it is null
        // or empty. submitChange applies the same fallback.
        String sids = "";
        if (!TextUtils.isEmpty(sid)) {
            sids = sid;
        } else {
            sids = SharedPreferencesUtils.getInstances(mActivity).getString("key");//key
        }
        // The ID verification result is handled whatever the result code is. It only acts when
        // data is present, and then it fills the legal person's name, ID number and both ID image
        // URLs in one step.
        if (requestCode == 101 && 101 == requestCode) {
            if (data != null) {
                legalName = data.getStringExtra("name");
                legalCardNum = data.getStringExtra("number");
                legalIdImage = data.getStringExtra("sfzz");
                legalIdImage2 = data.getStringExtra("sfzf");
                // Only the status text is shown; the ID number and images stay in fields and are
                // not displayed.
                edSfz.setText("认证完成");
            }
        }
        //图片上传
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //营业执照
            if (photoIndex == 1) {
                // Every upload branch below follows the same pattern. It shows the shared dialog,
                // uploads imageFiles[photoIndex - 1] with the resolved key, and dismisses the
                // dialog from both callbacks. The branch chosen depends on the slot number, not
                // the request code, so slot 6 fills shopImage1 and previews it in ivShop6.
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                // The picked file sits in imageFiles at photoIndex - 1, so index 1 reads slot 0
                // and index 14 reads slot 13. It must be the same index that onClick passed to
                // pickImage.
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], sids, new UploadCallback() {
                    @Override
                    public void error() {
                        // On failure the slot's URL field keeps its previous value, so an earlier
                        // successful upload for the same slot is still what gets submitted.
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void success(String url) {
                        loadingDialog.dismiss();
                        // Storing the URL is what makes the business-licence check in
                        // sendVerifyCode pass. The preview loads the local file rather than the
                        // returned URL.
                        businessLicense = url;
                        businessLicenseFile = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(requestOptions).into(ivYy1);

                    }
                });
            }
            //零售证
            if (photoIndex == 2) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], sids, new UploadCallback() {
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void success(String url) {
                        loadingDialog.dismiss();
                        // This fills the retail certificate required by sendVerifyCode, and the
                        // preview goes to ivLs2.
                        retailCertificate = url;
                        retailCertificateFile = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(requestOptions).into(ivLs2);
                    }
                });
            }
            if (photoIndex == 6) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], sids, new UploadCallback() {
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void success(String url) {
                        loadingDialog.dismiss();
                        // Slots 6, 7 and 8 fill shopImage1, shopImage2 and shopImage3. At least
                        // one of them must be set before a code can be requested.
                        shopImage1 = url;
                        shopImage1File = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(requestOptions).into(ivShop6);
                    }
                });
            }
            if (photoIndex == 7) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], sids, new UploadCallback() {
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void success(String url) {
                        loadingDialog.dismiss();
                        shopImage2 = url;
                        shopImage2File = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(requestOptions).into(ivShop7);
                    }
                });
            }
            if (photoIndex == 8) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], sids, new UploadCallback() {
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void success(String url) {
                        loadingDialog.dismiss();
                        shopImage3 = url;
                        shopImage3File = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(requestOptions).into(ivShop8);
                    }
                });
            }

            if (photoIndex == 11) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], sids, new UploadCallback() {
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void success(String url) {
                        loadingDialog.dismiss();
                        // The extra certificate rows unfold one at a time. After slot 11 uploads,
                        // row 2 appears. Rows 3 and 4 appear only if they already hold a URL and
                        // otherwise stay INVISIBLE, which keeps their layout space without showing
                        // them.
                        otherImage1 = url;
                        otherImage1File = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(requestOptions).into(ivQita1);
                        llQita2.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(otherImage3)) {
                            llQita3.setVisibility(View.VISIBLE);
                        } else {
                            llQita3.setVisibility(View.INVISIBLE);
                        }
                        if (!TextUtils.isEmpty(otherImage4)) {
                            llQita4.setVisibility(View.VISIBLE);
                        } else {
                            llQita4.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
            if (photoIndex == 12) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], sids, new UploadCallback() {
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void success(String url) {
                        loadingDialog.dismiss();
                        // After slot 12 uploads, row 3 is always shown. Row 4 is shown only if
                        // otherImage4 already has a URL.
                        otherImage2 = url;
                        otherImage2File = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(requestOptions).into(ivQita2);
                        llQita3.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(otherImage4)) {
                            llQita4.setVisibility(View.VISIBLE);
                        } else {
                            llQita4.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
            if (photoIndex == 13) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], sids, new UploadCallback() {
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void success(String url) {
                        loadingDialog.dismiss();
                        // After slot 13 uploads, the last row (slot 14) is shown. Slot 14's own
                        // success handler reveals nothing further.
                        otherImage3 = url;
                        otherImage3File = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(requestOptions).into(ivQita3);
                        llQita4.setVisibility(View.VISIBLE);
                    }
                });
            }
            if (photoIndex == 14) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], sids, new UploadCallback() {
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void success(String url) {
                        loadingDialog.dismiss();
                        otherImage4 = url;
                        otherImage4File = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(requestOptions).into(ivQita4);
                    }
                });
            }
        }

        //选择地图地址回调
        if (requestCode == 4 && 4 == requestCode) {
            // The map picker result (request code 4, started from btn_location) sets the three
            // location fields together. The address box is updated only for a non-empty address,
            // though the coordinates are stored either way.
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

    @Override
    public void onClick(View v) {
        // Each image tile passes a slot number to pickImage, and the upload branches in
        // onActivityResult match on that same number: 1 is the business licence, 2 the retail
        // certificate, 6–8 the station photos and 11–14 the extra certificates.
        switch (v.getId()) {
            case R.id.ib_back://返回
                finish();
                break;
            case R.id.btn_change://提交变更
                // The agreement checkbox must be ticked before any validation or network call.
                if (!cbArg.isChecked()) {
                    ToastUtils.showToastLong(mActivity, "请先阅读并同意加油站用户注册协议");
                    return;
                }
                // A null button means no countdown is restarted when the response arrives. The
                // countdown starts instead when showCodeDialog opens.
                sendVerifyCode((Button) null);
                break;
            case R.id.ll_ysz://营业执照
                // requestEach emits one result per permission, three here. The picker opens only
                // when the third grant is counted. For example, two grants followed by a camera
                // denial leave the count at 2 and show the permission toast instead of the picker.
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                //三项权限都授予后再选图
                                if (++permissionCount >= 3) {
                                    // Slot 1 feeds the business-licence branch of
                                    // onActivityResult.
                                    pickImage(1, new RefuelTwoPhotoCallbackA(this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            case R.id.ll_ls2://零售证
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                if (++permissionCount >= 3) {
                                    // Slot 2 feeds the retail certificate branch.
                                    pickImage(2, new RefuelTwoPhotoCallbackB(this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            case R.id.ll_shop6:
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                if (++permissionCount >= 3) {
                                    // Slots 6, 7 and 8 here and in the next two cases map to the
                                    // three station photos.
                                    pickImage(6, new RefuelTwoPhotoCallbackC(this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            case R.id.ll_shop7:
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                if (++permissionCount >= 3) {
                                    pickImage(7, new RefuelTwoPhotoCallbackD(this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            case R.id.ll_shop8:
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                if (++permissionCount >= 3) {
                                    pickImage(8, new RefuelTwoPhotoCallbackE(this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            //额外上传
            case R.id.ll_qita1:
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                if (++permissionCount >= 3) {
                                    // Slots 11–14 in this and the next three cases map to the four
                                    // extra certificate rows, which onActivityResult reveals one
                                    // after another.
                                    pickImage(11, new RefuelTwoPhotoCallbackF(this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            case R.id.ll_qita2:
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                if (++permissionCount >= 3) {
                                    pickImage(12, new RefuelTwoPhotoCallbackG(this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            case R.id.ll_qita3:
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                if (++permissionCount >= 3) {
                                    pickImage(13, new RefuelTwoPhotoCallbackH(this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            case R.id.ll_qita4:
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                if (++permissionCount >= 3) {
                                    pickImage(14, new RefuelTwoPhotoCallbackI(this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            case R.id.btn_location:
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                // Request code 4 is the one onActivityResult reads the address and
                                // coordinates back from.
                                startActivityForResult(choiceIntent = new Intent(mActivity, ChoiceAddressActivity.class), 4);
                            } else if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                // A denied location permission opens an alert whose confirm action
                                // is handled by RefuelTwoConfirmListener. The map picker is not
                                // opened.
                                DialogHintUtils.showAlert(mActivity, "提示",
                                        "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。",
                                        "确定", "取消", new RefuelTwoConfirmListener(this));
                            }
                        });
                break;
            case R.id.btn_sfz:
                // Request code 101 matches the branch in onActivityResult that reads the name,
                // number and both ID image extras.
                mActivity.startActivityForResult(new Intent(mActivity, AttestationSFZActivity.class), 101);
                break;
        }
    }


    /**
     * Posts the full change form with the SMS code. It relies on sendVerifyCode having just
     * refreshed the text fields and joined image strings, which is why it is reached only through
     * the code dialog.
     */
    public final void submitChange(String code) {
        // The label and non-cancelable setting apply only when this method creates the dialog. If
        // an upload or the code request made it earlier, that instance is reused unchanged.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "修改中");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The key uses the same fallback as the uploads: the intent's sid when present, otherwise
        // the stored key. The type and source values are fixed for every submission from this
        // screen.
        PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                .url(IP.COMPANY_MSG_CHANGE)
                .addParams("code", code)
                .addParams("key", TextUtils.isEmpty(sid) ? SharedPreferencesUtils.getInstances(mActivity).getString("key") : sid)
                .addParams("type", "6")
                .addParams("name", shopName)//加油站名称
                .addParams("contacts", contactName)//联系人
                .addParams("mobile", phone)//手机号
                .addParams("images", shopImages)

                .addParams("legalName", legalName)//法人姓名
                .addParams("legalCardNum", legalCardNum)//法人身份证号
                .addParams("source", "1")
        ;
        // The coordinates and address come from the map picker, and sendVerifyCode has already
        // checked that all three are non-empty.
        postResFormBuilder
                .addParams("businessLicense", businessLicense)
                .addParams("retailCertificate", retailCertificate)
                .addParams("legalIdImage", legalIdImage)
                .addParams("legalIdImage2", legalIdImage2)
                .addParams("locationX", locationX).addParams("locationY", locationY).addParams("address", address);
        // The description is optional and is sent only when non-empty. The field is assigned
        // inside the condition, so desc always matches what was sent.
        if (!TextUtils.isEmpty(desc = edDescribe.getText().toString())) {
            postResFormBuilder.addParams("desc", desc);
        }
        // Extra phone numbers are sent only when they have at least seven characters. For example,
        // "12345" is left out silently with no error shown.
        if (!TextUtils.isEmpty(phone2 = edPhone2.getText().toString()) && phone2.length() >= 7) {
            postResFormBuilder.addParams("mobile2", phone2);
        }
        if (!TextUtils.isEmpty(phone3 = edPhone3.getText().toString()) && phone3.length() >= 7) {
            postResFormBuilder.addParams("mobile3", phone3);
        }
        if (!TextUtils.isEmpty(otherCertificates)) {
            postResFormBuilder.addParams("otherCertificates", otherCertificates);
        }
        postResFormBuilder.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and connection failures get fixed messages; any other error shows the
                // exception's own message.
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
                // Code 0 means the change was accepted. Local login data is then cleared so the
                // user has to sign in again.
                if (response.getCode() == 0) {
                    //修改成功后清除登录信息并回到登录页
                    Observable.create(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                            // These teardown steps run on an IO thread: clearing preferences,
                            // logging out of RongIM, stopping MapService if it is running, and
                            // calling ActivityControl.exitTwo. The login screen is started on the
                            // main thread only after onComplete.
                            SharedPreferencesUtils.getInstances(mActivity).clear();
                            RongIM.getInstance().logout();
                            Set<String> setAliases = new LinkedHashSet<>();
                            if (ServiceUtils.isServiceWork(mActivity, "nlwl.com.ui.service.MapService")) {
                                mActivity.stopService(new Intent(mActivity, MapService.class));
                            }
                            ActivityControl.exitTwo();
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(mActivity, LoginVisitorActivity.class);
                            intent.putExtra("exit", true);
                            intent.putExtra("type", 10);
                            // NEW_TASK together with CLEAR_TASK removes every activity in the
                            // task, so the login screen becomes its only activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onNext(Integer integer) {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });

                } else {
                    // This exact server message is treated as lost access and handed to
                    // DataError.exitApp. Any other non-empty message is just shown as a toast.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                    }
                }
            }
        });
    }

    //显示用户协议
    public final SpannableString buildAgreementText() {
        // The link text must appear in the full string. indexOf finds it at offset 6 here, so with
        // an 11-character link both spans cover offsets 6 to 17, the rest of the text.
        String full = "同意示例平台《加油站用户注册协议》";
        String link = "《加油站用户注册协议》";

        SpannableString spannable = new SpannableString(full);

        int start = full.indexOf(link);
        int end = start + link.length();

        spannable.setSpan(new AgreementClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the link opens PrivacyAgreementActivity with the agreement's address and
                // title as extras.
                startActivity(new Intent(mActivity, PrivacyAgreementActivity.class)
                        .putExtra("url", " https://agreement-host.example/agreement/UserAgreement-put-oil.html")
                        .putExtra("title", "加油站用户注册协议"));
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置链接字体颜色
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#f08500")), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
    //验证码输入弹窗
    public final void showCodeDialog() {
        // The countdown helper is created once and kept, so resending from a later dialog reuses
        // it.
        if (countDownButton == null) {
            countDownButton = new CountDownButton();
        }
        // A new view and Dialog are built on every call. sendVerifyCode calls this only when no
        // code dialog is currently showing.
        final View view = View.inflate(mActivity, R.layout.dialog_code, null);
        ImageView ivDele = (ImageView) view.findViewById(R.id.iv_dele_code);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        Button btnSendCode = (Button) view.findViewById(R.id.btn_sendcode);
        // This local edPhone hides the activity's field of the same name. It is the dialog's own
        // phone box, filled from phone and never read back.
        final EditText edPhone = (EditText) view.findViewById(R.id.ed_phone);
        final EditText edCode = (EditText) view.findViewById(R.id.ed_code);
        codeDialog = new Dialog(mActivity, R.style.loading_dialog);
        codeDialog.setContentView(view);
        // The dialog cannot be cancelled with back or an outside tap, so the close icon is the
        // only way out apart from a successful submission.
        codeDialog.setCancelable(false);
        codeDialog.show();

        // The countdown starts as soon as the dialog opens, because a code was just sent.
        countDownButton.init(mActivity, btnSendCode);
        countDownButton.start();
        edPhone.setText(phone);
        btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resending goes through the full form check again. It reads the phone from the
                // activity's box, not from the one in this dialog, and passes this button so the
                // countdown restarts on success.
                sendVerifyCode(btnSendCode);
            }
        });
        ivDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsCode = edCode.getText().toString();
                // Any code of four or more characters is submitted; anything shorter only shows a
                // toast.
                if (TextUtils.isEmpty(smsCode) || smsCode.length() < 4) {
                    ToastUtils.showToastLong(mActivity, "请输入发送的四位数验证码!");
                } else {
                    submitChange(smsCode);
                }
            }
        });
    }

    //发送验证码
    public final void sendVerifyCode(Button btnSendCode) {
        // The network check comes before any field is read, so an offline tap leaves the stored
        // form values unchanged.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }
        // Fresh values are captured on every call. submitChange, which runs later from the dialog,
        // sends whatever was captured here.
        shopName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        phone = edPhone.getText().toString();
        // Non-empty station photo URLs are joined with commas, and the first one is added without
        // a leading comma. For example, an empty shopImage1, "a" and "b" give "a,b".
        StringBuilder shopPhoto = new StringBuilder();
        if (!TextUtils.isEmpty(shopImage1)) {
            if (shopPhoto.length() <= 0) {
                shopPhoto.append(shopImage1);
            } else {
                shopPhoto.append("," + shopImage1);
            }
        }
        if (!TextUtils.isEmpty(shopImage2)) {
            if (shopPhoto.length() <= 0) {
                shopPhoto.append(shopImage2);
            } else {
                shopPhoto.append("," + shopImage2);
            }
        }
        if (!TextUtils.isEmpty(shopImage3)) {
            if (shopPhoto.length() <= 0) {
                shopPhoto.append(shopImage3);
            } else {
                shopPhoto.append("," + shopImage3);
            }
        }
        shopImages = shopPhoto.toString();

        // The same joining is used for the four extra certificate slots. Empty slots are skipped,
        // so gaps leave no empty entries.
        StringBuilder otherCer = new StringBuilder();
        if (!TextUtils.isEmpty(otherImage1)) {
            if (otherCer.length() <= 0) {
                otherCer.append(otherImage1);
            } else {
                otherCer.append("," + otherImage1);
            }
        }
        if (!TextUtils.isEmpty(otherImage2)) {
            if (otherCer.length() <= 0) {
                otherCer.append(otherImage2);
            } else {
                otherCer.append("," + otherImage2);
            }
        }
        if (!TextUtils.isEmpty(otherImage3)) {
            if (otherCer.length() <= 0) {
                otherCer.append(otherImage3);
            } else {
                otherCer.append("," + otherImage3);
            }
        }
        if (!TextUtils.isEmpty(otherImage4)) {
            if (otherCer.length() <= 0) {
                otherCer.append(otherImage4);
            } else {
                otherCer.append("," + otherImage4);
            }
        }
        otherCertificates = otherCer.toString();


        // Checks run in form order and stop at the first failure, each with its own toast. Extra
        // certificates and the optional phones and description are not required.
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showToastLong(mActivity, "请输入加油站名称");
            return;
        }
        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人");
            return;
        }

        if (TextUtils.isEmpty(legalName) || TextUtils.isEmpty(legalCardNum)) {
            ToastUtils.showToastLong(mActivity, "请点击认证法人身份");
            return;
        }
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(mActivity, "请输入正确电话号码");
            return;
        }
        // All three location values come from the map picker, so typing into the address box alone
        // does not pass this check.
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY) || TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(mActivity, "请选择加油站地址");
            return;
        }

        if (TextUtils.isEmpty(businessLicense)) {
            ToastUtils.showToastLong(mActivity, "请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(retailCertificate)) {
            ToastUtils.showToastLong(mActivity, "请上传成品油零售经营批准证书");
            return;
        }

        if (TextUtils.isEmpty(legalIdImage)) {
            ToastUtils.showToastLong(mActivity, "请上传法人身份证（正面）");
            return;
        }
        if (TextUtils.isEmpty(legalIdImage2)) {
            ToastUtils.showToastLong(mActivity, "请上传法人身份证（反面）");
            return;
        }
        // shopImages was joined just above, so this passes when any one of the three photo slots
        // has been uploaded.
        if (TextUtils.isEmpty(shopImages)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张加油站图片");
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity, "加载中");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The code request goes through the RSA client. The stored province and city are sent, or
        // empty strings when missing.
        OkHttpRsaUtils.post()
                .url(IP.LOGIN_VCODE2)
                .addParams("mobile", phone)
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .build().execute(new ResultRsaCallBack<MsgModel>() {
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
                if (response.getCode() == 0) {
                    ToastUtils.showToastLong(mActivity, "验证码已发送");
                    // A button is passed only by the dialog's resend action, so the countdown is
                    // restarted only then. The first request relies on showCodeDialog to start it.
                    if (btnSendCode != null && countDownButton != null) {
                        countDownButton.init(mActivity, btnSendCode);
                        countDownButton.start();
                    }
                    // A dialog is opened after the first successful request. A resend while it is
                    // open only updates its countdown.
                    if (codeDialog == null || !codeDialog.isShowing()) {
                        showCodeDialog();
                    }
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, response.getMsg());
                    }
                }
            }
        });
    }
}
