package app.callback;

import java.io.File;

import nlwl.com.ui.activity.changeuser.ChangeComprehensiveActivity;
import nlwl.com.ui.utils.ToastUtils;

import listener.ImageCallback;

/**
 * Handles only failures for this photo slot, with a long toast. A successful image leaves the
 * activity untouched.
 */
public class ComprehensivePhotoCallbackC implements ImageCallback {
    public final ChangeComprehensiveActivity activity;

    public ComprehensivePhotoCallbackC(ChangeComprehensiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSuccess(int type, File file, String fileUrl) {
        // no-op
    }

    @Override
    public void onImageFailure(int type) {
        if (type == 1) {
            ToastUtils.showToastLong(activity, "图片获取失败");
        } else {
            ToastUtils.showToastLong(activity, "图片上传失败");
        }
    }
}
