/*
 * Collects a user's name, ID number and two ID card photos, hands off to a face liveness screen,
 * and returns the collected data to its caller once an "auth_success" EventBus message arrives. On
 * creation it initialises the face SDK and, only if that succeeds, fetches an OCR access token. A
 * non-empty token sets faceInitialized, which gates the next button. The two photo buttons request
 * storage and camera permissions and open the pick dialog only after all three are granted.
 * recognizeIdCard runs OCR on the front side of a card image and fills the name and number fields
 * from the result.
 */
package nlwl.com.ui.activity.baiduai;

import nlwl.com.ui.R;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.WordSimple;

import ia.BackPressHelper;
import ia.PermissionCallback;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;

import app.face.model.FaceConfig;

import io.reactivex.functions.Consumer;

import nlwl.com.ui.base.CameraCardActivity;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;

public class AttestationSFZActivity extends CameraCardActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;

    @BindView(R.id.tv_title_880)
    public TextView tvTitle;
    @BindView(R.id.ib_sfzz)
    public ImageView ibSfzz;
    @BindView(R.id.ib_sfzf)
    public ImageView ibSfzf;

    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_sfz)
    public EditText edSfz;
    @BindView(R.id.btn_next)
    public Button btnNext;

    public RxPermissions permissionRequester;

    /**
     * Both paths start empty. The next button refuses to continue while either is empty, and both
     * are sent back to the caller on success.
     */
    public String frontImagePath = "";
    public String backImagePath = "";
    /**
     * Counts grants within one permission request. Both photo buttons share it, and it is reset to
     * 0 before each request.
     */
    public int permissionGrantCount = 0;
    public DialogLoading loadingDialog;

    /**
     * Copied from the edit fields on every next-button tap and returned to the caller when
     * authentication succeeds.
     */
    public String userName;
    public String idNumber;

    /**
     * Becomes true only after the face SDK initialises and the OCR token comes back non-empty; it
     * stays false if either step fails.
     */
    public boolean faceInitialized = false;

    /**
     * Hold the last values the OCR read. A later result missing one of these words leaves the
     * earlier value in place.
     */
    public String recognizedNumber;
    public String recognizedName;

    /**
     * Runs on the main thread because it finishes the activity. Any other string message is
     * ignored; result code 101 tells the caller that the name, number and both image paths are in
     * the intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String msg) {
        if (msg != null) {
            if (msg.equals("auth_success")) {
                Intent intent = new Intent();
                intent.putExtra("name", userName);
                intent.putExtra("number", idNumber);
                intent.putExtra("sfzz", frontImagePath);
                intent.putExtra("sfzf", backImagePath);
                setResult(101, intent);
                mActivity.finish();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attestation_sfz);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so the result message is received only
        // while this screen exists.
        EventBus.getDefault().register(this);


        //百度OCR&face  初始化
        initFaceSdk();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public final void initFaceSdk() {
        // The OCR token is fetched only from initSuccess, so a face SDK failure leaves
        // faceInitialized false; the next button then calls this method again.
        FaceSDKManager.getInstance().initialize(AttestationSFZActivity.this,
                FaceConfig.packageId, FaceConfig.licenseFileName, new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        initOcrAccessToken();
                    }

                    @Override
                    public void initFailure(final int errCode, final String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                });


    }

    public final void initOcrAccessToken() {
        OCR.getInstance(mActivity).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(final AccessToken accessToken) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread, so faceInitialized is written on the same thread
                        // the next button reads it from.
                        String token = accessToken.getAccessToken();
                        if (!TextUtils.isEmpty(token)) {
                            faceInitialized = true;
                        }


                    }
                });
            }

            @Override
            public void onError(final OCRError ocrError) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }, getApplicationContext());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_sfzf:
                if (permissionRequester == null) {
                    permissionRequester = new RxPermissions(mActivity);
                }
                // Reset before each request because requestEach emits one Permission per requested
                // permission. For example, if camera and write are granted but read is denied, the
                // count reaches 2, a toast is shown and no dialog opens.
                permissionGrantCount = 0;
                permissionRequester.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    // The pick dialog opens only when the third grant arrives,
                                    // that is, when all three permissions are granted.
                                    if (++permissionGrantCount == 3) {
                                        showPickDialog(1, new BackPressHelper(AttestationSFZActivity.this));
                                    }
                                } else {
                                    ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                                }
                            }
                        });

                break;
            case R.id.ib_sfzz:
                if (permissionRequester == null) {
                    permissionRequester = new RxPermissions(mActivity);
                }
                // Same reset and three-grant rule as the other photo button, sharing the same
                // counter.
                permissionGrantCount = 0;
                permissionRequester.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    if (++permissionGrantCount == 3) {
                                        showPickDialog(1,
                                                new PermissionCallback(AttestationSFZActivity.this));
                                    }
                                } else {
                                    ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                                }
                            }
                        });
                break;
            case R.id.btn_next:
                // Checks run in the order front photo, back photo, name, number, so each tap
                // reports only the first problem. The number check rejects only entries shorter
                // than 18 characters: a 17-character entry fails, and an 18-character one passes.
                idNumber = edSfz.getText().toString();
                userName = edName.getText().toString();
                if (TextUtils.isEmpty(frontImagePath)) {
                    ToastUtils.showToastLong(this, "请上传身份证正面照");
                    return;
                } else if (TextUtils.isEmpty(backImagePath)) {
                    ToastUtils.showToastLong(this, "请上传身份证反面照");
                    return;
                } else if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showToastLong(mActivity, "请输入姓名");
                    return;
                } else if (TextUtils.isEmpty(idNumber)
                        || idNumber.length() < 18) {
                    ToastUtils.showToastLong(mActivity, "请输入正确身份证号码");
                    return;
                }


                // If the SDKs are not ready, the user is told to retry and initialisation
                // restarts. This tap does not open the liveness screen even if initialisation then
                // succeeds.
                if (!faceInitialized) {
                    ToastUtils.showToastLong(this, "人脸识别初始化失败请稍后重试");
                    initFaceSdk();
                    return;
                }
                // This activity stays open. It finishes and returns its data only when the
                // "auth_success" message reaches the EventBus handler.
                Intent intent = new Intent(this, FaceLivenessExpBaiduActivity.class);
                intent.putExtra("name", userName);
                intent.putExtra("number", idNumber);
                startActivity(intent);


                break;
        }
    }


    /**
     * Sends the image to the OCR service as the front side with orientation detection on, then
     * fills the name and number fields on the UI thread.
     */
    public final void recognizeIdCard(final java.io.File file) {
        // 身份证识别参数设置
        IDCardParams param = new IDCardParams();
        param.setImageFile(file);
        // 设置身份证正反面
        param.setIdCardSide("front");
        // 设置方向检测
        param.setDetectDirection(true);
        // 调用身份证识别服务
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(final IDCardResult idCardResult) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        if (idCardResult == null) {

                            return;
                        }

                        // Any status other than "normal" returns without touching the fields.
                        // Every listed status takes this same path.
                        if (!"normal".equals(idCardResult.getImageStatus())) {
                            // 识别未成功时不填充
                            if ("reversed_side".equals(idCardResult.getImageStatus())) {
                                // 身份证正反面颠倒
                            } else if ("non_idcard".equals(idCardResult.getImageStatus())) {
                                // 上传的图片中不包含身份证

                            } else if ("other_type_card".equals(idCardResult.getImageStatus())) {
                                // 上传的图片中身份证类型不匹配

                            } else if ("unknown".equals(idCardResult.getImageStatus())) {
                                // 身份证图片未知错误

                            } else if ("blurred".equals(idCardResult.getImageStatus())) {
                                // 图片模糊

                            } else if ("over_exposure".equals(idCardResult.getImageStatus())) {
                                // 身份证边框内有反光/强光
                            } else if ("over_dark".equals(idCardResult.getImageStatus())) {
                                // 图片亮度过暗
                            }
                            return;
                        }

                        final WordSimple idNumberWord = idCardResult.getIdNumber();
                        final WordSimple nameWord = idCardResult.getName();

                        if (idNumberWord != null) {
                            recognizedNumber = idNumberWord.getWords();
                        }

                        if (nameWord != null) {
                            recognizedName = nameWord.getWords();
                        }

                        // setText with null shows an empty field, so a first result in which
                        // neither word was read clears both fields.
                        edName.setText(recognizedName);
                        edSfz.setText(recognizedNumber);
                    }
                });
            }

            @Override
            public void onError(OCRError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }
}
