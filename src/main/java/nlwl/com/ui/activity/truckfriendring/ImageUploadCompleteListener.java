/*
 * Qiniu completion handler for a single-file upload: it passes the uploaded key to the
 * UploadCallback held by its ImageUploadResponseCallback on success, and reports error otherwise.
 */
package nlwl.com.ui.activity.truckfriendring;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCompletionHandler;

public class ImageUploadCompleteListener implements UpCompletionHandler {
    public final ImageUploadResponseCallback responseCallback;

    public ImageUploadCompleteListener(ImageUploadResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void complete(String key, ResponseInfo info,
                         JSONObject res) {
        if (info.isOK()) {
            // The key is the file name that ImageUploadResponseCallback gave to put, and it
            // reaches the callback as its success argument.
            responseCallback.callback.success(key);
        } else {
            responseCallback.callback.error();
        }
    }

}
