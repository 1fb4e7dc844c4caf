/*
 * Tells Retrofit how to return LiveData from service methods. It reads the LiveData type argument
 * as the response body type and hands both to a new LiveDataCallAdapter.
 */
package app.api;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A factory that produces a {@link LiveDataCallAdapter} for methods returning LiveData.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Returns a {@link LiveDataCallAdapter} when the return type is LiveData.
     *
     * @return the adapter, or null if the return type is not LiveData
     */
    @Nullable
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {

        if (getRawType(returnType) != LiveData.class) {
            // Null lets Retrofit try its other adapter factories for this method.
            return null;
        }

        ParameterizedType observableType = (ParameterizedType) returnType;
        // For LiveData<List<Foo>> this is List<Foo>; a wildcard such as ? extends Foo gives Foo.
        Type responseType = getParameterUpperBound(0, observableType);

        Class<?> rawObservableType = getRawType(responseType);
        boolean wrapsApiError = rawObservableType == ApiError.class;

        // ApiError must carry its own type argument, e.g. LiveData<ApiError<Foo>>; a bare ApiError
        // is rejected.
        if (wrapsApiError && !(responseType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }

        return new LiveDataCallAdapter<>(responseType, wrapsApiError);
    }
}
