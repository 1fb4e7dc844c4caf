package nlwl.com.ui.base;

import org.json.JSONObject;

import java.io.File;

import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import upload.UploadCallback;

class ImgUploadCallback extends ResultResCallBack<ImgUploadModel> {

    private final UploadCallback callback;
    private final File file;
    private final String fileName;

    ImgUploadCallback(CameraTouXiangActivity activity, UploadCallback callback, File fileImg, String fileName) {
        this.callback= callback;
        this.file = fileImg;
        this.fileName = fileName;
    }

    @Override
    public void onResponse(ImgUploadModel response, int id) {

        if(response != null && response.getCode() == 0){
            ImageUploadUtils.getUploadManager().put(file, fileName, (String) response.getData().get(fileName), new UploadResultHandler(this), null);
        }else{
            callback.error();
        }
    }

    private class UploadResultHandler implements UpCompletionHandler {

        private final ImgUploadCallback owner;

        UploadResultHandler(ImgUploadCallback owner) {
            this.owner = owner;
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject res) {
            if (info.isOK()) {
                owner.callback.success(key);
            } else {
                owner.callback.error();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        callback.error();
    }
}
