package websocket.frame;

import java.nio.ByteBuffer;

/**
 * Base interface for WebSocket frames of all types.
 */
public interface Frame {
    /**
     * True when this frame ends its message; otherwise continuation frames follow.
     */
    boolean isFin();

    Opcode getOpcode();

    boolean isMasked();

    ByteBuffer getPayloadData();

    enum Opcode {
        CONTINUOUS, TEXT, BINARY, PING, PONG, CLOSING,
    }
}
