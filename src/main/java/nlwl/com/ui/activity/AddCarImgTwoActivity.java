/*
 * Shows, replaces and returns the photos for one vehicle: two ID photos and up to four car photos,
 * each kept as a server address string in its own field. loadImages fills the slots from the
 * launching intent's extras "sfz1Str", "sfz2Str" and "carStr", putting IP.IP_IMAGE in front of
 * each address for display. Car slots get new images through the inherited pickImage callback or
 * through a PictureConfig.CHOOSE_REQUEST result. ID slots first request three permissions, then
 * open CustomCameraActivity with request code 201 or 202, and the returned file is sent with
 * uploadTokenFile. Each successful upload overwrites its slot's address field, and submitCarImages
 * later reads those six fields to build the result it hands back to the caller.
 */
package nlwl.com.ui.activity;

import com.luck.picture.lib.config.PictureConfig;
import android.Manifest;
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
import com.bumptech.glide.request.RequestOptions;
import com.melvirex.www.customcamera3.CustomCameraActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import nlwl.com.ui.R;
import nlwl.com.ui.base.CameraActivity;
import listener.ConfirmDialogListener;
import callbacks.ImageCallback;
import upload.UploadCallback;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideRoundTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

public class AddCarImgTwoActivity extends CameraActivity implements View.OnClickListener {
    /**
     * The six addresses start as "" so that untouched slots count as absent in submitCarImages.
     * loadImages can set the ID ones to null when an extra is missing, which TextUtils.isEmpty
     * also treats as absent.
     */
    private String sfz1Url = "", sfz2Url = "", car1Url = "", car2Url = "", car3Url = "", car4Url = "";
    /**
     * Comma-joined car addresses, built only by submitCarImages in slot order 1 to 4.
     */
    private String carUrls = "";
    @BindView(R.id.ib_N)
    TextView ibN;
    @BindView(R.id.ib_Y)
    TextView ibY;
    @BindView(R.id.iv_sfz_1)
    ImageView ivSfz1;
    @BindView(R.id.iv_sfz_2)
    ImageView ivSfz2;
    @BindView(R.id.iv_car1)
    ImageView ivCar1;
    @BindView(R.id.iv_car2)
    ImageView ivCar2;
    @BindView(R.id.iv_car3)
    ImageView ivCar3;
    @BindView(R.id.iv_car4)
    ImageView ivCar4;
    /**
     * Local files behind the newest previews, set just before or during an upload and used as the
     * Glide source for the slot's thumbnail.
     */
    private File sfz1File, sfz2File, car1File, car2File, car3File, car4File;
    /**
     * Rounded-corner options (radius 3), built in loadImages and applied only to previews from
     * CHOOSE_REQUEST results. Initial loads and the ID and pickImage previews use their own
     * options or none.
     */
    private RequestOptions glideOptions;
    /**
     * Counts granted results for one permission request. It is reset to 0 before each ID-photo
     * tap, and the camera opens only once it reaches 3, which means all three permissions were
     * granted.
     */
    int permissionGrantCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, which looks up the views in that
        // layout. loadImages comes after both because it writes into the bound ImageViews.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_img);
        ButterKnife.bind(this);
        loadImages();
    }

    private void loadImages() {
        // Built before anything else because later CHOOSE_REQUEST previews read this field.
        glideOptions = new RequestOptions()
                .error(R.drawable.moren_img)
                .placeholder(R.drawable.moren_img)
                .transform(new GlideRoundTransform(3));

        String carStr = this.getIntent().getStringExtra("carStr");
        sfz1Url = this.getIntent().getStringExtra("sfz1Str");
        sfz2Url = this.getIntent().getStringExtra("sfz2Str");
        // A null or empty address leaves the ID slot showing whatever the layout gives it, and the
        // field keeps its value for submit.
        if (!TextUtils.isEmpty(sfz1Url)) {
            Glide.with(activity)
                    .load(IP.IP_IMAGE + sfz1Url)
                    .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                    .into(ivSfz1);
        }
        if (!TextUtils.isEmpty(sfz2Url)) {
            Glide.with(activity)
                    .load(IP.IP_IMAGE + sfz2Url)
                    .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                    .into(ivSfz2);
        }
        // carStr comes from the intent as a comma-separated list. Only lists of 1 to 4 entries
        // fill slots, and the entries go to slots 1, 2, 3 and 4 in order.
        if (!TextUtils.isEmpty(carStr)) {
            // String.split drops trailing empty pieces, so "a.jpg,b.jpg," yields 2 entries and
            // fills car1Url and car2Url, while "," yields an empty array.
            String[] carArray = carStr.split(",");
            // This check catches a carStr made only of commas, which is non-empty text but splits
            // into zero entries.
            if (carArray.length > 0) {
                if (carArray.length == 1) {
                    car1Url = carArray[0];
                    Glide.with(activity)
                            .load(IP.IP_IMAGE + car1Url)
                            .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                            .into(ivCar1);
                }
                // With 2 entries, for example "a.jpg,b.jpg", slots 1 and 2 are set and loaded.
                // car3Url and car4Url stay "" and are skipped at submit.
                if (carArray.length == 2) {
                    car1Url = carArray[0];
                    car2Url = carArray[1];
                    Glide.with(activity)
                            .load(IP.IP_IMAGE + car1Url)
                            .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                            .into(ivCar1);
                    Glide.with(activity)
                            .load(IP.IP_IMAGE + car2Url)
                            .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                            .into(ivCar2);
                }
                if (carArray.length == 3) {
                    car1Url = carArray[0];
                    car2Url = carArray[1];
                    car3Url = carArray[2];
                    Glide.with(activity)
                            .load(IP.IP_IMAGE + car1Url)
                            .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                            .into(ivCar1);
                    Glide.with(activity)
                            .load(IP.IP_IMAGE + car2Url)
                            .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                            .into(ivCar2);
                    Glide.with(activity)
                            .load(IP.IP_IMAGE + car3Url)
                            .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                            .into(ivCar3);
                }
                if (carArray.length == 4) {
                    car1Url = carArray[0];
                    car2Url = carArray[1];
                    car3Url = carArray[2];
                    car4Url = carArray[3];
                    Glide.with(activity)
                            .load(IP.IP_IMAGE + car1Url)
                            .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                            .into(ivCar1);
                    Glide.with(activity)
                            .load(IP.IP_IMAGE + car2Url)
                            .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                            .into(ivCar2);
                    Glide.with(activity)
                            .load(IP.IP_IMAGE + car3Url)
                            .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                            .into(ivCar3);
                    Glide.with(activity)
                            .load(IP.IP_IMAGE + car4Url)
                            .apply(new RequestOptions().error(R.drawable.moren_img).placeholder(R.drawable.moren_img))
                            .into(ivCar4);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every id handled here is registered to this listener by the view binding.
        switch (v.getId()) {
            case R.id.ib_N:
                // Finishing without setResult gives the caller Android's default RESULT_CANCELED,
                // so nothing picked here is returned.
                this.finish();
                break;
            case R.id.ib_Y:
                submitCarImages();
                break;
            case R.id.iv_car1:
                // The number passed to pickImage matches the car slot. On success, the callback's
                // data becomes the slot's address and the file becomes its preview.
                pickImage(1, new ImageCallback() {
                    @Override
                    public void onUploaded(int requestCode, File file, String data) {
                        car1Url = data;
                        car1File = file;
                        Glide.with(activity).load(car1File).into(ivCar1);
                    }

                    @Override
                    public void onFailure(int requestCode) {
                        // The failure code picks the message: 1 gives the "fetch failed" toast and
                        // any other code gives the "upload failed" toast. car1Url keeps its
                        // earlier value either way.
                        if (requestCode == 1) {
                            ToastUtils.showToastLong(activity, "图片获取失败");
                        } else {
                            ToastUtils.showToastLong(activity, "图片上传失败");
                        }
                    }
                });
                break;
            case R.id.iv_car2:
                // Same flow as slot 1, writing car2Url, car2File and ivCar2. The failure toast
                // uses the same code-to-message rule.
                pickImage(2, new ImageCallback() {
                    @Override
                    public void onUploaded(int requestCode, File file, String data) {
                        car2Url = data;
                        car2File = file;
                        Glide.with(activity).load(car2File).into(ivCar2);
                    }

                    @Override
                    public void onFailure(int requestCode) {
                        if (requestCode == 1) {
                            ToastUtils.showToastLong(activity, "图片获取失败");
                        } else {
                            ToastUtils.showToastLong(activity, "图片上传失败");
                        }
                    }
                });
                break;
            case R.id.iv_car3:
                // Slot 3 version of the same flow.
                pickImage(3, new ImageCallback() {
                    @Override
                    public void onUploaded(int requestCode, File file, String data) {
                        car3Url = data;
                        car3File = file;
                        Glide.with(activity).load(car3File).into(ivCar3);
                    }

                    @Override
                    public void onFailure(int requestCode) {
                        if (requestCode == 1) {
                            ToastUtils.showToastLong(activity, "图片获取失败");
                        } else {
                            ToastUtils.showToastLong(activity, "图片上传失败");
                        }
                    }
                });
                break;
            case R.id.iv_car4:
                // Slot 4 version of the same flow.
                pickImage(4, new ImageCallback() {
                    @Override
                    public void onUploaded(int requestCode, File file, String data) {
                        car4Url = data;
                        car4File = file;
                        Glide.with(activity).load(car4File).into(ivCar4);
                    }

                    @Override
                    public void onFailure(int requestCode) {
                        if (requestCode == 1) {
                            ToastUtils.showToastLong(activity, "图片获取失败");
                        } else {
                            ToastUtils.showToastLong(activity, "图片上传失败");
                        }
                    }
                });
                break;
            case R.id.iv_sfz_1:
                // ID photos go through CustomCameraActivity rather than pickImage. Request code
                // 201 ties the result to slot 1, and 202 below ties it to slot 2.
                permissionGrantCount = 0;
                // Created on first use and then kept, so later taps on either ID slot reuse the
                // same instance.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(activity);
                }
                // requestEach emits one result per named permission, so this subscriber runs three
                // times for each tap and bumps the shared counter on each grant.
                rxPermissions
                        .requestEach
                                (
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                        .subscribe(permission -> {
                            if (permission.granted) {
                                permissionGrantCount++;
                                // For example, grant, grant, deny leaves the count at 2, so the
                                // camera is not opened for that tap.
                                if (permissionGrantCount >= 3) {
                                    // The camera is opened only if external storage is mounted and
                                    // writable. Otherwise the user sees an "SD card unavailable"
                                    // toast.
                                    if (isSdCardMounted()) {
                                        Intent cameraIntent = new Intent(activity, CustomCameraActivity.class);
                                        // Request code 201 sends the result to the ID slot 1
                                        // branch of onActivityResult.
                                        startActivityForResult(cameraIntent, 201);
                                    } else {
                                        ToastUtils.showToastLong(activity, "SD卡不可用");
                                    }
                                }
                            } else {
                                if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    DialogHintUtils.showAlert(activity, "提示",
                                            "请开启获取位置权限（权限管理->位置（定位）)允许）", "确定", "取消",
                                            new ConfirmDialogListener() {

                                                @Override
                                                public void Yes() {
                                                    // Yes passes control to the inherited
                                                    // getAppDetailSettingIntent.
                                                    getAppDetailSettingIntent(activity);
                                                }

                                                @Override
                                                public void No() {
                                                    ToastUtils.showToastLong(activity, "请开启相机权限和读取SD卡权限");
                                                }
                                            });
                                }
                            }
                        });
                break;
            case R.id.iv_sfz_2:
                // Mirrors ID slot 1, including the counter reset, but launches with request code
                // 202 so the result fills ID slot 2.
                permissionGrantCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(activity);
                }
                rxPermissions
                        .requestEach
                                (
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                        .subscribe(permission -> {
                            if (permission.granted) {
                                permissionGrantCount++;
                                if (permissionGrantCount >= 3) {
                                    if (isSdCardMounted()) {
                                        Intent cameraIntent = new Intent(activity, CustomCameraActivity.class);
                                        startActivityForResult(cameraIntent, 202);
                                    } else {
                                        ToastUtils.showToastLong(activity, "SD卡不可用");
                                    }
                                }
                            } else {
                                if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    DialogHintUtils.showAlert(activity, "提示",
                                            "请开启获取位置权限（权限管理->位置（定位）)允许）", "确定", "取消",
                                            new ConfirmDialogListener() {

                                                @Override
                                                public void Yes() {
                                                    getAppDetailSettingIntent(activity);
                                                }

                                                @Override
                                                public void No() {
                                                    ToastUtils.showToastLong(activity, "请开启相机权限和读取SD卡权限");
                                                }
                                            });
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Returns true only when the state equals MEDIA_MOUNTED exactly. MEDIA_MOUNTED_READ_ONLY and
     * every other state give false.
     */
    final boolean isSdCardMounted() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The stored "key" value is passed as the upload token to uploadTokenFile.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (resultCode == RESULT_OK) {
            // 车辆照片选择结果
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // photoIndex is 1-based, so imageFiles[photoIndex - 1] is the file for that slot.
                if (photoIndex == 1) {
                    // One dialog is created on first need and reused. Each upload callback
                    // dismisses it, on success and on error.
                    if (loadingDialog == null) {
                        loadingDialog = new DialogLoading(activity);
                        loadingDialog.show();
                    } else {
                        loadingDialog.show();
                    }
                    // The success value becomes the slot's address, and the preview uses the
                    // rounded glideOptions.
                    uploadTokenFile(imageFiles[photoIndex - 1], key, new UploadCallback() {
                        @Override
                        public void success(String urlTest) {
                            loadingDialog.dismiss();
                            car1Url = urlTest;
                            // photoIndex and imageFiles are read again when the callback runs, so
                            // the preview shows whatever they hold at that moment.
                            Glide.with(activity)
                                    .load(imageFiles[photoIndex - 1])
                                    .apply(glideOptions)
                                    .into(ivCar1);
                        }

                        @Override
                        public void error() {
                            // On error car1Url is left as it was, so submit still sends the
                            // earlier address, if any, for slot 1.
                            ToastUtils.showToastLong(activity, "图片上传失败++");
                            loadingDialog.dismiss();
                        }
                    });
                }
                // Slot 2 version of the slot 1 upload, writing car2Url and ivCar2.
                if (photoIndex == 2) {
                    if (loadingDialog == null) {
                        loadingDialog = new DialogLoading(activity);
                        loadingDialog.show();
                    } else {
                        loadingDialog.show();
                    }
                    uploadTokenFile(imageFiles[photoIndex - 1], key, new UploadCallback() {
                        @Override
                        public void success(String urlTest) {
                            loadingDialog.dismiss();
                            car2Url = urlTest;
                            Glide.with(activity)
                                    .load(imageFiles[photoIndex - 1])
                                    .apply(glideOptions)
                                    .into(ivCar2);
                        }

                        @Override
                        public void error() {
                            ToastUtils.showToastLong(activity, "图片上传失败");
                            loadingDialog.dismiss();
                        }
                    });
                }
                // Slot 3 version, writing car3Url and ivCar3.
                if (photoIndex == 3) {
                    if (loadingDialog == null) {
                        loadingDialog = new DialogLoading(activity);
                        loadingDialog.show();
                    } else {
                        loadingDialog.show();
                    }
                    uploadTokenFile(imageFiles[photoIndex - 1], key, new UploadCallback() {
                        @Override
                        public void success(String urlTest) {
                            loadingDialog.dismiss();
                            car3Url = urlTest;
                            Glide.with(activity)
                                    .load(imageFiles[photoIndex - 1])
                                    .apply(glideOptions)
                                    .into(ivCar3);
                        }

                        @Override
                        public void error() {
                            ToastUtils.showToastLong(activity, "图片上传失败");
                            loadingDialog.dismiss();
                        }
                    });
                }
                // Slot 4 version, writing car4Url and ivCar4.
                if (photoIndex == 4) {
                    if (loadingDialog == null) {
                        loadingDialog = new DialogLoading(activity);
                        loadingDialog.show();
                    } else {
                        loadingDialog.show();
                    }
                    uploadTokenFile(imageFiles[photoIndex - 1], key, new UploadCallback() {
                        @Override
                        public void success(String urlTest) {
                            loadingDialog.dismiss();
                            car4Url = urlTest;
                            Glide.with(activity)
                                    .load(imageFiles[photoIndex - 1])
                                    .apply(glideOptions)
                                    .into(ivCar4);
                        }

                        @Override
                        public void error() {
                            ToastUtils.showToastLong(activity, "图片上传失败");
                            loadingDialog.dismiss();
                        }
                    });
                }
            }
            // Every RESULT_OK result returns here, whatever its request code, so the 201 and 202
            // branches below run only for other result codes.
            return;
        }
        // 201 is the code used when the camera was opened from ID slot 1.
        if (requestCode == 201) {
            if (data != null) {
                // The camera activity returns the image path in the "img_str" extra.
                String imagePath = data.getStringExtra("img_str");
                String token = SharedPreferencesUtils.getInstances(activity).getString("key");
                // A missing path stops here, before any upload or change to sfz1File or sfz1Url.
                if (imagePath == null) {
                    ToastUtils.showToastLong(activity, "图片获取失败");
                    return;
                }
                // Stored in the field so the success callback can show it as the preview once the
                // upload finishes.
                sfz1File = new File(imagePath);
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(activity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFile(sfz1File, token, new UploadCallback() {
                    @Override
                    public void success(String urlTest) {
                        loadingDialog.dismiss();
                        // Only a successful upload replaces sfz1Url. On error the earlier address
                        // stays in place for submit.
                        sfz1Url = urlTest;
                        Glide.with(activity).load(sfz1File).into(ivSfz1);
                    }

                    @Override
                    public void error() {
                        loadingDialog.dismiss();
                        ToastUtils.showToastLong(activity, "图片上传失败");
                    }
                });
            }
        }
        // 202 mirrors 201 for ID slot 2, writing sfz2File, sfz2Url and ivSfz2.
        if (requestCode == 202) {
            if (data != null) {
                String token = SharedPreferencesUtils.getInstances(activity).getString("key");
                String imagePath = data.getStringExtra("img_str");
                if (imagePath == null) {
                    ToastUtils.showToastLong(activity, "图片获取失败");
                    return;
                }
                sfz2File = new File(imagePath);
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(activity);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
                uploadTokenFile(sfz2File, token, new UploadCallback() {
                    @Override
                    public void success(String urlTest) {
                        loadingDialog.dismiss();
                        sfz2Url = urlTest;
                        Glide.with(activity).load(sfz2File).into(ivSfz2);
                    }

                    @Override
                    public void error() {
                        loadingDialog.dismiss();
                        ToastUtils.showToastLong(activity, "图片上传失败");
                    }
                });
            }
        }
    }

    /**
     * 汇总已上传的车辆照片地址并返回上一页
     */
    private void submitCarImages() {
        // Non-empty slots are appended in order 1 to 4 with a comma before every one except the
        // first. For example, car1Url "", car2Url "b", car3Url "c" and car4Url "" give "b,c".
        if (!TextUtils.isEmpty(car1Url)) {
            if (TextUtils.isEmpty(carUrls)) {
                carUrls = car1Url;
            } else {
                carUrls = carUrls + "," + car1Url;
            }
        }
        if (!TextUtils.isEmpty(car2Url)) {
            if (TextUtils.isEmpty(carUrls)) {
                carUrls = car2Url;
            } else {
                carUrls = carUrls + "," + car2Url;
            }
        }
        if (!TextUtils.isEmpty(car3Url)) {
            if (TextUtils.isEmpty(carUrls)) {
                carUrls = car3Url;
            } else {
                carUrls = carUrls + "," + car3Url;
            }
        }
        if (!TextUtils.isEmpty(car4Url)) {
            if (TextUtils.isEmpty(carUrls)) {
                carUrls = car4Url;
            } else {
                carUrls = carUrls + "," + car4Url;
            }
        }
        // With no car address the activity stays open and shows a toast asking for at least one
        // car photo.
        if (TextUtils.isEmpty(carUrls)) {
            ToastUtils.showToastLong(activity, "请至少上传一张车辆正面照");
        } else {
            Intent intent = new Intent();
            // The ID extras are added only when present, so the caller finds no "sfz1Str" or
            // "sfz2Str" extra for an empty slot.
            if (!TextUtils.isEmpty(sfz1Url))
                intent.putExtra("sfz1Str", sfz1Url);
            if (!TextUtils.isEmpty(sfz2Url))
                intent.putExtra("sfz2Str", sfz2Url);
            intent.putExtra("carStr", carUrls);
            // The caller must check for result code 2 specifically. It is neither RESULT_OK nor
            // RESULT_CANCELED.
            this.setResult(2, intent);
            this.finish();
        }
    }
}
