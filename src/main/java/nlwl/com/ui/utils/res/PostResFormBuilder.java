/*
 * Collects the URL, params, headers and files for one form post and turns them into okhttputils'
 * PostFormRequest in build(). The extra add methods all forward to addParams.
 */
package nlwl.com.ui.utils.res;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A form post (with optional files); addParams_2, addParams2 and addParam are further names of
 * addParams that the callers use.
 */
public class PostResFormBuilder extends OkHttpRequestBuilder<PostResFormBuilder> {

    /**
     * Files go into the request in the order they were added; build() passes the list as it is.
     */
    public List<PostFormBuilder.FileInput> files = new ArrayList<>();

    @Override
    public RequestCall build() {
        return new PostFormRequest(url, tag, params, headers, files, id).build();
    }

    public PostResFormBuilder addFile(String name, String filename, File file) {
        files.add(new PostFormBuilder.FileInput(name, filename, file));
        return this;
    }

    public PostResFormBuilder params(Map<String, String> params) {
        // Replaces the whole map; later addParams calls write into this same map.
        this.params = params;
        return this;
    }

    /**
     * Returns null until a param is added or params() is called.
     */
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * The map is created on first use as a LinkedHashMap, so the fields keep their insertion
     * order. A repeated key overwrites the value but keeps its first position.
     */
    public PostResFormBuilder addParams(String key, String val) {
        if (this.params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    public PostResFormBuilder addParams_2(String key, String val) {
        return addParams(key, val);
    }

    public PostResFormBuilder addParams2(String key, String val) {
        return addParams(key, val);
    }

    public PostResFormBuilder addParam(String key, String val) {
        return addParams(key, val);
    }
}
