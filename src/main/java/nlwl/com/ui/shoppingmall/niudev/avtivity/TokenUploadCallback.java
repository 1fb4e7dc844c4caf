/*
 * Handles the reply to the upload-token request. On success it starts one storage upload per file,
 * and each upload reports to a new ImageUploadCompleteListener that reads this object's counter,
 * file list and name string. A failed request or a non-zero code reports a batch error instead.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import java.util.Iterator;
import java.util.List;

import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import ub.BatchUploadCallback;

public class TokenUploadCallback extends ResultResCallBack<ImgUploadModel> {
    public final BatchUploadCallback batchCallback;
    public final List uploadMap;
    public final int[] uploadedCount;
    public final String uploadString;

    public TokenUploadCallback(RefundServicePlatInterActivity refundServicePlatInterActivity, BatchUploadCallback batchCallback, List uploadMap, int[] uploadedCount, String uploadString) {
        this.batchCallback = batchCallback;
        this.uploadMap = uploadMap;
        this.uploadedCount = uploadedCount;
        this.uploadString = uploadString;
    }


    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        batchCallback.error();

    }

    @Override
    public void onResponse(ImgUploadModel response, int id) {
        if (response.getCode() == 0) {
            List<ImgUploadMap> uploadMaps = uploadMap;
            Iterator<ImgUploadMap> iterator = uploadMaps.iterator();
            while (iterator.hasNext()) {
                ImgUploadMap map = iterator.next();
                // Each file's token is looked up in the response data by that file's upload name,
                // then passed with the file and the name to the shared upload manager.
                ImageUploadUtils.getUploadManager().put(map.getFile(), map.getFileNmae(), (String) response.getData().get(map.getFileNmae()), new ImageUploadCompleteListener(this), null);
            }
        } else {
            batchCallback.error();

        }
    }

}
