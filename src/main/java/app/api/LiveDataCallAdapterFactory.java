package app.api;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import hq.e_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A factory that produces a {@link LiveDataCallAdapter} for methods returning LiveData.
 */
public class LiveDataCallAdapterFactory extends e_2.a_2 {

    /**
     * Returns a {@link LiveDataCallAdapter} when the return type is LiveData.
     *
     * @return the adapter, or null if the return type is not LiveData
     */
    @Nullable
    @Override
    public e_2<?, ?> a(Type returnType, Annotation[] annotations, hq.t retrofit) {

        if (e_2.a_2.a(returnType) != LiveData.class) {
            return null;
        }

        ParameterizedType observableType = (ParameterizedType) returnType;
        Type responseType = e_2.a_2.a(0, observableType);

        Class<?> rawObservableType = e_2.a_2.a(responseType);
        boolean wrapsApiError = rawObservableType == ApiError.class;

        if (responseType instanceof ParameterizedType) {
            throw new IllegalArgumentException("resource must be parameterized");
        }

        return new LiveDataCallAdapter<>(responseType, wrapsApiError);
    }
}
