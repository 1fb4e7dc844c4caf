/*
 * Finishes a privacy upload: an OK response passes the key returned by Qiniu to success, and any
 * other response calls error.
 */
package nlwl.com.ui.base;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

/**
 * Reaches the caller's listener through the PrivacyUploadCallback that started the upload.
 */
public class PrivacyUploadListener implements UpCompletionHandler {
    public final PrivacyUploadCallback outer;

    public PrivacyUploadListener(PrivacyUploadCallback privacyUploadCallback) {
        this.outer = privacyUploadCallback;
    }

    @Override
    public void complete(String s, ResponseInfo responseResult, JSONObject jsonObject) {
        if (responseResult.isOK()) {
            outer.callback.success(s);
        } else {
            outer.callback.error();
        }
    }
}
