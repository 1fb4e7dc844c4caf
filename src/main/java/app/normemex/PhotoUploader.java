/*
 * Uploads one or more images in two steps: upload() first posts the stored key and generated file
 * names to the token endpoint, then UploadCallback starts one storage upload per file and
 * FileUploadCallback counts completions. setFile, setFiles, setListener and setAddWaterMark
 * configure the shared instance and return it for chaining, and must run before upload(). The
 * listener is read only when results arrive, so it must be set or those callbacks fail.
 */
package app.normemex;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.tracking.HttpParamsBuilder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;

/**
 * 功能描述：  封装图片上传
 */
public class PhotoUploader {

    public static volatile PhotoUploader instance = null;

    public WeakReference<FragmentActivity> activityRef;

    public List<File> files = new ArrayList<>();

    public UploadListener listener;

    public boolean addWaterMark;

    public String waterMarkText = "1";

    public PhotoUploader(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static UploadListener getListener(PhotoUploader uploader) {
        return uploader.listener;
    }

    /**
     * Double-checked lazy singleton: the first caller's activity is kept, and later calls with a
     * different activity get the same instance still pointing at the first one.
     */
    public static PhotoUploader getInstance(FragmentActivity activity) {
        if (instance == null) {
            synchronized (PhotoUploader.class) {
                if (instance == null) {
                    instance = new PhotoUploader(activity);
                }
            }

        }
        return instance;
    }

    /**
     * 设置单张图片
     *
     * @param file 图片
     */
    public PhotoUploader setFile(File file) {
        // Both setters replace the previous selection instead of adding to it.
        files.clear();
        files.add(file);
        return this;
    }

    /**
     * 设置多张图
     *
     * @param filePaths 图片路径
     */
    public PhotoUploader setFiles(List<String> filePaths) {
        files.clear();
        for (String path : filePaths) {
            files.add(new File(path));
        }
        return this;
    }

    public PhotoUploader setListener(UploadListener listener) {
        this.listener = listener;
        return this;
    }

    public PhotoUploader setAddWaterMark(boolean addWaterMark) {
        this.addWaterMark = addWaterMark;
        return this;
    }

    public void upload() {
        final List<ImgUploadMap> uploadMaps = ImageUploadUtils.getUploadMap(files);

        // A one-element array gives the per-file callbacks a mutable counter; a new array per
        // upload() keeps batches from sharing counts.
        final int[] fileUploadSuccessCount = {0};
        final String fileNames = ImageUploadUtils.getUploadString(uploadMaps);

        String key = SharedPreferencesUtils.getInstances(activityRef.get()).getString("key");
        // A missing key is sent as the literal "no key" rather than omitted.
        String realKey = TextUtils.isEmpty(key) ? "no key" : key;
        HttpParamsBuilder paramsBuilder = new HttpParamsBuilder(IP.TOKEN_UPLOAD);
        paramsBuilder.addParam("key", realKey);
        paramsBuilder.addParam("fileNames", fileNames);
        if (addWaterMark) {
            paramsBuilder.addParam("waterMark", waterMarkText);
        }
        OkHttpResUtils
                .post()
                .url(paramsBuilder.getUrl())
                .params(paramsBuilder.getParams())
                .build()
                .execute(new UploadCallback(this, uploadMaps, fileUploadSuccessCount, fileNames));
    }

    public interface UploadListener {
        void onSuccess(List<String> fileNames);

        void error();
    }
}
