/*
 * Builds text descriptions of each request and response as prefixed pieces, stores every request
 * body in the App's request map keyed by URL, and records each non-stream response in the network
 * log dialog. The request text is built before the call proceeds and the response text after it,
 * with the elapsed time between them. Stream responses only get a short summary, so their body is
 * never peeked. Response recording hops to the UI thread because the dialog and its list are
 * touched there.
 */
package app.api;

import kotlin.Pair;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.dialog2.NetLogDialog;

import nlwl.com.ui.App;
import nlwl.com.ui.http.AIChatStreamHelper;
import nlwl.com.ui.utils.ActivityControl;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public final class LoggingInterceptor implements Interceptor {

    // 分段日志每段的最大长度
    public final int maxChunkLength = 4000;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Elapsed time covers every interceptor after this one plus the network round trip.
        long startNs = System.nanoTime();

        HttpUrl url = request.url();
        String requestLog = buildRequestLog(request, url, request.method());
        logChunks("发送请求", requestLog);

        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        if (AIChatStreamHelper.isStreamRequest(url)) {
            String meta = "URL: " + url + "\n响应时间: " + tookMs + "ms\n返回数据: SSE流式，跳过body预读";
            logChunks("接收响应", meta);
            return response;
        }
        try {
            // Only the first 1048576 bytes are peeked; the body itself stays unread for the
            // caller.
            String respText = response.peekBody(1024 * 1024).string();
            String responseLog = buildResponseLog(url, tookMs, respText);
            logChunks("接收响应", responseLog);
            // A header name that appears more than once keeps only its last value.
            HashMap<String, String> headerMap = new HashMap<>();
            for (Pair<? extends String, ? extends String> header : request.headers()) {
                headerMap.put(header.getFirst(), header.getSecond());
            }
            recordLog(url.toString(), respText, tookMs + "ms", headerMap);
        } catch (Exception ignored) {
        }
        // Any failure while building or recording the response entry is swallowed, so the response
        // is still returned.
        return response;
    }

    public final String buildRequestLog(Request request, HttpUrl url, String method) {
        StringBuilder sb = new StringBuilder();
        sb.append("请求头:" + "\n");
        for (Pair<? extends String, ? extends String> header : request.headers()) {
            sb.append(header.getFirst() + ": " + header.getSecond() + "\n");
        }
        RequestBody body = request.body();
        if (body != null) {
            try {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                String bodyText = buffer.readString(StandardCharsets.UTF_8);
                sb.append("请求数据:\n" + bodyText);
                // 记下每个 URL 的请求体, 空请求体记为空列表
                Map requestMap = App.getInstance().getRequestMap();
                List bodyList = new ArrayList<>(Arrays.asList(bodyText));
                if (bodyText.length() <= 0) {
                    bodyList = null;
                }
                // Keyed by the full URL including its query, so a later request to the same URL
                // replaces the earlier entry.
                requestMap.put(url.toString(), bodyList == null ? new ArrayList<>() : bodyList);
                buffer.close();
            } catch (Throwable throwable) {
                sb.append("请求数据: 解析失败: " + throwable.getMessage());
            }
        }
        return method + " " + url + "\n" + sb;
    }

    public final String buildResponseLog(HttpUrl url, long tookMs, String respText) {
        return "URL: " + url + "\n响应时间: " + tookMs + "ms\n返回数据:\n" + respText;
    }

    /**
     * 按 maxChunkLength 把日志拆段并拼上前缀, 拼好的行不会输出
     */
    public final void logChunks(String prefix, String message) {
        int start = 0;
        while (start < message.length()) {
            // For a 9000-character message this gives pieces 0–4000, 4000–8000 and 8000–9000.
            int end = Math.min(start + maxChunkLength, message.length());
            String chunk = message.substring(start, end);
            String line = prefix + ": " + chunk;
            start = end;
        }
    }

    public final void recordLog(String url, String respText, String tookMs, HashMap<String, String> header)
            throws UnsupportedEncodingException {
        NetLogDialog.NetLogEntry logData = new NetLogDialog.NetLogEntry();
        // Decoded so percent-escapes in the URL show as readable text in the log.
        logData.setUrl(URLDecoder.decode(url, "UTF-8"));
        logData.setResponse(respText);
        logData.setDuration(tookMs);
        logData.setHeaders(header);
        ActivityControl.getTopActivity().runOnUiThread(() -> {

            NetLogDialog dlg = App.getInstance().getNetLogDialog();
            if (dlg != null) {
                dlg.addLog(logData);
            } else {
                // With no dialog open, the entry is kept at index 0, so the list stays newest
                // first.
                App.getInstance().getNetLogList().add(0, logData);
            }
        });

    }

}
