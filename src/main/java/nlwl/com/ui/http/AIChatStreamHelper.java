/*
 * Runs a Retrofit call asynchronously and reads its body line by line, turning each data chunk
 * into one listener call: onOptions when an options array is present, onWarning for answerType
 * warning, and onMessage otherwise. Every callback goes through post, which queues it on the
 * handler. The stream ends with onFinish at [DONE] or end of input, or with onFail.
 */
package nlwl.com.ui.http;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.api.ChatStreamListener;
import nlwl.com.ui.model.ChatOptionBean;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The AI assistant's answer as a server-sent event stream: each "data:" line is a JSON chunk
 * (content, answerType, optionally options with aiMessageId and optionType), "[DONE]" ends it.
 * Chunks reach the listener on the main thread while the owner is not destroyed.
 */
public class AIChatStreamHelper {

    public static final String STREAM_PATH = "ai/bailian/agent/chat";

    /** Stream answers are neither logged, rewritten nor checked by the interceptors. */
    public static boolean isStreamRequest(HttpUrl url) {
        // This is a substring match on the encoded path, so any path containing the segment
        // counts, for example /v1/ai/bailian/agent/chat. A null url gives false.
        return url != null && url.encodedPath().contains(STREAM_PATH);
    }

    public static void startStream(Call<ResponseBody> call, final LifecycleOwner owner, final Handler handler,
                                   final ChatStreamListener listener) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body ends the stream with a fixed failure message
                // and no onFinish.
                if (!response.isSuccessful() || body == null) {
                    post(owner, handler, () -> listener.onFail("服务器请求失败"));
                    return;
                }
                Gson gson = new Gson();
                // The try-with-resources block closes the reader, and with it the body stream, on
                // [DONE], at end of input, or on an exception.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(body.byteStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Skips event:, id:, comment and blank separator lines.
                        if (!line.startsWith("data:")) {
                            continue;
                        }
                        // Drops the five-character "data:" prefix and the surrounding spaces, so
                        // data: {"content":"hi"} becomes {"content":"hi"}.
                        String data = line.substring(5).trim();
                        if ("[DONE]".equals(data)) {
                            break;
                        }
                        JsonObject chunk = gson.fromJson(data, JsonObject.class);
                        final String content = text(chunk, "content");
                        final String answerType = text(chunk, "answerType");
                        // The options branch wins even when answerType is warning.
                        if (chunk.has("options") && chunk.get("options").isJsonArray()) {
                            final List<ChatOptionBean> options = gson.fromJson(chunk.get("options"),
                                    new TypeToken<List<ChatOptionBean>>() { }.getType());
                            final String messageId = text(chunk, "aiMessageId");
                            final String optionType = text(chunk, "optionType");
                            post(owner, handler, () -> listener.onOptions(content, answerType, options, messageId, optionType));
                        } else if ("warning".equals(answerType)) {
                            post(owner, handler, () -> listener.onWarning(content));
                        } else {
                            post(owner, handler, () -> listener.onMessage(content, answerType));
                        }
                    }
                    // Also reached when the stream closes without sending [DONE].
                    post(owner, handler, listener::onFinish);
                } catch (Exception e) {
                    // One malformed chunk ends the whole stream with onFail. Chunks already posted
                    // are still delivered, and onFinish is not sent.
                    post(owner, handler, () -> listener.onFail(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                post(owner, handler, () -> listener.onFail(t.getMessage()));
            }
        });
    }

    private static String text(JsonObject o, String name) {
        // Missing or JSON-null fields read as an empty string. A field holding an object makes
        // getAsString throw, which ends the stream through onFail.
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static void post(LifecycleOwner owner, Handler handler, Runnable r) {
        handler.post(() -> {
            // The state is checked when the runnable runs, not when it is posted, so chunks queued
            // just before destruction are dropped. A null owner never drops anything. Posts run in
            // order on the handler's thread.
            if (owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                r.run();
            }
        });
    }
}
