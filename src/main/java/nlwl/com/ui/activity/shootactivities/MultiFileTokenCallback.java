/*
 * Handles the token response of a batch image upload. On code 0 it starts one storage upload per
 * file, each with the token the response maps to that file's name, and each reporting to a
 * MultiFileUploadListener that reads this object's shared counter, file list and callback. A
 * failed request or a nonzero code reports error to the batch callback.
 */
package nlwl.com.ui.activity.shootactivities;

import java.util.List;

import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import ub.BatchUploadCallback;

public class MultiFileTokenCallback extends ResultResCallBack<ImgUploadModel> {
    final BatchUploadCallback callback;
    final List<ImgUploadMap> uploadMap;
    /**
     * Combined name string handed back to the batch callback once every file has uploaded.
     */
    final String uploadString;
    /**
     * One-element array shared with the activity's upload call and the listeners, counting
     * successful file uploads.
     */
    final int[] completedCount;

    public MultiFileTokenCallback(AddTruckFrientRingShootContentActivity addTruckFrientRingShootContentActivity, BatchUploadCallback callback, List<ImgUploadMap> uploadFileList, int[] successCount, String fileNames) {
        this.callback = callback;
        this.uploadMap = uploadFileList;
        this.completedCount = successCount;
        this.uploadString = fileNames;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        callback.error();
    }

    @Override
    public void onResponse(ImgUploadModel response, int id) {

        // The response data maps each file name to its upload token.
        if (response.getCode() == 0) {
            for (ImgUploadMap img : uploadMap) {
                // 开始上传
                ImageUploadUtils.getUploadManager().put(img.getFile(), img.getFileNmae(), (String) response.getData().get(img.getFileNmae()), new MultiFileUploadListener(this), null);
            }
        } else {
            callback.error();
        }
    }
}
