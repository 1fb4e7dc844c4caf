/*
 * Reports image failures for ChangeComprehensiveActivity as long toasts. A successful upload is
 * deliberately ignored here.
 */
package app.callback;

import java.io.File;

import nlwl.com.ui.activity.changeuser.ChangeComprehensiveActivity;
import nlwl.com.ui.utils.ToastUtils;

import callbacks.ImageCallback;

public class ComprehensivePhotoCallbackA implements ImageCallback {
    public final ChangeComprehensiveActivity activity;

    public ComprehensivePhotoCallbackA(ChangeComprehensiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploaded(int type, File file, String fileUrl) {
        // no-op
    }

    @Override
    public void onFailure(int type) {
        // Type 1 shows "image acquisition failed" and every other type shows "image upload
        // failed", so a new failure type lands in the upload message.
        if (type == 1) {
            ToastUtils.showToastLong(activity, "图片获取失败");
        } else {
            ToastUtils.showToastLong(activity, "图片上传失败");
        }
    }
}
