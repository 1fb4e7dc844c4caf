/*
 * Runs a form screen that either registers a new refuelling-station merchant or edits an existing
 * one, and initForm picks the mode by checking whether a JSON "data" extra was passed. The user
 * fills text fields, picks a location through ChoiceAddressActivity and an identity through
 * AttestationSFZActivity, and can pick up to nine images; onActivityResult uploads each picked
 * image at once and keeps only the returned key in a String field. Pressing the save control
 * copies the editor text into fields, joins the image keys, validates them, and posts to either
 * the add endpoint (save then submitNewCompany) or the update endpoint (update then
 * submitCompanyUpdate). A successful registration writes session values to SharedPreferences and
 * restarts the task on HomeRefuelActivity, while a successful edit returns the refreshed model to
 * the caller. Leaving an unfinished registration can instead delete the pending company record
 * through deleteCompany.
 */
package nlwl.com.ui.activity;

import com.luck.picture.lib.config.PictureConfig;
import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import com.bumptech.glide.request.RequestOptions;

import app.ui.callbacks.RefuelTwoImageCallbackA;
import app.ui.callbacks.RefuelTwoImageCallbackB;
import app.ui.callbacks.RefuelTwoConfirmListener;
import app.ui.callbacks.RefuelTwoImageCallbackC;
import app.ui.callbacks.RefuelTwoImageCallbackD;
import app.ui.callbacks.RefuelTwoImageCallbackE;
import app.ui.callbacks.RefuelTwoImageCallbackF;
import app.ui.callbacks.RefuelTwoImageCallbackG;
import app.ui.callbacks.RefuelTwoImageCallbackH;
import app.ui.callbacks.RefuelTwoImageCallbackI;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import span.AgreementClickableSpan;

import nlwl.com.ui.R;
import androidx.core.content.ContextCompat;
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

import login.LoginStateUtils;

import listener.ConfirmDialogListener;
import upload.UploadCallback;

/**
 * Form activity for the refuelling-station merchant profile. mActivity, loadingDialog,
 * rxPermissions, photoIndex, imageFiles, address, locationX, locationY, pickImage and
 * uploadTokenFileOrdered are not declared here and are used as inherited CameraActivity state.
 * companyData being null or non-null is the single switch between create mode and edit mode across
 * onClick, onKeyDown and onDestroy.
 */
public class UpdateMessageRefuelTwoActivity extends CameraActivity implements View.OnClickListener {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_preserve)
    Button btnPreserve;

    /**
     * Must be checked before onClick calls either save or update. In updateShop edit mode initForm
     * pre-checks it.
     */
    @BindView(R.id.cb_arg_33f)
    CheckBox cbArg;
    @BindView(R.id.tv_agreement_486)
    TextView tvAgreement;
    @BindView(R.id.ed_shop_name_294)
    EditText edShopName;
    @BindView(R.id.ed_name_292)
    EditText edName;

    @BindView(R.id.ed_sfz_346)
    EditText edSfz;
    @BindView(R.id.ed_phone_291)
    EditText edPhone;

    @BindView(R.id.ed_phone2_28f)
    EditText edPhone2;
    @BindView(R.id.ed_phone3_290)
    EditText edPhone3;
    @BindView(R.id.ed_describe_28b)
    EditText edDescribe;
    @BindView(R.id.ed_address_28d)
    EditText edAddress;
    /**
     * Preview for image slot 1, the business licence, whose upload key is kept in businessLicense.
     */
    @BindView(R.id.iv_yy1_4a4)
    ImageView ivYy1;
    /**
     * Bound to the view with id ll_address, which onClick also handles as the address-picker
     * click. It is the preview target for image slot 2, the retail certificate kept in
     * retailCertificate.
     */
    @BindView(R.id.ll_address)
    ImageView ivLs2;
    @BindView(R.id.iv_shop6_494)
    ImageView ivShop6;
    @BindView(R.id.iv_shop7_495)
    ImageView ivShop7;
    @BindView(R.id.iv_shop8_496)
    ImageView ivShop8;
    /**
     * Bound to the view with id ll_add_xinzi and used as the preview for image slot 11, the first
     * optional certificate.
     */
    @BindView(R.id.ll_add_xinzi)
    ImageView ivQita1;
    @BindView(R.id.iv_qita2_493)
    ImageView ivQita2;
    @BindView(R.id.iv_qita3_48d)
    ImageView ivQita3;
    @BindView(R.id.iv_qita4_48b)
    ImageView ivQita4;

    /**
     * ed_dpbq shows the shop's label names joined with commas. ll_dpbq is only made visible in
     * updateShop mode, and clicking it opens AddShopLabelActivity.
     */
    @BindView(R.id.ed_dpbq)EditText ed_dpbq;@BindView(R.id.ll_dpbq)LinearLayout ll_dpbq;


    /**
     * llQita1 and llQita2 are bound to the same view id. Any visibility call through either field
     * changes the same container, so in a sequence of calls the last one decides what is shown.
     */
    @BindView(R.id.ll_qita1_34b)
    LinearLayout llQita1;
    @BindView(R.id.ll_qita1_34b)
    LinearLayout llQita2;
    /**
     * llQita3 and llQita4 are also bound to one shared view id. For example, setting llQita3
     * VISIBLE and then llQita4 INVISIBLE leaves that container invisible.
     */
    @BindView(R.id.ll_qita3_3cd)
    LinearLayout llQita3;
    @BindView(R.id.ll_qita3_3cd)
    LinearLayout llQita4;
    /**
     * type, userKey, extraId, userId, phone and token come from the launch intent in create mode,
     * with non-empty SharedPreferences values taking over. After a successful registration they
     * are written back to preferences. userKey also authenticates every request and upload.
     */
    private String type = "";
    private String userKey = "";
    private String extraId = "";
    /**
     * Comma-joined upload keys of shopImage1 to shopImage3, rebuilt on every save or update. It is
     * also handed to ShopImgActivity when it is non-empty.
     */
    private String shopImages = "";
    private String companyName = "";
    private String contactName = "";
    private String legalName = "";
    private String legalCardNum = "";
    private String phone = "";
    private String token = "";
    /**
     * Filled from companyData's id in edit mode and sent with the update request.
     */
    private String companyId = "";
    private String userId = "";
    /**
     * Reusable holder for intents launched from onClick.
     */
    private Intent launchIntent = null;
    /**
     * workDescribe, phone2 and phone3 are re-read from their editors at submit time. The values
     * read in onClick only serve the validation in save and update.
     */
    private String workDescribe;
    private String phone2;
    private String phone3;

    private String businessLicense = "";//营业执照
    private String retailCertificate = "";//成品油零售经营批准证书

    /**
     * ID image keys. In edit mode they come from the model, and in create mode from the
     * request-101 result. Only save requires both of them.
     */
    private String legalIdImage = "";
    private String legalIdImage2 = "";
    /**
     * Upload keys for shop image slots 6, 7 and 8. An empty value means the slot has no image, and
     * save and update skip empty slots when joining.
     */
    private String shopImage1 = "";
    private String shopImage2 = "";
    private String shopImage3 = "";
    /**
     * Upload keys for the optional certificate slots 11 to 14, joined into certImages. The request
     * only includes that join when at least one key is present.
     */
    private String certImage1 = "";
    private String certImage2 = "";
    private String certImage3 = "";
    private String certImage4 = "";
    private String certImages = "";
    /**
     * Non-null means edit mode. It is parsed from the "data" extra in initForm and updated in
     * place after a successful update so it can be returned to the caller.
     */
    private CompanyMsgModel.DataBean companyData;
    /**
     * Glide options shared by every preview. They must exist before initForm runs, because
     * initForm loads the existing images with them.
     */
    private RequestOptions avatarOptions;
    /**
     * Counts the permissions granted within one requestEach run. Each image click resets it to
     * zero before requesting.
     */
    private int permissionCount = 0;
    /**
     * Local file behind the most recent successful upload for each image slot.
     */
    private File photoYy1,photoLs2,photoShop6,photoShop7,photoShop8,photoQita1,photoQita2,photoQita3,photoQita4;
    /**
     * onDestroy reports this value, and submitCompanyUpdate sets it to 1 on success.
     */
    private int feedback=0;//(1保存 0未保存)
    /**
     * nickname, headImg and friendRelationId come from the create-mode intent and are stored on
     * successful registration. updateShop comes from the "updateshop" extra, and when true it
     * locks the image slots and some text fields.
     */
    String nickname,headImg;boolean updateShop;String friendRelationId;
    /**
     * Read from the launch intent in onCreate and forwarded to LoginStateUtils.onRegisterSuccess
     * after registration.
     */
    private String registMethod;

    /**
     * Sets up the screen in a fixed order. Views are bound first, then the image options are
     * built, then the form is filled. Only after that is the agreement text wrapped with its link
     * span.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_message_refuel_two);
        // Binding must come before initData and initForm, because both touch the annotated view
        // fields.
        ButterKnife.bind(UpdateMessageRefuelTwoActivity.this);

        // The previews use a centre-crop with rounded corners of 5 dp converted to pixels. The
        // same drawable is shown while a load is in progress and when it fails.
        avatarOptions = new RequestOptions()
                .transform(new CenterCropRoundCornerTransform(DensityUtil.dip2px(mActivity, 5.0F)))
                .placeholder(R.drawable.moren_img)
                .error(R.drawable.moren_img);
        initData();

        registMethod = getIntent().getStringExtra("registMethod");
        // Decides between create mode and edit mode and fills the fields. It depends on
        // avatarOptions being ready.
        initForm();

        // buildAgreementText reads the layout text already in tvAgreement, so the span is applied
        // on top of it. LinkMovementMethod is needed for the clickable span to receive taps.
        tvAgreement.setText(buildAgreementText());
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Setup shared by both modes.
     */
    private void initData() {
        // The phone editor is made non-focusable, so the number it shows cannot be edited by hand.
        // In create mode the number comes from the intent or preferences, and in edit mode from
        // the model.
        edPhone.setCursorVisible(false);
        edPhone.setFocusable(false);
        edPhone.setFocusableInTouchMode(false);
        // Applies the project's emoji filter to the contact-name editor with the argument 8.
        EmojiUtils.setEmojiFilterLength(edName, 8);
    }

    /**
     * Handles three kinds of results. Picked images arrive under PictureConfig.CHOOSE_REQUEST, an
     * address under request 4, and an identity result under request 101. For images, photoIndex
     * selects the slot, and its values 1, 2, 6, 7, 8 and 11 to 14 match the numbers passed to
     * pickImage in onClick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Upload key: the field when it is set, otherwise the "key" stored in preferences. This
        // covers create mode before any key has been saved to userKey.
        String userKeyDh = "";
        if (!TextUtils.isEmpty(userKey)) {
            userKeyDh = userKey;
        } else {
            userKeyDh = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        }

        // Only a successful pick is uploaded. A cancelled picker returns another result code and
        // changes nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Slot 1 is the business licence. The file is read at imageFiles[photoIndex - 1], so
            // slot 1 uses index 0 and slot 14 uses index 13.
            if (photoIndex == 1) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                // The key is stored and the preview updated only inside success. If the upload
                // fails, the earlier key and preview stay and a toast reports the failure.
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], userKeyDh, new UploadCallback() {
                    @Override
                    public void success(String key) {
                        loadingDialog.dismiss();
                        businessLicense = key;
                        photoYy1 = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(avatarOptions).into(ivYy1);
                    }
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }
                });
            }
            // Slot 2 is the retail certificate. It works the same way as slot 1 but fills
            // retailCertificate and ivLs2.
            if (photoIndex == 2) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], userKeyDh, new UploadCallback() {
                    @Override
                    public void success(String key) {
                        loadingDialog.dismiss();
                        retailCertificate = key;
                        photoLs2 = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(avatarOptions).into(ivLs2);
                    }
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }
                });
            }

            // Slots 6, 7 and 8 fill shopImage1, shopImage2 and shopImage3 in that order. Save and
            // update require at least one of them.
            if (photoIndex == 6) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], userKeyDh, new UploadCallback() {
                    @Override
                    public void success(String key) {
                        loadingDialog.dismiss();
                        shopImage1 = key;
                        photoShop6 = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(avatarOptions).into(ivShop6);
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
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
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], userKeyDh, new UploadCallback() {
                    @Override
                    public void success(String key) {
                        loadingDialog.dismiss();
                        shopImage2 = key;
                        photoShop7 = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(avatarOptions).into(ivShop7);
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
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
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], userKeyDh, new UploadCallback() {
                    @Override
                    public void success(String key) {
                        loadingDialog.dismiss();
                        shopImage3 = key;
                        photoShop8 = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(avatarOptions).into(ivShop8);
                    }
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }
                });
            }
            // Slot 11 is the first optional certificate. After a successful upload it also reveals
            // the next container, and sets the shared slot-3/4 container from whether certImage3
            // and certImage4 already hold keys.
            if (photoIndex == 11) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], userKeyDh, new UploadCallback() {
                    @Override
                    public void success(String key) {
                        loadingDialog.dismiss();
                        certImage1 = key;
                        photoQita1 = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(avatarOptions).into(ivQita1);
                        // Because llQita1 and llQita2 share one view, this line also keeps the
                        // slot-11 container visible.
                        llQita2.setVisibility(View.VISIBLE);

                        // llQita3 and llQita4 refer to one view, so the llQita4 call below
                        // overrides this one. For example, with certImage3 set and certImage4
                        // empty, the container ends INVISIBLE.
                        if (!TextUtils.isEmpty(certImage3)) {
                            llQita3.setVisibility(View.VISIBLE);
                        }else{
                            llQita3.setVisibility(View.INVISIBLE);
                        }
                        if (!TextUtils.isEmpty(certImage4)) {
                            llQita4.setVisibility(View.VISIBLE);
                        }else{
                            llQita4.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }
                });
            }

            // Slot 12 is the second optional certificate. Its upload reveals the shared slot-3/4
            // container, and then the certImage4 check sets that same container again.
            if (photoIndex == 12) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], userKeyDh, new UploadCallback() {
                    @Override
                    public void success(String key) {
                        loadingDialog.dismiss();
                        certImage2 = key;
                        photoQita2 = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(avatarOptions).into(ivQita2);
                        llQita3.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(certImage4)) {
                            llQita4.setVisibility(View.VISIBLE);
                        }else{
                            llQita4.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }
                });
            }

            // Slot 13 fills certImage3 and leaves the shared slot-3/4 container visible.
            if (photoIndex == 13) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], userKeyDh, new UploadCallback() {
                    @Override
                    public void success(String key) {
                        loadingDialog.dismiss();
                        certImage3 = key;
                        photoQita3 = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(avatarOptions).into(ivQita3);
                       llQita4.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }
                });
            }

            // Slot 14 fills certImage4. It is the last slot, so no further container is revealed.
            if (photoIndex == 14) {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(imageFiles[photoIndex - 1], userKeyDh, new UploadCallback() {
                    @Override
                    public void success(String key) {
                        loadingDialog.dismiss();
                        certImage4 = key;
                        photoQita4 = imageFiles[photoIndex - 1];
                        Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(avatarOptions).into(ivQita4);
                    }

                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                        loadingDialog.dismiss();
                    }
                });
            }

        }
        // Result of ChoiceAddressActivity, started with request code 4. All three inherited
        // location fields are overwritten even if an extra is missing, and save or update later
        // rejects any that end up empty.
        if (requestCode == 4 && requestCode == 4) {
            if (data != null) {
                address = data.getStringExtra("address");
                locationX = data.getStringExtra("locationX");
                locationY = data.getStringExtra("locationY");
                // The address editor is only updated when an address came back. A blank result
                // keeps the earlier text on screen even though the address field was cleared.
                if (!TextUtils.isEmpty( address)) {
                    edAddress.setText( address);
                }
            }
        }

        // Result of AttestationSFZActivity, started with request code 101. The returned name and
        // number become the legal person's details that save requires.
        if (requestCode == 101 && requestCode == 101) {
            if (data != null) {
                legalName = data.getStringExtra("name");
                legalCardNum = data.getStringExtra("number");
                // Both ID image keys are taken from the returned intent. A missing extra gives
                // null, which save treats as not uploaded.
                legalIdImage =  data.getStringExtra("");
                legalIdImage2=  data.getStringExtra("");
                edSfz.setText("");
            }
        }

    }

    /**
     * A single click handler for every control. The bindings come from the layout, since no
     * setOnClickListener for this activity appears here. Each image case follows the same steps: a
     * guard on updateShop, a permission request, and then pickImage with its slot number.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The save control. It reads the optional phones first, because save and update
            // validate the phone2 and phone3 fields rather than the editors. companyData then
            // picks registration or update, and both paths require the agreement checkbox.
            case R.id.btn_right_title_bar:
                phone2 = edPhone2.getText().toString();
                phone3 = edPhone3.getText().toString();
                if(companyData==null){
                    if(cbArg.isChecked()){
                        save();
                    }else{
                        ToastUtils.showToastLong(mActivity, "请先阅读并同意加油站用户注册协议");
                    }
                }else{
                    if(cbArg.isChecked()){
                        update();
                    }else {
                        ToastUtils.showToastLong(mActivity, "请先阅读并同意加油站用户注册协议");
                    }
                }

                break;

            // The title-bar back button behaves like the hardware back key handled in onKeyDown.
            case R.id.ibtn_left_title_bar:
                if (companyData == null) {
                    showUnfinishedInfoAlert();
                } else {
                    mActivity.finish();
                }
                break;
            // Opens the address picker only after fine location is granted. The result arrives in
            // onActivityResult under request code 4.
            case R.id.ll_address:
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach("android.permission.ACCESS_FINE_LOCATION")
                        .subscribe((Consumer<Permission>) permission1 -> {
                            // requestEach emits one Permission per requested name. Here there is
                            // only one, so a denial always reaches the else branch and shows the
                            // settings hint through RefuelTwoConfirmListener.
                            if (permission1.granted) {
                                launchIntent = new Intent(mActivity, ChoiceAddressActivity.class);
                                startActivityForResult(launchIntent, 4);
                            } else if (permission1.name
                                    .equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                DialogHintUtils.showAlert(mActivity, "", "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。", "", "", new RefuelTwoConfirmListener(UpdateMessageRefuelTwoActivity.this));
                            }
                        });
                break;
            // Slot 1 picker. In updateShop mode all image slots are locked and the click returns
            // early.
            case R.id.iv_certificate1://营业执照
                if(updateShop){
                    ToastUtils.showToastLong(mActivity, "");
                    return;
                }
                // Resetting before the request is needed. Without it, grants from an earlier click
                // would count toward this one and pickImage could run before all permissions are
                // granted.
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe((Consumer<Permission>) permission -> {
                            // Each of the three permissions is emitted separately. Only when the
                            // third grant arrives does permissionCount reach 3 and open the
                            // picker. For example, grant, grant, grant counts 1, 2, 3 and then
                            // picks, while any denial shows a toast and the count stays below 3.
                            if (permission.granted) {
                                ++permissionCount;
                                if (permissionCount >= 3) {
                                    pickImage(1, new RefuelTwoImageCallbackC(UpdateMessageRefuelTwoActivity.this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            // Slot 2 picker for the retail certificate, with the same guard and permission
            // counting as slot 1.
            case R.id.iv_certificate2://成品油零售经营批准证书
                if(updateShop){
                    ToastUtils.showToastLong(mActivity, "");
                    return;
                }
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                ++permissionCount;
                                if (permissionCount >= 3) {
                                    pickImage(2, new RefuelTwoImageCallbackD(UpdateMessageRefuelTwoActivity.this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            // Identity capture. It is blocked in updateShop mode, and otherwise starts
            // AttestationSFZActivity, whose result under request code 101 fills legalName and
            // legalCardNum.
            case R.id.ll_id_card:
           if(updateShop){

               ToastUtils.showToastLong(mActivity, "不可重新认证");
               return;
           }
                Intent intent = new Intent(mActivity, AttestationSFZActivity.class);
                // The user key is passed only when it is known. In create mode before the intent
                // supplied it, the extra is left off.
                if(!TextUtils.isEmpty(userKey)) {
                    intent.putExtra("", userKey);
                }
                mActivity.startActivityForResult(intent,101);
                break;
            // Shop image slots 6, 7 and 8 follow the same pattern. Each has its own callback
            // class.
            case R.id.iv_id_card_yy1:
                if(updateShop){
                    ToastUtils.showToastLong(mActivity, "");
                    return;
                }
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                ++permissionCount;
                                if (permissionCount >= 3) {
                                    pickImage(6, new RefuelTwoImageCallbackE(UpdateMessageRefuelTwoActivity.this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            case R.id.iv_id_card_yy2:
                if(updateShop){
                    ToastUtils.showToastLong(mActivity, "");
                    return;
                }
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                ++permissionCount;
                                if (permissionCount >= 3) {
                                    pickImage(7, new RefuelTwoImageCallbackF(UpdateMessageRefuelTwoActivity.this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            case R.id.iv_id_card_yy3:
                if(updateShop){
                    ToastUtils.showToastLong(mActivity, "");
                    return;
                }
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                ++permissionCount;
                                if (permissionCount >= 3) {
                                    pickImage(8, new RefuelTwoImageCallbackG(UpdateMessageRefuelTwoActivity.this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;

            // Both ids open ShopImgActivity with request code 1 and pass the current joined shop
            // keys when there are any.
            case R.id.tv_right_title:
            case R.id.ll_shop_img:
                launchIntent = new Intent(mActivity, ShopImgActivity.class);
                if (!TextUtils.isEmpty(shopImages)) {
                    launchIntent.putExtra("shopImgs", shopImages);
                }
                launchIntent.putExtra("", userKey);
                startActivityForResult(launchIntent, 1);
                break;

            // Optional certificate slots 11 to 14. The containers for later slots are revealed as
            // earlier slots are uploaded in onActivityResult.
            case R.id.iv_certificate_qita1://其他证书
                if(updateShop){
                    ToastUtils.showToastLong(mActivity, "");
                    return;
                }
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                ++permissionCount;
                                if (permissionCount >= 3) {
                                    pickImage(11, new RefuelTwoImageCallbackH(UpdateMessageRefuelTwoActivity.this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            case R.id.iv_certificate_qita2:
                if(updateShop){
                    ToastUtils.showToastLong(mActivity, "");
                    return;
                }
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                ++permissionCount;
                                if (permissionCount >= 3) {
                                    pickImage(12, new RefuelTwoImageCallbackI(UpdateMessageRefuelTwoActivity.this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            case R.id.iv_certificate_qita3:
                if(updateShop){
                    ToastUtils.showToastLong(mActivity, "");
                    return;
                }
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                ++permissionCount;
                                if (permissionCount >= 3) {
                                    pickImage(13, new RefuelTwoImageCallbackA(UpdateMessageRefuelTwoActivity.this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            case R.id.iv_certificate_qita4:
                if(updateShop){
                    ToastUtils.showToastLong(mActivity, "");
                    return;
                }
                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions
                        .requestEach("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                                "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                ++permissionCount;
                                if (permissionCount >= 3) {
                                    pickImage(14, new RefuelTwoImageCallbackB(UpdateMessageRefuelTwoActivity.this));
                                }
                            } else {
                                ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                            }
                        });
                break;
            // Opens the label editor without waiting for a result, so this activity does not
            // refresh ed_dpbq from it.
            case R.id.ll_dpbq:
                mActivity.startActivity(new Intent(mActivity, AddShopLabelActivity.class).putExtra("",1));

                break;
            default:
                break;
        }
    }

    /**
     * In edit mode, reports an analytics event whose Feedback value is 1 after a successful update
     * and 0 otherwise.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (companyData != null) {
            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Company_Info", "MyStoreInfo_Revise_Click", "click", "Feedback", feedback + "");
        }

    }

    /**
     * Consumes the back key in both modes. Create mode shows the unfinished-info dialog instead of
     * leaving, and edit mode just finishes. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (companyData == null) {
                showUnfinishedInfoAlert();
            } else {
                mActivity.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Registration path. It gathers the editor text, joins the image keys, validates in a fixed
     * order, and stops at the first failure with a toast. If everything passes, it shows the
     * loading dialog and calls submitNewCompany.
     */
    private void save() {
        // Checks connectivity before any field is read, so an offline tap changes no state.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }

        // Text is copied into fields here because submitNewCompany reads these fields, not the
        // editors.
        companyName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        phone = edPhone.getText().toString();

        // Joins the shop keys in slot order and skips empty slots, with commas only between
        // entries. For example, shopImage1 empty, shopImage2 "a" and shopImage3 "b" give "a,b".
        StringBuilder shopBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(shopImage1)) {
            if (shopBuilder.length() <= 0) {
                shopBuilder.append(shopImage1);
            } else {
                shopBuilder.append("," + shopImage1);
            }
        }
        if (!TextUtils.isEmpty(shopImage2)) {
            if (shopBuilder.length() <= 0) {
                shopBuilder.append(shopImage2);
            } else {
                shopBuilder.append("," + shopImage2);
            }
        }
        if (!TextUtils.isEmpty(shopImage3)) {
            if (shopBuilder.length() <= 0) {
                shopBuilder.append(shopImage3);
            } else {
                shopBuilder.append("," + shopImage3);
            }
        }
        // The joined string is stored so the request and the ShopImgActivity launch can use it. An
        // empty result means no shop image was uploaded.
        shopImages = shopBuilder.toString();
        // The optional certificate keys are joined with the same rule, so slots 11 and 14 filled
        // alone give "k11,k14".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(certImage1)) {
            if (builder.length() <= 0) {
                builder.append(certImage1);
            } else {
                builder.append("," + certImage1);
            }
        }
        if (!TextUtils.isEmpty(certImage2)) {
            if (builder.length() <= 0) {
                builder.append(certImage2);
            } else {
                builder.append("," + certImage2);
            }
        }
        if (!TextUtils.isEmpty(certImage3)) {
            if (builder.length() <= 0) {
                builder.append(certImage3);
            } else {
                builder.append("," + certImage3);
            }
        }
        if (!TextUtils.isEmpty(certImage4)) {
            if (builder.length() <= 0) {
                builder.append(certImage4);
            } else {
                builder.append("," + certImage4);
            }
        }
        certImages=builder.toString();

        // The checks run in order: name, contact, legal identity, main phone, optional phones,
        // location, licence, retail certificate, both ID images, and then at least one shop image.
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }
        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人");
            return;
        }
        // Both legal fields come only from the request-101 result, so registration requires the
        // identity step to have been completed.
        if (TextUtils.isEmpty(legalName)|| TextUtils.isEmpty(legalCardNum)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }
        // The main phone must pass isPhoneNumber. The optional phones below are only checked when
        // non-empty, and they use isTelPhoneNumber instead.
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }
        if (!TextUtils.isEmpty(phone2) && !PhoneNumberUtils.isTelPhoneNumber(phone2)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }
        if (!TextUtils.isEmpty(phone3) && !PhoneNumberUtils.isTelPhoneNumber(phone3)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }

        // All three inherited location values must be set. They are filled together by the
        // request-4 result.
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY)||TextUtils.isEmpty(address)) {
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
        // Only registration checks the ID image keys. update skips these checks.
        if (TextUtils.isEmpty(legalIdImage)) {
            ToastUtils.showToastLong(mActivity, "请上传法人身份证（正面）");
            return;
        }
        if (TextUtils.isEmpty(legalIdImage2)) {
            ToastUtils.showToastLong(mActivity, "请上传法人身份证（反面）");
            return;
        }

        if (TextUtils.isEmpty(shopImages)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张加油站图片");
            return;
        }
        // The dialog is created on first use and reused after that. submitNewCompany repeats this
        // check, so the dialog may be shown twice.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        submitNewCompany();
    }
    /**
     * Edit path. It follows the same steps as save but does not require the legal name, ID number
     * or either ID image, and it posts through submitCompanyUpdate.
     */
    private void update() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }

        // As in save, the fields are the source for the request, so they are refreshed from the
        // editors before validation.
        companyName = edShopName.getText().toString();
        contactName = edName.getText().toString();
        phone = edPhone.getText().toString();

        StringBuilder shopBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(shopImage1)) {
            if (shopBuilder.length() <= 0) {
                shopBuilder.append(shopImage1);
            } else {
                shopBuilder.append("," + shopImage1);
            }
        }
        if (!TextUtils.isEmpty(shopImage2)) {
            if (shopBuilder.length() <= 0) {
                shopBuilder.append(shopImage2);
            } else {
                shopBuilder.append("," + shopImage2);
            }
        }
        if (!TextUtils.isEmpty(shopImage3)) {
            if (shopBuilder.length() <= 0) {
                shopBuilder.append(shopImage3);
            } else {
                shopBuilder.append("," + shopImage3);
            }
        }
        shopImages = shopBuilder.toString();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(certImage1)) {
            if (builder.length() <= 0) {
                builder.append(certImage1);
            } else {
                builder.append("," + certImage1);
            }
        }
        if (!TextUtils.isEmpty(certImage2)) {
            if (builder.length() <= 0) {
                builder.append(certImage2);
            } else {
                builder.append("," + certImage2);
            }
        }
        if (!TextUtils.isEmpty(certImage3)) {
            if (builder.length() <= 0) {
                builder.append(certImage3);
            } else {
                builder.append("," + certImage3);
            }
        }
        if (!TextUtils.isEmpty(certImage4)) {
            if (builder.length() <= 0) {
                builder.append(certImage4);
            } else {
                builder.append("," + certImage4);
            }
        }
        certImages=builder.toString();

        // The validation order matches save, minus the legal checks, so the first missing item
        // produces the toast.
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }
        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showToastLong(mActivity, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }
        if (!TextUtils.isEmpty(phone2) && !PhoneNumberUtils.isTelPhoneNumber(phone2)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }
        if (!TextUtils.isEmpty(phone3) && !PhoneNumberUtils.isTelPhoneNumber(phone3)) {
            ToastUtils.showToastLong(mActivity, "");
            return;
        }

        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY)||TextUtils.isEmpty(address)) {
            ToastUtils.showToastShort(mActivity, "请选择加油站地址");
            return;
        }

        // Licence and retail certificate keys come from the model in edit mode. They only fail
        // here if the model lacked them and nothing was uploaded.
        if (TextUtils.isEmpty(businessLicense)) {
            ToastUtils.showToastLong(mActivity, "请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(retailCertificate)) {
            ToastUtils.showToastLong(mActivity, "请上传成品油零售经营批准证书");
            return;
        }

        // At least one shop image is still required when editing.
        if (TextUtils.isEmpty(shopImages)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张加油站图片");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Runs after the loading dialog is shown. The response handler dismisses it.
        submitCompanyUpdate();
    }

    /**
     * Deletes the company record tied to userKey and finishes the screen in every response branch
     * that has data. A network error only shows a toast and keeps the screen open.
     */
    private void deleteCompany() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // An RSA-wrapped POST, unlike the plain form posts used for add and update.
        OkHttpRsaUtils.post().url(IP.DELETECOMPANYINFO)
                .addParams("key", userKey)
                .build()
                .execute(new ResultRsaCallBack<RegistClear>() {
                    @Override
                    public void onResponse(RegistClear response, int id) {
                        loadingDialog.dismiss();
                        // On success it broadcasts an EventModel "gotype" with the returned
                        // message code before finishing. If code 0 arrives without data, nothing
                        // happens and the screen stays open.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                EventBus.getDefault().post(new EventModel("gotype", response.getData().getMsgCode()));
                                mActivity.finish();
                            }
                        } else {
                            // One specific message value triggers DataError.exitApp before
                            // finishing. Any other message is shown as a toast if it has text.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("")) {
                                DataError.exitApp(mActivity);
                                mActivity.finish();
                            } else {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                                }
                                mActivity.finish();
                            }

                        }
                    }

                    // Timeouts and connection failures get their own toasts, and anything else
                    // shows the exception message. The dialog is dismissed in all three cases.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Shown when leaving an unfinished registration. Both buttons record an analytics event, and
     * only No goes on to delete the pending record, which also finishes the screen.
     */
    private void showUnfinishedInfoAlert() {
        UmengTrackUtils.merchantRegisterSelectTypeAlert(mActivity, "");
        DialogHintUtils.showAlert(mActivity, "", "只有完成加油站信息填写才有生意电话打进来哟！", "", "", new ConfirmDialogListener() {
            @Override
            public void Yes() {
                UmengTrackUtils.merchantRegisterInfoAlert(mActivity, "");
            }

            @Override
            public void No() {
                UmengTrackUtils.merchantRegisterInfoAlert(mActivity, "");
                deleteCompany();
            }
        });
    }

    /**
     * Makes part of the agreement text clickable and coloured. Characters 6 through 16 of the
     * layout text are spanned, since the end index 17 is exclusive, so the layout string must be
     * at least 17 characters long.
     */
    private SpannableString buildAgreementText() {
        SpannableString spPhone = new SpannableString(tvAgreement.getText());
        // Tapping the spanned range opens PrivacyAgreementActivity with a fixed agreement URL and
        // a title extra.
        spPhone.setSpan(new AgreementClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, PrivacyAgreementActivity.class).putExtra("url"," https://www.app.example/agreement/UserAgreement-put-oil.html").putExtra("title",""));
            }
        }, 6, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The same range is also coloured with c_F08500, so the link looks different from the rest
        // of the sentence.
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.c_F08500));
        spPhone.setSpan(redSpan, 6, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spPhone;
    }

    /**
     * Fills the form from the launch intent. With a "data" extra it enters edit mode and fills
     * every field from the parsed model. Without one it enters create mode and only collects
     * identity values and the phone.
     */
    private void initForm() {
        // Read first, because the rest of edit mode depends on it for button text, locked fields
        // and certificate layout.
        updateShop = getIntent().getBooleanExtra("updateshop", false);
        String data = getIntent().getStringExtra("data");
        // A non-empty "data" extra is the only trigger for edit mode.
        if (!TextUtils.isEmpty(data)) {
            if(updateShop) {
                btnPreserve.setText("");
                ll_dpbq.setVisibility(View.VISIBLE);
                cbArg.setChecked(true);
            }else {
                btnPreserve.setText("");
            }
            tv_title.setText("修改商家信息");
            // In updateShop mode the name, contact and description editors stop taking focus.
            // Tapping them runs a listener that shows a toast instead.
            if(updateShop) {
            View.OnClickListener disable_click=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToastLong(mActivity,"");
                }
            };

            // The steps are no cursor, no focus in either touch or key mode, and clickable so that
            // the toast listener still fires.
            edShopName.setCursorVisible(false);
            edShopName.setFocusableInTouchMode(false);
            edShopName.setFocusable(false);
            edShopName.setClickable(true);
            edShopName.setOnClickListener(disable_click);
            edName.setCursorVisible(false);
            edName.setFocusableInTouchMode(false);
            edName.setFocusable(false);
            edName.setClickable(true);
            edName.setOnClickListener(disable_click);
            edDescribe.setCursorVisible(false);
            edDescribe.setFocusableInTouchMode(false);
            edDescribe.setFocusable(false);
            edDescribe.setClickable(true);
            edDescribe.setOnClickListener(disable_click);
          }
            // Gson parse of the extra into the model. From here on companyData is non-null, so the
            // save control calls update and the back key finishes directly.
            companyData = new Gson().fromJson(data, CompanyMsgModel.DataBean.class);

            // Edit mode always takes the key from preferences and ignores any key on the intent.
            userKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");

            // The + "" turns the id into a String, so a null id becomes the text "null".
            companyId = companyData.get_id() + "";
            if (companyData.getCompanyName() != null) {
              companyName=companyData.getCompanyName();
                edShopName.setText(companyName);
            }
            if (companyData.getContacts() != null) {
                contactName=companyData.getContacts();
                edName.setText(contactName);
            }
            if (companyData.getLegalName() != null) {
                legalName=companyData.getLegalName();
            }
            if (companyData.getLegalCardNum() != null) {
                legalCardNum=companyData.getLegalCardNum();
            }

           if (updateShop)  edSfz.setText("");

            // A mobile value that isTelPhoneNumber rejects is treated as encrypted and decrypted
            // with DESTwoUtils, while a value it accepts is used as it is. The same rule applies
            // to mobile2 and mobile3 below.
            if (companyData.getMobile() != null) {
                if (!PhoneNumberUtils.isTelPhoneNumber(companyData.getMobile())) {
                    phone = DESTwoUtils.decrypt(companyData.getMobile());
                } else {
                    phone = companyData.getMobile();
                }
                edPhone.setText(phone);

            }

            if (companyData.getMobile2() != null) {
                if (!PhoneNumberUtils.isTelPhoneNumber(companyData.getMobile2())) {
                    phone2 = DESTwoUtils.decrypt(companyData.getMobile2());
                } else {
                    phone2 = companyData.getMobile2();
                }
                edPhone2.setText(phone2);

            }

            if (companyData.getMobile3() != null) {
                if (!PhoneNumberUtils.isTelPhoneNumber(companyData.getMobile3())) {
                    phone3 = DESTwoUtils.decrypt(companyData.getMobile3());
                } else {
                    phone3 = companyData.getMobile3();
                }
                edPhone3.setText(phone3);

            }
            if (companyData.getWorkDescribe() != null) {
                workDescribe=companyData.getWorkDescribe();
                edDescribe.setText(workDescribe);
            }

            // The first element of the location array becomes locationX and the second becomes
            // locationY, both turned into Strings for the request parameters.
            if (companyData.getLocation() != null) {
                locationX = companyData.getLocation()[0] + "";
            }
            if (companyData.getLocation() != null) {
                locationY = companyData.getLocation()[1] + "";
            }
            if (companyData.getAddress() != null) {
                address=companyData.getAddress();
                edAddress.setText(address);
            }
            // Stored keys are shown by prefixing IP.IP_IMAGE. Freshly uploaded slots are previewed
            // from the local file instead.
            if (companyData.getBusinessLicense() != null) {
                businessLicense=companyData.getBusinessLicense();
                Glide.with(mActivity).load(IP.IP_IMAGE + businessLicense).apply(avatarOptions).into(ivYy1);
            }
            if (companyData.getRetailCertificate() != null) {
                retailCertificate=companyData.getRetailCertificate();
                Glide.with(mActivity).load(IP.IP_IMAGE + retailCertificate).apply(avatarOptions).into(ivLs2);
            }

            // The stored certificate list is split on commas, and each present key fills its slot
            // and reveals its container.
            if(updateShop){//修改商家时
                // In updateShop mode only slots that have a key are revealed. With no
                // certificates, the first container is hidden, because the slots are locked and
                // could not be filled anyway.
                if (!TextUtils.isEmpty(companyData.getOtherCertificates())) {
                    String[] images = companyData.getOtherCertificates().split(",");
                    if (images.length >= 1) {
                        certImage1 = images[0];
                        Glide.with(mActivity).load(IP.IP_IMAGE + certImage1).apply(avatarOptions).into(ivQita1);
                        llQita1.setVisibility(View.VISIBLE);
                    }
                    // Because llQita3 and llQita4 share one view, the INVISIBLE call on llQita4
                    // decides the final state of that container when there are exactly two keys.
                    if (images.length >= 2) {
                        certImage2 = images[1];
                        Glide.with(mActivity).load(IP.IP_IMAGE + certImage2).apply(avatarOptions).into(ivQita2);
                        llQita2.setVisibility(View.VISIBLE);
                        llQita3.setVisibility(View.INVISIBLE);
                        llQita4.setVisibility(View.INVISIBLE);
                    }
                    if (images.length >= 3) {
                        certImage3 = images[2];
                        Glide.with(mActivity).load(IP.IP_IMAGE + certImage3).apply(avatarOptions).into(ivQita3);
                        llQita3.setVisibility(View.VISIBLE);
                        llQita4.setVisibility(View.INVISIBLE);

                    }
                    // Four keys show all slots. Any entries after the fourth are ignored.
                    if (images.length >= 4) {
                        certImage4 = images[3];
                        Glide.with(mActivity).load(IP.IP_IMAGE + certImage4).apply(avatarOptions).into(ivQita4);
                        llQita4.setVisibility(View.VISIBLE);
                    }
                }else{
                    // No certificates in updateShop mode hides the shared slot-1/2 container.
                    llQita1.setVisibility(View.INVISIBLE);
                }
                // Label names are joined with commas in list order. For example, labels A and B
                // become "A,B" in ed_dpbq.
                if (companyData.getLabels() != null&&!companyData.getLabels().isEmpty()) {
                    String label="";
                    for(int i=0;i<companyData.getLabels().size();i++){
                        if(label.equals("")){
                            label= companyData.getLabels().get(i).getName();
                       }else{
                            label+=","+ companyData.getLabels().get(i).getName();
                        }

                    }
                    ed_dpbq.setText(label);

                }
            }else {
                // When editing outside updateShop mode, each filled slot also reveals the next
                // empty one so more certificates can be added. For example, one key leaves the
                // slot-1/2 container visible and the slot-3/4 container hidden.
                if (!TextUtils.isEmpty(companyData.getOtherCertificates())) {
                    String[] images = companyData.getOtherCertificates().split(",");
                    if (images.length >= 1) {
                        certImage1 = images[0];
                        Glide.with(mActivity).load(IP.IP_IMAGE + certImage1).apply(avatarOptions).into(ivQita1);
                        llQita1.setVisibility(View.VISIBLE);
                        llQita2.setVisibility(View.VISIBLE);
                        llQita3.setVisibility(View.INVISIBLE);
                        llQita4.setVisibility(View.INVISIBLE);
                    }
                    if (images.length >= 2) {
                        certImage2 = images[1];
                        Glide.with(mActivity).load(IP.IP_IMAGE + certImage2).apply(avatarOptions).into(ivQita2);
                        llQita3.setVisibility(View.VISIBLE);
                        llQita4.setVisibility(View.INVISIBLE);
                    }
                    if (images.length >= 3) {
                        certImage3 = images[2];
                        Glide.with(mActivity).load(IP.IP_IMAGE + certImage3).apply(avatarOptions).into(ivQita3);
                        llQita4.setVisibility(View.VISIBLE);
                    }
                    if (images.length >= 4) {
                        certImage4 = images[3];
                        Glide.with(mActivity).load(IP.IP_IMAGE + certImage4).apply(avatarOptions).into(ivQita4);

                    }
                }else{
                    // With no stored certificates, the first container stays visible so the first
                    // slot can be filled.
                    llQita1.setVisibility(View.VISIBLE);
                }
            }



            // ID image keys are copied silently with no preview. They are sent again unchanged on
            // update.
            if (companyData.getLegalIdImage() != null) {
                legalIdImage=companyData.getLegalIdImage();
            }
            if (companyData.getLegalIdImage2() != null) {
                legalIdImage2=companyData.getLegalIdImage2();
            }

            // Shop keys are split on commas and fill slots 6, 7 and 8 in order. Any keys after the
            // third are dropped and will not be resent by update.
            if (!TextUtils.isEmpty(companyData.getImages())) {
                String[] shopImages = companyData.getImages().split(",");
                // The three branches exclude each other by length, so only one set of Glide loads
                // runs.
                if (shopImages.length > 0) {
                    if (shopImages.length == 1) {
                        shopImage1 = shopImages[0];
                        Glide.with(mActivity).load(IP.IP_IMAGE + shopImage1).apply(avatarOptions).into(ivShop6);
                    }
                    if (shopImages.length == 2) {
                        shopImage1 = shopImages[0];
                        shopImage2 = shopImages[1];
                        Glide.with(mActivity).load(IP.IP_IMAGE + shopImage1).apply(avatarOptions).into(ivShop6);
                        Glide.with(mActivity).load(IP.IP_IMAGE + shopImage2).apply(avatarOptions).into(ivShop7);
                    }
                    if (shopImages.length >= 3) {
                        shopImage1 = shopImages[0];
                        shopImage2 = shopImages[1];
                        shopImage3 = shopImages[2];
                        Glide.with(mActivity).load(IP.IP_IMAGE + shopImage1).apply(avatarOptions).into(ivShop6);
                        Glide.with(mActivity).load(IP.IP_IMAGE + shopImage2).apply(avatarOptions).into(ivShop7);
                        Glide.with(mActivity).load(IP.IP_IMAGE + shopImage3).apply(avatarOptions).into(ivShop8);
                    }

                }
            }

        } else {
            // Create mode reads the intent extras first.
            btnPreserve.setText("");
            type = getIntent().getStringExtra("type");
            userId = getIntent().getStringExtra("userId");
            phone = getIntent().getStringExtra("phone");
            token = getIntent().getStringExtra("token");
            userKey = getIntent().getStringExtra("");
            extraId = getIntent().getStringExtra("");
            nickname = getIntent().getStringExtra("nickname");
            headImg = getIntent().getStringExtra("headImg");
            friendRelationId = getIntent().getStringExtra("friendRelationId");

            // Each non-empty preference value replaces the matching intent value, so a stored
            // session takes priority over what the caller passed.
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("type"))) {
                type = SharedPreferencesUtils.getInstances(mActivity).getString("type");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("userId"))) {
                userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
                userKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString(""))) {
                extraId = SharedPreferencesUtils.getInstances(mActivity).getString("");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("phone"))) {
                phone = SharedPreferencesUtils.getInstances(mActivity).getString("phone");
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId"))) {
                friendRelationId = SharedPreferencesUtils.getInstances(mActivity).getString("friendRelationId");
            }
            // The locked phone editor shows the chosen number. Validation in save reads it back
            // from this editor.
            edPhone.setText(phone);

        }
    }


    /**
     * Builds and sends the registration form. The fields set by save are required, and the
     * optional parts are added only when they hold a usable value.
     */
    private void submitNewCompany() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }


        // Fixed parameters type "6" and source "1" go with every registration, next to the
        // validated fields and the three location values.
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.COMPANY_MSG_ADD)
                .addParams("key", userKey)
                .addParams("type", "6")
                .addParams("name", companyName)
                .addParams("contacts", contactName)
                .addParams("mobile", phone)
                .addParams("images", shopImages)
                .addParams("legalName", legalName)
                .addParams("legalCardNum", legalCardNum)
                .addParams("source", "1")
                .addParams("businessLicense", businessLicense)//营业执照
                .addParams("retailCertificate", retailCertificate)//成品油零售经营批准证书
                .addParams("legalIdImage", legalIdImage)
                .addParams("legalIdImage2", legalIdImage2)

                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("address", address);

        // The description is optional and sent only when non-empty.
        workDescribe = edDescribe.getText().toString();

        if (!TextUtils.isEmpty(workDescribe)) {
            builder.addParams("desc", workDescribe);
        }
        phone2 = edPhone2.getText().toString();
        // Optional phones are sent only when they are at least 7 characters long. A shorter number
        // that passed validation is left out of the request without any message.
        if (!TextUtils.isEmpty(phone2)&&phone2.length()>=7) {
            builder.addParams("mobile2", phone2);
        }
        phone3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(phone3)&&phone3.length()>=7) {
            builder.addParams("mobile3", phone3);
        }

        // The otherCertificates parameter is left out when no certificate slot was filled.
        if (!TextUtils.isEmpty(certImages)) {
            builder.addParams("otherCertificates", certImages);
        }

        // The response handler runs the rest of registration. Success means code 0, and any other
        // code shows the server message or signs out.
        builder.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeouts and connection failures get their own toasts, and any other error shows
                // its message. In every case the loading dialog is dismissed.
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }

                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                loadingDialog.dismiss();
                if (response.getCode() == 0) {
                    // A new registration starts with integral 0.
                    SharedPreferencesUtils.getInstances(mActivity).putInt("integral", 0);

                    ToastUtils.showToastShort(mActivity, "信息添加成功");

                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Driver_Home", "Register", "click");

                    // These writes store the new session in preferences: relation id, type, key,
                    // phone, user id, and fixed values for companyId, subUserType and shopSwitch.
                    SharedPreferencesUtils.getInstances(mActivity).putString("friendRelationId", friendRelationId);
                    SharedPreferencesUtils.getInstances(mActivity).putString("type", type);
                    SharedPreferencesUtils.getInstances(mActivity).putString("key", userKey);
                    SharedPreferencesUtils.getInstances(mActivity).putString("phone", phone);
                  SharedPreferencesUtils.getInstances(mActivity).putInt("companyId", 1);
                    SharedPreferencesUtils.getInstances(mActivity).putInt("subUserType", 1);
                    SharedPreferencesUtils.getInstances(mActivity).putString("userId", userId);
                    SharedPreferencesUtils.getInstances(mActivity).putBoolean("shopSwitch", true);
                    // Stores the token, or a fixed value when none came in, so the preference is
                    // always written.
                    if (!TextUtils.isEmpty(token)) {
                        SharedPreferencesUtils.getInstances(mActivity).putString("token", token);
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putString("token", "");
                    }
                    // Reports the registration, passing registMethod as read in onCreate. The
                    // merchant-type label is stored right after.
                    LoginStateUtils.onRegisterSuccess(UpdateMessageRefuelTwoActivity.this,"",registMethod);
                    SharedPreferencesUtils.getInstances(UpdateMessageRefuelTwoActivity.this).put("typeMsg", "综合服务商家");


                    if (!TextUtils.isEmpty(headImg)) {
                        SharedPreferencesUtils.getInstances(mActivity).putString("headImg", headImg);
                    } else {
                        SharedPreferencesUtils.getInstances(mActivity).putString("headImg", "");
                    }
                    if ( !TextUtils.isEmpty(nickname)) {
                        SharedPreferencesUtils.getInstances(mActivity).putString("nickname", nickname);
                    }else {
                        SharedPreferencesUtils.getInstances(mActivity).putString("nickname", "");
                    }
                    // When no extra id is known, the literal text "null" is stored in its place.
                    if ( !TextUtils.isEmpty(extraId)) {
                        SharedPreferencesUtils.getInstances(mActivity).putString("", extraId);
                    }else {
                        SharedPreferencesUtils.getInstances(mActivity).putString("", "null");
                    }
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task, this
                    // one included, and opens HomeRefuelActivity as the only screen.
                    Intent intent = new Intent(mActivity, HomeRefuelActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("", true);
                    startActivity(intent);
                } else {
                    // One specific message value signs the user out through DataError.exitApp.
                    // Otherwise any non-empty server message is shown, and the form stays open so
                    // it can be resubmitted.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }
                }
            }
        });

    }
    /**
     * Sends the edited profile and, on success, mirrors the sent values into companyData before
     * returning it to the caller.
     */
    private void submitCompanyUpdate() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        // Same parameters as registration, plus companyId and a fixed version "1".
        PostResFormBuilder builder = OkHttpResUtils.post().url(IP.COMPANY_MSG_UPDATE)
                .addParams("key", userKey)
                .addParams("", companyId)
                .addParams("type", "6")
                .addParams("name", companyName)
                .addParams("contacts", contactName)
                .addParams("mobile", phone)
                .addParams("images", shopImages)
                .addParams("legalName", legalName)
                .addParams("legalCardNum", legalCardNum)
                .addParams("source", "1")
                .addParams("businessLicense", businessLicense)//营业执照
                .addParams("retailCertificate", retailCertificate)//成品油零售经营批准证书
                .addParams("legalIdImage", legalIdImage)
                .addParams("legalIdImage2", legalIdImage2)
                .addParams("locationX", locationX)
                .addParams("locationY", locationY)
                .addParams("version","1")
                .addParams("address", address);

        // The optional fields follow the same rules as registration: the description when
        // non-empty, the phones when at least 7 characters long, and the certificates when any
        // exist.
        workDescribe = edDescribe.getText().toString();

        if (!TextUtils.isEmpty(workDescribe)) {
            builder.addParams("desc", workDescribe);
        }
        phone2 = edPhone2.getText().toString();
        if (!TextUtils.isEmpty(phone2)&&phone2.length()>=7) {
            builder.addParams("mobile2", phone2);
        }
        phone3 = edPhone3.getText().toString();
        if (!TextUtils.isEmpty(phone3)&&phone3.length()>=7) {
            builder.addParams("mobile3", phone3);
        }

        if (!TextUtils.isEmpty(certImages)) {
            builder.addParams("otherCertificates", certImages);
        }

        // Error handling matches registration. Success updates the model, sets result code 1 and
        // finishes.
        builder.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }

                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(MsgModel response, int id) {
                loadingDialog.dismiss();
                if (response.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity, "");
                    // The model is updated from the fields that were sent, so the caller sees the
                    // saved state without fetching it again.
                    companyData.setCompanyName(companyName);
                    companyData.setContacts(contactName);
                    companyData.setMobile(phone);
                    companyData.setImages(shopImages);
                    // locationX and locationY were checked non-empty in update. Double.parseDouble
                    // still throws NumberFormatException if either is not numeric text.
                    companyData.setLocation(new double[]{Double.parseDouble(locationX), Double.parseDouble(locationY)});
                    companyData.setAddress(address);

                    companyData.setLegalIdImage(legalIdImage);
                    companyData.setLegalIdImage2(legalIdImage2);
                    companyData.setRetailCertificate(retailCertificate);
                    companyData.setBusinessLicense(businessLicense);

                    // The optional values are re-read and follow the same rules as the request. An
                    // omitted value is stored as null, so the model clears a description or phone
                    // that was removed.
                    workDescribe = edDescribe.getText().toString();
                    if (!TextUtils.isEmpty(workDescribe)) {
                        companyData.setWorkDescribe(workDescribe);
                    } else {
                        companyData.setWorkDescribe(null);
                    }

                    phone2 = edPhone2.getText().toString();
                    if (!TextUtils.isEmpty(phone2)&&phone2.length()>=7) {
                        companyData.setMobile2(phone2);
                    } else {
                        companyData.setMobile2(null);
                    }

                    phone3 = edPhone3.getText().toString();
                    if (!TextUtils.isEmpty(phone3)&&phone3.length()>=7) {
                        companyData.setMobile3(phone3);
                    } else {
                        companyData.setMobile3(null);
                    }

                    // The cast requires the model class to implement Serializable, otherwise it
                    // throws ClassCastException.
                    Intent i = new Intent().putExtra("data", (Serializable) companyData);
                    // Marks the edit as saved, so the onDestroy analytics report Feedback 1.
                    feedback=1;
                    EventBus.getDefault().post(new EventModel("fleshShopdata", "flesh"));
                    // Result code 1 carries the updated model in "data", after the "fleshShopdata"
                    // event has been broadcast.
                    setResult(1, i);
                    finish();
                } else {
                    // Same failure handling as registration. The screen stays open, and one
                    // specific message value signs the user out.
                    if (response != null && response.getMsg() != null && response.getMsg().equals("")) {
                        DataError.exitApp(mActivity);
                    } else {
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                        }
                    }
                }
            }
        });

    }

}
