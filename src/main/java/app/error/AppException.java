/*
 * Checked exception offering the four standard Exception constructors, with an optional message,
 * cause, or both.
 */
package app.error;

public class AppException extends Exception {

    /**
     * Fixed so that serialized instances stay compatible when the class is rebuilt.
     */
    private static final long serialVersionUID = 894798122053539238L;

    public AppException() {
        super();
    }

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
