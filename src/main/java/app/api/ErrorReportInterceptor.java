/*
 * Sends the request and, for non-stream calls, reports responses through ErrorReporter with the
 * URL, the request body text and the response text. A JSON code other than 0 is reported as a code
 * error; a code of 0 is reported only when the exact URL string is in the whitelist.
 */
package app.api;

import android.os.Build;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import report.ErrorReporter;

import nlwl.com.ui.http.AIChatStreamHelper;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

public final class ErrorReportInterceptor implements Interceptor {

    public final String readBody(RequestBody body) throws IOException {
        if (body == null) return "";
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        // Below KitKat the request text is reported as empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String bodyText = buffer.readString(StandardCharsets.UTF_8);
            buffer.close();
            return bodyText;
        }
        return "";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();

        Response response = chain.proceed(request);
        // Stream responses are returned before peeking, so their open body is not buffered.
        if (AIChatStreamHelper.isStreamRequest(request.url())) return response;
        try {
            // peekBody copies at most 1048576 bytes without consuming the body, so the caller
            // still reads the full response.
            String respText = response.peekBody(1024 * 1024).string();
            // A body that contains 'code' but is not JSON, or lacks an integer code, throws into
            // the catch, and the response is still returned.
            if (respText.contains("code")) {
                JSONObject jsonObject = new JSONObject(respText);
                int code = jsonObject.getInt("code");
                String url = request.url().toString();
                String reqText = readBody(requestBody);
                if (code != 0) {
                    ErrorReporter.report(ErrorReporter.CODE_ERROR, "code!=0的情况",
                            url,
                            "",
                            reqText, respText
                    );
                } else if (ErrorReporter.WHITELIST_URLS.contains(url)) {
                    ErrorReporter.report(ErrorReporter.WHITELIST, "白名单情况的情况",
                            url,
                            "",
                            reqText,
                            respText
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


}
