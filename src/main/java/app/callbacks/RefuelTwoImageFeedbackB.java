/*
 * Shows a long failure toast for image slot B of UpdateMessageRefuelTwoActivity, with the wording
 * chosen by comparing the result code to 1.
 */
package app.callbacks;

import listeners.ImageResultListener;

import nlwl.com.ui.activity.UpdateMessageRefuelTwoActivity;
import nlwl.com.ui.utils.ToastUtils;

public class RefuelTwoImageFeedbackB implements ImageResultListener {
    public final UpdateMessageRefuelTwoActivity activity;

    public RefuelTwoImageFeedbackB(UpdateMessageRefuelTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageResult(int result) {
        // A result of 1 gives the fetch message. Any other value, 0 included, gives the upload
        // message, so every call shows a toast.
        if (result == 1) {
            ToastUtils.showToastLong(UpdateMessageRefuelTwoActivity.feedbackBFetchContext(this.activity), "图片获取失败");
        } else {
            ToastUtils.showToastLong(UpdateMessageRefuelTwoActivity.feedbackBUploadContext(this.activity), "图片上传失败");
        }
    }
}
