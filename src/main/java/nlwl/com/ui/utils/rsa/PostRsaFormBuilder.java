/*
 * Builds an OkHttp form POST whose string parameters are sent as one RSA-encrypted value instead
 * of plain fields, with optional file parts. Callers add parameters and files through the fluent
 * methods, then call build(). At that point the parameter map is serialized to JSON, encrypted
 * with the app's public key, and swapped in place for a single "dataStr" entry before the request
 * is made.
 */
package nlwl.com.ui.utils.rsa;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nlwl.com.ui.App;
import nlwl.com.ui.utils.encrypt.RsaUtils;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

public class PostRsaFormBuilder extends OkHttpRequestBuilder<PostRsaFormBuilder> {
    public List<PostFormBuilder.FileInput> files = new ArrayList<>();

    /**
     * Appends a file part, so repeated calls with the same name send several parts under one
     * field.
     */
    public PostRsaFormBuilder addFile(String name, String filename, File file) {
        files.add(new PostFormBuilder.FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        // With no parameters, nothing is encrypted and the request carries only headers and file
        // parts.
        if (params != null && params.size() > 0) {
            String info = "url=" + url + "\nheader=" + headers + "\nparams=" + params;
            // The whole map becomes one JSON object, e.g. {"a":"1","b":"2"}, and that string is
            // what gets encrypted.
            String dataStr = new Gson().toJson(params);
            try {
                dataStr = RsaUtils.encryptByPublicKey(dataStr, App.getInstance().getPublicKey());
            } catch (Exception e) {
                // A failed encryption stops the build, so the plain parameters are never sent.
                throw new IllegalStateException("Unable to encrypt request parameters", e);
            }
            // The plain parameters are replaced by a single encrypted "dataStr" entry
            params.clear();
            params.put("dataStr", dataStr);
        }
        return new PostFormRequest(url, tag, params, headers, files, id).build();
    }


    public static class FileInput {
        public String key;
        public String filename;
        public File file;

        public FileInput(String name, String filename, File file) {
            this.key = name;
            this.filename = filename;
            this.file = file;
        }

        @Override
        public String toString() {
            return "FileInput{" +
                    "key='" + key + '\'' +
                    ", filename='" + filename + '\'' +
                    ", file=" + file +
                    '}';
        }
    }

    /**
     * Every file in the map goes under the same form field s, and each map key is used as that
     * part's filename.
     */
    public PostRsaFormBuilder files(String s, Map<String, File> map) {
        Set<String> strings = map.keySet();
        for (String filename : strings) {
            files.add(new PostFormBuilder.FileInput(s, filename, map.get(filename)));
        }
        return this;
    }

    /**
     * A LinkedHashMap keeps insertion order, so JSON fields follow the order of addParams calls.
     */
    public PostRsaFormBuilder addParams(String key, String val) {
        if (this.params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    /**
     * Stores the caller's map itself, which build() later clears and refills.
     */
    public PostRsaFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

}
