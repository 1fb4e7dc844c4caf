/*
 * Finishes a Qiniu upload started by ImageUploadCallback: a successful response passes the stored
 * object key to the original UploadCallback as the photo path, and any other response reports
 * error.
 */
package nlwl.com.ui.recruit.activity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCompletionHandler;

public class UploadCompleteListener implements UpCompletionHandler {
    public final ImageUploadCallback imageUploadCallback;

    public UploadCompleteListener(ImageUploadCallback imageUploadCallback) {
        this.imageUploadCallback = imageUploadCallback;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            imageUploadCallback.callback.success(key);
        } else {
            imageUploadCallback.callback.error();
        }
    }
}
