/*
 * Lets the user view and replace up to four vehicle photos and two further images (the sfz1 and
 * sfz2 slots), upload each new image, and return the uploaded paths to the calling screen.
 * initData fills the slots from the starting intent: carStr is a comma-separated list, and sfz1Str
 * and sfz2Str are single paths; each is loaded through Glide from IP.IP_IMAGE plus the path. Car
 * photos come either from pickImage callbacks or from onActivityResult with request code 188,
 * where the inherited photoIndex chooses the slot the upload fills. The two sfz images come from
 * CustomCameraActivity, started with request code 201 or 202 once all three storage and camera
 * permissions are granted. Each slot keeps a server path in a String field and, once replaced
 * locally, a File field; finishWithResult joins these into comma-separated extras and closes with
 * result code 2.
 */
package nlwl.com.ui.synolin.activity;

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

import callbacks.ImageCallback;
import upload.UploadCallback;

import com.bumptech.glide.Glide;
import com.melvirex.www.customcamera3.CustomCameraActivity;

import com.bumptech.glide.request.RequestOptions;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import ui.permission.AddCarImgTwoCameraPermissionListener;
import ui.permission.AddCarImgTwoStoragePermissionListener;

import nlwl.com.ui.R;
import nlwl.com.ui.base.CameraActivity;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;

import io.reactivex.functions.Consumer;

/**
 * mActivity, loadingDialog, photoIndex, imageFiles, rxPermissions and the upload and pick helpers
 * are not declared here, so they come from CameraActivity or its ancestors, and their state is
 * shared across every flow below.
 */
public class AddCarImgTwoActivity extends CameraActivity implements View.OnClickListener {
    @BindView(R.id.text_yes)
    public TextView ibY;
    @BindView(R.id.text_no)
    public TextView ibN;

    @BindView(R.id.iv_sfz1)
    public ImageView ivSfz1;
    @BindView(R.id.iv_sfz2)
    public ImageView ivSfz2;
    @BindView(R.id.iv_car1)
    public ImageView ivCar1;
    @BindView(R.id.iv_car2)
    public ImageView ivCar2;
    @BindView(R.id.iv_car3)
    public ImageView ivCar3;
    @BindView(R.id.iv_car4)
    public ImageView ivCar4;


    /**
     * Set in initData with a placeholder, an error image and a rounded center crop. It is applied
     * only to local previews in the 188 branch; the remote loads in initData build plain options
     * without the rounding.
     */
    public RequestOptions requestOptions;
    /**
     * Server paths for the two sfz slots. initData overwrites them with the intent extras, so they
     * become null when an extra is absent; every later check uses TextUtils.isEmpty, which treats
     * null and "" alike.
     */
    public String sfz1Url = "", sfz2Url = "";
    /**
     * Local camera files for the sfz slots, set just before their upload starts so the success
     * callback can preview the same file.
     */
    public File sfz1File, sfz2File;
    /**
     * carUrl1 to carUrl4 hold one server path per car slot, with "" meaning empty; carUrls is
     * built from them only in finishWithResult.
     */
    public String carUrl1 = "", carUrl2 = "", carUrl3 = "", carUrl4 = "", carUrls = "";
    /**
     * Local files for car slots 1 to 4, set only after a successful upload or pick;
     * finishWithResult skips any that are null or no longer exist on disk.
     */
    public File carFile1, carFile2, carFile3, carFile4;

    /**
     * Counts granted answers from one requestEach call; it is reset to 0 before each request so
     * grants from an earlier tap are not counted again.
     */
    public int permissionCount = 0;

    /**
     * Binding must happen after setContentView so ButterKnife can find the views, and before
     * initData, which loads images into them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_img2);
        ButterKnife.bind(this);
        initData();
    }

    public final void initData() {
        requestOptions = new RequestOptions().placeholder(R.mipmap.icon_default_car_img).error(R.mipmap.icon_default_car_img);
        requestOptions = requestOptions.transform(new CenterCropRoundCornerTransform(5));
        Intent intent = getIntent();
        // carStr may be null or empty, in which case every car slot stays "" and shows the
        // layout's default image.
        String carStr = intent.getStringExtra("carStr");
        sfz1Url = intent.getStringExtra("sfz1Str");
        sfz2Url = intent.getStringExtra("sfz2Str");
        // Only non-empty paths are loaded, so a missing extra leaves the view untouched instead of
        // requesting IP.IP_IMAGE alone.
        if (!TextUtils.isEmpty(sfz1Url)) {
            Glide.with(mActivity).load(IP.IP_IMAGE + sfz1Url).apply(new RequestOptions().placeholder(R.mipmap.icon_default_car_img).error(R.mipmap.icon_default_car_img)).into(ivSfz1);
        }
        if (!TextUtils.isEmpty(sfz2Url)) {
            Glide.with(mActivity).load(IP.IP_IMAGE + sfz2Url).apply(new RequestOptions().placeholder(R.mipmap.icon_default_car_img).error(R.mipmap.icon_default_car_img)).into(ivSfz2);
        }

        if (!TextUtils.isEmpty(carStr)) {
            // Example: "a.jpg,b.jpg" splits into 2 entries, so the length-2 branch sets carUrl1 to
            // a.jpg and carUrl2 to b.jpg, while slots 3 and 4 stay "".
            String[] split = carStr.split(",");
            if (split.length > 0) {
                // The length branches are exclusive, so only one of them runs and each fills
                // exactly as many slots as there are entries, up to four.
                if (split.length == 1) {
                    carUrl1 = split[0];
                    Glide.with(mActivity).load(IP.IP_IMAGE + carUrl1).apply(new RequestOptions().placeholder(R.mipmap.icon_default_car_img).error(R.mipmap.icon_default_car_img)).into(ivCar1);
                }
                if (split.length == 2) {
                    carUrl1 = split[0];
                    carUrl2 = split[1];
                    Glide.with(mActivity).load(IP.IP_IMAGE + carUrl1).apply(new RequestOptions().placeholder(R.mipmap.icon_default_car_img).error(R.mipmap.icon_default_car_img)).into(ivCar1);
                    Glide.with(mActivity).load(IP.IP_IMAGE + carUrl2).apply(new RequestOptions().placeholder(R.mipmap.icon_default_car_img).error(R.mipmap.icon_default_car_img)).into(ivCar2);
                }
                if (split.length == 3) {
                    carUrl1 = split[0];
                    carUrl2 = split[1];
                    carUrl3 = split[2];

                    Glide.with(mActivity).load(IP.IP_IMAGE + carUrl1).apply(new RequestOptions().placeholder(R.mipmap.icon_default_car_img).error(R.mipmap.icon_default_car_img)).into(ivCar1);
                    Glide.with(mActivity).load(IP.IP_IMAGE + carUrl2).apply(new RequestOptions().placeholder(R.mipmap.icon_default_car_img).error(R.mipmap.icon_default_car_img)).into(ivCar2);
                    Glide.with(mActivity).load(IP.IP_IMAGE + carUrl3).apply(new RequestOptions().placeholder(R.mipmap.icon_default_car_img).error(R.mipmap.icon_default_car_img)).into(ivCar3);
                }
                // Entries past the fourth are ignored: with 6 entries only split[0] to split[3]
                // are stored and shown.
                if (split.length >= 4) {
                    carUrl1 = split[0];
                    carUrl2 = split[1];
                    carUrl3 = split[2];
                    carUrl4 = split[3];

                    Glide.with(mActivity).load(IP.IP_IMAGE + carUrl1).apply(new RequestOptions().placeholder(R.mipmap.icon_default_car_img).error(R.mipmap.icon_default_car_img)).into(ivCar1);
                    Glide.with(mActivity).load(IP.IP_IMAGE + carUrl2).apply(new RequestOptions().placeholder(R.mipmap.icon_default_car_img).error(R.mipmap.icon_default_car_img)).into(ivCar2);
                    Glide.with(mActivity).load(IP.IP_IMAGE + carUrl3).apply(new RequestOptions().placeholder(R.mipmap.icon_default_car_img).error(R.mipmap.icon_default_car_img)).into(ivCar3);
                    Glide.with(mActivity).load(IP.IP_IMAGE + carUrl4).apply(new RequestOptions().placeholder(R.mipmap.icon_default_car_img).error(R.mipmap.icon_default_car_img)).into(ivCar4);

                }
            }
        }

    }

    /**
     * Handles three requests. 188 fills a car slot and needs RESULT_OK; 201 and 202 fill the sfz
     * slots from the custom camera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upload token is read from the stored preference "key" and passed unchanged to the
        // inherited upload helper.
        String token = SharedPreferencesUtils.getInstances(mActivity).getString("key");

        // This branch returns at its end, so the 201 and 202 handling below runs only when
        // resultCode is not RESULT_OK and data is non-null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {


                // Request code 188 uploads one of the inherited imageFiles; photoIndex runs from 1
                // to 4 and maps to array index photoIndex - 1.
                case 188:
                    // Example: photoIndex 3 uploads imageFiles[2] and, on success, sets carUrl3
                    // and carFile3 and previews that file in ivCar3. Any photoIndex outside 1 to 4
                    // matches no block and nothing is uploaded.
                    if (photoIndex == 1) {
                        // The dialog is created once and reused, so later uploads call show on the
                        // same instance.
                        if (loadingDialog == null) {
                            loadingDialog = new DialogLoading(mActivity);
                            loadingDialog.show();
                        } else {
                            loadingDialog.show();
                        }
                        // The callbacks read photoIndex when they run, not when the upload starts,
                        // so the slot they fill depends on the field's value at that moment.
                        uploadTokenFile(imageFiles[(photoIndex - 1)], token, new UploadCallback() {

                            @Override
                            public void success(String filePath) {
                                loadingDialog.dismiss();
                                // The returned server path is what finishWithResult sends back;
                                // the local file is kept only for preview and for the carPath
                                // extra.
                                carUrl1 = filePath;
                                carFile1 = imageFiles[(photoIndex - 1)];
                                Glide.with(mActivity).load(imageFiles[(photoIndex - 1)]).apply(requestOptions).into(ivCar1);
                            }

                            @Override
                            public void error() {
                                ToastUtilsHelper.showLongCenter("图片上传失败");
                                loadingDialog.dismiss();
                            }
                        });
                    }
                    // The blocks for slots 2, 3 and 4 repeat slot 1 and differ only in which url,
                    // file and view fields they set.
                    if (photoIndex == 2) {
                        if (loadingDialog == null) {
                            loadingDialog = new DialogLoading(mActivity);
                            loadingDialog.show();
                        } else {
                            loadingDialog.show();
                        }
                        uploadTokenFile(imageFiles[(photoIndex - 1)], token, new UploadCallback() {

                            @Override
                            public void success(String filePath) {
                                loadingDialog.dismiss();
                                carUrl2 = filePath;
                                carFile2 = imageFiles[(photoIndex - 1)];
                                Glide.with(mActivity).load(imageFiles[(photoIndex - 1)]).apply(requestOptions).into(ivCar2);
                            }

                            @Override
                            public void error() {
                                ToastUtilsHelper.showLongCenter("图片上传失败");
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
                        uploadTokenFile(imageFiles[(photoIndex - 1)], token, new UploadCallback() {

                            @Override
                            public void success(String filePath) {
                                loadingDialog.dismiss();
                                carUrl3 = filePath;
                                carFile3 = imageFiles[(photoIndex - 1)];
                                Glide.with(mActivity).load(imageFiles[(photoIndex - 1)]).apply(requestOptions).into(ivCar3);
                            }

                            @Override
                            public void error() {
                                ToastUtilsHelper.showLongCenter("图片上传失败");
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
                        uploadTokenFile(imageFiles[(photoIndex - 1)], token, new UploadCallback() {

                            @Override
                            public void success(String filePath) {
                                loadingDialog.dismiss();
                                carUrl4 = filePath;
                                carFile4 = imageFiles[(photoIndex - 1)];
                                Glide.with(mActivity).load(imageFiles[(photoIndex - 1)]).apply(requestOptions).into(ivCar4);
                            }

                            @Override
                            public void error() {
                                ToastUtilsHelper.showLongCenter("图片上传失败");
                                loadingDialog.dismiss();
                            }
                        });
                    }
                    // All four photoIndex blocks are tested in turn, but at most one can match,
                    // because they use distinct equality checks on the same field.
                    break;

                default:
                    break;
            }
            return;
        } else if (requestCode == 201 && data != null) {

            // CustomCameraActivity reports the saved image's path in the extra "img_str"; a
            // missing path shows an "image could not be obtained" toast and stops here.
            String imgStr = data.getStringExtra("img_str");
            String token1 = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            if (imgStr == null) {
                ToastUtilsHelper.showLongCenter("图片获取失败");
                return;
            }
            // The file is stored before uploading so the success callback can preview the same
            // file in ivSfz1.
            sfz1File = new File(imgStr);
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            // Uses uploadTokenFileOrdered rather than the uploadTokenFile call used for car
            // photos; on failure sfz1Url keeps its earlier value.
            uploadTokenFileOrdered(sfz1File, token1, new UploadCallback() {


                @Override
                public void success(String filePath) {
                    loadingDialog.dismiss();
                    // Only after a successful upload does the slot's path change, so
                    // finishWithResult never sends a path whose upload failed.
                    sfz1Url = filePath;
                    Glide.with(mActivity).load(sfz1File).into(ivSfz1);
                }

                @Override
                public void error() {
                    loadingDialog.dismiss();
                    ToastUtilsHelper.showLongCenter("图片上传失败");
                }
            });
        }
        // A separate if, not an else-if, but it is still reached only after the earlier RESULT_OK
        // branch did not return.
        if (requestCode == 202 && data != null) {

            String token1 = SharedPreferencesUtils.getInstances(mActivity).getString("key");

            String imgStr = data.getStringExtra("img_str");
            if (imgStr == null) {
                ToastUtilsHelper.showLongCenter("图片获取失败");
                return;
            }

            // Mirrors the 201 flow for the second sfz slot, writing sfz2File, sfz2Url and ivSfz2.
            sfz2File = new File(imgStr);
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }

            uploadTokenFileOrdered(sfz2File, token1, new UploadCallback() {

                @Override
                public void success(String filePath) {
                    loadingDialog.dismiss();
                    sfz2Url = filePath;
                    Glide.with(mActivity).load(sfz2File).into(ivSfz2);
                }

                @Override
                public void error() {
                    loadingDialog.dismiss();
                    ToastUtilsHelper.showLongCenter("图片上传失败");
                }
            });
        }
    }

    /**
     * Routes taps by view id: confirm, cancel, the four car slots, and the two camera buttons for
     * the sfz slots.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_yes://完成
                // Builds the result and closes, unless no car photo path is set, in which case it
                // only shows a toast and stays open.
                finishWithResult();
                break;
            case R.id.text_no://取消
                // Closes without calling setResult, so the caller gets none of the paths chosen on
                // this screen.
                finish();
                break;


            // pickImage receives the slot number 1 to 4; on success the callback stores the server
            // path and local file for that slot and previews the file.
            case R.id.ll_car1:
                pickImage(1, new ImageCallback() {
                    @Override
                    public void onUploaded(int i, File file, String s) {
                        carUrl1 = s;
                        carFile1 = file;
                        Glide.with(mActivity).load(carFile1).into(ivCar1);
                    }

                    @Override
                    public void onFailure(int code) {
                        // Failure code 1 means the image could not be obtained; every other code
                        // is reported as an upload failure.
                        if (code == 1) {//获取图片失败
                            ToastUtilsHelper.showLongCenter("图片获取失败");
                        } else {//上传失败
                            ToastUtilsHelper.showLongCenter("图片上传失败");
                        }
                    }
                });
                break;
            // Slots 2 to 4 repeat slot 1 with their own url, file and view fields.
            case R.id.ll_car2:
                pickImage(2, new ImageCallback() {
                    @Override
                    public void onUploaded(int i, File file, String s) {
                        carUrl2 = s;
                        carFile2 = file;
                        Glide.with(mActivity).load(carFile2).into(ivCar2);
                    }

                    @Override
                    public void onFailure(int code) {
                        if (code == 1) {//获取图片失败
                            ToastUtilsHelper.showLongCenter("图片获取失败");
                        } else {//上传失败
                            ToastUtilsHelper.showLongCenter("图片上传失败");
                        }
                    }
                });
                break;
            case R.id.ll_car3:
                pickImage(3, new ImageCallback() {
                    @Override
                    public void onUploaded(int i, File file, String s) {
                        carUrl3 = s;
                        carFile3 = file;
                        Glide.with(mActivity).load(carFile3).into(ivCar3);
                    }

                    @Override
                    public void onFailure(int code) {
                        if (code == 1) {//获取图片失败
                            ToastUtilsHelper.showLongCenter("图片获取失败");
                        } else {//上传失败
                            ToastUtilsHelper.showLongCenter("图片上传失败");
                        }
                    }
                });
                break;
            case R.id.ll_car4:
                pickImage(4, new ImageCallback() {
                    @Override
                    public void onUploaded(int i, File file, String s) {
                        carUrl4 = s;
                        carFile4 = file;
                        Glide.with(mActivity).load(carFile4).into(ivCar4);
                    }

                    @Override
                    public void onFailure(int code) {
                        if (code == 1) {//获取图片失败
                            ToastUtilsHelper.showLongCenter("图片获取失败");
                        } else {//上传失败
                            ToastUtilsHelper.showLongCenter("图片上传失败");
                        }
                    }
                });
                break;
            // Opens the custom camera for sfz slot 1 only after all three requested permissions
            // are granted.
            case R.id.ll_open_camera1:

                permissionCount = 0;
                // The RxPermissions instance is created lazily and shared with the other camera
                // button.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits one Permission per requested name, so a full grant produces
                // three emissions with granted set to true.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        permissionCount = permissionCount + 1;
                        // Example: storage write and camera granted but storage read denied gives
                        // a count of 2, so the camera is not opened.
                        if (permissionCount >= 3) {
                            // CustomCameraActivity is started only while external storage is
                            // mounted; otherwise an "SD card unavailable" toast is shown.
                            if (isSdCardMounted()) {
                                Intent intentCustom = new Intent(mActivity, CustomCameraActivity.class);
                                // Request code 201 routes the camera result to the sfz1 branch of
                                // onActivityResult.
                                startActivityForResult(intentCustom, 201);
                            } else {
                                ToastUtilsHelper.showLongCenter("SD卡不可用");
                            }

                        }
                    } else if (permission.name.
                            equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // 用户拒绝了该权限
                        DialogHintUtils.showAlert(mActivity, "提示",
                                "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。",
                                "确定", "取消", new AddCarImgTwoStoragePermissionListener(AddCarImgTwoActivity.this));
                    }
                });

                break;
            // Same permission flow as the first camera button, with its own reset of
            // permissionCount.
            case R.id.ll_open_camera2:

                permissionCount = 0;
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        permissionCount = permissionCount + 1;
                        if (permissionCount >= 3) {
                            if (isSdCardMounted()) {
                                Intent intentCustom = new Intent(mActivity, CustomCameraActivity.class);
                                // Request code 202 routes the camera result to the sfz2 branch of
                                // onActivityResult.
                                startActivityForResult(intentCustom, 202);
                            } else {
                                ToastUtilsHelper.showLongCenter("SD卡不可用");
                            }

                        }
                    } else if (permission.name.
                            equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // 用户拒绝了该权限
                        DialogHintUtils.showAlert(mActivity, "提示",
                                "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。",
                                "确定", "取消", new AddCarImgTwoCameraPermissionListener(AddCarImgTwoActivity.this));
                    }
                });

                break;
        }
    }


    /**
     * Returns true only for the exact MEDIA_MOUNTED state, so a read-only mount or a missing card
     * returns false.
     */
    public final boolean isSdCardMounted() {
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Comma-separated absolute paths of the local car files, built in finishWithResult and sent as
     * the carPath extra.
     */
    public String carPaths = "";

    /**
     * Joins the car slots in order 1 to 4, skipping empty ones, so the lists have no gaps or
     * leading commas.
     */
    public final void finishWithResult() {
        // Example: carFile1 null, carFile2 at /x/b.jpg and carFile3 at /x/c.jpg give carPaths
        // "/x/b.jpg,/x/c.jpg". Files that no longer exist are left out.
        if (carFile1 != null && carFile1.exists()) {
            if (TextUtils.isEmpty(carPaths)) {
                carPaths = carFile1.getAbsolutePath();
            } else {
                carPaths = carPaths + "," + carFile1.getAbsolutePath();
            }
        }
        if (carFile2 != null && carFile2.exists()) {
            if (TextUtils.isEmpty(carPaths)) {
                carPaths = carFile2.getAbsolutePath();
            } else {
                carPaths = carPaths + "," + carFile2.getAbsolutePath();
            }
        }
        if (carFile3 != null && carFile3.exists()) {
            if (TextUtils.isEmpty(carPaths)) {
                carPaths = carFile3.getAbsolutePath();
            } else {
                carPaths = carPaths + "," + carFile3.getAbsolutePath();
            }
        }
        if (carFile4 != null && carFile4.exists()) {
            if (TextUtils.isEmpty(carPaths)) {
                carPaths = carFile4.getAbsolutePath();
            } else {
                carPaths = carPaths + "," + carFile4.getAbsolutePath();
            }
        }

        // Server paths are joined the same way: carUrl1 "u1", carUrl2 "", carUrl3 "u3" give
        // "u1,u3". Slots loaded from the intent count here even when no local file exists.
        if (!TextUtils.isEmpty(carUrl1)) {
            if (TextUtils.isEmpty(carUrls)) {
                carUrls = carUrl1;
            } else {
                carUrls = carUrls + "," + carUrl1;
            }
        }
        if (!TextUtils.isEmpty(carUrl2)) {
            if (TextUtils.isEmpty(carUrls)) {
                carUrls = carUrl2;
            } else {
                carUrls = carUrls + "," + carUrl2;
            }
        }
        if (!TextUtils.isEmpty(carUrl3)) {
            if (TextUtils.isEmpty(carUrls)) {
                carUrls = carUrl3;
            } else {
                carUrls = carUrls + "," + carUrl3;
            }
        }
        if (!TextUtils.isEmpty(carUrl4)) {
            if (TextUtils.isEmpty(carUrls)) {
                carUrls = carUrl4;
            } else {
                carUrls = carUrls + "," + carUrl4;
            }
        }

        // At least one car path is required, so the screen cannot return with an empty car list.
        if (TextUtils.isEmpty(carUrls)) {
            ToastUtilsHelper.showLongCenter("请至少上传一张车辆正面照");
            return;
        }

        // The sfz extras are added only when set, so the caller sees a missing extra rather than
        // an empty string for an unfilled slot.
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(sfz1Url)) {
            intent.putExtra("sfz1Str", sfz1Url);
        }
        if (!TextUtils.isEmpty(sfz2Url)) {
            intent.putExtra("sfz2Str", sfz2Url);
        }
        // carStr uses the same comma-separated format that initData reads, so the returned value
        // can be passed straight back to this screen.
        intent.putExtra("carStr", carUrls);
        intent.putExtra("carPath", carPaths);
        // Result code 2 is returned instead of RESULT_OK, so the caller's onActivityResult has to
        // check for 2.
        setResult(2, intent);
        finish();
    }
}
