/*
 * Runs the online face-verification step of identity approval. It reads the user's name, ID
 * number, photo paths and drive values from the launching Intent, requests an access token from
 * FaceAuthService, and launches OfflineFaceLivenessActivity to capture a face image. Token
 * retrieval and image capture finish independently, and verifyFaceAgainstIdCard only proceeds once
 * both have happened, so whichever finishes last starts the comparison. A comparison score above
 * 0.8 leads to submitApproval, which posts the collected data to a driver or shop endpoint and, on
 * success, saves the approval in preferences. The layouts ll01 and ll02 are shown for failure and
 * success respectively.
 */
package nlwl.com.ui.activity.baiduai;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.exception.FaceException;
import nlwl.com.ui.callback.ApiCallback;
import nlwl.com.ui.model.AccessToken;
import nlwl.com.ui.model.LivenessVsIdcardResult;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.service.FaceAuthService;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import com.zhy.http.okhttp.OkHttpUtils;

public class FaceOnlineVerifyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 在线人脸核身
     */

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.ll_00)
    LinearLayout ll00;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.btn_return)
    Button btnReturn;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_02)
    LinearLayout ll02;

    /**
     * Stays true until the token callback succeeds. While it is true, verifyFaceAgainstIdCard
     * returns without doing anything, so a face image captured early waits for the token.
     */
    private boolean needAccessToken = true;
    private String userName;
    private String idNumber;
    /**
     * Path of the captured face image from the liveness screen. It is set in onActivityResult and
     * read by the token callback, verification and deleteBestImage.
     */
    private String bestImagePath;
    /**
     * Created on first need and then reused by token init, verification and submission. Each path
     * that ends one of these steps dismisses it.
     */
    private DialogLoading loadingDialog;
    private String idCardFrontPath;
    private String idCardBackPath;
    private String driveLicenseFrontPath;
    private String driveLicenseBackPath;
    private String driveType;
    private String fileNumber;
    private String driveTime;
    /**
     * Read from the Intent extra "type" with default 0. A value of 1 selects the three-step title
     * and the driver endpoint with the drive fields; any other value selects the two-step title
     * and the shop endpoint.
     */
    private int approveType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_online_check);
        ButterKnife.bind(this);
        userName = getIntent().getStringExtra("name");
        idNumber = getIntent().getStringExtra("idNumber");
        idCardFrontPath = getIntent().getStringExtra("sfzzPath");
        idCardBackPath = getIntent().getStringExtra("sfzfPath");
        driveLicenseFrontPath = getIntent().getStringExtra("jszzPath");
        driveLicenseBackPath = getIntent().getStringExtra("jszfPath");
        driveType = getIntent().getStringExtra("driveType");
        fileNumber = getIntent().getStringExtra("FilesNumber");
        driveTime = getIntent().getStringExtra("driveTime");
        approveType = getIntent().getIntExtra("type", 0);
        if (approveType == 1) {
            tvTitle.setText("实名认证(3/3)");
        } else {
            tvTitle.setText("实名认证(2/2)");
        }
        // Fetching the token at creation lets it finish while the user is on the capture screen.
        // bestImagePath is still null here, so the success callback's verification call returns at
        // once.
        initAccessToken();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            // Request code 100 is the only one onActivityResult reacts to.
            case R.id.btn_start:
                startActivityForResult(new Intent(this, OfflineFaceLivenessActivity.class), 100);
                break;
            // Retry repeats both token initialisation and capture. The token callback may also
            // re-run verification with the previous path, but that stops unless the old file still
            // exists.
            case R.id.btn_return:
                initAccessToken();
                startActivityForResult(new Intent(this, OfflineFaceLivenessActivity.class), 100);
                break;
            case R.id.btn_ok:
                finish();
                break;
        }
    }

    /**
     * resultCode is not checked. Any return that carries an Intent hides all three panels, then
     * either reports a missing image in ll01 or starts verification. A null Intent leaves the
     * screen as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null) {
                ll00.setVisibility(View.GONE);
                ll01.setVisibility(View.GONE);
                ll02.setVisibility(View.GONE);
                bestImagePath = data.getStringExtra("bestimage_path");
                if (TextUtils.isEmpty(bestImagePath)) {
                    Toast.makeText(this, "图片没找到", Toast.LENGTH_LONG).show();
                    ll00.setVisibility(View.GONE);
                    ll01.setVisibility(View.VISIBLE);
                    ll02.setVisibility(View.GONE);
                } else {
                    verifyFaceAgainstIdCard(bestImagePath);
                }
            }
        }
    }

    /**
     * Shows the loading dialog, initialises FaceAuthService with the application context, and
     * requests a token using the stored "key" preference. Success clears needAccessToken and
     * attempts verification, which only does work if an image path is already set. Failure shows
     * ll01 with an error text.
     */
    private void initAccessToken() {
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(this);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        FaceAuthService.getInstance().init(getApplicationContext());
        FaceAuthService.getInstance().initAccessToken(new ApiCallback<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                loadingDialog.dismiss();
                needAccessToken = false;
                verifyFaceAgainstIdCard(bestImagePath);
            }

            @Override
            public void onError(FaceException error) {
                loadingDialog.dismiss();
                ToastUtils.showToastLong(FaceOnlineVerifyActivity.this, "人脸核身初始化失败");
                ll00.setVisibility(View.GONE);
                ll01.setVisibility(View.VISIBLE);
                ll02.setVisibility(View.GONE);
                tvError.setText("错误:人脸核身初始化失败");
            }

        }, SharedPreferencesUtils.getInstances(this).getString("key"));
    }

    /**
     * 在线人脸对比
     */
    private void verifyFaceAgainstIdCard(String bestImagePath) {
        // Both an image path and a token are required. Returning silently here is what lets
        // whichever of the two callers finishes second make the real call.
        if (TextUtils.isEmpty(bestImagePath) || needAccessToken) {
            return;
        }
        File file = new File(bestImagePath);
        // A missing file returns without touching the UI. The dialog is still unshown at this
        // point.
        if (!file.exists()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(this);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // Compares the captured face against the identity given by userName and idNumber.
        FaceAuthService.getInstance().verifyLivenessVsIdcard(userName, idNumber, bestImagePath, new ApiCallback<LivenessVsIdcardResult>() {

            @Override
            public void onResult(LivenessVsIdcardResult result) {
                // The captured image is removed on every outcome, here and in onError.
                deleteBestImage();
                // The score must be strictly above 0.8. For example, 0.81 goes on to submission
                // with the dialog still showing, while 0.8 or a null result shows ll01.
                if (result != null && result.getScore() > 0.8) {
                    submitApproval();
                } else {
                    loadingDialog.dismiss();
                    ToastUtils.showToastLong(FaceOnlineVerifyActivity.this, "核身失败");
                    ll00.setVisibility(View.GONE);
                    ll01.setVisibility(View.VISIBLE);
                    ll02.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(FaceException error) {
                loadingDialog.dismiss();
                deleteBestImage();
                ll00.setVisibility(View.GONE);
                ll01.setVisibility(View.VISIBLE);
                ll02.setVisibility(View.GONE);
                // Only the two codes checked below change tvError. Any other code shows ll01 with
                // whatever text tvError already held.
                if (error.getErrorCode() == 216600) {
                    ToastUtils.showToastLong(FaceOnlineVerifyActivity.this, "身份证号码错误");
                    tvError.setText("错误:身份证号码错误");
                }
                if (error.getErrorCode() == 216601) {
                    ToastUtils.showToastLong(FaceOnlineVerifyActivity.this, "身份证号码与真实姓名不匹配");
                    tvError.setText("错误:身份证号码与真实姓名不匹配");
                }
            }

        });
    }

    /**
     * Only reached from the verification callbacks, where bestImagePath has already been checked
     * as non-empty.
     */
    private void deleteBestImage() {
        File bestImage = new File(bestImagePath);
        if (bestImage.exists()) {
            bestImage.delete();
        }
    }

    //提交认证审批
    private void submitApproval() {
        // When there is no connection, only the dialog is dismissed and a toast is shown. The
        // panels stay hidden as onActivityResult left them.
        if (!NetUtils.isConnected(FaceOnlineVerifyActivity.this)) {
            ToastUtils.showToastLong(FaceOnlineVerifyActivity.this, "网络不可用");
            loadingDialog.dismiss();
            return;
        }
        // Type 1 posts the name, ID number, drive time, file number, drive type and all four photo
        // paths. Otherwise only the name, ID number and the two card photo paths go to the shop
        // endpoint. The paths are sent as plain form strings.
        if (approveType == 1) {
            OkHttpUtils.post().url(IP.USER_APPROVE_DRIVE)
                    .addParams("key", SharedPreferencesUtils.getInstances(this).getString("key"))
                    .addParams("realName", userName)
                    .addParams("cardNum", idNumber)
                    .addParams("driverDateTime", driveTime)
                    .addParams("fileNumber", fileNumber)
                    .addParams("driverCarType", driveType)
                    .addParams("cardPhoto1", idCardFrontPath)
                    .addParams("cardPhoto2", idCardBackPath)
                    .addParams("driveCardPhoto1", driveLicenseFrontPath)
                    .addParams("driveCardPhoto2", driveLicenseBackPath)
                    .build()
                    .execute(new ResultCallBack<MsgModel>() {
                        @Override
                        public void onResponse(MsgModel response, int requestId) {
                            handleResult(response, requestId);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(FaceOnlineVerifyActivity.this, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(FaceOnlineVerifyActivity.this, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(FaceOnlineVerifyActivity.this, "" + e.getMessage());
                            }
                            ll00.setVisibility(View.GONE);
                            ll01.setVisibility(View.VISIBLE);
                            ll02.setVisibility(View.GONE);
                            loadingDialog.dismiss();
                        }

                        // Code 0 saves the name, ID number and approve=1 to preferences and shows
                        // ll02. Otherwise, a specific no-permission message calls
                        // DataError.exitApp, and code 1 shows the server message with ll01. Any
                        // other code only dismisses the dialog.
                        public void handleResult(MsgModel result, int requestCode) {
                            loadingDialog.dismiss();
                            if (result.getCode() == 0) {
                                SharedPreferencesUtils.getInstances(FaceOnlineVerifyActivity.this).putString("name", userName);
                                SharedPreferencesUtils.getInstances(FaceOnlineVerifyActivity.this).putString("sfz", idNumber);
                                SharedPreferencesUtils.getInstances(FaceOnlineVerifyActivity.this).putInt("approve", 1);
                                ll00.setVisibility(View.GONE);
                                ll01.setVisibility(View.GONE);
                                ll02.setVisibility(View.VISIBLE);
                            } else if (result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(FaceOnlineVerifyActivity.this);
                            } else if (result.getCode() == 1) {
                                ToastUtils.showToastLong(FaceOnlineVerifyActivity.this, "" + result.getMsg());
                                ll00.setVisibility(View.GONE);
                                ll01.setVisibility(View.VISIBLE);
                                ll02.setVisibility(View.GONE);
                            }
                        }

                    });
        } else {
            OkHttpUtils.post().url(IP.USER_APPROVE_SHOP)
                    .addParams("key", SharedPreferencesUtils.getInstances(this).getString("key"))
                    .addParams("realName", userName)
                    .addParams("cardNum", idNumber)
                    .addParams("cardPhoto1", idCardFrontPath)
                    .addParams("cardPhoto2", idCardBackPath)
                    .build()
                    .execute(new ResultCallBack<MsgModel>() {
                        // Same callback handling as the driver branch; only the URL and the posted
                        // parameters differ.
                        @Override
                        public void onResponse(MsgModel response, int requestId) {
                            handleResult(response, requestId);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            loadingDialog.dismiss();
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(FaceOnlineVerifyActivity.this, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(FaceOnlineVerifyActivity.this, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(FaceOnlineVerifyActivity.this, "" + e.getMessage());
                            }
                            ll00.setVisibility(View.GONE);
                            ll01.setVisibility(View.VISIBLE);
                            ll02.setVisibility(View.GONE);
                            loadingDialog.dismiss();
                        }

                        // Same outcome mapping as the driver branch: code 0 succeeds, the
                        // no-permission message exits, and code 1 shows the message with ll01.
                        public void handleResult(MsgModel result, int requestCode) {
                            loadingDialog.dismiss();
                            if (result.getCode() == 0) {
                                SharedPreferencesUtils.getInstances(FaceOnlineVerifyActivity.this).putString("name", userName);
                                SharedPreferencesUtils.getInstances(FaceOnlineVerifyActivity.this).putString("sfz", idNumber);
                                SharedPreferencesUtils.getInstances(FaceOnlineVerifyActivity.this).putInt("approve", 1);
                                ll00.setVisibility(View.GONE);
                                ll01.setVisibility(View.GONE);
                                ll02.setVisibility(View.VISIBLE);
                            } else if (result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(FaceOnlineVerifyActivity.this);
                            } else if (result.getCode() == 1) {
                                ToastUtils.showToastLong(FaceOnlineVerifyActivity.this, "" + result.getMsg());
                                ll00.setVisibility(View.GONE);
                                ll01.setVisibility(View.VISIBLE);
                                ll02.setVisibility(View.GONE);
                            }
                        }

                    });
        }

    }

}
