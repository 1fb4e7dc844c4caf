/*
 * Collects four document photos plus a name, phone and ID number, merges them with selections
 * carried in the launching Intent, and posts everything as one form to IP.SAVE_FABU_FORJOB. Each
 * photo tile asks for three permissions and opens CustomCameraActivity under its own request code,
 * 201 to 204. onActivityResult uploads the returned file and stores the server URL in the matching
 * field. submit sends nothing until all four URL fields are non-empty and the text fields pass
 * their checks; it then shows a loading dialog that both response paths dismiss. An id kept under
 * FOR_JOB_ID in shared preferences is sent with later submissions.
 */
package nlwl.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvirex.www.customcamera3.CustomCameraActivity;

import io.rong.imkit.R;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import com.bumptech.glide.RequestManager;

import nlwl.com.ui.base.CameraActivity;
import nlwl.com.ui.model.ForJobMsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.EmojiUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import io.reactivex.functions.Consumer;

import callbacks.ImageCallback;

public class AddForJobThreeActivity extends CameraActivity implements View.OnClickListener {
    /**
     * Server paths of the four photos. submit treats empty or null as missing, and they are set
     * only by a successful upload or by the prefill in initData.
     */
    public String sfz1Url = "", sfz2Url = "", xsz1Url = "", xsz2Url = "";
    /**
     * Local files returned by the camera screen; the upload callbacks read them again to show the
     * preview.
     */
    public File sfz1File, sfz2File, xsz1File, xsz2File;
    /**
     * Except remark, initData overwrites these from Intent extras, and getStringExtra yields null
     * for any absent extra, replacing the "" defaults.
     */
    public String cityCode = "", cityName = "", truckTypeIds, truckTypeNames, remark = "";
    public String provinceName = "", provinceCode = "";
    public String carType;//车型
    public String salary = "";
    public String driveCardTypeId = "";
    public String driveCardType = "";
    public String drivingYears = "";// 驾龄

    public RequestManager glideManager;
    /**
     * Counts granted results of the current three-permission request. It is reset to 0 on every
     * tile tap so grants from an earlier request do not carry over.
     */
    public int permissionGrantCount;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_shenche)
    public TextView tvShenche;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.iv_sfz_1)
    public ImageView ivSfz1;
    @BindView(R.id.iv_sfz_2)
    public ImageView ivSfz2;
    @BindView(R.id.iv_xsz_1)
    public ImageView ivXsz1;
    @BindView(R.id.iv_xsz_2)
    public ImageView ivXsz2;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_sfz)
    public EditText edSfz;
    @BindView(R.id.ed_phone)
    public EditText edPhone;


    /**
     * ButterKnife.bind must run before initData, which writes into the bound ImageViews and the
     * name EditText.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_for_job_3);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Copies selections from the launching Intent into the fields that submit sends. When sfz1Str
     * is present, all four photo URLs come from extras and are shown with the IP.IP_IMAGE prefix.
     * submit then accepts them without new uploads.
     */
    public final void initData() {
        EmojiUtils.setEmojiFilterLength(edName, 8);
        // One Glide manager tied to mActivity serves the four prefill loads below.
        glideManager = Glide.with(mActivity);
        truckTypeIds = getIntent().getStringExtra("truckTypeIds");
        truckTypeNames = getIntent().getStringExtra("truckTypeIdStrs");
        cityName = getIntent().getStringExtra("cityStr");
        cityCode = getIntent().getStringExtra("city");
        provinceCode = getIntent().getStringExtra("province");
        provinceName = getIntent().getStringExtra("provinceStr");
        drivingYears = getIntent().getStringExtra("jiaLing");
        driveCardTypeId = getIntent().getStringExtra("jiaZhao");
        driveCardType = getIntent().getStringExtra("jiaZhaoStr");
        carType = getIntent().getStringExtra("carType1");
        salary = getIntent().getStringExtra("xinZiStr");
        // Only sfz1Str is tested. The other three are read unchecked, so an absent one becomes
        // null and submit rejects it as a missing photo.
        if (getIntent() != null && getIntent().getStringExtra("sfz1Str") != null) {
            sfz1Url = getIntent().getStringExtra("sfz1Str");
            sfz2Url = getIntent().getStringExtra("sfz2Str");
            xsz1Url = getIntent().getStringExtra("xsz1Str");
            xsz2Url = getIntent().getStringExtra("xsz2Str");
            glideManager.load(IP.IP_IMAGE + sfz1Url).into(ivSfz1);
            glideManager.load(IP.IP_IMAGE + sfz2Url).into(ivSfz2);
            glideManager.load(IP.IP_IMAGE + xsz1Url).into(ivXsz1);
            glideManager.load(IP.IP_IMAGE + xsz2Url).into(ivXsz2);
        }
    }

    /**
     * Handles the four camera results by request code; 201 and 202 are the ID card front and back
     * and 203 and 204 the other document's front and back, as the case comments in onClick label
     * them. resultCode is not inspected. A null data Intent leaves the slot unchanged, while an
     * Intent without img_str shows a toast and returns from the whole method.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201) {
            if (data != null) {
                // The camera screen's result carries the chosen file path under img_str.
                String path = data.getStringExtra("img_str");
                if (path == null) {
                    ToastUtils.showToastLong(mActivity, "图片获取失败");
                    return;
                }
                sfz1File = new File(path);
                // uploadImage comes from the CameraActivity base. The URL is stored only in
                // onUploaded, so a failed upload keeps whatever URL was there before, possibly a
                // prefilled one.
                uploadImage(sfz1File, new ImageCallback() {
                    @Override
                    public void onUploaded(int index, File file, String url) {
                        sfz1Url = url;
                        // The preview loads from the local file, not from the returned URL, and
                        // only after the upload succeeds. So the tile never shows a photo that
                        // submit would still reject as missing.
                        Glide.with(mActivity)
                                .load(sfz1File)
                                .into(ivSfz1);
                    }

                    @Override
                    public void onFailure(int index) {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                    }
                });
            }
        }
        // Same flow as code 201, filling sfz2File and sfz2Url.
        if (requestCode == 202) {
            if (data != null) {
                String path = data.getStringExtra("img_str");
                if (path == null) {
                    ToastUtils.showToastLong(mActivity, "图片获取失败");
                    return;
                }
                sfz2File = new File(path);
                uploadImage(sfz2File, new ImageCallback() {
                    @Override
                    public void onUploaded(int index, File file, String url) {
                        sfz2Url = url;
                        Glide.with(mActivity)
                                .load(sfz2File)
                                .into(ivSfz2);

                    }

                    @Override
                    public void onFailure(int index) {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                    }
                });
            }
        }
        // Same flow, filling xsz1File and xsz1Url.
        if (requestCode == 203) {
            if (data != null) {
                String path = data.getStringExtra("img_str");
                if (path == null) {
                    ToastUtils.showToastLong(mActivity, "图片获取失败");
                    return;
                }
                xsz1File = new File(path);
                uploadImage(xsz1File, new ImageCallback() {
                    @Override
                    public void onUploaded(int index, File file, String url) {
                        xsz1Url = url;
                        Glide.with(mActivity)
                                .load(xsz1File)
                                .into(ivXsz1);
                    }

                    @Override
                    public void onFailure(int index) {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                    }
                });
            }
        }
        // Same flow, filling xsz2File and xsz2Url.
        if (requestCode == 204) {
            if (data != null) {
                String path = data.getStringExtra("img_str");
                if (path == null) {
                    ToastUtils.showToastLong(mActivity, "图片获取失败");
                    return;
                }
                xsz2File = new File(path);
                uploadImage(xsz2File, new ImageCallback() {
                    @Override
                    public void onUploaded(int index, File file, String url) {
                        xsz2Url = url;
                        Glide.with(mActivity)
                                .load(xsz2File)
                                .into(ivXsz2);
                    }

                    @Override
                    public void onFailure(int index) {
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                    }
                });
            }
        }

    }

    /**
     * Dispatches taps by view id. The four image tiles share one permission-then-camera sequence
     * and differ only in the request code they pass to startActivityForResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_next:
                submit();
                break;
            //身份证正面
            case R.id.iv_sfz_1:
                // rxPermissions is an inherited field, created on the first tap and reused for
                // later ones.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits one Permission per name, so the counter reaches 3 only when
                // all three are granted. For example, grant, deny, grant shows one toast and ends
                // at 2, so the camera never opens.
                permissionGrantCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // `permission.granted` will be true if the permission has been granted
                                    permissionGrantCount++;
                                    if (permissionGrantCount == 3) {//所有权限允许
                                        // The camera opens only if external storage is mounted
                                        // when the third grant arrives.
                                        if (isSdCardAvailable()) {
                                            Intent photo = new Intent(mActivity, CustomCameraActivity.class);
                                                startActivityForResult(photo, 201);
                                        } else {
                                            ToastUtils.showToastLong(mActivity, "SD卡不可用");
                                        }
                                    }
                                } else {
                                    // This toast appears once per denied permission, so two
                                    // denials show it twice.
                                    ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                                }
                            }
                        });
                break;
            //身份证反面
            case R.id.iv_sfz_2:
                // Same sequence as the front ID tile, ending in request code 202.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                permissionGrantCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // `permission.granted` will be true if the permission has been granted
                                    permissionGrantCount++;
                                    if (permissionGrantCount == 3) {//所有权限允许
                                        if (isSdCardAvailable()) {
                                            Intent photo = new Intent(mActivity, CustomCameraActivity.class);
                                                startActivityForResult(photo, 202);
                                        } else {
                                            ToastUtils.showToastLong(mActivity, "SD卡不可用");
                                        }
                                    }
                                } else {
                                    ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                                }
                            }
                        });
                break;
            //行驶证正面
            case R.id.iv_xsz_1:
                // Same sequence, ending in request code 203.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                permissionGrantCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // `permission.granted` will be true if the permission has been granted
                                    permissionGrantCount++;
                                    if (permissionGrantCount == 3) {//所有权限允许
                                        if (isSdCardAvailable()) {
                                            Intent photo = new Intent(mActivity, CustomCameraActivity.class);
                                                startActivityForResult(photo, 203);
                                        } else {
                                            ToastUtils.showToastLong(mActivity, "SD卡不可用");
                                        }
                                    }
                                } else {
                                    ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                                }
                            }
                        });
                break;
            //行驶证反面
            case R.id.iv_xsz_2:
                // Same sequence, ending in request code 204.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                permissionGrantCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // `permission.granted` will be true if the permission has been granted
                                    permissionGrantCount++;
                                    if (permissionGrantCount == 3) {//所有权限允许
                                        if (isSdCardAvailable()) {
                                            Intent photo = new Intent(mActivity, CustomCameraActivity.class);
                                            startActivityForResult(photo, 204);
                                        } else {
                                            ToastUtils.showToastLong(mActivity, "SD卡不可用");
                                        }
                                    }
                                } else {
                                    ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                                }
                            }
                        });
                break;
        }
    }

    /**
     * 判断内存卡是否可用
     */
    public final boolean isSdCardAvailable() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: the four photo URLs,
     * then the name, the phone and the ID number. Only when all pass is the dialog shown and the
     * request sent.
     */
    public final void submit() {
        if (TextUtils.isEmpty(sfz1Url)) {
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }
        if (TextUtils.isEmpty(sfz2Url)) {
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }
        if (TextUtils.isEmpty(xsz1Url)) {
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }
        if (TextUtils.isEmpty(xsz2Url)) {
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }
        String name = edName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }
        String phone = edPhone.getText().toString();
        // The phone must be non-empty and accepted by PhoneNumberUtils.isPhoneNumber.
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
            return;
        }
        String sfz = edSfz.getText().toString();
        // Any input of at least 18 characters passes. For example, 17 characters are rejected,
        // while 18 or 19 are accepted; this line tests no digits or checksum.
        if (TextUtils.isEmpty(sfz) || (sfz.length() < 18)) {
            ToastUtils.showToastLong(mActivity, "请输入正确身份证号码");
            return;
        }
        // loadingDialog is an inherited field, created on the first submit and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else loadingDialog.show();

        // Values come from Intent extras, the form fields and shared preferences, and extras that
        // were absent arrive here as null. cardPhoto and drivePhoto each join front and back into
        // one comma-separated value, so "a.jpg" and "b.jpg" become "a.jpg,b.jpg".
        PostResFormBuilder postResFormBuilder = OkHttpResUtils
                .post()
                .url(IP.SAVE_FABU_FORJOB)//
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))  //
                .addParams_2("driveAge", drivingYears)//
                .addParams_2("drivedTruckType", carType)//
                .addParams_2("province", provinceCode)//
                .addParams_2("provinceName", provinceName)//
                .addParams_2("city", cityCode)//
                .addParams_2("cityName", cityName)//
                .addParams_2("driveTypeId", truckTypeIds)//
                .addParams_2("driveTypeName", truckTypeNames)//
                .addParams_2("salary", salary)//
                .addParams_2("realName", name)//
                .addParams_2("cardNum", sfz)//
                .addParams_2("mobile", phone)//
                .addParams_2("driveCardTypeId",driveCardTypeId)//
                .addParams_2("driveCardType",driveCardType)//
                .addParams_2("jobStatus", "1")//
                .addParams_2("platformType", "android")//
                .addParams_2("province",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("province"))//
                .addParams_2("city",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))?"":SharedPreferencesUtils.getInstances(mActivity).getString("city"))//
                .addParams_2("cardPhoto", sfz1Url + "," + sfz2Url)//
                .addParams_2("drivePhoto", xsz1Url + "," + xsz2Url);
        // A FOR_JOB_ID saved by an earlier successful submit is sent as id.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("FOR_JOB_ID"))) {
            postResFormBuilder.addParams_2("id", SharedPreferencesUtils.getInstances(mActivity).getString("FOR_JOB_ID"));
        }
        // remark starts as "" and is added only when it is non-empty.
        if (!TextUtils.isEmpty(remark)) {
            postResFormBuilder.addParams_2("remark", remark);
        }
        // The callback is typed to ForJobMsgModel, so onResponse receives the parsed model.
        postResFormBuilder.build().execute(new ResultResCallBack<ForJobMsgModel>() {


            @Override
            public void onResponse(ForJobMsgModel response, int id) {
                // Dismissing first clears the dialog on every outcome, including codes other than
                // 0 and 1, which show nothing.
                loadingDialog.dismiss();
                // Code 0 means success: the returned data is saved as FOR_JOB_ID for later
                // submits, and the screen closes.
                if (response.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity, "发布成功");
                    SharedPreferencesUtils.getInstances(mActivity).putString("FOR_JOB_ID", response.getData());
                    mActivity.finish();
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
            }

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
                loadingDialog.dismiss();
            }
        });
    }

}
