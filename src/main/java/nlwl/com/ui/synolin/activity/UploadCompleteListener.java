/*
 * Receives the result of a single file put. Each successful file increments the shared counter,
 * and success is reported once the count reaches the number of mapped files.
 */
package nlwl.com.ui.synolin.activity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCompletionHandler;

public class UploadCompleteListener implements UpCompletionHandler {
    public final TokenUploadCallback owner;

    public UploadCompleteListener(TokenUploadCallback host) {
        this.owner = host;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        TokenUploadCallback instance = owner;
        // Three files fire success on the third OK. Every failed file calls error, so a failure
        // after some files succeed means success is never called.
        if (info.isOK()) {
            instance.successCounter[0]++;
            if (instance.successCounter[0] == instance.uploadMap.size()) {
                instance.callback.success(instance.uploadString);
            }
        } else {
            instance.callback.error();
        }
    }
}
