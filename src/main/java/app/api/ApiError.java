/*
 * Holds the message of a failed API call for LiveData observers.
 */
package app.api;

/**
 * API 异常封装
 */
public class ApiError<T> {

    public String message;

    public ApiError(int errorCode, String message) {
        this.message = message;
    }

}
