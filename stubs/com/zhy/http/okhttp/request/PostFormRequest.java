// Working replacement for okhttputils: a form POST; with files it is sent as multipart.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormRequest extends OkHttpRequest {
    private final List<PostFormBuilder.FileInput> files;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                           List<PostFormBuilder.FileInput> files, int id) {
        super(url, tag, params, headers, id);
        this.files = files;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        RequestBody body;
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // A null value is sent as an empty field here; in the library a null value
                    // isn't replaced.
                    form.add(e.getKey(), e.getValue() != null ? e.getValue() : "");
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    multi.addFormDataPart(e.getKey(), e.getValue() != null ? e.getValue() : "");
                }
            }
            for (PostFormBuilder.FileInput f : files) {
                String type = URLConnection.guessContentTypeFromName(f.filename);
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                // No upload progress is reported here; the library wraps the body so the
                // callback's inProgress runs while it is sent.
                multi.addFormDataPart(f.key, f.filename, RequestBody.create(f.file, mediaType));
            }
            body = multi.build();
        }
        return builder.url(url).post(body).build();
    }
}
