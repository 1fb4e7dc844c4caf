/*
 * Reports image problems for slot D of UpdateMessageComprehensiveActivity as a long toast. The
 * fetch or upload wording is chosen from the result code.
 */
package app.callbacks;

import listeners.ImageResultListener;

import nlwl.com.ui.activity.UpdateMessageComprehensiveActivity;
import nlwl.com.ui.utils.ToastUtils;

public class ComprehensiveImageFeedbackD implements ImageResultListener {
    public final UpdateMessageComprehensiveActivity activity;

    public ComprehensiveImageFeedbackD(UpdateMessageComprehensiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageResult(int result) {
        // The fetch-failure message applies to exactly 1. Everything else, including 0, is shown
        // as a failed upload.
        if (result == 1) {
            ToastUtils.showToastLong(UpdateMessageComprehensiveActivity.feedbackDFetchContext(this.activity), "图片获取失败");
        } else {
            ToastUtils.showToastLong(UpdateMessageComprehensiveActivity.feedbackDUploadContext(this.activity), "图片上传失败");
        }
    }
}
