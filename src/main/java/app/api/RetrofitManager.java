/*
 * Builds ApiService instances from one process-wide RetrofitManager. Each service call picks a
 * base URL from the service name and builds a new OkHttpClient with its interceptor chain. It then
 * sets the client, converter, call adapter and base URL on the single shared Retrofit builder
 * before creating the service. Because the builder is shared, each call overwrites the client and
 * base URL left by the previous one.
 */
package app.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import nlwl.com.ui.App;
import nlwl.com.ui.utils.NewSpUtils;
import nlwl.com.ui.utils.res.SSLSocketClient;

import okhttp3.OkHttpClient;

/**
 * Retrofit管理器
 */
public class RetrofitManager {

    /**
     * volatile makes the double-checked lock in getInstance see a fully built object.
     */
    public static volatile RetrofitManager instance;
    public final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                // The second null check stops two threads that both passed the first check from
                // each creating an instance.
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * 根据配置创建OkHttpClient
     */
    public final OkHttpClient createOkHttpClient(boolean enableLogging, boolean enableRetry) {
        // All calls get 10-second timeouts; AuthInterceptor raises them to 30 seconds per stream
        // request.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getX509TrustManager())
                .retryOnConnectionFailure(true);

        // 添加拦截器
        builder.addInterceptor(new SignatureInterceptor("example-app-android"));
        // Interceptors run in the order added on the way out and in reverse on the way back, so
        // ErrorReport and Logging see the response before Auth replaces its body.
        builder.addInterceptor(new AuthInterceptor());

        // The logging flag is read from preferences each time a client is built, so changing it
        // affects only services created afterwards.
        if (NewSpUtils.getInstances().getBoolean("appNetDataPopIsShow", false)) {
            builder.addInterceptor(new LoggingInterceptor());
        }
        builder.addInterceptor(new ErrorReportInterceptor());

        return builder.build();
    }


    public static String getApiBaseUrl() {
        return App.getBaseUrl();
    }

    public static String getAppBaseUrl() {
        return App.getBaseUrl();
    }

    public static String getActivityBaseUrl() {
        return App.getBaseUrl();
    }

    public ApiService createService(String serviceName) {
        return createServiceWithFlags(serviceName, true, false);
    }

    /**
     * 创建服务
     *
     * @param serviceName  服务名称
     */
    public ApiService createServiceWithFlags(String serviceName, boolean enableLogging, boolean supportStream) {
        String baseUrl;
        // For example, msg_service gives the base URL plus api/pub-message/; an unknown name falls
        // back to the activity base URL.
        switch (serviceName) {
            case "coupon_service":
                baseUrl = getApiBaseUrl() + "api/";
                break;
            case "test_service":
                baseUrl = getAppBaseUrl() + "app/api/";
                break;
            case "activity_service":
                baseUrl = getApiBaseUrl();
                break;
            case "msg_service":
                baseUrl = getApiBaseUrl() + "api/pub-message/";
                break;
            case "data_service":
                baseUrl = "https://api1.chinadatapay.com/";
                break;
            case "default_service":
                baseUrl = getAppBaseUrl() + "app/api/";
                break;
            default:
                baseUrl = getActivityBaseUrl();
                break;
        }

        OkHttpClient okHttpClient = createOkHttpClient(enableLogging, supportStream);
        retrofitBuilder.client(okHttpClient);

        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(new LiveDataCallAdapterFactory());
        retrofitBuilder.baseUrl(baseUrl);
        return retrofitBuilder.build().create(ApiService.class);
    }
}
