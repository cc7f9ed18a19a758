package app.buffer;

import Z3.v_2;

import androidx.annotation.NonNull;

import t4.j_2;

public class ByteArrayResource implements v_2<byte[]> {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = j_2.d(bytes);
    }

    @NonNull
    @Override
    public Class<byte[]> b() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        // Every call returns the same array reference, so writes to it change this resource.
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    /**
     * Nothing to free; the array is left to the garbage collector.
     */
    @Override
    public void recycle() {
    }
}
