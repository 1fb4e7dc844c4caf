package nlwl.com.ui.base;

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

import com.yalantis.ucrop.UCrop;

import com.flyco.dialog.listener.OnOperItemClickL;

import com.flyco.dialog.widget.ActionSheetDialog;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import nlwl.com.ui.model.HeadImgPathModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import io.reactivex.functions.Consumer;

import listener.AvatarPickListener;
import listener.AvatarUploadListener;
import upload.UploadCallback;

public class CameraTouXiangActivity extends BaseActivity {

    public File tempFile = null;
    public Uri imageUri;
    public int selectType = 0;
    public AvatarPickListener resultCallback;
    public DialogLoading loadingDialog;
    public int permissionCount = 0;

    public void showPickerDialog(int selectType, AvatarPickListener resultCallback) {

        this.resultCallback = resultCallback;
        this.selectType = selectType;
        String[] radioStr = {"相册", "拍照"};
        ActionSheetDialog ad = new ActionSheetDialog(mActivity, radioStr, null);
        ad.isTitleShow(false);
        ad.show();

        ad.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int pos, long id) {
                String state = Environment.getExternalStorageState();
                if (!state.equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(mActivity, "SD卡不能使用", Toast.LENGTH_SHORT).show();
                    return;
                }

                switch (pos) {
                    case 0:

                        tempFile = new File(getExternalCacheDir()
                                + File.separator + System.currentTimeMillis() + ".jpg");
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(intent, 10);

                        break;

                    case 1:
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            tempFile = new File(getExternalCacheDir()
                                    + File.separator + System.currentTimeMillis() + ".jpg");
                            if (state.equals(Environment.MEDIA_MOUNTED)) {
                                Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                                Uri photoUri = Uri.fromFile(tempFile);
                                getImageByCamera.setAction(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                getImageByCamera.putExtra("autofocus", true); // 自动对焦
                                getImageByCamera.putExtra("fullScreen", false); // 全屏
                                getImageByCamera.putExtra("showActionIcons", false);
                                startActivityForResult(getImageByCamera, 11);
                            } else {
                                Toast.makeText(mActivity, "SD卡不可能使用", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            permissionCount = 0;
                            if (rxPermissions == null) {
                                rxPermissions = new RxPermissions(mActivity);
                            }
                            rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .subscribe((Consumer<Permission>) permission -> {
                                        if (permission.granted) {
                                            permissionCount++;
                                            // 三项权限都已授予后才打开相机
                                            if (permissionCount == 3) {
                                                startCamera();
                                            }
                                        } else {
                                            ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                                        }
                                    });
                        }

                        break;
                }


                // 关闭对话框
                ad.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == 69) {

            if (resultCallback != null) {
                resultCallback.onPicked(selectType, tempFile);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastUtils.showToastShort(mActivity,"图片获取失败");
        }


        if (resultCode != RESULT_CANCELED) {

            switch (requestCode) {


                case 11:

                    if (tempFile != null && tempFile.exists()) {
                        UCrop.of(Uri.fromFile(tempFile), Uri.fromFile(tempFile))
                                .withAspectRatio(1, 1)
                                .withMaxResultSize(1024, 1024)
                                .start(this);
                    } else {
                        ToastUtils.showToastShort(mActivity,"图片获取失败(请尝试获取相册图片)");
                    }


                    break;
                case 10:

                    if (data.getData() != null) {
                        UCrop.of(data.getData(), Uri.fromFile(tempFile))
                                .withAspectRatio(1, 1)
                                .withMaxResultSize(1024, 1024)
                                .start(this);
                    } else {
                        ToastUtils.showToastShort(mActivity,"图片获取失败");
                    }


                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 相机
    public void startCamera() {
        tempFile = new File(this.getExternalCacheDir().getAbsolutePath() + File.separator
                + System.currentTimeMillis() + ".jpg");

        imageUri = FileProvider.getUriForFile(this, "nlwl.com.ui.FileProvider", tempFile);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ClipData clipData = ClipData.newUri(getContentResolver(), "A photo", imageUri);
            intent.setClipData(clipData);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                this.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }


        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 11);
    }

    public void requestUploadToken(final File fileImg, final UploadCallback callback){

        String fileFormat = ".jpg";
        final String fileName = "LANAER" + System.currentTimeMillis() + fileFormat;
        String tokenKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(tokenKey)){
            tokenKey = "no key";
        }
        OkHttpResUtils.post().url(IP.TOKEN_UPLOAD)
                .addParams_2("key", tokenKey)
                .addParams_2("fileNames",fileName)
                .build()
                .execute(new ImgUploadCallback(CameraTouXiangActivity.this, callback, fileImg,fileName));

    }

    public void uploadAvatar(final File avatarImg, final AvatarUploadListener listener){
        if(!NetUtils.isConnected(this)){
            ToastUtils.showToastLong(this, "网络不可用");
            listener.onFailure();
            return;
        } else {
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(mActivity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
        }


        requestUploadToken(avatarImg, new UploadCallback() {
            @Override
            public void success(String path) {

                final String token = SharedPreferencesUtils.getInstances(mActivity).getString("key");
                if(TextUtils.isEmpty(token)){
                    DataError.exitApp(mActivity);
                    return;
                }

                OkHttpResUtils.post().url(IP.UPLOAD_HEAD_IMG)
                        .addParams_2("key", token)
                        .addParams_2("headImg", path)
                        .build()
                        .execute(new ResultResCallBack<HeadImgPathModel>() {
                            @Override
                            public void onResponse(HeadImgPathModel response, int id) {
                                 loadingDialog.dismiss();
                                if (response != null) {
                                    if (response.getCode() == 0) {
                                        UmengTrackUtils.httpMobClickAgent(mActivity,"UserHeadSculptureModifyResult", 1, "");
                                        if(!TextUtils.isEmpty(response.getData())){
                                            SharedPreferencesUtils.getInstances(mActivity).putString("headImg", response.getData());
                                        }else{
                                            SharedPreferencesUtils.getInstances(mActivity).putString("headImg", "");
                                        }
                                        listener.onSuccess(response.getData());

                                    } else if (response.getCode() == 1 && response.getMsg().equals("无权限访问!")) {
                                        UmengTrackUtils.httpMobClickAgent(mActivity,"UserHeadSculptureModifyResult", 0, "无权限访问");
                                        DataError.exitApp(mActivity);
                                    } else {
                                        UmengTrackUtils.httpMobClickAgent(mActivity,"UserHeadSculptureModifyResult", 0, response.getMsg());
                                        listener.onFailure();
                                    }
                                } else {
                                    listener.onFailure();
                                }

                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                e.printStackTrace();
                                 loadingDialog.dismiss();
                                listener.onFailure();
                                UmengTrackUtils.httpMobClickAgent(mActivity,"UserHeadSculptureModifyResult", 0, e.getMessage());

                            }
                        });
            }

            @Override
            public void error() {
                 loadingDialog.dismiss();
                listener.onFailure();
            }
        });
    }

}
