/*
 * Handles the reply to the upload-token request for one image batch. On code 0 it starts an upload
 * for each file through the upload manager, and each upload reports to its own
 * ImageUploadListener. On a request error or non-zero code it tells the batch callback. The
 * counter array and file list are shared with those listeners, so all of them count toward one
 * total.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import java.util.List;

import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import ub.BatchUploadCallback;

public class TokenUploadCallBack extends ResultResCallBack<ImgUploadModel> {
    public final BatchUploadCallback batchUploadCallback;
    public final List imgUploadMaps;
    public final int[] uploadCount;
    public final String uploadString;

    public TokenUploadCallBack(RefundNoSendActivity goodsUploadActivity, BatchUploadCallback batchUploadCallback, List imgUploadMaps, int[] uploadCount, String uploadString) {
        super();
        this.batchUploadCallback = batchUploadCallback;
        this.imgUploadMaps = imgUploadMaps;
        this.uploadCount = uploadCount;
        this.uploadString = uploadString;
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        exception.printStackTrace();
        batchUploadCallback.error();
    }

    @Override
    public void onResponse(ImgUploadModel imgUploadModel, int id) {
        if (imgUploadModel.getCode() == 0) {
            for (Object o : imgUploadMaps) {
                ImgUploadMap map = (ImgUploadMap) o;
                // Each file is stored under its generated name, with the token taken from the
                // reply data under that same name.
                ImageUploadUtils.getUploadManager().put(map.getFile(), map.getFileNmae(), (String) imgUploadModel.getData().get(map.getFileNmae()), new ImageUploadListener(this), null);
            }
        } else {
            batchUploadCallback.error();
        }
    }
}
