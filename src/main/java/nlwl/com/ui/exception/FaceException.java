/*
 * Defines a checked exception that carries an integer error code and an error message, plus its
 * own cause field that getCause returns.
 */
package nlwl.com.ui.exception;

public class FaceException extends Exception {
    public int errorCode;
    public String errorMessage;
    /**
     * This field hides Throwable's cause, and getCause returns it; only the three-argument
     * constructor sets it, so other instances report null.
     */
    public Throwable cause;
    public FaceException() {
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    public FaceException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public FaceException(String message) {
        super(message);
    }

    /**
     * This constructor does not set errorMessage, so getErrorMessage returns null here even though
     * getMessage has the text.
     */
    public FaceException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.cause = cause;
        this.errorCode = errorCode;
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
}
