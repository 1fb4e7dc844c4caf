/*
 * Gets one square photo from the gallery or the camera, and uploads a photo through a privacy
 * token endpoint. showPickDialog stores a listener and mode, then opens either the gallery or the
 * camera, which writes to photoFile. onActivityResult sends either result through a 1:1 crop that
 * overwrites photoFile in place. When the crop returns, it passes resultMode and photoFile to the
 * listener. uploadPrivacyImage fetches a token for a timestamped name and leaves the storage
 * upload to PrivacyUploadCallback.
 */
package nlwl.com.ui.base;

import com.luck.picture.lib.config.PictureConfig;
import nlwl.com.ui.R;
import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.utils.GlideEngine;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import listener.AvatarPickListener;
import upload.UploadCallback;

/**
 * callback and resultMode are set for each dialog and used only when the crop result arrives;
 * resultMode is handed back unchanged with the cropped file.
 */
public class CameraCardActivity extends BaseActivity {

    /**
     * 选中的图片结果集
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * 选中或拍摄的图片
     */
    public File photoFile = null;

    /**
     * 回调
     */
    public AvatarPickListener callback;
    /**
     * 回调时返回的模式
     */
    public int resultMode = 0;

    /**
     * 弹出选择框
     *
     * @param listener
     */
    public void showPickDialog(int mode, AvatarPickListener listener) {
        // Kept in fields because the file comes back later through onActivityResult; opening a new
        // dialog replaces the previous listener and mode.
        callback = listener;
        resultMode = mode;
        //弹出相册、拍照选择列表
        final String[] ITEMS = {"相册", "拍照"};
        final ActionSheetDialog listDialog = new ActionSheetDialog(mActivity,
                ITEMS, null);
        listDialog.isTitleShow(false);
        listDialog.show();
        //开启监听
        listDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both choices write through external storage, so an unmounted state returns
                // before either one starts. That return also skips the dismiss call below, so the
                // sheet stays open.
                String state = Environment.getExternalStorageState();
                if (!state.equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(mActivity, "SD卡不能使用", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (position) {

                    case 0:
                        // Picks one compressed image; the handler reads only the compressed path
                        // and then crops it with UCrop.
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .theme(R.style.PictureWhiteStyle)//主题样式
                                .maxSelectNum(1)// 最大图片选择数量
                                .minSelectNum(1)// 最小选择数量
                                .imageSpanCount(3)// 每行显示个数
                                .selectionMode(2)// 选择模式
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .previewImage(false)// 是否可预览图片
                                .previewVideo(false)// 是否可预览视频
                                .isCamera(true)// 是否显示拍照按钮
                                .enableCrop(false)// 是否裁剪
                                .compress(true)// 是否压缩
                                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                .isGif(false)// 是否显示gif图片
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                .circleDimmedLayer(false)// 是否圆形裁剪
                                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                .openClickSound(false)// 是否开启点击声音
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult requestCode
                        break;
                    case 1:
                        // Below Android 6.0 no runtime permission is requested, and the camera
                        // writes straight to a file Uri. Request code 11 sends the result to the
                        // camera case.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            photoFile = new File(getExternalCacheDir() + File.separator + System.currentTimeMillis() + ".jpg");
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (state.equals(Environment.MEDIA_MOUNTED)) {
                                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                Uri u = Uri.fromFile(photoFile);
                                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
                                intent.putExtra("autofocus", true); // 自动对焦
                                intent.putExtra("fullScreen", false); // 全屏
                                intent.putExtra("showActionIcons", false);
                                startActivityForResult(intent, 11);
                            } else {
                                Toast.makeText(mActivity, "SD卡不可能使用", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // requestEach emits one result per permission, three here. The counter
                            // is reset on every tap, and the camera starts only when all three are
                            // granted. For example, camera granted, write granted and read denied
                            // leaves the count at 2 and shows the toast instead.
                            permissionCount = 0;
                            if (rxPermissions == null) {
                                rxPermissions = new RxPermissions(mActivity);
                            }
                            rxPermissions
                                    .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe(result -> {
                                        if (result.granted) {
                                            // 在android 6.0之后需要动态地请求权限
                                            permissionCount++;
                                            if (permissionCount == 3) {
                                                startCamera();
                                            }
                                        } else {
                                            // 被拒绝授权
                                            ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                                        }
                                    });
                        }
                        break;
                }
                listDialog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UCrop was given photoFile as both input and output, so after a successful crop photoFile
        // already holds the square image. If no listener was set, nothing is reported.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (callback != null) {
                callback.onPicked(resultMode, photoFile);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastUtils.showToastShort(mActivity, "图片获取失败");
        }
        // Runs for every result that was not cancelled, including the crop result itself; its
        // request code matches neither case below, so it falls through.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 188://获取选择的图片返回
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // An empty selection or a missing compressed path returns early, which also
                    // skips super.onActivityResult at the end.
                    if (selectedMedia.size() == 0 || selectedMedia.get(0).getCompressPath() == null) {
                        ToastUtils.showToastShort(mActivity, "图片获取失败");
                        return;
                    }
                    photoFile = new File(selectedMedia.get(0).getCompressPath());
                    if (photoFile != null && photoFile.exists()) {
                        // Crops to a square of at most 1024 by 1024, overwriting the picked file.
                        // The result comes back as UCrop.REQUEST_CROP and is handled by the branch
                        // above.
                        UCrop.of(Uri.fromFile(photoFile), Uri.fromFile(photoFile))
                                .withAspectRatio(1f, 1f)
                                .withMaxResultSize(1024, 1024)
                                .start(this);
                    } else {
                        ToastUtils.showToastShort(mActivity, "图片获取失败(请尝试获取相册图片)");
                    }
                    break;
                //相机
                case 11:

                    // The returned intent is not read here. The photo is the file named before the
                    // camera was launched, and it does not exist if the camera wrote nothing.
                    if (photoFile != null && photoFile.exists()) {
                        UCrop.of(Uri.fromFile(photoFile), Uri.fromFile(photoFile))
                                .withAspectRatio(1f, 1f)
                                .withMaxResultSize(1024, 1024)
                                .start(this);
                    } else {
                        ToastUtils.showToastShort(mActivity, "图片获取失败(请尝试获取相册图片)");
                    }
                    break;

            }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Counts the permissions granted in one requestEach run; it is reset to 0 before each request.
     */
    public int permissionCount = 0;
    public Uri photoUri;

    /**
     * 调用照相机
     */
    public void startCamera() {
        // Each shot gets a new file in the external cache, named by the current millisecond; a
        // time of 123 gives "123.jpg".
        photoFile = new File(getExternalCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg");
        // FileProvider.getUriForFile throws IllegalArgumentException unless this authority and the
        // cache path are configured for a provider in the app.
        photoUri = FileProvider.getUriForFile(this, "nlwl.com.ui.FileProvider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 授予相机应用写入该Uri的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.setClipData(ClipData.newUri(this.getContentResolver(), "A photo", photoUri));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // 通过授权机制,来访问待传实体URI
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                this.grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }

        // The camera writes the full image to photoUri, which is why the result case reads
        // photoFile and not the returned data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 11);
    }

    /**
     * 上传文件
     *
     * @param file          图片文件
     * @param uploadCallback callback
     */
    public void uploadPrivacyImage(File file, UploadCallback uploadCallback) {
        // Names look like "lanaer123rz.jpg" for a time of 123; the same name is sent as fileNames
        // and later used to find the token.
        long time = System.currentTimeMillis();
        //给文件命名
        String fileName = "lanaer" + time + "rz.jpg";
        // The key comes from the "sid" intent extra; if that is empty, from the stored "key"
        // preference; if both are empty, it is the literal "no key".
        String key = getIntent().getStringExtra("sid");
        if (TextUtils.isEmpty(key)) {
            key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        }
        if (TextUtils.isEmpty(key)) {
            key = "no key";
        }
        // PrivacyUploadCallback uploads under fileName as the storage key and reports the key the
        // storage service returns.
        OkHttpResUtils.post()//
                .url(IP.TOKEN_PRIVACY_UPLOAD)//
                .addParams_2("key", key)//
                .addParams_2("fileNames", fileName)
                .addParams_2("waterMark", "1")//
                .build()
                .execute(new PrivacyUploadCallback(this, uploadCallback, file, fileName));
    }
}
