/*
 * Counts successful image uploads for one batch and reports the batch result. Each failed upload
 * reports an error. The batch succeeds once the count equals the number of files.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

public class ImageUploadCompleteListener implements UpCompletionHandler {
    public final TokenUploadCallback tokenUploadCallback;

    public ImageUploadCompleteListener(TokenUploadCallback tokenUploadCallback) {
        this.tokenUploadCallback = tokenUploadCallback;
    }

    @Override
    public void complete(String key, ResponseInfo responseResult, JSONObject response) {
        if (responseResult.isOK()) {
            // uploadedCount is a one-element array shared by every listener of the batch, so each
            // success raises the same total.
            tokenUploadCallback.uploadedCount[0]++;

            // 如果所有图片都上传成功
            if (tokenUploadCallback.uploadedCount[0] == tokenUploadCallback.uploadMap.size()) {
                tokenUploadCallback.batchCallback.success(tokenUploadCallback.uploadString);
            }
        } else {
            // 如果有一张图片上传失败
            tokenUploadCallback.batchCallback.error();
        }
    }
}
