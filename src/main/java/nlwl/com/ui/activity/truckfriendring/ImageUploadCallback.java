/*
 * Second step of the posting chain: when the image upload succeeds, its URL is stored in the
 * activity's videoImage field. The original file is then uploaded with the stored key and
 * continues in PublishCallback. A failed image upload shows a toast and ends the chain.
 */
package nlwl.com.ui.activity.truckfriendring;

import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import upload.UploadCallback;

public class ImageUploadCallback implements UploadCallback {
    public final FileUploadCallback fileUploadCallback;

    public ImageUploadCallback(FileUploadCallback fileUploadCallback) {
        this.fileUploadCallback = fileUploadCallback;
    }

    @Override
    public void error() {
        ToastUtils.showToastLong(fileUploadCallback.activity, "上传失败");
    }

    @Override
    public void success(String url) {
        // The URL is stored before the next upload starts, so it is already set when the media
        // upload finishes.
        fileUploadCallback.activity.videoImage = url;
        fileUploadCallback.activity.uploadFile(fileUploadCallback.file, SharedPreferencesUtils.getInstances(fileUploadCallback.activity).getString("key"), new PublishCallback(this));
    }
}
