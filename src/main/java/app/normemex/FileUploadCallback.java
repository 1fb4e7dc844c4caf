package app.normemex;

import java.util.Arrays;

import http.HttpResponse;

import upload.ResultCallback;

import org.json.JSONObject;

public class FileUploadCallback implements ResultCallback {
    public final UploadCallback callback;

    public FileUploadCallback(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void complete(String s, HttpResponse httpResponse, JSONObject jsonObject) {
        if (httpResponse.isSuccessful()) {
            callback.counter[0]++;
            // onSuccess fires once, when the shared count reaches the number of upload maps, e.g.
            // on the third success of three.
            if (callback.counter[0] == callback.uploadMaps.size()) {
                PhotoUploader.getListener(callback.uploader).onSuccess(Arrays.asList(callback.fileNames.split(",")));
            }
        } else {
            PhotoUploader.getListener(callback.uploader).error();
        }
    }
}
