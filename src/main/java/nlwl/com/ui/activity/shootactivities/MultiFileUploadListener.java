package nlwl.com.ui.activity.shootactivities;

import org.json.JSONObject;

import q6.l;

import s6.i;

public class MultiFileUploadListener implements i {
    private final MultiFileTokenCallback tokenCallback;

    public MultiFileUploadListener(MultiFileTokenCallback multiFileTokenCallback) {
        this.tokenCallback = multiFileTokenCallback;
    }

    @Override
    public void complete(String s, l responseResult, JSONObject call) {
        // success() fires only when the count equals the file count, e.g. after the third of 3
        // images. Each failed file calls error() separately.
        if (responseResult.e()) {
            tokenCallback.completedCount[0]++;
            if (tokenCallback.completedCount[0] == tokenCallback.uploadMap.size()) {
                tokenCallback.callback.success(tokenCallback.uploadString);
            }
        } else tokenCallback.callback.error();
    }
}
