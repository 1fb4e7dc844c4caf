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
        if (requestUrl.contains("miniprogram-framework/")
                || requestUrl.contains("vant/")
                || requestUrl.contains("element/")) {

            // 2592000 seconds is 30 days; a framework script ending in .js lands here, not in the
            // 7-day branch below.
            return originalResponse
                    .newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=2592000")
                    .build();
        }
        if (requestUrl.endsWith(".js")
                ||
                (requestUrl.endsWith(".css"))
                        && !requestUrl.contains("api/")) {

            // 604800 seconds is 7 days.
            return originalResponse
                    .newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=604800")
                    .build();
        } else if (requestUrl.endsWith(".png")
                ||
                requestUrl.endsWith(".jpg")
                ||
                requestUrl.endsWith(".woff2")
        ) {

            // 1296000 seconds is 15 days.
            return originalResponse
                    .newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=1296000")
                    .build();
        } else if (requestUrl.contains("api/")) {

            // Only URLs containing 'api/' that no branch above matched reach here; an image under
            // api/ has already taken 15 days.
            return originalResponse
                    .newBuilder()

                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "no-cache")
                    .build();
        } else {
            // Anything else keeps the server's own caching headers.
            return originalResponse;
        }
    }
}
