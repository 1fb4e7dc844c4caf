/*
 * Handles the upload-token reply for one batch of shop images. On code 0 it starts one upload per
 * file, using the token found under that file's name. Otherwise it reports error to the batch
 * callback. The shared counter, joined names and file list stay here so UploadCompleteListener can
 * finish the batch.
 */
package nlwl.com.ui.activity.shopmsgguide;

import java.util.List;

import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import ub.BatchUploadCallback;

public class ImageUploadCallback extends ResultResCallBack<ImgUploadModel> {
    public final BatchUploadCallback val$batchUploadCallback;
    public final int[] val$completeCount;
    public final String val$fileNames;
    public final List val$uploadMaps;

    /**
     * The activity argument is accepted but not stored.
     */
    public ImageUploadCallback(GuideShopDescribeActivity activity, BatchUploadCallback batchUploadCallback, List uploadMaps, int[] completeCount, String fileNames) {
        this.val$batchUploadCallback = batchUploadCallback;
        this.val$uploadMaps = uploadMaps;
        this.val$completeCount = completeCount;
        this.val$fileNames = fileNames;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        this.val$batchUploadCallback.error();
    }

    @Override
    public void onResponse(ImgUploadModel imgUploadModel, int id) {
        // Only code 0 starts uploads; a network error or any other code calls error and no file is
        // sent.
        if (imgUploadModel.getCode() == 0) {
            for (ImgUploadMap imgUploadMap : (List<ImgUploadMap>) this.val$uploadMaps) {
                // The response data map is keyed by upload name, and each file is put under that
                // same name with its own token.
                ImageUploadUtils.getUploadManager().put(imgUploadMap.getFile(), imgUploadMap.getFileNmae(), (String) imgUploadModel.getData().get(imgUploadMap.getFileNmae()), new UploadCompleteListener(ImageUploadCallback.this), null);
            }
            return;
        }
        this.val$batchUploadCallback.error();
    }
}
