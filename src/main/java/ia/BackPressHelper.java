/*
 * The pick callback for the ID front. The file goes to uploadPrivacyImage; on success the returned
 * key is stored on the activity, then the local file is shown in ibSfzz and passed to
 * recognizeIdCard. On failure only a toast appears.
 */
package ia;

import java.io.File;

import com.bumptech.glide.Glide;

import listener.AvatarPickListener;
import upload.UploadCallback;

import nlwl.com.ui.activity.baiduai.AttestationSFZActivity;
import nlwl.com.ui.utils.ToastUtils;

/**
 * The front of the ID card was picked: it is uploaded to the private store, shown, and read by
 * OCR to fill in the name and the number.
 */
public class BackPressHelper implements AvatarPickListener {

    public final AttestationSFZActivity activity;

    public BackPressHelper(AttestationSFZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPicked(int index, File file) {
        activity.uploadPrivacyImage(file, new UploadCallback() {
            @Override
            public void success(String key) {
                // frontImagePath holds the upload key, not the local path; a failed upload leaves
                // its earlier value in place.
                activity.frontImagePath = key;
                Glide.with(activity).load(file).into(activity.ibSfzz);
                activity.recognizeIdCard(file);
            }

            @Override
            public void error() {
                ToastUtils.showToastLong(activity, "图片上传失败");
            }
        });
    }
}
