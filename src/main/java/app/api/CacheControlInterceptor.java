package app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CacheControlInterceptor implements Interceptor {
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String requestUrl = request.url().toString();
        Response originalResponse = chain.proceed(request);
        if (xl.w_2.a((CharSequence) requestUrl, (CharSequence) "miniprogram-framework/", false, 2, (Object) null)
                || xl.w_2.a((CharSequence) requestUrl, (CharSequence) "vant/", false, 2, (Object) null)
                || xl.w_2.a((CharSequence) requestUrl, (CharSequence) "element/", false, 2, (Object) null)) {

            return originalResponse
                    .newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=2592000")
                    .build();
        }
        if (xl.v_2.a(requestUrl, ".js", false, 2, (Object) null)
                ||
                (xl.v_2.a(requestUrl, ".css", false, 2, (Object) null))
                        && !xl.w_2.a((CharSequence) requestUrl, (CharSequence) "api/", false, 2, (Object) null)) {

            return originalResponse
                    .newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=604800")
                    .build();
        } else if (xl.v_2.a(requestUrl, ".png", false, 2, (Object) null)
                ||
                xl.v_2.a(requestUrl, ".jpg", false, 2, (Object) null)
                ||
                xl.v_2.a(requestUrl, ".woff2", false, 2, (Object) null)
        ) {

            return originalResponse
                    .newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=1296000")
                    .build();
        } else if (xl.w_2.a((CharSequence) requestUrl, (CharSequence) "api/", false, 2, (Object) null)) {

            return originalResponse
                    .newBuilder()

                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "no-cache")
                    .build();
        } else {
            return originalResponse;
        }
    }
}
