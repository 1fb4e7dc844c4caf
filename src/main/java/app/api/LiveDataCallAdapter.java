package app.api;

import androidx.lifecycle.LiveData;

import hq.d_2;
import hq.e_2;
import hq.f_2;
import hq.s_2;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Adapts a {@link d_2} call to {@code LiveData<T>}.
 */
public class LiveDataCallAdapter<T> implements e_2<T, LiveData<T>> {

    public Type responseType;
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
    public Type a() {
        return responseType;
    }

    @Override
    public LiveData<T> a(final d_2<T> call) {
        return new ApiLiveData<>(call, wrapsApiError);
    }

    public static class ApiLiveData<T> extends LiveData<T> {

        public final d_2<T> call;
        public AtomicBoolean started = new AtomicBoolean(false);
        public boolean wrapsApiError;

        public ApiLiveData(d_2<T> call, boolean wrapsApiError) {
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
            if (started.compareAndSet(false, true)) {
                call.a(new f_2<T>() {
                    @Override
                    public void a(d_2<T> call, s_2<T> response) {
                        if (response.b() == 0 || response.b() == 200) {
                            postSuccess(ApiLiveData.this, response.a());
                            return;
                        }
                        try {
                            ResponseBody x = response.c();
                            if (x != null) {
                                String string = x.string();
                                x.close();
                                if (string.contains("msg")) {
                                    JSONObject jsonObject = new JSONObject(string);
                                    postServerMessage(ApiLiveData.this, new ApiError(response.b(), jsonObject.getString("msg")));
                                } else {
                                    postDefaultError(ApiLiveData.this, new ApiError(1, "服务器请求失败"));
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void a(d_2<T> call, Throwable throwable) {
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
