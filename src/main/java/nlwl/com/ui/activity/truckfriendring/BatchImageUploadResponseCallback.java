/*
 * Handles the server reply to a token request for a batch of images. On code 0 it starts one Qiniu
 * put per ImgUploadMap, using the file, its name as key, and the token stored in the response data
 * under that name. Every put reports to a BatchImageUploadCompleteListener that shares this
 * object's counter and result. A network error or a non-zero code reports error to the
 * BatchUploadCallback.
 */
package nlwl.com.ui.activity.truckfriendring;

import java.util.List;

import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import ub.BatchUploadCallback;

public class BatchImageUploadResponseCallback extends ResultResCallBack<ImgUploadModel> {
    public final BatchUploadCallback callback;
    public final String result;
    /**
     * Slot 0 counts finished files. It is an array so that listeners can increment it through this
     * final field.
     */
    public final int[] completedCount;
    /**
     * A raw list that onResponse casts to ImgUploadMap items; its size is the target the counter
     * must reach.
     */
    public final List uploadMaps;

    public BatchImageUploadResponseCallback(AddTruckFrientRingContentActivity activity, BatchUploadCallback callback, List uploadMaps, int[] completedCount, String result) {
        this.callback = callback;
        this.uploadMaps = uploadMaps;
        this.completedCount = completedCount;
        this.result = result;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The stack trace is only printed; callback.error() is what informs the caller.
        e.printStackTrace();
        callback.error();
    }

    @Override
    public void onResponse(ImgUploadModel response, int id) {
        if (response.getCode() == 0) {
            // The uploads are started together, so their completion order is not fixed; only the
            // count matters.
            for (ImgUploadMap uploadMap :(List<ImgUploadMap>) uploadMaps) {
                ImageUploadUtils.getUploadManager().put(uploadMap.getFile(), uploadMap.getFileNmae(), (String) response.getData().get(uploadMap.getFileNmae()),
                        new BatchImageUploadCompleteListener(this), null);
            }
        } else {
            callback.error();
        }
    }
}
