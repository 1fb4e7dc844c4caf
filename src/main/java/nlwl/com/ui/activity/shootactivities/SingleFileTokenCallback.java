/*
 * Handles the token response for a single file: on code 0 it uploads the file under its generated
 * name with the token the response maps to that name, reporting through SingleFileUploadListener;
 * a failed request or any other code reports error.
 */
package nlwl.com.ui.activity.shootactivities;

import java.io.File;

import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import upload.UploadCallback;

public class SingleFileTokenCallback extends ResultResCallBack<ImgUploadModel> {
    final UploadCallback callback;
    final File file;
    /**
     * Generated remote name; used both as the upload key and as the lookup key into the token map.
     */
    final String fileName;

    public SingleFileTokenCallback(AddTruckFrientRingShootContentActivity addTruckFrientRingShootContentActivity, UploadCallback callback, File qFile, String fileNames) {
        this.callback = callback;
        this.file = qFile;
        this.fileName = fileNames;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        callback.error();
    }

    @Override
    public void onResponse(ImgUploadModel response, int id) {
        if (response.getCode() == 0) {
            // 开始上传
            ImageUploadUtils.getUploadManager().put(file, fileName, (String) response.getData().get(fileName), new SingleFileUploadListener(this), null);
        } else {
            callback.error();

        }
    }
}
