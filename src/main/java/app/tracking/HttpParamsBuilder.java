/*
 * Collects a request URL and its form parameters for a caller to read back, logging both when the
 * parameters are fetched.
 */
package app.tracking;

import logging.AppLogger;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParamsBuilder {

    private String url;
    /**
     * Created on the first addParam; insertion order is kept, and a repeated key replaces the
     * value but keeps its first position.
     */
    private Map<String, String> params;

    public HttpParamsBuilder(String url) {
        this.url = url;
    }

    public HttpParamsBuilder addParam(String key, String value) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, value);
        return this;
    }


    /**
     * 获取url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 获取params
     */
    public Map<String, String> getParams() {
        // Returns null when addParam was never called.
        AppLogger.log("HttpParamsBuilder#Request:"+url);
        AppLogger.log("HttpParamsBuilder#Params:"+params);
        return params;
    }




}
