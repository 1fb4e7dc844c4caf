/*
 * Collects up to four photos chosen through pickImage and two photos taken with
 * CustomCameraActivity, uploads each one as soon as it arrives, and hands the resulting keys back
 * to the launching screen. initData fills the six key fields from the launch intent and previews
 * them through Glide with the IP.IP_IMAGE prefix. onClick sends each tap to cancel, submit, the
 * picker, or a permission check that opens the camera. Upload callbacks overwrite the matching key
 * field and preview the local file. Those key fields are the state that submitResult later reads,
 * requiring the first vehicle key and returning comma-joined keys under result code 2.
 */
package nlwl.com.ui.activity;

import com.luck.picture.lib.config.PictureConfig;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvirex.www.customcamera3.CustomCameraActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import com.bumptech.glide.RequestManager;

import nlwl.com.ui.R;
import nlwl.com.ui.base.CameraActivity;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import callbacks.ImageCallback;
import upload.UploadCallback;

/**
 * Uses members it does not declare (mActivity, rxPermissions, loadingDialog, photoIndex,
 * imageFiles, pickImage, uploadTokenFileOrdered), which it inherits from CameraActivity; a single
 * onClick switches on the tapped view's id.
 */
public class AddRecruitImgActivity extends CameraActivity implements View.OnClickListener {

    /**
     * The four vehicle slots serve both as previews and as tap targets; slot N pairs with
     * carNFile, carNUrl and pickImage index N.
     */
    @BindView(R.id.iv_car1)
    public ImageView ivCar1;

    @BindView(R.id.iv_car2)
    public ImageView ivCar2;

    @BindView(R.id.iv_car3)
    public ImageView ivCar3;

    @BindView(R.id.iv_car4)
    public ImageView ivCar4;

    /**
     * Camera-photo slots; taps on ivSfz1 and ivSfz2 lead to request codes 201 and 202 in
     * onActivityResult.
     */
    @BindView(R.id.iv_sfz1)
    public ImageView ivSfz1;

    @BindView(R.id.iv_sfz2)
    public ImageView ivSfz2;

    /**
     * ibN cancels without a result; ibY calls submitResult.
     */
    @BindView(R.id.ib_n)
    public TextView ibN;

    @BindView(R.id.ib_y)
    public TextView ibY;

    /**
     * Set only in the pickImage success callbacks and used there only to preview the local file;
     * submitResult returns keys, never these files.
     */
    public File car1File;

    public File car2File;

    public File car3File;

    public File car4File;

    //身份证正面
    public File sfz1File;

    //身份证反面
    public File sfz2File;

    /**
     * Upload keys per slot, where an empty string means the slot is unset. initData may replace
     * the sfz pair with null when the intent lacks those extras, and every check here uses
     * TextUtils.isEmpty, which treats null the same as empty.
     */
    public String car1Url = "";
    public String car2Url = "";
    public String car3Url = "";
    public String car4Url = "";
    public String sfz1Url = "";
    public String sfz2Url = "";

    /**
     * Bound in initData for the initial previews; the upload callbacks call Glide.with(mActivity)
     * directly instead.
     */
    public RequestManager glideManager;

    // Number of granted permissions in the current request
    public int permissionCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_recruit_img);
        // Binding must happen before initData, which loads images into the bound views.
        ButterKnife.bind(this);
        initData();
    }

    public final void initData() {
        glideManager = Glide.with(mActivity);

        // carStr is a comma-separated list of at most four vehicle keys, in slot order.
        String carStr = getIntent().getStringExtra("carStr");
        sfz1Url = getIntent().getStringExtra("sfz1Str");
        sfz2Url = getIntent().getStringExtra("sfz2Str");

        // An absent or empty key leaves the placeholder in place instead of loading a bare
        // IP.IP_IMAGE address.
        if (!TextUtils.isEmpty(sfz1Url)) {
            glideManager.load(IP.IP_IMAGE + sfz1Url).into(ivSfz1);
        }

        if (!TextUtils.isEmpty(sfz2Url)) {
            glideManager.load(IP.IP_IMAGE + sfz2Url).into(ivSfz2);
        }

        if (!TextUtils.isEmpty(carStr)) {
            // Example: "k1,k2,k3" gives length 3, so slots 1 to 3 are filled and car4Url stays "".
            // Five or more parts match no branch, so no slot is filled. String.split drops
            // trailing empty parts, so "k1,k2," counts as 2.
            String[] split = carStr.split(",");
            if (split.length > 0) {
                if (split.length == 1) {
                    car1Url = split[0];
                    glideManager.load(IP.IP_IMAGE + car1Url).into(ivCar1);
                }
                if (split.length == 2) {
                    car1Url = split[0];
                    car2Url = split[1];
                    glideManager.load(IP.IP_IMAGE + car1Url).into(ivCar1);
                    glideManager.load(IP.IP_IMAGE + car2Url).into(ivCar2);
                }
                if (split.length == 3) {
                    car1Url = split[0];
                    car2Url = split[1];
                    car3Url = split[2];
                    glideManager.load(IP.IP_IMAGE + car1Url).into(ivCar1);
                    glideManager.load(IP.IP_IMAGE + car2Url).into(ivCar2);
                    glideManager.load(IP.IP_IMAGE + car3Url).into(ivCar3);
                }
                if (split.length == 4) {
                    car1Url = split[0];
                    car2Url = split[1];
                    car3Url = split[2];
                    car4Url = split[3];
                    glideManager.load(IP.IP_IMAGE + car1Url).into(ivCar1);
                    glideManager.load(IP.IP_IMAGE + car2Url).into(ivCar2);
                    glideManager.load(IP.IP_IMAGE + car3Url).into(ivCar3);
                    glideManager.load(IP.IP_IMAGE + car4Url).into(ivCar4);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Finishing without setResult gives the caller RESULT_CANCELED with no data, so the
            // caller's previous keys stay as they were.
            case R.id.ib_n:
                finish();
                break;
            case R.id.iv_sfz1:
                // The RxPermissions instance is created on first use and then reused for later
                // taps.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits one Permission per requested permission, so the camera opens
                // only on the third grant. Resetting the shared counter stops grants from an
                // earlier tap from counting toward this one. Each denied permission shows its own
                // toast.
                permissionCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest
                        .permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    //用户已经同意该权限
                                    permissionCount++;
                                    if (permissionCount == 3) {
                                        if (isExternalStorageMounted()) {
                                            // Request code 201 tells onActivityResult to store the
                                            // photo into the sfz1 fields.
                                            startActivityForResult(new Intent(mActivity, CustomCameraActivity.class), 201);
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
            case R.id.iv_sfz2:
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                permissionCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest
                        .permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    //用户已经同意该权限
                                    permissionCount++;
                                    if (permissionCount == 3) {
                                        if (isExternalStorageMounted()) {
                                            // Request code 202 routes the photo into the sfz2
                                            // fields.
                                            startActivityForResult(new Intent(mActivity, CustomCameraActivity.class), 202);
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
            case R.id.iv_car1:
                // The first argument is the slot index passed to pickImage. Going by the toasts,
                // failure type 1 means the image could not be obtained and any other type means
                // the upload failed.
                pickImage(1, new ImageCallback() {
                    @Override
                    public void onFailure(int type) {
                        if (type == 1) {
                            ToastUtils.showToastLong(mActivity, "图片获取失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "图片上传失败");
                        }
                    }

                    @Override
                    public void onUploaded(int index, File imageFile, String url) {
                        // On success the returned key is stored for submitResult, and the preview
                        // is loaded from the local file instead of downloaded again.
                        car1Url = url;
                        car1File = imageFile;
                        Glide.with(mActivity).load(car1File).into(ivCar1);
                    }
                });
                break;
            case R.id.iv_car2:
                // Slots 2 to 4 repeat slot 1, each callback writing only its own url, file and
                // view.
                pickImage(2, new ImageCallback() {
                    @Override
                    public void onFailure(int type) {
                        if (type == 1) {
                            ToastUtils.showToastLong(mActivity, "图片获取失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "图片上传失败");
                        }
                    }

                    @Override
                    public void onUploaded(int index, File imageFile, String url) {
                        car2Url = url;
                        car2File = imageFile;
                        Glide.with(mActivity).load(car2File).into(ivCar2);
                    }
                });
                break;
            case R.id.iv_car3:
                pickImage(3, new ImageCallback() {
                    @Override
                    public void onFailure(int type) {
                        if (type == 1) {
                            ToastUtils.showToastLong(mActivity, "图片获取失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "图片上传失败");
                        }
                    }

                    @Override
                    public void onUploaded(int index, File imageFile, String url) {
                        car3Url = url;
                        car3File = imageFile;
                        Glide.with(mActivity).load(car3File).into(ivCar3);
                    }
                });
                break;
            case R.id.iv_car4:
                pickImage(4, new ImageCallback() {
                    @Override
                    public void onFailure(int type) {
                        if (type == 1) {
                            ToastUtils.showToastLong(mActivity, "图片获取失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "图片上传失败");
                        }
                    }

                    @Override
                    public void onUploaded(int index, File imageFile, String url) {
                        car4Url = url;
                        car4File = imageFile;
                        Glide.with(mActivity).load(car4File).into(ivCar4);
                    }
                });
                break;
            case R.id.ib_y:
                submitResult();
                break;
        }
    }

    public final void submitResult() {
        // Slot 1 is mandatory, so the method warns and returns without finishing when it is unset.
        if (TextUtils.isEmpty(car1Url)) {
            ToastUtils.showToastLong(mActivity, "请至少上传一张车辆正面照");
            return;
        }
        // Only non-empty keys are appended, so gaps collapse. Example: car1Url "a", car2Url "",
        // car3Url "c" and car4Url "d" give "a,c,d". Reopened with that string, initData puts "c"
        // in slot 2.
        String imageStr = car1Url;
        if (!TextUtils.isEmpty(car2Url)) {
            imageStr = imageStr + "," + car2Url;
        }
        if (!TextUtils.isEmpty(car3Url)) {
            imageStr = imageStr + "," + car3Url;
        }
        if (!TextUtils.isEmpty(car4Url)) {
            imageStr = imageStr + "," + car4Url;
        }
        Intent intent = new Intent();
        // The camera-photo keys are added only when set, so the caller sees a missing extra rather
        // than an empty string.
        if (!TextUtils.isEmpty(sfz1Url)) {
            intent.putExtra("sfz1Str", sfz1Url);
        }

        if (!TextUtils.isEmpty(sfz2Url)) {
            intent.putExtra("sfz2Str", sfz2Url);
        }
        intent.putExtra("carStr", imageStr);
        // Result code 2 is used instead of RESULT_OK, so the caller has to compare against 2.
        setResult(2, intent);
        finish();
    }

    /**
     * 检查SDCard存储设备是否可用
     */
    public final boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts as usable. Other states, including MEDIA_MOUNTED_READ_ONLY,
        // return false and block the camera.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the base class see the result before the slot-specific handling here.
        super.onActivityResult(requestCode, resultCode, data);

        // Read once per result from the "key" preference and passed to whichever upload this
        // result starts.
        String token = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (resultCode == Activity.RESULT_OK) {
            // A picker result goes to the slot named by the inherited photoIndex, 1 to 4. Any
            // other value starts no upload.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (photoIndex == 1) {
                    // The loading dialog is created on first need and then reused. It is shown
                    // before the upload and dismissed in both callbacks.
                    if (loadingDialog == null) {
                        loadingDialog = new DialogLoading(mActivity);
                        loadingDialog.show();
                    } else {
                        loadingDialog.show();
                    }
                    // photoIndex 1 maps to imageFiles[0]. The success callback reads photoIndex
                    // and imageFiles again when it runs, so it sees their values at that moment,
                    // not when the upload began.
                    uploadTokenFileOrdered(imageFiles[photoIndex - 1], token, new UploadCallback() {
                        @Override
                        public void success(String key) {
                            loadingDialog.dismiss();
                            // Storing the key here is what lets submitResult accept slot 1.
                            car1Url = key;
                            Glide.with(mActivity).load(imageFiles[photoIndex - 1]).into(ivCar1);
                        }

                        @Override
                        public void error() {
                            ToastUtils.showToastLong(mActivity, "图片上传失败");
                            loadingDialog.dismiss();
                        }
                    });
                }
                // Slots 2 to 4 follow slot 1, with each branch writing its own url field and view.
                if (photoIndex == 2) {
                    if (loadingDialog == null) {
                        loadingDialog = new DialogLoading(mActivity);
                        loadingDialog.show();
                    } else {
                        loadingDialog.show();
                    }
                    uploadTokenFileOrdered(imageFiles[photoIndex - 1], token, new UploadCallback() {
                        @Override
                        public void success(String key) {
                            loadingDialog.dismiss();
                            car2Url = key;
                            Glide.with(mActivity).load(imageFiles[photoIndex - 1]).into(ivCar2);
                        }

                        @Override
                        public void error() {
                            ToastUtils.showToastLong(mActivity, "图片上传失败");
                            loadingDialog.dismiss();
                        }
                    });
                }
                if (photoIndex == 3) {
                    if (loadingDialog == null) {
                        loadingDialog = new DialogLoading(mActivity);
                        loadingDialog.show();
                    } else {
                        loadingDialog.show();
                    }
                    uploadTokenFileOrdered(imageFiles[photoIndex - 1], token, new UploadCallback() {
                        @Override
                        public void success(String key) {
                            loadingDialog.dismiss();
                            car3Url = key;
                            Glide.with(mActivity).load(imageFiles[photoIndex - 1]).into(ivCar3);
                        }

                        @Override
                        public void error() {
                            ToastUtils.showToastLong(mActivity, "图片上传失败");
                            loadingDialog.dismiss();
                        }
                    });
                }
                if (photoIndex == 4) {
                    if (loadingDialog == null) {
                        loadingDialog = new DialogLoading(mActivity);
                        loadingDialog.show();
                    } else {
                        loadingDialog.show();
                    }
                    uploadTokenFileOrdered(imageFiles[photoIndex - 1], token, new UploadCallback() {
                        @Override
                        public void success(String key) {
                            loadingDialog.dismiss();
                            car4Url = key;
                            Glide.with(mActivity).load(imageFiles[photoIndex - 1]).into(ivCar4);
                        }

                        @Override
                        public void error() {
                            ToastUtils.showToastLong(mActivity, "图片上传失败");
                            loadingDialog.dismiss();
                        }
                    });
                }
            }
        } else {
            // Request codes 201 and 202 are checked only in this branch, where resultCode is
            // anything other than RESULT_OK. A RESULT_OK reply carrying these codes matches no
            // branch.
            if (requestCode == 201) {
                // With no data the method returns without a message. With data but no path it
                // shows the "image not obtained" toast.
                if (data == null) {
                    return;
                }
                // img_str holds the file path of the captured photo, returned by
                // CustomCameraActivity.
                String img_str = data.getStringExtra("img_str");
                if (img_str == null) {
                    ToastUtils.showToastLong(mActivity, "图片获取失败");
                    return;
                }
                // The file is kept in a field so the success callback can preview the same photo
                // it uploaded.
                sfz1File = new File(img_str);
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                // On success the key goes into sfz1Url, which submitResult returns as sfz1Str. On
                // error the previous key and preview stay unchanged.
                uploadTokenFileOrdered(sfz1File, token, new UploadCallback() {
                    @Override
                    public void success(String key) {
                        loadingDialog.dismiss();
                        sfz1Url = key;
                        Glide.with(mActivity).load(sfz1File).into(ivSfz1);
                    }

                    @Override
                    public void error() {
                        loadingDialog.dismiss();
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                    }
                });
            }
            // Handles request code 202 the same way as 201, writing sfz2File, sfz2Url and ivSfz2.
            if (requestCode == 202) {
                if (data == null) {
                    return;
                }
                String img_str = data.getStringExtra("img_str");
                if (img_str == null) {
                    ToastUtils.showToastLong(mActivity, "图片获取失败");
                    return;
                }
                sfz2File = new File(img_str);
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(mActivity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFileOrdered(sfz2File, token, new UploadCallback() {
                    @Override
                    public void success(String key) {
                        loadingDialog.dismiss();
                        sfz2Url = key;
                        Glide.with(mActivity).load(sfz2File).into(ivSfz2);
                    }

                    @Override
                    public void error() {
                        loadingDialog.dismiss();
                        ToastUtils.showToastLong(mActivity, "图片上传失败");
                    }
                });
            }
        }
    }
}
