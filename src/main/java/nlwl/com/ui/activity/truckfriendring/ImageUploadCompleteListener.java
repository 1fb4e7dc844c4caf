package nlwl.com.ui.activity.truckfriendring;

import org.json.JSONObject;

import network.ResponseResult;

import storage.UploadCompleteListener;

/**
 * Turns the storage result into success or error on the callback of the originating request.
 */
public class ImageUploadCompleteListener implements UploadCompleteListener {
    public final ImageUploadResponseCallback responseCallback;

    public ImageUploadCompleteListener(ImageUploadResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void complete(String key, ResponseResult info,
                         JSONObject res) {
        if (info.isOK()) {
            // The stored object's key is what later steps receive as the url.
            responseCallback.callback.success(key);
        } else {
            responseCallback.callback.error();
        }
    }

}
