/*
 * Handles the completion of one file upload: each success increments the counter shared by the
 * whole batch, and any failure reports error() at once.
 */
package app.normemex;

import java.util.Arrays;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class FileUploadCallback implements UpCompletionHandler {
    public final UploadCallback callback;

    public FileUploadCallback(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
        if (responseInfo.isOK()) {
            callback.counter[0]++;
            // Only the last successful file triggers onSuccess, passing the comma-joined names
            // split back into a list.
            if (callback.counter[0] == callback.uploadMaps.size()) {
                PhotoUploader.getListener(callback.uploader).onSuccess(Arrays.asList(callback.fileNames.split(",")));
            }
        } else {
            PhotoUploader.getListener(callback.uploader).error();
        }
    }
}
