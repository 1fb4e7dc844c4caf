/*
 * Handles the token response for a batch upload. On code 0, each mapped file is put to the upload
 * manager under its file name, with the token the response holds for that name. Every put reports
 * to its own UploadCompleteListener, which shares this object's counter. A network failure or
 * non-zero code goes straight to callback.error.
 */
package nlwl.com.ui.synolin.activity;

import java.util.List;

import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import ub.BatchUploadCallback;

public class TokenUploadCallback extends ResultResCallBack<ImgUploadModel> {
    public final BatchUploadCallback callback;
    public final List uploadMap;
    /**
     * Single-element array shared with the caller and every UploadCompleteListener so that
     * completions can be counted.
     */
    public final int[] successCounter;
    public final String uploadString;

    public TokenUploadCallback(NewSynoLinSelectImgActivity activity, BatchUploadCallback callback,
                        List map, int[] counter, String uploadString) {
        this.callback = callback;
        this.uploadMap = map;
        this.successCounter = counter;
        this.uploadString = uploadString;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        callback.error();
    }

    @Override
    public void onResponse(ImgUploadModel response, int id) {
        if (response.getCode() == 0) {
            for (ImgUploadMap map : (List<ImgUploadMap>) uploadMap) {
                // The response data maps each file name to its token, so every file is put with
                // the token issued for its name.
                ImageUploadUtils.getUploadManager().put(
                        map.getFile(),
                        map.getFileNmae(),
                        (String) response.getData().get(map.getFileNmae()),
                        new UploadCompleteListener(this),
                        null);
            }
        } else {
            // A non-zero code means no token was issued, so nothing is uploaded.
            callback.error();
        }
    }
}
