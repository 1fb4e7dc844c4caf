/*
 * Collects an endpoint URL and its form parameters in insertion order, logging both when the
 * parameters are read.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

import app.log.Logger;

public class RequestParams {

    public String url;
    public Map<String, String> params;

    public RequestParams(String url) {
        this.url = url;
    }

    /**
     * Creates the map on the first put, so getParams returns null until a parameter is added; a
     * repeated key replaces its value but keeps its first position.
     */
    public RequestParams put(final String key, final String value) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        this.params.put(key, value);
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        Logger.logError("HttpParamsBuilder#Request:" + url);
        Logger.logError("HttpParamsBuilder#Params:" + params);
        return params;
    }
}
