package io

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Copies all bytes from `this` input stream to [out]
 * and returns the number of bytes copied.
 *
 * bufferSize the size of the buffer
 * This method does not close any streams.
 */
public fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    // Only a negative result ends the loop, so a zero-length read keeps copying.
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

/**
 * Reads this stream completely into a byte array.
 */
public fun InputStream.readBytes(): ByteArray {
    // Sizes the buffer to at least available(), which is only an estimate, so the buffer may still
    // grow.
    val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, this.available()))
    copyTo(buffer)
    return buffer.toByteArray()
}
