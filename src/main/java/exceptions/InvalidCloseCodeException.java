package exceptions;

/**
 * Thrown when a websocket close frame carries a close code that is not valid.
 */
public class InvalidCloseCodeException extends Exception {

    public InvalidCloseCodeException(String message) {
        super(message);
    }
}
