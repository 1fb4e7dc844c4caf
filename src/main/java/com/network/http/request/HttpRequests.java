/*
 * A static entry point that cannot be instantiated and returns the builder from
 * OkHttpResUtils.post() for the shop-list screens to fill and send.
 */
package com.network.http.request;

import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;

/**
 * The app's form-post requests under the name the shop-list screens use: a new post is the
 * signed {@link OkHttpResUtils} form post.
 */
public final class HttpRequests {

    private HttpRequests() {
    }

    public static PostResFormBuilder newRequest() {
        return OkHttpResUtils.post();
    }
}
