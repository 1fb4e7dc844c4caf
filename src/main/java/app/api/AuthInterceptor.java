/*
 * Inspects every HTTP response for an access-denied message and, when one is found, calls
 * DataError.exitApp with the top activity. AI stream requests skip this and only get longer
 * timeouts, so their body is never read here. For other requests the body is read fully into a
 * string, which consumes it, so the response handed back carries a new plain-text body made from
 * that string. The check needs a JSON object whose msg field holds one of two permission-denied
 * texts.
 */
package app.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import nlwl.com.ui.http.AIChatStreamHelper;
import nlwl.com.ui.utils.ActivityControl;
import nlwl.com.ui.utils.DataError;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // 首先检查是否是AI服务请求
        if (AIChatStreamHelper.isStreamRequest(chain.request().url())) {
            // 流式接口的读、连接和写超时都设为 30 秒
            int readTimeoutSeconds = 30;
            // withReadTimeout returns a new chain, so the result must be reassigned for the next
            // call to use the longer timeout.
            chain = chain.withReadTimeout(readTimeoutSeconds, TimeUnit.SECONDS);
            int connectSeconds = 30;
            int writeSeconds = 30;
            chain = chain.withConnectTimeout(connectSeconds, TimeUnit.SECONDS)
                    .withWriteTimeout(writeSeconds, TimeUnit.SECONDS);
            return chain.proceed(chain.request());
        }

        MediaType contentType = MediaType.parse("text/plain; charset=utf-8");
        Response proceed = chain.proceed(chain.request());
        ResponseBody body = proceed.body();

        if (body != null) {
            String string = body.string();
            if (string.contains("msg")) {
                body.close();
                try {
                    // A body that contains 'msg' but is not a JSON object throws here, and its
                    // text is still returned intact below.
                    final JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.has("msg")) {
                        final String msg = jsonObject.getString("msg");
                        if (!TextUtils.isEmpty(msg) && msg.contains("没有访问权限") || msg.equals("无权限访问!")) {
                            DataError.exitApp(ActivityControl.getTopActivity());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return proceed.newBuilder().body(ResponseBody.create(string, contentType)).build();
            }
            body.close();
            ResponseBody build = ResponseBody.create(string, contentType);
            Response tempProceed = proceed.newBuilder().body(build).build();
            tempProceed.close();

            return tempProceed;

        }

        return proceed;
    }
}
