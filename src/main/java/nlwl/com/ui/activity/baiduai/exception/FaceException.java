/*
 * Exception carrying an integer error code and an optional separate error message alongside the
 * standard message and cause.
 */
package nlwl.com.ui.activity.baiduai.exception;

public class FaceException extends Exception {

    public static final long serialVersionUID = 4612165403066357760L;

    /**
     * getCause returns this field. Only the three-argument constructor sets it, so with the other
     * constructors it stays null.
     */
    public Throwable cause;

    public int errorCode;

    /**
     * Filled only by the (int, String) constructor or setErrorMessage; otherwise getErrorMessage
     * returns null.
     */
    public String errorMessage;

    public FaceException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.cause = cause;
        this.errorCode = errorCode;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Copies the message into errorMessage as well as passing it to the superclass.
     */
    public FaceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.errorMessage = message;
    }

    public FaceException(String message) {
        super(message);
    }

    public FaceException() {
        super();
    }
}
