/*
 * Frame that carries a close message and a close code, and either getter can reject a malformed
 * frame.
 */
package websocket.frame;

import exceptions.InvalidCloseCodeException;
import exceptions.InvalidFrameException;

public interface CloseFrame extends Frame {
    String getMessage() throws InvalidFrameException;

    int getCloseCode() throws InvalidCloseCodeException;
}
