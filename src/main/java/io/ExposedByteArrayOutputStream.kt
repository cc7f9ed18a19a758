package io

import java.io.ByteArrayOutputStream

/**
 * A [ByteArrayOutputStream] whose internal buffer can be read without copying it.
 */
internal class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {

    /**
     * This is the live backing array, possibly longer than size(); only the first size() bytes are
     * written data.
     */
    val buffer: ByteArray get() = buf

}
