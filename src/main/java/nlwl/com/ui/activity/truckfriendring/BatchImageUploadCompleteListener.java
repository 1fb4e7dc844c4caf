/*
 * Per-file completion handler for a batch upload through the Qiniu UploadManager. Each successful
 * file increments the counter shared through its BatchImageUploadResponseCallback. When that count
 * equals the number of files, the batch callback receives the stored result.
 */
package nlwl.com.ui.activity.truckfriendring;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCompletionHandler;

public class BatchImageUploadCompleteListener implements UpCompletionHandler {
    public final BatchImageUploadResponseCallback responseCallback;

    public BatchImageUploadCompleteListener(BatchImageUploadResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject res) {
        if (info.isOK()) {
            // The counter is a one-element array shared by every listener of the batch, so all
            // increments land on the same value.
            responseCallback.completedCount[0]++;
            // report success once every file has been uploaded
            if (responseCallback.completedCount[0] == responseCallback.uploadMaps.size()) {
                responseCallback.callback.success(responseCallback.result);
            }
        } else {
            // Error is reported once per failing file. Failures never increment the counter, so
            // after any failure the count cannot reach the list size and success never fires.
            responseCallback.callback.error();
        }
    }
}
