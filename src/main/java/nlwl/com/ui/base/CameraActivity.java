/*
 * Lets a screen pick one compressed image into a numbered slot and send images to the server.
 * pickImage stores the slot and listener, then opens the gallery. onActivityResult puts the chosen
 * file in imageFiles at slot minus one, or reports failure code 1. uploadImage posts a file
 * directly and reports the returned URL with the current slot, or failure code 2. uploadTokenFile
 * and uploadTokenFileOrdered first fetch an upload token for a timestamped name, then pass the
 * storage upload to UnkeyedUploadCallback or KeyedUploadCallback.
 */
package nlwl.com.ui.base;

import com.luck.picture.lib.config.PictureConfig;
import nlwl.com.ui.R;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.ImgPathModel;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideEngine;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import upload.UploadCallback;
import callbacks.ImageCallback;

/**
 * imageFiles has fifteen slots, numbered from 1 to 15. For example, photoIndex 3 fills
 * imageFiles[2], so an index of 0 or above 15 throws ArrayIndexOutOfBoundsException when the pick
 * returns.
 */
public class CameraActivity extends BaseActivity {
    /**
     * 选中的图片结果集
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * 图片文件
     */
    public File[] imageFiles = new File[15];
    /**
     * 图片索引
     */
    public int photoIndex = 0;
    /**
     * 图片选择及上传回调：1 未选择图片，2 上传失败
     */
    public ImageCallback callback;


    /**
     * 调用相册选择图片
     *
     * @param index
     * @param listener
     */
    public void pickImage(int index, ImageCallback listener) {
        // The listener and slot are kept in fields because the result arrives later in
        // onActivityResult; a second pickImage before the first returns overwrites both.
        this.callback = listener;
        photoIndex = index;


        // Opens the gallery for exactly one image, with compression on, because the result handler
        // reads only the compressed path.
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

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 上传文件
     *
     * @param file          图片文件
     * @param key           key
     * @param uploadCallback callback
     */
    public void uploadTokenFile(File file, String key, UploadCallback uploadCallback) {
        // The name comes from the current millisecond, so a time of 123 gives "LANAER123.jpg"; two
        // calls in the same millisecond get the same name.
        long time = System.currentTimeMillis();
        //给文件命名
        String fileName = "LANAER" + time + ".jpg";
        // The same name is sent as fileNames and later used to find the token;
        // UnkeyedUploadCallback uploads without a storage key and reports this fileName on
        // success.
        OkHttpResUtils.post()//
                .url(IP.TOKEN_UPLOAD)//
                .addParams_2("key", key)//
                .addParams_2("waterMark", "1")//
                .addParams_2("fileNames", fileName)
                .build()
                .execute(new UnkeyedUploadCallback(this, uploadCallback, file, fileName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so after a cancelled pick the listener is not told
        // anything.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 188://获取选择的图片返回
                    selectedMedia = PictureSelector.obtainMultipleResult(data);

                    //未选中图片
                    if (selectedMedia.size() == 0 || selectedMedia.get(0).getCompressPath() == null) {
                        // Code 1 means nothing usable came back: either an empty list or a first
                        // item with no compressed path. callback must already have been set by
                        // pickImage.
                        callback.onFailure(1);
                    } else {
                        //保存选中的第一张图片
                        imageFiles[photoIndex - 1] = new File(selectedMedia.get(0).getCompressPath());
                    }
                    break;

            }
    }

    /**
     * 加载框
     */
    public DialogLoading loadingDialog;

    /**
     * 上传文件
     *
     * @param file          图片文件
     * @param uploadCallback callback
     */
    public void uploadTokenFileOrdered(File file, String key, UploadCallback uploadCallback) {
        // Names the file the same way as uploadTokenFile, but KeyedUploadCallback uploads under
        // fileName as the storage key and reports the key the storage service returns.
        long time = System.currentTimeMillis();
        //给文件命名
        String fileName = "LANAER" + time + ".jpg";
        OkHttpResUtils.post()//
                .url(IP.TOKEN_UPLOAD)//
                .addParams_2("key", key)//
                .addParams_2("fileNames", fileName)
                .addParams_2("waterMark", "1")//
                .build()
                .execute(new KeyedUploadCallback(this, uploadCallback, file, fileName));
    }

    /**
     * 上传图片
     *
     * @param file     照片
     * @param callback 回调
     */
    public void uploadImage(File file, ImageCallback callback) {
        // Without a connection nothing is sent: a toast shows and failure code 2 is reported at
        // once, without the loading dialog.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "网络不可用");
            callback.onFailure(2);
            return;
        }
        // The dialog is created once and then reused; both server callbacks below dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else
            loadingDialog.show();


        OkHttpResUtils.post().//
                url(IP.UPLOAD_IMG).//
                addFile("file", file.getName(), file).//
                build().//
                execute(new ResultResCallBack<ImgPathModel>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        // Timeouts and refused connections get fixed messages; any other exception
                        // shows its own message, and a null message prints as "null".
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        // Every error path reports code 2, the same code as a non-zero server
                        // result.
                        callback.onFailure(2);
                    }

                    @Override
                    public void onResponse(ImgPathModel model, int id) {
                        loadingDialog.dismiss();
                        if (model.getCode() == 0) {
                            model.getData().getFilrUrl();
                            // photoIndex is read when the response arrives, so it is the slot of
                            // the most recent pickImage call at that moment.
                            callback.onUploaded(photoIndex, file, model.getData().getFilrUrl());
                        } else {
                            callback.onFailure(2);
                        }
                    }
                });
    }


}
