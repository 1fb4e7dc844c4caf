/*
 * Long-toast feedback for image slot D of ShopImgActivity. The text says fetching failed for code
 * 1 and uploading failed for all other codes.
 */
package app.callbacks;

import listeners.ImageResultListener;

import nlwl.com.ui.activity.ShopImgActivity;
import nlwl.com.ui.utils.ToastUtils;

public class ShopImageFeedbackD implements ImageResultListener {
    public final ShopImgActivity activity;

    public ShopImageFeedbackD(ShopImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageResult(int result) {
        // The test is strict equality, so codes like 2 or -1 show the upload message.
        if (result == 1) {
            ToastUtils.showToastLong(ShopImgActivity.feedbackDFetchContext(this.activity), "图片获取失败");
        } else {
            ToastUtils.showToastLong(ShopImgActivity.feedbackDUploadContext(this.activity), "图片上传失败");
        }
    }
}
