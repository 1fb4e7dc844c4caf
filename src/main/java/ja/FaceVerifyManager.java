/*
 * A singleton client that trades an API key and secret for a token, keeps it, and attaches it to
 * each verification request. Each public call runs init, then gives post a URL, a body and a
 * per-call Parser. post queues the request, passes the JSON body to the parser and relays the data
 * or the error through mainHandler. Service errors keep the service's own code, while malformed
 * bodies get the network code, just as failed connections do.
 */
package ja;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;

import app.face.model.BasicInfo;
import app.face.model.FaceRequestParams;
import app.face.model.ScoredResult;
import ia.ResultCallback;
import nlwl.com.ui.App;
import nlwl.com.ui.activity.baiduai.exception.FaceException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the online face verification service: gets an access token with the app's key and
 * secret, then compares a live face image with the photo registered for a name and ID number.
 * Answers come back on the main thread; a failed connection is error 10000.
 */
public class FaceVerifyManager {
    public static final int ERROR_NETWORK = 10000;
    /** The face service address: the app server setting (pref "ipService"), read by init(). */
    public static String baseUrl;
    private static FaceVerifyManager instance;

    private OkHttpClient client;
    /**
     * Replaced by each authenticate answer and set to null when that answer had no token. verify
     * reads it, so authenticate must have answered successfully before verify is called.
     */
    private String accessToken;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FaceVerifyManager getInstance() {
        if (instance == null) {
            instance = new FaceVerifyManager();
        }
        return instance;
    }

    public void init() {
        // Trailing slashes are removed so the paths appended later, which start with one, do not
        // double it; a base ending in two slashes loses both. The value is re-read on every call,
        // so a changed setting applies to the next request.
        baseUrl = App.getBaseUrl().replaceAll("/+$", "");
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    public void authenticate(ResultCallback<BasicInfo> callback, String apiKey, String apiSecret) {
        init();
        String url = baseUrl + "/oauth/2.0/token?grant_type=client_credentials&client_id=" + apiKey
                + "&client_secret=" + apiSecret;
        post(url, RequestBody.create("", null), callback, json -> {
            // The null fallback makes a missing token null, so a failed answer also wipes any
            // earlier token.
            accessToken = json.optString("access_token", null);
            if (accessToken == null) {
                // An answer without error_code is reported with the code -1.
                throw new FaceException(json.optInt("error_code", -1), json.optString("error_description"), null);
            }
            return new BasicInfo(accessToken);
        });
    }

    /** secType 0 uses the plain verify interface, 1 the secure one. */
    public void verify(FaceRequestParams params, int secType, ResultCallback<ScoredResult> callback) {
        init();
        // Any secType other than 1, including 0, selects the plain interface.
        String path = secType == 1 ? "/rest/2.0/face/v3/person/verifySec" : "/rest/2.0/face/v3/person/verify";
        RequestBody body = RequestBody.create(params.toJson(), MediaType.parse("application/json"));
        post(baseUrl + path + "?access_token=" + accessToken, body, callback, json -> {
            // A missing error_code defaults to 0 and counts as success.
            if (json.optInt("error_code", 0) != 0) {
                throw new FaceException(json.optInt("error_code"), json.optString("error_msg"), null);
            }
            JSONObject result = json.optJSONObject("result");
            ScoredResult scored = new ScoredResult();
            // Without a result object, the ScoredResult is returned as constructed, with none of
            // its three fields set here.
            if (result != null) {
                scored.score = result.optDouble("score", 0);
                scored.label = result.optString("label", null);
                scored.level = result.optInt("verify_status", 0);
            }
            return scored;
        });
    }

    /**
     * Turns the decoded response JSON into the callback's data; throwing FaceException reports a
     * service error with the service's own code.
     */
    interface Parser<T> {
        T parse(JSONObject json) throws FaceException;
    }

    private <T> void post(String url, RequestBody body, ResultCallback<T> callback, Parser<T> parser) {
        init();
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                FaceException error = new FaceException(ERROR_NETWORK, e.getMessage(), e);
                mainHandler.post(() -> callback.onError(error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    T data = parser.parse(new JSONObject(response.body().string()));
                    mainHandler.post(() -> callback.onResult(data));
                } catch (FaceException e) {
                    mainHandler.post(() -> callback.onError(e));
                } catch (Exception e) {
                    FaceException error = new FaceException(ERROR_NETWORK, e.getMessage(), e);
                    mainHandler.post(() -> callback.onError(error));
                } finally {
                    // Runs on every path, so the response is closed whether parsing succeeds or
                    // fails.
                    response.close();
                }
            }
        });
    }
}
