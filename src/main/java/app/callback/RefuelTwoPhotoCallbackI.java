/*
 * Reports image failures for ChangeRefuelTwoActivity as long toasts, while an upload success does
 * nothing.
 */
package app.callback;

import java.io.File;

import nlwl.com.ui.activity.changeuser.ChangeRefuelTwoActivity;
import nlwl.com.ui.utils.ToastUtils;

import callbacks.ImageCallback;

public class RefuelTwoPhotoCallbackI implements ImageCallback {
    public final ChangeRefuelTwoActivity activity;

    public RefuelTwoPhotoCallbackI(ChangeRefuelTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploaded(int type, File file, String fileUrl) { }

    @Override
    public void onFailure(int type) {
        // Type 1 shows "image acquisition failed". Any other type shows "image upload failed".
        if (type == 1) {
            ToastUtils.showToastLong(activity, "图片获取失败");
        } else {
            ToastUtils.showToastLong(activity, "图片上传失败");
        }
    }
}
