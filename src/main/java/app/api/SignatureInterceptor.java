/*
 * Signs each request that passes through it. The method, encoded path, query parameters and body
 * are combined with the app id, a millisecond timestamp, a fresh nonce and the stored secret into
 * a signature. That signature is added as a header along with device and platform headers. The
 * secret is read once on first use and cached for the life of the instance, so a secret saved
 * later is not seen by an existing interceptor.
 */
package app.api;

import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import java.io.IOException;
import java.util.Map;

import nlwl.com.ui.utils.LogUtil;
import nlwl.com.ui.utils.res.SignatureUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * 签名拦截器，用于为 OkHttp 请求添加签名。
 * 从本地存储读取 appSecret.
 */
public final class SignatureInterceptor implements Interceptor {
    public final String appId;
    /**
     * Holds the secret after the first getAppSecret call; later calls reuse that value without
     * reading storage again.
     */
    public final Lazy appSecretLazy;

    public SignatureInterceptor(String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        this.appId = appId;
        this.appSecretLazy = LazyKt.lazy(AppSecretReader.INSTANCE);
    }

    public final String getAppSecret() {
        return (String) this.appSecretLazy.getValue();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request originalRequest = chain.request();
        // 1. 获取请求参数
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = SignatureUtils.INSTANCE.generateNonce();
        String method = originalRequest.method();
        HttpUrl url = originalRequest.url();
        String path = url.encodedPath();
        Map<String, String> queryParams = SignatureUtils.INSTANCE.getQueryParams(url);
        // The pair gives the body as text for signing and a RequestBody that, when not null,
        // replaces the original on the forwarded request.
        Pair requestBodyAndCopy = SignatureUtils.INSTANCE.getRequestBodyAndCopy(originalRequest);
        String body = (String) requestBodyAndCopy.component1();
        RequestBody requestBody = (RequestBody) requestBodyAndCopy.component2();
        // 2. 计算签名
        SignatureUtils signatureUtils = SignatureUtils.INSTANCE;
        String appSecret = getAppSecret();
        // A null stored secret fails here with NullPointerException, before any signing or network
        // call.
        Intrinsics.checkNotNullExpressionValue(appSecret, "appSecret");
        // Timestamp and nonce are computed once above so that the values signed are exactly those
        // sent in X-Timestamp and X-Nonce.
        String signature = signatureUtils.calculateSignature(
                method,
                path,
                queryParams,
                body,
                this.appId,
                timestamp,
                nonce,
                appSecret
        );
        LogUtil.d(Intrinsics.stringPlus("加密后:", signature));
        // 3. 添加请求头
        String mobileType = Build.BRAND + " " + Build.MODEL;
        Request.Builder builderAddHeader = originalRequest.newBuilder()
                .addHeader("X-App-Id", this.appId)
                .addHeader("X-Timestamp", timestamp)
                .addHeader("X-Nonce", nonce)
                .addHeader("X-Signature", signature)
                .addHeader("os_version", Build.VERSION.RELEASE)
                .addHeader("platformType", "android")
                .addHeader("app_version", "8.0.0")
                .addHeader("mobile_type", mobileType);
        // Rebuilds with the same method so the returned body copy is what gets sent.
        if (requestBody != null) {
            builderAddHeader.method(originalRequest.method(), requestBody);
        }
        Request request = builderAddHeader.build();
        return chain.proceed(request);
    }
}
