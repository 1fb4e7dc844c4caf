/*
 * The pick callback for the ID back. The file goes to uploadPrivacyImage, and only after a
 * successful upload is the returned key stored in backImagePath and the local file shown in
 * ibSfzf; no recognition follows.
 */
package ia;

import java.io.File;

import com.bumptech.glide.Glide;

import listener.AvatarPickListener;
import upload.UploadCallback;

import nlwl.com.ui.activity.baiduai.AttestationSFZActivity;
import nlwl.com.ui.utils.ToastUtils;

/**
 * The back of the ID card was picked: it is uploaded to the private store and shown.
 */
public class PermissionCallback implements AvatarPickListener {

    public final AttestationSFZActivity activity;

    public PermissionCallback(AttestationSFZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(int index, File file) {
        activity.uploadPrivacyImage(file, new UploadCallback() {
            @Override
            public void success(String key) {
                activity.backImagePath = key;
                Glide.with(activity).load(file).into(activity.ibSfzf);
            }

            @Override
            public void error() {
                // On failure, backImagePath and the image view keep their earlier state.
                ToastUtils.showToastLong(activity, "图片上传失败");
            }
        });
    }
}
