/*
 * Image callback for UpdateMessageRefuelTwoActivity. It ignores successful results and reports
 * each failure as a long toast on that activity.
 */
package app.ui.callbacks;

import java.io.File;

import nlwl.com.ui.activity.UpdateMessageRefuelTwoActivity;
import nlwl.com.ui.utils.ToastUtils;

import callbacks.ImageCallback;

public class RefuelTwoImageCallbackA implements ImageCallback {
    public final UpdateMessageRefuelTwoActivity activity;

    public RefuelTwoImageCallbackA(UpdateMessageRefuelTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploaded(int type, File photoFile, String imageUrl) {}

    /**
     * Type 1 shows "image retrieval failed". Any other type, such as 2 or 0, shows "image upload
     * failed".
     */
    @Override
    public void onFailure(int type) {
        if (type == 1) {
            ToastUtils.showToastLong(activity, "图片获取失败");
        } else {
            ToastUtils.showToastLong(activity, "图片上传失败");
        }
    }
}
