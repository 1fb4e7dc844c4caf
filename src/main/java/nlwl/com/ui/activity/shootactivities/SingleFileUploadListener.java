/*
 * Forwards the outcome of one upload: on success the key s, the remote file name, goes to the
 * callback, which the activity stores as videoImage or sends as media; otherwise error is
 * reported.
 */
package nlwl.com.ui.activity.shootactivities;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCompletionHandler;

public class SingleFileUploadListener implements UpCompletionHandler {
    private final SingleFileTokenCallback tokenCallback;

    public SingleFileUploadListener(SingleFileTokenCallback singleFileTokenCallback) {
        this.tokenCallback = singleFileTokenCallback;
    }

    @Override
    public void complete(String s, ResponseInfo responseResult, JSONObject jsonObject) {
        if (responseResult.isOK()) {
            tokenCallback.callback.success(s);
        } else tokenCallback.callback.error();
    }
}
