/*
 * Receives the upload token response: code 0 starts one storage upload per file, while any other
 * code or a network failure reports error() to the listener.
 */
package app.normemex;

import app.api.NetworkErrorCallback;

import java.util.List;

import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.utils.ImageUploadUtils;

import okhttp3.Call;

public class UploadCallback extends NetworkErrorCallback<ImgUploadModel> {

    public final PhotoUploader uploader;
    public final List uploadMaps;
    public final int[] counter;
    public final String fileNames;

    public UploadCallback(PhotoUploader uploader, List uploadMaps, int[] counter, String fileNames) {
        this.uploader = uploader;
        this.uploadMaps = uploadMaps;
        this.counter = counter;
        this.fileNames = fileNames;
    }

    @Override
    public void onFailed(Call call, Exception e, int id) {
        // A network failure ends the batch before any file is sent.
        PhotoUploader.getListener(uploader).error();
    }

    @Override
    public void onResponse(ImgUploadModel model, int id) {
        if (model.getCode() == 0) {//上传
            for (ImgUploadMap uploadMap : (List<ImgUploadMap>) uploadMaps) {
                // Each file is put under its generated name, with the token the response maps to
                // that name, and every put shares this callback's counter through
                // FileUploadCallback.
                ImageUploadUtils.getUploadManager().put(
                        uploadMap.getFile(),
                        uploadMap.getFileNmae(),
                        (String) model.getData().get(uploadMap.getFileNmae()),
                        new FileUploadCallback(this),
                        null);
            }
        } else {
            PhotoUploader.getListener(uploader).error();
        }
    }
}
