/*
 * Handles the token response for uploadTokenFile. On code 0 it uploads the file with Qiniu's
 * UploadManager, and UploadListener handles the result. A request error or a non-zero code calls
 * error.
 */
package nlwl.com.ui.base;

import java.io.File;

import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import upload.UploadCallback;

public class UnkeyedUploadCallback extends ResultResCallBack<ImgUploadModel> {
    public final UploadCallback callback;
    public final File file;
    public final String fileName;

    public UnkeyedUploadCallback(CameraActivity outer, UploadCallback uploadCallback, File file, String fileName) {
        this.callback = uploadCallback;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        callback.error();
    }

    @Override
    public void onResponse(ImgUploadModel response, int id) {
        if (response.getCode() == 0) {
            // The token is found under fileName, but the upload passes a null key; fileName is
            // kept so it can be reported on success.
            ImageUploadUtils.getUploadManager().put(file, null, (String) response.getData().get(fileName), new UploadListener(this), null);
        } else {
            callback.error();
        }
    }
}
