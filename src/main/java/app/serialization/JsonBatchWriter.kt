/*
 * Serializes a JSON object to bytes and hands them to a Writer, returning false when serialization
 * yields null.
 */
package app.serialization

import androidx.annotation.WorkerThread
import com.google.gson.JsonObject
import core.InternalLogger
import core.Writer
import persistence.DataWriter
import telemetry.Serializer
import telemetry.toBytes

class JsonBatchWriter(
    private val serializer: Serializer<JsonObject>,
    private val internalLogger: InternalLogger
) : DataWriter<JsonObject> {

    @WorkerThread
    override fun write(writer: Writer, element: JsonObject): Boolean {
        val bytes = serializer.toBytes(element, internalLogger) ?: return false
        // Serialization runs outside the lock, and only the write itself is serialized across
        // threads that share this instance.
        synchronized(this) {
            return writer.write(bytes, null)
        }
    }
}
