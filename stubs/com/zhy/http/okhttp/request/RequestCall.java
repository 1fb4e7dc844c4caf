// Working replacement for okhttputils: runs a built request on the shared client and reports to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class RequestCall {
    private final OkHttpRequest okHttpRequest;
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;
    private Call call;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    /** Runs the request on this thread and returns the response. */
    public Response execute() throws IOException {
        call = client().newCall(okHttpRequest.generateRequest());
        return call.execute();
    }

    public void execute(final Callback<?> callback) {
        // The library first calls the callback's onBefore with the request; nothing like it runs
        // here.
        call = client().newCall(okHttpRequest.generateRequest());
        enqueue(callback, okHttpRequest.getId());
    }

    /** The shared client, or a copy with this call's timeouts. */
    private OkHttpClient client() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (readTimeOut > 0) {
                b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            if (writeTimeOut > 0) {
                b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            }
            if (connTimeOut > 0) {
                b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            client = b.build();
        }
        return client;
    }

    private void enqueue(final Callback<?> callback, final int id) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                sendFailure(c, e, callback, id);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        sendFailure(c, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    // Success is fixed to a 2xx code here; in the library the callback can
                    // override this check.
                    if (!response.isSuccessful()) {
                        sendFailure(c, new IOException("request failed , response's code is : " + response.code()), callback, id);
                        return;
                    }
                    Object result = callback.parseNetworkResponse(response, id);
                    sendSuccess(result, callback, id);
                } catch (Exception e) {
                    sendFailure(c, e, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    private static void sendFailure(final Call call, final Exception e, final Callback<?> callback, final int id) {
        OkHttpUtils.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void sendSuccess(final Object result, final Callback callback, final int id) {
        OkHttpUtils.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
                callback.onAfter(id);
            }
        });
    }
}
