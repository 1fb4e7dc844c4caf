/*
 * Counts per-file upload completions for one image batch, sharing the counter and file list of the
 * TokenUploadCallBack it was built with, and reports the batch result.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCompletionHandler;

public class ImageUploadListener implements UpCompletionHandler {

    public final TokenUploadCallBack tokenUploadCallBack;

    public ImageUploadListener(TokenUploadCallBack tokenUploadCallBack) {
        this.tokenUploadCallBack = tokenUploadCallBack;
    }

    @Override
    public void complete(String key, ResponseInfo response, JSONObject resp) {
        if (response.isOK()) {
            tokenUploadCallBack.uploadCount[0]++;
            // Success fires on the OK that brings the count up to the file count, e.g. the third
            // of three. It passes on the joined name string, not any server reply, and each failed
            // file calls error().
            if (tokenUploadCallBack.uploadCount[0] == tokenUploadCallBack.imgUploadMaps.size()) {
                tokenUploadCallBack.batchUploadCallback.success(tokenUploadCallBack.uploadString);
            }
        } else {
            tokenUploadCallBack.batchUploadCallback.error();
        }
    }
}
