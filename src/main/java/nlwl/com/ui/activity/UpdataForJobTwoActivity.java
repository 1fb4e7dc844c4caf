/*
 * Backs the second step of editing a job-seeking profile. It prefills the form from intent extras
 * and a parcelable user record, and lets the user retake four photos: the identity card and the
 * licence, front and back. Each photo tap requests three permissions and opens the custom camera
 * with request code 201 to 204. onActivityResult uploads the returned file and stores the server
 * URL in the matching string field. Those four URL fields are shared state, set by initData or by
 * the upload callbacks and read by submitForm. submitForm validates the form, posts it together
 * with the first-step values, and on success posts "forjob" on EventBus and closes.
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

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvirex.www.customcamera3.CustomCameraActivity;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import com.bumptech.glide.RequestManager;

import nlwl.com.ui.base.CameraActivity;
import nlwl.com.ui.model.ForJobMsgModel;
import nlwl.com.ui.model.GetForJobModel;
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

/**
 * 修改我要找活Activity （第二步）
 */

public class UpdataForJobTwoActivity extends CameraActivity implements View.OnClickListener {
    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null before it runs. The
     * back button, the four photo views and the next button route their clicks to onClick.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_shenche)
    public TextView tvShenche;
    @BindView(R.id.ed_name)
    public EditText edName;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ed_sfz)
    public EditText edSfz;
    //身份证正反面
    @BindView(R.id.iv_sfz1)
    public ImageView ivSfz1;
    @BindView(R.id.iv_sfz2)
    public ImageView ivSfz2;
    //行驶证正反面
    @BindView(R.id.iv_xsz_01)
    public ImageView ivXsz1;
    @BindView(R.id.iv_xsz_02)
    public ImageView ivXsz2;
    //下一步
    @BindView(R.id.btn_next)
    public Button btnNext;

    /**
     * Created in initData and used only for the four initial server images; the upload callbacks
     * call Glide.with directly.
     */
    public RequestManager glideManager;
    /**
     * Read from the "datauser" extra. When it is absent, nothing is prefilled and all four photo
     * URLs stay empty, so submitForm refuses until every photo has been retaken.
     */
    public GetForJobModel.DataBean.UserBean userInfo;
    public String phone, forJobId;
    /**
     * Counts the granted results of the current permission request. It is reset to 0 before each
     * request, and the camera opens only when it reaches 3, the number of permissions requested.
     */
    public int permissionCount;
    /**
     * Server-side photo URLs, where an empty value means missing. submitForm joins each pair as
     * "front,back", the same shape initData splits.
     */
    public String sfzFront = "", sfzBack = "", xszFront = "", xszBack = "";
    public String carType, truckTypeNames, truckTypeIds;
    /**
     * Kept so the upload callback can show the freshly captured local file instead of downloading
     * it again.
     */
    public File xszFrontFile, xszBackFile, sfzFrontFile, sfzBackFile;
    /**
     * The "" defaults are replaced in initData by getStringExtra, which returns null for a missing
     * extra.
     */
    public String city = "", cityName = "", provinceName = "", province = "", salary = "", remark = "";
    //获取传递过来的驾照类型相关
    public String driveCardTypeId = "", driveCardType = "", driveAge = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_for_job_two);

        // Must run before initData, because initData writes into the bound EditTexts and
        // ImageViews.
        ButterKnife.bind(this);
        initData();
    }
    //初始化数据
    public final void initData() {
        EmojiUtils.setEmojiFilterLength(edName, 8);
        glideManager = Glide.with(mActivity);
        // Every first-step value arrives as a string extra and is passed through unchanged to the
        // request in submitForm.
        truckTypeIds = getIntent().getStringExtra("truckTypeIds");
        phone = getIntent().getStringExtra("phone");
        forJobId = getIntent().getStringExtra("id");
        truckTypeNames = getIntent().getStringExtra("truckTypeIdStrs");
        cityName = getIntent().getStringExtra("cityStr");
        city = getIntent().getStringExtra("city");
        province = getIntent().getStringExtra("province");
        provinceName = getIntent().getStringExtra("provinceStr");
        driveAge = getIntent().getStringExtra("jiaLing");
        driveCardTypeId = getIntent().getStringExtra("jiaZhao");
        driveCardType = getIntent().getStringExtra("jiaZhaoStr");
        carType = getIntent().getStringExtra("carType1");
        salary  = getIntent().getStringExtra("xinZiStr");
        remark = getIntent().getStringExtra("describeStr");
        userInfo = getIntent().getParcelableExtra("datauser");
        if (userInfo != null) {
            if (userInfo.getDriveCardPhoto() != null) {
                // The driving-card photo string fills the xsz pair. For example, "a.jpg,b.jpg"
                // gives front "a.jpg" and back "b.jpg". A string with one part or three parts
                // leaves both values empty.
                String[] sfzs = userInfo.getDriveCardPhoto().split(",");
                if (sfzs.length == 2) {
                    xszFront = sfzs[0];
                    xszBack = sfzs[1];
                }
            }
            if (userInfo.getCardPhoto() != null) {
                String[] sfzs = userInfo.getCardPhoto().split(",");
                if (sfzs.length == 2) {
                    sfzFront = sfzs[0];
                    sfzBack = sfzs[1];
                }
            }

            // Only non-empty values are written, so the fields otherwise keep what the layout
            // shows.
            if (!TextUtils.isEmpty(userInfo.getRealName())) {
                edName.setText(userInfo.getRealName());
            }
            if (!TextUtils.isEmpty(userInfo.getCardNum())) {
                edSfz.setText(userInfo.getCardNum());
            }

            // The phone comes from the "phone" extra rather than from userInfo, but it is only
            // filled in when userInfo exists.
            if (!TextUtils.isEmpty(phone)) {
                edPhone.setText(phone);
            }

            // The placeholder and error drawables keep the blank template visible while loading
            // and when the server image cannot be loaded.
            glideManager.load(IP.IP_IMAGE + sfzFront)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bj_sfz_photo_z)
                            .error(R.drawable.bj_sfz_photo_z))
                    .into(ivSfz1);
            glideManager.load(IP.IP_IMAGE + sfzBack)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bj_sfz_photo_f)
                            .error(R.drawable.bj_sfz_photo_f))
                    .into(ivSfz2);
            glideManager.load(IP.IP_IMAGE + xszFront)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bj_jsz_photo_z)
                            .error(R.drawable.bj_jsz_photo_z))
                    .into(ivXsz1);
            glideManager.load(IP.IP_IMAGE + xszBack)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bj_jsz_photo_f)
                            .error(R.drawable.bj_jsz_photo_f))
                    .into(ivXsz2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All four blocks differ only in request code, target field, file and view: 201 and 202
        // are the identity card front and back, 203 and 204 the licence front and back. Processing
        // continues only when data is non-null and carries an "img_str" path.
        super.onActivityResult(requestCode, resultCode, data);
        //来自Camera
        if (requestCode == 201 && data != null) {
            String file_str = data.getStringExtra("img_str");
            if (file_str == null) {
                ToastUtils.showToastLong(mActivity, "图片获取失败");
                return;
            }
            sfzFrontFile = new File(file_str);
            // uploadImage comes from CameraActivity. Only onUploaded changes sfzFront, so after a
            // failed upload the previous URL and image stay in place.
            uploadImage(sfzFrontFile, new ImageCallback() {
                @Override
                public void onUploaded(int code, File filesFile, String url) {
                    // This URL, not the local path, is what submitForm sends.
                    sfzFront = url;
                    Glide.with(mActivity)
                            .load(sfzFrontFile)
                            .into(ivSfz1);
                }

                @Override
                public void onFailure(int code) {
                    ToastUtils.showToastLong(mActivity, "图片上传失败");
                }
            });
        }
        if (requestCode == 202 && data != null) {
            String file_str = data.getStringExtra("img_str");
            if (file_str == null) {
                ToastUtils.showToastLong(mActivity, "图片获取失败");
                return;
            }
            sfzBackFile = new File(file_str);
            uploadImage(sfzBackFile, new ImageCallback() {
                @Override
                public void onUploaded(int code, File filesFile, String url) {
                    sfzBack = url;
                    Glide.with(mActivity)
                            .load(sfzBackFile)
                            .into(ivSfz2);
                }

                @Override
                public void onFailure(int code) {
                    ToastUtils.showToastLong(mActivity, "图片上传失败");
                }
            });
        }
        if (requestCode == 203 && data != null) {
            String file_str = data.getStringExtra("img_str");
            if (file_str == null) {
                ToastUtils.showToastLong(mActivity, "图片获取失败");
                return;
            }
            xszFrontFile = new File(file_str);
            uploadImage(xszFrontFile, new ImageCallback() {
                @Override
                public void onUploaded(int code, File filesFile, String url) {
                    xszFront = url;
                    Glide.with(mActivity)
                            .load(xszFrontFile)
                            .into(ivXsz1);
                }

                @Override
                public void onFailure(int code) {
                    ToastUtils.showToastLong(mActivity, "图片上传失败");
                }
            });
        }
        if (requestCode == 204 && data != null) {
            String file_str = data.getStringExtra("img_str");
            if (file_str == null) {
                ToastUtils.showToastLong(mActivity, "图片获取失败");
                return;
            }
            xszBackFile = new File(file_str);
            uploadImage(xszBackFile, new ImageCallback() {
                @Override
                public void onUploaded(int code, File filesFile, String url) {
                    xszBack = url;
                    Glide.with(mActivity)
                            .load(xszBackFile)
                            .into(ivXsz2);
                }

                @Override
                public void onFailure(int code) {
                    ToastUtils.showToastLong(mActivity, "图片上传失败");
                }
            });
        }
    }

    //提交找活信息
    public final void submitForm() {
        // The checks run in order: the four photos, then name, phone and identity number. The
        // first failure shows a toast and returns, so the user sees one message at a time.
        if (TextUtils.isEmpty(sfzFront)) {
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }
        if (TextUtils.isEmpty(sfzBack)) {
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }
        if (TextUtils.isEmpty(xszFront)) {
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }
        if (TextUtils.isEmpty(xszBack)) {
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }

        String name = edName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }

        String phone = edPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || !PhoneNumberUtils.isPhoneNumber(phone)) {
            ToastUtils.showToastLong(mActivity, "请输入正确联系电话");
            return;
        }

        String sfz = edSfz.getText().toString();
        // Only a minimum length is checked: 17 characters are rejected, while 18 or 19 pass.
        if (TextUtils.isEmpty(sfz) || sfz.length() < 18) {
            ToastUtils.showToastLong(mActivity, "请输入正确身份证号码");
            return;
        }

        // The dialog is created once and reused on later submits. Both response callbacks dismiss
        // it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        // The session "key" comes from SharedPreferences. The photo pairs are joined with a comma,
        // for example "f.jpg,b.jpg", matching the split in initData.
        PostResFormBuilder builder = OkHttpResUtils.post()
                .url(IP.SAVE_FABU_FORJOB)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("driveAge", driveAge)//经验
                .addParams("drivedTruckType", carType)//车型
                .addParams("province", province)//期望省
                .addParams("provinceName", provinceName)//期望省
                .addParams("city", city)//期望市
                .addParams("cityName", cityName)//期望市

                .addParams("driveTypeId", truckTypeIds)//期望车型
                .addParams("driveTypeName", truckTypeNames)//期望车型
                .addParams("salary", salary)//薪资

                .addParams("realName", name)
                .addParams("cardNum", sfz)
                .addParams("mobile", phone)
                .addParams("driveCardTypeId", driveCardTypeId)
                .addParams("driveCardType", driveCardType)
                .addParams("jobStatus", "1")
                .addParams("cardPhoto", sfzFront + "," + sfzBack)
                .addParams("drivePhoto", xszFront + "," + xszBack);

        // The id is sent only when one was passed in as the "id" extra. A null or empty remark is
        // left out entirely.
        if (!TextUtils.isEmpty(forJobId)) {
            builder.addParams("id", forJobId);
        }
        if (!TextUtils.isEmpty(remark)) {
            builder.addParams("remark", remark);
        }

        builder
                .build()
                .execute(new ResultResCallBack<ForJobMsgModel>() {
                    @Override
                    public void onResponse(ForJobMsgModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) {
                            ToastUtils.showToastShort(mActivity, "修改成功");
                            EventBus.getDefault().post("forjob");
                            mActivity.finish();
                        }
                        else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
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

    //判断SD卡是否可用
    public final boolean isExternalStorageReady() {
        // Returns true only for MEDIA_MOUNTED. Any other state, including a read-only mount,
        // returns false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The four photo cases are identical except for the request code passed to
        // startActivityForResult, which decides the field that onActivityResult fills.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;

            case R.id.iv_sfz1: {
                //申请手机读写权限
                if (rxPermissions == null) {
                    // Created on first use and reused on later taps.
                    rxPermissions = new RxPermissions(mActivity);
                }
                // Reset before each request so that grants from an earlier tap cannot reach 3
                // early.
                permissionCount = 0;
                // requestEach emits one Permission per requested name. If the user grants the
                // camera but denies storage writing, the count stops at 2, one denial toast
                // appears per denied permission, and the camera never opens.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission)
                                    throws Exception {
                                if (permission.granted) {
                                    // 用户已经同意该权限
                                    permissionCount++;
                                    //所需的权限申请后调用相机
                                    if (permissionCount == 3) {
                                        // The storage state is checked only after all three
                                        // permissions are granted; if it is not mounted, a toast
                                        // is shown and the camera is not started.
                                        if (isExternalStorageReady()) {
                                            Intent intent = new Intent(mActivity, CustomCameraActivity.class);
                                            startActivityForResult(intent, 201);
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
            case R.id.iv_sfz2: {
                //申请手机读写权限
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                permissionCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission)
                                    throws Exception {
                                if (permission.granted) {
                                    // 用户已经同意该权限
                                    permissionCount++;
                                    //所需的权限申请后调用相机
                                    if (permissionCount == 3) {
                                        if (isExternalStorageReady()) {
                                            Intent intent = new Intent(mActivity, CustomCameraActivity.class);
                                            startActivityForResult(intent, 202);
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
            case R.id.iv_xsz_01: {
                //申请手机读写权限
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                permissionCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission)
                                    throws Exception {
                                if (permission.granted) {
                                    // 用户已经同意该权限
                                    permissionCount++;
                                    //所需的权限申请后调用相机
                                    if (permissionCount == 3) {
                                        if (isExternalStorageReady()) {
                                            Intent intent = new Intent(mActivity, CustomCameraActivity.class);
                                            startActivityForResult(intent, 203);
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
            case R.id.iv_xsz_02: {
                //申请手机读写权限
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                permissionCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission)
                                    throws Exception {
                                if (permission.granted) {
                                    // 用户已经同意该权限
                                    permissionCount++;
                                    //所需的权限申请后调用相机
                                    if (permissionCount == 3) {
                                        if (isExternalStorageReady()) {
                                            Intent intent = new Intent(mActivity, CustomCameraActivity.class);
                                            startActivityForResult(intent, 204);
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
            // Submission happens here. The form is checked and sent to the server; this screen
            // does not open a further step.
            case R.id.btn_next: {
                submitForm();
                break;
            }
        }
    }
}
