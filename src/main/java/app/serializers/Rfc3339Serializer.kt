/*
 * Decodes an RFC 3339 timestamp string into the Long that Rfc3339Parser.parse returns. The
 * descriptor declares a string primitive, and any exception from the parser propagates uncaught.
 */
package app.serializers

import app.time.Rfc3339Parser
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

internal class Rfc3339Serializer : DeserializationStrategy<Long> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Rfc3339", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Long {
        return Rfc3339Parser.parse(decoder.decodeString())
    }
}
