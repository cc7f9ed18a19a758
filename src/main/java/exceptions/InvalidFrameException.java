package exceptions;

/**
 * Thrown when a websocket frame's payload is malformed or not allowed for its frame type.
 */
public class InvalidFrameException extends Exception {

    public InvalidFrameException(String message) {
        super(message);
    }
}
