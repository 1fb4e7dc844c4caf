/*
 * Completion handler for one file of a batch: each successful upload increments the shared counter
 * and, when the count reaches the number of files, reports the combined name string; a failed file
 * reports error.
 */
package nlwl.com.ui.activity.shootactivities;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCompletionHandler;

public class MultiFileUploadListener implements UpCompletionHandler {
    private final MultiFileTokenCallback tokenCallback;

    public MultiFileUploadListener(MultiFileTokenCallback multiFileTokenCallback) {
        this.tokenCallback = multiFileTokenCallback;
    }

    @Override
    public void complete(String s, ResponseInfo responseResult, JSONObject call) {
        if (responseResult.isOK()) {
            tokenCallback.completedCount[0]++;
            // Example: with three files, success fires on the third OK completion. A failed file
            // is never counted, so a batch containing a failure cannot reach success.
            if (tokenCallback.completedCount[0] == tokenCallback.uploadMap.size()) {
                tokenCallback.callback.success(tokenCallback.uploadString);
            }
        } else tokenCallback.callback.error();
    }
}
