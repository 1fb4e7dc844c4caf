/*
 * Implementations get either the parsed data of type T or a FaceException describing the failure.
 */
package ia;

import nlwl.com.ui.activity.baiduai.exception.FaceException;

/**
 * Answer of a face verification service call.
 */
public interface ResultCallback<T> {
    void onResult(T data);

    void onError(FaceException exception);
}
