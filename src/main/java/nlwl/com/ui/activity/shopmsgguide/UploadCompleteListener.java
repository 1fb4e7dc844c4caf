/*
 * Counts finished uploads for one batch and reports success with the joined file names once the
 * count equals the number of files.
 */
package nlwl.com.ui.activity.shopmsgguide;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCompletionHandler;

public class UploadCompleteListener implements UpCompletionHandler {
    public final ImageUploadCallback this$1;

    public UploadCompleteListener(ImageUploadCallback callback) {
        this.this$1 = callback;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // A failed file calls error without being counted, so the count cannot reach the total and
        // success is not sent for that batch.
        if (info.isOK()) {
            int[] completeCount = this.this$1.val$completeCount;
            completeCount[0] = completeCount[0] + 1;
            // With 3 files, for example, the third successful completion brings the count to 3 and
            // triggers success, while the first two just return.
            if (this.this$1.val$completeCount[0] == this.this$1.val$uploadMaps.size()) {
                this.this$1.val$batchUploadCallback.success(this.this$1.val$fileNames);
                return;
            }
            return;
        }
        this.this$1.val$batchUploadCallback.error();
    }
}
