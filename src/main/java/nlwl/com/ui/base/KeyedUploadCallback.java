/*
 * Handles the token response for uploadTokenFileOrdered. On code 0 it uploads the file with
 * Qiniu's UploadManager under fileName as the key, and KeyedUploadListener handles the result. A
 * request error or a non-zero code calls error.
 */
package nlwl.com.ui.base;

import java.io.File;

import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import upload.UploadCallback;

public class KeyedUploadCallback extends ResultResCallBack<ImgUploadModel> {
    public final UploadCallback callback;
    public final File file;
    public final String fileName;

    public KeyedUploadCallback(CameraActivity outer, UploadCallback uploadCallback, File file, String fileName) {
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
            // The token is looked up in the response data under the name sent as fileNames; upload
            // options are null.
            ImageUploadUtils.getUploadManager().put(file, fileName, (String) response.getData().get(fileName), new KeyedUploadListener(this), null);
        } else {
            callback.error();
        }
    }
}
