// Working replacement for okhttputils: a GET with the params appended to the url.
package com.zhy.http.okhttp.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends OkHttpRequest {
    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // HttpUrl percent-encodes these; the library appends them to the url string as
                // they are.
                u.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return builder.url(u.build()).get().build();
    }
}
