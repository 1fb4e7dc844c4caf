package nlwl.com.ui.recruit.activity;

import org.json.JSONObject;

import q6.ResponseResult;

import s6.UploadCompletionHandler;

public class UploadCompleteListener implements UploadCompletionHandler {
    public final ImageUploadCallback imageUploadCallback;

    public UploadCompleteListener(ImageUploadCallback imageUploadCallback) {
        this.imageUploadCallback = imageUploadCallback;
    }

    @Override
    public void complete(String key, ResponseResult info, JSONObject response) {
        if (info.isSuccess()) {
            imageUploadCallback.callback.success(key);
        } else {
            imageUploadCallback.callback.error();
        }
    }
}
