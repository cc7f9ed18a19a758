package websocket.frame;

import java.nio.ByteBuffer;

import exceptions.InvalidFrameException;

/**
 * Represents a WebSocket Frame which properties can be modified
 */
public interface MutableFrame extends Frame {
    void setOpcode(Opcode opcode);

    void setFin(boolean fin);

    /**
     * Declares InvalidFrameException, so callers must handle a rejected payload.
     */
    void setPayload(ByteBuffer payload) throws InvalidFrameException;
}
