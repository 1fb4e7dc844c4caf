/*
 * Turns a Retrofit call into LiveData that sends the request the first time it gets an active
 * observer and delivers one result through postValue. A 200 response posts the decoded body. Other
 * codes post an ApiError built from the error body's msg. Network failures post an ApiError or
 * null, depending on wrapsApiError. The raw-typed static post helpers are what let an ApiError
 * reach a LiveData typed for the success body.
 */
package app.api;

import androidx.lifecycle.LiveData;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Adapts a {@link Call} to {@code LiveData<T>}.
 */
public class LiveDataCallAdapter<T> implements CallAdapter<T, LiveData<T>> {

    public Type responseType;
    /**
     * Set by the factory when the LiveData type argument is ApiError.
     */
    public boolean wrapsApiError;

    /**
     * Creates the adapter.
     *
     * @param responseType the type of the response
     * @param wrapsApiError true if the responseType is {@link ApiError}
     */
    public LiveDataCallAdapter(Type responseType, boolean wrapsApiError) {
        this.responseType = responseType;
        this.wrapsApiError = wrapsApiError;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public LiveData<T> adapt(final Call<T> call) {
        // Each adapt gives a new LiveData for the call; nothing is sent until it becomes active.
        return new ApiLiveData<>(call, wrapsApiError);
    }

    public static class ApiLiveData<T> extends LiveData<T> {

        public final Call<T> call;
        /**
         * Guards the single enqueue: later activations, such as an observer coming back, do not
         * resend, and observers see the last posted value.
         */
        public AtomicBoolean started = new AtomicBoolean(false);
        public boolean wrapsApiError;

        public ApiLiveData(Call<T> call, boolean wrapsApiError) {
            this.call = call;
            this.wrapsApiError = wrapsApiError;
        }

        public static void postSuccess(ApiLiveData liveData, Object value) {
            liveData.postValue(value);
        }

        public static void postServerMessage(ApiLiveData liveData, Object value) {
            liveData.postValue(value);
        }

        public static void postDefaultError(ApiLiveData liveData, Object value) {
            liveData.postValue(value);
        }

        public static void postThrowableError(ApiLiveData liveData, Object value) {
            liveData.postValue(value);
        }

        public static void postEmpty(ApiLiveData liveData, Object value) {
            liveData.postValue(value);
        }


        //请求失败时是否把错误包装成 ApiError 回传, 否则回传 null
        public static boolean isWrapsApiError(ApiLiveData liveData) {
            return liveData.wrapsApiError;
        }


        @Override
        public void onActive() {
            super.onActive();
            // compareAndSet lets only one activation win, even if onActive runs again before the
            // response arrives.
            if (started.compareAndSet(false, true)) {
                call.enqueue(new Callback<T>() {
                    @Override
                    public void onResponse(Call<T> call, Response<T> response) {
                        // Other 2xx codes such as 204 fall through to the error path, where
                        // Retrofit gives no error body, so nothing is posted.
                        if (response.code() == 0 || response.code() == 200) {
                            postSuccess(ApiLiveData.this, response.body());
                            return;
                        }
                        try {
                            ResponseBody x = response.errorBody();
                            if (x != null) {
                                String string = x.string();
                                x.close();
                                if (string.contains("msg")) {
                                    JSONObject jsonObject = new JSONObject(string);
                                    // For example, a 403 with {"msg":"x"} posts an ApiError with
                                    // message x; an error body with 'msg' that is not valid JSON
                                    // throws and posts nothing.
                                    postServerMessage(ApiLiveData.this, new ApiError(response.code(), jsonObject.getString("msg")));
                                } else {
                                    postDefaultError(ApiLiveData.this, new ApiError(1, "服务器请求失败"));
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(Call<T> call, Throwable throwable) {
                        if (isWrapsApiError(ApiLiveData.this)) {
                            postThrowableError(ApiLiveData.this, new ApiError(1, throwable.getMessage()));
                        } else {
                            postEmpty(ApiLiveData.this, null);
                        }
                    }
                });
            }
        }


    }
}
