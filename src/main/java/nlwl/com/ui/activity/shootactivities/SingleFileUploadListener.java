package nlwl.com.ui.activity.shootactivities;

import org.json.JSONObject;

import q6.l;

import s6.i;

public class SingleFileUploadListener implements i {
    private final SingleFileTokenCallback tokenCallback;

    public SingleFileUploadListener(SingleFileTokenCallback singleFileTokenCallback) {
        this.tokenCallback = singleFileTokenCallback;
    }

    @Override
    public void complete(String s, l responseResult, JSONObject jsonObject) {
        // On success, s is passed to callback.success, and save() uses it as the media URL.
        if (responseResult.e()) {
            tokenCallback.callback.success(s);
        } else tokenCallback.callback.error();
    }
}
