/*
 * First step of the posting chain: on success it receives an image path, uploads that image
 * through the activity with the stored "key", and continues in ImageUploadCallback. That callback
 * keeps this object to reach the activity, the original file and the title. An error only shows
 * its message as a toast.
 */
package nlwl.com.ui.activity.truckfriendring;

import java.io.File;

import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import upload.FileUploadListener;

public class FileUploadCallback implements FileUploadListener {
    public final AddTruckFrientRingContentActivity activity;
    public final String title;
    public final File file;

    public FileUploadCallback(AddTruckFrientRingContentActivity activity, File file, String title) {
        this.activity = activity;
        this.file = file;
        this.title = title;
    }

    @Override
    public void error(String errorMsg) {
        ToastUtils.showToastLong(activity, errorMsg);
    }

    @Override
    public void success(String image) {
        // The key is read from preferences on every call, so it always reflects the current
        // session value.
        activity.uploadFile(new File(image), SharedPreferencesUtils.getInstances(activity).getString("key"), new ImageUploadCallback(this));
    }
}
