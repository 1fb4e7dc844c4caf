/*
 * Handles the token response of a photo upload. On code 0 it reads the token stored under the file
 * name in the response data and uploads the file through the Qiniu upload manager, handing
 * completion to UploadCompleteListener. A failed request or any other code reports error to the
 * wrapped callback.
 */
package nlwl.com.ui.recruit.activity;

import java.io.File;

import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.utils.ImageUploadUtils;

import okhttp3.Call;

import app.api.NetworkErrorCallback;

import upload.UploadCallback;

public class ImageUploadCallback extends NetworkErrorCallback<ImgUploadModel> {
    public final UploadCallback callback;
    public final File file;
    public final String fileName;

    public ImageUploadCallback(AddUpdateThreeRecruitDriverActivity ac, UploadCallback callback, File file, String fileName) {
        this.callback = callback;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void onFailed(Call call, Exception e, int id) {
        callback.error();
    }

    @Override
    public void onResponse(ImgUploadModel response, int id) {
        if (response.getCode() == 0) {
            ImageUploadUtils.getUploadManager().put(file, fileName, (String) response.getData().get(fileName),
                    new UploadCompleteListener(this),
                    null);
        } else {
            callback.error();
        }
    }

}
