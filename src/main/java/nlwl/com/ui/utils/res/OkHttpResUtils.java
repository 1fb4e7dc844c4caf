/*
 * Hands out a new request builder on every call: post() gives the app's own form builder, and
 * get() gives okhttputils' GetBuilder.
 */
package nlwl.com.ui.utils.res;

import com.zhy.http.okhttp.builder.GetBuilder;

/**
 * Entry of the app's form posts: {@code OkHttpResUtils.post().url(..).addParams(..).build().execute(cb)}.
 * The requests run on okhttputils' client; the callback gets its answer on the main thread.
 */
public class OkHttpResUtils {

    public static PostResFormBuilder post() {
        return new PostResFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
