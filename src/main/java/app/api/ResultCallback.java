/*
 * Callback delivering either a result value or an error message.
 */
package app.api;

public interface ResultCallback<T> {
    void onNext(T data);

    void onError(String message);
}
