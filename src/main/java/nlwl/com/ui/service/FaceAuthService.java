/*
 * A lazily created singleton holding one OkHttp client and a main-thread Handler. initAccessToken
 * must succeed first, because it stores the token in a field that verifyLivenessVsIdcard later
 * appends to the request address. Both calls go through send, which enqueues the request, parses
 * the JSON body with a per-call Parser on OkHttp's worker thread, and posts either the parsed
 * value or an error to the main looper.
 */
package nlwl.com.ui.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

import nlwl.com.ui.callback.ApiCallback;
import nlwl.com.ui.exception.FaceException;
import nlwl.com.ui.model.AccessToken;
import nlwl.com.ui.model.LivenessVsIdcardResult;
import nlwl.com.ui.utils.IP;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Online face check against the ID card. The app server hands out the Baidu AIP access token for
 * the user's key (IP.TOKEN_BAIDU_FACE); the best liveness frame is then compared with the photo of
 * the named ID card on Baidu's person/verify API. Callbacks run on the main thread; a failed
 * request or a non-zero error code arrives as a FaceException carrying that code.
 */
public class FaceAuthService {
    private static final String VERIFY_URL = "https://aip.baidubce.com/rest/2.0/face/v3/person/verify";
    /**
     * volatile, so that the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile FaceAuthService instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String accessToken;

    /**
     * Checks once without the lock and again inside it, so only one instance is created even when
     * two threads race here.
     */
    public static FaceAuthService getInstance() {
        if (instance == null) {
            synchronized (FaceAuthService.class) {
                if (instance == null) {
                    instance = new FaceAuthService();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context, so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public void initAccessToken(ApiCallback<AccessToken> callback, String key) {
        // A null key is sent as an empty form value rather than left out.
        RequestBody body = new FormBody.Builder().add("key", key == null ? "" : key).build();
        send(new Request.Builder().url(IP.TOKEN_BAIDU_FACE).post(body).build(), json -> {
            // A missing code reads as -1, so an answer without one counts as a failure. The
            // FaceException thrown here reaches the callback through send.
            if (json.optInt("code", -1) != 0) {
                throw new FaceException(json.optInt("code", -1), json.optString("msg"));
            }
            Object data = json.opt("data");
            // The token is read as data.access_token when data is an object, or as data itself
            // when data is text. For example, {"code":0,"data":"abc"} gives abc.
            String token = data instanceof JSONObject ? ((JSONObject) data).optString("access_token") : json.optString("data");
            // A token that is missing or empty ends as an error with code -1, and accessToken
            // keeps its earlier value.
            if (token.isEmpty()) {
                throw new FaceException(-1, "no access token");
            }
            // Set on the OkHttp thread before the result is posted; later verify calls read this
            // field.
            accessToken = token;
            return new AccessToken(token);
        }, callback);
    }

    public void verifyLivenessVsIdcard(String name, String idNumber, String imagePath,
                                       ApiCallback<LivenessVsIdcardResult> callback) {
        String image;
        try {
            // The whole image is read into memory and Base64-encoded with NO_WRAP, so the JSON
            // value has no line breaks. A read failure is reported directly on the calling thread,
            // not posted.
            image = Base64.encodeToString(readFile(new File(imagePath)), Base64.NO_WRAP);
        } catch (IOException e) {
            callback.onError(new FaceException(-1, e.getMessage(), e));
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("image", image);
            params.put("image_type", "BASE64");
            params.put("id_card_number", idNumber);
            params.put("name", name);
            params.put("liveness_control", "NORMAL");
        } catch (Exception e) {
            // Like the read failure above, this error is reported synchronously on the calling
            // thread.
            callback.onError(new FaceException(-1, e.getMessage(), e));
            return;
        }
        RequestBody body = RequestBody.create(params.toString(), MediaType.parse("application/json"));
        // Uses whatever initAccessToken last stored, so a successful initAccessToken must come
        // first.
        send(new Request.Builder().url(VERIFY_URL + "?access_token=" + accessToken).post(body).build(), json -> {
            // error_code defaults to 0, so an answer without it counts as success.
            int errorCode = json.optInt("error_code", 0);
            if (errorCode != 0) {
                throw new FaceException(errorCode, json.optString("error_msg"));
            }
            JSONObject result = json.optJSONObject("result");
            // A missing result or score gives 0. For example, {"error_code":0} alone yields a
            // score of 0.0.
            return new LivenessVsIdcardResult(result == null ? 0 : result.optDouble("score", 0));
        }, callback);
    }

    /**
     * Turns a parsed JSON body into the result. A FaceException thrown here keeps its code; any
     * other exception becomes code -1.
     */
    private interface Parser<T> {
        T parse(JSONObject json) throws Exception;
    }

    private <T> void send(Request request, final Parser<T> parser, final ApiCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures become code -1, with the IOException attached.
                deliverError(callback, new FaceException(-1, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Runs on OkHttp's thread, and the result is posted so that onResult always
                    // runs on the main thread. A body that is not JSON throws, and ends in the -1
                    // branch.
                    final T result = parser.parse(new JSONObject(response.body().string()));
                    mainHandler.post(() -> callback.onResult(result));
                } catch (FaceException e) {
                    deliverError(callback, e);
                } catch (Exception e) {
                    deliverError(callback, new FaceException(-1, e.getMessage(), e));
                } finally {
                    // Closes the response whatever the outcome, releasing its connection.
                    response.close();
                }
            }
        });
    }

    private void deliverError(final ApiCallback<?> callback, final FaceException error) {
        // Errors are posted too, so callers of send see both outcomes on the main thread.
        mainHandler.post(() -> callback.onError(error));
    }

    /**
     * Copies the file in 8192-byte chunks until read returns -1. try-with-resources closes both
     * streams, even on failure.
     */
    private static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
