/*
 * Handles the server's reply to an upload-token request for a batch of images. When it succeeds,
 * it starts one upload per file, using the token the server returned for that file's name.
 * Failures and the final result go back through BatchUploadCallback.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import java.util.List;

import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import ub.BatchUploadCallback;

public class ImageUploadCallback extends ResultResCallBack<ImgUploadModel> {
    public final List uploadMap;
    /**
     * One-element counter shared by every FileUploadListener of this batch; success fires only
     * when it reaches the size of uploadMap.
     */
    public final int[] counter;
    public final BatchUploadCallback callback;
    public final String uploadString;


    public ImageUploadCallback(RefundSendedActivity activity, BatchUploadCallback batchUploadCallback, List list, int[] counter, String uploadString) {
        callback = batchUploadCallback;
        this.uploadMap = list;
        this.counter = counter;
        this.uploadString = uploadString;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        callback.error();
    }

    @Override
    public void onResponse(ImgUploadModel response, int id) {
        // A failed token request (onError, or any code other than 0) reports error once and
        // uploads nothing.
        if (response.getCode() == 0) {
            for (ImgUploadMap imgUploadMap : (List<ImgUploadMap>) uploadMap) {
                // The response data map is keyed by file name, so each file gets its own token,
                // and the same name is used as the storage key of the put call.
                ImageUploadUtils.getUploadManager().put(imgUploadMap.getFile(), imgUploadMap.getFileNmae(), (String) response.getData().get(imgUploadMap.getFileNmae()), new FileUploadListener(this), null);
            }
            return;
        }
        callback.error();
    }
}
