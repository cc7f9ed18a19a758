package app.serialization

import androidx.annotation.WorkerThread
import com.google.gson.m_2
import core.InternalLogger
import core.Writer
import persistence.DataWriter
import telemetry.Serializer
import telemetry.toBytes

class JsonBatchWriter(
    private val serializer: Serializer<m_2>,
    private val internalLogger: InternalLogger
) : DataWriter<m_2> {

    @WorkerThread
    override fun write(writer: Writer, element: m_2): Boolean {
        // Serializing happens outside the lock. A null result writes nothing and returns false.
        val bytes = serializer.toBytes(element, internalLogger) ?: return false
        // Writes through this instance run one at a time.
        synchronized(this) {
            return writer.write(bytes, null)
        }
    }
}
