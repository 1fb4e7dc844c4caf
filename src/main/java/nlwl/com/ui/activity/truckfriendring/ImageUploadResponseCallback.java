/*
 * Handles the server reply to a token request for one file. On code 0 it uploads the file under
 * fileName, using the token stored in the response data under that same name, and
 * ImageUploadCompleteListener reports the outcome. A transport error or a non-zero code goes
 * straight to the callback's error.
 */
package nlwl.com.ui.activity.truckfriendring;

import java.io.File;

import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import upload.UploadCallback;

public class ImageUploadResponseCallback extends ResultResCallBack<ImgUploadModel> {
    public final UploadCallback callback;
    /**
     * file and fileName are kept so that onResponse can start the upload once the token arrives.
     */
    public final File file;
    public final String fileName;

    public ImageUploadResponseCallback(AddTruckFrientRingContentActivity activity, UploadCallback callback, File file, String fileName) {
        this.callback = callback;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The stack trace is only printed; callback.error() is what informs the caller.
        e.printStackTrace();
        callback.error();
    }

    @Override
    public void onResponse(ImgUploadModel result, int id) {
        if (result.getCode() == 0) {
            // upload the file with the token returned for its name
            ImageUploadUtils.getUploadManager().put(file, fileName, (String) result.getData().get(fileName),
                    new ImageUploadCompleteListener(this), null);
        } else {
            callback.error();
        }
    }
}
