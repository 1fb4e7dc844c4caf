/*
 * Implementers receive either the typed result or a FaceException describing the failure.
 */
package nlwl.com.ui.callback;

import nlwl.com.ui.exception.FaceException;

/**
 * Result of an online face-verification call, delivered on the main thread.
 */
public interface ApiCallback<T> {
    void onResult(T result);

    void onError(FaceException error);
}
