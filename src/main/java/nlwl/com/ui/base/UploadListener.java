/*
 * Finishes an unkeyed upload: success reports the fileName kept in UnkeyedUploadCallback, and any
 * failed response calls error.
 */
package nlwl.com.ui.base;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

public class UploadListener implements UpCompletionHandler {
    public final UnkeyedUploadCallback outer;

    public UploadListener(UnkeyedUploadCallback uploadCallback) {
        this.outer = uploadCallback;
    }

    @Override
    public void complete(String key, ResponseInfo responseResult, JSONObject jsonObject) {
        if (responseResult.isOK()) {
            // The key parameter is ignored because the upload was started without a key of its
            // own.
            outer.callback.success(outer.fileName);
        } else {
            outer.callback.error();
        }
    }
}
