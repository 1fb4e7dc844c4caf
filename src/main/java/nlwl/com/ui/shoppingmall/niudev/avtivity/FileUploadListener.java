package nlwl.com.ui.shoppingmall.niudev.avtivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCompletionHandler;

public class FileUploadListener implements UpCompletionHandler {
    public final ImageUploadCallback owner;

    public FileUploadListener(ImageUploadCallback imageUploadCallback) {
        owner = imageUploadCallback;
    }

    /**
     * When result.isOK() is true, the shared counter rises and success fires once it equals the file
     * count. Otherwise error is called, once for each such file.
     */
    @Override
    public void complete(String flieName, ResponseInfo result, JSONObject response) {
        if (result.isOK()) {
            int[] counter = owner.counter;
            counter[0] = counter[0] + 1;
            if (owner.counter[0] == owner.uploadMap.size()) {
                owner.callback.success(owner.uploadString);
                return;
            }
            return;
        }
        owner.callback.error();
    }
}
