package nlwl.com.ui.shoppingmall.niudev.avtivity;

import org.json.JSONObject;

import response.ResponseResult;

import upload.UploadCompleteListener;

/**
 * Counts finished uploads of one batch and reports success once every file is done.
 */
public class ImageUploadListener implements UploadCompleteListener {

    public final TokenUploadCallBack tokenUploadCallBack;

    public ImageUploadListener(TokenUploadCallBack tokenUploadCallBack) {
        this.tokenUploadCallBack = tokenUploadCallBack;
    }

    @Override
    public void complete(String key, ResponseResult response, JSONObject resp) {
        if (response.isSuccess()) {
            tokenUploadCallBack.uploadCount[0]++;
            // Success fires only when the count reaches the number of files. Each failed file
            // calls error separately.
            if (tokenUploadCallBack.uploadCount[0] == tokenUploadCallBack.imgUploadMaps.size()) {
                tokenUploadCallBack.batchUploadCallback.success(tokenUploadCallBack.uploadString);
            }
        } else {
            tokenUploadCallBack.batchUploadCallback.error();
        }
    }
}
